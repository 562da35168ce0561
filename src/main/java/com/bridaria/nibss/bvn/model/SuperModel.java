package com.bridaria.nibss.bvn.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Data;

/**
 * Creation and last-update times shared by the entities. CreatedAt is never part of an UPDATE, so
 * a caller that clears createdAt before saving an existing row keeps the stored value.
 */
@Data
@MappedSuperclass
public abstract class SuperModel implements Serializable {

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "CreatedAt", updatable = false)
    private Date createdAt;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "UpdatedAt")
    private Date updatedAt;

    @PrePersist
    protected void onCreate() {
        Date now = new Date();
        // A time set by the caller before insert is kept; only a missing one takes the current
        // time.
        if (createdAt == null) {
            createdAt = now;
        }
        if (updatedAt == null) {
            updatedAt = now;
        }
    }

    @PreUpdate
    protected void onUpdate() {
        // Always overwritten, so an updatedAt set by hand on an existing row does not survive the
        // update.
        updatedAt = new Date();
    }
}
