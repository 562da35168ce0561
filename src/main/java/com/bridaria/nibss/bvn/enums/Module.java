package com.bridaria.nibss.bvn.enums;

/**
 * Portal a task belongs to, one per kind of user.
 */
public enum Module {
    /**
     * Same names as UserType's constants, one portal per user type.
     */
    NIBSS,
    AGENT_MANAGER,
    AGENT,
    ENROLLER
}
