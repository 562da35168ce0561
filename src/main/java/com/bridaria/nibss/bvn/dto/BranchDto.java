package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stripped-down branch row of BranchRepo.BASE_BRANCH_DTO_QUERY; the all-args constructor follows
 * the projection's argument order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BranchDto implements Serializable {
    /**
     * Field order must match the BASE_BRANCH_DTO_QUERY arguments, or the projection fails or mixes
     * up values.
     */
    private Long id;
    private String name;
    private String city;
    private String state;
    private String agentCode;
    private String agentManagerCode;
    private Date createdAt;
}
