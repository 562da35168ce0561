/*
 * Billing report row that adds an agent string and a nullable enroller count to the fields
 * inherited from GenericBillingReport.
 */
package com.bridaria.nibss.bvn.dto.billingReport;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AgentManagerBillerReport extends GenericBillingReport {
    private String agent;
    /**
     * Boxed Long, so it stays null until set, unlike the primitive counts in NibssBillingReport.
     */
    private Long enrollerCounts;


}
