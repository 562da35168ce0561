/*
 * Password policy settings held as four ints; with the no-args constructor each starts at zero.
 */
package com.bridaria.nibss.bvn.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PasswordUpdateRequest {

    private int minimumLength;
    private int maximumLength;
    private int updatePeriod;
    private int maxAllowedPassword;

}
