package com.bridaria.nibss.bvn.enums;

/**
 * Outcome of validating an enrolment with the BVN system.
 */
public enum ValidationStatus {
    /**
     * Stored by name in EnrollmentReport, so renaming a constant leaves existing rows unreadable.
     */
    ONGOING,
    SUCCESS,
    FAILED
}
