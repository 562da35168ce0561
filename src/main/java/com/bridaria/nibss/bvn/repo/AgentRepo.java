/*
 * Spring Data JPA repository for Agent entities, with every lookup written as a JPQL query.
 * Queries scope agents by agent manager id or code, or by the manager's institution. They also
 * build paged AgentDto projections with matching count queries, report agents with no
 * EnrollmentReport sync in a date window, count code, email and username clashes, and read
 * maker-checker data held in unapprovedData. Shared query strings are extended by appending where
 * or join clauses, so each ends with a space and has no where clause.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.dto.AgentDto;
import com.bridaria.nibss.bvn.dto.SyncActivityReport;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Agent;
import com.bridaria.nibss.bvn.model.AgentManager;
import com.bridaria.nibss.bvn.model.User;

import java.util.Date;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * The javax.transaction annotation on the interface runs each repository call in a transaction,
 * joining one already open.
 */
@Transactional
@Repository
public interface AgentRepo extends JpaRepository<Agent, Long> {

    /**
     * Navigating a.user.contactDetails.lga.state and a.agentManager creates implicit inner joins,
     * so an agent missing any link in those chains drops out of every query built on this string.
     */
    String BASE_DTO_QUERY = "select new com.bridaria.nibss.bvn.dto.AgentDto(a.id, a.user.name.firstName,a.user.name.lastName,a.user.contactDetails.lga.state.name,a.user.contactDetails.lga.name, a.user.emailAddress, a.user.bvn,a.code, a.agentManager.code,a.createdAt) from Agent a ";

    /**
     * Counts the rows of BASE_DTO_QUERY: the same inner joins as its paths, with ag for the agent
     * manager.
     */
    String BASE_COUNT_QUERY = "select count(a.id) from Agent a join a.user u join u.contactDetails.lga l join l.state join a.agentManager ag ";

    /**
     * The constructor expression fills only id and unapprovedData, so the results are new,
     * unmanaged Agent instances rather than loaded entities.
     */
    String BASE_ALL_JSON_QUERY = "select new com.bridaria.nibss.bvn.model.Agent(a.id ,a.makerChecker.unapprovedData) from Agent a where a.makerChecker.unapprovedData is not null ";

    /**
     * Pending items are those whose maker-checker status is still null, meaning neither approved
     * nor rejected.
     */
    String BASE_UNAPPROVED_QUERY = "select new com.bridaria.nibss.bvn.model.Agent(a.id ,a.makerChecker.unapprovedData) from Agent a where a.makerChecker.unapprovedData is not null  and a.makerChecker.approvalStatus is null ";

    /**
     * ?1 takes the boolean status, so clauses appended to this string must number their parameters
     * from ?2.
     */
    String BASE_APPROVED_OR_DISAPPROVED_QUERY = "select new com.bridaria.nibss.bvn.model.Agent(a.id ,a.makerChecker.unapprovedData) from Agent a where a.makerChecker.unapprovedData is not null  and a.makerChecker.approvalStatus = ?1 ";


    @Modifying
    @Query("UPDATE User u SET u.activated = CASE u.activated WHEN true THEN false ELSE true END " +
            "WHERE u.id = (select a.user.id from Agent a where a.id = :id and a.agentManager.id = :agtMgrId)")
    int toggle(@Param("id") Long id, @Param("agtMgrId") Long agtMgrId);

    /**
     * The count query for the page is derived by Spring Data from this select.
     */
    @Query("select a from Agent a where a.user.userType = :userType and a.agentManager.id = :agtMgrId")
    Page<Agent> getAll(@Param("agtMgrId") Long agtMgrId, @Param("userType") UserType userType, Pageable pageable);

    /**
     * Only code is compared with =, and the other fields use like, so the caller supplies any
     * wildcards. A key of "%ola%" can match a first name, but it matches a code only if the code
     * is literally "%ola%".
     */
    @Query("select n from Agent n where n.code = :anyKey " +
            "or n.agentManager.code like :anyKey " +
            "or n.user.name.firstName like :anyKey " +
            "or n.user.name.lastName like :anyKey " +
            "or n.user.emailAddress like :anyKey " +
            "or n.user.username like :anyKey")
    Page<Agent> getAllByAnyKey(@Param("anyKey") String anyKey, Pageable pageable);

    /**
     * Same filter as the id overload, keyed by the manager's code instead.
     */
    @Query("select a from Agent a where a.user.userType = :userType and a.agentManager.code = :agtMgrCode")
    Page<Agent> getAll(@Param("agtMgrCode") String agtMgrCode, @Param("userType") UserType userType, Pageable pageable);

