/*
 * Counts enrollment reports per capture region by joining each EnrollmentReport to its customer
 * enrollment's bank information. The country report groups by state of capture, and the state
 * report groups by LGA of capture within one state. The caller's user type sets the scope: NIBSS
 * users see every report, agent-manager users see only reports carrying their institution code,
 * and any other type gets an empty list. The institution code is looked up through
 * AgentMgrService. Both report methods hand their raw rows to extractStatistics, which turns them
 * into EnrollmentStatistic objects.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.dto.EnrollmentStatistic;
import com.bridaria.nibss.bvn.dto.UserDetail;
import com.bridaria.nibss.bvn.enums.UserType;
import com.bridaria.nibss.bvn.service.AgentMgrService;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.orm.jpa.SharedEntityManagerCreator;
import org.springframework.transaction.annotation.Transactional;

public class EnrollmentReportRepoImpl implements EnrollmentReportCustom {

    /**
     * The factory's shared, thread-safe manager: each call works in the current transaction's
     * persistence context, or in one of its own when there is none.
     */
    private final EntityManager entityManager;
    /**
     * Looks up the agent-manager institution code that narrows the AGENT_MANAGER queries.
     */
    private AgentMgrService agentMgrService;

    @Autowired
    public EnrollmentReportRepoImpl(EntityManagerFactory entityManagerFactory, AgentMgrService agentMgrService) {
        this.entityManager = SharedEntityManagerCreator.createSharedEntityManager(entityManagerFactory);
        this.agentMgrService = agentMgrService;

    }

    @Override
    @Transactional(readOnly = true)
    public List<EnrollmentStatistic> getEnrollmentStaticsForCountry(UserDetail userDetail) {
        List<Object[]> result = null;
        UserType userType = UserType.find(userDetail.getUserType());

        if (userType == UserType.NIBSS) {
            // Each row is [stateOfCapture, count]. Reports whose stateOfCapture is null fall into
            // one group with a null region.
            result = entityManager.createQuery("select b.stateOfCapture,count(e) from EnrollmentReport e join e.customerEnrollment c join c.bankInformation b " +
                    "group by b.stateOfCapture").getResultList();
        } else if (userType == UserType.AGENT_MANAGER) {
            String agentMgrInstitutionCode = agentMgrService.getInstitutionCodeFromUserId(userDetail.getUserId());
            // When no institution code is found, result stays null and the method returns an empty
            // list rather than running an unfiltered query.
            if (null != agentMgrInstitutionCode) {
                result = entityManager.createQuery("select b.stateOfCapture,count(e) from EnrollmentReport e join e.customerEnrollment c join c.bankInformation b " +
                        "  where e.agentManagerInstitutionCode = ?1 group by b.stateOfCapture")
                        .setParameter(1, agentMgrInstitutionCode).getResultList();
            }
        }

        return extractStatistics(result);
    }


    @Override
    @Transactional(readOnly = true)
    public List<EnrollmentStatistic> getEnrollmentStaticsForState(String state, UserDetail userDetail) {
        List<Object[]> result = null;
        UserType userType = UserType.find(userDetail.getUserType());

        if (userType == UserType.NIBSS) {
            // The state parameter is compared with =, so it must match the stored stateOfCapture
            // values exactly.
            result = entityManager.createQuery("select b.lgaOfCapture,count(e) from EnrollmentReport e join e.customerEnrollment c join c.bankInformation b " +
                    " where b.stateOfCapture = ?1 group by b.lgaOfCapture").setParameter(1, state).getResultList();
        } else if (userType == UserType.AGENT_MANAGER) {
            String agentMgrInstitutionCode = agentMgrService.getInstitutionCodeFromUserId(userDetail.getUserId());
            if (null != agentMgrInstitutionCode) {
                result = entityManager.createQuery("select b.lgaOfCapture,count(e) from EnrollmentReport e join e.customerEnrollment c join c.bankInformation b " +
                        "where e.agentManagerInstitutionCode = ?1 and b.stateOfCapture = ?2 group by b.lgaOfCapture")
                        .setParameter(1, agentMgrInstitutionCode).setParameter(2, state).getResultList();
            }
        }

        return extractStatistics(result);
    }


    /**
     * Turns [region, count] rows into EnrollmentStatistic objects in the order the query returned
     * them, and neither query has an order by. Null or empty input gives an empty list, never
     * null.
     */
    private List<EnrollmentStatistic> extractStatistics(List<Object[]> data) {
        List<EnrollmentStatistic> statistics = new ArrayList<>();

        if (null != data && !data.isEmpty()) {
            for (Object[] datum : data) {
                String region = (String) datum[0];
                // JPQL count yields a Long, so the cast and the unboxing hold. For example, the
                // row ["Lagos", 42L] becomes EnrollmentStatistic("Lagos", 42).
                long count = (Long) datum[1];

                statistics.add(new EnrollmentStatistic(region, count));
            }
            return statistics;
        }

        return statistics;
    }
}
