/*
 * Holds one enroller row for list and report output. Lombok generates the accessors, equals and
 * the two constructors. The all-args constructor takes its arguments in the order the fields are
 * declared.
 */
package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stripped-down enroller row of EnrollerRepo.BASE_ENROLLER_DTO_QUERY; the all-args constructor
 * follows the projection's argument order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EnrollerDto implements Serializable {
    private Long id;
    private String firstName;
    private String lastName;
    private String state;
    /**
     * Here code sits between state and lga, unlike AgentDto, so a projection feeding this
     * constructor must list its arguments in exactly this order.
     */
    private String code;
    private String lga;
    private String emailAddress;
    private String role;
    private String bvn;
    private String agentCode;
    private String agentManagerInstitutionCode;
    private Date createdAt;
}
