package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;
import com.bridaria.nibss.bvn.embeddables.makerchecker.MakerChecker;
import com.bridaria.nibss.bvn.enums.MakerCheckerType;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * A NIBSS staff member's account. NibssService changes the user through this entity and saves
 * only the Nibss row, so persist and merge cascade to the user.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "Nibss", schema = "bvnagt")
public class Nibss extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    @Column(name = "StaffNumber")
    private String staffNumber;

    // Required, and UserId is unique: each Nibss row has a user, and a user backs at most one
    // Nibss row.
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade({CascadeType.PERSIST, CascadeType.MERGE})
    @JoinColumn(name = "UserId", unique = true, referencedColumnName = "Id")
    private User user;

    // Stored by constant name, so renaming a MakerCheckerType constant no longer matches saved
    // rows. New instances start as OPERATOR.
    @Enumerated(EnumType.STRING)
    @Column(name = "MakerCheckerType")
    private MakerCheckerType makerCheckerType = MakerCheckerType.OPERATOR;

    // Starts non-null, so approval fields can be set without a null check.
    @Embedded
    private MakerChecker makerChecker = new MakerChecker();

    // Kept out of JSON, as updatedBy below is.
    @JsonIgnore
    @Basic(optional = true)
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "CreatedBy", referencedColumnName = "Id")
    private User createdBy;

    @JsonIgnore
    @Basic(optional = true)
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "UpdatedBy", referencedColumnName = "Id")
    private User updatedBy;

    // Builds an entity from the given id and a JSON snapshot of the not yet approved changes.
    public Nibss(Long id, String unapprovedJson) {
        // A null snapshot yields a blank instance, so every copied field takes its default.
        Nibss nibss = unapprovedJson == null ? new Nibss() : new Gson().fromJson(unapprovedJson, Nibss.class);
        // The id always comes from the argument, never from the snapshot.
        this.id = id;
        // Gson builds the snapshot through the no-arg constructor. A field missing from the JSON
        // therefore keeps that default, such as OPERATOR, while an explicit null copies as null.
        this.staffNumber = nibss.getStaffNumber();
        // The user comes out of the snapshot as a plain object. Saving this entity cascades
        // persist or merge to it.
        this.user = nibss.getUser();
        this.makerCheckerType = nibss.getMakerCheckerType();
        this.makerChecker = nibss.getMakerChecker();
        this.createdBy = nibss.getCreatedBy();
        this.updatedBy = nibss.getUpdatedBy();
    }
}
