package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.repo.AgentManagerRepo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentMgrService {

    private AgentManagerRepo agentManagerRepo;

    /**
     * Setter injection: an instance built without Spring has a null repo and fails on first call.
     */
    @Autowired
    public void setAgentManagerRepo(AgentManagerRepo agentManagerRepo) {
        this.agentManagerRepo = agentManagerRepo;
    }

    /**
     * Delegates to the repo query, so any filter or order is that query's.
     */
    public List<AgentManager> getAllAgentManager() {
        return agentManagerRepo.getAllAgentManager();
    }

    /**
     * Code of the institution of the agent manager linked to the user; null when the user id is
     * null or belongs to no agent manager.
     */
    public String getInstitutionCodeFromUserId(Long userId) {
        if (userId == null) {
            return null;
        }
        return agentManagerRepo.findInstitutionCodeByUserId(userId);
    }
}
