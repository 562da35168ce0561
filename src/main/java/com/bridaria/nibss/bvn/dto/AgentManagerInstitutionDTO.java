package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Id, code and name of an agent manager institution, for unpaged lists.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class AgentManagerInstitutionDTO implements Serializable {
    /**
     * Field order id, code, name is the all-args constructor order.
     */
    private Long id;
    private String code;
    private String name;
}
