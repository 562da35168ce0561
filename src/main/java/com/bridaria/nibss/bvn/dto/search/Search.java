package com.bridaria.nibss.bvn.dto.search;

import java.io.Serializable;

import lombok.Data;

/**
 * Optional filters of a list request: the activated status and a free-text parameter that the
 * repositories use as a LIKE pattern as given.
 */
@Data
public class Search implements Serializable {

    /**
     * Null means "any status".
     */
    protected Boolean status;

    protected String param;

    public boolean isStatusEmpty() {
        return status == null;
    }

    /**
     * Null or blank text counts as no parameter.
     */
    public boolean isParamEmpty() {
        return param == null || param.trim().isEmpty();
    }

    /**
     * True only when no filter is set, e.g. status null with param "  " counts as empty.
     */
    public boolean isStatusAndParamEmpty() {
        return isStatusEmpty() && isParamEmpty();
    }
}
