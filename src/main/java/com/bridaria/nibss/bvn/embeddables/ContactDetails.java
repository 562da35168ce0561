/*
 * Embeds a street address into the owning entity's table, plus a required lazy link to an Lga row.
 */
package com.bridaria.nibss.bvn.embeddables;

import com.bridaria.nibss.bvn.model.Lga;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ContactDetails implements Serializable {
    /**
     * Stored as a large object column rather than a plain string column.
     */
    @Column(name = "StreetNumber")
    @Lob
    private String streetNumber;

    @Column(name = "StreetName")
    private String streetName;

    @Column(name = "StreetDescription")
    @Lob
    private String streetDescription;

    @Column(name = "City")
    private String city;

    /**
     * Bean validation rejects a null Lga, and the row is fetched only when first accessed.
     */
    @NotNull
    @JoinColumn(name = "LgaId", referencedColumnName = "Id")
    @ManyToOne(fetch = FetchType.LAZY)
    private Lga lga;
}
