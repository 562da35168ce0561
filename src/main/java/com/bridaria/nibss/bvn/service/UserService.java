/*
 * Manages User accounts: lookups by id, email, username and BVN; validation; building users from
 * requests; random password generation; and credential, recovery and password-expiry mail. The
 * four request DTO types are mapped into one UserRequest by the getUserRequest overloads. A new
 * account goes through validate, then generate, then save. generate hashes a fresh password with
 * the configured salt and mails the plain text while it is still in hand. Several lookups and save
 * catch any exception, log it and return null or an empty list.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.dto.AgentRequest;
import com.bridaria.nibss.bvn.dto.AgtMgrRequest;
import com.bridaria.nibss.bvn.dto.EnrollerRequest;
import com.bridaria.nibss.bvn.dto.NibssRequest;
import com.bridaria.nibss.bvn.dto.UserRequest;
import com.bridaria.nibss.bvn.embeddables.ContactDetails;
import com.bridaria.nibss.bvn.embeddables.Name;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.Role;
import com.bridaria.nibss.bvn.model.User;
import com.bridaria.nibss.bvn.repo.UserRepo;
import com.bridaria.nibss.bvn.util.email.SmtpMailSender;
import com.bridaria.nibss.bvn.util.encryption.EncyptionUtil;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class UserService {
    private static final Logger log = LoggerFactory.getLogger(UserService.class);
    private static Logger LOG = LoggerFactory.getLogger(UserService.class);
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();
    private UserRepo userRepo;

    private RoleService roleService;
    private LgaService lgaService;
    private SmtpMailSender smtpMailSender;

    @Value("${email_from}")
    private String fromEmail;

    /**
     * The alphabet generated passwords are drawn from; when it is unset, generatePassword falls
     * back to RandomStringUtils' own range.
     */
    @Value("${characters}")
    private String characters;

    @Value("${defaultPasswordLength}")
    private int defaultPasswordLength;

    /**
     * Salt passed with each new password to EncyptionUtil's SHA-512 hashing.
     */
    @Value("${encryption.salt}")
    private String salt;


    @Autowired
    public void setUserRepo(UserRepo userRepo) {
        this.userRepo = userRepo;
    }

    @Autowired
    public void setLgaService(LgaService lgaService) {
        this.lgaService = lgaService;
    }

    @Autowired
    public void setRoleService(RoleService roleService) {
        this.roleService = roleService;
    }

    @Autowired
    public void setSmtpMailSender(SmtpMailSender smtpMailSender) {
        this.smtpMailSender = smtpMailSender;
    }


    public User get(Long id) {
        return userRepo.findOne(id);
    }

    public User getByEmail(String emailAddress) {
        return userRepo.findUserByEmailAddress(emailAddress);
    }

    public User getByUsername(String username) {
        return userRepo.findUserByUsername(username);
    }

    public User getByEmailAndUserType(String emailAddress, UserType userType) {
        return userRepo.findUserByEmailAddressAndUserType(emailAddress, userType);
    }

    public User getByEmailAndUserType(String emailAddress,List<UserType> userType) {
        return userRepo.findUserByEmailAddressAndUserType(emailAddress, userType);
    }

    public User getByUsernameAndUserType(String username,List<UserType> userType) {
        return userRepo.findUserByUsernameAndUserType(username, userType);
    }

    /**
     * Any repository exception is logged and turned into null, so callers see null both for no
     * match and for a failed query.
     */
    public User getByBvn(String bvn) {
        try {
            return userRepo.getByBvn(bvn);
        } catch (Exception e) {
            log.error("Unable to get user by bvn {}", bvn, e);
            return null;
        }
    }

    public User getByBvnAndNotId(String bvn, Long id) {
        try {
            return userRepo.getByBvnNotId(bvn, id);
        } catch (Exception e) {
            log.error("Unable to get user by bvn {}", bvn, e);
            return null;
        }
    }

    public User getByEmailAndNotId(String emailAddress, Long id) {
        try {
            return userRepo.findUserByEmailAddressAndNotId(emailAddress, id);
        } catch (Exception e) {
            log.error("Unable to find user with email address {} and id {}", emailAddress, id, e);
            return null;
        }
    }


    public long getCountOfUsersByEmailAddress(String emailAddress) {
        return userRepo.countByEmailAddress(emailAddress);

    }

    public long getCountOfUsersByEmailAddressNotId(String emailAddress, Long id) {
        return userRepo.countByEmailAddressAndNotId(emailAddress, id);

    }

    /**
     * saveAndFlush writes immediately, so database errors surface inside this try; they are logged
     * and null is returned.
     */
    public User save(User user) {
        try {
            return userRepo.saveAndFlush(user);
        } catch (Exception e) {
            LOG.error("Unable save user details ...", e);
            return null;
        }
    }

    /**
     * A null id yields an empty User. Otherwise the flag is toggled in the store and the user is
     * reread.
     */
    public User toggle(Long id) {
        if (id == null) {
            return new User();
        }
        userRepo.toggle(id);
        return get(id);
    }


    /**
     * Returns null when valid, otherwise the first failing message. On update the id is required
     * and users with that id are left out of the email count. On create a non-empty username is
     * required. A count above zero rejects the email. The role and LGA ids must resolve.
     */
    public String validate(UserRequest request, boolean isUpdate, Long id) {
        long userCount = 0;

        if (isUpdate) {
            if (id == null) {
                return "User id is not provided";
            }

            userCount = getCountOfUsersByEmailAddressNotId(request.getEmailAddress(), id);

        } else {
            if (request.getUsername() == null || request.getUsername().isEmpty()) {
                return "username is invalid";
            }
            userCount = getCountOfUsersByEmailAddress(request.getEmailAddress());

        }

        if (userCount > 0) {
            return "email address '" + request.getEmailAddress() + "' already exist";
        }

        Role role = roleService.get(request.getRoleId());
        if (role == null) {
            return "Invalid Role provided";
        }

        if (lgaService.get(request.getLgaId()) == null) {
            return "Unknown lga provided";
        }
        return null;

    }

    /**
     * Relies on the role and LGA already having been checked, since lga and role are dereferenced
     * without a null test.
     */
    public User generate(User user, UserRequest request, boolean isUpdate, UserType userType, String code) {
        String password = "";

        user.setBvn(request.getBvn());
        Lga lga = lgaService.get(request.getLgaId());
        // Builds a new Lga holding only id and name; the second and third ContactDetails fields
        // are left null.
        user.setContactDetails(new ContactDetails(request.getStreetNumber(), null, null, request.getCity(), new Lga(lga.getId(), lga.getName())));

        // On update the stored hash is kept. On create a new plain password is generated and kept
        // in a local only, so it can be mailed before just its salted hash is stored.
        password = user.getPassword();
        if (!isUpdate) {
            password = generatePassword();
            user.setUsername(request.getUsername());
            user.setPassword(EncyptionUtil.doSHA512Encryption(password, salt));
            user.setChange_password(true);
        }

        user.setBvn(request.getBvn());
        user.setEmailAddress(request.getEmailAddress());
        user.setName(new Name(request.getName()));
        // Replaces the phone list contents in place rather than assigning a new list.
        user.getPhoneList().clear();
        user.getPhoneList().addAll(request.getPhoneList());

        Role role = roleService.get(request.getRoleId());
        user.setRole(new Role(role.getId(), role.getName(), role.getUserType()));

        user.setUserType(userType);
        // Every generated user starts deactivated, including on update; generate(User, User) is
        // what sets the flag true again.
        user.setActivated(false);
        if (isUpdate) {
            user.setCreatedAt(null);
            user.setUpdatedAt(null);
        } else {
            // Only new users get mail, carrying the plain password and the optional code.
            sendMail(user, code, password, false);
        }

        return user;
    }

    /**
     * Overwrites every identity field of user with newUser's, including id and password hash, then
     * activates the account.
     */
    public User generate(User user, User newUser) {
        user.setId(newUser.getId());
        user.setBvn(newUser.getBvn());
        user.setContactDetails(newUser.getContactDetails());
        user.setPassword(newUser.getPassword());
        user.setChange_password(newUser.isChange_password());
        user.setPasswordUpdatedAt(newUser.getPasswordUpdatedAt());
        user.setBvn(newUser.getBvn());
        user.setEmailAddress(newUser.getEmailAddress());
        user.setName(newUser.getName());
        user.getPhoneList().clear();
        user.getPhoneList().addAll(newUser.getPhoneList());

        user.setRole(newUser.getRole());
        user.setUserType(newUser.getUserType());
        user.setActivated(true);
        return user;
    }

    /**
     * The four overloads map the same ten fields from different request types into one
     * UserRequest.
     */
    public UserRequest getUserRequest(NibssRequest request) {
        return new UserRequest(request.getUserId(), request.getName(), request.getBvn(), request.getPhoneList(),
                request.getEmailAddress(), request.getUsername(),
                request.getStreetNumber(), request.getRoleId(), request.getCity(),
                request.getLgaId());
    }


    public UserRequest getUserRequest(AgtMgrRequest request) {
        return new UserRequest(request.getUserId(), request.getName(), request.getBvn(), request.getPhoneList(),
                request.getEmailAddress(), request.getUsername(),
                request.getStreetNumber(), request.getRoleId(), request.getCity(),
                request.getLgaId());
    }

    public UserRequest getUserRequest(AgentRequest request) {
        return new UserRequest(request.getUserId(), request.getName(), request.getBvn(), request.getPhoneList(),
                request.getEmailAddress(), request.getUsername(),
                request.getStreetNumber(), request.getRoleId(), request.getCity(),
                request.getLgaId());
    }


    public UserRequest getUserRequest(EnrollerRequest request) {
        return new UserRequest(request.getUserId(), request.getName(), request.getBvn(), request.getPhoneList(),
                request.getEmailAddress(), request.getUsername(),
                request.getStreetNumber(), request.getRoleId(), request.getCity(),
                request.getLgaId());
    }

    public String generatePassword() {
        // passwords are drawn from a cryptographically strong source
        if (characters == null) {
            // With characters null, start and end of 0 with no char array leave the choice of
            // range to RandomStringUtils.
            return RandomStringUtils.random(defaultPasswordLength, 0, 0, false, false, null, SECURE_RANDOM);
        }
        // Each of the defaultPasswordLength characters is picked by index 0 to
        // characters.length()-1 from the configured alphabet.
        return RandomStringUtils.random(defaultPasswordLength, 0, characters.length(), false, false,
                characters.toCharArray(), SECURE_RANDOM);
    }

    /**
     * Sends to the user's own address only, using the same text as subject and title; the body
     * comes from generateDetails.
     */
    public void sendMail(User user, String code, String password, boolean isUpdate) {
        String details = generateDetails(user, code, password, isUpdate);
        String[] email = {user.getEmailAddress()};
        smtpMailSender.sendMail(fromEmail, email, "BVN Login Credentials", "BVN Login Credentials",
                "Kindly find below your login credentials:",  details);
    }

    public void sendRecoveryEmail(String email, String link) {
        // The link is placed as-is in an HTML anchor. The 24-hour figure below is message text
        // only; nothing here checks expiry.
        String details = "<p><a href=\"" + link + "\">Click here to continue</a></p>";
        String[] recipients = {email};
        smtpMailSender.sendMail(fromEmail, recipients, "Password Recovery", "Password Recovery",
                "Kindly click on the link below to continue. Also note that this link will expire in 24 hours.",
                 details);
    }

    public void passwordUpdateNotification(String email) {
        String[] recipients = {email};
        // No details block is passed, so the mail holds only the fixed message.
        smtpMailSender.sendMail(fromEmail, recipients, "Request for Password Update", "Request for Password Update",
                "Please be informed that your password has expired. Kindly log into the portal to update your password.",
                 null);
    }

    /**
     * Builds an HTML fragment. For username "jdoe", isUpdate false and a null code, the result is
     * a username line, a password line and a user-type line. The user type must be non-null.
     */
    private String generateDetails(User user, String code, String password, boolean isUpdate) {
        String details = "";

        details += "<strong>Username :</strong> " + user.getUsername() + "<br/>";
        if (!isUpdate) {
            details += "<strong>Password :</strong> " + password + "<br/>";
        }
        details += "<strong>User Type :</strong> " + user.getUserType().getValue() + "<br/>";

        if (code != null && !code.isEmpty()) {
            details += "<strong>Code :</strong> " + code + "<br/>";
        }
        return details;
    }

    /**
     * On any failure an empty list is returned, so callers iterate over nothing instead of
     * handling an exception.
     */
    public List<User> getAllUsersForPasswordUpdate() {
        try {
            return userRepo.getUsersForPasswordUpdate();
        } catch (Exception e) {
            LOG.error("Unable to fetch users for password update", e);
            return new ArrayList<>();
        }
    }

    public long countByType(UserType userType) {
        synchronized (new Object()) {
            return userRepo.countByType(userType);
        }
    }

    public List<String> getAllUsernames() {
        return userRepo.getAllUsernames();
    }

    public List<String> getAllEmailAddress() {
        return userRepo.getAllEmailAddress();
    }
}
