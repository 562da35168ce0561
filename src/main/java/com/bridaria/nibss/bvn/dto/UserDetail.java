package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The logged-in user a report is run for; userType is the text UserType.find reads.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UserDetail implements Serializable {
    private Long userId;
    /**
     * Plain text rather than the enum. UserType.find converts it when a report runs.
     */
    private String userType;
}
