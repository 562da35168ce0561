/*
 * Wraps the institution and credential repositories so that lookups return null instead of
 * throwing, and builds and stores credential rows. saveCredentials fills an InstitutionCredentials
 * with the keys, a derived password, the service id and a timestamp, then flushes it. If the store
 * fails, callers get null back.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.security.InstitutionCredentials;
import com.bridaria.nibss.bvn.model.security.Institutions;
import com.bridaria.nibss.bvn.util.PasswordUtil;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each repository call runs in its own transaction that rolls back on failure, so a failure caught
 * here is returned as null rather than failing a commit; saving suspends the caller's transaction.
 */
@Service
public class InstitutionService {

    private static final Logger log = LoggerFactory.getLogger(InstitutionService.class);

    @Autowired
    private InstitutionRepo institutionsRepo;

    @Autowired
    private InstitutionCredentialsRepo institutionCredentialsRepo;

    public Institutions getInstitutionByCode(String code) {
        try {
            return institutionsRepo.getByCode(code);
        } catch (Exception e) {
            log.error("Unable to get institution by code {}", code, e);
        }
        // Null means either that no institution has the code or that the query failed; callers
        // cannot tell these apart.
        return null;
    }

    public InstitutionCredentials getCredentialsByInstitution(Institutions institution) {
        try {
            return institutionCredentialsRepo.getCredentialsByInstitution(institution);
        } catch (IncorrectResultSizeDataAccessException e) {
            // A duplicate-row result is rethrown so callers see it, while any other failure is
            // logged and turned into null.
            throw e;
        } catch (Exception e) {
            log.error("Unable to get credentials by institution", institution, e);
        }
        return null;
    }

    public Institutions getByEmailAndCode(String code, String email) {
        try {
            return institutionsRepo.getByEmailAndCode(code, email);
        } catch (Exception e) {
            log.error("Unable to fetch institution by code and email", e);
        }
        return null;
    }

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    public InstitutionCredentials saveCredentials(String aesKey, String ivKey,
                                                  com.bridaria.nibss.bvn.model.security.Service service, String password,
                                                  Institutions inst,
                                                  InstitutionCredentials credentials) {
        // Only a new entity, one with a null id, gets its institution set; an existing one keeps
        // the institution it was loaded with.
        if (null == credentials.getId()) {
            credentials.setInstitutions(inst);
        }
        log.trace("The institution to generate password for is {}", inst.getCode());
        credentials.setAesKey(aesKey);
        // Uses the same value the Enable = 100 and enabled = 100 filters look for.
        credentials.setEnabled(100);
        credentials.setIvSpec(ivKey);
        // inst must be non-null here. The stored value is whatever PasswordUtil.hashPassword
        // returns for the plain password, the institution code and ivKey.
        credentials.setPassword(PasswordUtil.hashPassword(password, inst.getCode(), ivKey));
        credentials.setService(service.getId());
        credentials.setUpdatedAt(new Date());
        try {
            // saveAndFlush sends the SQL inside this try, so database failures are caught here and
            // turned into a null return.
            return institutionCredentialsRepo.saveAndFlush(credentials);
        } catch (Exception e) {
            log.error("Unable to save institution credentials", e);
        }
        return null;
    }

}
