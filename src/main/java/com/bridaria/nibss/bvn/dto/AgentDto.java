package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stripped-down agent row of AgentRepo.BASE_DTO_QUERY; the all-args constructor follows the
 * projection's argument order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgentDto implements Serializable {
    /**
     * Field order is the all-args constructor order used by BASE_DTO_QUERY. Reordering fields
     * breaks or mixes up the projection.
     */
    private Long id;
    private String firstName;
    private String lastName;
    private String state;
    private String lga;
    private String emailAddress;
    private String bvn;
    private String code;
    private String agentManagerCode;
    private Date createdAt;
}
