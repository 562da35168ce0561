/*
 * Extends BaseSearch with a download type string; getDownloadType yields CSV when that string is
 * null, otherwise resolves it via DownloadType.find.
 */
package com.bridaria.nibss.bvn.api;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(
        callSuper = false
)
public class ReportSearch extends BaseSearch {
    private String downloadType;

    public ReportSearch() {
    }

    public DownloadType getDownloadType() {
        return downloadType == null ? DownloadType.CSV : DownloadType.find(downloadType);
    }
}
