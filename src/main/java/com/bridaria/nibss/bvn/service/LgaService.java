/*
 * Thin service over LgaRepo that looks up one LGA by id, all LGAs, or their sorted names.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.model.Lga;
import com.bridaria.nibss.bvn.repo.LgaRepo;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class LgaService {

    private LgaRepo lgaRepo;

    @Autowired
    public void setLgaRepo(LgaRepo lgaRepo) {
        this.lgaRepo = lgaRepo;
    }

    /**
     * A null id gives null, which callers report as an unknown LGA.
     */
    public Lga get(Long id) {
        // Guarded because findOne rejects a null id with an IllegalArgumentException.
        if (id == null) {
            return null;
        }
        // Also null when no row has this id.
        return lgaRepo.findOne(id);
    }

    public List<Lga> getAll() {
        return lgaRepo.findAll();
    }

    public List<String> getAllNames() {
        return lgaRepo.getAllNames();
    }
}
