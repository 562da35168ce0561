/*
 * Records BVN enrollment reports and answers reporting queries over them, mostly by passing calls
 * to EnrollmentReportRepo. An enrollment moves through three steps: generate builds an unsaved
 * report from a parsed enrollment and a location, save upserts it by file name with status
 * ONGOING, and updateEnrollmentReport later sets SUCCESS or FAILED and an amount from a response
 * code. The remaining methods page, filter or count stored reports by enroller, agent, agent
 * manager institution, date range or status. Sync-activity figures for inactive agents come from
 * AgentService instead of the repository.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.dto.AgentBvnEnrollmentReport;
import com.bridaria.nibss.bvn.dto.BvnEnrollmentReport;
import com.bridaria.nibss.bvn.dto.BvnSuperAgentEnrollmentReport;
import com.bridaria.nibss.bvn.dto.EnrollmentReportDto;
import com.bridaria.nibss.bvn.dto.EnrollmentReportResponse;
import com.bridaria.nibss.bvn.dto.EnrollmentStatistic;
import com.bridaria.nibss.bvn.dto.EnrollmentStatus;
import com.bridaria.nibss.bvn.dto.SyncActivityReport;
import com.bridaria.nibss.bvn.dto.UserDetail;
import com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment.NcbCustomerEnrolment;
import com.bridaria.nibss.bvn.dto.geolocation.GeoLocation;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.enums.ValidationStatus;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.Enroller;
import com.bridaria.nibss.bvn.model.EnrollmentReport;
import com.bridaria.nibss.bvn.model.enrollment.CustomerEnrollment;
import com.bridaria.nibss.bvn.repo.EnrollmentReportRepo;
import com.bridaria.nibss.bvn.util.CommonUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import static com.bridaria.nibss.bvn.enums.ValidationStatus.FAILED;
import static com.bridaria.nibss.bvn.enums.ValidationStatus.ONGOING;
import static com.bridaria.nibss.bvn.enums.ValidationStatus.SUCCESS;
import static com.bridaria.nibss.bvn.util.CommonUtils.addDays;
import static java.math.BigDecimal.ZERO;

/**
 * Spring service; its collaborators arrive through the setter methods below, so a hand-built
 * instance needs every setter called before use.
 */
@Service
public class EnrollmentReportService {

    @Autowired
    public void setEnrollmentReportRepo(EnrollmentReportRepo enrollmentReportRepo) {
        this.enrollmentReportRepo = enrollmentReportRepo;
    }

    @Autowired
    public void setEnrollerService(EnrollerService enrollerService) {
        this.enrollerService = enrollerService;
    }

    @Autowired
    public void setAgentService(AgentService agentService) {
        this.agentService = agentService;
    }

    @Autowired
    public void setXmlDegenerator(XMLDegenerator xmlDegenerator) {
        this.xmlDegenerator = xmlDegenerator;
    }

    @Autowired
    public void setCustomerEnrollmentService(CustomerEnrollmentService customerEnrollmentService) {
        this.customerEnrollmentService = customerEnrollmentService;
    }

    /**
     * Source of every stored or queried report; nearly every method here ends in a call on it.
     */
    private EnrollmentReportRepo enrollmentReportRepo;
    private EnrollerService enrollerService;
    private AgentService agentService;
    private XMLDegenerator xmlDegenerator;
    private CustomerEnrollmentService customerEnrollmentService;
    /**
     * Logs the reasons generate and the status or agent report queries return null.
     */
    private Logger LOG = LoggerFactory.getLogger(EnrollmentReportService.class);

    /**
     * Fee written onto a report only when updateEnrollmentReport sees a successful response code;
     * it comes from the bvn.fee property.
     */
    @Value("${bvn.fee}")
    private BigDecimal amount;

