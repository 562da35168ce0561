/*
 * Tests the bulk upload of transaction reports from a spreadsheet. The sheet helper takes the
 * service's own template, fills data rows and rereads the workbook before generateAndSaveObjects
 * parses it for one institution. Saved rows become a TransactionReport plus an amount-per-channel
 * row, checked through JDBC, and each row's outcome message is read back from the sheet with
 * TestData.results. setUp gives the first institution two agents and a second institution one
 * agent, so the tests can show that codes from another institution are rejected.
 */
package com.bridaria.nibss.bvn.service.bulk;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.State;
import com.bridaria.nibss.bvn.model.TransactionReport;
import com.bridaria.nibss.bvn.service.bulk.transactionreport.TransactionReportBulkOperationService;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class TransactionReportBulkOperationServiceTest extends DatabaseTest {

    /**
     * The calendar month argument is zero-based; hours and minutes are set so the stored timestamp
     * must keep the time as well as the day.
     */
    private static final Date MARCH_1 = new GregorianCalendar(2019, 2, 1, 10, 30).getTime();
    private static final Date MARCH_2 = new GregorianCalendar(2019, 2, 2, 16, 5).getTime();

    @Autowired
    private TransactionReportBulkOperationService service;

    @Autowired
    private TestData data;

    private AgentManagerInstitution firstBank;
    private Agent first;
    private Agent second;

    @Before
    public void setUp() {
        State lagos = data.state("Lagos");
        Lga ikeja = data.lga("Ikeja", lagos);
        // The institution whose agents the uploads are checked against.
        firstBank = data.institution("FBN", "First Bank", lagos);
        AgentManager manager = data.agentManager("AGM000001", firstBank,
                data.user("manager", "manager@bank.test", UserType.AGENT_MANAGER, ikeja));
        first = data.agent("AGT000001", manager, data.user("ada", "ada@agents.test", UserType.AGENT, ikeja));
        second = data.agent("AGT000002", manager, data.user("bola", "bola@agents.test", UserType.AGENT, ikeja));
        // An agent under a different institution, used to show that its code is refused for
        // firstBank.
        AgentManager other = data.agentManager("AGM000002", data.institution("GTB", "Guaranty Trust", lagos),
                data.user("other", "other@bank.test", UserType.AGENT_MANAGER, ikeja));
        data.agent("AGT000009", other, data.user("chi", "chi@agents.test", UserType.AGENT, ikeja));
    }

    @Test
    public void uploadSavesTheRowsOfKnownAgentsWithTheirAmountPerChannel() throws Exception {
        Workbook sheet = sheet(new Object[]{MARCH_1, 1500.5, "AGT000001"}, new Object[]{MARCH_2, 200.0, "AGT000002"});

        // The returned list holds only the reports that were saved, in sheet order.
        List<TransactionReport> saved = service.generateAndSaveObjects(sheet, 0, firstBank);

        assertThat(saved).extracting(TransactionReport::getAgentCode).containsExactly("AGT000001", "AGT000002");
        // Column 4 of each filled row holds the outcome message for that row.
        assertThat(TestData.results(sheet, 4)).containsExactly("Created Successfully", "Created Successfully");
        // The join checks both tables at once, one channel row per report.
        List<Map<String, Object>> rows = jdbc.queryForList("select r.TransactionDate, r.AgentCode, r.AgentId, "
                + "r.Code, r.AgentManagerInstitutionId, r.Latitude, r.Longitude, c.ServicesProvided, c.Amount "
                + "from bvnagt.TransactionReport r join bvnagt.TransactionAmountPerChannel c "
                + "on c.TransactionReportId = r.Id order by r.AgentCode");
        assertThat(rows).hasSize(2);
        // Code is the institution code, coordinates default to 0.0, and the channel is
        // BVN_ENROLMENT.
        assertThat(rows.get(0)).containsEntry("TransactionDate", new Timestamp(MARCH_1.getTime())).containsEntry("AgentCode", "AGT000001")
                .containsEntry("AgentId", first.getId()).containsEntry("Code", "FBN")
                .containsEntry("AgentManagerInstitutionId", firstBank.getId()).containsEntry("Latitude", 0.0)
                .containsEntry("Longitude", 0.0).containsEntry("ServicesProvided", "BVN_ENROLMENT");
        // isEqualByComparingTo ignores scale, so the stored decimal 1500.50 matches the sheet's
        // 1500.5.
        assertThat((BigDecimal) rows.get(0).get("Amount")).isEqualByComparingTo("1500.50");
        assertThat(rows.get(1)).containsEntry("TransactionDate", new Timestamp(MARCH_2.getTime())).containsEntry("AgentId", second.getId());
        assertThat((BigDecimal) rows.get(1).get("Amount")).isEqualByComparingTo("200.00");

        // an all-digit agent code, which the sheet keeps as a number, still finds its agent
        data.agent("20190301", first.getAgentManager(), data.user("dayo", "dayo@agents.test", UserType.AGENT, null));
        // The numeric cell 20190301.0 must be read as the code "20190301", without a decimal part,
        // to match the agent.
        List<TransactionReport> numbered = service.generateAndSaveObjects(sheet(new Object[]{MARCH_1, 75.0, 20190301.0}), 0, firstBank);
        assertThat(numbered).extracting(TransactionReport::getAgentCode).containsExactly("20190301");
    }

    @Test
    public void rowsOfUnknownAgentsOrWithoutAValidDateAreReportedAndNotSaved() throws Exception {
        Workbook sheet = sheet(
                new Object[]{MARCH_1, 300.0, "AGT000009"}, // an agent of another institution
                new Object[]{MARCH_1, 400.0, "NOPE"},
                new Object[]{MARCH_1, 450.0, null},
                new Object[]{"yesterday", 500.0, "AGT000001"},
                new Object[]{null, 600.0, "AGT000001"}, // no date: skipped without a message
                new Object[]{MARCH_2, null, "AGT000002"}); // no amount: saved as zero

        // The outcomes below cover every way a row can be rejected or saved.
        List<TransactionReport> saved = service.generateAndSaveObjects(sheet, 0, firstBank);

        String unknown = "Unknown agent code provided, agent code is required";
        // Messages follow row order; the dateless row gets no message at all, hence the null.
        assertThat(TestData.results(sheet, 4)).containsExactly(unknown, unknown, unknown, "Invalid Date of transaction date",
                null, "Created Successfully");
        assertThat(saved).extracting(TransactionReport::getAgentCode).containsExactly("AGT000002");
        // The single stored report is the one with no amount, and its channel amount is zero.
        assertThat(jdbc.queryForObject("select c.Amount from bvnagt.TransactionReport r join "
                + "bvnagt.TransactionAmountPerChannel c on c.TransactionReportId = r.Id", BigDecimal.class))
                .isEqualByComparingTo("0");

        // an amount that is not a number stops the whole sheet before anything is saved
        Workbook textAmount = sheet(new Object[]{MARCH_1, 100.0, "AGT000001"}, new Object[]{MARCH_1, "ten", "AGT000001"});
        // The failure ends the call before any row is saved, so the count stays at the one report
        // from above.
        assertThatThrownBy(() -> service.generateAndSaveObjects(textAmount, 0, firstBank))
                .isInstanceOf(IllegalStateException.class);
        assertThat(jdbc.queryForObject("select count(*) from bvnagt.TransactionReport", Integer.class)).isEqualTo(1);
    }

    /** The template filled from its second row: date, amount, agent code (a null leaves the cell out). */
    private Workbook sheet(Object[]... rows) throws Exception {
        // Starting from the service's own template keeps the header row and the column layout the
        // parser expects.
        Workbook workbook = service.generateTemplate();
        Sheet sheet = workbook.getSheetAt(0);
        for (int r = 0; r < rows.length; r++) {
            // r + 1 leaves row 0 for the template's header.
            Row row = sheet.createRow(r + 1);
            for (int c = 0; c < 3; c++) {
                Object value = rows[r][c];
                if (value instanceof Date) {
                    // c + 1 puts the date, amount and code in columns 1 to 3, leaving column 0
                    // empty and column 4 free for results.
                    row.createCell(c + 1).setCellValue((Date) value);
                } else if (value instanceof Double) {
                    row.createCell(c + 1).setCellValue((Double) value);
                } else if (value != null) {
                    row.createCell(c + 1).setCellValue((String) value);
                }
            }
        }
        // Rereading makes the cells behave as they would in an uploaded file rather than a
        // workbook still held in memory.
        return TestData.reread(workbook);
    }
}
