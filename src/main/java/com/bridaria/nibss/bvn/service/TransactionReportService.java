/*
 * Saves a batch of uploaded transaction reports through TransactionReportRepo in one call.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.model.TransactionReport;
import com.bridaria.nibss.bvn.repo.TransactionReportRepo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TransactionReportService {

    private TransactionReportRepo transactionReportRepo;

    @Autowired
    public void setTransactionReportRepo(TransactionReportRepo transactionReportRepo) {
        this.transactionReportRepo = transactionReportRepo;
    }

    /**
     * Hands the whole list to save(Iterable), which saves each item and returns the saved
     * instances, with their generated ids, in a new list.
     */
    public List<TransactionReport> saveBulk(List<TransactionReport> transactionReports) {
        return transactionReportRepo.save(transactionReports);
    }
}
