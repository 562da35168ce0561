/*
 * Exercises the agent manager institution service against a database. Institutions are built with
 * generate, then staged with generateForApproval, which leaves a JSON snapshot of the pending
 * values in the maker-checker data, and then saved. Later they are approved or rejected through
 * the overload of generate that takes a snapshot. The private helpers follow the order a caller
 * uses: generate, generateForApproval, save, and later getUnapprovedById before a decision. Each
 * test then checks lookups, counts, code generation and status-filtered searches.
 */
package com.bridaria.nibss.bvn.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.dto.AgentManagerInstitutionDTO;
import com.bridaria.nibss.bvn.dto.AgentManagerInstitutionRequest;
import com.bridaria.nibss.bvn.dto.search.PageSearch;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.Bank;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.State;
import com.bridaria.nibss.bvn.model.User;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;

public class AgentManagerInstitutionServiceTest extends DatabaseTest {

    @Autowired
    private AgentManagerInstitutionService service;

    @Autowired
    private TestData data;

    private State lagos;
    private State oyo;
    private Lga ikeja;
    private User maker;
    private User checker;
    /**
     * The bank has only the code 058 and no id; generate copies that code onto the institution,
     * which found.getBankCode() and a.getBankCode() check.
     */
    private final Bank gtb = new Bank(null, "058");

    @Before
    public void setUp() {
        // Two states let an edit move an institution from Lagos to Oyo; both users share the Ikeja
        // LGA and act as maker and checker.
        lagos = data.state("Lagos");
        oyo = data.state("Oyo");
        ikeja = data.lga("Ikeja", lagos);
        maker = data.user("maker", "maker@nibss.test", UserType.NIBSS, ikeja);
        checker = data.user("checker", "checker@nibss.test", UserType.NIBSS, ikeja);
    }

    /** Two institutions made, staged, approved and looked up as a host would; a duplicate code is caught. */
    @Test
    public void institutionsAreCreatedApprovedAndFound() {
        AgentManagerInstitution first = stage(request("First Super Agent", null, true), service.generateCode());
        AgentManagerInstitution second = stage(request("Second Super Agent", "SA-002", false), service.generateCode());

        assertThat(first.getCode()).isEqualTo("AGMI000001");
        assertThat(second.getCode()).isEqualTo("SA-002");
        // With AGMI000001 and SA-002 stored, the next generated code is AGMI000002, so the
        // manually coded row does not advance the sequence.
        assertThat(service.generateCode()).isEqualTo("AGMI000002");
        assertThat(service.count()).isEqualTo(2);
        // the harmless mistake: a third institution asking for the first one's code
        assertThat(service.getCountOfSameCode("AGMI000001", null)).isEqualTo(1);
        // The second argument is an id to leave out: counting the first row's code while excluding
        // that row gives 0, which is how an update avoids clashing with its own code.
        assertThat(service.getCountOfSameCode("AGMI000001", first.getId())).isEqualTo(0);

        // new institutions wait inactive for the checker
        assertThat(service.getByCode("AGMI000001")).isNull();
        // Pending means no approval status yet, so both staged rows are listed even though neither
        // is active.
        assertThat(service.getJsonData("PENDING", page(null, null)).getContent())
                .extracting("id", "name")
                .containsExactlyInAnyOrder(tuple(first.getId(), "First Super Agent"),
                        tuple(second.getId(), "Second Super Agent"));

        for (AgentManagerInstitution institution : new AgentManagerInstitution[] {first, second}) {
            // The stored snapshot is passed back in; generate with status true copies it onto the
            // row and activates it, and save persists the result.
            AgentManagerInstitution pending = service.getUnapprovedById(institution.getId());
            service.save(service.generate(pending, pending.getMakerChecker().getUnapprovedData(), checker, true, null));
        }

        AgentManagerInstitution found = service.getByCode("AGMI000001");
        assertThat(found.getId()).isEqualTo(first.getId());
        assertThat(found.getBankCode()).isEqualTo("058");
        assertThat(found.getState().getName()).isEqualTo("Lagos");
        // Counts only active rows with that code, so it gives 1 only after approval activated
        // SA-002.
        assertThat(service.countCodeByActivited("SA-002")).isEqualTo(1);
        // Status true limits the DTO list to active rows, which after both approvals is every row.
        assertThat(service.getAllList(page(true, null)))
                .extracting(AgentManagerInstitutionDTO::getCode).containsExactlyInAnyOrder("AGMI000001", "SA-002");
        // the other harmless mistake: toggling an id that does not exist
        assertThat(service.toggle(-1L, checker).getId()).isNull();
        // Toggle flips the activated flag and returns the entity; SA-002 was active after
        // approval, so it comes back inactive and getByCode no longer finds it.
        assertThat(service.toggle(second.getId(), checker).isActivated()).isFalse();
        assertThat(service.getByCode("SA-002")).isNull();
    }

