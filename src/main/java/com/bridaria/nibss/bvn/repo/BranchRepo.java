/*
 * Spring Data repository for Branch entities, with every query written in JPQL on its method.
 * Entity queries scoped by agent id serve listing, lookup, name-uniqueness checks and activation
 * toggling. BranchDto constructor queries return slim rows for views, filtered by agent,
 * agent-manager institution and creation-date range, in paged and list forms. Paged variants pair
 * the select with a count query so Spring can report totals. The interface-level @Transactional
 * wraps every call, which the @Modifying toggle needs in order to run.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.dto.BranchDto;
import com.bridaria.nibss.bvn.model.Branch;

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
public interface BranchRepo extends JpaRepository<Branch, Long> {
    /**
     * Shared projection that builds a BranchDto from each branch and its agent. The inner join on
     * b.agent, plus the path navigation through contactDetails, lga, state and agentManager,
     * leaves out any branch missing one of those links.
     */
    String BASE_BRANCH_DTO_QUERY = "select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a ";


    @Query("select b from Branch b where b.agent.id = :agentId")
    Page<Branch> getAllByAgent(@Param("agentId") Long agentId, Pageable pageable);

    /**
     * Only name is compared with =, while the other fields use like, so the caller must put any %
     * wildcards into the argument. For example, "%Lagos%" matches a city containing Lagos, but
     * matches a branch name only if the name is literally "%Lagos%".
     */
    @Query("select n from Branch n where n.name = :anyKey or n.agent.code like :anyKey " +
            " or n.contactDetails.streetNumber like :anyKey or n.contactDetails.city like :anyKey " +
            "or n.contactDetails.lga.name like :anyKey or n.contactDetails.lga.state.name like :anyKey")
    Page<Branch> getAllByAnyKey(@Param("anyKey") String anyKey, Pageable pageable);

    @Query("select b from Branch b where b.agent.id = :agentId")
    List<Branch> getAllByAgent(@Param("agentId") Long agentId);

    @Query("select b from Branch b where b.agent.id = :agentId and b.activated = true ")
    List<Branch> getAllActivatedByAgent(@Param("agentId") Long agentId);

    /**
     * Returns the branch only when it belongs to the given agent. It returns null when the id is
     * absent or owned by another agent, so it also works as an ownership check.
     */
    @Query("select b from Branch b where b.id = :id and b.agent.id = :agentId")
    Branch get(@Param("id") Long id, @Param("agentId") Long agentId);

    /**
     * A result of 0 means no branch under this agent has the name yet; the same name under a
     * different agent is not counted.
     */
    @Query("select count(b.id) from Branch b where b.name = :name and b.agent.id = :agentId")
    int getCountByName(@Param("name") String name, @Param("agentId") Long agentId);

    /**
     * Leaves out the branch being edited. Renaming branch 7 to its current name counts only the
     * other rows, so the result stays 0.
     */
    @Query("select count(b.id) from Branch b where b.name = :name and b.id <> :id and b.agent.id = :agentId")
    int getCountByNameAndNotId(@Param("name") String name, @Param("id") Long id, @Param("agentId") Long agentId);

    /**
     * Flips activated in one bulk update that bypasses the persistence context, so a Branch
     * already loaded keeps its old flag. The return value is the number of rows changed, which is
     * 0 when the id does not exist.
     */
    @Modifying
    @Query("UPDATE Branch b SET b.activated = CASE b.activated WHEN true THEN false ELSE true END WHERE b.id = :id")
    int toggle(@Param("id") Long id);

    /**
     * Inner joins through agent and agent manager leave out branches lacking either link.
     */
    @Query("select count(b.id) from Branch b join b.agent a join a.agentManager ag " +
            "where ag.agentManagerInstitution.id = ?1")
    long countByAgentManagerInstitution(long institutionId);

    @Query("select  count(b.id) from Branch  b join b.agent a where a.id = ?1")
    long countByAgent(long agentId);

    //totally strip down - just enough for a view
    @Query("select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a   order by b.id desc")
    Page<BranchDto> findAllStrippedDown(Pageable pageable);

    /**
     * between is inclusive at both ends, so a range ending at midnight also takes branches created
     * at exactly that instant. The countQuery computes the page total from the same date filter.
     */
    @Query(value = "select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a  where b.createdAt between ?1 and ?2 order by b.id desc",
            countQuery = "select count(b) from Branch b where b.createdAt between  ?1 and ?2")
    Page<BranchDto> findByDateRange(Date startDate, Date endDate, Pageable pageable);

    @Query("select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a  where b.createdAt between ?1 and ?2 order by b.id desc")
    List<BranchDto> findByDateRange(Date startDate, Date endDate);

    /**
     * Keeps only branches whose agent's manager belongs to the institution, newest id first. The
     * count query repeats the same joins and filter to give the page total.
     */
    @Query(value = "select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a  join a.agentManager ag where ag.agentManagerInstitution.id = ?1 " +
            "order by b.id desc",
            countQuery = "select count(b) from Branch  b join  b.agent a join a.agentManager ag " +
                    "where ag.agentManagerInstitution.id = ?1")
    Page<BranchDto> findByAgentManagerInstitution(long institutionId, Pageable pageable);

    @Query(value = "select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a  join a.agentManager ag where ag.agentManagerInstitution.id = ?1 " +
            "and b.createdAt between ?2 and ?3 order by b.id desc",
            countQuery = "select count(b) from Branch b join b.agent a join a.agentManager ag " +
                    "where ag.agentManagerInstitution.id = ?1 and b.createdAt between ?2 and ?3")
    Page<BranchDto> findByAgentManagerInstitutionAndDateRange(long institutionId, Date startDate, Date endDate,  Pageable pageable);

    @Query("select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a  join a.agentManager ag where ag.agentManagerInstitution.id = ?1 " +
            "and b.createdAt between ?2 and ?3 order by b.id desc")
    List<BranchDto> findByAgentManagerInstitutionAndDateRange(long institutionId, Date startDate, Date endDate);

    //Agent category
    @Query(value = "select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a  where a.id = ?1",
            countQuery = "select count (b.id) from Branch b join b.agent a where a.id = ?1")
    Page<BranchDto> findByAgent(long agentId, Pageable pageable);

    /**
     * Both date bounds are inclusive. No order by is given here, so row order comes only from the
     * Pageable's sort or from the database.
     */
    @Query(value = "select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a  where a.id = ?1 and b.createdAt between ?2 and ?3",
            countQuery = "select count(b.id) from Branch b join  b.agent a where a.id = ?1 and b.createdAt between  ?2 and ?3")
    Page<BranchDto> findByAgentAndDateRange(long agentId, Date startDate,  Date endDate, Pageable pageable);

    @Query("select  new com.bridaria.nibss.bvn.dto.BranchDto(b.id, b.name," +
            "b.contactDetails.city,b.contactDetails.lga.state.name,a.code,a.agentManager.code,b.createdAt) from Branch b " +
            "  join b.agent a  where a.id = ?1 and b.createdAt between ?2 and ?3")
    List<BranchDto> findByAgentAndDateRange(long agentId, Date startDate,  Date endDate);


}