    /**
     * Upserts by file name: if a report with report's file name exists, its fields are
     * overwritten; otherwise a new report is filled. The file name therefore acts as the match
     * key, and the id of the passed report is not copied.
     */
    public EnrollmentReport save(EnrollmentReport report){
        EnrollmentReport enrollmentReport = enrollmentReportRepo.findByFileName(report.getFileName());

        // With no match the new entity is saved as a fresh row.
        if (enrollmentReport == null) enrollmentReport = new EnrollmentReport();

        enrollmentReport.setAgentManagerInstitutionCode(report.getAgentManagerInstitutionCode());
        enrollmentReport.setAgentManagerCode(report.getAgentManagerCode());
        enrollmentReport.setAgentCode(report.getAgentCode());
        enrollmentReport.setEnrollerCode(report.getEnrollerCode());
        enrollmentReport.setCustomerEnrollment(report.getCustomerEnrollment());
        enrollmentReport.setCaptureDate(report.getCaptureDate());
        enrollmentReport.setCity(report.getCity());
        enrollmentReport.setCountry(report.getCountry());
        enrollmentReport.setLatitude(report.getLatitude());
        enrollmentReport.setLongitude(report.getLongitude());
        enrollmentReport.setFileName(report.getFileName());
        enrollmentReport.setRegion(report.getRegion());
        enrollmentReport.setSyncDate(report.getSyncDate());
        // The status is forced to ONGOING on every save, whatever the passed report holds, so
        // saving again after a validation result resets that result.
        enrollmentReport.setValidationStatus(ONGOING);
        enrollmentReport.setFingerPrintScannerUsed(report.getFingerPrintScannerUsed());

        return enrollmentReportRepo.save(enrollmentReport);
    }

    /**
     * Saves the list as given, with no upsert by file name and no status reset, unlike the
     * single-report save.
     */
    public List<EnrollmentReport> save(List<EnrollmentReport> enrollmentReports) {
        return enrollmentReportRepo.save(enrollmentReports);
    }

    /**
     * Builds an EnrollmentReport but does not persist it; the caller must pass it to save. The
     * CustomerEnrollment inside it is saved here, so that part is stored even if the report never
     * is.
     */
    public EnrollmentReport generate(NcbCustomerEnrolment enrolment,
                                     GeoLocation geoLocation,
                                     String fingerPrintScannerDeviceUsed, String fileName){
        // A null enrolment or file name logs an error and returns null before any lookup or save.
        if (enrolment == null || fileName == null) {
            LOG.error("Enrollment => NULL and file => {}", fileName);
            return null;
        }

        // The username is tried as an enroller first; only when no enroller matches is it tried as
        // an agent.
        Enroller enroller = enrollerService.getByUsername(enrolment.getUsername());

        Agent agent = null;
        // If neither lookup finds a match the method returns null, and no customer enrollment has
        // been saved yet.
        if (enroller == null){
            LOG.error("Unable to fetch enrollment details using the username => {}", enrolment.getUsername());
            agent = agentService.getByUsername(enrolment.getUsername());
            if (agent == null){
                LOG.error("Unable to fetch agent details using the username => {}", enrolment.getUsername());
                return null;
            }
        }

        // The enrolment is converted to a CustomerEnrollment and saved first, so the report refers
        // to the stored entity returned by save.
        CustomerEnrollment customerEnrollment = xmlDegenerator.getCustomerEnrolment(enrolment);
        customerEnrollment = customerEnrollmentService.save(customerEnrollment);

        EnrollmentReport report = new EnrollmentReport();

        // For an enroller the agent is the enroller's own agent; for a direct agent login it is
        // the agent found above.
        agent = (enroller != null ? enroller.getAgent() : agent);

        // The agent is fetched again by id to reach its manager and the manager's institution;
        // both links must be non-null or the chain throws.
        AgentManager agentManager = agentService.get(agent.getId()).getAgentManager();

        AgentManagerInstitution agentManagerInstitution = agentManager.getAgentManagerInstitution();

        report.setAgentManagerInstitutionCode(agentManagerInstitution.getCode());
        report.setAgentManagerCode(agentManager.getCode());
        report.setAgentCode(agent.getCode());
        // The enroller code stays null when an agent enrolled directly.
        report.setEnrollerCode(enroller != null ? enroller.getCode() : null);
        report.setCustomerEnrollment(customerEnrollment);
        report.setCaptureDate(CommonUtils.toDate(enrolment.getTimestamp()));

        report.setCity(""); // EMPTY
        report.setCountry(""); // EMPTY

        report.setFileName(fileName);

        // geoLocation and its location must be non-null. Latitude and longitude are stored as the
        // text form of the numbers, and the region field takes the location's accuracy value.
        report.setLatitude(String.valueOf(geoLocation.getLocation().getLat()));
        report.setLongitude(String.valueOf(geoLocation.getLocation().getLng()));
        report.setRegion(geoLocation.getAccuracy());

        // The sync date is the moment the report is built, not the capture time, which comes from
        // the enrolment timestamp.
        report.setSyncDate(new Date());
        report.setValidationStatus(ONGOING);
        report.setFingerPrintScannerUsed(fingerPrintScannerDeviceUsed);

        return  report;
    }