    /**
     * Agents of all managers in the named institution, loaded unpaged.
     */
    @Query("select a from Agent a join a.agentManager ag where ag.agentManagerInstitution.code = :agtMgrInstitutionCode")
    List<Agent> getAllByAgtMgrInstitutionCode(@Param("agtMgrInstitutionCode") String agtMgrInstitutionCode);

    @Query("select a from Agent a where a.user.userType = :userType")
    Page<Agent> getAll(@Param("userType") UserType userType, Pageable pageable);

    /**
     * Unpaged, and limited to agents whose user is activated.
     */
    @Query("select a from Agent a where a.user.activated = true and a.user.userType = :userType and a.agentManager.id = :agtMgrId")
    List<Agent> getAllActivated(@Param("agtMgrId") Long agtMgrId, @Param("userType") UserType userType);

    /**
     * Returns null when the agent is absent or belongs to another manager or user type.
     */
    @Query("select a from Agent a where a.id = :id and a.user.userType = :userType and a.agentManager.id = :agtMgrId")
    Agent get(@Param("id") Long id, @Param("agtMgrId") Long agtMgrId, @Param("userType") UserType userType);

    /**
     * Same check as the id overload, with the manager identified by code.
     */
    @Query("select a from Agent a where a.id = :id and a.user.userType = :userType and a.agentManager.code = :agtMgrCode")
    Agent get(@Param("id") Long id, @Param("agtMgrCode") String agtMgrCode, @Param("userType") UserType userType);

    /**
     * A deactivated user yields null even when the agent row exists.
     */
    @Query("select a from Agent a where a.user.id = :userId and a.user.activated = true")
    Agent getByUser(@Param("userId") Long userId);

    @Query("select a from Agent a where a.user.username = :username")
    Agent getByUsername(@Param("username") String username);

    /**
     * Compares the whole User entity, which JPQL resolves by its identifier.
     */
    @Query("SELECT a FROM Agent a WHERE a.user = ?1")
    Agent getAgentByUser(User user);

    @Query("select a from Agent a where a.code = :code")
    Agent getByCode(@Param("code") String code);

    /**
     * Returns null if the code exists only under a different manager.
     */
    @Query("SELECT a FROM Agent a WHERE a.code = ?1 AND a.agentManager = ?2")
    Agent getByCodeAndAgentManager(String code, AgentManager agentManager);

    @Query("select a.code from Agent a where a.agentManager.code = :agtMgrCode")
    List<String> getAllAgentCodeByAgentMangerCode(@Param("agtMgrCode") String agtMgrCode);

    @Query("select count(a) from Agent a join a.agentManager agm where agm.agentManagerInstitution.id = ?1")
    long countByAgentManagerInstitution(long institutionId);

    /**
     * The list binds to the parameter named code. The literal '0' fills the third
     * SyncActivityReport argument.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, '0') from Agent a where a.code not in :code and a.agentManager.code = :agentManagerCode")
    List<SyncActivityReport> getAll(@Param("code") List<String> codes, @Param("agentManagerCode") String agentManagerCode);

    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, '0') from Agent a where a.agentManager.code = :agentManagerCode")
    List<SyncActivityReport> getAll(@Param("agentManagerCode") String agentManagerCode);


    /**
     * Returns null when the user has no agent.
     */
    @Query("select a.id from Agent a where a.user.id = ?1")
    Long findIdByUserId(long userId);

    @Query("select a.code from Agent a where a.user.id = ?1")
    String findCodeByUserId(long userId);

    /**
     * The subquery resolves the institution of the given manager code, so an unknown code leaves
     * nothing to match and yields an empty page.
     */
    @Query("select a from Agent a join a.agentManager agm where agm.agentManagerInstitution.id = (select agtmgr.agentManagerInstitution.id from AgentManager agtmgr where agtmgr.code = ?1)")
    Page<Agent> getAllAgentInSameInstitutionAsAgentManagerCode(String agentManagerCode, Pageable pageable);

    /**
     * Loads one agent only if it shares an institution with the given manager. Otherwise it
     * returns null.
     */
    @Query("select a from Agent a join a.agentManager agm where agm.agentManagerInstitution.id = (select agtmgr.agentManagerInstitution.id from AgentManager agtmgr where agtmgr.code = ?1) and a.id = ?2 ")
    Agent getAllAgentInSameInstitutionAsAgentManagerCode(String agentManagerCode, Long id);

    /**
     * Same institution lookup as the code variant, starting from the manager id.
     */
    @Query("select a from Agent a join a.agentManager agm where agm.agentManagerInstitution.id = (select agtmgr.agentManagerInstitution.id from AgentManager agtmgr where agtmgr.id = ?1)")
    Page<Agent> getAllAgentInSameInstitutionAsAgentManagerId(Long agentManagerId, Pageable pageable);

