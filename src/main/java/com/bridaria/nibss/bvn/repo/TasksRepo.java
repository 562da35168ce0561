/*
 * Reads tasks by id list, by name and module, or by activated flag, in paged and list forms, and
 * flips a task's activated flag.
 */
package com.bridaria.nibss.bvn.repo;

import com.bridaria.nibss.bvn.enums.Module;
import com.bridaria.nibss.bvn.model.Task;

import java.util.List;
import java.util.Set;

import javax.transaction.Transactional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Transactional
@Repository
public interface TasksRepo extends JpaRepository<Task, Long>{

    /**
     * Only activated tasks among the ids come back; ids of inactive or missing tasks are dropped
     * without error.
     */
    @Query("select t from Task t where t.id in :ids and t.activated = true")
    Set<Task> getAllByIdAndActivated(@Param("ids")List<Long> ids);

    @Query("select t from Task t where t.activated = true ")
    Page<Task> getAllByActivated(Pageable pageable);

    @Query("select t from Task t")
    Page<Task> getAll(Pageable pageable);

    @Query("select t from Task t where t.activated = true ")
    List<Task> getAllByActivated();

    @Query("select t from Task t")
    List<Task> getAll();

    /**
     * Null when no task has this name in the module; duplicates throw
     * IncorrectResultSizeDataAccessException.
     */
    @Query("select t from Task t where t.name = :name and t.module = :moduleName")
    Task getByNameAmdModule(@Param("name") String name, @Param("moduleName") Module moduleName);

    /**
     * Finds another task with the same name and module, skipping the task with the given id, so
     * saving a task under its own name finds nothing.
     */
    @Query("select t from Task t where t.name = :name and t.id <> :id  and t.module = :moduleName")
    Task getByNameAndModuleAndNotId(@Param("name") String name, @Param("id") Long id, @Param("moduleName") Module moduleName);

    /**
     * true becomes false, and anything else, null included, becomes true. Returns the rows
     * updated, 0 for an unknown id.
     */
    @Modifying
    @Query("UPDATE Task t SET t.activated = CASE t.activated WHEN true THEN false ELSE true END WHERE t.id = :id")
    int toggle(@Param("id") final Long id);

}
