/*
 * Maps a branch row tied to one agent, with contact details embedded in the same row and an
 * activated flag.
 */
package com.bridaria.nibss.bvn.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.bridaria.nibss.bvn.embeddables.ContactDetails;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embedded;
import javax.persistence.Entity;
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

/**
 * A branch of an agent, where its enrollers work.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Entity
@JsonIgnoreProperties({"hibernateLazyInitializer", "handler"})
@Table(name = "Branch", schema = "bvnagt")
public class Branch extends SuperModel implements Serializable {

    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    // Bean Validation rejects a branch whose name is null.
    @NotNull
    @Column(name = "Name")
    private String name;

    // Required and lazy: the agent is loaded only on first access, which needs an open persistence
    // context, and a branch without an agent fails validation.
    @NotNull
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "AgentId", referencedColumnName = "Id")
    private Agent agent;

    // Embedded, so the contact columns live in the Branch row itself.
    @Embedded
    private ContactDetails contactDetails;

    // Primitive boolean, so a newly built branch starts deactivated (false) until set.
    @Column(name = "Activated")
    private boolean activated;
}
