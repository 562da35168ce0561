/*
 * Response message and code pair, with public fields as well as Lombok accessors.
 */
package com.bridaria.nibss.bvn.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class PasswordPolicyResponse {

    public String responseMessage;
    public String responseCode;

}
