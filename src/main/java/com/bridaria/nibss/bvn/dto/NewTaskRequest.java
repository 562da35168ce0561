/*
 * Request carrying a required list of task ids plus inherited Id fields.
 */
package com.bridaria.nibss.bvn.dto;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class NewTaskRequest extends Id {

    @NotNull
    private List<Long> taskIds;

}
