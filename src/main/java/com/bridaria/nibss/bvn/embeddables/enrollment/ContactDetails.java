/*
 * Embeds residence fields, landmarks, an email and two phone numbers as unvalidated string columns
 * of the owning entity, with Lombok-generated accessors, equality and constructors.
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
@NoArgsConstructor
@AllArgsConstructor
public class ContactDetails implements Serializable {

    @Column(name = "ResidentialAddress")
    private String residentialAddress;

    @Column(name = "StateOfResidence")
    private String stateOfResidence;

    @Column(name = "LgaOfResidence")
    private String lgaOfResidence;

    @Column(name = "Landmarks")
    private String landmarks;

    @Column(name = "Email")
    private String email;

    /**
     * Both numbers are free-form strings with no format check; the all-args constructor takes
     * phoneNumbers1 before phoneNumbers2, following declaration order.
     */
    @Column(name = "PhoneNumbers1")
    private String phoneNumbers1;

    @Column(name = "PhoneNumbers2")
    private String phoneNumbers2;
}
