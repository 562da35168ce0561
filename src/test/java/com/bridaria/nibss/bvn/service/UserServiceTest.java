/*
 * Tests the user service against a real database, with an in-process GreenMail SMTP server that
 * catches every mail the service sends. setUp starts a fresh mail server and creates an LGA and a
 * role before each test, and stopMail shuts the server down afterwards. The tests cover creating a
 * user, lookups and counts, toggling activation, the password-expiry query, request validation,
 * password generation with salted SHA-512 hashing, merging an approved snapshot, and the
 * notification mails. The helpers build requests and saved users through TestData. receivedMail
 * waits for an exact number of messages, and assertMail checks the sender, recipient, subject and
 * HTML body of one message.
 */
package com.bridaria.nibss.bvn.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.TestData;
import com.bridaria.nibss.bvn.dto.NameRequest;
import com.bridaria.nibss.bvn.dto.UserRequest;
import com.bridaria.nibss.bvn.embeddables.Name;
import com.bridaria.nibss.bvn.enums.Title;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.PasswordPolicySetting;
import com.bridaria.nibss.bvn.model.Role;
import com.bridaria.nibss.bvn.model.User;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.mail.Message;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.apache.commons.codec.digest.DigestUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class UserServiceTest extends DatabaseTest {

    @Autowired
    private UserService userService;

    @Autowired
    private TestData data;

    /**
     * GreenMail is bound to the same port the application sends mail through, so every mail the
     * service sends lands in this server.
     */
    @Value("${mail.smtp.port}")
    private int smtpPort;

    @Value("${email_from}")
    private String emailFrom;

    /**
     * The alphabet that generated passwords must be drawn from;
     * newUserGetsAGeneratedPasswordStoredAsSaltedSha512 checks each character against it.
     */
    @Value("${characters}")
    private String characters;

    @Value("${defaultPasswordLength}")
    private int passwordLength;

    /**
     * The salt is prepended to the plain password before hashing, so the tests recompute
     * sha512Hex(salt + password) to match the stored value.
     */
    @Value("${encryption.salt}")
    private String salt;

    private GreenMail greenMail;
    private Lga lga;
    private Role role;

    @Before
    public void setUp() {
        // A new server per test means the received-message list starts empty, so receivedMail(n)
        // counts only this test's mails.
        greenMail = new GreenMail(new ServerSetup(smtpPort, null, ServerSetup.PROTOCOL_SMTP));
        greenMail.start();
        // The role and LGA are shared fixtures; request() reads lga.getId(), so setUp must run
        // before any helper is called.
        lga = data.lga("Ikeja", data.state("Lagos"));
        role = data.role("Admin", UserType.NIBSS);
    }

    @After
    public void stopMail() {
        // Stopping the server frees the port for the next test's server.
        greenMail.stop();
    }

    @Test
    public void createsAUserAndMailsItsCredentials() throws Exception {
        UserRequest request = request("ada", "ada@bank.test", role.getId());
        // validate returns null when the request passes and an error message otherwise; false
        // marks a create, so no id is needed.
        assertThat(userService.validate(request, false, null)).isNull();
        // The code NB0001 is not stored on the checks below, but it appears in the credentials
        // mail.
        User saved = userService.save(userService.generate(new User(), request, false, UserType.NIBSS, "NB0001"));

        User user = userService.getByUsername("ada");
        assertThat(user.getId()).isEqualTo(saved.getId());
        // The title string "MRS" from the request becomes Title.MRS, and the null middle name
        // stays null.
        assertThat(user.getName()).isEqualTo(new Name(Title.MRS, "Ada", null, "Obi"));
        assertThat(user.getEmailAddress()).isEqualTo("ada@bank.test");
        assertThat(user.getBvn()).isEqualTo("12345678901");
        assertThat(user.getPhoneList()).containsOnly("08030000001");
        assertThat(user.getRole().getName()).isEqualTo("Admin");
        assertThat(user.getContactDetails().getLga().getName()).isEqualTo("Ikeja");
        assertThat(user.getContactDetails().getCity()).isEqualTo("Ikeja");
        assertThat(user.getUserType()).isEqualTo(UserType.NIBSS);
        // A newly generated user starts deactivated.
        assertThat(user.isActivated()).isFalse();

        // the new user's credentials are mailed with the password whose hash is stored
        MimeMessage mail = receivedMail(1)[0];
        // The (?s) flag lets .* span line breaks, so the whole body is replaced by the text
        // between "Password :</strong> " and the next "<br/>". For example, "...Password
        // :</strong> Xy12<br/>..." yields Xy12, the plain password that exists only in the mail.
        String password = ((String) mail.getContent()).replaceAll("(?s).*Password :</strong> (.*?)<br/>.*", "$1");
        assertThat(user.getPassword()).isEqualTo(DigestUtils.sha512Hex(salt + password));
        assertMail(mail, "ada@bank.test", "BVN Login Credentials", "<html><body><h3>BVN Login Credentials</h3>"
                + "<p>Kindly find below your login credentials:</p><div><strong>Username :</strong> ada<br/>"
                + "<strong>Password :</strong> " + password + "<br/><strong>User Type :</strong> NIBSS<br/>"
                + "<strong>Code :</strong> NB0001<br/></div></body></html>");
    }

    @Test
    public void lookupsAndCountsOnUsersSharingAnEmail() {
        // One and two share an email address, and one and three share a BVN, so both single-result
        // lookups have an ambiguous case.
        User one = user("one", "shared@bank.test", UserType.NIBSS, "11111111111");
        User two = user("two", "shared@bank.test", UserType.AGENT, "22222222222");
        User three = user("three", "three@bank.test", UserType.AGENT_MANAGER, "11111111111");

        assertThat(userService.get(two.getId()).getUsername()).isEqualTo("two");
        assertThat(userService.getByUsername("three").getId()).isEqualTo(three.getId());
        assertThat(userService.getByEmail("three@bank.test").getId()).isEqualTo(three.getId());
        // With two users on one address, the plain email lookup throws rather than picking one.
        assertThatThrownBy(() -> userService.getByEmail("shared@bank.test"))
                .isInstanceOf(IncorrectResultSizeDataAccessException.class);
        assertThat(userService.getByEmailAndUserType("shared@bank.test", UserType.AGENT).getId()).isEqualTo(two.getId());
        // With no match for the email and type pair, the lookup returns null instead of throwing.
        assertThat(userService.getByEmailAndUserType("shared@bank.test", UserType.AGENT_MANAGER)).isNull();
        // The list overload matches any of the given types; of the two users on the shared
        // address, only one is NIBSS.
        assertThat(userService.getByEmailAndUserType("shared@bank.test",
                Arrays.asList(UserType.NIBSS, UserType.AGENT_MANAGER)).getId()).isEqualTo(one.getId());
        assertThat(userService.getByUsernameAndUserType("two", Arrays.asList(UserType.AGENT, UserType.ENROLLER))
                .getId()).isEqualTo(two.getId());
        assertThat(userService.getByUsernameAndUserType("two", Collections.singletonList(UserType.NIBSS))).isNull();

        // one BVN held twice: the lookup fails and gives null, leaving out one holder finds the other
        assertThat(userService.getByBvn("22222222222").getId()).isEqualTo(two.getId());
        assertThat(userService.getByBvn("11111111111")).isNull();
        assertThat(userService.getByBvnAndNotId("11111111111", one.getId()).getId()).isEqualTo(three.getId());
        assertThat(userService.getByEmailAndNotId("shared@bank.test", one.getId()).getId()).isEqualTo(two.getId());
        // Leaving out three still leaves one and two on the shared address; that two-row result
        // gives null here, not the exception getByEmail throws.
        assertThat(userService.getByEmailAndNotId("shared@bank.test", three.getId())).isNull();

        assertThat(userService.getCountOfUsersByEmailAddress("shared@bank.test")).isEqualTo(2);
        assertThat(userService.getCountOfUsersByEmailAddress("none@bank.test")).isEqualTo(0);
        assertThat(userService.getCountOfUsersByEmailAddressNotId("shared@bank.test", one.getId())).isEqualTo(1);
        // Three is the only holder of its address, so leaving it out counts zero.
        assertThat(userService.getCountOfUsersByEmailAddressNotId("three@bank.test", three.getId())).isEqualTo(0);
        assertThat(userService.countByType(UserType.AGENT)).isEqualTo(1);
        assertThat(userService.countByType(UserType.ENROLLER)).isEqualTo(0);
        assertThat(userService.getAllUsernames()).containsExactlyInAnyOrder("one", "two", "three");
        // Duplicate addresses are kept, one entry per user.
        assertThat(userService.getAllEmailAddress())
                .containsExactlyInAnyOrder("shared@bank.test", "shared@bank.test", "three@bank.test");
    }

    @Test
    public void toggleFlipsActivationAndSaveGivesNullOnFailure() {
        User one = user("one", "one@bank.test", UserType.NIBSS, null);

        // The fixture user starts activated, so the first toggle deactivates it and the second
        // turns it back on.
        assertThat(userService.toggle(one.getId()).isActivated()).isFalse();
        assertThat(userService.toggle(one.getId()).isActivated()).isTrue();
        // An id with no user gives null.
        assertThat(userService.toggle(one.getId() + 1000)).isNull();
        // A null id gives back a User whose id is null, not a null result.
        assertThat(userService.toggle(null).getId()).isNull();

        // The username clashes with the user saved above, so the save fails.
        User sameUsername = new User(null, null, null, "other@bank.test", "one", true, UserType.AGENT);
        // A failed save returns null instead of throwing, and nothing is stored, as the count on
        // the next line confirms.
        assertThat(userService.save(sameUsername)).isNull();
        assertThat(userService.getCountOfUsersByEmailAddress("other@bank.test")).isEqualTo(0);
    }

    @Test
    public void usersForPasswordUpdateAreThoseOlderThanThePolicyPeriod() {
        // Expired changed its password 40 days ago, renewed changed it 10 days ago, and never has
        // not changed it since being created 35 days ago.
        User expired = aged("expired", 40, 40);
        aged("renewed", 100, 10);
        User neverRenewed = aged("never", 35, -1);
        // With no PasswordPolicySetting saved, nobody is listed.
        assertThat(userService.getAllUsersForPasswordUpdate()).isEmpty();

        // A setting whose fourth value is zero still lists nobody.
        data.save(new PasswordPolicySetting(null, 8, 20, 0, 5));
        assertThat(userService.getAllUsersForPasswordUpdate()).isEmpty();

        // With the fourth value at 30, expired (40 days) and never (created 35 days ago) are
        // listed, and renewed is not, because its 10-day-old change is what counts, not its
        // 100-day-old creation.
        data.save(new PasswordPolicySetting(null, 8, 20, 30, 5));
        assertThat(userService.getAllUsersForPasswordUpdate().stream().map(User::getId).collect(Collectors.toList()))
                .containsExactlyInAnyOrder(expired.getId(), neverRenewed.getId());
    }

    @Test
    public void validateChecksIdUsernameEmailAndRole() {
        User one = user("one", "one@bank.test", UserType.NIBSS, null);
        user("two", "two@bank.test", UserType.NIBSS, null);

        // The id check comes first: an update with no id fails before the username is even looked
        // at.
        assertThat(userService.validate(request("x", "new@bank.test", role.getId()), true, null))
                .isEqualTo("User id is not provided");
        // On create, both a null and an empty username are rejected.
        assertThat(userService.validate(request(null, "new@bank.test", role.getId()), false, null))
                .isEqualTo("username is invalid");
        assertThat(userService.validate(request("", "new@bank.test", role.getId()), false, null))
                .isEqualTo("username is invalid");
        assertThat(userService.validate(request("x", "one@bank.test", role.getId()), false, null))
                .isEqualTo("email address 'one@bank.test' already exist");
        // on update the user's own address is no clash, another user's is; the username is not needed
        assertThat(userService.validate(request(null, "one@bank.test", role.getId()), true, one.getId())).isNull();
        assertThat(userService.validate(request(null, "two@bank.test", role.getId()), true, one.getId()))
                .isEqualTo("email address 'two@bank.test' already exist");
        // A null role id and an unknown role id give the same message.
        assertThat(userService.validate(request("x", "new@bank.test", null), false, null))
                .isEqualTo("Invalid Role provided");
        assertThat(userService.validate(request("x", "new@bank.test", role.getId() + 1000), false, null))
                .isEqualTo("Invalid Role provided");
        assertThat(userService.validate(request("x", "new@bank.test", role.getId()), false, null)).isNull();
    }

    @Test
    public void newUserGetsAGeneratedPasswordStoredAsSaltedSha512() {
        // The password is random, so length and alphabet are checked over several draws.
        for (int i = 0; i < 20; i++) {
            String password = userService.generatePassword();
            assertThat(password).hasSize(passwordLength);
            // Every distinct character in the password must appear in the configured alphabet.
            assertThat(characters.chars().boxed().collect(Collectors.toSet()))
                    .containsAll(password.chars().boxed().collect(Collectors.toSet()));
        }

        // A Mockito spy runs the real code, so generate's own call to generatePassword goes
        // through the stub. The stub calls the real method and keeps the plain password it
        // returns.
        UserService observed = Mockito.spy(userService);
        // A one-element array lets the lambda record the value, since captured locals must be
        // effectively final.
        String[] generated = new String[1];
        Mockito.doAnswer(call -> generated[0] = (String) call.callRealMethod()).when(observed).generatePassword();
        User user = observed.generate(new User(), request("ada", "ada@bank.test", role.getId()), false,
                UserType.NIBSS, null);
        assertThat(generated[0]).hasSize(passwordLength);
        assertThat(user.getPassword()).isEqualTo(DigestUtils.sha512Hex(salt + generated[0]));
        // New users are flagged to change their generated password.
        assertThat(user.isChange_password()).isTrue();

        // an update keeps the username, the stored hash and the flag
        User existing = userService.save(user);
        // The flag is cleared first to show that an update keeps the existing value rather than
        // setting it again.
        existing.setChange_password(false);
        User updated = userService.generate(existing, request("bola", "bola@bank.test", role.getId()), true,
                UserType.NIBSS, null);
        // The username from an update request is ignored; the original one stays.
        assertThat(updated.getUsername()).isEqualTo("ada");
        assertThat(updated.getPassword()).isEqualTo(DigestUtils.sha512Hex(salt + generated[0]));
        assertThat(updated.isChange_password()).isFalse();
        assertThat(updated.getEmailAddress()).isEqualTo("bola@bank.test");
        assertThat(updated.getCreatedAt()).isNull();
    }

    @Test
    public void approvedSnapshotIsMergedIntoTheLiveUserAndActivatesIt() {
        User live = user("live", "live@bank.test", UserType.NIBSS, null);
        // Deactivated in memory only, so the assertion below shows the merge activates the user.
        live.setActivated(false);
        Role other = data.role("Operator", UserType.AGENT);
        Date passwordDate = new Date(1_700_000_000_000L);
        // The snapshot carries the live id; its username and false activation flag are not taken,
        // since the user keeps "live" and ends up activated.
        User snapshot = new User(live.getId(), new Name(Title.DR, "New", "M", "Name"), "33333333333",
                "new@bank.test", "ignored", false, UserType.AGENT);
        snapshot.setPassword("hash");
        snapshot.setChange_password(true);
        snapshot.setPasswordUpdatedAt(passwordDate);
        snapshot.setRole(other);
        snapshot.getPhoneList().add("08039999999");

        // The two-argument generate copies the snapshot's fields onto the live user; save then
        // writes the merged result.
        userService.save(userService.generate(live, snapshot));

        User user = userService.get(live.getId());
        assertThat(user.isActivated()).isTrue();
        assertThat(user.getUsername()).isEqualTo("live");
        assertThat(user.getName()).isEqualTo(new Name(Title.DR, "New", "M", "Name"));
        assertThat(user.getBvn()).isEqualTo("33333333333");
        assertThat(user.getEmailAddress()).isEqualTo("new@bank.test");
        assertThat(user.getPassword()).isEqualTo("hash");
        assertThat(user.isChange_password()).isTrue();
        // Compared as epoch milliseconds, so the check does not depend on which Date subclass the
        // reloaded entity holds.
        assertThat(user.getPasswordUpdatedAt().getTime()).isEqualTo(passwordDate.getTime());
        assertThat(user.getRole().getName()).isEqualTo("Operator");
        assertThat(user.getUserType()).isEqualTo(UserType.AGENT);
        // The snapshot's phone list replaces the live user's list rather than adding to it.
        assertThat(user.getPhoneList()).containsOnly("08039999999");
    }

    @Test
    public void recoveryPasswordUpdateAndUpdatedCredentialMailsArrive() throws Exception {
        // The link goes into the href unescaped, ampersand included, as the expected body shows.
        userService.sendRecoveryEmail("ada@bank.test", "https://portal.test/recover?code=a1&x=2");
        userService.passwordUpdateNotification("bola@bank.test");
        // A null password with true produces the update form of the credentials mail, which has no
        // password line.
        userService.sendMail(new User(null, null, null, "cy@bank.test", "cy", true, UserType.AGENT_MANAGER), null,
                "unsent", true);

        // The mails are checked in the order they were sent.
        MimeMessage[] mails = receivedMail(3);
        assertMail(mails[0], "ada@bank.test", "Password Recovery", "<html><body><h3>Password Recovery</h3>"
                + "<p>Kindly click on the link below to continue. Also note that this link will expire in 24 hours.</p>"
                + "<div><p><a href=\"https://portal.test/recover?code=a1&x=2\">Click here to continue</a></p></div>"
                + "</body></html>");
        assertMail(mails[1], "bola@bank.test", "Request for Password Update",
                "<html><body><h3>Request for Password Update</h3><p>Please be informed that your password has "
                        + "expired. Kindly log into the portal to update your password.</p></body></html>");
        // on update the credentials leave out the password, and the code when there is none
        assertMail(mails[2], "cy@bank.test", "BVN Login Credentials", "<html><body><h3>BVN Login Credentials</h3>"
                + "<p>Kindly find below your login credentials:</p><div><strong>Username :</strong> cy<br/>"
                + "<strong>User Type :</strong> Agent Manager<br/></div></body></html>");
    }

    private MimeMessage[] receivedMail(int count) {
        // Fails unless count messages arrive within five seconds.
        assertThat(greenMail.waitForIncomingEmail(TimeUnit.SECONDS.toMillis(5), count)).isTrue();
        MimeMessage[] mails = greenMail.getReceivedMessages();
        // An exact size, so an extra unexpected mail also fails the test.
        assertThat(mails).hasSize(count);
        return mails;
    }

    private void assertMail(MimeMessage mail, String to, String subject, String html) throws Exception {
        // The sender must be the configured email_from address and must be the only sender.
        assertThat(mail.getFrom()).containsExactly(new InternetAddress(emailFrom));
        assertThat(mail.getRecipients(Message.RecipientType.TO)).containsExactly(new InternetAddress(to));
        assertThat(mail.getSubject()).isEqualTo(subject);
        assertThat(mail.getContentType()).startsWith("text/html");
        // the SMTP transfer ends the body with a line break
        assertThat(((String) mail.getContent()).trim()).isEqualTo(html);
    }

    /**
     * Name, BVN, phone, street address and city are fixed; only the username, email and role vary
     * between calls.
     */
    private UserRequest request(String username, String emailAddress, Long roleId) {
        return new UserRequest(null, new NameRequest("MRS", "Ada", null, "Obi"), "12345678901",
                new HashSet<>(Collections.singletonList("08030000001")), emailAddress, username, "12 Allen Avenue",
                roleId, "Ikeja", lga.getId());
    }

    /**
     * Without a BVN, the TestData user is returned as created; otherwise the BVN is set and the
     * user is saved again, and the saved entity is returned.
     */
    private User user(String username, String emailAddress, UserType userType, String bvn) {
        User user = data.user(username, emailAddress, userType, lga);
        if (bvn == null) {
            return user;
        }
        user.setBvn(bvn);
        return data.save(user);
    }

    /** A user created daysSinceCreated ago whose password changed daysSincePassword ago (never when < 0). */
    private User aged(String username, int daysSinceCreated, int daysSincePassword) {
        // Built directly rather than through data.user, so the creation and password timestamps
        // can be set before the first save.
        User user = new User(null, null, null, username + "@bank.test", username, true, UserType.AGENT);
        user.setCreatedAt(daysAgo(daysSinceCreated));
        user.setPasswordUpdatedAt(daysSincePassword < 0 ? null : daysAgo(daysSincePassword));
        return data.save(user);
    }

    private static Date daysAgo(int days) {
        // The given number of days in milliseconds is subtracted from now; for example, 40 days is
        // 3,456,000,000 ms back.
        return new Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days));
    }
}
