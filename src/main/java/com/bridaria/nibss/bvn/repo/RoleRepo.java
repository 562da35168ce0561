/*
 * Spring Data repository for Role that adds two queries filtered by UserType.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.model.Role;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Transactional
@Repository
public interface RoleRepo extends JpaRepository<Role, Long> {

    /**
     * Includes inactive roles; the names come back in alphabetical order.
     */
    @Query("select r.name from Role r where r.userType = :userType order by r.name")
    List<String> getAllNamesByUserType(@Param("userType") UserType userType);

    /**
     * Only activated roles, in no declared order; a null userType matches no row, since a
     * comparison with null is never true in SQL.
     */
    @Query("select r from Role r where r.userType = :userType and r.activated = true")
    List<Role> getActivated(@Param("userType") UserType userType);
}
