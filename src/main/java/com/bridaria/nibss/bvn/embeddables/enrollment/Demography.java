/*
 * Groups the customer's demographic fields as plain columns of the owning enrolment's row, with no
 * enum or range checks on any of them.
 */
package com.bridaria.nibss.bvn.embeddables.enrollment;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Personal details of an enrolled customer, kept as the schema's text values.
 */
@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Demography implements Serializable {

    /**
     * Plain text rather than the Title enum, so a value outside Title's constants is stored as
     * given.
     */
    @Column(name = "Title")
    private String title;

    @Column(name = "Surname")
    private String surname;

    @Column(name = "FirstName")
    private String firstName;

    @Column(name = "MiddleName")
    private String middleName;

    /**
     * Free text; nothing here limits it to a fixed set of values.
     */
    @Column(name = "Gender")
    private String gender;

    /**
     * Only the date part is stored, so any time of day held in the Date is dropped on write.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "DateOfBirth")
    private Date dateOfBirth;

    @Column(name = "MaritalStatus")
    private String maritalStatus;

    @Column(name = "Nationality")
    private String nationality;

    /**
     * State and LGA are kept as text, not as references to other entities.
     */
    @Column(name = "StateOfOrigin")
    private String stateOfOrigin;

    @Column(name = "LgaOfOrigin")
    private String lgaOfOrigin;
}
