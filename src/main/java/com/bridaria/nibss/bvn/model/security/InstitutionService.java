/*
 * Maps bvnagt.InstitutionService, a link row joining one Institutions entity to one Service
 * through InstitutionId and ServiceId. Both sides are lazy many-to-one links, and the row takes
 * its timestamps from SuperModel.
 */
package com.bridaria.nibss.bvn.model.security;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bridaria.nibss.bvn.model.SuperModel;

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
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Grants one institution the use of one service.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "InstitutionService", schema = "bvnagt")
public class InstitutionService extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // NotNull makes bean validation reject a grant with no institution.
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "InstitutionId", referencedColumnName = "Id")
    private Institutions institution;

    // Service here is the entity in this package, not Spring's stereotype annotation of the same
    // simple name; InstitutionCredentials stores the same id as a plain ServiceId column.
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ServiceId", referencedColumnName = "Id")
    private Service service;
}
