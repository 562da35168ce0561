/*
 * Maps the bvnagt.Lga table: a generated id, a name and a many-to-one link to the State the area
 * belongs to, joined on StateId, with timestamps from SuperModel.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Local government area, inside one state.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "Lga", schema = "bvnagt")
public class Lga extends SuperModel implements Serializable {

    // GenerationType.AUTO leaves the key strategy to the JPA provider; the two-argument
    // constructor sets the id directly.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    @Column(name = "Name")
    private String name;

    // Loaded lazily, so the field may hold a Hibernate proxy; the class-level JsonIgnoreProperties
    // drops the proxy's internal fields when an Lga is written to JSON.
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "StateId", referencedColumnName = "Id")
    private State state;

    // A reference by id and name, used when linking an existing LGA; state stays null.
    public Lga(Long id, String name) {
        this.id = id;
        this.name = name;
    }
}