    /** Create takes the generated or the requested code; an edit clears the decision and keeps code and creator. */
    @Test
    public void generateFillsNewAndEditedInstitutions() {
        // The final false marks a create: with the auto flag set, the passed AGMI000007 replaces
        // the requested IGNORED, and the maker becomes both creator and updater.
        AgentManagerInstitution auto = service.generate(new AgentManagerInstitution(),
                request("Auto", "IGNORED", true), lagos, gtb, maker, "AGMI000007", false);
        AgentManagerInstitution manual = service.generate(new AgentManagerInstitution(),
                request("Manual", "MAN-1", false), lagos, gtb, maker, "AGMI000007", false);
        assertThat(auto.getCode()).isEqualTo("AGMI000007");
        assertThat(manual.getCode()).isEqualTo("MAN-1");
        assertThat(auto.getCreatedBy().getId()).isEqualTo(maker.getId());
        assertThat(auto.getUpdatedBy().getId()).isEqualTo(maker.getId());

        // A row already rejected with a checker, reason and date, so the edit below can show that
        // generate clears every decision field.
        AgentManagerInstitution decided = data.institution("OLD-1", "Old Name", lagos);
        decided.getMakerChecker().setUnapprovedData("{}");
        decided.getMakerChecker().setApprovalStatus(false);
        decided.getMakerChecker().setApprovedBy(checker);
        decided.getMakerChecker().setApprovalReason("bad account");
        decided.getMakerChecker().setApprovalDate(new Date());
        decided.setCreatedBy(maker);
        decided = data.save(decided);

        // As an edit (true, null code), generate resets the snapshot to an empty string and nulls
        // status, checker, reason and date, so the change goes back to the checker.
        AgentManagerInstitution edited = service.generate(service.get(decided.getId()),
                request("New Name", "NEW-1", false), oyo, gtb, checker, null, true);
        assertThat(edited.getMakerChecker().getUnapprovedData()).isEmpty();
        assertThat(edited.getMakerChecker().getApprovalStatus()).isNull();
        assertThat(edited.getMakerChecker().getApprovedBy()).isNull();
        assertThat(edited.getMakerChecker().getApprovalReason()).isNull();
        assertThat(edited.getMakerChecker().getApprovalDate()).isNull();
        // as a host saves an edit: staged first
        edited = service.get(service.save(service.generateForApproval(edited)).getId());
        assertThat(edited.getCode()).isEqualTo("OLD-1");
        assertThat(edited.getName()).isEqualTo("New Name");
        assertThat(edited.getState().getName()).isEqualTo("Oyo");
        assertThat(edited.getMakerChecker().getApprovalReason()).isNull();
        assertThat(service.getUnapprovedById(edited.getId())).isNotNull();
        assertThat(edited.getCreatedBy().getId()).isEqualTo(maker.getId());
        assertThat(edited.getUpdatedBy().getId()).isEqualTo(checker.getId());
        assertThat(edited.isActivated()).isTrue();
    }

