package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Sync activity of one agent (or agent manager): its code, e-mail address and the number of
 * enrollments it synced in the period.
 */
@Data
@NoArgsConstructor
public class SyncActivityReport implements Serializable {
    private String code;
    private String emailAddress;
    private long syncCount;

    /**
     * Rows of the active-agent queries: count(e.id) is a Long.
     */
    public SyncActivityReport(String code, String emailAddress, Long syncCount) {
        this.code = code;
        this.emailAddress = emailAddress;
        this.syncCount = syncCount == null ? 0L : syncCount;
    }

    /**
     * Rows of the inactive-agent queries, which pass the string literal '0'.
     */
    public SyncActivityReport(String code, String emailAddress, String syncCount) {
        this.code = code;
        this.emailAddress = emailAddress;
        // Null or blank gives 0, '0' gives 0 and ' 7 ' gives 7. Non-numeric text throws
        // NumberFormatException.
        this.syncCount = syncCount == null || syncCount.trim().isEmpty() ? 0L : Long.parseLong(syncCount.trim());
    }
}
