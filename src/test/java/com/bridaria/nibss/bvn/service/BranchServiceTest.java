/*
 * Exercises the branch service against a database. setUp builds two agents under one agent manager
 * of INST1 and a third agent under a manager of another institution. The tests create branches
 * through validate, generate and save, then query them by agent, institution, key and creation
 * date. Creation times are overwritten with fixed timestamps through jdbc, so date ranges and
 * newest-first ordering are predictable.
 */
package com.bridaria.nibss.bvn.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.dto.BranchDto;
import com.bridaria.nibss.bvn.dto.BranchRequest;
import com.bridaria.nibss.bvn.dto.ContactDetailsRequest;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.Branch;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.State;

import java.sql.Timestamp;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;

public class BranchServiceTest extends DatabaseTest {

    /**
     * First page with up to ten rows; every paged call here returns fewer.
     */
    private static final PageRequest PAGE = new PageRequest(0, 10);

    @Autowired
    private BranchService branchService;
    @Autowired
    private TestData data;

    private Lga ikeja;
    private Lga ibadan;
    private AgentManagerInstitution institution;
    private Agent agent1;
    private Agent agent2;
    private Agent otherAgent;

    @Before
    public void agents() {
        State lagos = data.state("Lagos");
        ikeja = data.lga("Ikeja", lagos);
        ibadan = data.lga("Ibadan", data.state("Oyo"));
        institution = data.institution("INST1", "First Institution", lagos);
        AgentManager manager = data.agentManager("AGM000001", institution,
                data.user("am1", "am1@test", UserType.AGENT_MANAGER, ikeja));
        agent1 = data.agent("AGT000001", manager, data.user("a1", "a1@test", UserType.AGENT, ikeja));
        agent2 = data.agent("AGT000002", manager, data.user("a2", "a2@test", UserType.AGENT, ikeja));
        AgentManager otherManager = data.agentManager("AGM000002", data.institution("INST2", "Second", lagos),
                data.user("am2", "am2@test", UserType.AGENT_MANAGER, ikeja));
        // otherAgent belongs to a different institution, so its branch counts towards count() but
        // not towards INST1's totals.
        otherAgent = data.agent("AGT000009", otherManager, data.user("a9", "a9@test", UserType.AGENT, ikeja));
    }

