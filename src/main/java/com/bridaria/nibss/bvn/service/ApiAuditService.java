package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.ApiAudit;
import com.bridaria.nibss.bvn.repo.ApiAuditRepo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ApiAuditService {

    private static final Logger log = LoggerFactory.getLogger(ApiAuditService.class);

    @Autowired
    private ApiAuditRepo apiAuditRepo;

    /**
     * Records an API call with its agent manager and before and after data. Failures are logged
     * and not rethrown, so a failed audit does not fail the caller: the caller's transaction is
     * suspended, and the audit's own rolls back alone.
     */
    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public void save(AgentManager agentManager, String request, String dataBefore, String dataAfter) {
        try {
            ApiAudit audit = new ApiAudit();
            audit.setApiRequest(request);
            audit.setDataAfter(dataAfter);
            audit.setDataBefore(dataBefore);
            audit.setAgentManager(agentManager);

            apiAuditRepo.saveAndFlush(audit);
        } catch (Exception e) {
            log.error("Unable to save audit activity of agent manager {}", agentManager, e);
        }
    }
}
