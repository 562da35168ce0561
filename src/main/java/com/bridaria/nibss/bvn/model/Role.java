/*
 * Maps bvnagt.Role: a role name scoped to a UserType, plus an activated flag that
 * RoleRepo.getActivated filters on.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bridaria.nibss.bvn.enums.UserType;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A named role available to one kind of user.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "Role", schema = "bvnagt")
public class Role extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    @Column(name = "Name")
    private String name;

    // Stored as the constant's name, so renaming a UserType constant leaves saved rows with a
    // value that no longer maps.
    @Enumerated(EnumType.STRING)
    @Column(name = "UserType")
    private UserType userType;

    // Primitive boolean, so a new role starts inactive.
    @Column(name = "Activated")
    private boolean activated;

    // Builds a role without the activated flag, which stays false, and without timestamps.
    public Role(Long id, String name, UserType userType) {
        this.id = id;
        this.name = name;
        this.userType = userType;
    }
}
