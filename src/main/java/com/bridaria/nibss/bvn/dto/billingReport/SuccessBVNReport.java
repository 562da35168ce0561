package com.bridaria.nibss.bvn.dto.billingReport;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One successful BVN enrollment for billing: when it was synced, the BVN, the amount stored on
 * the enrollment and its validation message. The all-args constructor follows the projection's
 * argument order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SuccessBVNReport implements Serializable {
    private Date syncDate;
    private String bvn;
    /**
     * Taken from the enrollment itself, not from the current AMOUNT setting.
     */
    private BigDecimal amount;
    private String validationMessage;
}
