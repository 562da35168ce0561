/*
 * Builds and persists the entity graph the tests build on. The chain runs from State and Lga
 * through roles and users, then the institution, agent manager, agent, branch and enroller, and
 * each factory takes the parents it links to. Every factory fills its fields with fixed values and
 * goes through save, which merges in its own transaction and returns the managed copy. Callers
 * must keep that returned object, because it is the one that carries the generated id. Two static
 * helpers let bulk-upload tests round-trip a POI workbook through bytes and read back a column of
 * result messages.
 */
package com.bridaria.nibss.bvn;

import com.bridaria.nibss.bvn.embeddables.ContactDetails;
import com.bridaria.nibss.bvn.embeddables.Name;
import com.bridaria.nibss.bvn.enums.Title;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.Branch;
import com.bridaria.nibss.bvn.model.Enroller;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.Role;
import com.bridaria.nibss.bvn.model.State;
import com.bridaria.nibss.bvn.model.User;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Rows the tests build on, stored directly so that each test goes through the service it is about.
 */
@Component
public class TestData {

    @PersistenceContext
    private EntityManager entityManager;

    /**
     * This is built from the injected transaction manager in the setter and stays null until
     * Spring calls it, so save works only on a Spring-managed instance.
     */
    private TransactionTemplate transaction;

    @Autowired
    public void setTransactionManager(PlatformTransactionManager transactionManager) {
        this.transaction = new TransactionTemplate(transactionManager);
    }

    public <T> T save(T entity) {
        // merge lets parents returned by earlier calls, now detached, be linked by reference. The
        // argument is not the instance that receives the id; the return value is.
        return transaction.execute(status -> entityManager.merge(entity));
    }

    public State state(String name) {
        State state = new State();
        state.setName(name);
        return save(state);
    }

    public Lga lga(String name, State state) {
        Lga lga = new Lga(null, name);
        lga.setState(state);
        return save(lga);
    }

    public Role role(String name, UserType userType) {
        Role role = new Role(null, name, userType);
        role.setActivated(true);
        return save(role);
    }

    public User user(String username, String emailAddress, UserType userType, Lga lga) {
        User user = new User(null, new Name(Title.MR, "First " + username, null, "Last " + username), null,
                emailAddress, username, true, userType);
        // Street and town are fixed, and only the Lga differs between users.
        user.setContactDetails(new ContactDetails("1", null, null, "Ikeja", lga));
        return save(user);
    }

    public AgentManagerInstitution institution(String code, String name, State state) {
        AgentManagerInstitution institution = new AgentManagerInstitution();
        institution.setCode(code);
        institution.setName(name);
        institution.setEmailAddress(code.toLowerCase() + "@institution.test");
        institution.setState(state);
        institution.setBankCode("044");
        institution.setBankAccountNumber("0123456789");
        institution.setActivated(true);
        return save(institution);
    }

    public AgentManager agentManager(String code, AgentManagerInstitution institution, User user) {
        AgentManager agentManager = new AgentManager(null, code, "044", "0123456789", null, null, null);
        agentManager.setAgentManagerInstitution(institution);
        agentManager.setUser(user);
        agentManager.setActivated(true);
        return save(agentManager);
    }

    public Agent agent(String code, AgentManager agentManager, User user) {
        Agent agent = new Agent();
        agent.setCode(code);
        agent.setAgentManager(agentManager);
        agent.setUser(user);
        return save(agent);
    }

    public Branch branch(String name, Agent agent, Lga lga) {
        Branch branch = new Branch();
        branch.setName(name);
        branch.setAgent(agent);
        branch.setContactDetails(new ContactDetails("2", null, null, "Yaba", lga));
        branch.setActivated(true);
        return save(branch);
    }

    public Enroller enroller(String code, Agent agent, Branch branch, User user) {
        Enroller enroller = new Enroller();
        enroller.setCode(code);
        enroller.setAgent(agent);
        enroller.setBranch(branch);
        enroller.setUser(user);
        return save(enroller);
    }

    /** The workbook as a file would give it back. */
    public static Workbook reread(Workbook workbook) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        workbook.write(out);
        // The result is parsed from the written bytes, so it is a separate workbook holding only
        // what was written out.
        return WorkbookFactory.create(new ByteArrayInputStream(out.toByteArray()));
    }

    /** The result messages a bulk upload wrote into the given column, from the second row. */
    public static List<String> results(Workbook workbook, int column) {
        Sheet sheet = workbook.getSheetAt(0);
        List<String> results = new ArrayList<>();
        // The loop starts at row 1 to skip the header, and getLastRowNum is inclusive, so the last
        // row is read too. A missing cell gives null, but every row up to the last must exist,
        // since getRow's result is used directly.
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            Cell cell = sheet.getRow(r).getCell(column);
            results.add(cell == null ? null : cell.getStringCellValue());
        }
        return results;
    }
}
