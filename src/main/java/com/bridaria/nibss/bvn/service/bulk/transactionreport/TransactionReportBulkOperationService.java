/*
 * Turns the first sheet of an uploaded workbook into transaction reports for one agent manager
 * institution and saves them in bulk. generateAndSaveObjects reads rows through
 * fetchFromExcelSheet, then passes the built list to saveBulk, which casts each item and hands the
 * list to TransactionReportService. While reading, each processed data row gets a status message
 * written into its column 4 in the same workbook. Agents are looked up in a map built once per
 * call instead of being queried per row.
 */
package com.bridaria.nibss.bvn.service.bulk.transactionreport;

import com.bridaria.nibss.bvn.embeddables.GPS;
import com.bridaria.nibss.bvn.embeddables.TransactionAmountPerChannel;
import com.bridaria.nibss.bvn.enums.ServicesProvided;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.TransactionReport;
import com.bridaria.nibss.bvn.service.AgentService;
import com.bridaria.nibss.bvn.service.TransactionReportService;
import com.bridaria.nibss.bvn.util.ExcelOperations;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TransactionReportBulkOperationService extends ExcelOperations {

    /**
     * Set by setter injection; only saveBulk uses it.
     */
    private TransactionReportService transactionReportService;
    private AgentService agentService;

    private static final Logger logger = LoggerFactory.getLogger(TransactionReportBulkOperationService.class);

    /**
     * The same AgentService is also passed up to ExcelOperations.
     */
    @Autowired
    public TransactionReportBulkOperationService(AgentService agentService) {
        super(agentService);
        this.agentService = agentService;
    }

    @Autowired
    public void setTransactionReportService(TransactionReportService transactionReportService) {
        this.transactionReportService = transactionReportService;
    }

    @Override
    public <T> List<T> fetchFromExcelSheet(Workbook workbook, int totalRowCount, Object object) throws Exception {

        Sheet sheet1 = workbook.getSheetAt(0);
        // The extra argument must be an AgentManagerInstitution, or this cast throws
        // ClassCastException.
        AgentManagerInstitution agentManagerInstitution = (AgentManagerInstitution) object;

        List<TransactionReport> generatedTransactionReport = new ArrayList<>();

        // 1 => Transaction Date
        // 2 => Transaction Amount
        // 3 => Agent Code
        // 4 => Result message
        List<Agent> agents = agentService.getAllByAgentManagerInstitutionCode(agentManagerInstitution.getCode());
        Map<String, Agent> agentMap = new HashMap<>();
        // If two agents share a code, the one put last wins.
        agents.forEach(agent -> agentMap.put(agent.getCode(), agent));

        for (Row row : sheet1) {

            // The header row is skipped by identity with row 0. Rows whose column 1 is missing or
            // blank are skipped with no status message.
            if ((sheet1.getRow(0) == row) || (row.getCell(1, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL) == null)) {
                continue;
            }

            totalRowCount = totalRowCount + 1;

            TransactionReport report = new TransactionReport();

            // Column that receives the per-row status text, after the three data columns.
            int errorCellValue = 4;

            // Validate Date of transaction date
            Cell cellTransactionDate = row.getCell(1, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL);
            if (cellTransactionDate == null) {
                row.createCell(errorCellValue).setCellValue("transaction date is required");
                continue;
            }

            Date transactionDate = null;
            try {
                // A text cell makes POI throw here, and the row gets the invalid-date message.
                transactionDate = cellTransactionDate.getDateCellValue();
            } catch (Exception e) {
                row.createCell(errorCellValue).setCellValue("Invalid Date of transaction date");
                continue;
            }
            report.setTransactionDate(transactionDate);


            // Validate Transaction Amount
            // A blank cell is returned when the cell is missing
            double amount = row.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getNumericCellValue();
            try {
                // BigDecimal.valueOf goes through Double.toString, so 1500.5 stays 1500.5. A NaN
                // or infinite value throws NumberFormatException and is stored as zero instead.
                report.getTransactionAmountPerChannels().add(new TransactionAmountPerChannel(ServicesProvided.BVN_ENROLMENT, BigDecimal.valueOf(amount)));
            } catch (Exception e) {
                report.getTransactionAmountPerChannels().add(new TransactionAmountPerChannel(ServicesProvided.BVN_ENROLMENT, BigDecimal.ZERO));
            }


            // Validate Agent Code
            String agentCode = new DataFormatter().formatCellValue(row.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK));
            Agent agent = agentMap.get(agentCode);
            if (agent == null) {
                row.createCell(errorCellValue).setCellValue("Unknown agent code provided, agent code is required");
                continue;
            }

            report.setAgent(agent);
            report.setAgentCode(agentCode);
            report.setAgentManagerInstitution(agentManagerInstitution);
            report.setCode(agentManagerInstitution.getCode());
            // The sheet has no location column, so every report gets coordinates 0.0, 0.0.
            report.setAgentLocation(new GPS(0.0, 0.0));

            // Only rows that reach this point are returned. Rejected rows keep their message in
            // the sheet but are left out of the list.
            row.createCell(errorCellValue).setCellValue("Created Successfully");
            generatedTransactionReport.add(report);
        }

        return (List<T>) generatedTransactionReport;

    }

    @Override
    public <T> List<T> saveBulk(List<T> list) throws Exception {
        List<TransactionReport> transactionReports = new ArrayList<>();
        // Every element is cast before anything is saved, so one wrong type aborts the whole
        // batch.
        for (Object report : list) {
            transactionReports.add(TransactionReport.class.cast(report));
        }
        return (List<T>) transactionReportService.saveBulk(transactionReports);
    }

    @Override
    public <T> List<T> generateAndSaveObjects(Workbook workbook, int totalRowCount, Object object) throws Exception {
        List<TransactionReport> transactionReports = fetchFromExcelSheet(workbook, totalRowCount, object);
        // The result is whatever the service returns from saving, not the list read from the
        // sheet.
        transactionReports = saveBulk(transactionReports);

        return (List<T>) transactionReports;
    }
}
