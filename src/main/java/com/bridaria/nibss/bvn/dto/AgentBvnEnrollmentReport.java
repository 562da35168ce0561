package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One enrollment of an agent: ticket, agent code, status text (Successful, Failed or Ongoing),
 * the fee earned and the validation message.
 */
@Data
@NoArgsConstructor
public class AgentBvnEnrollmentReport implements Serializable {
    private String ticketId;
    private String agentCode;
    private String status;
    /**
     * Declared BigDecimal but filled from a Long, so the query's sum must stay Long-typed for
     * Hibernate to find the constructor.
     */
    private BigDecimal amount;
    private String validationMessage;

    /**
     * The amount is SUM(CASE ... (s.value * 1) ... ELSE 0 END): a sum of Integer, which Hibernate
     * returns as Long; it is null when no row was summed.
     */
    public AgentBvnEnrollmentReport(String ticketId, String agentCode, String status, Long amount,
                                    String validationMessage) {
        this.ticketId = ticketId;
        this.agentCode = agentCode;
        this.status = status;
        // A null sum becomes zero. Long 5000 gives BigDecimal 5000 with scale 0.
        this.amount = amount == null ? BigDecimal.ZERO : BigDecimal.valueOf(amount);
        this.validationMessage = validationMessage;
    }
}
