package com.bridaria.nibss.bvn.enums;

/**
 * State of a maker-checker change as asked for by callers.
 */
public enum ApprovalStatus {
    APPROVED,
    DISAPPROVED,
    PENDING;

    /**
     * Matches the constant name ignoring case; null for null or unknown text.
     */
    public static ApprovalStatus find(String text) {
        if (text == null) {
            return null;
        }
        // Trimmed, so " approved " matches APPROVED.
        String trimmed = text.trim();
        for (ApprovalStatus status : values()) {
            if (status.name().equalsIgnoreCase(trimmed)) {
                return status;
            }
        }
        // Callers must handle null, because there is no unknown constant here.
        return null;
    }
}
