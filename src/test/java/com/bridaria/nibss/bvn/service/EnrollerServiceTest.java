/*
 * Integration tests for EnrollerService against the database. A setup method builds the fixtures:
 * one state, one LGA, one enroller role, two institutions with their agent managers, three agents
 * and four branches. Each test creates enrollers through the create helper, which runs validate,
 * generateCode, generate and save in that order. The first test covers codes, editing, toggling,
 * counts, lookups, projections and date-range queries. The second walks validate's rules one
 * failure at a time, and the third checks bulk activation scoped to an agent or an agent manager.
 * Helpers use jdbc directly to set CreatedAt and to read each user's Activated flag.
 */
package com.bridaria.nibss.bvn.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.dto.EnrollerDto;
import com.bridaria.nibss.bvn.dto.EnrollerRequest;
import com.bridaria.nibss.bvn.dto.NameRequest;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.Branch;
import com.bridaria.nibss.bvn.model.Enroller;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.Role;
import com.bridaria.nibss.bvn.model.State;

import java.sql.Timestamp;
import java.util.Collections;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class EnrollerServiceTest extends DatabaseTest {

    /**
     * First page of ten rows, which is more than any query here returns, so each paged assertion
     * sees every matching row.
     */
    private static final PageRequest PAGE = new PageRequest(0, 10);

    @Autowired
    private EnrollerService enrollerService;
    @Autowired
    private TestData data;

    /**
     * Fixtures built in the setup method and read by the assertions.
     */
    private Lga ikeja;
    private Role role;
    private AgentManagerInstitution institution;
    private AgentManager manager;
    private Agent agent1;
    private Agent agent2;
    /**
     * Belongs to a second manager and institution, so scoped queries must leave its enroller out.
     */
    private Agent otherAgent;
    private Branch yaba;
    private Branch surulere;
    /**
     * Shares the name "Yaba" with yaba but belongs to agent2, so branch checks here go by id and
     * owning agent, not by name.
     */
    private Branch branch2;
    private Branch otherBranch;

    /**
     * Runs before each test and rebuilds the whole fixture graph through TestData.
     */
    @Before
    public void branches() {
        State lagos = data.state("Lagos");
        ikeja = data.lga("Ikeja", lagos);
        role = data.role("Enroller", UserType.ENROLLER);
        institution = data.institution("INST1", "First Institution", lagos);
        manager = data.agentManager("AGM000001", institution, data.user("am1", "am1@test", UserType.AGENT_MANAGER, ikeja));
        agent1 = data.agent("AGT000001", manager, data.user("a1", "a1@test", UserType.AGENT, ikeja));
        agent2 = data.agent("AGT000002", manager, data.user("a2", "a2@test", UserType.AGENT, ikeja));
        // The second institution and manager exist only to own otherAgent, which gives each scoped
        // count or query one enroller it must exclude.
        AgentManager otherManager = data.agentManager("AGM000002", data.institution("INST2", "Second", lagos),
                data.user("am2", "am2@test", UserType.AGENT_MANAGER, ikeja));
        otherAgent = data.agent("AGT000009", otherManager, data.user("a9", "a9@test", UserType.AGENT, ikeja));
        yaba = data.branch("Yaba", agent1, ikeja);
        surulere = data.branch("Surulere", agent1, ikeja);
        branch2 = data.branch("Yaba", agent2, ikeja);
        otherBranch = data.branch("Far", otherAgent, ikeja);
    }

    /** Three enrollers created as a host would (validate, generateCode, generate, save), then read back. */
    @Test
    public void enrollersAreCreatedEditedToggledListedAndCounted() {
        // Codes follow creation order, so ada, bola and chi receive ENR000001, ENR000002 and
        // ENR000003, as the asserts below show.
        Enroller ada = create(request("ada", agent1, yaba));
        Enroller bola = create(request("bola", agent1, surulere));
        Enroller chi = create(request("chi", agent2, branch2));
        // This enroller is inserted through TestData with its own code, not through the service.
        // It counts in count() but not under INST1, and its user has no role.
        data.enroller("ENR000900", otherAgent, otherBranch, data.user("far", "far@test", UserType.ENROLLER, ikeja));
        // CreatedAt is overwritten so the date-range queries below have fixed inputs. bola's stamp
        // of exactly midnight on 10 Feb sits on the end of the first range.
        stamp(ada, "2020-01-10 09:00:00");
        stamp(bola, "2020-02-10 00:00:00");
        stamp(chi, "2020-03-10 09:00:00");

        assertThat(ada.getCode()).isEqualTo("ENR000001");
        assertThat(bola.getCode()).isEqualTo("ENR000002");
        assertThat(chi.getCode()).isEqualTo("ENR000003");
        // The next code is ENR000004 even though an ENR000900 row exists. Asking for a code saves
        // nothing.
        assertThat(enrollerService.generateCode()).isEqualTo("ENR000004");

        // an edit keeps the code and username, takes the new ward and email; the user starts deactivated
        EnrollerRequest edit = request("ada", agent1, surulere);
        // On update the request must carry the user id; validate reports "User id is not provided"
        // without it.
        edit.setUserId(ada.getUser().getId());
        // With the username cleared, the edited enroller is still found by "ada" afterwards, so
        // the edit leaves the stored username alone.
        edit.setUsername(null);
        edit.setEmailAddress("ada.new@enroller.test");
        assertThat(enrollerService.validate(edit, true, ada.getId())).isNull();
        Enroller loaded = enrollerService.get(ada.getId(), agent1.getId());
        // The update path reuses the loaded entity and passes its existing code, which is why the
        // code stays ENR000001.
        enrollerService.save(enrollerService.generate(loaded, edit, true, loaded.getCode(), UserType.ENROLLER));
        ada = enrollerService.getByUsername("ada");
        assertThat(ada.getCode()).isEqualTo("ENR000001");
        assertThat(ada.getBranch().getId()).isEqualTo(surulere.getId());
        assertThat(ada.getUser().getEmailAddress()).isEqualTo("ada.new@enroller.test");
        // Four rows: the three created here plus ENR000900.
        assertThat(enrollerService.count()).isEqualTo(4);

        // bola's user starts deactivated, so one toggle makes it activated.
        assertThat(enrollerService.toggle(bola.getId(), agent1.getId()).getUser().isActivated()).isTrue();
        // Surulere now holds ada, moved there by the edit, and bola. That gives two enrollers, and
        // only bola is enabled after the toggle.
        assertThat(enrollerService.countOfEnrollerInBranch(surulere.getId())).isEqualTo(2);
        assertThat(enrollerService.countOfEnabledEnrollerInBranch(surulere.getId())).isEqualTo(1);
        assertThat(enrollerService.getAllEnrollerInBranch(surulere.getId())).extracting(Enroller::getCode)
                .containsOnly("ENR000001", "ENR000002");
        // Yaba is empty because ada, its only enroller, moved to Surulere.
        assertThat(enrollerService.getAllEnrollerInBranch(yaba.getId(), PAGE).getTotalElements()).isEqualTo(0);
        assertThat(enrollerService.get(agent1.getId())).extracting(Enroller::getCode).containsOnly("ENR000001", "ENR000002");
        assertThat(enrollerService.get(agent2.getId(), PAGE).getContent()).extracting(Enroller::getCode).containsExactly("ENR000003");
        // The lookup is scoped to the agent: chi belongs to agent2, so asking under agent1 gives
        // null.
        assertThat(enrollerService.get(chi.getId(), agent1.getId())).isNull();
        assertThat(enrollerService.getByUserId(bola.getUser().getId()).getCode()).isEqualTo("ENR000002");
        // getByUserId finds bola, whose user was just activated, but returns null for chi, whose
        // user is still deactivated.
        assertThat(enrollerService.getByUserId(chi.getUser().getId())).isNull();
        // The id and code lookups still find chi even though getByUserId returned null for it.
        assertThat(enrollerService.getIdForUserId(chi.getUser().getId())).isEqualTo(chi.getId());
        assertThat(enrollerService.getCodeForUserId(chi.getUser().getId())).isEqualTo("ENR000003");
        // The search key "bol" is a fragment of bola's username and matches only that enroller.
        assertThat(enrollerService.getAllByAnyKey("bol", PAGE).getContent()).extracting(Enroller::getCode).containsExactly("ENR000002");
        // chi's institution is reached through agent2 and its manager, which belongs to INST1.
        assertThat(enrollerService.getInstitutionCodeById(chi.getId())).isEqualTo("INST1");

        assertThat(enrollerService.countByAgent(agent1.getId())).isEqualTo(2);
        // Three enrollers sit under INST1; ENR000900 belongs to INST2.
        assertThat(enrollerService.countByAgentManagerInstitution(institution.getId())).isEqualTo(3);
        // The second argument is an id to exclude from the count. For codes it is the enroller id;
        // for usernames and emails it is the user id. Passing the owner's own id drops the count
        // from 1 to 0.
        assertThat(enrollerService.getCountOfSameCode("ENR000001", null)).isEqualTo(1);
        assertThat(enrollerService.getCountOfSameCode("ENR000001", ada.getId())).isEqualTo(0);
        assertThat(enrollerService.getCountOfSameUsername("bola", null)).isEqualTo(1);
        assertThat(enrollerService.getCountOfSameUsername("bola", bola.getUser().getId())).isEqualTo(0);
        assertThat(enrollerService.getCountOfSameEmailAddress("chi@enroller.test", null)).isEqualTo(1);
        assertThat(enrollerService.getCountOfSameEmailAddress("chi@enroller.test", chi.getUser().getId())).isEqualTo(0);

        // the projection's inner join to the user's role leaves out the fourth enroller (its user has none)
        assertThat(enrollerService.findAllStrippedDown(PAGE).getContent()).extracting(EnrollerDto::getCode)
                .containsExactly("ENR000003", "ENR000002", "ENR000001");
        // Each field of the projection is traced from chi's request: first name "Chi" from the
        // capitalised username, surname "Obi", BVN "22200000000", and agent and institution codes
        // taken from agent2.
        assertThat(enrollerService.findByAgent(agent2.getId(), PAGE).getContent())
                .extracting("firstName", "lastName", "state", "code", "lga", "emailAddress", "role", "bvn",
                        "agentCode", "agentManagerInstitutionCode")
                .containsExactly(tuple("Chi", "Obi", "Lagos", "ENR000003", "Ikeja", "chi@enroller.test", "Enroller",
                        "22200000000", "AGT000002", "INST1"));
        // Rows come newest first by CreatedAt: chi in March, bola in February, ada in January.
        assertThat(enrollerService.findByAgentManagerInstitution(institution.getId(), PAGE).getContent())
                .extracting(EnrollerDto::getCode).containsExactly("ENR000003", "ENR000002", "ENR000001");

        // 1 Jan to 10 Feb midnight, both ends included
        Date from = Timestamp.valueOf("2020-01-01 00:00:00");
        // Ada on 10 Jan and bola at exactly 10 Feb 00:00 fall in this range; chi in March does
        // not.
        Date to = Timestamp.valueOf("2020-02-10 00:00:00");
        assertThat(enrollerService.findByDateRange(from, to)).extracting(EnrollerDto::getCode)
                .containsExactly("ENR000002", "ENR000001");
        assertThat(enrollerService.findByDateRange(from, to, PAGE).getTotalElements()).isEqualTo(2);
        // A range from 1 Feb to 31 Mar takes in bola and chi and leaves out ada.
        Date fromFeb = Timestamp.valueOf("2020-02-01 00:00:00");
        Date toMarch = Timestamp.valueOf("2020-03-31 00:00:00");
        assertThat(enrollerService.findByAgentManagerInstitutionAndDateRange(institution.getId(), fromFeb, toMarch))
                .extracting(EnrollerDto::getCode).containsExactly("ENR000003", "ENR000002");
        assertThat(enrollerService.findByAgentManagerInstitutionAndDateRange(institution.getId(), fromFeb, toMarch, PAGE)
                .getTotalElements()).isEqualTo(2);
        // Only bola among agent1's enrollers was created between February and March.
        assertThat(enrollerService.findByAgentAndDateRange(agent1.getId(), fromFeb, toMarch))
                .extracting(EnrollerDto::getCode).containsExactly("ENR000002");
        // Widening the start back to 1 Jan adds ada, giving agent1 two rows.
        assertThat(enrollerService.findByAgentAndDateRange(agent1.getId(), from, toMarch, PAGE).getTotalElements())
                .isEqualTo(2);
    }

    /** Enroller id, agent, branch of that agent, then the user checks (username, email, role). */
    @Test
    public void validateReportsTheFirstFailingRule() {
        // ada exists first so that her email address is already taken when the duplicate-email
        // rule is tested.
        Enroller ada = create(request("ada", agent1, yaba));

        // Every rule fails at once: empty username, unknown agent, a branch of another agent and
        // an unknown role. Each fix below exposes the next rule.
        EnrollerRequest bad = request("", agent1, yaba);
        bad.setAgentId(-1L);
        bad.setBranchId(branch2.getId());
        bad.setRoleId(-1L);
        // With the update flag on and no enroller id, the id check comes first, ahead of the agent
        // check.
        assertThat(enrollerService.validate(bad, true, null)).isEqualTo("Enroller id is not provided");
        // Without the update flag the enroller id is not needed, so the unknown agent is reported
        // first.
        assertThat(enrollerService.validate(bad, false, null)).isEqualTo("Unknown Agent provided");
        bad.setAgentId(agent1.getId());
        // branch2 belongs to agent2, so it is rejected for agent1 even though the branch exists.
        assertThat(enrollerService.validate(bad, false, null)).isEqualTo("Unknown branch provided");
        bad.setBranchId(surulere.getId());
        // An empty username is reported before the email and role checks.
        assertThat(enrollerService.validate(bad, false, null)).isEqualTo("username is invalid");
        bad.setUsername("new");
        bad.setEmailAddress("ada@enroller.test");
        // The duplicate-email check runs before the role check.
        assertThat(enrollerService.validate(bad, false, null)).isEqualTo("email address 'ada@enroller.test' already exist");
        bad.setEmailAddress("new@enroller.test");
        // Once the email is fresh, the role id of -1 is the only rule left failing.
        assertThat(enrollerService.validate(bad, false, null)).isEqualTo("Invalid Role provided");

        // on update the user id (not the enroller id) is what the user checks need
        EnrollerRequest edit = request("ada", agent1, yaba);
        // The enroller id is present, but the request still lacks the user id that the update's
        // user checks need.
        assertThat(enrollerService.validate(edit, true, ada.getId())).isEqualTo("User id is not provided");
        edit.setUserId(ada.getUser().getId());
        assertThat(enrollerService.validate(edit, true, ada.getId())).isNull();
    }

    /** The bulk updates set the enrollers' users' activated flag, scoped to one agent or one agent manager. */
    @Test
    public void bulkStatusUpdatesReachOnlyTheEnrollersUnderTheAgentOrAgentManager() {
        // Four enrollers: two under agent1, one under agent2, and one under otherAgent, which
        // belongs to the second manager.
        Enroller ada = create(request("ada", agent1, yaba));
        Enroller bola = create(request("bola", agent1, surulere));
        Enroller chi = create(request("chi", agent2, branch2));
        Enroller far = create(request("far", otherAgent, otherBranch));

        enrollerService.updateEnrollerStatusUnderAgentId(true, agent1.getId());
        // Flags come back in argument order. Only agent1's two enrollers change.
        assertThat(activated(ada, bola, chi, far)).containsExactly(true, true, false, false);

        // The manager covers agent1 and agent2, so chi is activated too, but far is not.
        enrollerService.updateEnrollerStatusUnderAgentManagerId(true, manager.getId());
        assertThat(activated(ada, bola, chi, far)).containsExactly(true, true, true, false);

        enrollerService.updateEnrollerStatusUnderAgentManagerId(false, manager.getId());
        // Deactivating under the manager clears the three it covers. far was never activated.
        assertThat(activated(ada, bola, chi, far)).containsExactly(false, false, false, false);
        // The five are the users of am1, a1, a2, am2 and a9.
        assertThat(jdbc.queryForObject("select count(*) from bvnagt.User where Activated = 1", Integer.class))
                .isEqualTo(5); // the agent managers' and agents' own users are untouched
    }

    /**
     * Writes CreatedAt straight to the table through jdbc so that tests can give each enroller a
     * fixed creation time.
     */
    private void stamp(Enroller enroller, String createdAt) {
        jdbc.update("update bvnagt.Enroller set CreatedAt = ? where Id = ?", Timestamp.valueOf(createdAt), enroller.getId());
    }

    /**
     * Reads each enroller's user Activated column from the database and returns the flags in
     * argument order.
     */
    private Boolean[] activated(Enroller... enrollers) {
        Boolean[] flags = new Boolean[enrollers.length];
        for (int i = 0; i < enrollers.length; i++) {
            flags[i] = jdbc.queryForObject("select Activated from bvnagt.User where Id = ?", Boolean.class,
                    enrollers[i].getUser().getId());
        }
        return flags;
    }

    /**
     * Builds a request that passes validation, using fixed personal data, the enroller role and
     * Ikeja.
     */
    private EnrollerRequest request(String username, Agent agent, Branch branch) {
        EnrollerRequest request = new EnrollerRequest();
        request.setAgentId(agent.getId());
        request.setBranchId(branch.getId());
        request.setWard("Ward 1");
        // The username is capitalised to form the first name; for example "chi" becomes "Chi". An
        // empty username uses "X" instead, because substring(0, 1) would throw on an empty string.
        String first = username.isEmpty() ? "X" : username.substring(0, 1).toUpperCase() + username.substring(1);
        request.setName(new NameRequest("MRS", first, null, "Obi"));
        request.setBvn("22200000000");
        request.setPhoneList(Collections.singleton("08030000000"));
        request.setEmailAddress(username + "@enroller.test");
        request.setUsername(username);
        request.setStreetNumber("3");
        request.setCity("Yaba");
        request.setRoleId(role.getId());
        request.setLgaId(ikeja.getId());
        return request;
    }

    /**
     * Creates an enroller the way the service expects: validation must pass first, then a fresh
     * code is taken and a new entity is generated with the update flag off and saved.
     */
    private Enroller create(EnrollerRequest request) {
        assertThat(enrollerService.validate(request, false, null)).isNull();
        String code = enrollerService.generateCode();
        return enrollerService.save(enrollerService.generate(new Enroller(), request, false, code, UserType.ENROLLER));
    }
}
