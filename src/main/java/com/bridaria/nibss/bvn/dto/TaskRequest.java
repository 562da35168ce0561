package com.bridaria.nibss.bvn.dto;

import com.bridaria.nibss.bvn.enums.Module;
import com.bridaria.nibss.bvn.errorHandler.EnumConstraint;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.validator.constraints.NotBlank;

/**
 * Request to create or update a task; a task name is unique within its module.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TaskRequest implements Serializable {

    /**
     * Only non-blank is checked here. Uniqueness within the module is enforced elsewhere, so
     * duplicate names still pass validation.
     */
    @NotBlank(message = "task name is required")
    private String name;

    /**
     * Must name a Module constant; TaskService converts it with Module.valueOf.
     */
    @NotBlank(message = "module is required")
    @EnumConstraint(enumClass = Module.class, message = "Invalid module provided")
    private String module;
}