    /**
     * Returns null for an agent outside the manager's institution.
     */
    @Query("select a from Agent a join a.agentManager agm where agm.agentManagerInstitution.id = (select agtmgr.agentManagerInstitution.id from AgentManager agtmgr where agtmgr.id = ?1) and a.id = ?2 ")
    Agent getAllAgentInSameInstitutionAsAgentManagerId(Long agentManagerId, Long id);



    /**
     * The count query takes the inner joins of the main query's paths, so an agent missing one of
     * those links is left out of both.
     */
    @Query(value = BASE_DTO_QUERY + " order by a.id desc ",
    countQuery = BASE_COUNT_QUERY)
    Page<AgentDto> findallStrippedDown(Pageable pageable);


    /**
     * between is inclusive at both ends, so an end date set to midnight leaves out the rest of
     * that day. The count query repeats the filter so the page totals agree.
     */
    @Query(value = BASE_DTO_QUERY + " where a.createdAt between ?1 and ?2 order by a.id desc",
    countQuery = BASE_COUNT_QUERY + " where a.createdAt between ?1 and ?2")
    Page<AgentDto> findByDateRange(Date startDate, Date endDate, Pageable pageable);

    /**
     * Unpaged form of the same filter, with no count query.
     */
    @Query(value = BASE_DTO_QUERY +" where a.createdAt between ?1 and ?2 order by a.id desc")
    List<AgentDto> findByDateRange(Date startDate, Date endDate);


    /**
     * The main query adds its own ag join, while BASE_COUNT_QUERY already declares the alias ag,
     * so the same where clause fits both.
     */
    @Query(value = BASE_DTO_QUERY +" join a.agentManager ag where ag.agentManagerInstitution.id = ?1 order by a.id desc",
    countQuery = BASE_COUNT_QUERY + " where ag.agentManagerInstitution.id = ?1")
    Page<AgentDto> findByAgentManagerInstitution(long institutionId, Pageable pageable);

    /**
     * Parameters bind in the order institution, start date, end date.
     */
    @Query(value = BASE_DTO_QUERY +" join a.agentManager ag where ag.agentManagerInstitution.id =?1 and a.createdAt between ?2 and ?3 order by a.id desc",
    countQuery = BASE_COUNT_QUERY + " where ag.agentManagerInstitution.id = ?1 and a.createdAt between ?2 and ?3")
    Page<AgentDto> findByAgentManagerInstitutionAndDateRange(long institutionId, Date startDate, Date endDate, Pageable pageable);

    /**
     * Has no order by, so the row order is whatever the database returns.
     */
    @Query(BASE_DTO_QUERY + " join a.agentManager ag where ag.agentManagerInstitution.id = ?1 and a.createdAt between ?2 and ?3")
    List<AgentDto> findByAgentManagerInstitutionAndDateRange(long institutionId, Date startDate, Date endDate);


    //sync activity report queries
    @Query("select count(distinct a.code) from Agent a where a.code not in (select e.agentCode from EnrollmentReport e where e.syncDate between ?1 and ?2)")
    Integer getSynchReportForNibssAndInActive(Date startDate, Date endDate);

    /**
     * Counts distinct codes of agents in the institution that have no EnrollmentReport syncDate
     * inside the window.
     */
    @Query("select count(distinct a.code) from Agent a join a.agentManager ag where a.code not in (select e.agentCode from EnrollmentReport e where e.syncDate between ?1 and ?2) and ag.agentManagerInstitution.code = ?3 ")
    Integer getSynchReportForAgentManagerAndInActive(Date startDate, Date endDate, String institutionCode);

