/*
 * Maps bvnagt.PasswordRecoveryCode: a recovery code tied to the user it was issued for, with the
 * timestamps kept by SuperModel.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A code mailed to a user to reset a password; createdAt tells when it was issued.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "PasswordRecoveryCode", schema = "bvnagt")
public class PasswordRecoveryCode extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // Declared unique, so a schema built from this mapping rejects a second row with the same
    // code; NotNull makes bean validation reject a row without one.
    @NotNull
    @Column(name = "RecoveryCode", unique = true)
    private String recoveryCode;

    // ManyToOne with no unique constraint, so one user may hold several codes at once; NotNull
    // rejects a code with no user.
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UserId", referencedColumnName = "Id")
    private User user;
}
