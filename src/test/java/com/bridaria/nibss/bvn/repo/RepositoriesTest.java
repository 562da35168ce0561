/*
 * Exercises InstitutionService and several repositories against the real schema, each test
 * starting from emptied tables. Rows are built through TestData or through the repositories
 * themselves. Results are checked both through repository return values and through direct JDBC
 * reads, so the column effects of update queries, such as toggled flags and stored hashes, are
 * seen as written. Helpers create institutions and credentials with a fixed IV, and transaction
 * reports whose creation order runs against their transaction dates, so a test can tell which
 * column a query filters on.
 */
package com.bridaria.nibss.bvn.repo;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.enums.MakerCheckerType;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.Country;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.PasswordPolicySetting;
import com.bridaria.nibss.bvn.model.PasswordRecoveryCode;
import com.bridaria.nibss.bvn.model.Settings;
import com.bridaria.nibss.bvn.model.TransactionReport;
import com.bridaria.nibss.bvn.model.security.InstitutionCredentials;
import com.bridaria.nibss.bvn.model.security.Institutions;
import com.bridaria.nibss.bvn.model.security.Service;
import com.bridaria.nibss.bvn.util.HibernateProxyTypeAdapter;
import com.bridaria.nibss.bvn.util.PasswordUtil;
import com.google.gson.GsonBuilder;

import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.commons.codec.digest.Crypt;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

/** repo.InstitutionService and the repositories no service calls yet. */
public class RepositoriesTest extends DatabaseTest {

    /**
     * Sixteen characters, used both as the credential IV and as the salt that the stored password
     * hash must start with.
     */
    private static final String IV = "Iv0123456789abcd";

    @Autowired
    private TestData data;
    @Autowired
    private InstitutionService institutionService;
    @Autowired
    private InstitutionRepo institutionRepo;
    @Autowired
    private InstitutionCredentialsRepo credentialsRepo;
    @Autowired
    private InstitutionServiceRepo institutionServiceRepo;
    @Autowired
    private ServiceRepo serviceRepo;
    @Autowired
    private SettingRepo settingRepo;
    @Autowired
    private CountryRepo countryRepo;
    @Autowired
    private PasswordPolicySettingRepo policyRepo;
    @Autowired
    private PasswordRecoveryCodeRepo recoveryCodeRepo;
    @Autowired
    private TransactionReportRepo transactionReportRepo;
    @Autowired
    private AgentManagerRepo agentManagerRepo;
    @Autowired
    private AgentRepo agentRepo;

    private Institutions institution(String code, int enabled) {
        return data.save(new Institutions(null, code, code.toLowerCase() + "@bank.ng", enabled));
    }

    private InstitutionCredentials credentials(Institutions institution, Service service, int enabled) {
        // The service is linked by its id rather than by the entity.
        return data.save(new InstitutionCredentials(null, institution, service.getId(), enabled, "aes", IV, "x"));
    }

    @Test
    public void institutionsAreFoundAndGetCredentials() {
        Institutions first = institution("I01", 100);
        institution("I02", 0);
        Service bvn = data.save(new Service(null, "BVN"));

        assertThat(institutionService.getInstitutionByCode("I02").getEmail()).isEqualTo("i02@bank.ng");
        // An unknown code gives null rather than an exception.
        assertThat(institutionService.getInstitutionByCode("I09")).isNull();
        assertThat(institutionService.getByEmailAndCode("I01", "i01@bank.ng").getId()).isEqualTo(first.getId());
        // Code and email must both match, so the right code with another institution's email gives
        // null.
        assertThat(institutionService.getByEmailAndCode("I01", "i02@bank.ng")).isNull();
        // Before any credentials exist, the lookup gives null.
        assertThat(institutionService.getCredentialsByInstitution(first)).isNull();

        InstitutionCredentials saved = institutionService.saveCredentials("aes-key", IV, bvn, "secret", first,
                new InstitutionCredentials());
        assertThat(saved.getId()).isNotNull();
        InstitutionCredentials found = institutionService.getCredentialsByInstitution(first);
        assertThat(found.getId()).isEqualTo(saved.getId());
        // getService holds the service id, so it is compared with bvn.getId().
        assertThat(found.getService()).isEqualTo(bvn.getId());
        assertThat(found.getEnabled()).isEqualTo(100);
        assertThat(found.getAesKey()).isEqualTo("aes-key");
        // saved credentials are enabled, so the lookup by code and service finds them
        assertThat(credentialsRepo.getInstitutionCredentialsByInstitutionsAndService("I01", "BVN").get().getId())
                .isEqualTo(saved.getId());

        // credentials for a second service make the single-result lookup fail, and the failure shows
        credentials(first, data.save(new Service(null, "NIN")), 100);
        assertThatThrownBy(() -> institutionService.getCredentialsByInstitution(first))
                .isInstanceOf(IncorrectResultSizeDataAccessException.class);
    }

