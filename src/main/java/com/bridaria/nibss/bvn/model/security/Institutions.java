package com.bridaria.nibss.bvn.model.security;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bridaria.nibss.bvn.model.SuperModel;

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
 * An institution allowed to call the services. The table and column names are also used by the
 * native queries of InstitutionCredentialsRepo. Enable holds 100 when the institution is enabled.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "Institution", schema = "bvnagt")
public class Institutions extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // Unique: a second institution with the same code fails on insert.
    @Column(name = "Code", unique = true)
    private String code;

    @Column(name = "Email")
    private String email;

    // Primitive int, so a new institution holds 0, not the enabled value 100. The native queries
    // read the Enable column by name.
    @Column(name = "Enable")
    private int enabled;
}
