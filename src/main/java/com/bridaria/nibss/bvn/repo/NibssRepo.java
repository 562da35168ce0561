/*
 * Queries and updates Nibss users through their linked user and makerChecker data. One group of
 * queries pages through users by type or search key. Another group, built from the base query
 * strings, returns Nibss objects holding only id and unapprovedData for the maker-checker lists,
 * split by whether approvalStatus is null or a given boolean.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Nibss;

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
public interface NibssRepo extends JpaRepository<Nibss, Long> {

    /**
     * The constructor expression passes only id and unapprovedData; the other fields of these
     * results are left as that two-argument constructor sets them.
     */
    String BASE_ALL_JSON_QUERY = "select new com.bridaria.nibss.bvn.model.Nibss(a.id ,a.makerChecker.unapprovedData) " +
            "from Nibss a where a.makerChecker.unapprovedData is not null ";

    String BASE_UNAPPROVED_QUERY = "select new com.bridaria.nibss.bvn.model.Nibss(a.id ,a.makerChecker.unapprovedData) " +
            "from Nibss a where a.makerChecker.unapprovedData is not null  and a.makerChecker.approvalStatus is null ";

    String BASE_APPROVED_OR_DISAPPROVED_QUERY = "select new com.bridaria.nibss.bvn.model.Nibss(a.id ,a.makerChecker.unapprovedData) " +
            "from Nibss a where a.makerChecker.unapprovedData is not null  and a.makerChecker.approvalStatus = ?1 ";

    /**
     * Flips activated: true becomes false, and anything else, null included, becomes true. Returns
     * the updated row count, which is 0 for an unknown id.
     */
    @Modifying
    @Query("UPDATE Nibss n SET n.user.activated = CASE n.user.activated WHEN true THEN false ELSE true END WHERE n.id = :id")
    int toggle(@Param("id") final Long id);

    @Query("select n from Nibss n where n.user.userType = :userType")
    Page<Nibss> getAll(@Param("userType") UserType userType, Pageable pageable);

    /**
     * LIKE uses anyKey as given, so callers must add wildcards, e.g. "%ada%". Without them the
     * query is an exact match on each field.
     */
    @Query("select n from Nibss n where n.staffNumber like :anyKey or n.user.name.firstName like :anyKey or n.user.name.lastName like :anyKey or n.user.emailAddress like :anyKey or n.user.username like :anyKey ")
    Page<Nibss> getAllByAnyKey(@Param("anyKey") String anyKey, Pageable pageable);

    @Query("select n from Nibss n where n.user.activated = true and n.user.userType = :userType")
    List<Nibss> getAllActivated(@Param("userType") UserType userType);

    @Query("select n from Nibss n where n.id = :id and n.user.userType = :userType")
    Nibss get(@Param("id") Long id, @Param("userType") UserType userType);

    @Query("select n from Nibss n where n.user.id = :userId and n.user.activated = true")
    Nibss getByUser(@Param("userId") Long userId);

    /**
     * Only activated users count, and duplicate addresses are not removed.
     */
    @Query("select n.user.emailAddress from Nibss n where n.user.activated = true and n.makerCheckerType = 'AUTHORIZER' ")
    List<String> getAllActiveAuthorizerEmailAddress();

    //Email Check
    @Query("select count(a.id) from Nibss a where a.user.emailAddress = ?1")
    long countOfSameEmailAddress(String emailAddress);

    /**
     * Excludes the user with the given id, so an update that keeps its own email counts 0 rather
     * than 1.
     */
    @Query("select count(a.id) from Nibss a where a.user.emailAddress = ?1 and a.user.id <> ?2")
    long countOfSameEmailAddress(String emailAddress, Long userId);

    /**
     * Same text as BASE_ALL_JSON_QUERY: every row with pending unapprovedData, whatever its
     * approvalStatus.
     */
    @Query("select new com.bridaria.nibss.bvn.model.Nibss(a.id ,a.makerChecker.unapprovedData) from Nibss a where a.makerChecker.unapprovedData is not null ")
    Page<Nibss> getAllJsonData(Pageable pageable);

    @Query(BASE_UNAPPROVED_QUERY)
    Page<Nibss> getUnapprovedData(Pageable pageable);

    /**
     * The ORs are in parentheses so the approvalStatus-is-null filter still applies to every
     * keyword match; ?1 is reused for each LIKE.
     */
    @Query(BASE_UNAPPROVED_QUERY +
            " and (a.staffNumber like ?1 or a.user.name.firstName like ?1 or a.user.name.lastName like ?1 " +
            "or a.user.emailAddress like ?1 or a.user.username like ?1) ")
    Page<Nibss> getUnapprovedData(String anyKey,Pageable pageable);

    /**
     * approvalStatus = ?1 never matches a null status, so rows still awaiting a decision never
     * appear here.
     */
    @Query(BASE_APPROVED_OR_DISAPPROVED_QUERY)
    Page<Nibss> getApprovedOrDisapprovedData(boolean approvalStatus, Pageable pageable);

    /**
     * ?1 is the status and ?2 the keyword; the parentheses keep the status filter on every OR
     * branch.
     */
    @Query(BASE_APPROVED_OR_DISAPPROVED_QUERY +
            " and (a.staffNumber like ?2 or a.user.name.firstName like ?2 or a.user.name.lastName like ?2 " +
            "or a.user.emailAddress like ?2 or a.user.username like ?2) ")
    Page<Nibss> getApprovedOrDisapprovedData(boolean approvalStatus,String anyKey,Pageable pageable);

    /**
     * Returns null once the row has an approvalStatus, so records that are already decided are not
     * found.
     */
    @Query("select n from Nibss n where n.id = ?1 and n.makerChecker.approvalStatus is null")
    Nibss getUnapprovedById(Long id);
}
