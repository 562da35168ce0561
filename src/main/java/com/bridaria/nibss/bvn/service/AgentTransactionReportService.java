/*
 * Stores and looks up per-agent daily transaction reports and per-manager transaction summary
 * reports, with one repository for each kind. The two saves use saveAndFlush, so write errors
 * arise inside the try block and are logged there. The two lookups fetch one report for a date,
 * together with an agent or an agent manager.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.AgentTransactionReport;
import com.bridaria.nibss.bvn.model.AgentTransactionSummaryReport;
import com.bridaria.nibss.bvn.repo.AgentTransactionReportRepo;
import com.bridaria.nibss.bvn.repo.AgentTransactionSummaryReportRepo;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each repository call runs in its own transaction that rolls back on failure; the saves suspend
 * the caller's transaction, so a failed save does not fail it. Each method catches its own
 * exceptions and returns null, so callers must check for null.
 */
@Service
public class AgentTransactionReportService {

    private static final Logger log = LoggerFactory.getLogger(AgentTransactionReportService.class);

    @Autowired
    private AgentTransactionReportRepo agentTransactionReportRepo;

    @Autowired
    private AgentTransactionSummaryReportRepo agentTransactionSummaryReportRepo;

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public AgentTransactionReport save(AgentTransactionReport agentTransactionReport) {
        try {
            return agentTransactionReportRepo.saveAndFlush(agentTransactionReport);
        } catch (Exception e) {
            log.error("Unable to save agent transaction report", e);
            return null;
        }
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public AgentTransactionSummaryReport saveSummary(AgentTransactionSummaryReport agentTransactionSummaryReport) {
        try {
            return agentTransactionSummaryReportRepo.saveAndFlush(agentTransactionSummaryReport);
        } catch (Exception e) {
            log.error("Unable to save transaction summary", e);
            return null;
        }
    }

    /**
     * The lookups declare no propagation of their own, unlike the saves. A null return can mean
     * either that no report matched or that the query threw.
     */
    public AgentTransactionReport getReportByDate(Date date, Agent agent) {
        try {
            return agentTransactionReportRepo.getReportByDateAndAgent(date, agent);
        } catch (Exception e) {
            log.error("Unable to get report by date {}", date, e);
            return null;
        }
    }

    /**
     * Same pattern as getReportByDate, keyed by agent manager instead of agent.
     */
    public AgentTransactionSummaryReport getSummaryReportByDate(Date date, AgentManager agentManager) {
        try {
            return agentTransactionSummaryReportRepo.getSummaryReportByDate(date, agentManager);
        } catch (Exception e) {
            log.error("Unable to get transaction summary report by date {}", date, e);
            return null;
        }
    }
}
