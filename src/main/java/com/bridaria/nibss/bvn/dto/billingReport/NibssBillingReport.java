/*
 * Billing report row that adds an agent manager code and an agent count to the
 * GenericBillingReport fields, with a short constructor for grouping results and a full one that
 * also fills the parent fields.
 */
package com.bridaria.nibss.bvn.dto.billingReport;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class NibssBillingReport extends GenericBillingReport {
    private String agentManagerCode;
    /**
     * Primitive long, so a report built with the no-arg constructor reads 0 here, not null.
     */
    private long agentCounts;

    public NibssBillingReport(String agentManagerCode, long agentCounts) {
        this.agentManagerCode = agentManagerCode;
        this.agentCounts = agentCounts;
    }

    /**
     * Passes the seven period and total values on to the parent constructor in the same order they
     * are declared here, so swapped arguments of the same type compile silently.
     */
    public NibssBillingReport(String agentManagerCode, long agentCounts, Date startDate, Date endDate, long successfulCount, long failedCount, long total, BigDecimal amount, String narration) {
        super(startDate, endDate, successfulCount, failedCount, total, amount, narration);
        this.agentManagerCode = agentManagerCode;
        this.agentCounts = agentCounts;
    }
}
