package com.bridaria.nibss.bvn.dto;

import com.bridaria.nibss.bvn.embeddables.Name;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An agent manager of an institution: id, the user's name and the manager code.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgentManagerResponse implements Serializable {
    /**
     * Field order id, name, code is the all-args constructor order callers pass.
     */
    private Long id;
    private Name name;
    private String code;
}
