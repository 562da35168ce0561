/*
 * Checks three services against the database: BankService lookups, ApiAuditService writes read
 * back with plain SQL through the inherited jdbc, and AgentTransactionReportService saving and
 * reading daily reports per agent and per agent manager. Failing saves are expected to return null
 * or just log rather than throw. One test runs them inside an outer TransactionTemplate to show
 * that the caller's own work still commits. The report and summary helpers set the cash-in value
 * to 100 times the count, so a count of 3 gives 300.
 */
package com.bridaria.nibss.bvn.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentTransactionReport;
import com.bridaria.nibss.bvn.model.AgentTransactionSummaryReport;
import com.bridaria.nibss.bvn.model.Bank;
import com.bridaria.nibss.bvn.model.Lga;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/** BankService, ApiAuditService and AgentTransactionReportService. */
public class SupportServicesTest extends DatabaseTest {

    @Autowired
    private TestData data;
    @Autowired
    private BankService bankService;
    @Autowired
    private ApiAuditService apiAuditService;
    @Autowired
    private AgentTransactionReportService reportService;
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * GregorianCalendar months start at 0, so this is the given day of January in a fixed year at
     * local midnight; tests use it to build report dates that compare as equal.
     */
    private static Date day(int day) {
        return new GregorianCalendar(2024, 0, day).getTime();
    }

    /**
     * Builds a manager with an institution in the LGA's state and its own AGENT_MANAGER user; its
     * code and username are fixed, so it is called at most once per test.
     */
    private AgentManager agentManager(Lga lga) {
        return data.agentManager("AM1", data.institution("INS1", "Institution one", lga.getState()),
                data.user("am1", "am1@test.ng", UserType.AGENT_MANAGER, lga));
    }

    @Test
    public void banksAreListedAndFound() {
        Bank first = data.save(new Bank(null, "044"));
        data.save(new Bank(null, "058"));

        assertThat(bankService.getAll()).extracting(Bank::getCode).containsOnly("044", "058");
        assertThat(bankService.get(first.getId()).getCode()).isEqualTo("044");
        // An unknown id gives null rather than an exception.
        assertThat(bankService.get(-1L)).isNull();
    }

    @Test
    public void auditsAreSavedAndAFailedOneIsOnlyLogged() {
        AgentManager agentManager = agentManager(data.lga("Ikeja", data.state("Lagos")));

        apiAuditService.save(agentManager, "{\"code\":\"AG1\"}", "before", "after");
        apiAuditService.save(agentManager, "{\"code\":\"AG2\"}", null, "after");
        apiAuditService.save(null, "{\"code\":\"AG3\"}", null, null); // no agent manager: fails, not thrown

        // Plain SQL on bvnagt.ApiAudit shows that only the two audits with a manager were stored;
        // ordering by request text fixes AG1 before AG2.
        assertThat(jdbc.queryForList("select apiRequest from bvnagt.ApiAudit where AgentManagerId = ? "
                + "order by apiRequest", String.class, agentManager.getId()))
                .containsExactly("{\"code\":\"AG1\"}", "{\"code\":\"AG2\"}");
        // The before and after values are stored as given.
        Map<String, Object> first = jdbc.queryForMap("select dataBefore, dataAfter from bvnagt.ApiAudit "
                + "where apiRequest like '%AG1%'");
        assertThat(first.get("dataBefore")).isEqualTo("before");
        assertThat(first.get("dataAfter")).isEqualTo("after");
    }

    @Test
    public void failedSavesInsideACallersTransactionLeaveItsWorkToCommit() {
        Lga lga = data.lga("Ikeja", data.state("Lagos"));
        Agent agent = data.agent("AG1", agentManager(lga), data.user("ag1", "ag1@test.ng", UserType.AGENT, lga));
        // Saved outside the transaction so the report for the same agent and date inside it
        // clashes.
        reportService.save(report(agent, day(1), 3L));

        // The bank is saved first, then three saves that fail; each failure returns null or is
        // only logged.
        new TransactionTemplate(transactionManager).execute(status -> {
            data.save(new Bank(null, "044"));
            apiAuditService.save(null, "{\"code\":\"AG3\"}", null, null);
            assertThat(reportService.save(report(agent, day(1), 9L))).isNull();
            assertThat(reportService.saveSummary(summary(null, day(1), 1L))).isNull();
            return null;
        });
        // The bank is found afterwards, so none of the failures rolled back the surrounding
        // transaction.
        assertThat(bankService.getAll()).extracting(Bank::getCode).containsExactly("044");
    }

    @Test
    public void transactionReportsAreSavedAndFoundByDate() {
        Lga lga = data.lga("Ikeja", data.state("Lagos"));
        AgentManager agentManager = agentManager(lga);
        Agent first = data.agent("AG1", agentManager, data.user("ag1", "ag1@test.ng", UserType.AGENT, lga));
        Agent second = data.agent("AG2", agentManager, data.user("ag2", "ag2@test.ng", UserType.AGENT, lga));

        assertThat(reportService.save(report(first, day(1), 3L)).getId()).isNotNull();
        assertThat(reportService.save(report(second, day(1), 5L)).getId()).isNotNull();
        assertThat(reportService.save(report(first, day(2), 7L)).getId()).isNotNull();
        // a second report for the same agent and date breaks the unique key: null, not an exception
        assertThat(reportService.save(report(first, day(1), 9L))).isNull();

        AgentTransactionReport found = reportService.getReportByDate(day(1), first);
        assertThat(found.getCashInCount()).isEqualTo(3L);
        assertThat(found.getCashInValue()).isEqualByComparingTo("300");
        // The second agent has a report for day 1 only, so day 2 finds nothing.
        assertThat(reportService.getReportByDate(day(2), second)).isNull();

        reportService.saveSummary(summary(agentManager, day(1), 8L));
        reportService.saveSummary(summary(agentManager, day(2), 7L));
        // The day-2 summary is picked over day 1, and its value is 7 × 100.
        AgentTransactionSummaryReport summary = reportService.getSummaryReportByDate(day(2), agentManager);
        assertThat(summary.getCashInCount()).isEqualTo(7L);
        assertThat(summary.getCashInValue()).isEqualByComparingTo("700");
        assertThat(reportService.getSummaryReportByDate(day(3), agentManager)).isNull();
    }

    /**
     * Fills in the date, count and value of 100 per cash-in, and takes the manager and institution
     * from the agent.
     */
    private static AgentTransactionReport report(Agent agent, Date date, long cashIns) {
        AgentTransactionReport report = new AgentTransactionReport();
        report.setTransactionDate(date);
        report.setCashInCount(cashIns);
        report.setCashInValue(BigDecimal.valueOf(cashIns * 100));
        report.setAgent(agent);
        report.setAgentManager(agent.getAgentManager());
        report.setAgentManagerInstitution(agent.getAgentManager().getAgentManagerInstitution());
        return report;
    }

    private static AgentTransactionSummaryReport summary(AgentManager agentManager, Date date, long cashIns) {
        AgentTransactionSummaryReport summary = new AgentTransactionSummaryReport();
        summary.setTransactionDate(date);
        summary.setCashInCount(cashIns);
        summary.setCashInValue(BigDecimal.valueOf(cashIns * 100));
        summary.setAgentManager(agentManager);
        return summary;
    }
}
