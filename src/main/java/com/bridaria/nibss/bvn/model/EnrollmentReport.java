package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bridaria.nibss.bvn.enums.ValidationStatus;
import com.bridaria.nibss.bvn.model.enrollment.CustomerEnrollment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * One synced enrolment file: who captured it, where and when, and the BVN system's answer. The
 * institution, manager, agent and enroller are kept as codes, so reports read them without joins.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "EnrollmentReport", schema = "bvnagt")
public class EnrollmentReport extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // The ticket number of the enrolment; the repository looks a report up by it.
    @Column(name = "FileName", unique = true)
    private String fileName;

    // These are plain codes without foreign keys, so the database does not check that the coded
    // institution, manager, agent or enroller exists.
    @Column(name = "AgentManagerInstitutionCode")
    private String agentManagerInstitutionCode;

    @Column(name = "AgentManagerCode")
    private String agentManagerCode;

    @Column(name = "AgentCode")
    private String agentCode;

    // Null when an agent captured the enrolment directly.
    @Column(name = "EnrollerCode")
    private String enrollerCode;

    // Lazy, so the enrolment and its images load only when accessed inside a session. The foreign
    // key column lives on this report's table.
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CustomerEnrollmentId", referencedColumnName = "Id")
    private CustomerEnrollment customerEnrollment;

    // Capture and sync times are kept apart, and both keep the time of day.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CaptureDate")
    private Date captureDate;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "SyncDate")
    private Date syncDate;

    @Column(name = "City")
    private String city;

    // Holds the geolocation lookup's accuracy text, not a region name.
    @Column(name = "Region")
    private String region;

    @Column(name = "Country")
    private String country;

    // Text, unlike GPS's Double columns, so ordering and range queries compare strings, e.g.
    // "10.5" sorts before "9.1".
    @Column(name = "Latitude")
    private String latitude;

    @Column(name = "Longitude")
    private String longitude;

    @Column(name = "FingerPrintScannerUsed")
    private String fingerPrintScannerUsed;

    // Stored by name, so renaming a ValidationStatus constant leaves existing rows unreadable.
    @Enumerated(EnumType.STRING)
    @Column(name = "ValidationStatus")
    private ValidationStatus validationStatus;

    @Lob
    @Column(name = "ValidationMessage")
    private String validationMessage;

    // Text, not a number, so leading zeros of the 11-digit BVN are kept.
    @Column(name = "Bvn")
    private String bvn;

    @Column(name = "BmsTicketId")
    private String bmsTicketId;

    // "00" is a successful validation; null means no answer yet.
    @Column(name = "ResponseCode")
    private String responseCode;

    // Fee charged for the enrolment, zero unless it succeeded.
    @Column(name = "Amount")
    private BigDecimal amount;
}
