package com.bridaria.nibss.bvn.api;

import com.bridaria.nibss.bvn.dto.search.PageSearch;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Common part of the API report searches: paging, status and parameter from PageSearch.
 */
@Data
@EqualsAndHashCode(
        callSuper = false
)
public class BaseSearch extends PageSearch {
}
