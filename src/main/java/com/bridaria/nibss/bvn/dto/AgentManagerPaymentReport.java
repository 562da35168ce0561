/*
 * Carries one payment row per agent manager: codes, account details, a BVN count and a narration.
 * Lombok @Data adds equals, hashCode and toString, while the hand-written getters and setters here
 * stand in for the accessors it would otherwise generate.
 */
package com.bridaria.nibss.bvn.dto;

import lombok.Data;

@Data
public class AgentManagerPaymentReport {
    private String agentManagerCode;
    private String accountNumber;
    private String bankCode;
    /**
     * Primitive, so it reads 0 rather than null after the no-arg constructor.
     */
    private long countOfBvn;
    private String accountName;
    private String narration;

    /**
     * Positional callers must pass values in this order: manager code, account number, bank code,
     * count, account name, narration.
     */
    public AgentManagerPaymentReport(String agentManagerCode, String accountNumber, String bankCode, long countOfBvn,
                                     String accountName, String narration) {
        this.agentManagerCode = agentManagerCode;
        this.accountNumber = accountNumber;
        this.bankCode = bankCode;
        this.countOfBvn = countOfBvn;
        this.accountName = accountName;
        this.narration = narration;
    }

    /**
     * Leaves every string null and countOfBvn at 0 until setters run.
     */
    public AgentManagerPaymentReport() {}

    public String getAgentManagerCode() {
        return agentManagerCode;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankCode() {
        return bankCode;
    }

    public long getCountOfBvn() {
        return countOfBvn;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getNarration() {
        return narration;
    }

    public void setAgentManagerCode(String agentManagerCode) {
        this.agentManagerCode = agentManagerCode;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCountOfBvn(long countOfBvn) {
        this.countOfBvn = countOfBvn;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }
}
