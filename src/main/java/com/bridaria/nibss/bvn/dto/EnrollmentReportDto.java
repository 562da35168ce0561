package com.bridaria.nibss.bvn.dto;

import com.bridaria.nibss.bvn.enums.ValidationStatus;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Enrollment report row of EnrollmentReportRepo.BASE_DTO_QUERY, with the fee earned by the
 * enrollment (the AMOUNT setting for a successful one, 0 otherwise).
 */
@Data
@NoArgsConstructor
public class EnrollmentReportDto implements Serializable {
    private Long id;
    private String fileName;
    private Date captureDate;
    private Date syncDate;
    private String latitude;
    private String longitude;
    private String city;
    private String region;
    private String agentCode;
    private String enrollerCode;
    private ValidationStatus validationStatus;
    private String fingerPrintScannerUsed;
    private String validationMessage;
    private String bvn;
    private String bmsTicketId;
    private String responseCode;
    /**
     * Built from an Integer with scale 0, so a 5000 fee becomes BigDecimal 5000, not 5000.00.
     */
    private BigDecimal amount;

    /**
     * The query's last argument, CASE ... THEN (s.value * 1) ELSE 0 END, is typed Integer by
     * Hibernate (String times an integer literal gives Integer), so the amount arrives as Integer.
     */
    public EnrollmentReportDto(Long id, String fileName, Date captureDate, Date syncDate, String latitude,
                               String longitude, String city, String region, String agentCode, String enrollerCode,
                               ValidationStatus validationStatus, String fingerPrintScannerUsed,
                               String validationMessage, String bvn, String bmsTicketId, String responseCode,
                               Integer amount) {
        // Hibernate picks this constructor by the selected types. If the amount expression became
        // Long or BigDecimal, no constructor would match and the query would fail.
        this.id = id;
        this.fileName = fileName;
        this.captureDate = captureDate;
        this.syncDate = syncDate;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.region = region;
        this.agentCode = agentCode;
        this.enrollerCode = enrollerCode;
        this.validationStatus = validationStatus;
        this.fingerPrintScannerUsed = fingerPrintScannerUsed;
        this.validationMessage = validationMessage;
        this.bvn = bvn;
        this.bmsTicketId = bmsTicketId;
        this.responseCode = responseCode;
        // A null amount becomes zero. The ELSE 0 branch gives 0, and a null s.value, which makes
        // the CASE yield null, also gives 0.
        this.amount = amount == null ? BigDecimal.ZERO : BigDecimal.valueOf(amount);
    }
}
