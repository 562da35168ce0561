package com.bridaria.nibss.bvn.embeddables.makerchecker;

import com.bridaria.nibss.bvn.model.User;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Pending change of the owning entity and the checker's decision on it. A null approvalStatus
 * means no decision yet; true is approved and false disapproved.
 */
@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MakerChecker implements Serializable {

    // JSON snapshot of the entity as the maker left it.
    @Lob
    @Column(name = "UnapprovedData")
    private String unapprovedData;

    /**
     * A wrapper Boolean so null can mean undecided. A primitive would read a pending change as
     * disapproved.
     */
    @Column(name = "ApprovalStatus")
    private Boolean approvalStatus;

    /**
     * Lazy, so reading the approver outside an open persistence session can throw.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ApprovedBy", referencedColumnName = "Id")
    private User approvedBy;

    @Lob
    @Column(name = "ApprovalReason")
    private String approvalReason;

    /**
     * TIMESTAMP keeps the time of the decision, not just the day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "ApprovalDate")
    private Date approvalDate;
}
