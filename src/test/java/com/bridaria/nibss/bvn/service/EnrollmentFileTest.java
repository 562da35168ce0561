/*
 * Integration tests for turning an unmarshalled NcbCustomerEnrolment into a stored
 * CustomerEnrollment and an EnrollmentReport, and for recording validation responses against a
 * report's file name. Setup builds one institution, manager, agent and enroller whose usernames,
 * agent1 and enroller1, are the ones the XML fixtures name. The read helper unmarshals fixtures
 * from /enrolment on the classpath with JAXB. The tests check the stored fields, how a response
 * code sets status and fee, that save updates an existing row with the same file name, and the
 * null results generate gives for an unknown user, a null enrolment or a null file name.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.dto.EnrollmentStatus;
import com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment.NcbCustomerEnrolment;
import com.bridaria.nibss.bvn.dto.geolocation.GeoLocation;
import com.bridaria.nibss.bvn.dto.geolocation.Location;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.EnrollmentReport;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.State;
import com.bridaria.nibss.bvn.model.enrollment.CustomerEnrollment;
import com.bridaria.nibss.bvn.repo.CustomerEnrollmentRepo;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Date;

import javax.xml.bind.JAXBContext;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static com.bridaria.nibss.bvn.enums.ValidationStatus.FAILED;
import static com.bridaria.nibss.bvn.enums.ValidationStatus.ONGOING;
import static com.bridaria.nibss.bvn.enums.ValidationStatus.SUCCESS;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * An enrolment file (JAXB) becomes a stored customer enrollment and an enrollment report,
 * whose validation result is then recorded.
 */
public class EnrollmentFileTest extends DatabaseTest {

    @Autowired
    private TestData data;
    @Autowired
    private EnrollmentReportService reports;
    @Autowired
    private CustomerEnrollmentRepo customerEnrollments;

    /**
     * One fixed location shared by the tests. Its latitude, longitude and "25.5" come back as the
     * report's latitude, longitude and region.
     */
    private final GeoLocation geo = new GeoLocation(new Location(6.6018, 3.3515), "25.5");

    /**
     * Runs before each test. It creates the institution INS1, manager AM1, agent AG1 and enroller
     * EN1 that generate resolves the fixture usernames against.
     */
    @Before
    public void enrollerAndAgent() {
        State lagos = data.state("Lagos");
        Lga ikeja = data.lga("Ikeja", lagos);
        AgentManager manager = data.agentManager("AM1", data.institution("INS1", "Institution One", lagos),
                data.user("manager1", "manager1@bvn.test", UserType.AGENT_MANAGER, ikeja));
        Agent agent = data.agent("AG1", manager, data.user("agent1", "agent1@bvn.test", UserType.AGENT, ikeja));
        data.enroller("EN1", agent, data.branch("Ikeja branch", agent, ikeja),
                data.user("enroller1", "enroller1@bvn.test", UserType.ENROLLER, ikeja));
    }

    /**
     * Builds a JAXB context for each call and unmarshals the named resource from /enrolment on the
     * classpath.
     */
    private static NcbCustomerEnrolment read(String file) throws Exception {
        return (NcbCustomerEnrolment) JAXBContext.newInstance(NcbCustomerEnrolment.class).createUnmarshaller()
                .unmarshal(EnrollmentFileTest.class.getResource("/enrolment/" + file));
    }

