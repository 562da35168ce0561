/*
 * Spring Data repository for Enroller entities, each tied to a user, a branch and an agent, with
 * every method declared by a JPQL query. Entity queries find enrollers by branch, agent, user or
 * username, mostly filtered by user type. Counts of code, email and username back uniqueness
 * checks, and the overloads that take an id leave out the record being edited. EnrollerDto
 * constructor queries return flattened rows for views, filtered by agent-manager institution,
 * agent and creation-date range, either paged with count queries or as lists. Two @Modifying bulk
 * updates set the activated flag of the users under an agent or an agent manager.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.dto.EnrollerDto;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Enroller;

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
public interface EnrollerRepo extends JpaRepository<Enroller, Long> {

    /**
     * Projection that flattens enroller, user, role, location and agent-chain fields into an
     * EnrollerDto. JPQL path navigation joins inner, so an enroller whose user lacks an lga, state
     * or role, or whose agent lacks a manager or institution, produces no row.
     */
    String BASE_ENROLLER_DTO_QUERY = "select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e ";

    /**
     * Counts every enroller of the branch with the given user type, active or not. The next query
     * adds the activated filter, so the difference between the two results is the disabled count.
     */
    @Query("select count(e.id) from Enroller e where e.branch.id = :branchId and e.user.userType = :userType")
    int countAllEnrollerByBranch(@Param("branchId") Long branchId, @Param("userType") UserType userType);

    @Query("select count(e.id) from Enroller e where e.branch.id = :branchId and e.user.userType = :userType and e.user.activated = true")
    int countAllEnabledEnrollerByBranch(@Param("branchId") Long branchId, @Param("userType") UserType userType);

    @Query("select e from Enroller e where e.branch.id = :branchId and e.user.userType = :userType")
    List<Enroller> getAllByBranch(@Param("branchId") Long branchId, @Param("userType") UserType userType);

    /**
     * Only code is matched exactly; the other fields use like, so the caller supplies any %
     * wildcards. A key without wildcards acts as an equality test on every field.
     */
    @Query("select n from Enroller n where n.code = :anyKey or n.agent.code like :anyKey " +
            "or n.user.name.firstName like :anyKey or n.user.name.lastName like :anyKey or n.user.emailAddress like :anyKey or n.user.username like :anyKey")
    Page<Enroller> getAllByAnyKey(@Param("anyKey") String anyKey, Pageable pageable);

    @Query("select e from Enroller e where e.branch.id = :branchId and e.user.userType = :userType")
    Page<Enroller> getAllByBranch(@Param("branchId") Long branchId, @Param("userType") UserType userType, Pageable pageable);

    @Query("select e from Enroller e where e.agent.id = :agentId and e.user.userType = :userType")
    Page<Enroller> getAllByAgent(@Param("agentId") Long agentId, @Param("userType") UserType userType, Pageable pageable);

    @Query("select e from Enroller e where e.agent.id = :agentId and e.user.userType = :userType")
    List<Enroller> getAllByAgent(@Param("agentId") Long agentId, @Param("userType") UserType userType);

    /**
     * Returns null when the enroller does not exist, belongs to a different agent, or has another
     * user type.
     */
    @Query("select e from Enroller e where e.id = :id and e.agent.id = :agentId and e.user.userType = :userType")
    Enroller get(@Param("id") Long id, @Param("agentId") Long agentId, @Param("userType") UserType userType);

    /**
     * Only an activated user resolves to an enroller; a deactivated user returns null, as if it
     * had no enroller.
     */
    @Query("select e from Enroller e where e.user.id = :userId and e.user.activated = true")
    Enroller getByUser(@Param("userId") Long userId);

    @Query("select e.code from Enroller e where e.agent.id = ?1 ")
    List<String> getAllEnrollerCodeByAgent(Long agentId);

    /**
     * Unlike getByUser, this query has no activated filter, so disabled users are still found.
     */
    @Query("select e from Enroller e where e.user.username = :username")
    Enroller getByUsername(@Param("username") String username);

    /**
     * Inner joins through agent and agent manager skip enrollers lacking either link.
     */
    @Query("select count(e.id) from Enroller e join e.agent a join a.agentManager ag " +
            "where ag.agentManagerInstitution.id = ?1")
    long countByAgentManagerInstitution(long institutionId);

    @Query("select count(e.id) from Enroller  e join e.agent a where a.id = ?1")
    long countByAgent(long agentId);

    /**
     * Returns rows newest id first, and takes the page total from a plain count of all Enroller
     * rows.
     */
    @Query(value = "select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  order by e.id desc ", countQuery = "select count(e) from Enroller  e")
    Page<EnrollerDto> findAllStrippedDown(Pageable pageable);

    /**
     * Both bounds of between are inclusive. A range from day 1 00:00 to day 2 00:00 therefore
     * includes an enroller created at exactly day 2 00:00.
     */
    @Query(value = "select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  where e.createdAt between ?1 and ?2 order by e.id desc",
            countQuery = "select count(e) from Enroller  e where e.createdAt between ?1 and ?2")
    Page<EnrollerDto> findByDateRange(Date startDate, Date endDate, Pageable pageable);

    @Query("select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  where e.createdAt between ?1 and ?2 order by e.id desc")
    List<EnrollerDto> findByDateRange(Date startDate, Date endDate);

    /**
     * Keeps only enrollers whose agent's manager belongs to the institution, newest id first. The
     * count query walks the same agent and manager joins to give the page total.
     */
    @Query(value = "select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  left join e.agent a join a.agentManager ag " +
            "where ag.agentManagerInstitution.id = ?1 order by e.id desc ",
            countQuery = "select count(e.id) from Enroller e join e.agent a join a.agentManager ag " +
                    "where ag.agentManagerInstitution.id = ?1")
    Page<EnrollerDto> findByAgentManagerInstitution(long institutionId, Pageable pageable);

    @Query(value = "select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  left join e.agent a join a.agentManager ag " +
            "where ag.agentManagerInstitution.id = ?1 and e.createdAt between ?2 and ?3 order by e.id desc ",
            countQuery = "select count(e.id) from Enroller e join e.agent a join a.agentManager ag " +
                    "where ag.agentManagerInstitution.id = ?1 and e.createdAt between ?2 and ?3")
    Page<EnrollerDto> findByAgentManagerInstitutionAndDateRange(long institutionId, Date startDate, Date endDate, Pageable pageable);

    @Query("select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  join e.agent a join a.agentManager ag " +
            "where ag.agentManagerInstitution.id = ?1 and e.createdAt between ?2 and ?3 order by e.id desc ")
    List<EnrollerDto> findByAgentManagerInstitutionAndDateRange(long institutionId, Date startDate, Date endDate);

    //Agent category
    @Query(value = "select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  where e.agent.id = ?1 order by e.id desc",
            countQuery = "select count(e.id) from Enroller e where e.agent.id = ?1 ")
    Page<EnrollerDto> findByAgent(long agentId, Pageable pageable);

    /**
     * No order by is given here, so row order comes from the Pageable's sort or from the database.
     * The count query uses the same agent filter and inclusive date range.
     */
    @Query(value = "select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  where e.agent.id =?1 and e.createdAt between ?2 and ?3",
            countQuery = "select  count(e.id) from Enroller e where e.agent.id = ?1 and e.createdAt between ?2 and ?3")
    Page<EnrollerDto> findByAgentAndDateRange(long agentId, Date startDate, Date endDate, Pageable pageable);

    @Query("select new com.bridaria.nibss.bvn.dto.EnrollerDto(e.id,e.user.name.firstName," +
            "e.user.name.lastName, e.user.contactDetails.lga.state.name," +
            "e.code,e.user.contactDetails.lga.name, e.user.emailAddress," +
            "e.user.role.name, e.user.bvn,e.agent.code," +
            "e.agent.agentManager.agentManagerInstitution.code," +
            "e.createdAt) from Enroller e  where e.agent.id = ?1 and e.createdAt between ?2 and ?3")
    List<EnrollerDto> findByAgentAndDateRange(long agentId, Date startDate, Date endDate);

    /**
     * Returns null when no enroller is linked to the user. If the user has more than one enroller,
     * Spring Data throws, because the return type holds a single value.
     */
    @Query("select e.id from Enroller e where e.user.id = ?1")
    Long getIdForUser(long userId);

    @Query("select e.code from Enroller e where e.user.id = ?1")
    String getCodeForUser(long userId);

    /**
     * Bulk update of the enrollers' users; entities already loaded are not refreshed.
     */
    @Modifying
    @Query("update User u set u.activated = ?1 where u.id in (select e.user.id from Enroller e where e.agent.id = ?2) ")
    void updateEnrollerStatusUnderAgentId(boolean activated, Long agentId);

    /**
     * Nested subqueries go from the agent manager to its agents, then to their enrollers, then to
     * those enrollers' users, and set activated on each user. Like the agent-level update, it
     * bypasses entities already loaded, so users must be read again to see the change.
     */
    @Modifying
    @Query("update User u set u.activated = ?1 where u.id in (select e.user.id from Enroller e where e.agent.id in (select a.id from Agent a where a.agentManager.id = ?2)) ")
    void updateEnrollerStatusUnderAgentManagerId(boolean activated, Long agentManagerId);

    @Query("select a.code from Enroller a where a.autoGeneratedCode = true ")
    List<String> getAutoGeneratedCodes();

    /**
     * Lists the code of every Agent row with no filter; this query reads Agent rather than
     * Enroller.
     */
    @Query("select a.code from Agent a ")
    List<String> getAllCodes();

    /**
     * A count of 0 means no enroller uses the code.
     */
    @Query("select count(a.id) from Enroller a where a.code = ?1 ")
    long countOfSameCode(String code);

    /**
     * Leaves out the enroller with the given id. Saving enroller 12 with its own code returns 0,
     * while another enroller holding the same code makes it 1.
     */
    @Query("select count(a.id) from Enroller a where a.code = ?1 and a.id <> ?2")
    long countOfSameCode(String code, Long id);

    @Query("select count(a.id) from Enroller a where a.user.emailAddress = ?1")
    long countOfSameEmailAddress(String emailAddress);

    /**
     * Here the exclusion is by user id, not enroller id, so pass the user's id when editing.
     */
    @Query("select count(a.id) from Enroller a where a.user.emailAddress = ?1 and a.user.id <> ?2")
    long countOfSameEmailAddress(String emailAddress, Long userId);

    @Query("select count(a.id) from Enroller a where a.user.username = ?1")
    long countOfSameUsername(String username);

    /**
     * Also excludes by user id; the result is 0 when no other user holds the username.
     */
    @Query("select count(a.id) from Enroller a where a.user.username = ?1 and a.user.id <> ?2")
    long countOfSameUsername(String username, Long userId);

    /**
     * Follows the enroller to its agent, agent manager and institution through inner joins.
     * Returns null if the id is absent or any link in that chain is missing.
     */
    @Query("select agi.code from Enroller e join e.agent a join a.agentManager ag join ag.agentManagerInstitution agi where e.id = ?1 ")
    String getInstitutionCodeById(Long id);

}