    @Test
    public void credentialsStoreTheHashOfCodeAndPasswordSaltedWithTheIv() {
        Institutions first = institution("I01", 100);
        Institutions second = institution("I02", 100);
        Service bvn = data.save(new Service(null, "BVN"));

        InstitutionCredentials saved = institutionService.saveCredentials("aes", IV, bvn, "secret", first,
                new InstitutionCredentials());
        String stored = jdbc.queryForObject("select Password from bvnagt.InstitutionCredentials where Id = ?",
                String.class, saved.getId());
        // The stored value equals PasswordUtil.hashPassword with the institution code and the IV,
        // in the $5$ (SHA-256 crypt) format, with the IV as the salt.
        assertThat(stored).isEqualTo(PasswordUtil.hashPassword("secret", "I01", IV)).startsWith("$5$" + IV + "$");
        // Crypt.crypt takes the salt from the stored value, so hashing the code followed by the
        // password, I01secret, reproduces it; this pins the order of the two inputs.
        assertThat(Crypt.crypt("I01secret", stored)).isEqualTo(stored);
        // The same password and IV under another code give another hash, because the code is part
        // of the hashed text.
        assertThat(stored).isNotEqualTo(PasswordUtil.hashPassword("secret", "I02", IV));

        // an existing credential keeps its institution; the hash takes the code passed in
        InstitutionCredentials again = institutionService.saveCredentials("aes", IV, bvn, "other", second, saved);
        assertThat(again.getId()).isEqualTo(saved.getId());
        assertThat(again.getInstitutions().getId()).isEqualTo(first.getId());
        assertThat(again.getPassword()).isEqualTo(PasswordUtil.hashPassword("other", "I02", IV));
        // There is still one row, so the second save updated rather than inserted.
        assertThat(jdbc.queryForObject("select count(*) from bvnagt.InstitutionCredentials", Integer.class))
                .isEqualTo(1);
    }

    @Test
    public void institutionServiceAndCredentialQueries() {
        Institutions first = institution("I01", 100);
        Institutions second = institution("I02", 0);
        Service bvn = data.save(new Service(null, "BVN"));
        Service nin = data.save(new Service(null, "NIN"));
        // The fully qualified name avoids a clash with the repo package's InstitutionService, the
        // service under test.
        data.save(new com.bridaria.nibss.bvn.model.security.InstitutionService(null, first, bvn));
        data.save(new com.bridaria.nibss.bvn.model.security.InstitutionService(null, second, bvn));
        InstitutionCredentials firstBvn = credentials(first, bvn, 100);
        credentials(first, nin, 0);
        InstitutionCredentials secondBvn = credentials(second, bvn, 100);

        assertThat(serviceRepo.getByName("NIN").getId()).isEqualTo(nin.getId());
        assertThat(serviceRepo.getByName("SMS")).isNull();

        assertThat(institutionServiceRepo.getByInstitutionAndServiceAndEnabled("I01", "BVN").isPresent()).isTrue();
        // I02 has a BVN link but is disabled (0), so the enabled variant finds nothing while the
        // plain lookup below still finds it.
        assertThat(institutionServiceRepo.getByInstitutionAndServiceAndEnabled("I02", "BVN").isPresent()).isFalse();
        assertThat(institutionServiceRepo.getByInstitutionAndService("I02", "BVN").get().getInstitution().getId())
                .isEqualTo(second.getId());
        // No link ties I01 to NIN, so this is empty even though I01 has NIN credentials.
        assertThat(institutionServiceRepo.getByInstitutionAndService("I01", "NIN").isPresent()).isFalse();

        assertThat(credentialsRepo.getInstitutionCredentialsByInstitutionsAndService("I01", "BVN").get().getId())
                .isEqualTo(firstBvn.getId());
        // I01's NIN credentials exist but are disabled (0), so the lookup skips them.
        assertThat(credentialsRepo.getInstitutionCredentialsByInstitutionsAndService("I01", "NIN").isPresent()).isFalse();
        // Takes the new value first and then the code, and sets the flag on every credential of
        // that institution; both of I01's rows read back as 0.
        credentialsRepo.toggle(0, "I01");
        assertThat(jdbc.queryForList("select Enable from bvnagt.InstitutionCredentials where InstitutionId = ?",
                Integer.class, first.getId())).containsExactly(0, 0);
        // Another institution's credentials keep their flag.
        assertThat(credentialsRepo.findOne(secondBvn.getId()).getEnabled()).isEqualTo(100);

        assertThat(institutionRepo.getByCodeEnabled("I01").getId()).isEqualTo(first.getId());
        assertThat(institutionRepo.getByCodeEnabled("I02")).isNull();
        institutionRepo.toggle(100, "I02");
        // The value is stored as given, so 7 reads back as 7 below.
        institutionRepo.toggle(7, "I01");
        assertThat(institutionRepo.getByCodeEnabled("I02").getId()).isEqualTo(second.getId());
        assertThat(institutionRepo.getByCode("I01").getEnabled()).isEqualTo(7);
    }