    /** Approval copies the snapshot (email too, not the code) onto the row and activates it; rejection records only checker and reason. */
    @Test
    public void approveCopiesTheSnapshotWhileRejectRecordsOnlyTheDecision() {
        AgentManagerInstitution approved = pendingEdit("APP-1", "Approve Me");
        AgentManagerInstitution rejected = pendingEdit("REJ-1", "Reject Me");

        // Each decision works on the pending copy from getUnapprovedById; the second argument is
        // the snapshot JSON that pendingEdit stored.
        service.save(service.generate(service.getUnapprovedById(approved.getId()),
                approved.getMakerChecker().getUnapprovedData(), checker, true, null));
        service.save(service.generate(service.getUnapprovedById(rejected.getId()),
                rejected.getMakerChecker().getUnapprovedData(), checker, false, "wrong account"));

        AgentManagerInstitution a = service.get(approved.getId());
        // The snapshot values replace the live ones. The email follows the request helper:
        // "Approve Me Edited" lowercased with dots for spaces. The code stays APP-1.
        assertThat(a.getName()).isEqualTo("Approve Me Edited");
        assertThat(a.getCity()).isEqualTo("Ibadan");
        assertThat(a.getEmailAddress()).isEqualTo("approve.me.edited@institution.test");
        assertThat(a.getBankAccountNumber()).isEqualTo("9999999999");
        assertThat(a.getBankCode()).isEqualTo("058");
        assertThat(a.getState().getName()).isEqualTo("Oyo");
        assertThat(a.getCode()).isEqualTo("APP-1");
        assertThat(a.isActivated()).isTrue();
        assertThat(a.getMakerChecker().getApprovalStatus()).isTrue();
        assertThat(a.getMakerChecker().getApprovedBy().getId()).isEqualTo(checker.getId());
        assertThat(a.getMakerChecker().getApprovalDate()).isNotNull();
        // The stored snapshot is rewritten with the decision too: it holds the status and the
        // checker but no approval date, which is kept only on the row.
        AgentManagerInstitution aSnapshot = snapshot(a);
        assertThat(aSnapshot.getName()).isEqualTo("Approve Me Edited");
        assertThat(aSnapshot.getMakerChecker().getApprovalStatus()).isTrue();
        assertThat(aSnapshot.getMakerChecker().getApprovedBy().getId()).isEqualTo(checker.getId());
        assertThat(aSnapshot.getMakerChecker().getApprovalDate()).isNull();

        AgentManagerInstitution r = service.get(rejected.getId());
        assertThat(r.getName()).isEqualTo("Reject Me");
        assertThat(r.getCity()).isNull();
        assertThat(r.getEmailAddress()).isEqualTo("rej-1@institution.test");
        assertThat(r.getBankAccountNumber()).isEqualTo("0123456789");
        assertThat(r.getState().getName()).isEqualTo("Lagos");
        assertThat(r.isActivated()).isFalse();
        assertThat(r.getMakerChecker().getApprovalStatus()).isFalse();
        assertThat(r.getMakerChecker().getApprovalReason()).isEqualTo("wrong account");
        assertThat(r.getMakerChecker().getApprovedBy().getId()).isEqualTo(checker.getId());
        assertThat(r.getMakerChecker().getApprovalDate()).isNotNull();
        // The snapshot keeps the rejected edit's values along with the false status and the
        // reason.
        AgentManagerInstitution rSnapshot = snapshot(r);
        assertThat(rSnapshot.getName()).isEqualTo("Reject Me Edited");
        assertThat(rSnapshot.getMakerChecker().getApprovalStatus()).isFalse();
        assertThat(rSnapshot.getMakerChecker().getApprovalReason()).isEqualTo("wrong account");

        // once decided, neither is pending any more
        assertThat(service.getUnapprovedById(approved.getId())).isNull();
        assertThat(service.getUnapprovedById(rejected.getId())).isNull();

        // no decision given: the entity comes back as it was
        AgentManagerInstitution undecided = pendingEdit("UND-1", "Undecided");
        // A null decision leaves the entity untouched even when a reason is given; nothing is
        // saved, and the assertions read the same instance.
        service.generate(undecided, undecided.getMakerChecker().getUnapprovedData(), checker, null, "x");
        assertThat(undecided.getName()).isEqualTo("Undecided");
        assertThat(undecided.getMakerChecker().getApprovalStatus()).isNull();
        assertThat(undecided.getMakerChecker().getApprovedBy()).isNull();
    }

