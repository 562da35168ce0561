/*
 * Looks up a stored password recovery code by its exact value.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.PasswordRecoveryCode;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;

public interface PasswordRecoveryCodeRepo extends JpaRepository<PasswordRecoveryCode,Long> {

    /**
     * Null when no row matches; two matching rows throw IncorrectResultSizeDataAccessException.
     */
    @Query("SELECT r FROM PasswordRecoveryCode r WHERE r.recoveryCode = ?1")
    PasswordRecoveryCode findRecoveryCode(String recoveryCode);
}
