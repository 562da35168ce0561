/*
 * Serializable request naming an agent id and the new agent manager id.
 */
package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class SwitchAgentManager implements Serializable{

    /**
     * Only null is rejected; any numeric id passes here.
     */
    @NotNull(message = "Agent id is required")
    private Long agentId;

    @NotNull(message = "New agent manager id is required")
    private Long newAgentManagerId;

}
