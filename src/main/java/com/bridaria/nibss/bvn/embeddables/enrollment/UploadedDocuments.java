/*
 * Carries the two documents as names plus content in large-object text columns, embedded in the
 * enrolment's row.
 */
package com.bridaria.nibss.bvn.embeddables.enrollment;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.Lob;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The application form and identification document sent with an enrolment.
 */
@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class UploadedDocuments implements Serializable {

    @Column(name = "ApplicationFormName")
    private String applicationFormName;

    /**
     * Lob because document content can be far longer than an ordinary string column holds.
     */
    @Lob
    @Column(name = "ApplicationFormData")
    private String applicationFormData;

    @Column(name = "IdentificationDocName")
    private String identificationDocName;

    /**
     * Only the identification document has a type column; the application form has just a name and
     * its data.
     */
    @Column(name = "IdentificationDocType")
    private String identificationDocType;

    @Lob
    @Column(name = "IdentificationDocData")
    private String identificationDocData;
}
