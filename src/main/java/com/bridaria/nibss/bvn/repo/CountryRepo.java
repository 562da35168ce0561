package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.Country;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

//For now, it is simply a storage and retrieval Repository Interface
@Transactional
@Repository
public interface CountryRepo extends JpaRepository<Country, Long> {
}
