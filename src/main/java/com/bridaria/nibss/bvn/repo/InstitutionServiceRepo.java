/*
 * Finds the link entity between an institution and a service by institution code and service name,
 * with or without a check on the institution's enabled value.
 */
package com.bridaria.nibss.bvn.repo;

import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface InstitutionServiceRepo extends JpaRepository<com.bridaria.nibss.bvn.model.security.InstitutionService, Long> {

    /**
     * The enabled = 100 check applies to the institution, not to the link row. An empty Optional
     * means no match, and duplicates throw.
     */
    @Query("select iss from InstitutionService iss " +
            "where iss.institution.code = :institutionCode and iss.institution.enabled = 100 " +
            "and iss.service.name = :serviceName ")
    Optional<com.bridaria.nibss.bvn.model.security.InstitutionService> getByInstitutionAndServiceAndEnabled(
            @Param("institutionCode") String institutionCode,
            @Param("serviceName") String serviceName);

    /**
     * The same match with no enabled check, so it also finds links of disabled institutions.
     */
    @Query("select iss from InstitutionService iss " +
            "where iss.institution.code = :institutionCode and iss.service.name = :serviceName ")
    Optional<com.bridaria.nibss.bvn.model.security.InstitutionService> getByInstitutionAndService(
            @Param("institutionCode") String institutionCode,
            @Param("serviceName") String serviceName);

}
