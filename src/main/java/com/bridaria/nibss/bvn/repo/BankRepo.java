/*
 * JPA repository for Bank entities with only inherited CRUD methods, each running inside a
 * javax.transaction transaction.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.Bank;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Transactional
@Repository
public interface BankRepo extends JpaRepository<Bank, Long> {}
