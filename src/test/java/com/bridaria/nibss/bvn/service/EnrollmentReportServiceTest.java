/*
 * Tests of EnrollmentReportService's counts, grouped reports, status filters, success-BVN reports,
 * state statistics, sync-activity reports and listings. They run over the six reports that setup
 * stores directly through TestData. The day helper builds March 2026 times in the system zone. The
 * report helper fills each report and a customer whose BankInformation carries the state and LGA,
 * and it derives status and fee from the response code. Several tests compare how the report
 * families treat the end date: some cover the whole end day, others stop at the time given.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.dto.AgentBvnEnrollmentReport;
import com.bridaria.nibss.bvn.dto.EnrollmentStatistic;
import com.bridaria.nibss.bvn.dto.UserDetail;
import com.bridaria.nibss.bvn.embeddables.enrollment.BankInformation;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.EnrollmentReport;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.State;
import com.bridaria.nibss.bvn.model.User;
import com.bridaria.nibss.bvn.model.enrollment.CustomerEnrollment;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

import static com.bridaria.nibss.bvn.enums.ValidationStatus.FAILED;
import static com.bridaria.nibss.bvn.enums.ValidationStatus.ONGOING;
import static com.bridaria.nibss.bvn.enums.ValidationStatus.SUCCESS;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * The report calls over six enrollment reports (AMOUNT = 50). Institution INS1 (manager AM1)
 * has agents AG1 (enroller EN1), AG2 and AG5 (no reports); INS2 (manager AM2) has AG3 and AG4.
 *
 * <pre>
 * file inst agent enroller code  state/lga                 captured     synced
 * F1   INS1 AG1   EN1      00    Lagos State/Ikeja         10th 09:00   10th 10:00
 * F2   INS1 AG1   EN1      05    Lagos State/Ikeja         10th 09:00   11th 08:00
 * F3   INS1 AG1   -        null  Oyo State/Ibadan North    12th 11:00   12th 12:00
 * F4   INS1 AG2   -        00    Lagos State/Agege         10th 09:00   11th 11:00
 * F5   INS2 AG3   -        00    Lagos State/Ikeja         10th 12:00   10th 13:00
 * F6   INS2 AG4   -        96    Oyo State/Ibadan North    13th 09:00   20th 09:00
 * </pre>
 */
public class EnrollmentReportServiceTest extends DatabaseTest {

    @Autowired
    private TestData data;
    @Autowired
    private EnrollmentReportService service;

    /**
     * Twenty rows per page is more than the six reports, so every listing fits on one page.
     */
    private final Pageable page = new PageRequest(0, 20);
    /**
     * manager1 is the user behind AM1 and scopes the agent-manager statistics. agent1 is the user
     * behind AG1 and is used as a manager-typed user who manages nothing.
     */
    private User manager1;
    private User agent1;

    /**
     * Builds a time in March 2026 on a whole hour, in the system zone, so the stored values and
     * the bounds below use the same clock.
     */
    private static Date day(int day, int hour) {
        return Date.from(LocalDateTime.of(2026, 3, day, hour, 0).atZone(ZoneId.systemDefault()).toInstant());
    }

