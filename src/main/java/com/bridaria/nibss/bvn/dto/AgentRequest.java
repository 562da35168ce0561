package com.bridaria.nibss.bvn.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Request to create or update an agent; the user fields come from UserRequest.
 */
@Data
@EqualsAndHashCode(
        callSuper = false
)
public class AgentRequest extends UserRequest {
    /**
     * Free-text extras with no validation, so either may be null.
     */
    private String additionalInfo1;
    private String additionalInfo2;
}
