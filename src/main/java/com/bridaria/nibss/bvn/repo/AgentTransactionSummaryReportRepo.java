/*
 * Repository for AgentTransactionSummaryReport, adding a lookup of one summary by transaction date
 * and agent manager.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentTransactionSummaryReport;

import java.util.Date;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface AgentTransactionSummaryReportRepo extends JpaRepository<AgentTransactionSummaryReport, Long> {


    /**
     * Matches the date exactly and the manager by entity identity. Returns null when no summary
     * exists for that pair.
     */
    @Query("SELECT t FROM AgentTransactionSummaryReport t WHERE t.transactionDate = ?1 AND t.agentManager = ?2")
    AgentTransactionSummaryReport getSummaryReportByDate(Date transactionDate, AgentManager agentManager);
}