    /**
     * The group by on code and email merges rows that would repeat one agent's code and email.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, '0') from Agent a where a.code not in (select e.agentCode from EnrollmentReport e where e.syncDate between ?1 and ?2) group by a.code, a.user.emailAddress")
    Page<SyncActivityReport> getSynchReportForNibssAndInActive(Date startDate, Date endDate, Pageable pageable);

    /**
     * ?3 is a like pattern, so the caller adds wildcards, for example "AG%".
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, '0') from Agent a where a.code not in (select e.agentCode from EnrollmentReport e where e.syncDate between ?1 and ?2) and a.code like ?3 group by a.code, a.user.emailAddress")
    Page<SyncActivityReport> getSynchReportForNibssAndInActive(Date startDate, Date endDate, String codePattern, Pageable pageable);

    /**
     * Institution-scoped form of the paged inactive-agent report.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, '0') from Agent a join a.agentManager ag where a.code not in (select e.agentCode from EnrollmentReport e where e.syncDate between ?1 and ?2) and ag.agentManagerInstitution.code = ?3 group by a.code, a.user.emailAddress ")
    Page<SyncActivityReport> getSynchReportForAgentManagerAndInActive(Date startDate, Date endDate, String institutionCode, Pageable pageable);


    /**
     * Adds a like filter on code as ?4 to the institution-scoped report.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, '0') from Agent a join a.agentManager ag where a.code not in (select e.agentCode from EnrollmentReport e where e.syncDate between ?1 and ?2) and ag.agentManagerInstitution.code = ?3 and a.code like ?4 group by a.code, a.user.emailAddress ")
    Page<SyncActivityReport> getSynchReportForAgentManagerAndInActive(Date startDate, Date endDate, String institutionCode, String codePattern, Pageable pageable);
    //end of queries


    @Query("select a.code from Agent a where a.autoGeneratedCode = true ")
    List<String> getAutoGeneratedCodes();


    /**
     * Loads the code of every agent, unpaged.
     */
    @Query("select a.code from Agent a ")
    List<String> getAllCodes();



    /**
     * A result above 0 means the code is already taken.
     */
    @Query("select count(a.id) from Agent a where a.code = ?1 ")
    long countOfSameCode(String code);


    /**
     * Excludes the agent being edited, so saving agent 7 with its own unchanged code counts 0.
     */
    @Query("select count(a.id) from Agent a where a.code = ?1 and a.id <> ?2")
    long countOfSameCode(String code, Long id);



    /**
     * Email is read through the agent's user, so only users that have an agent are counted.
     */
    @Query("select count(a.id) from Agent a where a.user.emailAddress = ?1")
    long countOfSameEmailAddress(String emailAddress);


    /**
     * Excludes by user id rather than agent id, unlike the code check.
     */
    @Query("select count(a.id) from Agent a where a.user.emailAddress = ?1 and a.user.id <> ?2")
    long countOfSameEmailAddress(String emailAddress, Long userId);



    /**
     * Counts agents whose user has this username.
     */
    @Query("select count(a.id) from Agent a where a.user.username = ?1")
    long countOfSameUsername(String username);


    /**
     * Excludes the current user, in the same way as the email check.
     */
    @Query("select count(a.id) from Agent a where a.user.username = ?1 and a.user.id <> ?2")
    long countOfSameUsername(String username, Long userId);



    //Maker checker queries
    @Query(BASE_ALL_JSON_QUERY)
    Page<Agent> getAllJsonData(Pageable pageable);

    /**
     * Returns only id and unapprovedData for items still awaiting a decision.
     */
    @Query(BASE_UNAPPROVED_QUERY)
    Page<Agent> getUnapprovedData(Pageable pageable);

    /**
     * ?1 serves both as the exact code and as the like pattern for names, email and username.
     */
    @Query(BASE_UNAPPROVED_QUERY +  " and ( a.code = ?1 or a.user.name.firstName like ?1 " +
            "or a.user.name.lastName like ?1 or a.user.emailAddress like ?1 or a.user.username like ?1 ) ")
    Page<Agent> getUnapprovedData(String anyKey, Pageable pageable);

    /**
     * True selects approved items and false selects rejected ones, both limited to rows that still
     * hold unapprovedData.
     */
    @Query(BASE_APPROVED_OR_DISAPPROVED_QUERY)
    Page<Agent> getApprovedOrDisapprovedData(boolean approvalStatus, Pageable pageable);

    /**
     * The search key is ?2 because ?1 is the approval status.
     */
    @Query(BASE_APPROVED_OR_DISAPPROVED_QUERY +  " and ( a.code = ?2 or a.user.name.firstName like ?2 " +
            "or a.user.name.lastName like ?2 or a.user.emailAddress like ?2 or a.user.username like ?2 ) ")
    Page<Agent> getApprovedOrDisapprovedData(boolean approvalStatus, String anyKey, Pageable pageable);

    /**
     * Returns a full managed entity, unlike the projection queries above, and only while no
     * decision has been recorded.
     */
    @Query("select a from Agent a where a.id = ?1 and a.makerChecker.approvalStatus is null")
    Agent getUnapprovedById(Long id);




    /**
     * Explicit inner joins from the agent to its manager's institution. Returns null when the
     * agent is missing or any link in that chain is absent.
     */
    @Query("select agi.code from Agent a join a.agentManager ag join ag.agentManagerInstitution agi where a.id = ?1 ")
    String getInstitutionCodeById(Long id);


}
