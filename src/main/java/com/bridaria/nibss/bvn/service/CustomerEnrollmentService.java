/*
 * Persists customer enrollment records by handing each one to the enrollment repository, which is
 * set through a setter; save returns whatever the repository's save returns.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.model.enrollment.CustomerEnrollment;
import com.bridaria.nibss.bvn.repo.CustomerEnrollmentRepo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomerEnrollmentService {
    private CustomerEnrollmentRepo customerEnrollmentRepo;

    @Autowired
    public void setCustomerEnrollmentRepo(CustomerEnrollmentRepo customerEnrollmentRepo) {
        this.customerEnrollmentRepo = customerEnrollmentRepo;
    }
    public CustomerEnrollment save(CustomerEnrollment customerEnrollment) {
        return customerEnrollmentRepo.save(customerEnrollment);
    }
}