    @Before
    public void reports() {
        State lagos = data.state("Lagos");
        Lga ikeja = data.lga("Ikeja", lagos);
        manager1 = data.user("am1", "am1@bvn.test", UserType.AGENT_MANAGER, ikeja);
        AgentManager am1 = data.agentManager("AM1", data.institution("INS1", "One", lagos), manager1);
        AgentManager am2 = data.agentManager("AM2", data.institution("INS2", "Two", lagos),
                data.user("am2", "am2@bvn.test", UserType.AGENT_MANAGER, ikeja));
        // AG5 is created among the INS1 agents but gets no report, so it shows up only in the "did
        // not sync" results.
        for (String code : new String[]{"AG1", "AG2", "AG5", "AG3", "AG4"}) {
            User user = data.user(code.toLowerCase(), code.toLowerCase() + "@bvn.test", UserType.AGENT, ikeja);
            // Codes that sort before "AG3" (AG1, AG2) and AG5 go to am1; AG3 and AG4 go to am2.
            // For example "AG4".compareTo("AG3") is positive, so AG4 goes to am2.
            data.agent(code, code.compareTo("AG3") < 0 || code.equals("AG5") ? am1 : am2, user);
            if (code.equals("AG1")) agent1 = user;
        }
        report("F1", "INS1", "AG1", "EN1", "00", "Lagos State", "Ikeja", day(10, 9), day(10, 10), "B1", "22200000001");
        report("F2", "INS1", "AG1", "EN1", "05", "Lagos State", "Ikeja", day(10, 9), day(11, 8), "B2", null);
        report("F3", "INS1", "AG1", null, null, "Oyo State", "Ibadan North", day(12, 11), day(12, 12), null, null);
        report("F4", "INS1", "AG2", null, "00", "Lagos State", "Agege", day(10, 9), day(11, 11), "B4", "22200000004");
        report("F5", "INS2", "AG3", null, "00", "Lagos State", "Ikeja", day(10, 12), day(10, 13), "B5", "22200000005");
        report("F6", "INS2", "AG4", null, "96", "Oyo State", "Ibadan North", day(13, 9), day(20, 9), "B6", null);
    }

    /**
     * Stores a customer and the report that points to it. The state and LGA go into
     * BankInformation with bank code "044", and the statistics group by those fields.
     */
    private void report(String file, String institution, String agent, String enroller, String code, String state,
                        String lga, Date captured, Date synced, String ticket, String bvn) {
        CustomerEnrollment customer = new CustomerEnrollment();
        customer.setBankInformation(new BankInformation(null, "044", null, null, state, lga, null, null));
        EnrollmentReport report = new EnrollmentReport();
        report.setCustomerEnrollment(data.save(customer));
        report.setFileName(file);
        report.setAgentManagerInstitutionCode(institution);
        // The manager code follows the institution: INS1 maps to AM1, anything else to AM2.
        report.setAgentManagerCode(institution.equals("INS1") ? "AM1" : "AM2");
        report.setAgentCode(agent);
        report.setEnrollerCode(enroller);
        report.setResponseCode(code);
        // Null maps to ONGOING, "00" to SUCCESS and any other code to FAILED. The fee is 50 for
        // success, 0 for failure and null while ongoing. This matches what updateEnrollmentReport
        // stores in EnrollmentFileTest.
        report.setValidationStatus(code == null ? ONGOING : code.equals("00") ? SUCCESS : FAILED);
        report.setAmount(code == null ? null : code.equals("00") ? new BigDecimal(50) : BigDecimal.ZERO);
        report.setCaptureDate(captured);
        report.setSyncDate(synced);
        report.setBmsTicketId(ticket);
        report.setBvn(bvn);
        data.save(report);
    }

    /**
     * Grouped rows: INS1 at 09:00 on the 10th holds F1, F2 and F4, so 2 agents, 2 successes, 1
     * failure, 3 in total and 100 in fees. INS2 has F5 at 12:00 on the 10th and F6 on the 13th;
     * INS1 has F3 on the 12th.
     */
    @Test
    public void reportsCountAndGroupTheEnrollments() {
        // Successes are F1, F4 and F5; failures are F2 and F6; F3 is the only pending report.
        assertThat(service.countAllSuccessfulEnrollments()).isEqualTo(3);
        assertThat(service.countAllFailedEnrollments()).isEqualTo(2);
        assertThat(service.countAllPendingEnrollments()).isEqualTo(1);
        // Rows come newest sync first: the 20th, the 12th, 11:00 and 08:00 on the 11th, then 13:00
        // and 10:00 on the 10th.
        assertThat(service.getEnrollmentResponses(page).getContent()).extracting("fileName")
                .containsExactly("F6", "F3", "F4", "F2", "F5", "F1");
        // One row per institution and capture time, newest first; amount = 50 per success.
        assertThat(service.getAllSuperAgentEnrollmentReport(null, null, page).getContent())
                .extracting("institutionCode", "agentCount", "successfulCount", "failedCount", "ongoingCount", "total", "amount")
                .containsExactly(tuple("INS2", 1L, 0L, 1L, 0L, 1L, 0L), tuple("INS1", 1L, 0L, 0L, 1L, 1L, 0L),
                        tuple("INS2", 1L, 1L, 0L, 0L, 1L, 50L), tuple("INS1", 2L, 2L, 1L, 0L, 3L, 100L));
    }

