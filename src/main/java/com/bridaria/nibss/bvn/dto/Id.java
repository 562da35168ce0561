package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A request that targets one record by its id.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Id implements Serializable {

    @NotNull(message = "id is required")
    private Long id;
}
