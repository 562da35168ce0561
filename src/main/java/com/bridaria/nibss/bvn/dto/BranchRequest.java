package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Request to create or update a branch of an agent. Names are unique per agent (BranchService).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BranchRequest implements Serializable {

    @NotBlank(message = "branch name is required")
    private String name;

    @NotNull(message = "agent id is required")
    private Long agentId;

    @Valid
    @NotNull(message = "contact details are required")
    private ContactDetailsRequest contactDetails;
}