    @Test
    public void statusSwitchPicksTheAgentsRows() {
        // Status "0" selects ongoing, "1" successful and "2" failed rows. F3's stored fee is null,
        // but the row reads zero.
        assertThat(service.getAllAgentsEnrollmentReportByStatus(null, null, "AG1", "0", page).getContent())
                .extracting("fileName", "amount").containsExactly(tuple("F3", BigDecimal.ZERO));
        assertThat(service.getAllAgentsEnrollmentReportByStatus(null, null, "AG1", "1", page).getContent())
                .extracting("fileName", "amount").containsExactly(tuple("F1", BigDecimal.valueOf(50)));
        assertThat(service.getAllAgentsEnrollmentReportByStatus(null, null, "AG1", "2", page).getContent())
                .extracting("fileName", "validationStatus").containsExactly(tuple("F2", FAILED));
        // Statuses "3" and "4" each return all three of AG1's rows; with "4", F3 comes first as
        // the most recent capture.
        assertThat(service.getAllAgentsEnrollmentReportByStatus(null, null, "AG1", "4", page).getContent())
                .extracting("fileName").containsOnly("F1", "F2", "F3").startsWith("F3");
        assertThat(service.getAllAgentsEnrollmentReportByStatus(null, null, "AG1", "3", page).getTotalElements()).isEqualTo(3);
        // A null status gives a null page, not an empty one.
        assertThat(service.getAllAgentsEnrollmentReportByStatus(null, null, "AG1", null, page)).isNull();
    }

    @Test
    public void endDateTakesItsWholeDayInTheStatusAndAgentReports() {
        // From the 10th to the 10th: rows captured at 09:00 on the 10th are in.
        assertThat(service.getAllAgentsEnrollmentReportByStatus(day(10, 0), day(10, 0), "AG1", "4", page).getContent())
                .extracting("fileName").containsOnly("F1", "F2");
        // An end date of 00:00 on the 10th still includes the rows captured at 09:00 that day.
        assertThat(service.getAllAgentsEnrollmentReportByStatus(day(10, 0), day(10, 0), "AG1", "1", page).getContent())
                .extracting("fileName").containsExactly("F1");
        assertThat(service.getAllAgentsEnrollmentReportByStatus(day(10, 0), day(10, 0), "AG1", "2", page).getContent())
                .extracting("fileName").containsExactly("F2");
        // A range from the 11th to the 12th includes F3, captured at 11:00 on the 12th, because
        // the whole end day counts.
        assertThat(service.getAllAgentsEnrollmentReportByStatus(day(11, 0), day(12, 0), "AG1", "0", page).getContent())
                .extracting("fileName").containsExactly("F3");
        // AG1 captured nothing on the 11th.
        assertThat(service.getAllAgentsEnrollmentReportByStatus(day(11, 0), day(11, 0), "AG1", "4", page).getContent()).isEmpty();
        // The agent report has a row per enrollment, with its status and fee.
        assertThat(service.getAgentEnrollmentReport(day(10, 0), day(10, 0), "AG1", page).getContent())
                .extracting("ticketId", "agentCode", "status", "amount").containsOnly(
                        tuple("B1", "AG1", "Successful", BigDecimal.valueOf(50)), tuple("B2", "AG1", "Failed", BigDecimal.ZERO));
        // The agent report also covers the whole end day, so the 11th alone returns nothing.
        assertThat(service.getAgentEnrollmentReport(day(11, 0), day(11, 0), "AG1", page).getContent()).isEmpty();
        // With one row per page the total is still 3. The first row is F3, which has no ticket and
        // the status "Ongoing".
        Page<AgentBvnEnrollmentReport> agentRows = service.getAgentEnrollmentReport(null, null, "AG1", new PageRequest(0, 1));
        assertThat(agentRows.getTotalElements()).isEqualTo(3);
        assertThat(agentRows.getContent()).extracting("ticketId", "status").containsExactly(tuple(null, "Ongoing"));
        // The institution reports take the end date as given: the 12th's row F3 is left out.
        assertThat(service.getAllSuperAgentEnrollmentReport(day(10, 0), day(12, 0), page).getContent())
                .extracting("institutionCode", "total").containsExactly(tuple("INS2", 1L), tuple("INS1", 3L));
        // This report stops at 00:00 on the 12th, so F3 is excluded. Each remaining ticket gets
        // its own row with per-status counts.
        assertThat(service.getAllAgentsEnrollmentReport(day(10, 0), day(12, 0), "INS1", page).getContent())
                .extracting("ticketId", "agentCode", "successfulBvnCount", "failedBvnCount", "amount")
                .containsOnly(tuple("B1", "AG1", 1L, 0L, BigDecimal.valueOf(50)), tuple("B2", "AG1", 0L, 1L, BigDecimal.ZERO),
                        tuple("B4", "AG2", 1L, 0L, BigDecimal.valueOf(50)));
        // Without dates, F3 returns as a fourth row with no ticket and one ongoing count.
        assertThat(service.getAllAgentsEnrollmentReport(null, null, "INS1", page).getContent())
                .extracting("ticketId", "ongoingBvnCount").startsWith(tuple(null, 1L)).hasSize(4);
    }

