/*
 * Groups bank-side account and capture fields as plain string columns in the embedding entity's
 * table. Lombok generates accessors, equality and both constructors, including the no-argument one
 * JPA needs.
 */
package com.bridaria.nibss.bvn.embeddables.enrollment;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BankInformation implements Serializable {
    /**
     * No field has a constraint, so any may be null; the all-args constructor takes them in
     * declaration order, accountLevel first and tin last.
     */
    @Column(name = "AccountLevel")
    private String accountLevel;

    @Column(name = "BankCode")
    private String bankCode;

    @Column(name = "CustomerId")
    private String customerId;

    @Column(name = "Remarks")
    private String remarks;

    @Column(name = "StateOfCapture")
    private String stateOfCapture;

    @Column(name = "LgaOfCapture")
    private String lgaOfCapture;

    @Column(name = "Nin")
    private String nin;

    @Column(name = "Tin")
    private String tin;
}
