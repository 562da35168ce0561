/*
 * Maps bvnagt.Task: a named action with a url, the Module it belongs to, a long description and an
 * activated flag, with timestamps from SuperModel.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bridaria.nibss.bvn.enums.Module;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An action of a module, reached at url; names are unique within a module.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "Task", schema = "bvnagt")
public class Task extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    @Column(name = "Name")
    private String name;

    @Column(name = "Url")
    private String url;

    // Stored by constant name, so renaming a Module constant leaves saved rows with a value that
    // no longer maps.
    @Enumerated(EnumType.STRING)
    @Column(name = "Module")
    private Module module;

    // Lob maps the description to a large-object column, so it is not held to the default string
    // column length.
    @Lob
    @Column(name = "Description")
    private String description;

    // Primitive boolean, so a new task starts inactive until it is set.
    @Column(name = "Activated")
    private boolean activated;
}
