/*
 * Reads institutions by code, optionally also requiring enabled = 100 or a matching email, and
 * sets the enabled value of the institutions with a given code.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.security.Institutions;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface InstitutionRepo extends JpaRepository<Institutions, Long> {

    @Query("select i from Institutions i where i.code = :code and i.enabled = 100")
    Institutions getByCodeEnabled(@Param("code") String code);

    @Query("select i from Institutions i where i.code = :code")
    Institutions getByCode(@Param("code") String code);

    /**
     * Parameters bind by position: the first is the code and the second the email, whatever order
     * the method name suggests.
     */
    @Query("SELECT i FROM Institutions i WHERE i.code = ?1 AND i.email = ?2")
    Institutions getByEmailAndCode(String code, String email);

    /**
     * Sets enabled to the value passed in rather than flipping it, for every institution with the
     * code.
     */
    @Modifying
    @Query("update Institutions i set i.enabled = :enabledValue where i.code = :code")
    void toggle(@Param("enabledValue") int enabledValue, @Param("code") String code);
}
