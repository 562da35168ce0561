package com.bridaria.nibss.bvn.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A named setting. Values are text; the reports multiply the AMOUNT row's value by 1 so the
 * database reads it as a number.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@Table(name = "Settings", schema = "bvnagt")
public class Settings extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    /**
     * Unique: a name maps to at most one row, and a second save of the same name fails at the
     * database.
     */
    @Column(name = "Name", unique = true)
    private String name;

    /**
     * Text for every setting, numbers included.
     */
    @Column(name = "Value")
    private String value;
}
