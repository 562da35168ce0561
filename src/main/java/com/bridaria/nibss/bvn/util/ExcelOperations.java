package com.bridaria.nibss.bvn.util;

import com.bridaria.nibss.bvn.service.AgentService;

import java.util.List;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.DataValidation;
import org.apache.poi.ss.usermodel.DataValidationConstraint;
import org.apache.poi.ss.usermodel.DataValidationHelper;
import org.apache.poi.ss.usermodel.Name;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddressList;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Base of the bulk uploads read from a workbook whose first sheet holds a title row and one record
 * per row from column 1. Subclasses parse and save the records; the template hooks describe the
 * sheet and by default give the transaction sheet (1 transaction date, 2 amount, 3 agent code).
 */
public abstract class ExcelOperations {

    public static final String TEMPLATE_SHEET_NAME = "Sheet1";

    /**
     * Excel reads mm by context: as the month after dd/ and as minutes after hh:.
     */
    private static final String DATE_FORMAT = "dd/mm/yyyy hh:mm";

    private final AgentService agentService;

    public ExcelOperations(AgentService agentService) {
        this.agentService = agentService;
    }

    /**
     * Reads the records of the first sheet, writing each row's result message into the row.
     */
    public abstract <T> List<T> fetchFromExcelSheet(Workbook workbook, int totalRowCount, Object object) throws Exception;

    public abstract <T> List<T> saveBulk(List<T> list) throws Exception;

    public abstract <T> List<T> generateAndSaveObjects(Workbook workbook, int totalRowCount, Object object) throws Exception;

    public void setTitle(Row row) {
        // Column 0 is left empty; records start in column 1.
        row.createCell(1).setCellValue("TRANSACTION DATE");
        row.createCell(2).setCellValue("TRANSACTION AMOUNT");
        row.createCell(3).setCellValue("AGENT CODE");
    }

    public void createAllCustomCell(Workbook workbook) {
        CellStyle dateStyle = workbook.createCellStyle();
        dateStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat(DATE_FORMAT));
        // Column 1 of the first sheet shows dates in DATE_FORMAT; agent codes in column 3 stay
        // text.
        workbook.getSheetAt(0).setDefaultColumnStyle(1, dateStyle);
        setCellAsString(workbook, 3);
    }

    public void writeDropDown(Workbook workbook, Sheet sheet) throws Exception {
        // Codes are fetched each time a template is built, so the list holds the codes of that
        // moment.
        dropDownList(workbook, sheet, agentService.getAllCodes(), 3, "agentCodes");
    }

    /**
     * The template workbook: the title row on the first sheet, the column formats and the drop-down
     * lists.
     */
    public XSSFWorkbook generateTemplate() throws Exception {
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet(TEMPLATE_SHEET_NAME);
        // Order matters. The first sheet must exist before createAllCustomCell styles
        // getSheetAt(0), and the value sheets that writeDropDown adds come after it, so sheet 0
        // stays the data sheet.
        setTitle(sheet.createRow(0));
        createAllCustomCell(workbook);
        writeDropDown(workbook, sheet);
        return workbook;
    }

    /**
     * Restricts the column below the title row to the given values. The values go to a hidden
     * sheet called name and a workbook name of the same name refers to them, since a list written
     * into the validation itself may not exceed 255 characters. name must be a valid sheet and
     * workbook name that is unique in the workbook.
     */
    public void dropDownList(Workbook workbook, Sheet sheet, List<String> values, int column, String name) {
        Sheet valueSheet = workbook.createSheet(name);
        for (int i = 0; i < values.size(); i++) {
            valueSheet.createRow(i).createCell(0).setCellValue(values.get(i));
        }
        // Hidden, not removed: the named range below refers to it.
        workbook.setSheetHidden(workbook.getSheetIndex(valueSheet), true);

        Name range = workbook.createName();
        range.setNameName(name);
        // an empty list still needs a range: a single blank cell
        range.setRefersToFormula("'" + name + "'!$A$1:$A$" + Math.max(1, values.size()));

        DataValidationHelper helper = sheet.getDataValidationHelper();
        DataValidationConstraint constraint = helper.createFormulaListConstraint(name);
        // Starts at row 1, so the title row stays free text, and runs to the last row this file
        // format allows.
        CellRangeAddressList cells = new CellRangeAddressList(1,
                workbook.getSpreadsheetVersion().getLastRowIndex(), column, column);
        DataValidation validation = helper.createValidation(constraint, cells);
        // for XSSF, true shows the in-cell arrow (written as showDropDown="false")
        validation.setSuppressDropDownArrow(true);
        // Any other typed value is rejected with the message below.
        validation.setShowErrorBox(true);
        validation.createErrorBox("Invalid value", "Pick a value from the list");
        sheet.addValidationData(validation);
    }

    /**
     * Gives a column of the first sheet the text format, so numbers typed into it (BVN, phone
     * number, codes) stay text and read back with getStringCellValue.
     */
    public void setCellAsString(Workbook workbook, int column) {
        CellStyle textStyle = workbook.createCellStyle();
        // "@" is the built-in text format.
        textStyle.setDataFormat(workbook.getCreationHelper().createDataFormat().getFormat("@"));
        workbook.getSheetAt(0).setDefaultColumnStyle(column, textStyle);
    }
}
