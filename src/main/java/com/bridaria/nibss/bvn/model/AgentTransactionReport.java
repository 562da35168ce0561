/*
 * JPA entity for one row of bvnagt.AgentTransactionReport, holding one agent's activity summary
 * for one transaction date. Each service category carries a count and a monetary value. Lombok
 * generates the accessors, equals/hashCode, toString and both constructors. The date is written to
 * JSON through JsonDateSerializer.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonView;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bridaria.nibss.bvn.util.JsonDateSerializer;
import com.bridaria.nibss.bvn.view.View;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The unique constraint on TransactionDate plus AgentId lets the database reject a second report
 * for the same agent and date.
 */
@Entity
@Table(name = "AgentTransactionReport", uniqueConstraints = @UniqueConstraint(columnNames = {"TransactionDate", "AgentId"}), schema = "bvnagt")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AgentTransactionReport extends SuperModel implements Serializable {

    // The id is null until the entity is persisted. AUTO lets the persistence provider pick the
    // generation strategy.
    @JsonView(View.ThirdParty.class)
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // This date forms the uniqueness key together with AgentId.
    @Column(name = "TransactionDate")
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date transactionDate;

    // Counts are Long and values are BigDecimal. Both are wrapper types, so a category with no
    // data can stay null, and BigDecimal keeps amounts as exact decimals.
    @Column(name = "CashInCount")
    private Long cashInCount;

    @Column(name = "CashInValue")
    private BigDecimal cashInValue;

    @Column(name = "CashOutCount")
    private Long cashOutCount;

    @Column(name = "CashOutValue")
    private BigDecimal cashOutValue;

    @Column(name = "AccountOpeningCount")
    private Long accountOpeningCount;

    @Column(name = "AccountOpeningValue")
    private BigDecimal accountOpeningValue;

    @Column(name = "BillPaymentCount")
    private Long billPaymentCount;

    @Column(name = "BillPaymentValue")
    private BigDecimal billPaymentValue;

    @Column(name = "AirtimeRechargeCount")
    private Long airtimeRechargeCount;

    @Column(name = "AirtimeRechargeValue")
    private BigDecimal airtimeRechargeValue;

    @Column(name = "FundTransferCount")
    private Long fundTransferCount;

    @Column(name = "FundTransferValue")
    private BigDecimal fundTransferValue;

    @Column(name = "BvnEnrollmentCount")
    private Long bvnEnrollmentCount;

    @Column(name = "BvnEnrollmentValue")
    private BigDecimal bvnEnrollmentValue;

    @Column(name = "OthersCount")
    private Long othersCount;

    @Column(name = "OthersValue")
    private BigDecimal othersValue;

    // The two additional-service slots follow the same count-and-value pairing as the named
    // categories.
    @Column(name = "AdditionalService1Count")
    private Long additionalService1Count;

    @Column(name = "AdditionalService1Value")
    private BigDecimal additionalService1Value;

    @Column(name = "AdditionalService2Count")
    private Long additionalService2Count;

    @Column(name = "AdditionalService2Value")
    private BigDecimal additionalService2Value;

    // @NotNull is enforced by Bean Validation when validation runs. LAZY fetch loads the agent
    // only when it is accessed.
    @JsonView(View.ThirdParty.class)
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AgentId", referencedColumnName = "Id")
    private Agent agent;

    // The manager and institution are stored as their own foreign keys. Nothing here checks that
    // they match the agent's own links.
    @JsonView(View.ThirdParty.class)
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AgentManagerId", referencedColumnName = "Id")
    private AgentManager agentManager;

    @JsonView(View.ThirdParty.class)
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AgentManagerInstitutionId", referencedColumnName = "Id")
    private AgentManagerInstitution agentManagerInstitution;

}
