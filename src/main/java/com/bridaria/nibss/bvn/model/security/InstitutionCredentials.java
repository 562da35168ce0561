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
 * Keys and password hash an institution uses for one service. The service is kept as the plain
 * ServiceId the native queries join on. Enable holds 100 when the credentials may be used. The
 * key material is never written to JSON; updatedAt comes from SuperModel.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler", "aesKey", "ivSpec", "password"})
@Table(name = "InstitutionCredentials", schema = "bvnagt")
public class InstitutionCredentials extends SuperModel implements Serializable {

    // Generated on insert.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // Required; lazy, so the institution is read only on first access.
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "InstitutionId", referencedColumnName = "Id")
    private Institutions institutions;

    // A plain id, not a link to Service. Nothing here checks that the service exists, and loading
    // credentials never loads the service.
    @Column(name = "ServiceId")
    private Long service;

    // A new instance holds 0, not the enabled value 100.
    @Column(name = "Enable")
    private int enabled;

    // JsonIgnoreProperties lists aesKey, ivSpec and password by name, so renaming these fields
    // would put them into JSON.
    @Column(name = "AesKey")
    private String aesKey;

    @Column(name = "IvSpec")
    private String ivSpec;

    @Column(name = "Password")
    private String password;
}
