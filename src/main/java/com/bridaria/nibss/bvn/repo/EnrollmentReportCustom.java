/*
 * Declares two enrollment-count reports: one grouped by state across the whole country, and one
 * grouped by LGA within a given state.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.dto.EnrollmentStatistic;
import com.bridaria.nibss.bvn.dto.UserDetail;

import java.util.List;

public interface EnrollmentReportCustom {
    List<EnrollmentStatistic> getEnrollmentStaticsForCountry(UserDetail userDetail);
    List<EnrollmentStatistic> getEnrollmentStaticsForState(String state, UserDetail userDetail);
}
