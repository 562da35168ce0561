/*
 * A JPA entity holding one customer enrollment as a row of bvnagt.CustomerEnrollment. Face,
 * amputation, bank, contact, demographic, supplementary and document data are embedded into that
 * same row. Finger images go to a separate collection table keyed back to this row's id.
 */
package com.bridaria.nibss.bvn.model.enrollment;

import com.bridaria.nibss.bvn.embeddables.enrollment.AmputatedImage;
import com.bridaria.nibss.bvn.embeddables.enrollment.BankInformation;
import com.bridaria.nibss.bvn.embeddables.enrollment.ContactDetails;
import com.bridaria.nibss.bvn.embeddables.enrollment.Demography;
import com.bridaria.nibss.bvn.embeddables.enrollment.FaceImage;
import com.bridaria.nibss.bvn.embeddables.enrollment.FingerImage;
import com.bridaria.nibss.bvn.embeddables.enrollment.SupplementaryInformation;
import com.bridaria.nibss.bvn.embeddables.enrollment.UploadedDocuments;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.persistence.CollectionTable;
import javax.persistence.Column;
import javax.persistence.ElementCollection;
import javax.persistence.Embedded;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field but the lazily
 * loaded finger image set.
 */
@Data
@Entity
@Table(name = "CustomerEnrollment", schema = "bvnagt")
public class CustomerEnrollment {

    /**
     * The persistence provider assigns this under the AUTO strategy, so it stays null until the
     * entity is persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    @Column(name = "Id")
    private Long id;

    /**
     * TIMESTAMP keeps both date and time of day rather than truncating to a date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "XmlCreatedAt")
    private Date xmlCreatedAt;

    @Column(name = "Username")
    private String username;

    @Column(name = "IpAddress")
    private String ipAddress;

    /**
     * Each image becomes a row in EnrollmentFingerImages whose CustomerEnrollmentId matches this
     * Id. Being lazy, the set is loaded only on first access within an open persistence context.
     * It starts empty so callers can add without a null check, and duplicates collapse by
     * FingerImage's own equality.
     */
    @ElementCollection(targetClass = FingerImage.class, fetch = FetchType.LAZY)
    @CollectionTable(name = "EnrollmentFingerImages", joinColumns = @JoinColumn(name = "CustomerEnrollmentId", referencedColumnName = "Id"))
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private Set<FingerImage> fingerImages = new HashSet<>();

    /**
     * Each embedded value's fields map to columns of this entity's own table, not to a separate
     * table.
     */
    @Embedded
    private FaceImage faceImage;

    @Embedded
    private AmputatedImage amputatedImage;

    @Embedded
    private BankInformation bankInformation;

    @Embedded
    private ContactDetails contactDetail;

    @Embedded
    private Demography demography;

    @Embedded
    private SupplementaryInformation supplementaryInformation;

    @Embedded
    private UploadedDocuments uploadedDocuments;

}
