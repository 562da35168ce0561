/*
 * Holds a task for responses, with the module as the enum itself rather than the text that
 * TaskRequest carries.
 */
package com.bridaria.nibss.bvn.dto;

import com.bridaria.nibss.bvn.enums.Module;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A task as returned to clients (TaskService.generateTaskReponse).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TaskResponse implements Serializable {
    private Long id;
    private String name;
    private String url;
    private Module module;
    private String description;
    /**
     * A primitive, so it reads false unless it is set.
     */
    private boolean activated;
}
