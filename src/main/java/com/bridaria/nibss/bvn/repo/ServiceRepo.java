/*
 * Finds a security Service entity, not Spring's stereotype annotation, by its name.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.security.Service;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface ServiceRepo extends JpaRepository<Service, Long> {

    /**
     * Matches the name exactly. Returns null when it is absent, and duplicate names throw
     * IncorrectResultSizeDataAccessException.
     */
    @Query("select s from Service s where s.name = :name")
    Service getByName(@Param("name") String name);

}
