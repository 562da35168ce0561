package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Number of enrollments captured in one region (a state, or an LGA within a state).
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EnrollmentStatistic implements Serializable {
    private String region;
    /**
     * Primitive, so a row built without a count reads 0, not null.
     */
    private long count;
}
