/*
 * JPA entity for the bvnagt.TransactionReport table: a dated report with agent and institution
 * links, two required codes, and a separate table of per-channel amounts. Lombok's @Data generates
 * the accessors, and the location and entity links are hidden from JSON.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bridaria.nibss.bvn.embeddables.GPS;
import com.bridaria.nibss.bvn.embeddables.TransactionAmountPerChannel;
import com.bridaria.nibss.bvn.util.JsonDateSerializer;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Entity Mapped to TransactionReport Table in DB
 */
@Data
@Entity
@Table(name = "TransactionReport", schema = "bvnagt")
public class TransactionReport extends SuperModel implements Serializable {

    /**
     * Key generated with the AUTO strategy, null until the row is saved.
     */
    @Column(name = "Id")
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private Long id;

    /**
     * Written to JSON through JsonDateSerializer instead of Jackson's default date form.
     */
    @Column(name = "TransactionDate")
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date transactionDate;

    /**
     * Per-channel amounts are stored in TransactionAmountPerChannel rows keyed by
     * TransactionReportId and loaded lazily. The set starts empty, so callers can add to it
     * without a null check.
     */
    @ElementCollection(targetClass = TransactionAmountPerChannel.class, fetch = FetchType.LAZY)
    @CollectionTable(name = "TransactionAmountPerChannel", joinColumns = @JoinColumn(name = "TransactionReportId"))
    private Set<TransactionAmountPerChannel> transactionAmountPerChannels = new HashSet<>();

    @NotNull
    @Column(name = "AgentCode")
    private String agentCode;

    /**
     * GPS fields are embedded as columns of this same table and left out of JSON.
     */
    @JsonIgnore
    @Embedded
    private GPS agentLocation;

    /**
     * Required and lazy. Because it is excluded from JSON, serializing a report does not touch the
     * lazy proxy.
     */
    @JsonIgnore
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AgentId", referencedColumnName = "Id")
    private Agent agent;

    /**
     * Required by validation before the entity is persisted.
     */
    @Column(name = "Code")
    @NotNull
    private String code;

    /**
     * Required institution link, lazy and kept out of JSON like the agent link.
     */
    @JsonIgnore
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AgentManagerInstitutionId", referencedColumnName = "Id")
    private AgentManagerInstitution agentManagerInstitution;

}
