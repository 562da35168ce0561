/*
 * Serializable request naming an agent manager id and the new institution id, both required
 * non-null.
 */
package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SwitchInstitution implements Serializable{

    @NotNull(message = "agent manager id is required")
    private Long agentManagerId;

    @NotNull(message = "New Institution id is required")
    private Long newInstitutionId;

}
