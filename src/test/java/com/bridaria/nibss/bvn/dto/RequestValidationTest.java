/*
 * Runs a plain javax.validation Validator, built once for the class, over the request DTOs and
 * compares the violation messages, with no Spring context involved. The nibss and agentManager
 * helpers build fully valid requests through a shared user filler. Each test then breaks fields
 * and checks that only the expected messages appear. The tests cover required fields, the
 * enum-name constraint on authorisation type and title, the eleven-digit BVN rule, and
 * ReportSearch's fallback to CSV.
 */
package com.bridaria.nibss.bvn.dto;

import static org.assertj.core.api.Assertions.assertThat;

import com.bridaria.nibss.bvn.api.DownloadType;
import com.bridaria.nibss.bvn.api.ReportSearch;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.junit.BeforeClass;
import org.junit.Test;

/** The request DTOs as a host validates them, with javax.validation. */
public class RequestValidationTest {

    private static final String AUTHORISATION_REQUIRED = "user authorization type is required";
    private static final String AUTHORISATION_INVALID =
            "Invalid user authorization type. it is either OPERATOR or AUTHORIZER";

    private static Validator validator;

    @BeforeClass
    public static void buildValidator() {
        validator = Validation.buildDefaultValidatorFactory().getValidator();
    }

    @Test
    public void validRequestsPassAndInvalidOnesGiveTheirMessages() {
        assertThat(messages(nibss("OPERATOR"))).isEmpty();
        // containsOnly ignores order and repeats, so this checks which messages appear, not how
        // many times each one does.
        assertThat(messages(new NibssRequest())).containsOnly("staff number is required", AUTHORISATION_REQUIRED,
                "name is required", "email address is required", "role is required", "lga is required");

        assertThat(messages(agentManager("AUTHORIZER"))).isEmpty();
        AgtMgrRequest agentManager = agentManager("AUTHORIZER");
        // Space-only, empty and null values all produce the required message for their field.
        agentManager.setBankCode(" ");
        agentManager.setBankAccountNumber("");
        agentManager.setInstitutionCode(null);
        assertThat(messages(agentManager)).containsOnly("bank code is required.",
                "bank account number is required.", "institution code is required.");

        SwitchAgentManager switchAgentManager = new SwitchAgentManager();
        assertThat(messages(switchAgentManager)).containsOnly("Agent id is required",
                "New agent manager id is required");
        switchAgentManager.setAgentId(1L);
        switchAgentManager.setNewAgentManagerId(2L);
        assertThat(messages(switchAgentManager)).isEmpty();

        SwitchInstitution switchInstitution = new SwitchInstitution();
        assertThat(messages(switchInstitution)).containsOnly("agent manager id is required",
                "New Institution id is required");
        switchInstitution.setAgentManagerId(1L);
        switchInstitution.setNewInstitutionId(2L);
        assertThat(messages(switchInstitution)).isEmpty();

        assertThat(messages(new RecoveryCodeValidationRequest("a1b2"))).isEmpty();
        assertThat(messages(new RecoveryCodeValidationRequest("  "))).containsOnly("No recovery code provided");

        assertThat(messages(new UpdateUserPasswordRequest("a1b2", "Secret1"))).isEmpty();
        assertThat(messages(new UpdateUserPasswordRequest("", null)))
                .containsOnly("No recovery code provided", "No password provided");

        NewTaskRequest task = new NewTaskRequest();
        // Two violations here cannot be told apart by message alone, so property path and template
        // are compared instead. taskIds has no message of its own and shows the default NotNull
        // template.
        assertThat(validator.validate(task).stream().map(v -> v.getPropertyPath() + " " + v.getMessageTemplate())
                .collect(Collectors.toList())).containsOnly("id id is required", "taskIds {javax.validation.constraints.NotNull.message}");
        task.setId(3L);
        // An empty list passes, so taskIds is checked only for null, not for size.
        task.setTaskIds(Collections.emptyList());
        assertThat(messages(task)).isEmpty();

        ReportSearch search = new ReportSearch();
        // Before any text is set, the download type is already CSV.
        assertThat(search.getDownloadType()).isEqualTo(DownloadType.CSV);
        for (String text : Arrays.asList("csv", " Csv ", "pdf", "")) {
            search.setDownloadType(text);
            // Lower case, padded, unknown and empty text all map through DownloadType.find to CSV,
            // so find falls back rather than failing, e.g. "pdf" gives CSV.
            assertThat(search.getDownloadType()).as(text).isEqualTo(DownloadType.find(text)).isEqualTo(DownloadType.CSV);
        }
    }

