/*
 * Looks up and updates institution credential rows. A native SQL query joins credentials to their
 * institution and service by code and name, a native update sets the Enable column on all of an
 * institution's credentials, and a JPQL query fetches credentials by institution entity.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.security.InstitutionCredentials;
import com.bridaria.nibss.bvn.model.security.Institutions;

import java.util.Optional;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
@Transactional
public interface InstitutionCredentialsRepo extends JpaRepository<InstitutionCredentials, Long> {

    /**
     * Returns empty when no row with Enable = 100 matches. Two or more matching rows make Spring
     * Data throw IncorrectResultSizeDataAccessException.
     */
    @Query(value = "select ic.* from InstitutionCredentials ic, Institution i, ServiceName s " +
            " where ic.InstitutionId = i.Id and ic.ServiceId = s.Id and i.Code = :institutionCode " +
            " and s.Name = :serviceName and ic.Enable = 100 ", nativeQuery = true)
    Optional<InstitutionCredentials> getInstitutionCredentialsByInstitutionsAndService(
            @Param("institutionCode") String institutionCode, @Param("serviceName") String serviceName
    );

    /**
     * If no Institution has the code, the subquery yields NULL, the comparison is never true and
     * no row changes.
     */
    @Modifying
    @Query(value = "UPDATE InstitutionCredentials SET InstitutionCredentials.Enable = :enabledValue" +
            " where InstitutionCredentials.InstitutionId = (select ist.Id from Institution ist where ist.Code = :code)",
            nativeQuery = true)
    void toggle(@Param("enabledValue") int enabledValue, @Param("code") String code);

    /**
     * Returns null when there is no row. Duplicates throw IncorrectResultSizeDataAccessException,
     * which InstitutionService rethrows.
     */
    @Query("SELECT ic FROM InstitutionCredentials ic WHERE ic.institutions = ?1")
    InstitutionCredentials getCredentialsByInstitution(Institutions institutions);

}