    /** Three branches over two agents (one name used by both), plus the harmless duplicate. */
    @Test
    public void branchesAreValidatedSavedToggledListedAndCounted() {
        // Yaba is created for both agent1 and agent2, and validate passes both times, so names
        // need to be unique only per agent.
        Branch yaba = create(request("Yaba", agent1, "Sabo", ikeja));
        Branch dugbe = create(request("Dugbe", agent1, "Ibadan", ibadan));
        Branch yaba2 = create(request("Yaba", agent2, "Akoka", ikeja));
        data.branch("Far", otherAgent, ikeja);
        // The stamps fix CreatedAt at 10 Jan 09:00, 10 Feb midnight and 10 Mar 09:00, so the range
        // queries below have exact boundaries.
        stamp(yaba, "2020-01-10 09:00:00");
        stamp(dugbe, "2020-02-10 00:00:00");
        stamp(yaba2, "2020-03-10 09:00:00");

        assertThat(branchService.validate(request("Yaba", agent1, "Sabo", ikeja), false, null))
                .isEqualTo("Branch name 'Yaba' already exist");
        assertThat(branchService.get(agent1.getId())).extracting(Branch::getName).containsOnly("Yaba", "Dugbe");

        // New branches are saved inactive; toggle turns Yaba on, and it becomes agent1's only
        // activated branch.
        assertThat(yaba.isActivated()).isFalse();
        assertThat(branchService.toggle(yaba.getId(), agent1.getId()).isActivated()).isTrue();
        assertThat(branchService.getAllActivated(agent1.getId())).extracting(Branch::getId).containsExactly(yaba.getId());

        assertThat(branchService.get(agent1.getId(), PAGE).getTotalElements()).isEqualTo(2);
        // The lookup needs both the branch and the agent id: Dugbe belongs to agent1, so asking
        // for it under agent2 gives null.
        assertThat(branchService.get(dugbe.getId(), agent2.getId())).isNull();
        // The key matches part of an agent code: T000002 is inside AGT000002, so only agent2's
        // branch comes back.
        assertThat(branchService.getAllByAnyKey("T000002", PAGE).getContent()).extracting(Branch::getId)
                .containsExactly(yaba2.getId());

        // There are four branches in all, including Far; agent1 has two; INST1 has three, because
        // Far is under the other institution.
        assertThat(branchService.count()).isEqualTo(4);
        assertThat(branchService.countByAgent(agent1.getId())).isEqualTo(2);
        assertThat(branchService.countByAgentManagerInstitution(institution.getId())).isEqualTo(3);

        assertThat(branchService.findAllStrippedDown(PAGE).getContent()).hasSize(4);
        // The DTO takes the state from the branch's LGA and the codes from its agent and that
        // agent's manager.
        assertThat(branchService.findByAgent(agent1.getId(), PAGE).getContent())
                .extracting("name", "city", "state", "agentCode", "agentManagerCode")
                .containsOnly(tuple("Yaba", "Sabo", "Lagos", "AGT000001", "AGM000001"),
                        tuple("Dugbe", "Ibadan", "Oyo", "AGT000001", "AGM000001"));
        // Ordered newest first by creation time: March, February, January.
        assertThat(branchService.findByAgentManagerInstitution(institution.getId(), PAGE).getContent())
                .extracting(BranchDto::getId).containsExactly(yaba2.getId(), dugbe.getId(), yaba.getId());

        // 1 Jan to 10 Feb midnight, both ends included
        Date from = Timestamp.valueOf("2020-01-01 00:00:00");
        Date to = Timestamp.valueOf("2020-02-10 00:00:00");
        // Dugbe, stamped exactly at the upper bound, is included; Yaba2, in March, is not.
        assertThat(branchService.findByDateRange(from, to)).extracting(BranchDto::getId)
                .containsExactly(dugbe.getId(), yaba.getId());
        assertThat(branchService.findByDateRange(from, to, PAGE).getTotalElements()).isEqualTo(2);
        // 1 Feb to 31 Mar catches Dugbe (10 Feb) and Yaba2 (10 Mar) but not Yaba (10 Jan); per
        // agent that leaves Dugbe for agent1 and Yaba for agent2.
        Date toMarch = Timestamp.valueOf("2020-03-31 00:00:00");
        Date fromFeb = Timestamp.valueOf("2020-02-01 00:00:00");
        assertThat(branchService.findByAgentManagerInstitutionAndDateRange(institution.getId(), fromFeb, toMarch))
                .extracting(BranchDto::getId).containsExactly(yaba2.getId(), dugbe.getId());
        assertThat(branchService.findByAgentManagerInstitutionAndDateRange(institution.getId(), fromFeb, toMarch, PAGE)
                .getTotalElements()).isEqualTo(2);
        assertThat(branchService.findByAgentAndDateRange(agent1.getId(), fromFeb, toMarch))
                .extracting(BranchDto::getName).containsExactly("Dugbe");
        assertThat(branchService.findByAgentAndDateRange(agent2.getId(), fromFeb, toMarch, PAGE).getContent())
                .extracting(BranchDto::getName).containsExactly("Yaba");
    }