    /**
     * Returns whatever the repository finds for the exact file name, null when none matches.
     */
    public EnrollmentReport findByFileName(String fileName) {
        return enrollmentReportRepo.findByFileName(fileName);
    }

    /**
     * Loads reports for several file names in one repository call.
     */
    public List<EnrollmentReport> findByFileNames(List<String> fileNames) {
        return enrollmentReportRepo.getAllByFileNames(fileNames);
    }

    /**
     * The success, failure and pending counts are computed by the repository queries.
     */
    public long countAllSuccessfulEnrollments() {
        synchronized (new Object()) {
            return enrollmentReportRepo.countAllSuccessfulEnrollments();
        }
    }

    public long countAllFailedEnrollments() {
        synchronized (new Object()) {
            return enrollmentReportRepo.countAllFailedEnrollments();
        }
    }

    public long countAllPendingEnrollments() {
        synchronized (new Object()) {
            return enrollmentReportRepo.countAllPendingEnrollments();
        }
    }

    /**
     * Maps a response code to a status and amount, then updates the stored report through one
     * repository update; the int returned is the repository's result. For example "00" gives
     * SUCCESS with the configured fee, "01" gives FAILED with zero, and null leaves ONGOING with
     * zero.
     */
    public int updateEnrollmentReport(String ticketNumber, String bmsTicketId, String bvn, String message, String responseCode) {
        ValidationStatus status = ONGOING;
        BigDecimal amount = ZERO;

        // Objects.equals handles a null code, which then falls through both branches and keeps
        // ONGOING.
        if (Objects.equals(responseCode, "00")) {
            status = SUCCESS;
            amount = this.amount;
        } else if (responseCode != null && !Objects.equals(responseCode, "00")) {
            status = FAILED;
        }

        // Status and amount are passed next to the raw code and message, so the code is stored
        // together with its mapped status.
        return enrollmentReportRepo.updateEnrollmentRepoByFileNameBasedOnBMSReport(ticketNumber, bmsTicketId,
                bvn, message, responseCode, status,
                amount);
    }

    /**
     * Returns all reports as EnrollmentReportResponse pages in the given Pageable's order and
     * size.
     */
    public Page<EnrollmentReportResponse> getEnrollmentResponses(Pageable p) {
        return enrollmentReportRepo.getAllEnrollmentReport(p);
    }

    /**
     * The date-range query runs only when both dates are given; if either is null the unbounded
     * query runs. The dates here are passed unchanged, unlike the status and agent reports, which
     * pass toDate through addDays(toDate, 1).
     */
    public Page<BvnEnrollmentReport> getAllSuperAgentEnrollmentReport(Date fromDate, Date toDate, Pageable pageable) {
        if (null != fromDate && null != toDate) {
            return enrollmentReportRepo.getAllSuperAgentEnrollmentReport(fromDate, toDate, pageable);
        }
        return enrollmentReportRepo.getAllSuperAgentEnrollmentReportWithoutDateRange(pageable);
    }

    /**
     * Same choice between ranged and unbounded queries, filtered by agent manager code.
     */
    public Page<BvnSuperAgentEnrollmentReport> getAllAgentsEnrollmentReport(Date fromDate, Date toDate, String agentManagerCode, Pageable pageable) {
        if (null != fromDate && null != toDate) {
            return enrollmentReportRepo.getAllAgentsEnrollmentReport(fromDate, toDate, agentManagerCode, pageable );
        }
        return enrollmentReportRepo.getAllAgentsEnrollmentReportWithoutDateRange(agentManagerCode, pageable );
    }

