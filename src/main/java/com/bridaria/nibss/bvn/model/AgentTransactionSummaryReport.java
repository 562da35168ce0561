/*
 * JPA entity holding one summary row of agent transaction totals in the bvnagt schema, linked to
 * the agent manager it belongs to. Each transaction category is stored as a count column and a
 * value column, and Lombok generates the accessors, equality, toString and both constructors. Only
 * the id and the agent manager carry the ThirdParty JSON view.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonView;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.bridaria.nibss.bvn.util.JsonDateSerializer;
import com.bridaria.nibss.bvn.view.View;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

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
import javax.validation.constraints.NotNull;

@Entity
@Table(name = "AgentTransactionSummaryReport", schema = "bvnagt")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AgentTransactionSummaryReport {

    /**
     * AUTO lets the persistence provider choose how ids are generated, so the id stays null until
     * the entity is persisted.
     */
    @JsonView(View.ThirdParty.class)
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    /**
     * Serialized through JsonDateSerializer instead of Jackson's default Date handling, so the
     * JSON format is whatever that class writes.
     */
    @Column(name = "TransactionDate")
    @JsonSerialize(using = JsonDateSerializer.class)
    private Date transactionDate;

    /**
     * From here on, each category is a Long count followed by a BigDecimal value; BigDecimal keeps
     * amounts exact, with no binary floating-point rounding.
     */
    @Column(name = "CashInCount" )
    private Long cashInCount;

    @Column(name = "CashInValue" )
    private BigDecimal cashInValue;

    @Column(name = "CashOutCount" )
    private Long cashOutCount;

    @Column(name = "CashOutValue" )
    private BigDecimal cashOutValue;

    @Column(name = "AccountOpeningCount" )
    private Long accountOpeningCount;

    @Column(name = "AccountOpeningValue" )
    private BigDecimal accountOpeningValue;

    @Column(name = "BillPaymentCount" )
    private Long billPaymentCount;

    @Column(name = "BillPaymentValue" )
    private BigDecimal billPaymentValue;

    @Column(name = "AirtimeRechargeCount" )
    private Long airtimeRechargeCount;

    @Column(name = "AirtimeRechargeValue" )
    private BigDecimal airtimeRechargeValue;

    @Column(name = "FundTransferCount" )
    private Long fundTransferCount;

    @Column(name = "FundTransferValue" )
    private BigDecimal fundTransferValue;

    @Column(name = "BvnEnrollmentCount" )
    private Long bvnEnrollmentCount;

    @Column(name = "BvnEnrollmentValue" )
    private BigDecimal bvnEnrollmentValue;

    @Column(name = "OthersCount" )
    private Long othersCount;

    @Column(name = "OthersValue" )
    private BigDecimal othersValue;

    /**
     * These two generic service slots use the same count and value pairing as the named
     * categories.
     */
    @Column(name = "AdditionalService1Count" )
    private Long additionalService1Count;

    @Column(name = "AdditionalService1Value" )
    private BigDecimal additionalService1Value;

    @Column(name = "AdditionalService2Count" )
    private Long additionalService2Count;

    @Column(name = "AdditionalService2Value" )
    private BigDecimal additionalService2Value;

    /**
     * NotNull is checked only when Bean Validation runs. With lazy fetch the manager is loaded on
     * first access, which needs an open persistence session.
     */
    @JsonView(View.ThirdParty.class)
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AgentManagerId", referencedColumnName = "Id")
    private AgentManager agentManager;

}
