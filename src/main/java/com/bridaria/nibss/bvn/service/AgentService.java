/*
 * Reads agents through AgentRepo and builds agents for create, update and a maker-checker approval
 * flow. Most reads pass the fixed AGENT user type and scope the query to an agent manager, by id
 * or by code. generate(Agent, AgentRequest, ...) copies request data, a copy of the agent manager
 * and a user built by UserService onto an agent. The generateForApproval overloads store an agent
 * as JSON in the MakerChecker's unapproved data. generate(Agent, String, ...) reads that JSON back
 * and, on approval, copies it onto the live agent.
 */
package com.bridaria.nibss.bvn.service;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridaria.nibss.bvn.dto.AgentDto;
import com.bridaria.nibss.bvn.dto.AgentRequest;
import com.bridaria.nibss.bvn.dto.SyncActivityReport;
import com.bridaria.nibss.bvn.dto.search.PageSearch;
import com.bridaria.nibss.bvn.embeddables.makerchecker.MakerChecker;
import com.bridaria.nibss.bvn.enums.ApprovalStatus;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.model.User;
import com.bridaria.nibss.bvn.repo.AgentRepo;
import com.bridaria.nibss.bvn.util.CommonUtils;
import com.bridaria.nibss.bvn.util.HibernateProxyTypeAdapter;