    @Test
    public void enrollerFileBecomesRecordsAndTakesItsValidationResult() throws Exception {
        // The fourth argument becomes the report's file name, which is the key the lookups and
        // updates below use.
        EnrollmentReport report = reports.save(reports.generate(read("enroller.xml"), geo, "SecuGen", "TKT-1"));

        // Looking the report up by file name returns the same row that save returned.
        EnrollmentReport stored = reports.findByFileName("TKT-1");
        assertThat(stored.getId()).isEqualTo(report.getId());
        // Because the file names enroller1, the enroller, agent, manager and institution codes all
        // come from that enroller's chain. A new report is ONGOING.
        assertThat(stored).extracting("agentManagerInstitutionCode", "agentManagerCode", "agentCode", "enrollerCode",
                "latitude", "longitude", "region", "fingerPrintScannerUsed", "validationStatus")
                .containsExactly("INS1", "AM1", "AG1", "EN1", "6.6018", "3.3515", "25.5", "SecuGen", ONGOING);
        // The capture time is compared as an instant, so the JVM's time zone does not affect it.
        assertThat(stored.getCaptureDate()).hasSameTimeAs(Date.from(Instant.parse("2026-03-10T08:30:00Z")));

        CustomerEnrollment customer = customerEnrollments.findOne(stored.getCustomerEnrollment().getId());
        assertThat(customer.getUsername()).isEqualTo("enroller1");
        assertThat(customer.getIpAddress()).isEqualTo("10.0.0.7");
        // containsOnly is used because the order of the two finger images is not fixed.
        assertThat(customer.getFingerImages()).extracting("fingerPosition", "fingerImageType", "nistQuality",
                "fingerImageData")
                .containsOnly(tuple("RT", "WSQ", "1", "UlQ="), tuple("LT", "WSQ", "2", "TFQ="));
        assertThat(customer.getFaceImage()).extracting("facialImageType", "facialImageData").containsExactly("JPG", "RkFDRQ==");
        // enroller.xml has no amputee image, so that part stays null.
        assertThat(customer.getAmputatedImage()).isNull();
        assertThat(customer.getBankInformation()).extracting("accountLevel", "customerId", "stateOfCapture",
                "lgaOfCapture", "nin").containsExactly("Level 1 - Low Level Accounts", "C001", "Lagos State", "Ikeja",
                "12345678901");
        assertThat(customer.getContactDetail()).extracting("email", "phoneNumbers2", "stateOfResidence")
                .containsExactly("ada@example.test", "08030000002", "Lagos State");
        assertThat(customer.getDemography()).extracting("title", "surname", "gender", "maritalStatus", "nationality")
                .containsExactly("Mrs", "Okafor", "Female", "Married", "Nigeria");
        assertThat(customer.getDemography().getDateOfBirth()).hasSameTimeAs(
                Date.from(LocalDate.of(1990, 5, 17).atStartOfDay(ZoneId.systemDefault()).toInstant()));
        assertThat(customer.getSupplementaryInformation()).extracting("branchId", "branchOfCardPickup", "nameOnCard",
                "additionalInformation4").containsExactly("12", "13", "ADA OKAFOR", "four");
        assertThat(customer.getUploadedDocuments()).extracting("applicationFormName", "applicationFormData",
                "identificationDocName", "identificationDocType", "identificationDocData")
                .containsExactly("form.pdf", "Rk9STQ==", "passport.jpg", "Passport", "SUQ=");

        // One row matches TKT-1, so the update reports one changed row.
        assertThat(reports.updateEnrollmentReport("TKT-1", "BMS-1", "22200000001", "Enrolled", "00")).isEqualTo(1);
        // Only known file names produce a status entry; TKT-unknown is dropped.
        assertThat(reports.getAllEnrollmentBvnStatus(Arrays.asList("TKT-1", "TKT-unknown")))
                .containsExactly(new EnrollmentStatus("TKT-1", "22200000001", "00", "Enrolled"));
        // Response code "00" has turned the report's status into SUCCESS and stored the BMS ticket
        // id.
        assertThat(reports.findByFileNames(Arrays.asList("TKT-1", "TKT-unknown")))
                .extracting("fileName", "bmsTicketId", "validationStatus").containsExactly(tuple("TKT-1", "BMS-1", SUCCESS));
    }