    @Test
    public void successReportFollowsTheUserType() {
        // From the 10th to 00:00 on the 12th, the successful reports are F1 (AG1, EN1), F4 (AG2)
        // and F5 (INS2).
        Date from = day(10, 0), to = day(12, 0);
        // As an agent, AG1's only success is F1.
        assertThat((List<?>) service.getSuccessBVNReport(from, to, "AG1", UserType.AGENT))
                .extracting("bvn").containsExactly("22200000001");
        // As an enroller, EN1 has F1, and its fee comes back with two decimals.
        assertThat((List<?>) service.getSuccessBVNReport(from, to, "EN1", UserType.ENROLLER))
                .extracting("bvn", "amount").containsExactly(tuple("22200000001", new BigDecimal("50.00")));
        // As an agent manager, the code is an institution code: INS1 has F1 and F4.
        assertThat((List<?>) service.getSuccessBVNReport(from, to, "INS1", UserType.AGENT_MANAGER))
                .extracting("bvn").containsOnly("22200000001", "22200000004");
        // For NIBSS the code is not used. Rows are grouped per institution: INS1 counts 2
        // successes and INS2 counts 1.
        assertThat((List<?>) service.getSuccessBVNReport(from, to, "ignored", UserType.NIBSS))
                .extracting("agentManagerCode", "accountNumber", "bankCode", "countOfBvn")
                .containsOnly(tuple("INS1", "0123456789", "044", 2L), tuple("INS2", "0123456789", "044", 1L));
    }

