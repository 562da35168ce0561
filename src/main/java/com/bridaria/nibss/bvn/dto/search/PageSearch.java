/*
 * Holds paging input for a search and clamps it when read: getPageSize keeps the size within 10 to
 * 100, and getPageNumber floors negative pages at 0.
 */
package com.bridaria.nibss.bvn.dto.search;

import java.io.Serializable;

import lombok.Data;

@Data
public class PageSearch extends Search implements Serializable {
    private static final int MIN_DATA_SIZE = 10;
    private static final int MAX_DATA_SIZE = 100;

    protected int pageNumber;

    protected int pageSize;

    /**
     * Example: a size of 0 or -3 reads as 10, and 250 reads as 100.
     */
    public int getPageSize() {
        if (pageSize <= 0)
            return MIN_DATA_SIZE;
        else if (pageSize > MAX_DATA_SIZE)
            return MAX_DATA_SIZE;
        return pageSize;
    }

    public int getPageNumber() {
        if (pageNumber <= 0)
            return 0;
        return pageNumber;
    }

    /**
     * Reads the raw fields, so a size of -5 still counts as pageable although its getter gives 10.
     */
    public boolean isPageable(){
        return this.pageSize != 0 || this.pageNumber != 0;
    }
}
