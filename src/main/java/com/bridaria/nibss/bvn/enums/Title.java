package com.bridaria.nibss.bvn.enums;

/**
 * Personal titles, the same set as the enrolment schema's title_type_base.
 */
public enum Title {
    /**
     * Name parses request text with valueOf, so only these exact names are accepted.
     */
    DR,
    MR,
    MRS,
    MS,
    MISS,
    PROF,
    CHIEF
}
