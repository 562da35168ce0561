/*
 * Maps rows of bvnagt.PasswordPolicySetting: password length bounds, an expiry period and a count.
 * UserRepo.getUsersForPasswordUpdate reads updatePeriod from every row.
 */
package com.bridaria.nibss.bvn.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Password rules, the figures dto.PasswordUpdateRequest carries.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@Table(name = "PasswordPolicySetting", schema = "bvnagt")
public class PasswordPolicySetting extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    /**
     * Primitive ints, so a new instance starts with 0 in each rule.
     */
    @Column(name = "MinimumLength")
    private int minimumLength;

    @Column(name = "MaximumLength")
    private int maximumLength;

    // Days a password stays valid.
    @Column(name = "UpdatePeriod")
    private int updatePeriod;

    /**
     * Holds whatever count the caller sets, with no range check in this class.
     */
    @Column(name = "MaxAllowedPassword")
    private int maxAllowedPassword;
}
