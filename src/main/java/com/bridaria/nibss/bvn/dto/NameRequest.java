package com.bridaria.nibss.bvn.dto;

import com.bridaria.nibss.bvn.enums.Title;
import com.bridaria.nibss.bvn.errorHandler.EnumConstraint;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotBlank;

/**
 * The name part of a user request; embeddables.Name is built from it. The title is the name of a
 * Title constant, as in the bulk upload sheet.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NameRequest implements Serializable {

    /**
     * A blank title gets "title is required". Text that names no Title constant gets "Invalid
     * title provided".
     */
    @NotBlank(message = "title is required")
    @EnumConstraint(enumClass = Title.class, message = "Invalid title provided")
    private String title;

    @NotBlank(message = "first name is required")
    private String firstName;

    /**
     * Optional and unchecked, so it may be null or blank.
     */
    private String middleName;

    @NotBlank(message = "last name is required")
    private String lastName;
}
