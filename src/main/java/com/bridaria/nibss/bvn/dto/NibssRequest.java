/*
 * Request extending UserRequest with an id, a staff number and a user authorisation type validated
 * against MakerCheckerType through EnumConstraint.
 */
package com.bridaria.nibss.bvn.dto;

import com.bridaria.nibss.bvn.enums.MakerCheckerType;
import com.bridaria.nibss.bvn.errorHandler.EnumConstraint;

import lombok.Data;
import org.hibernate.validator.constraints.NotBlank;

@Data
public class NibssRequest extends UserRequest {

    /**
     * No constraint, so this may be null.
     */
    private Long id;

    @NotBlank(message = "staff number is required")
    private String staffNumber;

    @NotBlank(message = "user authorization type is required")
    @EnumConstraint(enumClass = MakerCheckerType.class, message = "Invalid user authorization type. it is either OPERATOR or AUTHORIZER")
    private String userAuthorisationType;

}