    /**
     * Picks a repository query from the status string: "0" ongoing, "1" successful, "2" failed,
     * and "4" or any other value the total report. Each has a ranged form used when both dates are
     * non-null. Any exception, including a null status, which makes the string switch throw, is
     * logged and returns null.
     */
    public Page<EnrollmentReportDto> getAllAgentsEnrollmentReportByStatus(Date fromDate, Date toDate, String agentCode, String status, Pageable pageable) {
        try {
             // Every ranged branch passes addDays(toDate, 1) as the end date, so the end sent to
             // the repository is one day after the given toDate.
             switch (status) {
                case "0":
                    if (null != fromDate && null != toDate) {
                        return enrollmentReportRepo.getAllOngoingAgentsEnrollmentReport(fromDate, addDays(toDate,1), agentCode, pageable );
                    }
                    return enrollmentReportRepo.getAllOngoingAgentsEnrollmentReportWithoutDateRange(agentCode, pageable );
                case "1":
                    if (null != fromDate && null != toDate) {
                        return enrollmentReportRepo.getAllSuccessfulAgentsEnrollmentReport(fromDate, addDays(toDate,1), agentCode, pageable );
                    }
                    return enrollmentReportRepo.getAllSuccessfulAgentsEnrollmentReportWithoutDateRange(agentCode, pageable );
                case "2":
                    if (null != fromDate && null != toDate) {
                        return enrollmentReportRepo.getAllFailedAgentsEnrollmentReport(fromDate, addDays(toDate,1), agentCode, pageable );
                    }
                    return enrollmentReportRepo.getAllFailedAgentsEnrollmentReportWithoutDateRange(agentCode , pageable );
                case "4":
                    if (null != fromDate && null != toDate) {
                        return enrollmentReportRepo.getTotalAgentsEnrollmentReport(fromDate, addDays(toDate,1), agentCode, pageable );
                    }
                    return enrollmentReportRepo.getTotalAgentsEnrollmentReportWithoutDateRange(agentCode, pageable );

                // Unknown codes such as "3" get the same total query as "4".
                default:
                    if (null != fromDate && null != toDate) {
                        return enrollmentReportRepo.getTotalAgentsEnrollmentReport(fromDate, addDays(toDate,1), agentCode, pageable );
                    }
                    return enrollmentReportRepo.getTotalAgentsEnrollmentReportWithoutDateRange(agentCode, pageable );
            }
        } catch (Exception e) {
            // Callers must handle a null page when a query fails.
            LOG.error("Unable to fetch enrollment by status and agent code {}", agentCode, e);
            return null;
        }
    }

    /**
     * Ranged when both dates are present, with the end shifted by addDays(toDate, 1); on any
     * exception the error is logged and null is returned.
     */
    public Page<AgentBvnEnrollmentReport> getAgentEnrollmentReport(Date fromDate, Date toDate, String superAgentCode, Pageable pageable) {
        try {
            if (null != fromDate && null != toDate) {
                return enrollmentReportRepo.getAgentEnrollmentReport(fromDate, addDays(toDate,1), superAgentCode, pageable);
            }
            return enrollmentReportRepo.getAgentEnrollmentReportWithoutDateRange(superAgentCode, pageable);
        } catch (Exception e) {
            LOG.error("Unable to fetch agent enrollment report for agent {}", superAgentCode, e);
        }
        return null;
    }

    /**
     * The return type is Object because each branch returns a different repository result. The
     * user type picks which code column filters the success report; a null userType throws from
     * the enum switch.
     */
    public Object getSuccessBVNReport(Date fromDate, Date toDate, String code, UserType userType) {
        switch (userType) {
            case AGENT:
                return enrollmentReportRepo.getSuccessBVNReportByAgentCode(fromDate, toDate, code);
            case ENROLLER:
                return enrollmentReportRepo.getSuccessBVNReportByEnrollerCode(fromDate, toDate, code);
            case AGENT_MANAGER:
                return enrollmentReportRepo.getSuccessBVNReportByAgentManagerCode(fromDate, toDate, code);
            // The NIBSS branch ignores code and returns the agent manager payment report instead
            // of a success report.
            case NIBSS:
                return enrollmentReportRepo.getAgentManagerPaymentReport(fromDate, toDate);
            // Any other user type gets the success report for the whole date range with no code
            // filter.
            default:
                return enrollmentReportRepo.getSuccessBVNReport(fromDate, toDate);
        }
    }

    /**
     * Country statistics depend on the logged-in user, which is passed to the repository query.
     */
    public List<EnrollmentStatistic> getEnrollmentStaticsForCountry(UserDetail loggedInUser) {
        synchronized (new Object()) {
            return enrollmentReportRepo.getEnrollmentStaticsForCountry(loggedInUser);
        }
    }

    public List<EnrollmentStatistic> getEnrollmentStaticsForState(String state, UserDetail loggedInUser) {
        synchronized (new Object()) {
            return enrollmentReportRepo.getEnrollmentStaticsForState(state, loggedInUser);
        }
    }

