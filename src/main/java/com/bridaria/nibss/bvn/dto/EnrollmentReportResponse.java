package com.bridaria.nibss.bvn.dto;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Enrollment report row of EnrollmentReportRepo.getAllEnrollmentReport; the customer enrollment
 * is referred to by its id only. The all-args constructor follows the projection's argument order.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class EnrollmentReportResponse implements Serializable {
    /**
     * Field order must match getAllEnrollmentReport's select arguments. Unlike
     * EnrollmentReportDto, it has country and manager codes but no amount or status.
     */
    private Long id;
    private String fileName;
    private Date captureDate;
    private Date syncDate;
    private String latitude;
    private String longitude;
    private String city;
    private String region;
    private String country;
    private String agentManagerInstitutionCode;
    private String agentManagerCode;
    private String agentCode;
    private String enrollerCode;
    /**
     * A plain id rather than the enrollment object, so serializing a row never reaches into the
     * enrollment.
     */
    private Long customerEnrollmentId;
    private String fingerPrintScannerUsed;
    private String validationMessage;
    private String bvn;
    private String bmsTicketId;
    private String responseCode;
}
