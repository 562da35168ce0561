/*
 * Reads banks through BankRepo, either all of them or one by id.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.model.Bank;
import com.bridaria.nibss.bvn.repo.BankRepo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BankService {

    private BankRepo bankRepo;

    @Autowired
    public void setBankRepo(BankRepo bankRepo) {
        this.bankRepo = bankRepo;
    }

    public List<Bank> getAll() {
        return bankRepo.findAll();
    }

    /**
     * The id goes straight to findOne, with no null guard like the one in AgentService.get(Long).
     */
    public Bank get(Long id) {
        return bankRepo.findOne(id);
    }
}
