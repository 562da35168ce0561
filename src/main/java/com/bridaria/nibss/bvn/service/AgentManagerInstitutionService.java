/*
 * Lists, validates and prepares agent manager institution records for a maker-checker approval
 * flow, handing all storage and queries to the repository. Listing methods pick one of several
 * repository queries depending on which of the search status and free-text parameter are filled
 * in. For a create or edit, callers run generate with the request to copy its fields onto the
 * entity, then a generateForApproval overload to store a JSON snapshot in the maker-checker's
 * unapprovedData. A checker's decision then goes through the JSON-taking generate, which parses
 * that snapshot, stamps the approver and, on approval, copies the snapshot's fields onto the live
 * entity. Only save and toggle write through the repository, so the entities the other methods
 * return must be saved by the caller.
 */
package com.bridaria.nibss.bvn.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridaria.nibss.bvn.dto.AgentManagerInstitutionDTO;
import com.bridaria.nibss.bvn.dto.AgentManagerInstitutionRequest;
import com.bridaria.nibss.bvn.dto.search.PageSearch;
import com.bridaria.nibss.bvn.enums.ApprovalStatus;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.AgentManagerInstitution;
import com.bridaria.nibss.bvn.model.Bank;
import com.bridaria.nibss.bvn.model.State;
import com.bridaria.nibss.bvn.model.User;
import com.bridaria.nibss.bvn.repo.AgentManagerInstitutionRepo;
import com.bridaria.nibss.bvn.util.CommonUtils;
import com.bridaria.nibss.bvn.util.HibernateProxyTypeAdapter;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class AgentManagerInstitutionService {

    private static Logger LOG = LoggerFactory.getLogger(AgentManagerInstitutionService.class);

    /**
     * Set through the autowired setter below rather than by field injection; every repository call
     * in this class goes through it.
     */
    private AgentManagerInstitutionRepo agentManagerInstitutionRepo;

    @Autowired
    private UserService userService;

    @Autowired
    public void setAgentManagerInstitutionRepo(AgentManagerInstitutionRepo agentManagerInstitutionRepo) {
        this.agentManagerInstitutionRepo = agentManagerInstitutionRepo;
    }

    /**
     * Returns one page of records: the PageRequest is built from the search's page number and
     * size, so number 0 with size 10 asks for the first ten matches. The both-empty check is
     * tested before each single-empty check, which leaves the final branch for a search where
     * status and parameter are both filled in.
     */
    public Page<AgentManagerInstitution> getAll(PageSearch pageSearch) {
        Pageable pageable = new PageRequest(pageSearch.getPageNumber(), pageSearch.getPageSize());
        if (pageSearch.isStatusAndParamEmpty()) {
            return agentManagerInstitutionRepo.getAll(pageable);
        }
        // status empty but param isn't
        else if (pageSearch.isStatusEmpty()) {
            return agentManagerInstitutionRepo.getAll(pageSearch.getParam(), pageable);
        }
        // status isn't but param is
        else if (pageSearch.isParamEmpty()) {
            return agentManagerInstitutionRepo.getAll(pageSearch.getStatus(), pageable);
        }
        // both search is param and status entered
        else {
            return agentManagerInstitutionRepo.getAll(pageSearch.getStatus(), pageSearch.getParam(), pageable);
        }
    }

    /**
     * Unpaged counterpart of getAll: it uses the same branch order but loads every matching row as
     * DTOs rather than one page of entities.
     */
    public List<AgentManagerInstitutionDTO> getAllList(PageSearch pageSearch) {
        if (pageSearch.isStatusAndParamEmpty()) {
            return agentManagerInstitutionRepo.getAll();
        }
        // status empty but param isn't
        else if (pageSearch.isStatusEmpty()) {
            return agentManagerInstitutionRepo.getAll(pageSearch.getParam());
        }
        // status isn't but param is
        else if (pageSearch.isParamEmpty()) {
            return agentManagerInstitutionRepo.getAll(pageSearch.getStatus());
        }
        // both search is param and status entered
        else {
            return agentManagerInstitutionRepo.getAll(pageSearch.getStatus(), pageSearch.getParam());
        }
    }

    public List<String> getAllNames() {
        return agentManagerInstitutionRepo.getAllNames();
    }

    /**
     * Plain lookup by id; toggle depends on this returning null for an unknown id.
     */
    public AgentManagerInstitution get(Long id) {
        return agentManagerInstitutionRepo.findOne(id);
    }

    public long countOfSameCode(String code) {
        return agentManagerInstitutionRepo.countOfSameCode(code);
    }

    public AgentManagerInstitution save(AgentManagerInstitution agentManager) {
        return agentManagerInstitutionRepo.save(agentManager);
    }

    /**
     * Copies the request's editable fields onto the given entity. Only the bank's code is stored,
     * and state arrives already resolved. Nothing is saved here: the caller saves the result,
     * usually after snapshotting it with generateForApproval.
     */
    public AgentManagerInstitution generate(AgentManagerInstitution agentManagerInstitution,
            AgentManagerInstitutionRequest request, State state, Bank bank,
            User loggedOnUser, String code, boolean isUpdate) {

        agentManagerInstitution.setName(request.getName());
        agentManagerInstitution.setState(state);
        agentManagerInstitution.setCity(request.getCity());
        agentManagerInstitution.setStreetAddress(request.getStreetAddress());
        agentManagerInstitution.setPhone(request.getPhone());
        agentManagerInstitution.setSuperAgent(request.isSuperAgent());
        agentManagerInstitution.setBankAccountNumber(request.getBankAccountNumber());
        agentManagerInstitution.setEmailAddress(request.getEmailAddress());
        agentManagerInstitution.setBankCode(bank.getCode());
        agentManagerInstitution.setAdditionalInfo1(request.getAdditionalInfo1());
        agentManagerInstitution.setAdditionalInfo2(request.getAdditionalInfo2());
        agentManagerInstitution.setAutoGeneratedCode(request.isAutoGeneratedCode());

        // On an edit, the approval fields are cleared so the record carries no earlier decision,
        // createdBy is kept, and the code is left as it was.
        if (isUpdate) {
            agentManagerInstitution.getMakerChecker()
                    .setUnapprovedData("");
            agentManagerInstitution.getMakerChecker()
                    .setApprovalStatus(null);
            agentManagerInstitution.getMakerChecker()
                    .setApprovedBy(null);
            agentManagerInstitution.getMakerChecker()
                    .setApprovalReason(null);
            agentManagerInstitution.getMakerChecker()
                    .setApprovalDate(null);
            // Stores a new User holding only the id, name, bvn, email, username, activated flag
            // and user type of the logged-on user, not the logged-on user object itself.
            agentManagerInstitution
                    .setUpdatedBy(
                            new User(loggedOnUser.getId(), loggedOnUser.getName(),
                                    loggedOnUser.getBvn(), loggedOnUser.getEmailAddress(),
                                    loggedOnUser.getUsername(),
                                    loggedOnUser.isActivated(), loggedOnUser.getUserType()));
        } else {
            agentManagerInstitution
                    .setCreatedBy(
                            new User(loggedOnUser.getId(), loggedOnUser.getName(),
                                    loggedOnUser.getBvn(), loggedOnUser.getEmailAddress(),
                                    loggedOnUser.getUsername(),
                                    loggedOnUser.isActivated(), loggedOnUser.getUserType()));
            agentManagerInstitution
                    .setUpdatedBy(
                            new User(loggedOnUser.getId(), loggedOnUser.getName(),
                                    loggedOnUser.getBvn(), loggedOnUser.getEmailAddress(),
                                    loggedOnUser.getUsername(),
                                    loggedOnUser.isActivated(), loggedOnUser.getUserType()));
            agentManagerInstitution.setCode(request.isAutoGeneratedCode() ? code : request.getCode());
        }

        return agentManagerInstitution;
    }

    /**
     * Builds a Gson instance on every call, with HibernateProxyTypeAdapter's factory registered so
     * proxied associations are written through that adapter. It stores the entity's own current
     * state as pending JSON, with a null approval status.
     */
    public AgentManagerInstitution generateForApproval(AgentManagerInstitution agentManagerInstitution) {

        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
        Gson gson = b.create();

        agentManagerInstitution.getMakerChecker().setUnapprovedData(gson.toJson(agentManagerInstitution));
        agentManagerInstitution.getMakerChecker().setApprovalStatus(null);
        return agentManagerInstitution;
    }

    /**
     * Stores the snapshot of a second instance rather than the entity itself, and sets the given
     * status. The rejection and approval branches of the JSON-taking generate use this to write
     * their stamped copy back.
     */
    public AgentManagerInstitution generateForApproval(AgentManagerInstitution agentManagerInstitution,
            AgentManagerInstitution approvedAgentManagerInstitution, Boolean approvalStatus) {

        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
        Gson gson = b.create();

        agentManagerInstitution.getMakerChecker().setUnapprovedData(gson.toJson(approvedAgentManagerInstitution));
        agentManagerInstitution.getMakerChecker().setApprovalStatus(approvalStatus);
        return agentManagerInstitution;
    }

    /**
     * Like the two-argument overload, except that the JSON comes from a separate instance and the
     * approval status is reset to null.
     */
    public AgentManagerInstitution generateForApproval(AgentManagerInstitution agentManagerInstitution,
            AgentManagerInstitution UnapprovedAgentManagerInstitution) {
        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
        Gson gson = b.create();

        agentManagerInstitution.getMakerChecker().setUnapprovedData(gson.toJson(UnapprovedAgentManagerInstitution));
        agentManagerInstitution.getMakerChecker().setApprovalStatus(null);
        return agentManagerInstitution;
    }

    /**
     * Applies a checker's decision. The snapshot is parsed into a separate instance, the approver
     * is stamped on both the live entity and that copy, and the copy is serialized back into
     * unapprovedData. A null approvalStatus matches neither branch, so the entity comes back
     * without any changes.
     */
    public AgentManagerInstitution generate(AgentManagerInstitution agentManagerInstitution, String agentManagerInstitutionInJson,
            User loggedOnUser, Boolean approvalStatus, String reason) {

        // Parsed with a plain Gson that has no proxy adapter registered. The JSON must describe an
        // entity that has a makerChecker, because both branches call getMakerChecker on the parsed
        // copy.
        AgentManagerInstitution newAgentManagerInstitution = new Gson().fromJson(agentManagerInstitutionInJson, AgentManagerInstitution.class);

        // Rejection stamps the approver, the reason, the status and the date on the live record.
        // Its other fields are left as they were, so the unapproved changes are not applied.
        if (approvalStatus == Boolean.FALSE) {
            agentManagerInstitution.getMakerChecker().setApprovedBy(new User(loggedOnUser.getId(),
                    loggedOnUser.getName(), loggedOnUser.getBvn(), loggedOnUser.getEmailAddress(),
                    loggedOnUser.getUsername(), loggedOnUser.isActivated(), loggedOnUser.getUserType()));
            agentManagerInstitution.getMakerChecker().setApprovalReason(reason);
            agentManagerInstitution.getMakerChecker().setApprovalStatus(approvalStatus);
            agentManagerInstitution.getMakerChecker().setApprovalDate(new Date());

            newAgentManagerInstitution.getMakerChecker().setApprovedBy(new User(loggedOnUser.getId(),
                    loggedOnUser.getName(), loggedOnUser.getBvn(), loggedOnUser.getEmailAddress(),
                    loggedOnUser.getUsername(), loggedOnUser.isActivated(), loggedOnUser.getUserType()));
            newAgentManagerInstitution.getMakerChecker().setApprovalReason(reason);
            newAgentManagerInstitution.getMakerChecker().setApprovalStatus(approvalStatus);
            // The copy's approval date is set to null while the live record gets the current date,
            // so the stored JSON snapshot never carries a date.
            newAgentManagerInstitution.getMakerChecker().setApprovalDate(null);

            // Overwrites unapprovedData with the stamped copy and sets the status to false again,
            // which keeps the rejected changes and the reason in the snapshot.
            generateForApproval(agentManagerInstitution, newAgentManagerInstitution, approvalStatus);
        }

        // Approval follows the same stamping steps without recording a reason, then copies the
        // approved values onto the live record.
        if (approvalStatus == Boolean.TRUE) {
            agentManagerInstitution.getMakerChecker().setApprovedBy(new User(loggedOnUser.getId(),
                    loggedOnUser.getName(), loggedOnUser.getBvn(), loggedOnUser.getEmailAddress(),
                    loggedOnUser.getUsername(), loggedOnUser.isActivated(), loggedOnUser.getUserType()));
            agentManagerInstitution.getMakerChecker().setApprovalStatus(approvalStatus);
            agentManagerInstitution.getMakerChecker().setApprovalDate(new Date());

            newAgentManagerInstitution.getMakerChecker().setApprovedBy(new User(loggedOnUser.getId(),
                    loggedOnUser.getName(), loggedOnUser.getBvn(), loggedOnUser.getEmailAddress(),
                    loggedOnUser.getUsername(), loggedOnUser.isActivated(), loggedOnUser.getUserType()));
            newAgentManagerInstitution.getMakerChecker().setApprovalStatus(approvalStatus);
            newAgentManagerInstitution.getMakerChecker().setApprovalDate(null);

            generateForApproval(agentManagerInstitution, newAgentManagerInstitution, approvalStatus);


            // Copies the snapshot's fields onto the live record. The code and createdBy are not in
            // this list, so the live record keeps its existing values for them.
            agentManagerInstitution.setUpdatedBy(newAgentManagerInstitution.getUpdatedBy());
            agentManagerInstitution.setAutoGeneratedCode(newAgentManagerInstitution.isAutoGeneratedCode());
            agentManagerInstitution.setBankCode(newAgentManagerInstitution.getBankCode());
            agentManagerInstitution.setBankAccountNumber(newAgentManagerInstitution.getBankAccountNumber());
            agentManagerInstitution.setSuperAgent(newAgentManagerInstitution.isSuperAgent());
            agentManagerInstitution.setPhone(newAgentManagerInstitution.getPhone());
            agentManagerInstitution.setStreetAddress(newAgentManagerInstitution.getStreetAddress());
            agentManagerInstitution.setCity(newAgentManagerInstitution.getCity());
            agentManagerInstitution.setName(newAgentManagerInstitution.getName());
            agentManagerInstitution.setEmailAddress(newAgentManagerInstitution.getEmailAddress());
            agentManagerInstitution.setState(newAgentManagerInstitution.getState());
            // Approval always activates the record, whatever activated flag the snapshot holds.
            agentManagerInstitution.setActivated(true);
            agentManagerInstitution.setAdditionalInfo1(newAgentManagerInstitution.getAdditionalInfo1());
            agentManagerInstitution.setAdditionalInfo2(newAgentManagerInstitution.getAdditionalInfo2());
        }

        return agentManagerInstitution;
    }

    public String generateCode() {
        return CommonUtils.generateCode(agentManagerInstitutionRepo.getAutoGeneratedCodes(),
                agentManagerInstitutionRepo.getAllCodes(), UserType.AGENT_MANAGER, true);
    }

    public long countCodeByActivited(String code) {
        return agentManagerInstitutionRepo.countCodeByActivited(code);
    }

    /**
     * A null id, as for a record not yet saved, selects the one-argument count; otherwise the id
     * is also passed to the two-argument query.
     */
    public long getCountOfSameCode(String code, Long id) {
        if (id == null) {
            return agentManagerInstitutionRepo.countOfSameCode(code);
        } else {
            return agentManagerInstitutionRepo.countOfSameCode(code, id);
        }
    }

    /**
     * Same id-based choice between the two repository counts as getCountOfSameCode, applied to
     * names.
     */
    public long getCountOfSameName(String name, Long id) {
        if (id == null) {
            return agentManagerInstitutionRepo.countOfSameName(name);
        } else {
            return agentManagerInstitutionRepo.countOfSameName(name, id);
        }
    }

    /**
     * Same id-based choice between the two repository counts, applied to email addresses.
     */
    public long getCountOfSameEmailAddress(String emailAddress, Long id) {
        if (id == null) {
            return agentManagerInstitutionRepo.countOfSameEmailAddress(emailAddress);
        } else {
            return agentManagerInstitutionRepo.countOfSameEmailAddress(emailAddress, id);
        }
    }

    /**
     * Flips the activated flag and saves straight away, without going through the approval
     * snapshot. For example, a record with activated true is saved with false. An unknown id
     * returns a new, unsaved empty instance instead of null.
     */
    public AgentManagerInstitution toggle(Long id, User loggedOnUser) {
        AgentManagerInstitution agentManagerInstitution = this.get(id);
        if (agentManagerInstitution == null) {
            return new AgentManagerInstitution();
        } else {
            boolean activated = agentManagerInstitution.isActivated();
            agentManagerInstitution.setActivated(!activated);
            // Unlike generate, this stores the logged-on user object itself rather than a trimmed
            // copy.
            agentManagerInstitution.setUpdatedBy(loggedOnUser);
            agentManagerInstitution = this.save(agentManagerInstitution);
        }
        return agentManagerInstitution;
    }

    /**
     * Resolves the status text through ApprovalStatus.find and picks the query from it. APPROVED
     * and DISAPPROVED pass true or false to the same approved-or-disapproved query, and PENDING
     * uses the unapproved queries. Any other result, including text that find does not match to
     * one of those three, falls through to all JSON data, and in that case the search parameter is
     * not used.
     */
    public Page<AgentManagerInstitution> getJsonData(String approvalStatus, PageSearch pageSearch) {
        ApprovalStatus status = ApprovalStatus.find(approvalStatus);
        Pageable pageable = new PageRequest(pageSearch.getPageNumber(), pageSearch.getPageSize());
        if (status == ApprovalStatus.APPROVED) {
            if (!pageSearch.isParamEmpty()) {
                return agentManagerInstitutionRepo.getApprovedOrDisapprovedData(true, pageSearch.getParam(), pageable);
            } else {
                return agentManagerInstitutionRepo.getApprovedOrDisapprovedData(true, pageable);
            }
        } else if (status == ApprovalStatus.DISAPPROVED) {
            if (!pageSearch.isParamEmpty()) {
                return agentManagerInstitutionRepo.getApprovedOrDisapprovedData(false, pageSearch.getParam(), pageable);
            } else {
                return agentManagerInstitutionRepo.getApprovedOrDisapprovedData(false, pageable);
            }
        } else if (status == ApprovalStatus.PENDING) {
            if (!pageSearch.isParamEmpty()) {
                return agentManagerInstitutionRepo.getUnapprovedData(pageSearch.getParam(), pageable);
            } else {
                return agentManagerInstitutionRepo.getUnapprovedData(pageable);
            }
        } else {
            return agentManagerInstitutionRepo.getAllJsonData(pageable);
        }
    }

    public AgentManagerInstitution getUnapprovedById(Long id) {
        return agentManagerInstitutionRepo.getUnapprovedById(id);
    }

    public AgentManagerInstitution getByCode(String code) {
        return agentManagerInstitutionRepo.getByCode(code);
    }

    /**
     * Returns the repository's total row count.
     */
    public long count() {
        synchronized (new Object()) {
            return this.agentManagerInstitutionRepo.count();
        }
    }
}
