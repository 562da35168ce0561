/*
 * Serves agent branches: queries, counts and saves go straight to the branch repository, and agent
 * and LGA lookups go to AgentService and LgaService. For writes, validate checks a BranchRequest
 * and returns an error message, or null if it passes. generate then copies the request onto a
 * Branch, and save persists it. None of these three calls another. The report queries return
 * BranchDto pages or lists filtered by agent, agent manager institution or date range.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.dto.BranchDto;
import com.bridaria.nibss.bvn.dto.BranchRequest;
import com.bridaria.nibss.bvn.embeddables.ContactDetails;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.Branch;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.repo.BranchRepo;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class BranchService {

    private static Logger LOG = LoggerFactory.getLogger(BranchService.class);

    /**
     * Set through the setter below; every query, count and save in this class goes through it.
     */
    private BranchRepo branchRepo;

    private AgentService agentService;
    private LgaService lgaService;

    @Autowired
    public void setBranchRepo(BranchRepo branchRepo) {
        this.branchRepo = branchRepo;
    }

    @Autowired
    public void setAgentService(AgentService agentService) {
        this.agentService = agentService;
    }

    @Autowired
    public void setLgaService(LgaService lgaService) {
        this.lgaService = lgaService;
    }

    public Page<Branch> get(Long agentId, Pageable pageable) {
        return branchRepo.getAllByAgent(agentId, pageable);
    }

    public Page<Branch> getAllByAnyKey(String anyKey, Pageable pageable) {
        // Wraps the key in percent signs, so "Ike" is passed as "%Ike%".
        return branchRepo.getAllByAnyKey("%" + anyKey + "%", pageable);
    }

    public List<Branch> get(Long agentId) {
        return branchRepo.getAllByAgent(agentId);
    }

    public List<Branch> getAllActivated(Long agentId) {
        return branchRepo.getAllActivatedByAgent(agentId);
    }

    /**
     * Finds one branch by id, limited to the given agent; toggle reuses it to return the branch
     * after the change.
     */
    public Branch get(Long id, Long agentId) {
        return branchRepo.get(id, agentId);
    }

    public Branch save(Branch branch) {
        return branchRepo.save(branch);
    }

    /**
     * Despite the name, returns how many branches under the agent have this name; validate treats
     * any count above zero as a duplicate.
     */
    public int getByName(String name, Long agentId) {
        return branchRepo.getCountByName(name, agentId);
    }

    /**
     * Same count, but it skips the branch with the given id, so an update that keeps its own name
     * is not reported as a duplicate.
     */
    public int getByNameAndNotId(String name, Long id, Long agentId) {
        return branchRepo.getCountByNameAndNotId(name, id, agentId);
    }

    /**
     * Returns the first failed check as a message, or null if all pass. The checks run in order:
     * name unique within the agent, agent exists, LGA exists.
     */
    public String validate(BranchRequest request, boolean isUpdate, Long id) {
        int count = 0;
        if (isUpdate) {
            // An update with no id fails here, before any repository query runs.
            if (id == null) return "Branch id is not provided";
            count = getByNameAndNotId(request.getName(), id, request.getAgentId());
        } else {
            count = getByName(request.getName(), request.getAgentId());
        }
        if (count > 0) {
            return "Branch name '" + request.getName() + "' already exist";
        }
        Agent agent = agentService.get(request.getAgentId());
        if (agent == null) {
            return "Unknown agent provided";
        }
        // Needs request.getContactDetails() to be non-null; if its LGA id finds nothing, the
        // "unknown city" message is returned.
        Lga lga = lgaService.get(request.getContactDetails().getLgaId());
        if (lga == null) {
            return "unknown city provided";
        }
        return null;
    }

    /**
     * Copies agent, contact details and name from the request onto the passed branch and returns
     * that same instance without saving it. Agent and LGA are looked up again here, so a request
     * that skipped validate can leave them null.
     */
    public Branch generate(Branch branch, BranchRequest request) {
        branch.setAgent(agentService.get(request.getAgentId()));
        // Takes the street number, city and looked-up LGA from the request; the second and third
        // constructor arguments are always null.
        branch.setContactDetails(new ContactDetails(request.getContactDetails().getStreetNumber(),
                null,
                null,
                request.getContactDetails().getCity(),
                lgaService.get(request.getContactDetails().getLgaId())));
        branch.setName(request.getName());
        return branch;
    }

    /**
     * Changes the branch in the repository by id alone, then reads it back through get(id, agtId);
     * the agent id only limits that read.
     */
    public Branch toggle(Long id, Long agtId) {
        branchRepo.toggle(id);
        return get(id, agtId);
    }

    public long count() {
        synchronized (new Object()) {
            return branchRepo.count();
        }
    }

    public long countByAgentManagerInstitution(long agentManagerInstitutionId) {
        synchronized (new Object()) {
            return branchRepo.countByAgentManagerInstitution(agentManagerInstitutionId);
        }
    }

    public long countByAgent(long agentId) {
        synchronized (new Object()) {
            return branchRepo.countByAgent(agentId);
        }
    }

    /**
     * The find methods from here down return BranchDto results for reports, and each filter comes
     * in a paged and, for date ranges, an unpaged form.
     */
    public Page<BranchDto> findAllStrippedDown(Pageable pageable) {
        synchronized (new Object()) {
            return branchRepo.findAllStrippedDown(pageable);
        }
    }

    public Page<BranchDto> findByDateRange(Date startDate, Date endDate, Pageable pageable) {
        synchronized (new Object()) {
            return branchRepo.findByDateRange(startDate, endDate, pageable);
        }
    }

    public List<BranchDto> findByDateRange(Date startDate, Date endDate) {
        synchronized (new Object()) {
            return branchRepo.findByDateRange(startDate, endDate);
        }
    }

    public Page<BranchDto> findByAgentManagerInstitution(long agentMgrInstitutionId, Pageable pageable) {
        synchronized (new Object()) {
            return branchRepo.findByAgentManagerInstitution(agentMgrInstitutionId, pageable);
        }
    }

    public Page<BranchDto> findByAgentManagerInstitutionAndDateRange(long agentMgrInstitutionId, Date startDate, Date endDate, Pageable pageable) {
        synchronized (new Object()) {
            return branchRepo.findByAgentManagerInstitutionAndDateRange(agentMgrInstitutionId, startDate, endDate, pageable);
        }
    }

    public List<BranchDto> findByAgentManagerInstitutionAndDateRange(long agentMgrInstitutionId, Date startDate, Date endDate) {
        synchronized (new Object()) {
            return branchRepo.findByAgentManagerInstitutionAndDateRange(agentMgrInstitutionId, startDate, endDate);
        }
    }

    public Page<BranchDto> findByAgent(long agentId, Pageable pageable) {
        synchronized (new Object()) {
            return branchRepo.findByAgent(agentId, pageable);
        }
    }

    public Page<BranchDto> findByAgentAndDateRange(long agentId, Date startDate, Date endDate, Pageable pageable) {
        synchronized (new Object()) {
            return branchRepo.findByAgentAndDateRange(agentId, startDate, endDate, pageable);
        }
    }

    public List<BranchDto> findByAgentAndDateRange(long agentId, Date startDate, Date endDate) {
        synchronized (new Object()) {
            return branchRepo.findByAgentAndDateRange(agentId, startDate, endDate);
        }
    }

}
