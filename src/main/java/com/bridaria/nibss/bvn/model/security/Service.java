/*
 * Maps bvnagt.ServiceName: a generated id and a service name that InstitutionService rows and the
 * ServiceId of InstitutionCredentials point to.
 */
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
 * A service institutions can be given credentials for, stored in the ServiceName table.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "ServiceName", schema = "bvnagt")
public class Service extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // Declared unique, so a schema built from this mapping rejects two services with the same
    // name.
    @Column(name = "Name", unique = true)
    private String name;
}