    /** Each status picks its rows (snapshot values, live id); the search text narrows each status only. */
    @Test
    public void getJsonDataPicksRowsByApprovalStatusAndSearchText() {
        // staged gives each row a snapshot of itself, so the statuses null, true and false make
        // one pending, one approved and one disapproved row.
        Long alpha = staged("P-ALPHA", "Alpha", null).getId();
        Long beta = staged("P-BETA", "Beta", null).getId();
        Long gamma = staged("A-GAMMA", "Gamma", true).getId();
        Long delta = staged("D-DELTA", "Delta", false).getId();
        data.institution("N-PLAIN", "Alpha Plain", lagos); // no snapshot: never listed

        // The status word is matched regardless of case, as the lower-case "pending" below shows.
        assertThat(ids(service.getJsonData("PENDING", page(null, null)))).containsExactlyInAnyOrder(alpha, beta);
        assertThat(ids(service.getJsonData("pending", page(null, "Alpha")))).containsExactly(alpha);
        // The param narrows only within the status: GAMMA exists only among approved rows, so the
        // pending search is empty even with a leading wildcard.
        assertThat(ids(service.getJsonData("PENDING", page(null, "%GAMMA")))).isEmpty();
        assertThat(ids(service.getJsonData("APPROVED", page(null, null)))).containsExactly(gamma);
        // A percent sign in the param acts as a wildcard on the code, so A-% matches A-GAMMA.
        assertThat(ids(service.getJsonData("APPROVED", page(null, "A-%")))).containsExactly(gamma);
        assertThat(ids(service.getJsonData("APPROVED", page(null, "Alpha")))).isEmpty();
        assertThat(ids(service.getJsonData("DISAPPROVED", page(null, null)))).containsExactly(delta);
        assertThat(ids(service.getJsonData("DISAPPROVED", page(null, "Delta")))).containsExactly(delta);
        assertThat(ids(service.getJsonData("DISAPPROVED", page(null, "Gamma")))).isEmpty();
        // An unrecognised status word returns every row that has a snapshot and ignores the param.
        // All four come back though only Alpha matches the text, and Alpha Plain, which has no
        // snapshot, does not.
        Page<AgentManagerInstitution> all = service.getJsonData("anything", page(null, "Alpha"));
        assertThat(ids(all)).containsExactlyInAnyOrder(alpha, beta, gamma, delta);
        // Values come from the snapshot and the id from the live row; here each snapshot copies
        // its own row, so the codes match.
        assertThat(all.getContent()).extracting(AgentManagerInstitution::getCode)
                .containsExactlyInAnyOrder("P-ALPHA", "P-BETA", "A-GAMMA", "D-DELTA");
    }

    /** The four status/param combinations, paged and as DTOs; the status filter holds for both name and code. */
    @Test
    public void getAllAndGetAllListFollowTheFourStatusParamCombinations() {
        // C3 reuses the name Alpha but is inactive, so a name search and a status filter pick
        // different subsets of the two Alpha rows.
        Long alpha = data.institution("C1", "Alpha", lagos).getId();
        Long beta = data.institution("C2", "Beta", lagos).getId();
        AgentManagerInstitution off = data.institution("C3", "Alpha", lagos);
        off.setActivated(false);
        Long inactiveAlpha = data.save(off).getId();

        // Each case holds a status, a param and the expected ids. A null status means any
        // activation state, and the param matches either the name (Alpha) or the code (C2, C%).
        Object[][] cases = {
                {null, null, new Long[] {alpha, beta, inactiveAlpha}},
                {null, "Alpha", new Long[] {alpha, inactiveAlpha}},
                {null, "C2", new Long[] {beta}},
                {true, null, new Long[] {alpha, beta}},
                {false, null, new Long[] {inactiveAlpha}},
                {true, "Alpha", new Long[] {alpha}},
                {false, "C2", new Long[] {}},
                {false, "C%", new Long[] {inactiveAlpha}},
        };
        for (Object[] c : cases) {
            PageSearch search = page((Boolean) c[0], (String) c[1]);
            // The paged and the DTO variants must return the same rows for the same search.
            assertThat(ids(service.getAll(search))).as("getAll %s/%s", c[0], c[1])
                    .containsExactlyInAnyOrder((Long[]) c[2]);
            assertThat(service.getAllList(search)).extracting(AgentManagerInstitutionDTO::getId)
                    .as("getAllList %s/%s", c[0], c[1]).containsExactlyInAnyOrder((Long[]) c[2]);
        }

        // A page size of 2 over three rows: the page holds two rows while the total still counts
        // all three.
        PageSearch firstTwo = page(null, null);
        firstTwo.setPageSize(2);
        Page<AgentManagerInstitution> page = service.getAll(firstTwo);
        assertThat(page.getContent()).hasSize(2);
        assertThat(page.getTotalElements()).isEqualTo(3);
    }

