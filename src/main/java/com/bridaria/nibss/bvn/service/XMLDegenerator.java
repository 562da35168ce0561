/*
 * Converts an unmarshalled enrolment message into a CustomerEnrollment entity by copying its
 * header fields and then its identification, demographic data and documents sections. The public
 * entry method calls one private mapper per sub-structure, and each mapper builds a fresh
 * embeddable from its slice of the message with no shared state. Enumerated message values are
 * stored as their text through value(), and wrapped elements are opened with getValue(). Two
 * private helpers convert between java.util.Date and XMLGregorianCalendar.
 */
package com.bridaria.nibss.bvn.service;

import com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment.DemographyType;
import com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment.DocumentType;
import com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment.FingerImageType;
import com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment.NcbCustomerEnrolment;
import com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment.NcbDemographicDataType;
import com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment.SupplementaryInformationType;
import com.bridaria.nibss.bvn.embeddables.enrollment.AmputatedImage;
import com.bridaria.nibss.bvn.embeddables.enrollment.BankInformation;
import com.bridaria.nibss.bvn.embeddables.enrollment.ContactDetails;
import com.bridaria.nibss.bvn.embeddables.enrollment.Demography;
import com.bridaria.nibss.bvn.embeddables.enrollment.FaceImage;
import com.bridaria.nibss.bvn.embeddables.enrollment.FingerImage;
import com.bridaria.nibss.bvn.embeddables.enrollment.SupplementaryInformation;
import com.bridaria.nibss.bvn.embeddables.enrollment.UploadedDocuments;
import com.bridaria.nibss.bvn.model.enrollment.CustomerEnrollment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring service so it can be injected wherever received enrolment messages are
 * turned into entities.
 */
@Service
public class XMLDegenerator {
    /**
     * Used only on the two error paths that catch parse and datatype-factory failures rather than
     * rethrowing them.
     */
    private Logger LOG = LoggerFactory.getLogger(XMLDegenerator.class);


    /**
     * Callers must supply a message whose timestamp, identification, face image, demographic data
     * and documents are all present. Each of these is dereferenced directly, so a missing one ends
     * the call with a NullPointerException and returns no entity. The amputated image is the only
     * optional part and is stored as null when absent.
     */
    public CustomerEnrollment getCustomerEnrolment(NcbCustomerEnrolment ncbCustomerEnrolment) {
        CustomerEnrollment customerEnrollment = new CustomerEnrollment();
        customerEnrollment.setXmlCreatedAt(getDate(ncbCustomerEnrolment.getTimestamp()));
        customerEnrollment.setUsername(ncbCustomerEnrolment.getUsername());
        customerEnrollment.setIpAddress(ncbCustomerEnrolment.getIpaddress());

        // The face image type is stored as text through String.valueOf, while its value is copied
        // as it stands.
        customerEnrollment.setFingerImages(getFingerImages(ncbCustomerEnrolment.getIdentification().getFingerImage()));
        customerEnrollment.setFaceImage(new FaceImage(String.valueOf(ncbCustomerEnrolment.getIdentification().getFaceImage().getType()),
                ncbCustomerEnrolment.getIdentification().getFaceImage().getValue()));
        customerEnrollment.setAmputatedImage(
                ncbCustomerEnrolment.getIdentification().getAmputatedImage() == null ? null :
                        new AmputatedImage(String.valueOf(ncbCustomerEnrolment.getIdentification().getAmputatedImage().getType()),
                                new String(ncbCustomerEnrolment.getIdentification().getAmputatedImage().getValue())
                        ));

        customerEnrollment.setBankInformation(getBankInformation(ncbCustomerEnrolment.getDemographicData().getBankInformation()));
        customerEnrollment.setContactDetail(getContactDetails(ncbCustomerEnrolment.getDemographicData().getContactDetails()));
        customerEnrollment.setDemography(getDemography(ncbCustomerEnrolment.getDemographicData().getDemography()));
        customerEnrollment.setSupplementaryInformation(getSupplementaryInformation(ncbCustomerEnrolment.getDemographicData().getSupplementaryInformation()));
        customerEnrollment.setUploadedDocuments(getUploadedDocuments(ncbCustomerEnrolment.getDocuments().getDocument()));
        return customerEnrollment;
    }


    /**
     * Builds one FingerImage per entry from its type, position, NIST impression type, ampcd, NIST
     * quality and value. The result is a HashSet, so the order of the input list is not kept.
     */
    private Set<FingerImage> getFingerImages(List<FingerImageType> fingerImageTypes) {
        Set<FingerImage> fingerImages = new HashSet<>();
        fingerImageTypes.forEach(fingerImageType -> {
            fingerImages.add(new FingerImage(fingerImageType.getType().value(), fingerImageType.getPosition().value(),
                    String.valueOf(fingerImageType.getNistImpressionType()), fingerImageType.getAmpcd(),
                    String.valueOf(fingerImageType.getNistQuality()), fingerImageType.getValue()));
        });
        return fingerImages;
    }

    /**
     * Account level, LGA and state of capture are enumerated values turned into text. NIN and
     * remarks are unwrapped from their wrapper elements, and each wrapper must be present.
     */
    private BankInformation getBankInformation(NcbDemographicDataType.BankInformation bankInformation) {
        BankInformation information = new BankInformation();
        information.setAccountLevel(bankInformation.getAccountLevel().getValue().value());
        information.setBankCode(bankInformation.getBankCode());
        information.setCustomerId(bankInformation.getCustomerId());
        information.setLgaOfCapture(bankInformation.getLgaOfCapture().getValue().value());
        information.setNin(bankInformation.getNin().getValue());
        information.setRemarks(bankInformation.getRemarks().getValue());
        information.setStateOfCapture(bankInformation.getStateOfCapture().getValue().value());

        return information;
    }

