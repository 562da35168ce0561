/*
 * Repository for AgentTransactionReport rows, adding one lookup of a report by transaction date
 * and agent to the inherited JPA operations.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentTransactionReport;

import java.util.Date;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Transactional
@Repository
public interface AgentTransactionReportRepo  extends JpaRepository<AgentTransactionReport, Long> {


    /**
     * Both the date and the agent must match exactly. The query returns null when there is no such
     * row, so a stored time of day must equal the argument's.
     */
    @Query("SELECT a FROM AgentTransactionReport a WHERE a.transactionDate = ?1 AND a.agent = ?2")
    AgentTransactionReport getReportByDateAndAgent(Date transactionDate, Agent agent);
}
