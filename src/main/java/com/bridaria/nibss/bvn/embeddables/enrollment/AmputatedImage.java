/*
 * Maps an image type and its data onto columns of the embedding entity; Lombok generates
 * accessors, equality and both constructors.
 */
package com.bridaria.nibss.bvn.embeddables.enrollment;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Lob;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Embeddable
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AmputatedImage{
    @Column(name = "AmputeeImageType")
    @NotNull
    private String AmputeeImageType;

    /**
     * Stored as a large object and, unlike the type above, carries no null check.
     */
    @Column(name = "AmputeeImageData")
    @Lob
    private String AmputeeImageData;
}