    /**
     * Active agents come from enrollment reports, using the overload without an agent filter when
     * agentCode is null; inactive agents go to AgentService, which gets agentCode even when it is
     * null.
     */
    public Page<SyncActivityReport> syncActivityReportsForNibss(Date fromDate, Date toDate, boolean activeAgents, String agentCode, Pageable pageable) {
        return  activeAgents ? (agentCode == null ? enrollmentReportRepo.getSynchReportForNibssAndActive(fromDate, toDate, pageable) : enrollmentReportRepo.getSynchReportForNibssAndActive(fromDate, toDate, agentCode, pageable))
                         : agentService.getSyncActivityReportForNibssAndInactive(fromDate, toDate, agentCode, pageable);
    }

    /**
     * Same split as the NIBSS version, with every query also limited to the given agent manager
     * code.
     */
    public Page<SyncActivityReport> syncActivityReportsForAgentManager(Date fromDate, Date toDate, boolean activeAgents, String agentCode, String agentManagerCode, Pageable pageable) {

        return activeAgents ?  (agentCode == null ? enrollmentReportRepo.getSynchReportForAgentManagerAndActive(fromDate, toDate, agentManagerCode, pageable)
                : enrollmentReportRepo.getSynchReportForAgentManagerAndActive(fromDate, toDate, agentCode, agentManagerCode, pageable))
                                : agentService.getSyncActivityReportForAgentManagerAndInactive(fromDate, toDate, agentManagerCode,agentCode, pageable);
    }

    /**
     * Returns the count as text rather than a page; active counts come from this class, inactive
     * counts from AgentService.
     */
    public String syncActivityReportsForNibss(Date fromDate, Date toDate, boolean activeAgents) {
        return  activeAgents ? getSynchReportForNibssAndActive(fromDate, toDate)
                : agentService.getSynchReportForNibssAndInActive(fromDate, toDate);
    }

    /**
     * Text-count version limited to one agent manager, split the same way between this class and
     * AgentService.
     */
    public String syncActivityReportsForAgentManager(Date fromDate, Date toDate, boolean activeAgents, String agentManagerCode) {

        return activeAgents ?  getSynchReportForAgentManagerAndActive(fromDate, toDate, agentManagerCode)
                : agentService.getSynchReportForAgentManagerAndInActive(fromDate, toDate, agentManagerCode);
    }

    /**
     * A null count from the repository becomes "0", so callers always receive a number as text.
     */
    public String getSynchReportForNibssAndActive(Date fromDate, Date toDate) {
            Integer count = enrollmentReportRepo.getSynchReportForNibssAndActive(fromDate, toDate);
            return count == null ? "0" : String.valueOf(count);
    }

    /**
     * Same null-to-"0" handling, limited to one agent manager.
     */
    public String getSynchReportForAgentManagerAndActive(Date fromDate, Date toDate, String agentManagerCode) {
            Integer count = enrollmentReportRepo.getSynchReportForAgentManagerAndActive(fromDate, toDate, agentManagerCode);
            return count == null ? "0" : String.valueOf(count);
    }

    /**
     * In this and the following finders a null search selects the unfiltered query and any other
     * value, including an empty string, selects the query that takes the search term.
     */
    public Page<EnrollmentReportDto> findAllStrippedDown(String search, Pageable pageable) {
        synchronized (new Object()) {
            if (search == null)
                return enrollmentReportRepo.findAllStrippedDown(pageable);
            return enrollmentReportRepo.findAllStrippedDownByParam(search, pageable);
        }
    }

    /**
     * Date bounds are passed unchanged, with no day added to toDate.
     */
    public Page<EnrollmentReportDto> findByDateRange(Date fromDate, Date toDate, String search, Pageable pageable) {
        synchronized (new Object()) {
            if (search == null)
                return enrollmentReportRepo.findByDateRange(fromDate, toDate, pageable);
            return enrollmentReportRepo.findByDateRangeAndParam(fromDate, toDate, search, pageable);
        }
    }

    /**
     * Unpaged form of the date-range query, with no search term, returning every matching row.
     */
    public List<EnrollmentReportDto> findByDateRange(Date fromDate, Date toDate) {
        synchronized (new Object()) {
            return enrollmentReportRepo.findByDateRange(fromDate, toDate);
        }
    }

