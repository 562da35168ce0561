package com.bridaria.nibss.bvn.enums;

/**
 * Whether a user makes changes (OPERATOR) or approves them (AUTHORIZER).
 */
public enum MakerCheckerType {
    OPERATOR,
    AUTHORIZER,
    /**
     * The fallback of find, never a real role. EnumValidator rejects it as input.
     */
    UNKNOWN;

    /**
     * Matches the constant name ignoring case; UNKNOWN for null or unknown text.
     */
    public static MakerCheckerType find(String text) {
        if (text == null) {
            return UNKNOWN;
        }
        // Trimmed, so " operator " matches.
        String trimmed = text.trim();
        for (MakerCheckerType type : values()) {
            if (type.name().equalsIgnoreCase(trimmed)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
