/*
 * Carries one recovery code to be validated.
 */
package com.bridaria.nibss.bvn.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.hibernate.validator.constraints.NotBlank;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class RecoveryCodeValidationRequest {

    @NotBlank(message = "No recovery code provided")
    private String recoveryCode;
}
