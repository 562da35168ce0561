/*
 * Tests TaskService on saved Task rows: listing all, paging, listing active tasks, lookup by name
 * and module, validation, toggling, lookup by a list of ids, mapping to TaskResponse and clearAll.
 * threeTasks saves two active "View agents" tasks in different modules plus an inactive "Add
 * agent", and every test starts from them. The task helper makes the url from the name with spaces
 * turned to hyphens, so "View agents" gets "/View-agents".
 */
package com.bridaria.nibss.bvn.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.bridaria.nibss.bvn.DatabaseTest;
import com.bridaria.nibss.bvn.dto.TaskRequest;
import com.bridaria.nibss.bvn.dto.TaskResponse;
import com.bridaria.nibss.bvn.enums.Module;
import com.bridaria.nibss.bvn.model.Task;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;

public class TaskServiceTest extends DatabaseTest {

    @Autowired
    private TaskService taskService;

    private static Task task(String name, Module module, boolean activated) {
        return new Task(null, name, "/" + name.replace(' ', '-'), module, name + " page", activated);
    }

    private List<Task> threeTasks() {
        return taskService.save(Arrays.asList(task("View agents", Module.AGENT_MANAGER, true),
                task("View agents", Module.NIBSS, true), task("Add agent", Module.AGENT_MANAGER, false)));
    }

    @Test
    public void tasksAreSavedListedToggledAndADuplicateNameIsReported() {
        List<Task> saved = threeTasks();

        assertThat(taskService.get()).hasSize(3);
        // A page of two still reports all three tasks in its total.
        Page<Task> page = taskService.get(new PageRequest(0, 2));
        assertThat(page.getTotalElements()).isEqualTo(3);
        assertThat(page.getContent()).hasSize(2);
        // The inactive "Add agent" is left out, leaving one active task in each module.
        assertThat(taskService.getAllActivated()).extracting(Task::getModule)
                .containsOnly(Module.AGENT_MANAGER, Module.NIBSS).hasSize(2);
        assertThat(taskService.getAllActivated(new PageRequest(0, 10)).getTotalElements()).isEqualTo(2);
        // The same name in two modules is told apart by the module, returning the NIBSS one saved
        // second.
        assertThat(taskService.getByNameAndModule("View agents", Module.NIBSS).getId())
                .isEqualTo(saved.get(1).getId());

        // the harmless mistake: a second "View agents" in the agent manager module
        assertThat(taskService.validate(new TaskRequest("View agents", "AGENT_MANAGER"), false, null))
                .isEqualTo("Role name 'View agents' already exist");

        // Toggling the inactive task activates it, so all three are then active.
        assertThat(taskService.toggle(saved.get(2).getId()).isActivated()).isTrue();
        assertThat(taskService.getAllActivated()).hasSize(3);

        taskService.clearAll();
        assertThat(taskService.get()).isEmpty();
    }

    @Test
    public void taskRules() {
        List<Task> saved = threeTasks();
        Long viewAgents = saved.get(0).getId();
        Long addAgent = saved.get(2).getId();

        // validate: missing id on update, own id left out, same name in another module, another task's name
        assertThat(taskService.validate(new TaskRequest("Add agent", "AGENT_MANAGER"), true, null))
                .isEqualTo("Task id is not provided");
        // On update the task's own id is left out of the name check, so keeping its name passes.
        assertThat(taskService.validate(new TaskRequest("View agents", "AGENT_MANAGER"), true, viewAgents)).isNull();
        // A name is only a clash within the same module.
        assertThat(taskService.validate(new TaskRequest("Add agent", "NIBSS"), false, null)).isNull();
        // Renaming one task to another task's name in the same module is refused.
        assertThat(taskService.validate(new TaskRequest("Add agent", "AGENT_MANAGER"), true, viewAgents))
                .isEqualTo("Role name 'Add agent' already exist");

        // by ids: the deactivated and the unknown id are dropped
        assertThat(taskService.get(Arrays.asList(viewAgents, addAgent, -1L))).extracting(Task::getId)
                .containsExactly(viewAgents);

        // toggle flips both ways; a null id gives an empty task, an unknown one nothing
        assertThat(taskService.toggle(viewAgents).isActivated()).isFalse();
        assertThat(taskService.toggle(viewAgents).isActivated()).isTrue();
        assertThat(taskService.toggle(null).getId()).isNull();
        assertThat(taskService.toggle(-1L)).isNull();

        // The response repeats every field of the task, compared as one whole object.
        assertThat(taskService.generateTaskReponse(taskService.get(Arrays.asList(viewAgents)))).containsExactly(
                new TaskResponse(viewAgents, "View agents", "/View-agents", Module.AGENT_MANAGER, "View agents page", true));
    }
}