    /**
     * Every field here sits in a wrapper element and is unwrapped with getValue(), so all seven
     * wrappers must exist in the message.
     */
    private ContactDetails getContactDetails(NcbDemographicDataType.ContactDetails contactDetails) {
        ContactDetails details = new ContactDetails();
        details.setEmail(contactDetails.getEmail().getValue());
        details.setLandmarks(contactDetails.getLandmarks().getValue());
        details.setLgaOfResidence(contactDetails.getLgaOfResidence().getValue().value());
        details.setPhoneNumbers1(contactDetails.getPhoneNumber1().getValue());
        details.setPhoneNumbers2(contactDetails.getPhoneNumber2().getValue());
        details.setResidentialAddress(contactDetails.getResidentialAddress().getValue());
        details.setStateOfResidence(contactDetails.getStateOfResidence().getValue().value());
        return details;
    }

    /**
     * The date of birth must be text in yyyy-MM-dd form and is read as local midnight, so
     * "1990-05-17" becomes 17 May 1990 00:00 in the JVM default time zone.
     */
    private Demography getDemography(DemographyType demography) {
        Demography demo = new Demography();
        // A ParseException is logged rather than thrown, so text such as "17/05/1990" leaves the
        // date of birth unset while the remaining fields are still copied.
        try {
            // SimpleDateFormat is lenient by default, so out-of-range parts roll over instead of
            // failing: "1990-13-01" parses as 1 January 1991.
            demo.setDateOfBirth(new SimpleDateFormat("yyyy-MM-dd").parse(demography.getDateOfBirth().getValue()));
        } catch (ParseException e) {
            LOG.error("ParseException", e);
        }
        demo.setFirstName(demography.getFirstName().getValue());
        demo.setGender(demography.getGender().getValue().value());
        demo.setLgaOfOrigin(demography.getLgaOfOrigin().getValue().value());
        demo.setMaritalStatus(demography.getMaritalStatus().getValue().value());
        demo.setMiddleName(demography.getMiddleName().getValue());
        demo.setNationality(demography.getNationality().getValue().value());
        demo.setStateOfOrigin(demography.getStateOfOrigin().getValue().value());
        demo.setSurname(demography.getSurname().getValue());
        demo.setTitle(demography.getTitle().getValue().value());

        return demo;
    }

    /**
     * The four additional-information fields and the name on card are copied directly, while both
     * branch fields are turned into text through String.valueOf.
     */
    private SupplementaryInformation getSupplementaryInformation(SupplementaryInformationType supplementaryInformation) {
        SupplementaryInformation information = new SupplementaryInformation();
        information.setAdditionalInformation1(supplementaryInformation.getAdditionalInfo1());
        information.setAdditionalInformation2(supplementaryInformation.getAdditionalInfo2());
        information.setAdditionalInformation3(supplementaryInformation.getAdditionalInfo3());
        information.setAdditionalInformation4(supplementaryInformation.getAdditionalInfo4());
        information.setBranchId(String.valueOf(supplementaryInformation.getBranchId()));
        information.setBranchOfCardPickup(String.valueOf(supplementaryInformation.getBranchOfCardPickup()));
        information.setNameOnCard(supplementaryInformation.getNameOnCard());

        return information;
    }

    /**
     * Documents are mapped by position alone: index 0 is the application form and index 1 the
     * identification document, and any later entries are ignored.
     */
    private UploadedDocuments getUploadedDocuments(List<DocumentType> documentsTypes) {
        UploadedDocuments uploadedDocuments = new UploadedDocuments();
        // The size checks keep an empty or one-element list from throwing, because the slots for
        // missing documents simply stay unset.
        if (documentsTypes.size() > 0) {
            uploadedDocuments.setApplicationFormName(documentsTypes.get(0).getName());
            uploadedDocuments.setApplicationFormData(documentsTypes.get(0).getValue());
        }
        if (documentsTypes.size() > 1) {
            uploadedDocuments.setIdentificationDocData(documentsTypes.get(1).getValue());
            uploadedDocuments.setIdentificationDocName(documentsTypes.get(1).getName());
            uploadedDocuments.setIdentificationDocType(documentsTypes.get(1).getDocType());
        }

        return uploadedDocuments;
    }


    /**
     * Builds a GregorianCalendar in the default time zone, sets it to the given instant and wraps
     * it as an XMLGregorianCalendar. If the DatatypeFactory cannot be created, the error is logged
     * and null is returned.
     */
    private XMLGregorianCalendar getTimestamp(Date date) {
        try {
            GregorianCalendar c = new GregorianCalendar();
            c.setTime(date);
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(c);

        } catch (DatatypeConfigurationException e) {
            LOG.error("DatatypeConfigurationException => ", e);
            return null;
        }
    }


    /**
     * Keeps the instant carried by the XML value, including its own time-zone offset, when turning
     * it into a Date; the argument must be non-null.
     */
    private Date getDate(XMLGregorianCalendar xmlGregorianCalendar) {
        return xmlGregorianCalendar.toGregorianCalendar().getTime();
    }
}
