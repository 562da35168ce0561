/*
 * Pairs one ServicesProvided value with an amount; each instance is a value row of the owning
 * report's collection, with no identity of its own.
 */
package com.bridaria.nibss.bvn.embeddables;

import com.bridaria.nibss.bvn.enums.ServicesProvided;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Amount taken through one service, a row of a transaction report's collection.
 */
@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TransactionAmountPerChannel implements Serializable {

    /**
     * Stored as the constant name, e.g. CASH_IN, so reordering the enum does not change stored
     * rows.
     */
    @Enumerated(EnumType.STRING)
    @Column(name = "ServicesProvided")
    private ServicesProvided servicesProvided;

    /**
     * BigDecimal keeps money values exact.
     */
    @Column(name = "Amount")
    private BigDecimal amount;
}
