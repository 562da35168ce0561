/*
 * Exercises NibssService against a database through the maker-checker flow for NIBSS staff users.
 * A request is validated, turned into a Nibss with generate, saved, then staged with
 * generateForApproval and saved again. A checker's decision is then applied by passing the pending
 * record and its JSON snapshot to the other generate overload. setUp builds one LGA, one role and
 * one checker user that every test shares. The request helper derives each field from the
 * username, so assertions can predict staff numbers, addresses and names, and snapshots are read
 * back with Gson to check what a decision wrote into them.
 */
package com.bridaria.nibss.bvn.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.dto.NameRequest;
import com.bridaria.nibss.bvn.dto.NibssRequest;
import com.bridaria.nibss.bvn.dto.search.PageSearch;
import com.bridaria.nibss.bvn.enums.MakerCheckerType;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.Nibss;
import com.bridaria.nibss.bvn.model.Role;
import com.bridaria.nibss.bvn.model.User;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class NibssServiceTest extends DatabaseTest {

    /**
     * The exact message validate returns for an authorisation type it refuses; tests compare
     * against it verbatim, so any change to the service's wording breaks them.
     */
    private static final String INVALID_TYPE = "Invalid user authorization type. it is either OPERATOR or AUTHORIZER";

    @Autowired
    private NibssService service;

    @Autowired
    private TestData data;

    /**
     * Rebuilt before every test by setUp; the request helper copies the ids of ikeja and role into
     * every request.
     */
    private Lga ikeja;
    private Role role;
    private User checker;

    @Before
    public void setUp() {
        ikeja = data.lga("Ikeja", data.state("Lagos"));
        role = data.role("NIBSS Admin", UserType.NIBSS);
        // The checker is both the creator passed to generate when making users and the approver
        // when deciding, so createdBy, updatedBy and approvedBy all point at it.
        checker = data.user("checker", "checker@nibss.test", UserType.NIBSS, ikeja);
    }

    /** Two staff users validated, made, staged and approved, then found; an unknown authorisation type is refused. */
    @Test
    public void staffUsersAreCreatedApprovedAndFound() {
        // SUPERVISOR is neither accepted type, so validate stops at the type check before anything
        // is saved.
        NibssRequest wrong = request("ada", "SUPERVISOR");
        assertThat(service.validate(wrong, false, null)).isEqualTo(INVALID_TYPE);

        Nibss ada = create(request("ada", "OPERATOR"));
        // Lower-case "authorizer" is still accepted and is later read back as
        // MakerCheckerType.AUTHORIZER.
        Nibss bola = create(request("bola", "authorizer"));
        // get counts both unapproved rows, while getAllActivated stays empty until a checker
        // approves them.
        assertThat(service.get(new PageRequest(0, 10)).getTotalElements()).isEqualTo(2);
        assertThat(service.getAllActivated()).isEmpty();

        // Each approval fetches the pending record, passes its stored snapshot as the data, true
        // to approve and no reason.
        for (Nibss staged : new Nibss[] {ada, bola}) {
            Nibss pending = service.getUnapprovedById(staged.getId());
            service.save(service.generate(pending, pending.getMakerChecker().getUnapprovedData(), checker, true, null));
        }

        assertThat(service.getAllActivated()).extracting(Nibss::getId).containsExactlyInAnyOrder(ada.getId(), bola.getId());
        Nibss found = service.get(bola.getId());
        assertThat(found.getStaffNumber()).isEqualTo("STAFF-bola");
        assertThat(found.getMakerCheckerType()).isEqualTo(MakerCheckerType.AUTHORIZER);
        assertThat(found.getUser().getUsername()).isEqualTo("bola");
        assertThat(found.getUser().getRole().getId()).isEqualTo(role.getId());
        assertThat(found.getUser().getContactDetails().getLga().getName()).isEqualTo("Ikeja");
        assertThat(service.getByUserId(found.getUser().getId()).getId()).isEqualTo(bola.getId());
        // Only bola is an authorizer, so ada's address is left out even though ada is active too.
        assertThat(service.getAllActiveAuthorizerEmailAddress()).containsExactly("bola@nibss.test");
        // "STAFF-" hits both staff numbers, while "Ada" finds only ada, so the search also looks
        // beyond the staff number and ignores case.
        assertThat(ids(service.getAllByAnyKey("STAFF-", new PageRequest(0, 10))))
                .containsExactlyInAnyOrder(ada.getId(), bola.getId());
        assertThat(ids(service.getAllByAnyKey("Ada", new PageRequest(0, 10)))).containsExactly(ada.getId());
        // The second argument leaves that user out of the count: ada's address still counts once
        // when bola's id is given, bola's own address counts zero.
        assertThat(service.getCountOfSameEmailAddress("ada@nibss.test", null)).isEqualTo(1);
        assertThat(service.getCountOfSameEmailAddress("ada@nibss.test", found.getUser().getId())).isEqualTo(1);
        assertThat(service.getCountOfSameEmailAddress("bola@nibss.test", found.getUser().getId())).isEqualTo(0);

        // Toggling deactivates ada; getByUserId then returns null for that user, and an unknown id
        // gives a Nibss with no id instead of null.
        assertThat(service.toggle(ada.getId(), checker).getUser().isActivated()).isFalse();
        assertThat(service.getByUserId(service.get(ada.getId()).getUser().getId())).isNull();
        assertThat(service.getAllActivated()).extracting(Nibss::getId).containsExactly(bola.getId());
        assertThat(service.toggle(-1L, checker).getId()).isNull();
    }

    /** validate answers with the first problem: id, authorisation type, then the user-level checks. */
    @Test
    public void validateReturnsTheFirstErrorInOrder() {
        // An existing user whose address the request below reuses, so the email check has
        // something to clash with.
        data.user("taken", "taken@nibss.test", UserType.NIBSS, ikeja);

        // Every field is wrong here (blank username, type BOSS, a taken address, role -1), so each
        // call shows which check validate reports first.
        NibssRequest request = request("", "BOSS");
        request.setEmailAddress("taken@nibss.test");
        request.setRoleId(-1L);
        // As an update with no Nibss id, the id check wins over every other fault.
        assertThat(service.validate(request, true, null)).isEqualTo("Nibss id is not provided");
        assertThat(service.validate(request, false, null)).isEqualTo(INVALID_TYPE);
        // A padded lower-case value passes, so the type is trimmed and compared without regard to
        // case.
        request.setUserAuthorisationType(" operator ");
        assertThat(service.validate(request, false, null)).isEqualTo("username is invalid");
        // An update with a Nibss id but no user id reports the missing user id before the blank
        // username.
        assertThat(service.validate(request, true, 5L)).isEqualTo("User id is not provided");
        request.setUsername("newbie");
        // With a valid username the taken address is next, then the role id -1 once the address is
        // fresh.
        assertThat(service.validate(request, false, null)).isEqualTo("email address 'taken@nibss.test' already exist");
        request.setEmailAddress("newbie@nibss.test");
        assertThat(service.validate(request, false, null)).isEqualTo("Invalid Role provided");
        request.setRoleId(role.getId());
        assertThat(service.validate(request, false, null)).isNull();

        // on update the user's own address is no clash, another user's is
        User own = data.user("own", "own@nibss.test", UserType.NIBSS, ikeja);
        // On update the request's user id is left out of the email clash check, so the user's own
        // address passes and another user's does not.
        request.setUserId(own.getId());
        request.setEmailAddress("own@nibss.test");
        assertThat(service.validate(request, true, 5L)).isNull();
        request.setEmailAddress("taken@nibss.test");
        assertThat(service.validate(request, true, 5L)).isEqualTo("email address 'taken@nibss.test' already exist");
    }

    /** New users get a hashed generated password to change; an edit keeps it and clears the decision. */
    @Test
    public void generateBuildsNewAndEditedUsers() {
        // Builds a new user (no existing user, not an update) created by the checker with type
        // NIBSS.
        Nibss made = service.generate(new Nibss(), request("ada", "AUTHORIZER"), null, checker, false, UserType.NIBSS);
        User user = made.getUser();
        // The password is stored as 128 lowercase hex characters, i.e. a 64-byte digest, and a
        // second generate gives a different value, so each new user gets its own password.
        assertThat(user.getPassword()).matches("[0-9a-f]{128}");
        assertThat(user.isChange_password()).isTrue();
        assertThat(user.isActivated()).isFalse();
        assertThat(user.getUserType()).isEqualTo(UserType.NIBSS);
        assertThat(user.getName().getFirstName()).isEqualTo("First ada");
        assertThat(user.getPhoneList()).containsExactly("08030000000");
        assertThat(made.getMakerCheckerType()).isEqualTo(MakerCheckerType.AUTHORIZER);
        assertThat(made.getCreatedBy().getId()).isEqualTo(checker.getId());
        assertThat(service.generate(new Nibss(), request("ada", "AUTHORIZER"), null, checker, false, UserType.NIBSS)
                .getUser().getPassword()).isNotEqualTo(user.getPassword());

        // Stages the user, then records a rejection by hand so the edit below starts from a
        // decided record.
        Nibss decided = service.save(service.generateForApproval(made));
        decided.getMakerChecker().setApprovalStatus(false);
        decided.getMakerChecker().setApprovedBy(checker);
        decided.getMakerChecker().setApprovalReason("typo");
        decided.getMakerChecker().setApprovalDate(new Date());
        decided = service.save(decided);

        Nibss current = service.get(decided.getId());
        // The username "ignored" is not applied: the edit keeps the stored username, as checked
        // after saving.
        NibssRequest edit = request("ignored", "OPERATOR");
        edit.setStaffNumber("STAFF-ADA-2");
        edit.setEmailAddress("ada.new@nibss.test");
        // Editing as an update clears the snapshot and every decision field, so the record goes
        // back to being pending.
        Nibss edited = service.generate(current, edit, current.getUser(), checker, true, UserType.NIBSS);
        assertThat(edited.getMakerChecker().getUnapprovedData()).isEmpty();
        assertThat(edited.getMakerChecker().getApprovalStatus()).isNull();
        assertThat(edited.getMakerChecker().getApprovedBy()).isNull();
        assertThat(edited.getMakerChecker().getApprovalReason()).isNull();
        assertThat(edited.getMakerChecker().getApprovalDate()).isNull();

        // After staging the edit, staff number and address change while user id, username and
        // password stay, and the record is pending again.
        edited = service.get(service.save(service.generateForApproval(edited)).getId());
        assertThat(edited.getStaffNumber()).isEqualTo("STAFF-ADA-2");
        assertThat(edited.getUser().getId()).isEqualTo(user.getId());
        assertThat(edited.getUser().getUsername()).isEqualTo("ada");
        assertThat(edited.getUser().getEmailAddress()).isEqualTo("ada.new@nibss.test");
        assertThat(edited.getUser().getPassword()).isEqualTo(user.getPassword());
        assertThat(edited.getUpdatedBy().getId()).isEqualTo(checker.getId());
        assertThat(service.getUnapprovedById(edited.getId())).isNotNull();
    }

    /** Approval copies the snapshot and activates the user; rejection records checker and reason only. */
    @Test
    public void approveActivatesFromTheSnapshotWhileRejectRecordsOnlyTheDecision() {
        Nibss approved = create(request("ada", "AUTHORIZER"));
        Nibss rejected = create(request("bola", "OPERATOR"));
        // Captured before approval to show that approving copies the user without replacing the
        // password.
        String password = service.get(approved.getId()).getUser().getPassword();

        // One record is approved with no reason, the other rejected with a reason.
        service.save(service.generate(service.getUnapprovedById(approved.getId()),
                approved.getMakerChecker().getUnapprovedData(), checker, true, null));
        service.save(service.generate(service.getUnapprovedById(rejected.getId()),
                rejected.getMakerChecker().getUnapprovedData(), checker, false, "wrong staff number"));

        Nibss a = service.get(approved.getId());
        assertThat(a.getUser().isActivated()).isTrue();
        assertThat(a.getUser().getPassword()).isEqualTo(password);
        assertThat(a.getUser().isChange_password()).isTrue();
        assertThat(a.getUser().getRole().getId()).isEqualTo(role.getId());
        assertThat(a.getMakerCheckerType()).isEqualTo(MakerCheckerType.AUTHORIZER);
        assertThat(a.getMakerChecker().getApprovalStatus()).isTrue();
        assertThat(a.getMakerChecker().getApprovedBy().getId()).isEqualTo(checker.getId());
        assertThat(a.getMakerChecker().getApprovalDate()).isNotNull();
        // The snapshot carries the decision and approver but no approval date, which only the live
        // record holds.
        Nibss aSnapshot = snapshot(a);
        assertThat(aSnapshot.getStaffNumber()).isEqualTo("STAFF-ada");
        assertThat(aSnapshot.getMakerChecker().getApprovalStatus()).isTrue();
        assertThat(aSnapshot.getMakerChecker().getApprovedBy().getId()).isEqualTo(checker.getId());
        assertThat(aSnapshot.getMakerChecker().getApprovalDate()).isNull();

        Nibss r = service.get(rejected.getId());
        assertThat(r.getUser().isActivated()).isFalse();
        assertThat(r.getMakerChecker().getApprovalStatus()).isFalse();
        assertThat(r.getMakerChecker().getApprovalReason()).isEqualTo("wrong staff number");
        assertThat(r.getMakerChecker().getApprovedBy().getId()).isEqualTo(checker.getId());
        assertThat(snapshot(r).getMakerChecker().getApprovalReason()).isEqualTo("wrong staff number");
        assertThat(snapshot(r).getMakerChecker().getApprovalStatus()).isFalse();
        // Once decided, neither record is returned as pending.
        assertThat(service.getUnapprovedById(approved.getId())).isNull();
        assertThat(service.getUnapprovedById(rejected.getId())).isNull();
        // Only the approved authorizer is active, so the rejected user's address never appears.
        assertThat(service.getAllActiveAuthorizerEmailAddress()).containsExactly("ada@nibss.test");
    }

    /** Each approval status picks its rows (snapshot values, live id); the search text narrows each status only. */
    @Test
    public void getJsonDataPicksRowsByApprovalStatusAndSearchText() {
        // Two pending users, one approved and one disapproved, so each status has a known set of
        // ids.
        Long ada = create(request("ada", "OPERATOR")).getId();
        Long bola = create(request("bola", "OPERATOR")).getId();
        Long chidi = decide(create(request("chidi", "OPERATOR")), true);
        Long dayo = decide(create(request("dayo", "OPERATOR")), false);

        assertThat(ids(service.getJsonData("PENDING", page(null)))).containsExactlyInAnyOrder(ada, bola);
        assertThat(ids(service.getJsonData("PENDING", page("STAFF-bola")))).containsExactly(bola);
        // A leading % in the search text does not stop it matching both pending addresses.
        assertThat(ids(service.getJsonData("PENDING", page("%@nibss.test")))).containsExactlyInAnyOrder(ada, bola);
        assertThat(ids(service.getJsonData("PENDING", page("chidi")))).isEmpty();
        // Status names match without regard to case, "approved" and "APPROVED" alike.
        assertThat(ids(service.getJsonData("approved", page(null)))).containsExactly(chidi);
        // "Last chidi" is the last name set by the request helper, found through the snapshot
        // values of approved rows.
        assertThat(ids(service.getJsonData("APPROVED", page("Last chidi")))).containsExactly(chidi);
        assertThat(ids(service.getJsonData("APPROVED", page("ada")))).isEmpty();
        assertThat(ids(service.getJsonData("DISAPPROVED", page(null)))).containsExactly(dayo);
        assertThat(ids(service.getJsonData("DISAPPROVED", page("dayo@nibss.test")))).containsExactly(dayo);
        assertThat(ids(service.getJsonData("DISAPPROVED", page("chidi")))).isEmpty();
        // With "all" the text "ada" does not narrow anything: all four rows come back, each
        // showing its own staff number.
        Page<Nibss> all = service.getJsonData("all", page("ada"));
        assertThat(ids(all)).containsExactlyInAnyOrder(ada, bola, chidi, dayo);
        assertThat(all.getContent()).extracting(Nibss::getStaffNumber)
                .containsExactlyInAnyOrder("STAFF-ada", "STAFF-bola", "STAFF-chidi", "STAFF-dayo");
    }

    /**
     * Builds a complete request whose name, address, staff number and username all derive from one
     * username, with the shared role and LGA.
     */
    private NibssRequest request(String username, String authorisationType) {
        NibssRequest request = new NibssRequest();
        request.setName(new NameRequest("MRS", "First " + username, null, "Last " + username));
        request.setEmailAddress(username + "@nibss.test");
        request.setUsername(username);
        request.setPhoneList(Collections.singleton("08030000000"));
        request.setRoleId(role.getId());
        request.setLgaId(ikeja.getId());
        request.setStaffNumber("STAFF-" + username);
        request.setUserAuthorisationType(authorisationType);
        return request;
    }

    /** A new staff user as a maker leaves one: validated, generated, saved, snapshotted, saved. */
    private Nibss create(NibssRequest request) {
        assertThat(service.validate(request, false, null)).isNull();
        Nibss nibss = service.save(service.generate(new Nibss(), request, null, checker, false, UserType.NIBSS));
        // The second save stores the snapshot that the approval and rejection steps later read
        // from the returned record.
        return service.save(service.generateForApproval(nibss));
    }

    /**
     * Applies the checker's decision to the pending record with the reason "checked" for either
     * outcome and returns the record's id.
     */
    private Long decide(Nibss nibss, boolean approve) {
        Nibss pending = service.getUnapprovedById(nibss.getId());
        return service.save(service.generate(pending, nibss.getMakerChecker().getUnapprovedData(), checker, approve,
                "checked")).getId();
    }

    /**
     * Parses the maker-checker JSON string back into a Nibss so tests can check what the snapshot
     * holds.
     */
    private static Nibss snapshot(Nibss nibss) {
        return new Gson().fromJson(nibss.getMakerChecker().getUnapprovedData(), Nibss.class);
    }

    /**
     * Only the search text is set; the other PageSearch fields keep their defaults.
     */
    private static PageSearch page(String param) {
        PageSearch search = new PageSearch();
        search.setParam(param);
        return search;
    }

    /**
     * Reads only the returned page's content, not the total, so the lists compared are what that
     * page holds.
     */
    private static List<Long> ids(Page<Nibss> page) {
        return page.getContent().stream().map(Nibss::getId).collect(Collectors.toList());
    }
}
