/*
 * Acts as a thin service over TasksRepo for Task entities. It offers paged and full listings,
 * activated-only lookups, single and batch saves, a delete of every task, activation toggling and
 * a duplicate check on the name and module pair. generateTaskReponse converts tasks to response
 * DTOs. It keeps no state beyond the repository reference.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.dto.TaskRequest;
import com.bridaria.nibss.bvn.dto.TaskResponse;
import com.bridaria.nibss.bvn.enums.Module;
import com.bridaria.nibss.bvn.model.Task;
import com.bridaria.nibss.bvn.repo.TasksRepo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

@Service
public class TaskService {

    private static Logger LOG = LoggerFactory.getLogger(TaskService.class);
    private TasksRepo tasksRepo;

    @Autowired
    public void setTasksRepo(TasksRepo tasksRepo) {
        this.tasksRepo = tasksRepo;
    }


    public Page<Task> get(Pageable pageable) {
        return tasksRepo.findAll(pageable);
    }

    public List<Task> get() {
        return tasksRepo.findAll();
    }

    public Page<Task> getAllActivated(Pageable pageable) {
        return tasksRepo.getAllByActivated(pageable);
    }

    public List<Task> getAllActivated() {
        return tasksRepo.getAllByActivated();
    }

    public Task get(Long id) {
        return tasksRepo.findOne(id);
    }

    /**
     * Returns a Set, so the result carries no order tied to the list of ids.
     */
    public Set<Task> get(List<Long> ids) {
        return tasksRepo.getAllByIdAndActivated(ids);
    }

    public Task save(Task task) {
        return tasksRepo.save(task);
    }

    public List<Task> save(List<Task> task) {
        return tasksRepo.save(task);
    }

    /**
     * Removes every task row, not only inactive ones.
     */
    public void clearAll() {
        tasksRepo.deleteAll();
    }

    public Task getByNameAndModule(String name, Module module){
        return tasksRepo.getByNameAmdModule(name, module);
    }

    public Task getByNameAndModuleAndNotId(String name, Module module, Long id){
        // The repository method takes name, id, module in that order, so the arguments are
        // reordered here.
        return tasksRepo.getByNameAndModuleAndNotId(name, id, module);
    }

    /**
     * A null id returns an empty Task. Otherwise the repository flips the flag in the store and
     * the task is read back, so the returned object shows the new state.
     */
    public Task toggle(Long id) {
        if (id == null) {
            return new Task();
        }
        tasksRepo.toggle(id);
        return get(id);
    }

     /**
      * Returns null when the name and module pair is free. On update the current task's own id is
      * excluded, so keeping its name is allowed. Module.valueOf needs an exact constant name;
      * anything else throws IllegalArgumentException, and null throws NullPointerException.
      */
     public String validate(TaskRequest taskRequest, boolean isUpdate, Long id) {
        Task task = null;
        if (isUpdate) {
            if (id == null) {
                return "Task id is not provided";
            }
            task = getByNameAndModuleAndNotId(taskRequest.getName(), Module.valueOf(taskRequest.getModule()), id);
        } else {
            task = getByNameAndModule(taskRequest.getName(), Module.valueOf(taskRequest.getModule()));
        }
        if (task != null) {
            return "Role name '" + taskRequest.getName() + "' already exist";
        }
        return null;
    }

    /**
     * Copies six fields per task into a HashSet, so the order of the input is not kept.
     */
    public Set<TaskResponse> generateTaskReponse(Set<Task> tasks){
        Set<TaskResponse> responseSet = new HashSet<>();
        tasks.forEach((task)->{
            responseSet.add(new TaskResponse(task.getId(), task.getName(), task.getUrl(), task.getModule(), task.getDescription(), task.isActivated()));
        });

        return  responseSet;
    }

}
