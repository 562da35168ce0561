/*
 * Gives CustomerEnrollment entities the inherited JpaRepository storage and lookup by Long id,
 * with no queries of its own.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.enrollment.CustomerEnrollment;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Transactional
@Repository
public interface CustomerEnrollmentRepo extends JpaRepository<CustomerEnrollment, Long> {

}
