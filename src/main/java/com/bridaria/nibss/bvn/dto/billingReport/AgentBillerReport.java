/*
 * Billing report row that adds an enroller string to the fields inherited from
 * GenericBillingReport; the Lombok all-args constructor takes only that one field.
 */
package com.bridaria.nibss.bvn.dto.billingReport;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class AgentBillerReport extends GenericBillingReport {
       private String enroller;
}