    @Test
    public void statisticsForNibssAndAnAgentManager() {
        UserDetail nibss = new UserDetail(null, "NIBSS");
        UserDetail manager = new UserDetail(manager1.getId(), "Agent Manager");
        // NIBSS sees all six reports: Lagos has F1, F2, F4 and F5; Oyo has F3 and F6.
        assertThat(service.getEnrollmentStaticsForCountry(nibss))
                .containsOnly(new EnrollmentStatistic("Lagos State", 4), new EnrollmentStatistic("Oyo State", 2));
        // The manager sees only INS1: Lagos has F1, F2 and F4; Oyo has F3.
        assertThat(service.getEnrollmentStaticsForCountry(manager))
                .containsOnly(new EnrollmentStatistic("Lagos State", 3), new EnrollmentStatistic("Oyo State", 1));
        // Within Lagos, NIBSS counts Ikeja as F1, F2 and F5, and Agege as F4.
        assertThat(service.getEnrollmentStaticsForState("Lagos State", nibss))
                .containsOnly(new EnrollmentStatistic("Ikeja", 3), new EnrollmentStatistic("Agege", 1));
        // Limited to INS1, Ikeja loses F5 and drops to 2.
        assertThat(service.getEnrollmentStaticsForState("Lagos State", manager))
                .containsOnly(new EnrollmentStatistic("Ikeja", 2), new EnrollmentStatistic("Agege", 1));
        // Other user types, and a manager-typed user who manages nothing, get no figures.
        assertThat(service.getEnrollmentStaticsForCountry(new UserDetail(manager1.getId(), "Agent"))).isEmpty();
        // agent1's user does not manage any agent manager, so even with a manager type string the
        // result is empty.
        assertThat(service.getEnrollmentStaticsForState("Lagos State", new UserDetail(agent1.getId(), "AGENT_MANAGER"))).isEmpty();
    }

    /**
     * Unwraps a page of any row type into its content list so the tuple assertions can read it.
     */
    private static List<?> rows(Page<?> page) {
        return page.getContent();
    }

    @Test
    public void syncActivityForNibssAndAnAgentManager() {
        // Synced from the 10th to the 12th (00:00): F1, F2 (AG1), F4 (AG2), F5 (AG3).
        Date from = day(10, 0), to = day(12, 0);
        // With sync activity "true", each agent that synced is listed with its count; AG1 synced
        // F1 and F2.
        assertThat(rows(service.syncActivityReportsForNibss(from, to, true, null, page)))
                .extracting("code", "emailAddress", "syncCount")
                .containsOnly(tuple("AG1", "ag1@bvn.test", 2L), tuple("AG2", "ag2@bvn.test", 1L), tuple("AG3", "ag3@bvn.test", 1L));
        assertThat(rows(service.syncActivityReportsForNibss(from, to, true, "AG1", page))).extracting("code", "syncCount")
                .containsExactly(tuple("AG1", 2L));
        // With "false", the agents that did not sync in the range are listed: AG4, whose F6 synced
        // on the 20th, and AG5, which has no reports.
        assertThat(rows(service.syncActivityReportsForNibss(from, to, false, null, page))).extracting("code", "syncCount")
                .containsOnly(tuple("AG4", 0L), tuple("AG5", 0L));
        assertThat(rows(service.syncActivityReportsForNibss(from, to, false, "AG4", page))).extracting("code")
                .containsExactly("AG4");
        assertThat(rows(service.syncActivityReportsForAgentManager(from, to, true, null, "INS1", page)))
                .extracting("code", "syncCount").containsOnly(tuple("AG1", 2L), tuple("AG2", 1L));
        assertThat(rows(service.syncActivityReportsForAgentManager(from, to, true, "AG2", "INS1", page)))
                .extracting("code", "syncCount").containsExactly(tuple("AG2", 1L));
        // In INS2, AG3 synced F5, so AG4 is the only agent that did not.
        assertThat(rows(service.syncActivityReportsForAgentManager(from, to, false, null, "INS2", page)))
                .extracting("code").containsExactly("AG4");
        // AG5 belongs to INS1, so filtering INS2 by AG5 finds nothing.
        assertThat(rows(service.syncActivityReportsForAgentManager(from, to, false, "AG5", "INS2", page))).isEmpty();
        // Counts: institutions (NIBSS) or agents (manager) that synced, and agents that did not.
        assertThat(service.syncActivityReportsForNibss(day(11, 0), to, true)).isEqualTo("1");
        // On the same range AG1 and AG2 synced, so AG3, AG4 and AG5 make three agents that did
        // not.
        assertThat(service.syncActivityReportsForNibss(day(11, 0), to, false)).isEqualTo("3");
        // INS1 has two agents that synced, AG1 and AG2, and one that did not, AG5. The counts come
        // back as strings.
        assertThat(service.syncActivityReportsForAgentManager(from, to, true, "INS1")).isEqualTo("2");
        assertThat(service.syncActivityReportsForAgentManager(from, to, false, "INS1")).isEqualTo("1");
    }

