/*
 * JPA repository for ApiAudit records, offering only the inherited CRUD and paging methods.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.ApiAudit;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ApiAuditRepo extends JpaRepository<ApiAudit, Long> {

}
