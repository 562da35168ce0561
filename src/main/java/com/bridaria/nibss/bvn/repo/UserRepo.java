package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.User;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Transactional
@Repository
public interface UserRepo extends JpaRepository<User, Long> {

    /**
     * Expects at most one row. If two users share the address, the query fails rather than picking
     * one.
     */
    @Query("select u from User u where u.emailAddress = :emailAddress")
    User findUserByEmailAddress(@Param("emailAddress") String emailAddress);

    @Query("select u from User u where u.username = :username")
    User findUserByUsername(@Param("username") String username);

    @Query("select u from User u where u.emailAddress = :emailAddress and u.userType = :userType")
    User findUserByEmailAddressAndUserType(@Param("emailAddress") String emailAddress,
                                           @Param("userType") UserType userType);

    /**
     * Overload for several types; null when no user of those types has the address.
     */
    @Query("select u from User u where u.emailAddress = :emailAddress and u.userType in :userTypes")
    User findUserByEmailAddressAndUserType(@Param("emailAddress") String emailAddress,
                                           @Param("userTypes") List<UserType> userTypes);

    @Query("select u from User u where u.username = :username and u.userType in :userTypes")
    User findUserByUsernameAndUserType(@Param("username") String username,
                                       @Param("userTypes") List<UserType> userTypes);

    /**
     * Null when no user holds the BVN. As with the address lookups, two matching rows make the
     * query fail.
     */
    @Query("select u from User u where u.bvn = :bvn")
    User getByBvn(@Param("bvn") String bvn);

    /**
     * Leaves out the row with the given id, so a user keeping their own BVN is no clash.
     */
    @Query("select u from User u where u.bvn = :bvn and u.id <> :id")
    User getByBvnNotId(@Param("bvn") String bvn, @Param("id") Long id);

    @Query("select u from User u where u.emailAddress = :emailAddress and u.id <> :id")
    User findUserByEmailAddressAndNotId(@Param("emailAddress") String emailAddress, @Param("id") Long id);

    /**
     * Counts users of every type with exactly this address.
     */
    @Query("select count(u.id) from User u where u.emailAddress = :emailAddress")
    long countByEmailAddress(@Param("emailAddress") String emailAddress);

    /**
     * Used on update: the user's own row is left out so keeping the current address is no clash.
     */
    @Query("select count(u.id) from User u where u.emailAddress = :emailAddress and u.id <> :id")
    long countByEmailAddressAndNotId(@Param("emailAddress") String emailAddress, @Param("id") Long id);

    /**
     * Flips activated in one bulk update that bypasses the persistence context; returns the number
     * of rows changed, 0 for an unknown id.
     */
    @Modifying
    @Query("UPDATE User u SET u.activated = CASE u.activated WHEN true THEN false ELSE true END WHERE u.id = :id")
    int toggle(@Param("id") Long id);

    /**
     * Users whose password (or, when it was never changed, whose account) is older in days than
     * the update period of a password policy. A period of 0 or less sets no expiry.
     */
    @Query("select u from User u where exists (select p.id from PasswordPolicySetting p where p.updatePeriod > 0 " +
            "and datediff(current_date, coalesce(u.passwordUpdatedAt, u.createdAt)) > p.updatePeriod)")
    List<User> getUsersForPasswordUpdate();

    /**
     * A null userType matches nothing, since a comparison with null is never true in SQL.
     */
    @Query("select count(u.id) from User u where u.userType = :userType")
    long countByType(@Param("userType") UserType userType);

    /**
     * Every username, in no set order.
     */
    @Query("select u.username from User u")
    List<String> getAllUsernames();

    /**
     * Every address, in no set order; a shared address appears once per user.
     */
    @Query("select u.emailAddress from User u")
    List<String> getAllEmailAddress();
}
