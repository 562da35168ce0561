package com.bridaria.nibss.bvn.enums;

/**
 * Kind of user account; the value is the text shown to people.
 */
public enum UserType {
    NIBSS("NIBSS"),
    AGENT_MANAGER("Agent Manager"),
    AGENT("Agent"),
    ENROLLER("Enroller");

    /**
     * Display text, which find also accepts.
     */
    private final String value;

    UserType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Matches the constant name or the display text, ignoring case; null when nothing matches.
     */
    public static UserType find(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        for (UserType userType : values()) {
            // Matches either form, e.g. "agent manager" and "AGENT_MANAGER" both give
            // AGENT_MANAGER. For NIBSS both forms are the same text.
            if (userType.name().equalsIgnoreCase(trimmed) || userType.value.equalsIgnoreCase(trimmed)) {
                return userType;
            }
        }
        return null;
    }
}