    @Test
    public void listingsWithAndWithoutSearchText() {
        Date from = day(10, 0), to = day(12, 0);
        // With no search text, all six rows come back from F6 down to F1, the reverse of the order
        // report stored them. Null fees read as zero.
        assertThat(rows(service.findAllStrippedDown(null, page))).extracting("fileName", "amount")
                .containsExactly(tuple("F6", BigDecimal.ZERO), tuple("F5", BigDecimal.valueOf(50)), tuple("F4", BigDecimal.valueOf(50)),
                        tuple("F3", BigDecimal.ZERO), tuple("F2", BigDecimal.ZERO), tuple("F1", BigDecimal.valueOf(50)));
        // The search text can carry its own % signs. "%SUCC%" matches three rows, as many as have
        // SUCCESS status.
        assertThat(service.findAllStrippedDown("%SUCC%", page).getTotalElements()).isEqualTo(3);
        // From the 10th to 00:00 on the 12th, F3 on the 12th and F6 on the 13th fall outside.
        assertThat(rows(service.findByDateRange(from, to, null, page))).extracting("fileName").containsExactly("F5", "F4", "F2", "F1");
        assertThat(rows(service.findByDateRange(from, to, "%FAIL%", page))).extracting("fileName").containsExactly("F2");
        assertThat(service.findByDateRange(from, to)).hasSize(4);
        assertThat(rows(service.findByAgentManagerInstitution("INS2", null, page))).extracting("fileName").containsExactly("F6", "F5");
        // Plain search text with no % signs, such as "F5" or "SUCCESS", also narrows the rows.
        assertThat(rows(service.findByAgentManagerInstitution("INS2", "F5", page))).extracting("fileName").containsExactly("F5");
        assertThat(rows(service.findByAgentManagerInstitutionAndDateRange("INS1", from, to, null, page)))
                .extracting("fileName").containsOnly("F1", "F2", "F4");
        assertThat(rows(service.findByAgentManagerInstitutionAndDateRange("INS1", from, to, "SUCCESS", page)))
                .extracting("fileName").containsOnly("F1", "F4");
        assertThat(service.findByAgentManagerInstitutionAndDateRange("INS1", from, to)).hasSize(3);
        assertThat(rows(service.findByEnroller("EN1", null, page))).extracting("fileName").containsExactly("F2", "F1");
        assertThat(rows(service.findByEnroller("EN1", "F1", page))).extracting("fileName").containsExactly("F1");
        // An end of 09:00 on the 10th still returns both rows captured at that time.
        assertThat(rows(service.findByEnrollerAndDateRange("EN1", from, day(10, 9), null, page))).extracting("fileName")
                .containsExactly("F2", "F1");
        assertThat(rows(service.findByEnrollerAndDateRange("EN1", from, to, "%FAIL%", page))).extracting("fileName").containsExactly("F2");
        assertThat(service.findByEnrollerAndDateRange("EN1", from, to)).extracting("fileName").containsOnly("F1", "F2");
        assertThat(rows(service.findByAgent("AG1", null, page))).extracting("fileName").containsExactly("F3", "F2", "F1");
        assertThat(rows(service.findByAgent("AG1", "%ONGOING%", page))).extracting("fileName").containsExactly("F3");
        assertThat(rows(service.findByAgentAndDateRange("AG1", from, to, null, page))).extracting("fileName").containsExactly("F2", "F1");
        assertThat(rows(service.findByAgentAndDateRange("AG1", from, to, "F1", page))).extracting("fileName").containsExactly("F1");
        // Moving the end to the 13th brings in F3, captured on the 12th.
        assertThat(service.findByAgentAndDateRange("AG1", from, day(13, 0))).extracting("fileName").containsExactly("F3", "F2", "F1");
    }
}