    @Test
    public void settingCountryPasswordPolicyAndRecoveryCodeQueries() {
        // DatabaseTest never empties Settings, so the added row is deleted in finally, even when
        // an assertion fails, to keep it out of later tests.
        settingRepo.save(new Settings(null, "TEST_LIMIT", "3"));
        try {
            assertThat(settingRepo.getSettingsByName("AMOUNT").getValue()).isEqualTo("50");
            assertThat(settingRepo.getSettingsByName("TEST_LIMIT").getValue()).isEqualTo("3");
            assertThat(settingRepo.getSettingsByName("MISSING")).isNull();
        } finally {
            jdbc.update("delete from bvnagt.Settings where Name = 'TEST_LIMIT'");
        }

        countryRepo.save(new Country(null, "Nigeria"));
        countryRepo.save(new Country(null, "Ghana"));
        assertThat(countryRepo.findAll()).extracting(Country::getName).containsOnly("Nigeria", "Ghana").hasSize(2);

        // With an empty table the query gives an empty list, and with two rows it returns both, so
        // it applies no single-row limit.
        assertThat(policyRepo.getPolicySetting()).isEmpty();
        policyRepo.save(new PasswordPolicySetting(null, 8, 20, 90, 5));
        policyRepo.save(new PasswordPolicySetting(null, 10, 30, 60, 3));
        assertThat(policyRepo.getPolicySetting()).extracting(PasswordPolicySetting::getUpdatePeriod)
                .containsOnly(90, 60).hasSize(2);

        Lga lga = data.lga("Ikeja", data.state("Lagos"));
        PasswordRecoveryCode code = recoveryCodeRepo.save(new PasswordRecoveryCode(null, "R-123",
                data.user("u1", "u1@test.ng", UserType.NIBSS, lga)));
        recoveryCodeRepo.save(new PasswordRecoveryCode(null, "R-456",
                data.user("u2", "u2@test.ng", UserType.NIBSS, lga)));
        // Finds by the code text and loads the linked user, e.g. R-123 gives u1, while an unknown
        // code gives null.
        PasswordRecoveryCode found = recoveryCodeRepo.findRecoveryCode("R-123");
        assertThat(found.getId()).isEqualTo(code.getId());
        assertThat(found.getUser().getUsername()).isEqualTo("u1");
        assertThat(recoveryCodeRepo.findRecoveryCode("R-000")).isNull();
    }

    @Test
    public void agentManagerSnapshotKeepsItsBankDetailsAndTogglesFlipTheUsers() {
        Lga lga = data.lga("Ikeja", data.state("Lagos"));
        AgentManagerInstitution institution = data.institution("INS1", "One", lga.getState());
        AgentManager manager = data.agentManager("AM1", institution,
                data.user("am1", "am1@test.ng", UserType.AGENT_MANAGER, lga));
        Agent agent = data.agent("AG1", manager, data.user("ag1", "ag1@test.ng", UserType.AGENT, lga));
        // The edit keeps code AM1 and changes the bank code, the account number and both
        // additional info fields, as the extracting check below confirms in that argument order.
        AgentManager edit = new AgentManager(null, "AM1", "058", "9876543210", "one", "two", MakerCheckerType.OPERATOR);
        edit.setAgentManagerInstitution(institution);
        // The proxy adapter is registered so that the institution, if it is a lazy proxy, is
        // written as its entity's fields.
        manager.getMakerChecker().setUnapprovedData(new GsonBuilder()
                .registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY).create().toJson(edit));
        data.save(manager);

        // The returned manager carries the saved manager's id but the edited field values, so the
        // pending JSON is what gets read back.
        AgentManager pending = agentManagerRepo.getUnapprovedData(new PageRequest(0, 10)).getContent().get(0);
        assertThat(pending.getId()).isEqualTo(manager.getId());
        assertThat(pending).extracting("code", "bankCode", "bankAccountNumber", "additionalInfo1", "additionalInfo2")
                .containsExactly("AM1", "058", "9876543210", "one", "two");
        assertThat(pending.getAgentManagerInstitution().getId()).isEqualTo(institution.getId());

