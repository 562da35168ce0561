/*
 * Builds the Excel template for bulk agent creation and turns an uploaded copy of it into saved
 * Agent records. The template side writes header labels, formats columns 1 to 16 as text and
 * attaches dropdown lists to the title, institution, role and LGA columns. The reading side walks
 * the first sheet row by row, checks each field in column order and writes one status message into
 * column 17 of that row. Each valid row gets a generated password, stored as a salted SHA-512
 * hash, and the plaintext is mailed to the new user. generateAndSaveObjects runs the parse and
 * then hands the accepted agents to AgentService for saving.
 */
package com.bridaria.nibss.bvn.service.bulk.agent;

import com.bridaria.nibss.bvn.embeddables.ContactDetails;
import com.bridaria.nibss.bvn.embeddables.Name;
import com.bridaria.nibss.bvn.enums.MakerCheckerType;
import com.bridaria.nibss.bvn.enums.Title;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.Role;
import com.bridaria.nibss.bvn.model.User;
import com.bridaria.nibss.bvn.service.AgentManagerInstitutionService;
import com.bridaria.nibss.bvn.service.AgentMgrService;
import com.bridaria.nibss.bvn.service.AgentService;
import com.bridaria.nibss.bvn.service.FormValidation;
import com.bridaria.nibss.bvn.service.LgaService;
import com.bridaria.nibss.bvn.service.RoleService;
import com.bridaria.nibss.bvn.service.UserService;
import com.bridaria.nibss.bvn.util.ExcelOperations;
import com.bridaria.nibss.bvn.util.encryption.EncyptionUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class AgentBulkOperation extends ExcelOperations {

    @Value("${email_from}")
    private String fromEmail;

    /**
     * Salt combined with each generated password before SHA-512 hashing in fetchFromExcelSheet.
     */
    @Value("${encryption.salt}")
    private String salt;

    private AgentService agentService;

    private AgentManagerInstitutionService agentManagerInstitutionService;

    private RoleService roleService;

    private LgaService lgaService;

    private UserService userService;

    private AgentMgrService agentMgrService;

    private FormValidation formValidation;

    /**
     * The same AgentService goes to the ExcelOperations superclass and is also kept here for
     * getAllCodes and the bulk save.
     */
    @Autowired
    public AgentBulkOperation(AgentService agentService) {
        super(agentService);
        this.agentService = agentService;
    }





    /**
     * The remaining services come in through setter injection. writeDropDown and
     * fetchFromExcelSheet both read these fields, so all of them must be set before either method
     * runs.
     */
    @Autowired
    public void setAgentManagerInstitutionService(AgentManagerInstitutionService agentManagerInstitutionService) {
        this.agentManagerInstitutionService = agentManagerInstitutionService;
    }

    @Autowired
    public void setRoleService(RoleService roleService) {
        this.roleService = roleService;
    }

    @Autowired
    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    @Autowired
    public void setLgaService(LgaService lgaService) {
        this.lgaService = lgaService;
    }

    @Autowired
    public void setAgentMgrService(AgentMgrService agentMgrService) {
        this.agentMgrService = agentMgrService;
    }

    @Autowired
    public void setFormValidation(FormValidation formValidation) {
        this.formValidation = formValidation;
    }



    /**
     * Dropdown column indexes match the headers written by setTitle: 1 title, 5 institution, 12
     * role, 14 LGA. Title choices are the exact Title enum names, which are the only strings
     * Title.valueOf accepts during parsing.
     */
    @Override
    public void writeDropDown(Workbook workbook, Sheet sheet) throws Exception {
        List<String> titleList = new ArrayList<>();
        for (Title title : Title.values())
            titleList.add(title.name());
        dropDownList(workbook, sheet, titleList, 1, "titles");
        dropDownList(workbook, sheet, agentManagerInstitutionService.getAllNames(), 5, "institutions");
        dropDownList(workbook, sheet, roleService.getAllNamesByUserType(UserType.AGENT), 12, "roles");
        dropDownList(workbook, sheet, lgaService.getAllNames(), 14, "lgas");
    }



    /**
     * Column 0 is left unformatted, and columns 1 to 16 are formatted as text. Parsing reads every
     * cell with getStringCellValue, which POI rejects on numeric cells, so text formatting keeps
     * values such as BVN and phone number as strings.
     */
    @Override
    public void createAllCustomCell(Workbook workbook) {
        setCellAsString(workbook, 1);
        setCellAsString(workbook, 2);
        setCellAsString(workbook, 3);
        setCellAsString(workbook, 4);
        setCellAsString(workbook, 5);
        setCellAsString(workbook, 6);
        setCellAsString(workbook, 7);
        setCellAsString(workbook, 8);
        setCellAsString(workbook, 9);
        setCellAsString(workbook, 10);
        setCellAsString(workbook, 11);
        setCellAsString(workbook, 12);
        setCellAsString(workbook, 13);
        setCellAsString(workbook, 14);
        setCellAsString(workbook, 15);
        setCellAsString(workbook, 16);
    }

    /**
     * Headers start at column 1, so column 0 stays empty. Column 17, just after the last header,
     * is where parsing writes each row's result.
     */
    @Override
    public void setTitle(Row row) {

        row.createCell(1).setCellValue("TITLE");
        row.createCell(2).setCellValue("FIRST NAME");
        row.createCell(3).setCellValue("MIDDLE NAME");
        row.createCell(4).setCellValue("LAST NAME");
        row.createCell(5).setCellValue("INSTITUTION");
        row.createCell(6).setCellValue("CODE");
        row.createCell(7).setCellValue("BVN");
        row.createCell(8).setCellValue("PHONE NUMBER");
        row.createCell(9).setCellValue("EMAIL ADDRESS");
        row.createCell(10).setCellValue("USERNAME");
        row.createCell(11).setCellValue("STREET NUMBER");
        row.createCell(12).setCellValue("ROLE");
        row.createCell(13).setCellValue("CITY");
        row.createCell(14).setCellValue("L.G.A.");
        row.createCell(15).setCellValue("ADDITIONAL INFO 1");
        row.createCell(16).setCellValue("ADDITIONAL INFO 2");
    }

    /**
     * The user argument is cast to User, so it must be one. totalRowCount is a by-value int, so
     * counting only affects this call. Rows of the workbook are changed in place by the status
     * messages.
     */
    @Override
    public <T> List<T> fetchFromExcelSheet(Workbook workbook, int totalRowCount, Object user) throws Exception {

        Sheet sheet1 = workbook.getSheetAt(0);
        User creatorAndAuthorizer = (User) user;
        List<Agent> generatedAgents = new ArrayList<>();
        // Existing emails, usernames and codes are loaded once per call. Each accepted row appends
        // its own values, so a later row in the same sheet that repeats them is also rejected.
        List<String> allEmailAddress = userService.getAllEmailAddress();
        List<String> allUsernames = userService.getAllUsernames();
        List<String> allCodes = agentService.getAllCodes();
        // The lookup maps are keyed by display name. If two entries share a name, HashMap.put
        // keeps the one added last.
        Map<String, Role> roleMap = new HashMap<>();
        List<Role> roles = roleService.getActivated(UserType.AGENT);
        roles.forEach(role -> roleMap.put(role.getName(), role));
        Map<String, AgentManager> institutionMap = new HashMap<>();
        List<AgentManager> agentManagers = agentMgrService.getAllAgentManager();
        // Agent managers are keyed by their institution's name, which is what the institution
        // column holds.
        agentManagers.forEach(agentManager -> institutionMap.put(agentManager.getAgentManagerInstitution().getName(), agentManager));
        Map<String, Lga> lgaMap = new HashMap<>();
        List<Lga> lgas = lgaService.getAll();
        lgas.forEach(lga -> lgaMap.put(lga.getName(), lga));
        for (Row row : sheet1) {

            // Skips the header row by comparing object identity with row 0.
            if (sheet1.getRow(0) == row) continue;

            // A row with no title cell counts as blank. It is skipped silently, gets no status
            // message and is not counted.
            if (row.getCell(1, Row.MissingCellPolicy.RETURN_BLANK_AS_NULL) == null) {
                continue;
            }

            // Counts every non-blank data row, including rows that later fail validation.
            totalRowCount++;

            Agent agent = new Agent();

            int errorCellValue = 17;

            agent.setUser(new User());

            agent.getUser().setName(new Name());


            String titleString = row.getCell(1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            Title title = null;
            // valueOf is case-sensitive and throws IllegalArgumentException for any unknown name.
            // The catch leaves title null, which the next check reports.
            try {
                title = Title.valueOf(titleString);
            } catch (IllegalArgumentException iae) {
            }

            // Each check writes a single message and skips the rest of the row, so only the first
            // failing field is reported.
            if (title == null) {
                row.createCell(errorCellValue).setCellValue("Invalid title provided"); // set error message here
                continue;
            }

            agent.getUser().getName().setTitle(title);

            String firstNameString = row.getCell(2, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            if (firstNameString == null || firstNameString.isEmpty()) {
                row.createCell(errorCellValue).setCellValue("first name is required"); // set error message here;
                continue;
            }

            agent.getUser().getName().setFirstName(firstNameString);

            // Middle name is optional. A missing cell reads as an empty string and is stored
            // as-is.
            String middleNameString = row.getCell(3, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            agent.getUser().getName().setMiddleName(middleNameString);

            String lastNameString = row.getCell(4, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            if (lastNameString == null || lastNameString.isEmpty()) {
                row.createCell(errorCellValue).setCellValue("last name is required"); // set error message here;
                continue;
            }

            agent.getUser().getName().setLastName(lastNameString);

            String institutionString = row.getCell(5, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            AgentManager agentManager = institutionMap.get(institutionString);

            if (agentManager == null) {

                row.createCell(errorCellValue).setCellValue("invalid institution "); // set error message here;
                continue;
            }

            agent.setAgentManager(agentManager);

            String codeString = row.getCell(6, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            if (codeString == null || codeString.isEmpty()) {
                row.createCell(errorCellValue).setCellValue("code is required"); // set error message here;
                continue;
            }

            // Duplicate check is an exact, case-sensitive List.contains scan against stored codes
            // plus codes accepted earlier in this sheet.
            if (allCodes.contains(codeString)) {
                row.createCell(errorCellValue).setCellValue("code already used. Please use a unique code"); // set error message here;
                continue;
            }

            agent.setCode(codeString);

            String bvnString = row.getCell(7, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            // BVN is optional. When present it must be exactly 11 characters and pass validNumber.
            // For example, "1234567890" has 10 characters and is rejected. An empty BVN is stored
            // as an empty string.
            if (bvnString != null && !bvnString.isEmpty()
                    && (bvnString.length() != 11 || !formValidation.validNumber(bvnString))) {

                row.createCell(errorCellValue).setCellValue("bvn must be 11 digit"); // set error message here;
                continue;
            }

            agent.getUser().setBvn(bvnString);

            String phoneNumberString = row.getCell(8, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            // Phone number is optional. When it is blank, an empty string is still added to the
            // new phone set on the next lines.
            if (phoneNumberString != null && !phoneNumberString.isEmpty() && !formValidation.validPhoneNumber(phoneNumberString)) {

                row.createCell(errorCellValue).setCellValue("Invalid phone number"); // set error message here;
                continue;
            }

            agent.getUser().setPhoneList(new HashSet<>());

            agent.getUser().getPhoneList().add(phoneNumberString);

            String emailAddressString = row.getCell(9, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            if (emailAddressString == null || emailAddressString.isEmpty()) {
                row.createCell(errorCellValue).setCellValue("email address is required"); // set error message here;
                continue;
            }

            // Email goes through three checks in order: present, well-formed, then not already
            // used.
            if (!formValidation.validEmail(emailAddressString)) {
                row.createCell(errorCellValue).setCellValue("Invalid email address."); // set error message here;
                continue;
            }

            if (allEmailAddress.contains(emailAddressString)) {
                row.createCell(errorCellValue).setCellValue("email address already used. Please use a unique email address"); // set error message here;
                continue;
            }

            agent.getUser().setEmailAddress(emailAddressString);

            String usernameString = row.getCell(10, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();
            if (usernameString == null || usernameString.isEmpty()) {
                row.createCell(errorCellValue).setCellValue("username is required"); // set error message here;
                continue;
            }


            // Username only needs to be present and not already used. Its format is not checked
            // here.
            if (allUsernames.contains(usernameString)) {
                row.createCell(errorCellValue).setCellValue("username already used. Please use a unique username"); // set error message here;
                continue;
            }

            agent.getUser().setUsername(usernameString);

            String streetNumberString = row.getCell(11, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            agent.getUser().setContactDetails(new ContactDetails());

            agent.getUser().getContactDetails().setStreetNumber(streetNumberString);

            String roleString = row.getCell(12, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            Role role = roleMap.get(roleString);

            if (role == null) {
                row.createCell(errorCellValue).setCellValue("invalid role"); // set error message here;
                continue;
            }

            agent.getUser().setRole(role);

            String cityString = row.getCell(13, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            agent.getUser().getContactDetails().setCity(cityString);

            String lgaString = row.getCell(14, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            Lga lga = lgaMap.get(lgaString);

            if (lga == null) {
                row.createCell(errorCellValue).setCellValue("invalid lga"); // set error message here;
                continue;
            }

            agent.getUser().getContactDetails().setLga(lga);

            String additionalInfo1String = row.getCell(15, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            agent.setAdditionalInfo1(additionalInfo1String);

            String additionalInfo2String = row.getCell(16, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue();

            agent.setAdditionalInfo2(additionalInfo2String);

            agent.setAutoGeneratedCode(false);
            agent.setCreatedBy(creatorAndAuthorizer);
            agent.setUpdatedBy(creatorAndAuthorizer);
            // The success text is written once every validation has passed, ahead of password
            // generation and mailing.
            row.createCell(errorCellValue).setCellValue("Created Successfully");

            // The plaintext password lives only long enough to be hashed and mailed. Only the
            // salted SHA-512 hash is stored on the user.
            String password = userService.generatePassword();

            agent.getUser().setPassword(EncyptionUtil.doSHA512Encryption(password, salt));
            agent.getUser().setPasswordUpdatedAt(new Date());
            agent.getUser().setUserType(UserType.AGENT);
            agent.setMakerCheckerType(MakerCheckerType.OPERATOR);


            generatedAgents.add(agent);

            // Mail is sent here, during parsing, so it goes out before saveBulk writes anything to
            // the database.
            userService.sendMail(agent.getUser(), agent.getCode(), password, false);

            // Appending now means later rows in the same upload see these values as taken.
            allUsernames.add(agent.getUser().getUsername());
            allEmailAddress.add(agent.getUser().getEmailAddress());
            allCodes.add(agent.getCode());


            //Remove the check if you need to put no limit
            if (totalRowCount > 500) {
                // The break is reached only after a row is accepted, since failed rows continue
                // earlier. Starting from 0 with all rows valid, the loop stops right after adding
                // the 501st counted row. Failed rows beyond 500 keep the loop going until a valid
                // row or the end of the sheet.
                break;
            }

        }
        // Unchecked cast: callers must use Agent as T.
        return (List<T>) generatedAgents;
    }

    /**
     * Agent.class.cast throws ClassCastException on the first element that is not an Agent, before
     * anything is saved. The returned list is whatever agentService.save gives back.
     */
    @Override
    public <T> List<T> saveBulk(List<T> bulkObject) throws Exception {
        List<Agent> agents = new ArrayList<>();
        for (Object agent : bulkObject) {
            agents.add(Agent.class.cast(agent));
        }
        return (List<T>) agentService.save(agents);
    }


    /**
     * Parses and then saves in one call, passing object through as the creating User. The workbook
     * keeps the per-row messages, so the caller can return it as a result report.
     */
    @Override
    public <T> List<T> generateAndSaveObjects(Workbook workbook, int totalRowCount, Object object) throws Exception {

        List<Agent> agents = fetchFromExcelSheet(workbook, totalRowCount, object);
        agents = saveBulk(agents);

        return (List<T>) agents;
    }
}
