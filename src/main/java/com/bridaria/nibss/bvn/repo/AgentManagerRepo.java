/*
 * Spring Data JPA repository for AgentManager rows, written as JPQL that reaches into each row's
 * linked user and institution. Its queries look rows up by id, user, code or institution, list
 * them in pages by user type or search key, and project them into DTOs for listings and sync
 * reports. The maker-checker queues are built from the shared string constants, each of which
 * extends BASE_ALL_JSON_QUERY by appending conditions that start with "and". Interface-level
 * @Transactional puts each call, including the bulk toggle update, in a transaction.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.dto.AgentManagerDto;
import com.bridaria.nibss.bvn.dto.AgentManagerResponse;
import com.bridaria.nibss.bvn.dto.SyncActivityReport;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.AgentManager;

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

@Transactional
@Repository
public interface AgentManagerRepo extends JpaRepository<AgentManager, Long> {
    /**
     * Inner join on the user, so only agent managers with a linked user appear; the selected
     * values must match the DTO constructor's parameter order, and callers append their own where
     * and order by clauses.
     */
    String BASE_DTO_QUERY = "select new com.bridaria.nibss.bvn.dto.AgentManagerDto(a.id,u.name.firstName,u.name.lastName,u.contactDetails.lga.state.name,u.contactDetails.lga.name,u.emailAddress,u.bvn,a.code, a.createdAt) from AgentManager a join a.user u";

    /**
     * Builds partial AgentManager objects holding only id and the pending unapproved data, so
     * other fields on these results are not loaded.
     */
    String BASE_ALL_JSON_QUERY = "select new com.bridaria.nibss.bvn.model.AgentManager(a.id ,a.makerChecker.unapprovedData) from AgentManager a where a.makerChecker.unapprovedData is not null ";

    String BASE_UNAPPROVED_QUERY = BASE_ALL_JSON_QUERY + " and a.makerChecker.approvalStatus is null ";

    /**
     * Positional ?1 binds the approvalStatus argument, which is why the search variant below uses
     * ?2 for its key.
     */
    String BASE_APPROVED_OR_DISAPPROVED_QUERY = BASE_ALL_JSON_QUERY + " and a.makerChecker.approvalStatus = ?1 ";


    /**
     * Flips the activated flag of the user behind the given agent manager; true becomes false and
     * anything else, including null, falls to ELSE and becomes true. Returns the number of updated
     * rows, 0 when the id is unknown.
     */
    @Modifying
    @Query("UPDATE User u SET u.activated = CASE u.activated WHEN true THEN false ELSE true END " +
            "WHERE u.id = (select a.user.id from AgentManager a where a.id = :id)")
    int toggle(@Param("id") Long id);

    @Query("select a from AgentManager a where a.user.userType = :userType")
    Page<AgentManager> getAll(@Param("userType") UserType userType, Pageable pageable);

    /**
     * The code must equal anyKey exactly, while names, email and username use like, so callers
     * must add wildcards themselves; "%ann%" finds "Joanna", but plain "ann" matches only the
     * exact value.
     */
    @Query("select n from AgentManager n where n.code = :anyKey or n.user.name.firstName like :anyKey or n.user.name.lastName like :anyKey or " +
            "n.user.emailAddress like :anyKey or n.user.username like :anyKey")
    Page<AgentManager> getAllByAnyKey(@Param("anyKey") String anyKey, Pageable pageable);

    @Query("select a from AgentManager a where a.user.activated = true and a.user.userType = :userType")
    List<AgentManager> getAllActivated(@Param("userType") UserType userType);

    @Query("select a from AgentManager a where a.id = :id and a.user.userType = :userType")
    AgentManager get(@Param("id") Long id, @Param("userType") UserType userType);

    /**
     * Returns null when the user is deactivated or has no agent manager.
     */
    @Query("select a from AgentManager a where a.user.id = :userId and a.user.activated = true")
    AgentManager getByUser(@Param("userId") Long userId);

    @Query("select a.code from AgentManager a")
    List<String> getAllAgentManagerCode();

    @Query("select a from AgentManager a where a.code = :code")
    AgentManager getByCode(@Param("code") String code);

    /**
     * Each report gets the literal '0' as its third constructor argument; agent managers whose
     * code is in the list are left out.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, '0') from AgentManager a where a.code not in :code")
    List<SyncActivityReport> getAll(@Param("code") List<String> code);

    @Query("select new com.bridaria.nibss.bvn.dto.SyncActivityReport(a.code, a.user.emailAddress, '0') from AgentManager a")
    List<SyncActivityReport> getAll();

    @Query("select a.id from AgentManager a where a.user.id = ?1")
    Long findIdByUserId(long userId);

    @Query("select a.agentManagerInstitution.code from AgentManager a where a.user.id = ?1")
    String findInstitutionCodeByUserId(long userId);

    @Query("select a.agentManagerInstitution.id from AgentManager a where a.user.id = ?1")
    Long findInstitutionIdByUserId(long userId);


    /**
     * Sorted by id descending, newest first; the count query counts agent managers without joining
     * the user.
     */
    @Query(value =  BASE_DTO_QUERY + " order by a.id desc", countQuery = "select count(a.id) from AgentManager a")
    Page<AgentManagerDto> findAllStrippedDown(Pageable pageable);

    /**
     * JPQL between includes both ends, so rows created exactly at startDate or endDate are
     * returned.
     */
    @Query(value = BASE_DTO_QUERY + " where a.createdAt between ?1 and ?2 order by a.id desc",
            countQuery = "select count(a.id) from AgentManager a where a.createdAt between ?1 and ?2")
    Page<AgentManagerDto> findByDateRange(Date startDate, Date endDate, Pageable pageable);

    @Query(value = BASE_DTO_QUERY + " where a.createdAt between ?1 and ?2 order by a.id desc")
    List<AgentManagerDto> findByDateRange(Date startDate, Date endDate);

    @Query(BASE_ALL_JSON_QUERY)
    Page<AgentManager> getAllJsonData(Pageable pageable);

    @Query(BASE_UNAPPROVED_QUERY)
    Page<AgentManager> getUnapprovedData(Pageable pageable);

    @Query(BASE_UNAPPROVED_QUERY + " and (a.code like ?1 or a.user.name.firstName like ?1 or a.user.name.lastName like ?1 or a.user.emailAddress like ?1 or a.user.username like ?1) ")
    Page<AgentManager> getUnapprovedData(String anyKey, Pageable pageable);

    @Query(BASE_APPROVED_OR_DISAPPROVED_QUERY)
    Page<AgentManager> getApprovedOrDisapprovedData(boolean approvalStatus, Pageable pageable);

    @Query(BASE_APPROVED_OR_DISAPPROVED_QUERY + " and (a.code like ?2 or a.user.name.firstName like ?2 or a.user.name.lastName like ?2 or a.user.emailAddress like ?2 or a.user.username like ?2) ")
    Page<AgentManager> getApprovedOrDisapprovedData(boolean approvalStatus, String anyKey, Pageable pageable);

    /**
     * Returns null once the pending change has an approval status, approved or disapproved.
     */
    @Query("select n from AgentManager n where n.id = ?1 and n.makerChecker.approvalStatus is null")
    AgentManager getUnapprovedById(Long id);

    @Query("select a.code from AgentManager a where a.autoGeneratedCode = true ")
    List<String> getAutoGeneratedCodes();

    @Query("select a.code from AgentManager a ")
    List<String> getAllCodes();

    @Query("select count(a.id) from AgentManager a where a.code = ?1 ")
    long countOfSameCode(String code);

    /**
     * Leaves out the row with the given id, so an edit can keep its own code; any count above 0
     * means another agent manager already uses it.
     */
    @Query("select count(a.id) from AgentManager a where a.code = ?1 and a.id <> ?2")
    long countOfSameCode(String code, Long id);

    /**
     * Compares makerCheckerType with the string 'AUTHORIZER' and keeps only users who are
     * activated.
     */
    @Query("select a.user.emailAddress from AgentManager a where a.user.activated = true and a.makerCheckerType = 'AUTHORIZER'")
    List<String> getAllActiveAuthorizerEmailAddress();

    /**
     * Produces one response per agent manager in the given institution, carrying the user's whole
     * name value.
     */
    @Query("select new com.bridaria.nibss.bvn.dto.AgentManagerResponse(a.id, a.user.name, a.code) from AgentManager a where a.agentManagerInstitution.id = ?1 ")
    List<AgentManagerResponse> getAllByAgentManagerInstitution(Long agentManagerInstitutionId);

    @Query("select a from AgentManager a")
    List<AgentManager> getAllAgentManager();
}