        String activated = "select Activated from bvnagt.User where Username = ?";
        // Returns the number of updated rows, 1 here, and leaves the manager's user deactivated.
        assertThat(agentManagerRepo.toggle(manager.getId())).isEqualTo(1);
        assertThat(jdbc.queryForObject(activated, Boolean.class, "am1")).isFalse();
        // A manager id that is not the agent's manager updates nothing, so this toggle also checks
        // that the agent belongs to the given manager.
        assertThat(agentRepo.toggle(agent.getId(), manager.getId() + 1)).isEqualTo(0);
        assertThat(agentRepo.toggle(agent.getId(), manager.getId())).isEqualTo(1);
        assertThat(jdbc.queryForObject(activated, Boolean.class, "ag1")).isFalse();
        // The agent toggle touches only the agent's user, and the manager's user stays as the
        // earlier toggle left it.
        assertThat(jdbc.queryForObject(activated, Boolean.class, "am1")).isFalse();
    }

    @Test
    public void transactionReportFinders() {
        Lga lga = data.lga("Ikeja", data.state("Lagos"));
        Agent agent = data.agent("AG1", data.agentManager("AM1", data.institution("INS1", "One", lga.getState()),
                data.user("am1", "am1@test.ng", UserType.AGENT_MANAGER, lga)),
                data.user("ag1", "ag1@test.ng", UserType.AGENT, lga));
        // created in the reverse order of their transaction dates
        Long r1 = report(agent, "C1", "AG1", 1, 4).getId();
        Long r2 = report(agent, "C1", "AG2", 2, 3).getId();
        Long r3 = report(agent, "C2", "AG1", 3, 2).getId();
        Long r4 = report(agent, "C1", "AG1", 5, 1).getId();

        // Days 1 to 3 with code C1 match r1 and r2. With a page size of 1, the total still counts
        // both.
        Page<TransactionReport> page = transactionReportRepo.findAll(day(1), day(3), "C1", new PageRequest(0, 1));
        assertThat(page.getTotalElements()).isEqualTo(2);
        assertThat(transactionReportRepo.findAll(day(1), day(3), "C1")).extracting(TransactionReport::getId)
                .containsOnly(r1, r2).hasSize(2);
        // AG1 with C1 matches r1 and r4, while r2 has AG2 and r3 has C2. r4 falls exactly on the
        // end date and is included.
        assertThat(ids(transactionReportRepo.findAllByAgentCode(day(1), day(5), "C1", "AG1", new PageRequest(0, 10))))
                .containsOnly(r1, r4).hasSize(2);
        assertThat(ids(transactionReportRepo.getAll(new PageRequest(0, 10)))).containsExactly(r1, r2, r3, r4);
        // %2 is a LIKE pattern for text ending in 2. It matches r2 through agent code AG2 and r3
        // through code C2, so the parameter is compared against both columns.
        assertThat(ids(transactionReportRepo.getByParam("%2", new PageRequest(0, 10)))).containsExactly(r2, r3);
        // Days 2 to 5 hold r2, r3 and r4, so the total is 3, while the first page of two holds r2
        // and r3.
        Page<TransactionReport> byDate = transactionReportRepo.getByDate(day(2), day(5), new PageRequest(0, 2));
        assertThat(byDate.getTotalElements()).isEqualTo(3);
        assertThat(ids(byDate)).containsExactly(r2, r3);
        // %AG% matches every agent code, so only the range from day 1 to day 2 narrows the result
        // to r1 and r2.
        assertThat(ids(transactionReportRepo.getByDateAndParam(day(1), day(2), "%AG%", new PageRequest(0, 10))))
                .containsExactly(r1, r2);
    }

    private static Date day(int day) {
        // GregorianCalendar months are zero-based, so 0 is January and day(n) is midnight local
        // time on the nth.
        return new GregorianCalendar(2024, 0, day).getTime();
    }

    private static Long[] ids(Page<TransactionReport> page) {
        return page.getContent().stream().map(TransactionReport::getId).toArray(Long[]::new);
    }

    private TransactionReport report(Agent agent, String code, String agentCode, int day, int createdDay) {
        TransactionReport report = new TransactionReport();
        report.setTransactionDate(day(day));
        // Creation dates use month 1, the month after the transaction dates.
        report.setCreatedAt(new GregorianCalendar(2024, 1, createdDay).getTime());
        report.setCode(code);
        report.setAgentCode(agentCode);
        report.setAgent(agent);
        report.setAgentManagerInstitution(agent.getAgentManager().getAgentManagerInstitution());
        return transactionReportRepo.save(report);
    }
}