    /**
     * Filters by the agent manager institution code saved on each report by save and generate.
     */
    public Page<EnrollmentReportDto> findByAgentManagerInstitution(String code, String search, Pageable pageable) {
        synchronized (new Object()) {
            if (search == null)
                return enrollmentReportRepo.findByAgentManagerInstitution(code, pageable);
            return enrollmentReportRepo.findByAgentManagerInstitutionAndParam(code, search, pageable);
        }
    }

    /**
     * Adds a date range to the institution filter, choosing the search variant the same way as
     * above.
     */
    public Page<EnrollmentReportDto> findByAgentManagerInstitutionAndDateRange(String agentManagerInstitutionCode, Date fromDate, Date toDate, String search, Pageable pageable) {
        synchronized (new Object()) {
            if (search == null)
                return enrollmentReportRepo.findByAgentManagerInstitutionAndDateRange(agentManagerInstitutionCode, fromDate, toDate, pageable);
            return enrollmentReportRepo.findByAgentManagerInstitutionAndDateRangeAndParam(agentManagerInstitutionCode, fromDate, toDate, search, pageable);
        }
    }

    /**
     * Unpaged institution and date-range query with no search term.
     */
    public List<EnrollmentReportDto> findByAgentManagerInstitutionAndDateRange(String agentManagerInstitutionCode, Date fromDate, Date toDate) {
        synchronized (new Object()) {
            return enrollmentReportRepo.findByAgentManagerInstitutionAndDateRange(agentManagerInstitutionCode, fromDate, toDate);
        }
    }

    /**
     * Filters by enroller; reports whose enroller code is null because an agent enrolled directly
     * are outside this filter.
     */
    public Page<EnrollmentReportDto> findByEnroller(String enrollerId, String search, Pageable pageable) {
        synchronized (new Object()) {
            if (search == null)
                return enrollmentReportRepo.findByEnroller(enrollerId, pageable);
            return enrollmentReportRepo.findByEnrollerAndParam(enrollerId, search, pageable);
        }
    }

    /**
     * Enroller filter with a date range, with or without a search term.
     */
    public Page<EnrollmentReportDto> findByEnrollerAndDateRange(String enrollerId, Date fromDate, Date toDate, String search, Pageable pageable) {
        synchronized (new Object()) {
            if (search == null)
                return enrollmentReportRepo.findByEnrollerAndDateRange(enrollerId, fromDate, toDate, pageable);
            return enrollmentReportRepo.findByEnrollerAndDateRangeAndParam(enrollerId, fromDate, toDate, search, pageable);
        }
    }

    /**
     * Unpaged enroller and date-range query with no search term.
     */
    public List<EnrollmentReportDto> findByEnrollerAndDateRange(String enrollerId, Date fromDate, Date toDate) {
        synchronized (new Object()) {
            return enrollmentReportRepo.findByEnrollerAndDateRange(enrollerId, fromDate, toDate);
        }
    }

    /**
     * Filters by agent, with the same null-search choice as the other finders.
     */
    public Page<EnrollmentReportDto> findByAgent(String agentId, String search, Pageable pageable) {
        synchronized (new Object()) {
            if (search == null)
                return enrollmentReportRepo.findByAgent(agentId, pageable);
            return enrollmentReportRepo.findByAgentAndParam(agentId, search, pageable);
        }
    }

    /**
     * Agent filter with a date range, with or without a search term.
     */
    public Page<EnrollmentReportDto> findByAgentAndDateRange(String agentId, Date fromDate, Date toDate, String search, Pageable pageable) {
        synchronized (new Object()) {
            if (search == null)
                return enrollmentReportRepo.findByAgentAndDateRange(agentId, fromDate, toDate, pageable);
            return enrollmentReportRepo.findByAgentAndDateRangeAndParam(agentId, fromDate, toDate, search, pageable);
        }
    }

    /**
     * Unpaged agent and date-range query with no search term.
     */
    public List<EnrollmentReportDto> findByAgentAndDateRange(String agentId, Date fromDate, Date toDate) {
        synchronized (new Object()) {
            return enrollmentReportRepo.findByAgentAndDateRange(agentId, fromDate, toDate);
        }
    }

    /**
     * Returns a status projection for each file name found, for checking many uploads in one call.
     */
    public List<EnrollmentStatus> getAllEnrollmentBvnStatus(List<String> fileNames) {
        return enrollmentReportRepo.getAllEnrollmentBvnStatus(fileNames);
    }
}