    /** Counts leave out the given id; names list only institutions that have an agent manager. */
    @Test
    public void countsAndNames() {
        AgentManagerInstitution zenith = data.institution("Z1", "Zenith Agents", lagos);
        AgentManagerInstitution access = data.institution("A1", "Access Agents", lagos);
        data.institution("B1", "Bare Agents", lagos);
        data.agentManager("AGM1", zenith, maker);
        data.agentManager("AGM2", access, checker);

        // A null id excludes nothing; excluding the row that owns the name gives 0, and excluding
        // another row still gives 1.
        assertThat(service.getCountOfSameName("Zenith Agents", null)).isEqualTo(1);
        assertThat(service.getCountOfSameName("Zenith Agents", zenith.getId())).isEqualTo(0);
        assertThat(service.getCountOfSameName("Zenith Agents", access.getId())).isEqualTo(1);
        assertThat(service.getCountOfSameEmailAddress("a1@institution.test", null)).isEqualTo(1);
        assertThat(service.getCountOfSameEmailAddress("a1@institution.test", access.getId())).isEqualTo(0);
        // The excluded id belongs to Z1, not B1, so B1 is still counted.
        assertThat(service.getCountOfSameCode("B1", zenith.getId())).isEqualTo(1);
        // Bare Agents has no agent manager and is left out, though count() below still counts all
        // three institutions.
        assertThat(service.getAllNames()).containsExactly("Zenith Agents", "Access Agents");
        assertThat(service.count()).isEqualTo(3);
    }

    private AgentManagerInstitutionRequest request(String name, String code, boolean autoGeneratedCode) {
        AgentManagerInstitutionRequest request = new AgentManagerInstitutionRequest();
        request.setName(name);
        request.setCode(code);
        request.setAutoGeneratedCode(autoGeneratedCode);
        request.setEmailAddress(name.toLowerCase().replace(' ', '.') + "@institution.test");
        request.setBankAccountNumber("1111111111");
        return request;
    }

    /** A new institution as a maker leaves it: generated, snapshotted, saved. */
    private AgentManagerInstitution stage(AgentManagerInstitutionRequest request, String code) {
        AgentManagerInstitution institution = service.generate(new AgentManagerInstitution(), request, lagos, gtb,
                maker, code, false);
        return service.save(service.generateForApproval(institution));
    }

    /** An inactive institution with an edit (other name, email, city, state, account) staged against it. */
    private AgentManagerInstitution pendingEdit(String code, String name) {
        AgentManagerInstitution live = data.institution(code, name, lagos);
        live.setActivated(false);
        live = data.save(live);
        AgentManagerInstitutionRequest request = request(name + " Edited", null, false);
        request.setCity("Ibadan");
        request.setBankAccountNumber("9999999999");
        // Built as an edit (true, no code) against Oyo; generateForApproval(live, edit) stores it
        // as the snapshot on the inactive live row, which is what gets saved and returned.
        AgentManagerInstitution edit = service.generate(new AgentManagerInstitution(), request, oyo, gtb, maker,
                null, true);
        return service.save(service.generateForApproval(live, edit));
    }

    /** An institution whose snapshot is itself, with the given decision. */
    private AgentManagerInstitution staged(String code, String name, Boolean status) {
        AgentManagerInstitution institution = service.generateForApproval(data.institution(code, name, lagos));
        // The status is set after staging, so the same helper can make pending, approved or
        // disapproved rows.
        institution.getMakerChecker().setApprovalStatus(status);
        return data.save(institution);
    }

    /**
     * Parses the JSON stored as unapproved data back into an entity with Gson, so a test can
     * inspect the staged values.
     */
    private static AgentManagerInstitution snapshot(AgentManagerInstitution institution) {
        return new Gson().fromJson(institution.getMakerChecker().getUnapprovedData(), AgentManagerInstitution.class);
    }

    /**
     * Only status and param are set; other fields keep the PageSearch defaults, which the
     * page-size check overrides.
     */
    private static PageSearch page(Boolean status, String param) {
        PageSearch search = new PageSearch();
        search.setStatus(status);
        search.setParam(param);
        return search;
    }

    /**
     * Ids in page order, for the order-insensitive comparisons above.
     */
    private static List<Long> ids(Page<AgentManagerInstitution> page) {
        return page.getContent().stream().map(AgentManagerInstitution::getId)
                .collect(java.util.stream.Collectors.toList());
    }
}
