/*
 * Embeds branch, card name, card pickup branch and four free-text additional fields as nullable
 * string columns of the owning entity. Lombok generates accessors, equality and both constructors.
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
public class SupplementaryInformation implements Serializable {
    @Column(name = "BranchId")
    private String branchId;

    @Column(name = "NameOnCard")
    private String nameOnCard;

    @Column(name = "BranchOfCardPickup")
    private String branchOfCardPickup;

    /**
     * The four additional slots share one shape; the all-args constructor fills them in order 1 to
     * 4, after branchId, nameOnCard and branchOfCardPickup.
     */
    @Column(name = "AdditionalInformation1")
    private String additionalInformation1;

    @Column(name = "AdditionalInformation2")
    private String additionalInformation2;

    @Column(name = "AdditionalInformation3")
    private String additionalInformation3;

    @Column(name = "AdditionalInformation4")
    private String additionalInformation4;
}