    /** Checks run id, name, agent, LGA: each message appears only once the earlier checks pass. */
    @Test
    public void validateReportsTheFirstFailingRule() {
        Branch yaba = create(request("Yaba", agent1, "Sabo", ikeja));
        create(request("Dugbe", agent1, "Ibadan", ibadan));

        // The -1 ids stand for an agent and an LGA that do not exist.
        BranchRequest unknownAll = request("Yaba", -1L, -1L);
        // On update without a branch id, the id message comes before any other check.
        assertThat(branchService.validate(unknownAll, true, null)).isEqualTo("Branch id is not provided");
        // The name check is per agent, so Yaba does not clash for the unknown agent, and the agent
        // check fails next.
        assertThat(branchService.validate(unknownAll, false, null)).isEqualTo("Unknown agent provided");
        // agent2 has no Yaba yet, so the unknown LGA is what fails; with agent1 the name clash is
        // reported ahead of the same unknown LGA.
        assertThat(branchService.validate(request("Yaba", agent2.getId(), -1L), false, null))
                .isEqualTo("unknown city provided");
        assertThat(branchService.validate(request("Yaba", agent1.getId(), -1L), false, null))
                .isEqualTo("Branch name 'Yaba' already exist");

        // on update the branch's own name is no clash, another branch's name is
        assertThat(branchService.validate(request("Yaba", agent1, "Sabo", ikeja), true, yaba.getId())).isNull();
        assertThat(branchService.validate(request("Dugbe", agent1, "Sabo", ikeja), true, yaba.getId()))
                .isEqualTo("Branch name 'Dugbe' already exist");
    }

    /** An edit rebuilds the address (street name cleared) and renames; toggle flips by id whatever the agent. */
    @Test
    public void editRebuildsTheAddressAndToggleGoesByIdAlone() {
        Branch branch = data.branch("Old", agent1, ikeja);
        // Writes a street name straight to the table, since the request helpers carry none.
        jdbc.update("update bvnagt.Branch set StreetName = 'Broad Street' where Id = ?", branch.getId());

        Branch loaded = branchService.get(branch.getId(), agent1.getId());
        assertThat(loaded.getContactDetails().getStreetName()).isEqualTo("Broad Street");
        // generate rebuilds the contact details from the request, so the street name set above is
        // dropped and the LGA becomes Ibadan; count stays 1 because the existing row is updated.
        branchService.save(branchService.generate(loaded, request("New", agent1, "Bodija", ibadan)));
        Branch edited = branchService.get(branch.getId(), agent1.getId());
        assertThat(edited.getName()).isEqualTo("New");
        assertThat(edited.getContactDetails().getStreetName()).isNull();
        assertThat(edited.getContactDetails().getLga().getName()).isEqualTo("Ibadan");
        assertThat(branchService.count()).isEqualTo(1);

        assertThat(edited.isActivated()).isTrue();
        // The agent2 call returns null but still flips the row by id to inactive; the agent1 call
        // flips it back, so both the returned entity and the stored Activated column read true.
        assertThat(branchService.toggle(branch.getId(), agent2.getId())).isNull();
        assertThat(branchService.toggle(branch.getId(), agent1.getId()).isActivated()).isTrue();
        assertThat(jdbc.queryForObject("select Activated from bvnagt.Branch where Id = ?", Boolean.class,
                branch.getId())).isTrue();
    }

    /**
     * Uses the given city and LGA; the overload below takes raw ids, so unknown agents or LGAs can
     * be passed.
     */
    private BranchRequest request(String name, Agent agent, String city, Lga lga) {
        return new BranchRequest(name, agent.getId(), new ContactDetailsRequest("4", city, lga.getId()));
    }

    private BranchRequest request(String name, Long agentId, Long lgaId) {
        return new BranchRequest(name, agentId, new ContactDetailsRequest("4", "Somewhere", lgaId));
    }

    /**
     * Every branch made here must pass validate as a new branch before it is generated and saved.
     */
    private Branch create(BranchRequest request) {
        assertThat(branchService.validate(request, false, null)).isNull();
        return branchService.save(branchService.generate(new Branch(), request));
    }

    /**
     * Overwrites CreatedAt, which the date-range and ordering queries read.
     */
    private void stamp(Branch branch, String createdAt) {
        jdbc.update("update bvnagt.Branch set CreatedAt = ? where Id = ?", Timestamp.valueOf(createdAt), branch.getId());
    }
}
