package com.bridaria.nibss.bvn.api;

/**
 * File format of a downloaded report.
 */
public enum DownloadType {
    /**
     * CSV is the only format. find returns it for null, blank or unknown text, so "xls" gives a
     * CSV file.
     */
    CSV;

    /**
     * Matches the constant name ignoring case; unknown text falls back to CSV, the same default
     * ReportSearch uses when no type is given.
     */
    public static DownloadType find(String text) {
        if (text != null) {
            // Trimmed first, so " csv " still matches CSV.
            String trimmed = text.trim();
            for (DownloadType type : values()) {
                if (type.name().equalsIgnoreCase(trimmed)) {
                    return type;
                }
            }
        }
        return CSV;
    }
}
