package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link NcbDemographicDataType }
     * 
     */
    public NcbDemographicDataType createNcbDemographicDataType() {
        // JAXBContext.newInstance on this package name finds this XmlRegistry class and learns the
        // bound types from these create methods. A type with no method here, and no reference from
        // a registered type, is unknown to that context.
        return new NcbDemographicDataType();
    }

    /**
     * Create an instance of {@link NcbCustomerEnrolment }
     * 
     */
    public NcbCustomerEnrolment createNcbCustomerEnrolment() {
        // Each method returns a fresh instance with every field null, so required elements and
        // attributes must be set by the caller before marshalling. There are no JAXBElement
        // factory methods, so only classes with XmlRootElement, such as NcbCustomerEnrolment,
        // marshal without wrapping by hand.
        return new NcbCustomerEnrolment();
    }

    /**
     * Create an instance of {@link IdentificationType }
     * 
     */
    public IdentificationType createIdentificationType() {
        // The factory holds no state, so each call is independent of earlier ones.
        return new IdentificationType();
    }

    /**
     * Create an instance of {@link DocumentsType }
     * 
     */
    public DocumentsType createDocumentsType() {
        return new DocumentsType();
    }

    /**
     * Create an instance of {@link PhoneNumberType }
     * 
     */
    public PhoneNumberType createPhoneNumberType() {
        return new PhoneNumberType();
    }

    /**
     * Create an instance of {@link AccountLevelType }
     * 
     */
    public AccountLevelType createAccountLevelType() {
        return new AccountLevelType();
    }

    /**
     * Create an instance of {@link FingerImageType }
     * 
     */
    public FingerImageType createFingerImageType() {
        return new FingerImageType();
    }

    /**
     * Create an instance of {@link LgaType }
     * 
     */
    public LgaType createLgaType() {
        return new LgaType();
    }

    /**
     * Create an instance of {@link TitleType }
     * 
     */
    public TitleType createTitleType() {
        return new TitleType();
    }

    /**
     * Create an instance of {@link SurnameType }
     * 
     */
    public SurnameType createSurnameType() {
        return new SurnameType();
    }

    /**
     * Create an instance of {@link ResidentialAddressType }
     * 
     */
    public ResidentialAddressType createResidentialAddressType() {
        return new ResidentialAddressType();
    }

    /**
     * Create an instance of {@link MiddleNameType }
     * 
     */
    public MiddleNameType createMiddleNameType() {
        return new MiddleNameType();
    }

    /**
     * Create an instance of {@link DateOfBirthType }
     * 
     */
    public DateOfBirthType createDateOfBirthType() {
        return new DateOfBirthType();
    }

    /**
     * Create an instance of {@link AmputatedImageType }
     * 
     */
    public AmputatedImageType createAmputatedImageType() {
        return new AmputatedImageType();
    }

    /**
     * Create an instance of {@link StateOfOriginType }
     * 
     */
    public StateOfOriginType createStateOfOriginType() {
        return new StateOfOriginType();
    }

    /**
     * Create an instance of {@link NinType }
     * 
     */
    public NinType createNinType() {
        return new NinType();
    }

    /**
     * Create an instance of {@link RemarksType }
     * 
     */
    public RemarksType createRemarksType() {
        return new RemarksType();
    }

    /**
     * Create an instance of {@link SupplementaryInformationType }
     * 
     */
    public SupplementaryInformationType createSupplementaryInformationType() {
        return new SupplementaryInformationType();
    }

    /**
     * Create an instance of {@link MaritalStatusType }
     * 
     */
    public MaritalStatusType createMaritalStatusType() {
        return new MaritalStatusType();
    }

    /**
     * Create an instance of {@link SignatureType }
     * 
     */
    public SignatureType createSignatureType() {
        return new SignatureType();
    }

    /**
     * Create an instance of {@link GenderType }
     * 
     */
    public GenderType createGenderType() {
        return new GenderType();
    }

    /**
     * Create an instance of {@link FaceImageType }
     * 
     */
    public FaceImageType createFaceImageType() {
        return new FaceImageType();
    }

    /**
     * Create an instance of {@link DocumentType }
     * 
     */
    public DocumentType createDocumentType() {
        return new DocumentType();
    }

    /**
     * Create an instance of {@link EmailType }
     * 
     */
    public EmailType createEmailType() {
        return new EmailType();
    }

    /**
     * Create an instance of {@link FirstNameType }
     * 
     */
    public FirstNameType createFirstNameType() {
        return new FirstNameType();
    }

    /**
     * Create an instance of {@link DemographyType }
     * 
     */
    public DemographyType createDemographyType() {
        return new DemographyType();
    }

    /**
     * Create an instance of {@link NationalityType }
     * 
     */
    public NationalityType createNationalityType() {
        return new NationalityType();
    }

    /**
     * Create an instance of {@link LandmarksType }
     * 
     */
    public LandmarksType createLandmarksType() {
        return new LandmarksType();
    }

    /**
     * Create an instance of {@link NcbDemographicDataType.Account }
     * 
     */
    public NcbDemographicDataType.Account createNcbDemographicDataTypeAccount() {
        // The nested static classes are separate XML types, so each gets its own method, named by
        // joining the outer and inner class names.
        return new NcbDemographicDataType.Account();
    }

    /**
     * Create an instance of {@link NcbDemographicDataType.BankInformation }
     * 
     */
    public NcbDemographicDataType.BankInformation createNcbDemographicDataTypeBankInformation() {
        return new NcbDemographicDataType.BankInformation();
    }

    /**
     * Create an instance of {@link NcbDemographicDataType.ContactDetails }
     * 
     */
    public NcbDemographicDataType.ContactDetails createNcbDemographicDataTypeContactDetails() {
        return new NcbDemographicDataType.ContactDetails();
    }

}