    @Test
    public void enumConstraintAcceptsOnlyExactConstantNamesButTheFallback() {
        assertThat(messages(nibss("AUTHORIZER"))).isEmpty();
        // Matching is case- and space-sensitive, and every mismatch gives the same single message.
        assertThat(messages(nibss("operator"))).containsOnly(AUTHORISATION_INVALID);
        assertThat(messages(nibss(" OPERATOR"))).containsOnly(AUTHORISATION_INVALID);
        assertThat(messages(nibss("CHECKER"))).containsOnly(AUTHORISATION_INVALID);
        assertThat(messages(agentManager("Operator"))).containsOnly(AUTHORISATION_INVALID);
        // UNKNOWN, MakerCheckerType.find's fallback, is no authorisation type
        assertThat(messages(nibss("UNKNOWN"))).containsOnly(AUTHORISATION_INVALID);
        assertThat(messages(agentManager("UNKNOWN"))).containsOnly(AUTHORISATION_INVALID);
        // null is left to NotBlank; blank text is no constant name either, so both report
        assertThat(messages(nibss(null))).containsOnly(AUTHORISATION_REQUIRED);
        assertThat(messages(nibss(""))).containsOnly(AUTHORISATION_REQUIRED, AUTHORISATION_INVALID);

        // each use checks its own enum: the nested name's title is a Title constant
        NibssRequest request = nibss("OPERATOR");
        // The violation comes from inside the nested name, so validation cascades into
        // NameRequest.
        request.getName().setTitle("OPERATOR");
        assertThat(messages(request)).containsOnly("Invalid title provided");
        request.getName().setTitle("CHIEF");
        assertThat(messages(request)).isEmpty();
    }

    @Test
    public void bvnIsElevenDigitsOrAbsent() {
        for (String bvn : Arrays.asList(null, "12345678901", "00000000000")) {
            // validateValue checks one property against a candidate value without building a
            // request. null passes, so the rule applies only when a value is given, and leading
            // zeros count as digits.
            assertThat(validator.validateValue(UserRequest.class, "bvn", bvn)).as(String.valueOf(bvn)).isEmpty();
        }
        for (String bvn : Arrays.asList("", "1234567890", "123456789012", "1234567890a", " 12345678901",
                "1234 567890")) {
            assertThat(validator.validateValue(UserRequest.class, "bvn", bvn).stream()
                    .map(ConstraintViolation::getMessage).collect(Collectors.toList())).as(bvn).containsOnly("bvn must be 11 digits");
        }
        NibssRequest request = nibss("OPERATOR");
        // Ten digits, one short, on an otherwise valid request gives only the bvn message.
        request.setBvn("2233445566");
        assertThat(messages(request)).containsOnly("bvn must be 11 digits");
    }

    /**
     * Messages come back in the validator's iteration order, which neither containsOnly nor
     * isEmpty depends on.
     */
    private static <T> List<String> messages(T request) {
        return validator.validate(request).stream().map(ConstraintViolation::getMessage).collect(Collectors.toList());
    }

    private static NibssRequest nibss(String userAuthorisationType) {
        NibssRequest request = new NibssRequest();
        user(request);
        request.setStaffNumber("S-0042");
        request.setUserAuthorisationType(userAuthorisationType);
        return request;
    }

    private static AgtMgrRequest agentManager(String userAuthorisationType) {
        AgtMgrRequest request = new AgtMgrRequest();
        user(request);
        request.setBankCode("044");
        request.setBankAccountNumber("0123456789");
        request.setInstitutionCode("INST01");
        request.setUserAuthorisationType(userAuthorisationType);
        return request;
    }

    /**
     * Fills the fields both request types share with values that pass every constraint, so a built
     * request stays valid until a test changes something.
     */
    private static void user(UserRequest request) {
        request.setName(new NameRequest("MR", "Tunde", null, "Bello"));
        request.setBvn("12345678901");
        request.setEmailAddress("tunde@bank.test");
        request.setRoleId(1L);
        request.setLgaId(2L);
    }
}
