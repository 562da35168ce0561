/*
 * JPA entity mapped to the bvnagt.ApiAudit table, holding a request text plus optional before and
 * after text, each in a large-object column, and tied to one agent manager.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonView;
import com.bridaria.nibss.bvn.view.View;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Hibernate proxy properties are ignored so that serializing a lazily loaded instance does not
 * fail on them.
 */
@SuppressWarnings("WeakerAccess")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "ApiAudit", schema = "bvnagt")
public class ApiAudit extends SuperModel implements Serializable {

    // Key generated with the AUTO strategy, so it stays null until the row is saved.
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // Required and loaded lazily; it is the only field here tagged for the BVNClient JSON view.
    @JsonView(View.BVNClient.class)
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AgentManagerId", referencedColumnName = "Id")
    private AgentManager agentManager;

    // Mapped as a LOB so long text is not held to a normal string column size.
    @Column(name = "apiRequest")
    @Lob
    private String apiRequest;

    // The before and after columns may be null.
    @Column(name = "dataBefore", nullable = true)
    @Lob
    private String dataBefore;

    @Column(name = "dataAfter", nullable = true)
    @Lob
    private String dataAfter;
}
