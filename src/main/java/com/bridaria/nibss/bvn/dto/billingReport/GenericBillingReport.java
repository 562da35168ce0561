package com.bridaria.nibss.bvn.dto.billingReport;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Fields every billing report row shares: the period, the successful and failed counts, their
 * total, the amount billed and a narration. The all-args constructor takes them in that order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class GenericBillingReport implements Serializable {
    private Date startDate;
    private Date endDate;
    private long successfulCount;
    private long failedCount;
    /**
     * Stored rather than derived. For 8 successful and 2 failed, the caller passes 10.
     */
    private long total;
    private BigDecimal amount;
    private String narration;
}
