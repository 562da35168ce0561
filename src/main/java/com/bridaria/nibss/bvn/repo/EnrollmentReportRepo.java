/*
 * Reads and updates enrollment report records through Spring Data JPA, mostly by returning JPQL
 * constructor projections into report DTOs instead of whole entities. Most report queries
 * cross-join Settings and keep only the row named AMOUNT, which supplies the per-enrollment amount
 * for successful rows. Status is always split three ways on responseCode: '00' is successful, any
 * other non-null code is failed, and null is pending or ongoing. The bulk update keyed on fileName
 * writes the BMS outcome, including the stored amount column, and the SuccessBVNReport queries
 * later read that column back. Custom query methods come in through EnrollmentReportCustom.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.dto.AgentBvnEnrollmentReport;
import com.bridaria.nibss.bvn.dto.AgentManagerPaymentReport;
import com.bridaria.nibss.bvn.dto.BvnEnrollmentReport;
import com.bridaria.nibss.bvn.dto.BvnSuperAgentEnrollmentReport;
import com.bridaria.nibss.bvn.dto.EnrollmentReportDto;
import com.bridaria.nibss.bvn.dto.EnrollmentReportResponse;
import com.bridaria.nibss.bvn.dto.EnrollmentStatus;
import com.bridaria.nibss.bvn.dto.SyncActivityReport;
import com.bridaria.nibss.bvn.dto.billingReport.SuccessBVNReport;
import com.bridaria.nibss.bvn.enums.ValidationStatus;
import com.bridaria.nibss.bvn.model.EnrollmentReport;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Transactional
@Repository
public interface EnrollmentReportRepo extends JpaRepository<EnrollmentReport, Long>, EnrollmentReportCustom {

    /**
     * Shared select and from clause with no where clause, so every caller must append a where
     * clause that includes s.name = 'AMOUNT'. The comma join pairs each enrollment with each
     * Settings row. Without that filter, each record repeats once per setting, and with no AMOUNT
     * row the result is empty. The 17 selected expressions must match the EnrollmentReportDto
     * constructor in order. Example for the last column with AMOUNT 50: code '00' gives 50, code
     * '05' gives 0, and a null code gives 0, because null = '00' is not true and falls to ELSE.
     */
    public static final String BASE_DTO_QUERY = "select new com.bridaria.nibss.bvn.dto.EnrollmentReportDto(e.id,e.fileName,e.captureDate,e.syncDate,e.latitude,e.longitude," +
            "e.city,e.region,e.agentCode,e.enrollerCode,e.validationStatus,e.fingerPrintScannerUsed," +
            "e.validationMessage,e.bvn, e.bmsTicketId,e.responseCode, CASE WHEN (e.responseCode = '00') THEN (s.value* 1) ELSE 0 END) from Settings s, EnrollmentReport e ";

    @Modifying
    @Query("update EnrollmentReport e set e.bmsTicketId = :bmsTicketId , e.bvn = :bvn , e.validationMessage = :message , " +
            "e.responseCode = :responseCode, e.validationStatus = :validationStatus, e.amount = :amount " +
            " where e.fileName = :ticketNumber")
    int updateEnrollmentRepoByFileNameBasedOnBMSReport(@Param("ticketNumber") String ticketNumber,
                                                       @Param("bmsTicketId") String bmsTicketId,
                                                       @Param("bvn") String bvn,
                                                       @Param("message") String message,
                                                       @Param("responseCode") String responseCode,
                                                       @Param("validationStatus") ValidationStatus status,
                                                       @Param("amount") BigDecimal amount);



    /**
     * Returns whole-table rows with newest syncDate first. No countQuery is given, so Spring Data
     * derives the page total from this query. The e.customerEnrollment.id path is a join through
     * that association.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.EnrollmentReportResponse(e.id, e.fileName, e.captureDate, e.syncDate, e.latitude, e.longitude, e.city, e.region, e.country, e.agentManagerInstitutionCode," +
            " e.agentManagerCode, e.agentCode, e.enrollerCode, e.customerEnrollment.id, e.fingerPrintScannerUsed, e.validationMessage, e.bvn, e.bmsTicketId, e.responseCode)" +
            " from EnrollmentReport e " +
            " order by e.syncDate desc "
    )
    Page<EnrollmentReportResponse> getAllEnrollmentReport (Pageable pageRequest);

    /**
     * Successful means exactly '00'. The three count methods split every record into disjoint
     * groups. For codes '00', '00', '05' and null, they return 2 successful, 1 failed and 1
     * pending, which adds up to the total of 4.
     */
    @Query("select count(e.id) from EnrollmentReport e where e.responseCode = '00' ")
    long countAllSuccessfulEnrollments ();

    /**
     * The is not null check is what keeps pending rows out of this count, because a null code
     * would otherwise fall on neither side of <>.
     */
    @Query("select count(e.id) from EnrollmentReport e where e.responseCode <> '00' and e.responseCode is not null ")
    long countAllFailedEnrollments ();

    /**
     * Records that have no response code yet, which the report queries label pending or ongoing.
     */
    @Query("select count(e.id) from EnrollmentReport  e where e.responseCode is null")
    long countAllPendingEnrollments ();

    /**
     * One row per agent manager institution and per distinct capture date, because captureDate is
     * in the GROUP BY. Within a row, min and max captureDate are therefore equal. The amount sum
     * equals the success count times AMOUNT: 3 successes at 100 give 300. BETWEEN ?1 AND ?2
     * includes both ends. The last argument is a fixed label passed to the DTO.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.BvnEnrollmentReport(e.agentManagerInstitutionCode,  COUNT (distinct e.agentCode), " +
            "SUM(CASE WHEN (e.responseCode = '00') THEN 1 ELSE 0 END), " +
            "SUM(CASE WHEN (e.responseCode <> '00' and e.responseCode is not null) THEN 1 ELSE 0 END), " +
            " SUM(CASE WHEN (e.responseCode is null) THEN 1 ELSE 0 END), " +
            " count (e.id), " +
            "min(e.captureDate), " +
            "max(e.captureDate), " +
            "SUM(CASE WHEN (e.responseCode = '00') THEN (s.value* 1) ELSE 0 END), " +
            "'Billing information') " +
            "from EnrollmentReport e, " +
            "Settings s " +
            "WHERE e.captureDate BETWEEN ?1 AND ?2 and s.name = 'AMOUNT' GROUP BY e.agentManagerInstitutionCode, e.captureDate " +
            "ORDER BY e.captureDate DESC")
    Page<BvnEnrollmentReport> getAllSuperAgentEnrollmentReport (Date startDate, Date endDate, Pageable pageRequest);

    /**
     * Same aggregation and grouping as getAllSuperAgentEnrollmentReport without the capture-date
     * filter, so every record whose AMOUNT setting exists is counted.
     */
    @Query("SELECT new com.bridaria.nibss.bvn.dto.BvnEnrollmentReport(e.agentManagerInstitutionCode,  COUNT( distinct e.agentCode), " +
            "SUM(CASE WHEN (e.responseCode = '00') THEN 1 ELSE 0 END), " +
            "SUM(CASE WHEN (e.responseCode <> '00' and e.responseCode is not null) THEN 1 ELSE 0 END), " +
            "SUM(CASE WHEN (e.responseCode is null) THEN 1 ELSE 0 END), " +
            "count (e.id)," +
            " min(e.captureDate)," +
            " max(e.captureDate)," +
            "SUM(CASE WHEN (e.responseCode = '00') THEN (s.value* 1) ELSE 0 END), " +
            "'Billing information') " +
            "FROM EnrollmentReport e, Settings s where s.name = 'AMOUNT' GROUP BY e.agentManagerInstitutionCode, e.captureDate " +
            "ORDER BY e.captureDate DESC")
    Page<BvnEnrollmentReport> getAllSuperAgentEnrollmentReportWithoutDateRange (Pageable pageRequest);

    /**
     * Narrows to one institution (?3) and breaks its records down by BMS ticket, agent and capture
     * date. Each distinct combination becomes its own row with success, failed, pending and total
     * counts plus the billed amount. Parameter order matters: the two dates are ?1 and ?2, and the
     * institution code comes third.
     */
    @Query("SELECT new com.bridaria.nibss.bvn.dto.BvnSuperAgentEnrollmentReport(e.bmsTicketId, e.agentManagerInstitutionCode, e.agentCode, " +
            "SUM(CASE WHEN (e.responseCode = '00') THEN 1 ELSE 0 END), " +
            "SUM(CASE WHEN (e.responseCode <> '00' and e.responseCode is not null) THEN 1 ELSE 0 END), " +
            "SUM(CASE WHEN (e.responseCode is null) THEN 1 ELSE 0 END), " +
            "count(e.id), " +
            "min(e.captureDate), " +
            "max(e.captureDate), " +
            "SUM(CASE WHEN (e.responseCode = '00') THEN (s.value* 1) ELSE 0 END), " +
            "'Billing information') " +
            "FROM EnrollmentReport e, Settings s WHERE e.agentManagerInstitutionCode = ?3 AND e.captureDate BETWEEN ?1 AND ?2 and s.name = 'AMOUNT'" +
            " GROUP BY e.bmsTicketId, e.agentManagerInstitutionCode, e.agentCode, e.captureDate ORDER BY e.captureDate DESC")
    Page<BvnSuperAgentEnrollmentReport> getAllAgentsEnrollmentReport (Date startDate, Date endDate, String agentManagerInstitutionCode, Pageable pageRequest);

    /**
     * Same per-ticket, per-agent breakdown for one institution as getAllAgentsEnrollmentReport,
     * but with no capture-date filter, so the institution code is ?1.
     */
    @Query("SELECT new com.bridaria.nibss.bvn.dto.BvnSuperAgentEnrollmentReport(e.bmsTicketId, e.agentManagerInstitutionCode, e.agentCode, " +
            "SUM(CASE WHEN (e.responseCode = '00') THEN 1 ELSE 0 END), " +
            "SUM(CASE WHEN (e.responseCode <> '00' and e.responseCode is not null) THEN 1 ELSE 0 END), " +
            "SUM(CASE WHEN (e.responseCode is null) THEN 1 ELSE 0 END), " +
            "count(e.id), " +
            "min(e.captureDate), " +
            "max(e.captureDate), " +
            "SUM(CASE WHEN (e.responseCode = '00') THEN (s.value* 1) ELSE 0 END), " +
            "'Billing information') " +
            "FROM EnrollmentReport e, Settings s WHERE e.agentManagerInstitutionCode = ?1 and s.name = 'AMOUNT'" +
            " GROUP BY e.bmsTicketId, e.agentManagerInstitutionCode, e.agentCode, e.captureDate ORDER BY e.captureDate DESC")
    Page<BvnSuperAgentEnrollmentReport> getAllAgentsEnrollmentReportWithoutDateRange (String agentManagerInstitutionCode, Pageable pageRequest);

    /**
     * One row per enrollment. The status label uses the same three-way split as the counts: '00'
     * is Successful, another non-null code is Failed, and null is Ongoing. The amount is the AMOUNT
     * setting for a successful row and 0 otherwise.
     */
    @Query("SELECT new com.bridaria.nibss.bvn.dto.AgentBvnEnrollmentReport(e.bmsTicketId, e.agentCode, " +
            "(CASE WHEN (e.responseCode = '00') THEN 'Successful' " +
            "WHEN (e.responseCode <> '00' and e.responseCode is not null ) THEN 'Failed' " +
            "Else 'Ongoing' END), SUM(CASE WHEN (e.responseCode = '00') THEN (s.value* 1) ELSE 0 END), " +
            "e.validationMessage) FROM EnrollmentReport e, Settings s WHERE e.agentCode = ?3 AND" +
            " e.captureDate BETWEEN ?1 AND ?2 and s.name = 'AMOUNT' GROUP BY e.id ORDER BY e.captureDate DESC")
    Page<AgentBvnEnrollmentReport> getAgentEnrollmentReport (Date startDate, Date endDate, String agentCode, Pageable pageRequest);

    /**
     * Same per-enrollment rows and status labels as getAgentEnrollmentReport, without a date
     * filter. Grouping by e.id makes each SUM cover a single record paired with the AMOUNT row, so
     * it yields that record's amount or 0.
     */
    @Query("SELECT new com.bridaria.nibss.bvn.dto.AgentBvnEnrollmentReport(e.bmsTicketId, e.agentCode, " +
            "(CASE WHEN (e.responseCode = '00') THEN 'Successful' " +
            "WHEN (e.responseCode <> '00' and e.responseCode is not null ) THEN 'Failed' " +
            "Else 'Ongoing' END), " +
            " SUM(CASE WHEN (e.responseCode = '00') THEN (s.value* 1) ELSE 0 END), " +
            "e.validationMessage) FROM EnrollmentReport e, Settings s WHERE" +
            " e.agentCode = ?1 and s.name = 'AMOUNT' GROUP BY e.id ORDER BY e.captureDate DESC")
    Page<AgentBvnEnrollmentReport> getAgentEnrollmentReportWithoutDateRange (String agentCode, Pageable pageRequest);

    /**
     * Successful records of one agent in a capture-date window, newest capture first. The agent
     * code is ?3 after the two dates. Here the computed amount is always the AMOUNT value, since
     * only '00' rows pass.
     */
    @Query(BASE_DTO_QUERY +
            " WHERE e.agentCode = ?3 AND e.responseCode = '00' AND e.captureDate BETWEEN ?1 AND ?2 and s.name = 'AMOUNT'" +
            " ORDER BY e.captureDate DESC")
    Page<EnrollmentReportDto> getAllSuccessfulAgentsEnrollmentReport (Date startDate, Date endDate, String agentCode, Pageable pageRequest);

    /**
     * Successful records of one agent over all dates, with the agent code as ?1. The amount column
     * equals AMOUNT on every row.
     */
    @Query(BASE_DTO_QUERY +
            " WHERE e.agentCode = ?1 AND e.responseCode = '00' and s.name = 'AMOUNT'" +
            " ORDER BY e.captureDate DESC")
    Page<EnrollmentReportDto> getAllSuccessfulAgentsEnrollmentReportWithoutDateRange (String agentCode, Pageable pageRequest);

    /**
     * Failed records of one agent in the window, using the same non-null, non-'00' test as
     * countAllFailedEnrollments. The computed amount is 0 on every row.
     */
    @Query(BASE_DTO_QUERY +
            " WHERE e.agentCode = ?3 AND (e.responseCode <> '00' and e.responseCode is not null) AND e.captureDate " +
            "BETWEEN ?1 AND ?2 and s.name = 'AMOUNT' ORDER BY e.captureDate DESC")
    Page<EnrollmentReportDto> getAllFailedAgentsEnrollmentReport (Date startDate, Date endDate, String agentCode, Pageable pageRequest);

    /**
     * Failed records of one agent over all dates. The amount is 0 for each row returned.
     */
    @Query(BASE_DTO_QUERY +
            " WHERE e.agentCode = ?1 AND (e.responseCode <> '00' and e.responseCode is not null) " +
            "and s.name = 'AMOUNT' ORDER BY e.captureDate DESC")
    Page<EnrollmentReportDto> getAllFailedAgentsEnrollmentReportWithoutDateRange (String agentCode, Pageable pageRequest);

    /**
     * Pending records of one agent in the window, meaning those with a null responseCode. The
     * amount is 0 because the CASE falls to ELSE.
     */
    @Query(BASE_DTO_QUERY +
            " WHERE e.agentCode = ?3 AND e.responseCode is null AND e.captureDate BETWEEN ?1 " +
            "AND ?2 and s.name = 'AMOUNT' ORDER BY e.captureDate DESC")
    Page<EnrollmentReportDto> getAllOngoingAgentsEnrollmentReport (Date startDate, Date endDate, String agentCode, Pageable pageRequest);

    /**
     * Pending records of one agent over all dates, with the agent code as ?1.
     */
    @Query(BASE_DTO_QUERY +
            " WHERE e.agentCode = ?1 AND e.responseCode is null and s.name = 'AMOUNT' ORDER BY e.captureDate DESC")
    Page<EnrollmentReportDto> getAllOngoingAgentsEnrollmentReportWithoutDateRange (String agentCode, Pageable pageRequest);

    /**
     * All records of one agent in the window, whatever their status. Only successful rows carry a
     * non-zero amount.
     */
    @Query(BASE_DTO_QUERY +
            " WHERE e.agentCode = ?3 AND e.captureDate BETWEEN ?1 AND ?2 and s.name = 'AMOUNT' ORDER BY e.captureDate DESC")
    Page<EnrollmentReportDto> getTotalAgentsEnrollmentReport (Date startDate, Date endDate, String agentCode, Pageable pageRequest);

    /**
     * All records of one agent over all dates, newest capture first.
     */
    @Query(BASE_DTO_QUERY +
            " WHERE e.agentCode = ?1 and s.name = 'AMOUNT' ORDER BY e.captureDate DESC")
    Page<EnrollmentReportDto> getTotalAgentsEnrollmentReportWithoutDateRange (String agentCode, Pageable pageRequest);

    /**
     * Payout summary: for each institution that has a matching AgentManagerInstitution row by
     * code, counts successful records whose syncDate is in range, and adds that institution's bank
     * account and code. Institutions without a matching row are dropped by the join. Records never
     * synced have a null syncDate and never match BETWEEN. The two empty strings fill the last DTO
     * constructor arguments.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.AgentManagerPaymentReport(e.agentManagerInstitutionCode, a.bankAccountNumber, a.bankCode, " +
            " count(e.id), '', '') from EnrollmentReport e, AgentManagerInstitution a " +
            "where e.agentManagerInstitutionCode = a.code and e.syncDate between :startDate and :endDate and e.responseCode = '00' " +
            "group by e.agentManagerInstitutionCode, a.bankAccountNumber, a.bankCode ")
    List<AgentManagerPaymentReport> getAgentManagerPaymentReport(@Param("startDate") Date startDate,
                                                                 @Param("endDate")   Date endDate);

    /**
     * Reads the stored e.amount column written by updateEnrollmentRepoByFileNameBasedOnBMSReport,
     * not the AMOUNT setting. Results are filtered on syncDate rather than captureDate and are not
     * ordered.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.billingReport.SuccessBVNReport(e.syncDate,e.bvn,e.amount,e.validationMessage) from EnrollmentReport e where e.syncDate between :startDate and :endDate and e.responseCode = '00'")
    List<SuccessBVNReport> getSuccessBVNReport(@Param("startDate") Date startDate,
                                               @Param("endDate")   Date endDate);


    /**
     * Same successful-BVN listing as getSuccessBVNReport, limited to one agent manager
     * institution.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.billingReport.SuccessBVNReport(e.syncDate,e.bvn,e.amount,e.validationMessage) from EnrollmentReport e where e.syncDate between :startDate and :endDate" +
            " and e.responseCode = '00' and e.agentManagerInstitutionCode = :agentManagerInstitutionCode ")
    List<SuccessBVNReport> getSuccessBVNReportByAgentManagerCode(@Param("startDate") Date startDate,
                                               @Param("endDate")   Date endDate,
                                               @Param("agentManagerInstitutionCode")  String agentManagerInstitutionCode);

    /**
     * Same successful-BVN listing as getSuccessBVNReport, limited to one agent.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.billingReport.SuccessBVNReport(e.syncDate,e.bvn,e.amount,e.validationMessage) from EnrollmentReport e where e.syncDate between :startDate and :endDate" +
            " and e.responseCode = '00' and e.agentCode = :agentCode ")
    List<SuccessBVNReport> getSuccessBVNReportByAgentCode(@Param("startDate") Date startDate,
                                                                         @Param("endDate")   Date endDate,
                                                                         @Param("agentCode")  String agentCode);


    /**
     * Same successful-BVN listing as getSuccessBVNReport, limited to one enroller.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.billingReport.SuccessBVNReport(e.syncDate,e.bvn,e.amount,e.validationMessage) from EnrollmentReport e where e.syncDate between :startDate and :endDate" +
            " and e.responseCode = '00' and e.enrollerCode = :enrollerCode ")
    List<SuccessBVNReport> getSuccessBVNReportByEnrollerCode(@Param("startDate") Date startDate,
                                                          @Param("endDate")   Date endDate,
                                                          @Param("enrollerCode")  String enrollerCode);
// number of activities (agents)
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, count( e.id)) " +
            "from EnrollmentReport e, Agent a where e.agentCode = a.code and e.syncDate between ?1 and ?2 " +
            "group by a.code, a.user.emailAddress having count( e.id) > 0")
    Page<SyncActivityReport> getSynchReportForNibssAndActive (Date startDate, Date endDate, Pageable pageable);

    /**
     * Overload of the agent activity query that adds a LIKE filter on the agent code as ?3. The
     * caller must include any % wildcards, since without them LIKE acts as an exact match. Because
     * e.agentCode is joined to a.code, filtering either column gives the same rows.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, count( e.id)) " +
            "from EnrollmentReport e, Agent a where e.agentCode = a.code and e.agentCode like ?3 and (e.syncDate between ?1 and ?2) " +
            "group by a.code, a.user.emailAddress having count( e.id) > 0")
    Page<SyncActivityReport> getSynchReportForNibssAndActive (Date startDate, Date endDate, String agentCode, Pageable pageable);

    /**
     * Per-agent sync counts for one agent manager institution (?3). Only agents that have an Agent
     * row and at least one record synced in the window appear. The email comes from the agent's
     * linked user.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, count( e.id)) " +
            "from EnrollmentReport e, Agent a where e.agentCode = a.code and e.syncDate between ?1 and ?2 and e.agentManagerInstitutionCode = ?3 " +
            "group by a.code, a.user.emailAddress having count( e.id) > 0")
    Page<SyncActivityReport> getSynchReportForAgentManagerAndActive (Date startDate, Date endDate, String
            agentManagerInstitutionCode, Pageable pageable);

    /**
     * Adds a LIKE filter on the agent code (?3) to the institution-scoped activity query, which
     * makes the institution code ?4. Argument order must match these positions.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, count( e.id)) " +
            "from EnrollmentReport e, Agent a where e.agentCode = a.code and a.code like ?3 and (e.syncDate between ?1 and ?2) and e.agentManagerInstitutionCode = ?4 " +
            "group by a.code, a.user.emailAddress having count( e.id) > 0")
    Page<SyncActivityReport> getSynchReportForAgentManagerAndActive (Date startDate, Date endDate, String agentCode,  String
            agentManagerInstitutionCode, Pageable pageable);

    /**
     * Despite sharing a name with the paged agent-activity queries, this overload counts distinct
     * agent manager institution codes that have at least one record synced in the window. Java
     * picks it by its two-argument signature.
     */
    @Query("select count( distinct e.agentManagerInstitutionCode) from EnrollmentReport e where e.syncDate between ?1 and ?2")
    Integer getSynchReportForNibssAndActive (Date startDate, Date endDate);

    /**
     * Counts distinct agent codes under one institution with records synced in the window. The
     * institution is ?3 after the two dates.
     */
    @Query("select count( distinct e.agentCode) from EnrollmentReport e where e.agentManagerInstitutionCode = ?3 and (e.syncDate between ?1 and ?2)")
    Integer getSynchReportForAgentManagerAndActive (Date startDate, Date endDate, String agentManagerInstitutionCode);

    /**
     * Derived query on fileName. It returns null when nothing matches, and Spring Data throws
     * IncorrectResultSizeDataAccessException when more than one record shares the name.
     */
    EnrollmentReport findByFileName(String fileName);

    /**
     * Unfiltered DTO listing, newest id first. The countQuery reads EnrollmentReport alone, so
     * page totals match the content only while exactly one AMOUNT setting exists.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where s.name = 'AMOUNT' order by e.id desc ",
            countQuery = "select count(e.id) from EnrollmentReport e"
    )
    Page<EnrollmentReportDto> findAllStrippedDown(Pageable pageable);

    /**
     * Searches fileName or validationStatus with the same LIKE pattern. The caller supplies
     * wildcards such as %abc%. The count query repeats the filter without the Settings join.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where ( e.fileName like ?1 OR e.validationStatus like ?1 ) and s.name = 'AMOUNT' order by e.id desc ",
            countQuery = "select count(e.id) from EnrollmentReport e where e.fileName like ?1 or e.validationStatus like ?1 "
    )
    Page<EnrollmentReportDto> findAllStrippedDownByParam (String param, Pageable pageable);

    /**
     * Capture-date window plus the LIKE search, with dates as ?1 and ?2 and the pattern as ?3.
     * Both ends of the window are inclusive.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.captureDate between ?1 and ?2 and ( e.fileName like ?3 OR e.validationStatus like ?3 ) and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.captureDate between ?1 and ?2 and ( e.fileName like ?3 OR e.validationStatus like ?3 )"
    )
    Page<EnrollmentReportDto> findByDateRangeAndParam (Date startDate, Date endDate, String param, Pageable pageable);

    /**
     * Paged capture-date window, newest id first, with a count that ignores Settings.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.captureDate between ?1 and ?2 and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.captureDate between ?1 and ?2"
    )
    Page<EnrollmentReportDto> findByDateRange (Date startDate, Date endDate, Pageable pageable);

    /**
     * Unpaged overload of findByDateRange that returns every matching row in a single list. It has
     * no count query because nothing is paged.
     */
    @Query(
            BASE_DTO_QUERY +
                    " where e.captureDate between ?1 and ?2 and s.name = 'AMOUNT' order by e.id desc"
    )
    List<EnrollmentReportDto> findByDateRange (Date startDate, Date endDate);

    /**
     * Records of one agent manager institution, newest id first.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.agentManagerInstitutionCode = ?1 and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.agentManagerInstitutionCode = ?1"
    )
    Page<EnrollmentReportDto> findByAgentManagerInstitution (String agentManagerInstitutionCode, Pageable
            pageable);

    /**
     * Institution filter (?1) combined with the LIKE search on fileName or validationStatus (?2).
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.agentManagerInstitutionCode = ?1 and ( e.fileName like ?2 OR e.validationStatus like ?2 ) and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.agentManagerInstitutionCode = ?1 and ( e.fileName like ?2 OR e.validationStatus like ?2 )"
    )
    Page<EnrollmentReportDto> findByAgentManagerInstitutionAndParam (String
                                                                             agentManagerInstitutionCode, String
                                                                             param, Pageable pageable);

    /**
     * Institution plus capture-date window. Here the institution code comes first and the dates
     * are ?2 and ?3. With no order by clause, the database chooses the row order.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.agentManagerInstitutionCode = ?1 and e.captureDate between ?2 and ?3 and s.name = 'AMOUNT'",
            countQuery = "select count(e.id) from EnrollmentReport e where e.agentManagerInstitutionCode = ?1 and " +
                    "e.captureDate between ?2 and ?3"
    )
    Page<EnrollmentReportDto> findByAgentManagerInstitutionAndDateRange (String
                                                                                 agentManagerInstitutionCode, Date
                                                                                 startDate, Date endDate,
                                                                         Pageable pageable);

    /**
     * Institution, capture-date window and LIKE search (?4). Like
     * findByAgentManagerInstitutionAndDateRange, it has no order by clause, so row order and page
     * contents depend on the database.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.agentManagerInstitutionCode = ?1 and e.captureDate between ?2 and ?3 and ( e.fileName" +
                    " like ?4 OR e.validationStatus like ?4 ) and s.name = 'AMOUNT'",
            countQuery = "select count(e.id) from EnrollmentReport e where e.agentManagerInstitutionCode = ?1 and " +
                    "e.captureDate between ?2 and ?3 and ( e.fileName like ?4 OR e.validationStatus like ?4 )"
    )
    Page<EnrollmentReportDto> findByAgentManagerInstitutionAndDateRangeAndParam (String
                                                                                         agentManagerInstitutionCode, Date
                                                                                         startDate, Date endDate, String param,
                                                                                 Pageable pageable);

    /**
     * Unpaged list variant of the institution date-range query, with no ordering.
     */
    @Query(
            BASE_DTO_QUERY +
                    " where e.agentManagerInstitutionCode = ?1 and e.captureDate between ?2 and ?3 and s.name = 'AMOUNT'"
    )
    List<EnrollmentReportDto> findByAgentManagerInstitutionAndDateRange (String
                                                                                 agentManagerInstitutionCode, Date
                                                                                 startDate, Date endDate);

    /**
     * Records captured by one enroller, newest id first.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    "  where e.enrollerCode = ?1 and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.enrollerCode = ?1"
    )
    Page<EnrollmentReportDto> findByEnroller (String enrollerCode, Pageable pageable);

    /**
     * Enroller filter combined with the LIKE search on fileName or validationStatus (?2).
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.enrollerCode = ?1 and ( e.fileName like ?2 OR e.validationStatus like ?2 ) and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.enrollerCode = ?1 and ( e.fileName like " +
                    "?2 OR e.validationStatus like ?2 )"
    )
    Page<EnrollmentReportDto> findByEnrollerAndParam (String enrollerCode, String param, Pageable pageable);

    /**
     * Enroller plus capture-date window. The count query uses count(e), which counts the same rows
     * as count(e.id).
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.enrollerCode = ?1 and e.captureDate between ?2 and ?3 and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select  count(e) from EnrollmentReport  e where e.enrollerCode = ?1 and e.captureDate " +
                    "between ?2 and ?3"
    )
    Page<EnrollmentReportDto> findByEnrollerAndDateRange (String enrollerCode, Date startDate, Date endDate,
                                                          Pageable pageable);

    /**
     * The LIKE pattern is ?4 even though it appears before the dates in the where clause.
     * Positions follow the method parameters, not the text order.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.enrollerCode = ?1 and ( e.fileName like ?4 OR e.validationStatus like ?4 ) and e.captureDate " +
                    "between ?2 and ?3 and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select  count(e) from EnrollmentReport e where e.enrollerCode = ?1 and e.captureDate " +
                    "between ?2 and ?3 and ( e.fileName like ?4 OR e.validationStatus like ?4 ) "
    )
    Page<EnrollmentReportDto> findByEnrollerAndDateRangeAndParam (String enrollerCode, Date startDate,
                                                                  Date endDate, String param, Pageable pageable);

    /**
     * Unpaged list of one enroller's records in a capture-date window, with no ordering.
     */
    @Query(
            BASE_DTO_QUERY +
                    " where e.enrollerCode = ?1 and e.captureDate between ?2 and ?3 and s.name = 'AMOUNT'"
    )
    List<EnrollmentReportDto> findByEnrollerAndDateRange (String enrollerCode, Date startDate, Date endDate);

    /**
     * Records of one agent, newest id first. Unlike the status-specific agent queries above, which
     * sort by capture date, this one sorts by id.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.agentCode = ?1 and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.agentCode = ?1 "
    )
    Page<EnrollmentReportDto> findByAgent (String agentCode, Pageable pageable);

    /**
     * Agent filter combined with the LIKE search (?2).
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.agentCode = ?1 and ( e.fileName like ?2 OR e.validationStatus like ?2 ) and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.agentCode = ?1 and ( e.fileName like " +
                    "?2 OR e.validationStatus like ?2 )"
    )
    Page<EnrollmentReportDto> findByAgentAndParam (String agentCode, String param, Pageable pageable);

    /**
     * Agent plus capture-date window, with the agent code first and the dates as ?2 and ?3.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.agentCode = ?1 and e.captureDate between ?2 and ?3 and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.agentCode = ?1 and " +
                    "e.captureDate between ?2 and ?3"
    )
    Page<EnrollmentReportDto> findByAgentAndDateRange (String agentCode, Date startDate, Date endDate,
                                                       Pageable pageable);

    /**
     * Agent, capture-date window and LIKE search (?4), newest id first.
     */
    @Query(
            value = BASE_DTO_QUERY +
                    " where e.agentCode = ?1 and e.captureDate between ?2 and ?3 and ( e.fileName like ?4 OR e.validationStatus like ?4 ) and s.name = 'AMOUNT' order by e.id desc",
            countQuery = "select count(e.id) from EnrollmentReport e where e.agentCode = ?1 and e.captureDate " +
                    "between ?2 and ?3 and ( e.fileName like ?4 OR e.validationStatus like ?4 ) "
    )
    Page<EnrollmentReportDto> findByAgentAndDateRangeAndParam (String agentCode, Date startDate, Date endDate,
                                                               String param, Pageable pageable);

    /**
     * Unpaged list variant of findByAgentAndDateRange, newest id first.
     */
    @Query(
            BASE_DTO_QUERY +
                    " where e.agentCode = ?1 and e.captureDate between ?2 and ?3 and s.name = 'AMOUNT' order by e.id desc"
    )
    List<EnrollmentReportDto> findByAgentAndDateRange (String agentCode, Date startDate, Date endDate);

    /**
     * Loads full entities for a batch of file names with a single IN query. Names that match no
     * record are simply absent from the result, and result order is not tied to list order.
     */
    @Query(" select e from EnrollmentReport e where e.fileName in ?1 ")
    List<EnrollmentReport> getAllByFileNames (List<String> fileNames);

    /**
     * Status-only projection for a batch of file names, returning file name, BVN, response code
     * and message without loading whole entities.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.EnrollmentStatus(e.fileName, e.bvn, e.responseCode, e.validationMessage) " +
            "from EnrollmentReport e where e.fileName in ?1" )
    List<EnrollmentStatus> getAllEnrollmentBvnStatus(List<String> fileNames);

}
