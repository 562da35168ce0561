package com.bridaria.nibss.bvn.dto;

import com.bridaria.nibss.bvn.errorHandler.NotBVNConstraint;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotBlank;

/**
 * User part shared by the NIBSS, agent manager, agent and enroller requests. The all-args
 * constructor order (userId, name, bvn, phoneList, emailAddress, username, streetNumber, roleId,
 * city, lgaId) is the one UserService.getUserRequest uses.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserRequest implements Serializable {

    /**
     * Null when creating; the id of the existing user on update.
     */
    private Long userId;

    @Valid
    @NotNull(message = "name is required")
    private NameRequest name;

    /**
     * Optional, but when given it must be 11 digits.
     */
    @NotBVNConstraint
    private String bvn;

    /**
     * Starts empty rather than null, but the all-args constructor can still pass null. A Set keeps
     * one copy of a repeated number.
     */
    private Set<String> phoneList = new HashSet<>();

    @NotBlank(message = "email address is required")
    private String emailAddress;

    /**
     * Only needed when creating; UserService rejects a blank username then.
     */
    private String username;

    private String streetNumber;

    /**
     * Required on both create and update, unlike username.
     */
    @NotNull(message = "role is required")
    private Long roleId;

    private String city;

    @NotNull(message = "lga is required")
    private Long lgaId;
}
