/*
 * Pairs a recovery code with the new password to set.
 */
package com.bridaria.nibss.bvn.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.hibernate.validator.constraints.NotBlank;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class UpdateUserPasswordRequest {

    @NotBlank(message = "No recovery code provided")
    private String recoveryCode;

    @NotBlank(message = "No password provided")
    private String newPassword;
}
