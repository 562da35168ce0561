/*
 * Reads every password policy setting row through one JPQL query.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.PasswordPolicySetting;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface PasswordPolicySettingRepo extends JpaRepository<PasswordPolicySetting, Long> {

    /**
     * Has no filter or order, so it returns the same rows as findAll.
     */
    @Query("SELECT p FROM PasswordPolicySetting p")
    List<PasswordPolicySetting> getPolicySetting();
}