import java.util.Date;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class AgentService {

    private static final Logger log = LoggerFactory.getLogger(AgentService.class);

    private static Logger LOG = LoggerFactory.getLogger(AgentService.class);

    private AgentRepo agentRepo;
    private UserService userService;
    public EnrollerService enrollerService;
    private LgaService lgaService;

    /**
     * Passed to every repository query here that takes a user type, so those reads ask for records
     * of type AGENT.
     */
    UserType userType = UserType.AGENT;
    private static final String AGT = "AGT";


    @Autowired
    public void setAgentRepo(AgentRepo agentRepo) {
        this.agentRepo = agentRepo;
    }

    @Autowired
    public void setUserService(UserService userService) {
        this.userService = userService;
    }

    @Autowired
    public void setLgaService(LgaService lgaService) {
        this.lgaService = lgaService;
    }

    @Autowired
    public void setEnrollerService(EnrollerService enrollerService) {
        this.enrollerService = enrollerService;
    }

    public Page<Agent> get(Pageable pageable) {
        return agentRepo.getAll(userType, pageable);
    }

    public Page<Agent> getAllByAnyKey(String anyKey, Pageable pageable) {
        // The key is wrapped in % on both sides, the SQL LIKE pattern for a match anywhere in the
        // field. A null key becomes the literal text "%null%", not a match-all pattern.
        return agentRepo.getAllByAnyKey("%"+anyKey+"%", pageable);
    }

    /**
     * This overload and the next differ only in a Long id or a String code for the manager. A call
     * with a literal null first argument will not compile, because it is ambiguous.
     */
    public Page<Agent> get(Long agentMangerId, Pageable pageable) {
        return agentRepo.getAll(agentMangerId, userType, pageable);
    }

    public Page<Agent> get(String agentMangerCode, Pageable pageable) {
        return agentRepo.getAll(agentMangerCode, userType, pageable);
    }

    public List<Agent> getAllByAgentManagerInstitutionCode(String agentMangerInstitutionCode){
        return agentRepo.getAllByAgtMgrInstitutionCode(agentMangerInstitutionCode);
    }

    public List<Agent> getAllActivated(Long agentMangerId) {
        return agentRepo.getAllActivated(agentMangerId, userType);
    }

    public Agent get(Long id, Long agentMangerId) {
        return agentRepo.get(id, agentMangerId, userType);
    }

    public Agent get(Long id, String agentMangerCode) {
        return agentRepo.get(id, agentMangerCode, userType);
    }

    public Agent get(Long id) {
        // A null id returns null at once, without querying the repository.
        if(id == null) return null;

        return agentRepo.findOne(id);
    }

    public Agent save(Agent agent) {
        // Any exception is logged and turned into null. Callers, such as toggle(Long, User), must
        // check for null rather than expect an exception.
        try {
            return agentRepo.save(agent);
        } catch (Exception e) {
            log.error("Unable to save agent details", e);
            return null;
        }
    }

    /**
     * Unlike the single-agent save, this has no catch, so repository exceptions reach the caller.
     */
    public List<Agent> save(List<Agent> agent) {
        return agentRepo.save(agent);
    }

    public Agent getByUserId(Long userId) {
        return agentRepo.getByUser(userId);
    }

    /**
     * Returns the first failing check as a message: a missing id on update, then an unknown LGA.
     * Once both pass, it returns whatever UserService.validate gives for the user part of the same
     * request, checked against request.getUserId().
     */
    public String validate(AgentRequest request, boolean isUpdate, Long id) {

        if(isUpdate && id == null)
            return "Agent id is not provided";

        Lga lga = lgaService.get(request.getLgaId());
        if(lga == null)
            return "Unknown lga provided";

        return userService.validate(userService.getUserRequest(request), isUpdate, request.getUserId());
    }

    public Agent toggle(Long id, Long agtMgtId) {

        // The lookup is scoped to the given manager, so an agent under another manager is treated
        // as missing. Missing gives an empty Agent, not null.
        Agent agent = get(id, agtMgtId);

        if(agent == null)
            return new Agent();


        // Only the linked user's activation flag is flipped, and only the user is saved; the agent
        // row itself is not written here.
        boolean activated = agent.getUser().isActivated();
        agent.getUser().setActivated(!activated);

        userService.save(agent.getUser());

        return agent;
    }

    public String generateCode() {
        return CommonUtils.generateCode(agentRepo.getAutoGeneratedCodes(), agentRepo.getAllCodes(), UserType.AGENT, false);
    }

    public Agent getByUsername(String username) {

        if(username == null) return null;

        return agentRepo.getByUsername(username);
    }

    public Agent getAgentByUser(User user) {
        try {
            return agentRepo.getAgentByUser(user);
        } catch (Exception e) {
            LOG.error("Unable to get agent by user", e);
            return null;
        }
    }

    public Agent getByCode(@NotNull(message = "code is required") @Valid String code) {
        return agentRepo.getByCode(code);
    }

    public Agent getByCodeAndAgentManager(String code, AgentManager agentManager) {
        try {
            return agentRepo.getByCodeAndAgentManager(code, agentManager);
        } catch (Exception e) {
            log.error("Unable to get agent by code {} and agent manager {}", code, agentManager, e);
            return null;
        }
    }

    public List<String> getAllAgentCode(@NotNull(message = "code is requires") @Valid String code) {
        return agentRepo.getAllAgentCodeByAgentMangerCode(code);
    }

    public long count(){
        synchronized (new Object()) {
            return agentRepo.count();
        }
    }

    public long countByAgentManagerInstitution(long agtMgrInstitutionId){
        synchronized (new Object()) {
            return agentRepo.countByAgentManagerInstitution(agtMgrInstitutionId);
        }
    }

    public List<SyncActivityReport> getAll(List<String> codes, String agentManagerCode){
        // An empty list falls back to the manager-wide query. A null list throws
        // NullPointerException at isEmpty.
        if(codes.isEmpty())
            return agentRepo.getAll(agentManagerCode);
        return agentRepo.getAll(codes, agentManagerCode);
    }

    public Long getIdFromUserId(long userId){
        synchronized (new Object()) {
            return agentRepo.findIdByUserId(userId);
        }
    }

    public String getCodeFromUserId(long userId){
        synchronized (new Object()) {
            return agentRepo.findCodeByUserId(userId);
        }
    }

    public  Page<AgentDto> findAllStrippedDown(Pageable pageable){
        synchronized (new Object()) {
            return agentRepo.findallStrippedDown(pageable);
        }
    }

    public Page<AgentDto> findByDateRange(Date startDate, Date endDate, Pageable pageable){
        synchronized (new Object()) {
            return agentRepo.findByDateRange(startDate, endDate,pageable);
        }
    }

    public  List<AgentDto> findByDateRange (Date startDate, Date endDate){
        synchronized (new Object()) {
            return agentRepo.findByDateRange(startDate, endDate);
        }
    }

    public Page<AgentDto> findByAgentManagerInstitution(long agentMgrId,Pageable pageable){
        synchronized (new Object()) {
            return agentRepo.findByAgentManagerInstitution(agentMgrId, pageable);
        }
    }

    public   Page<AgentDto> findByAgentManagerInstitutionAndDateRange(long agentMgrId, Date startDate, Date endDate,Pageable pageable){
        synchronized (new Object()) {
            return agentRepo.findByAgentManagerInstitutionAndDateRange(agentMgrId, startDate, endDate,pageable);
        }
    }

    public List<AgentDto> findByAgentManagerInstitutionAndDateRange(long agentMgrId, Date startDate, Date endDate){
        synchronized (new Object()) {
            return agentRepo.findByAgentManagerInstitutionAndDateRange(agentMgrId, startDate, endDate);
        }
    }

    public  String getSynchReportForNibssAndInActive(Date startDate, Date endDate){
        Integer count = agentRepo.getSynchReportForNibssAndInActive(startDate, endDate);
        // A null count from the query becomes "0", and any other value is turned into text: a
        // count of 12 gives "12".
        return count == null ? "0": String.valueOf(count);
    }

    public  String getSynchReportForAgentManagerAndInActive(Date startDate, Date endDate, String agentManagerCode){
        Integer count = agentRepo.getSynchReportForAgentManagerAndInActive(startDate, endDate, agentManagerCode);
        return count == null ? "0": String.valueOf(count);
    }


    public Page<SyncActivityReport> getSyncActivityReportForNibssAndInactive(Date startDate, Date endDate, String searchParam, Pageable pageable){
        // Only null selects the unfiltered query; an empty string still goes to the search
        // overload.
        return   searchParam == null ? agentRepo.getSynchReportForNibssAndInActive(startDate, endDate, pageable):
                agentRepo.getSynchReportForNibssAndInActive(startDate, endDate, searchParam, pageable);
    }

    public Page<SyncActivityReport> getSyncActivityReportForAgentManagerAndInactive(Date startDate, Date endDate, String agentManagerCode, String searchParam, Pageable pageable){
        return searchParam == null ?  agentRepo.getSynchReportForAgentManagerAndInActive(startDate, endDate, agentManagerCode, pageable):
                agentRepo.getSynchReportForAgentManagerAndInActive(startDate, endDate,agentManagerCode, searchParam, pageable );

    }


    /**
     * The maker is `user`, copied into new User objects for the audit fields. `actualUser` is the
     * agent's existing login account and is used only on update. The code is set on the agent and
     * also passed to UserService when it builds the user.
     */
    public Agent generate(Agent agent, AgentRequest request, User actualUser, User user, boolean isUpdate, UserType userType, String code, AgentManager agentManager) {

        agent.setAdditionalInfo1(request.getAdditionalInfo1());
        agent.setAdditionalInfo2(request.getAdditionalInfo2());

        // The agent gets a fresh AgentManager built from seven of the given manager's fields, not
        // the passed instance itself.
        agent.setAgentManager(new AgentManager(agentManager.getId(), agentManager.getCode(), agentManager.getBankCode(), agentManager.getBankAccountNumber(),
                agentManager.getAdditionalInfo1(), agentManager.getAdditionalInfo2(), agentManager.getMakerCheckerType()));

        agent.setCode(code);

        // On update the existing user is refilled; on create a new User is built, both by
        // UserService from the same request.
        User agentUser = isUpdate ? actualUser : new User();
        agentUser = userService.generate(agentUser, userService.getUserRequest(request), isUpdate, userType, code);
        agent.setUser(agentUser);


        // On update, the whole maker-checker state is cleared: unapproved data, status, approver,
        // reason and date. getMakerChecker() must therefore be non-null here, or this throws
        // NullPointerException.
        if(isUpdate){
            agent.getMakerChecker().setUnapprovedData("");
            agent.getMakerChecker().setApprovalStatus(null);
            agent.getMakerChecker().setApprovedBy(null);
            agent.getMakerChecker().setApprovalReason(null);
            agent.getMakerChecker().setApprovalDate(null);

            // Update stamps only updatedBy. Create stamps both createdBy and updatedBy with
            // separate copies of the acting user.
            agent.setUpdatedBy(new User(user.getId(), user.getName(), user.getBvn(),  user.getEmailAddress(),  user.getUsername(), user.isActivated(), user.getUserType()));
        }else {
            agent.setCreatedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(),  user.getUsername(), user.isActivated(), user.getUserType()));
            agent.setUpdatedBy(new User(user.getId(), user.getName(), user.getBvn(),  user.getEmailAddress(),  user.getUsername(), user.isActivated(), user.getUserType()));
        }

        return agent;
    }


    /**
     * Serialises the agent into its own unapproved data. The MakerChecker is created first if
     * absent. The snapshot is taken before the new JSON is set, so it holds the previous
     * unapproved data and status. The status is then cleared to null.
     */
    public Agent generateForApproval(Agent agent){
        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
        Gson gson = b.create();

        if (agent.getMakerChecker() == null) {
            agent.setMakerChecker(new MakerChecker());
        }

        agent.getMakerChecker().setUnapprovedData(gson.toJson(agent));
        agent.getMakerChecker().setApprovalStatus(null);

        return agent;

    }


    /**
     * Stores another agent's JSON on this agent and sets the given status, which may be true,
     * false or null. generate(Agent, String, ...) uses this to write the decided copy back.
     */
    public Agent generateForApproval(Agent agent, Agent approvedAgent, Boolean approvalStatus){
                GsonBuilder b = new GsonBuilder();
                b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
                Gson gson = b.create();

                if (agent.getMakerChecker() == null) {
                    agent.setMakerChecker(new MakerChecker());
                }

                agent.getMakerChecker().setUnapprovedData(gson.toJson(approvedAgent));
                agent.getMakerChecker().setApprovalStatus(approvalStatus);


                return agent;

    }

    /**
     * Same as the overload above, but the status is always cleared to null instead of taken from a
     * parameter.
     */
    public Agent generateForApproval(Agent agent, Agent UnapprovedAgent){
        GsonBuilder b = new GsonBuilder();
        b.registerTypeAdapterFactory(HibernateProxyTypeAdapter.FACTORY);
        Gson gson = b.create();

        if (agent.getMakerChecker() == null) {
            agent.setMakerChecker(new MakerChecker());
        }

        agent.getMakerChecker().setUnapprovedData(gson.toJson(UnapprovedAgent));
        agent.getMakerChecker().setApprovalStatus(null);

        return agent;

    }

    public Agent generate(Agent agent, String agentInJson, User user, Boolean approvalStatus, String reason){
        // The JSON is parsed with a plain Gson, with no proxy adapter registered. The parsed copy
        // must carry a MakerChecker, because both branches below call methods on it.
        Agent newAgent = new Gson().fromJson(agentInJson, Agent.class);

        // Rejection: the live agent records the approver, reason, status and today's date. The
        // parsed copy gets the same but with a null date, and is then written back as the live
        // agent's unapproved data. No other agent field changes.
        if(approvalStatus == Boolean.FALSE){
            agent.getMakerChecker().setApprovedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            agent.getMakerChecker().setApprovalReason(reason);
            agent.getMakerChecker().setApprovalStatus(approvalStatus);
            agent.getMakerChecker().setApprovalDate(new Date());

            newAgent.getMakerChecker().setApprovedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            newAgent.getMakerChecker().setApprovalReason(reason);
            newAgent.getMakerChecker().setApprovalStatus(approvalStatus);
            newAgent.getMakerChecker().setApprovalDate(null);

            generateForApproval(agent, newAgent, approvalStatus);
        }

        // Approval stamps the approver, status and date, like rejection but without a reason. It
        // then copies additional info, agent manager, code and user from the parsed copy onto the
        // live agent. A null status matches neither branch, so the agent comes back unchanged.
        if(approvalStatus == Boolean.TRUE){

            agent.getMakerChecker().setApprovedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            agent.getMakerChecker().setApprovalStatus(approvalStatus);
            agent.getMakerChecker().setApprovalDate(new Date());

            newAgent.getMakerChecker().setApprovedBy(new User(user.getId(), user.getName(), user.getBvn(), user.getEmailAddress(), user.getUsername(), user.isActivated(), user.getUserType()));
            newAgent.getMakerChecker().setApprovalStatus(approvalStatus);
            newAgent.getMakerChecker().setApprovalDate(null);

            // The copy is re-serialised before the live fields are overwritten. The stored JSON is
            // therefore the snapshot with its approval stamp.
            generateForApproval(agent, newAgent, approvalStatus);

            agent.setAdditionalInfo1(newAgent.getAdditionalInfo1());
            agent.setAdditionalInfo2(newAgent.getAdditionalInfo2());


            AgentManager agentManager = newAgent.getAgentManager();
            agent.setAgentManager(new AgentManager(agentManager.getId(),
                    agentManager.getCode(), agentManager.getBankCode(), agentManager.getBankAccountNumber(),
                    agentManager.getAdditionalInfo1(), agentManager.getAdditionalInfo2(), agentManager.getMakerCheckerType()));
            agent.setCode(newAgent.getCode());
            // The current user and the snapshot's user both go to UserService.generate, and its
            // result becomes the agent's user.
            agent.setUser(userService.generate(agent.getUser(), newAgent.getUser()));
        }
        return agent;
    }

    public Agent toggle(Long id, User user) {

        // Unlike toggle(Long, Long), this lookup has no manager scope and saves the whole agent,
        // not just the user.
        Agent agent = get(id);

        if(agent == null)
            return new Agent();


        boolean activated = agent.getUser().isActivated();
        agent.getUser().setActivated(!activated);
        // The given user object is set as is, not copied the way generate does.
        agent.setUpdatedBy(user);
        // save returns null on failure, so this method can return null even when the agent was
        // found.
        agent = save(agent);

        return agent;
    }

    /**
     * A null id selects the repository count that takes only the value; otherwise the overload
     * that also takes the id is used. The email and username counts below follow the same rule.
     */
    public long getCountOfSameCode(String code, Long id) {
        if(id == null)
            return agentRepo.countOfSameCode(code);
        return agentRepo.countOfSameCode(code, id);
    }

    public long getCountOfSameEmailAddress(String emailAddress, Long id){
        if (id == null)
            return agentRepo.countOfSameEmailAddress(emailAddress);
        return agentRepo.countOfSameEmailAddress(emailAddress, id);
    }

    public long getCountOfSameUsername(String username, Long id){
        if (id == null)
            return agentRepo.countOfSameUsername(username);
        return agentRepo.countOfSameUsername(username, id);
    }



    public Page<Agent> getJsonData(String approvalStatus, PageSearch  pageSearch){
        // The string is mapped to a status. Each of APPROVED, DISAPPROVED and PENDING then picks a
        // search or plain query, depending on whether the page search has a parameter.
        ApprovalStatus status = ApprovalStatus.find(approvalStatus);
        // PageRequest takes a zero-based page number, and its constructor rejects a negative page
        // or a size below 1.
        Pageable pageable = new PageRequest(pageSearch.getPageNumber(), pageSearch.getPageSize());

        if(status == ApprovalStatus.APPROVED){
            if(!pageSearch.isParamEmpty()){
                return agentRepo.getApprovedOrDisapprovedData(true, pageSearch.getParam(), pageable);
            }
            return agentRepo.getApprovedOrDisapprovedData(true, pageable);
        }

        if(status == ApprovalStatus.DISAPPROVED) {
            if (!pageSearch.isParamEmpty()) {
                return agentRepo.getApprovedOrDisapprovedData(false, pageSearch.getParam(), pageable);
            }
            return agentRepo.getApprovedOrDisapprovedData(false, pageable);
        }

        if(status == ApprovalStatus.PENDING){
            if(!pageSearch.isParamEmpty()){
                return agentRepo.getUnapprovedData(pageSearch.getParam(), pageable);
            }
            return agentRepo.getUnapprovedData(pageable);
        }

        // Any other result from ApprovalStatus.find lands here and pages through all JSON data
        // unfiltered.
        return  agentRepo.getAllJsonData(pageable);
    }





    public Agent getUnapprovedById(Long id){
        return agentRepo.getUnapprovedById(id);
    }

    /**
     * The paged overload lists agents for a manager code. The overload below, taking an id,
     * returns a single agent under the same code.
     */
    public Page<Agent> getAllAgentInSameInstitutionAsAgentManagerCode(String agentManagerCode, Pageable pageable){
        return agentRepo.getAllAgentInSameInstitutionAsAgentManagerCode(agentManagerCode, pageable);
    }

    public Agent getAllAgentInSameInstitutionAsAgentManagerCode(String agentManagerCode, Long id){
        return agentRepo.getAllAgentInSameInstitutionAsAgentManagerCode(agentManagerCode, id);
    }

    public Page<Agent> getAllAgentInSameInstitutionAsAgentManagerId(Long agentManagerId, Pageable pageable){
        return agentRepo.getAllAgentInSameInstitutionAsAgentManagerId(agentManagerId, pageable);
    }

    public Agent getAllAgentInSameInstitutionAsAgentManagerId(Long agentManagerId, Long id){
        return agentRepo.getAllAgentInSameInstitutionAsAgentManagerId(agentManagerId, id);
    }


    public String getInstitutionCodeById(Long id) {
        return agentRepo.getInstitutionCodeById(id);
    }

    public List<String> getAllCodes(){
        return agentRepo.getAllCodes();
    }


}
