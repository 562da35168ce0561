/*
 * Maps bvnagt.User: identity and credential fields, status flags, a lazy link to one Role, an
 * embedded name and contact details, and the phone numbers held in the UserPhone table.
 * JsonView(View.ThirdParty) marks the fields written when a response is serialized with that view.
 * UserRepo looks users up by username, email address and BVN, and reads passwordUpdatedAt and
 * createdAt to find expired passwords.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonView;
import com.bridaria.nibss.bvn.embeddables.ContactDetails;
import com.bridaria.nibss.bvn.embeddables.Name;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.view.View;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Login account behind every NIBSS user, agent manager, agent and enroller. The password hash is
 * never written to JSON.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "User", schema = "bvnagt")
public class User extends SuperModel implements Serializable {

    @JsonView(View.ThirdParty.class)
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    @JsonView(View.ThirdParty.class)
    @Embedded
    private Name name;

    @JsonView(View.ThirdParty.class)
    @Column(name = "Bvn")
    private String bvn;

    @JsonView(View.ThirdParty.class)
    @Column(name = "EmailAddress")
    private String emailAddress;

    // Declared unique, so a schema built from this mapping rejects a second user with the same
    // username; email and BVN carry no such constraint here, and UserRepo has queries that look
    // for other users holding them.
    @JsonView(View.ThirdParty.class)
    @Column(name = "Username", unique = true)
    private String username;

    @JsonIgnore
    @Column(name = "Password")
    private String password;

    // True until the user replaces a generated password.
    @Column(name = "ChangePassword")
    private boolean change_password;

    // Kept apart from updatedAt; when it is null, UserRepo.getUsersForPasswordUpdate measures the
    // password's age from createdAt.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "PasswordUpdatedAt")
    private Date passwordUpdatedAt;

    // UserRepo.toggle flips this with a bulk update, which runs no PreUpdate hook, so updatedAt
    // does not change and loaded User instances keep the old value.
    @JsonView(View.ThirdParty.class)
    @Column(name = "Activated")
    private boolean activated;

    // Stored as the constant name; UserRepo's typed lookups and countByType filter on it.
    @JsonView(View.ThirdParty.class)
    @Enumerated(EnumType.STRING)
    @Column(name = "UserType")
    private UserType userType;

    // Lazy: reading it from a detached user whose role was never loaded raises a Hibernate lazy
    // initialization error.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RoleId", referencedColumnName = "Id")
    private Role role;

    // Embedded columns live in the User row itself; when they are all null, Hibernate loads the
    // field back as null.
    @Embedded
    private ContactDetails contactDetails;

    // One row per number in UserPhone; starts empty, never null.
    @JsonView(View.ThirdParty.class)
    @ElementCollection(fetch = FetchType.LAZY)
    @CollectionTable(name = "UserPhone", joinColumns = @JoinColumn(name = "UserId", referencedColumnName = "Id"))
    @Column(name = "PhoneNumber")
    private Set<String> phoneList = new HashSet<>();

    // The identity fields copied when a user is recorded as creator, updater or approver.
    public User(Long id, Name name, String bvn, String emailAddress, String username, boolean activated,
            UserType userType) {
        // Leaves password, change_password, passwordUpdatedAt, role and contactDetails unset,
        // while phoneList still gets the empty set from its field initializer.
        this.id = id;
        this.name = name;
        this.bvn = bvn;
        this.emailAddress = emailAddress;
        this.username = username;
        this.activated = activated;
        this.userType = userType;
    }
}
