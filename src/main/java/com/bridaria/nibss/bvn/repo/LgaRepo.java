/*
 * Spring Data repository for Lga that adds one JPQL query listing LGA names.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.Lga;

import java.util.List;

import javax.transaction.Transactional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

@Transactional
@Repository
public interface LgaRepo extends JpaRepository<Lga, Long> {

    /**
     * Returns names only, sorted alphabetically, so no Lga entities are loaded.
     */
    @Query("select l.name from Lga l order by l.name")
    List<String> getAllNames();
}
