/*
 * Reads Settings rows by name.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.model.Settings;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

@Repository
public interface SettingRepo extends JpaRepository<Settings, Long> {

    /**
     * Spring Data derives this query from the method name; it returns null when no row has the
     * name.
     */
    Settings getSettingsByName(String name);

}