    @Test
    public void responseCodeGivesStatusAndFeeAndSaveResetsToOngoing() {
        // Three minimal reports differ only by file name, so each can take a different response
        // code.
        for (String file : new String[]{"T-OK", "T-BAD", "T-NONE"}) {
            EnrollmentReport report = new EnrollmentReport();
            report.setFileName(file);
            report.setAgentCode("AG1");
            report.setValidationStatus(SUCCESS); // save ignores what the report carries
            reports.save(report);
        }
        // Code "00" marks success, "05" marks failure, and a null code leaves the report ongoing.
        assertThat(reports.updateEnrollmentReport("T-OK", "B1", "22200000001", "Enrolled", "00")).isEqualTo(1);
        assertThat(reports.updateEnrollmentReport("T-BAD", "B2", null, "Duplicate", "05")).isEqualTo(1);
        assertThat(reports.updateEnrollmentReport("T-NONE", "B3", null, "Queued", null)).isEqualTo(1);
        // No report has the file name T-MISSING, so nothing is updated and the count is 0.
        assertThat(reports.updateEnrollmentReport("T-MISSING", "B4", null, "Nothing", "00")).isEqualTo(0);

        assertThat(reports.findByFileNames(Arrays.asList("T-OK", "T-BAD", "T-NONE")))
                .extracting("fileName", "validationStatus", "responseCode", "validationMessage")
                .containsOnly(tuple("T-OK", SUCCESS, "00", "Enrolled"), tuple("T-BAD", FAILED, "05", "Duplicate"),
                        tuple("T-NONE", ONGOING, null, "Queued"));
        // Only code "00" earns a fee of 50. Both the failed report and the report with a null code
        // get 0.
        assertThat(reports.findByFileName("T-OK").getAmount()).isEqualByComparingTo("50");
        assertThat(reports.findByFileName("T-BAD").getAmount()).isEqualByComparingTo("0");
        assertThat(reports.findByFileName("T-NONE").getAmount()).isEqualByComparingTo("0");

        // Saving the same file name again updates that row and puts it back to ONGOING.
        EnrollmentReport again = new EnrollmentReport();
        again.setFileName("T-OK");
        again.setAgentCode("AG2");
        reports.save(again);
        // Still three rows, so the save updated T-OK instead of inserting a new row.
        assertThat(jdbc.queryForObject("select count(*) from bvnagt.EnrollmentReport", Integer.class)).isEqualTo(3);
        assertThat(reports.findByFileName("T-OK")).extracting("agentCode", "validationStatus").containsExactly("AG2", ONGOING);
    }

    @Test
    public void agentFileUnknownUserAndMissingFile() throws Exception {
        // agent.xml names agent1, so the codes come from that agent's chain and the enroller code
        // is null.
        EnrollmentReport report = reports.save(reports.generate(read("agent.xml"), geo, "Futronic", "TKT-2"));
        assertThat(report).extracting("agentManagerInstitutionCode", "agentManagerCode", "agentCode", "enrollerCode")
                .containsExactly("INS1", "AM1", "AG1", null);
        assertThat(report.getCaptureDate()).hasSameTimeAs(Date.from(Instant.parse("2026-03-11T14:00:00Z")));
        CustomerEnrollment customer = customerEnrollments.findOne(report.getCustomerEnrollment().getId());
        assertThat(customer.getUsername()).isEqualTo("agent1");
        assertThat(customer.getFingerImages()).extracting("fingerPosition").containsExactly("RI");
        // agent.xml carries an amputee image, unlike enroller.xml.
        assertThat(customer.getAmputatedImage()).extracting("AmputeeImageType", "AmputeeImageData").containsExactly("PNG", "AMP");
        assertThat(customer.getBankInformation().getStateOfCapture()).isEqualTo("Oyo State");
        assertThat(customer.getUploadedDocuments()).extracting("applicationFormName", "identificationDocName")
                .containsExactly("form2.pdf", null);

        // The username "nobody" matches no user, so generate returns null.
        NcbCustomerEnrolment unknown = read("enroller.xml");
        unknown.setUsername("nobody");
        assertThat(reports.generate(unknown, geo, "SecuGen", "TKT-3")).isNull();
        // A null enrolment and a null file name each make generate return null as well.
        assertThat(reports.generate(null, geo, "SecuGen", "TKT-4")).isNull();
        assertThat(reports.generate(read("enroller.xml"), geo, "SecuGen", null)).isNull();
        // Neither the unknown username nor the missing file stored a customer enrollment.
        assertThat(customerEnrollments.count()).isEqualTo(1);
    }
}
