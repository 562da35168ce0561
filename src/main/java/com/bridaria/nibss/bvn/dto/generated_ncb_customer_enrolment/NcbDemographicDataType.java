package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ncb_demographic_data_type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ncb_demographic_data_type", propOrder = {
    "account",
    "bankInformation",
    "contactDetails",
    "demography",
    "supplementaryInformation"
})
public class NcbDemographicDataType {

    // Child elements are written in propOrder sequence: account, bank_information,
    // contact_details, demography, supplementary_information. Reordering the list changes the XML
    // order. A new element field left out of it makes JAXBContext creation fail.
    @XmlElement(required = true)
    protected NcbDemographicDataType.Account account;
    // required=true shapes the schema only. JAXB does not reject a null here when marshalling
    // unless a Schema is set; it just leaves the element out.
    @XmlElement(name = "bank_information", required = true)
    protected NcbDemographicDataType.BankInformation bankInformation;
    @XmlElement(name = "contact_details", required = true)
    protected NcbDemographicDataType.ContactDetails contactDetails;
    // No name is given, so the element is named after the field, "demography"; renaming the field
    // renames the element.
    @XmlElement(required = true)
    protected DemographyType demography;
    // The one element here without required=true, so null is the normal way to omit
    // supplementary_information.
    @XmlElement(name = "supplementary_information")
    protected SupplementaryInformationType supplementaryInformation;
    // version and timestamp are attributes, so they are not listed in propOrder.
    @XmlAttribute(name = "version", required = true)
    protected String version;
    // Written as xsd:dateTime; fields left undefined in the calendar, such as the timezone, are
    // left out of the text.
    @XmlAttribute(name = "timestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;

    /**
     * Gets the value of the account property.
     * 
     * @return
     *     possible object is
     *     {@link NcbDemographicDataType.Account }
     *     
     */
    public NcbDemographicDataType.Account getAccount() {
        // Returns null until set or unmarshalled; required does not force a value.
        return account;
    }

    /**
     * Sets the value of the account property.
     * 
     * @param value
     *     allowed object is
     *     {@link NcbDemographicDataType.Account }
     *     
     */
    public void setAccount(NcbDemographicDataType.Account value) {
        this.account = value;
    }

    /**
     * Gets the value of the bankInformation property.
     * 
     * @return
     *     possible object is
     *     {@link NcbDemographicDataType.BankInformation }
     *     
     */
    public NcbDemographicDataType.BankInformation getBankInformation() {
        return bankInformation;
    }

    /**
     * Sets the value of the bankInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link NcbDemographicDataType.BankInformation }
     *     
     */
    public void setBankInformation(NcbDemographicDataType.BankInformation value) {
        this.bankInformation = value;
    }

    /**
     * Gets the value of the contactDetails property.
     * 
     * @return
     *     possible object is
     *     {@link NcbDemographicDataType.ContactDetails }
     *     
     */
    public NcbDemographicDataType.ContactDetails getContactDetails() {
        return contactDetails;
    }

    /**
     * Sets the value of the contactDetails property.
     * 
     * @param value
     *     allowed object is
     *     {@link NcbDemographicDataType.ContactDetails }
     *     
     */
    public void setContactDetails(NcbDemographicDataType.ContactDetails value) {
        this.contactDetails = value;
    }

    /**
     * Gets the value of the demography property.
     * 
     * @return
     *     possible object is
     *     {@link DemographyType }
     *     
     */
    public DemographyType getDemography() {
        return demography;
    }

    /**
     * Sets the value of the demography property.
     * 
     * @param value
     *     allowed object is
     *     {@link DemographyType }
     *     
     */
    public void setDemography(DemographyType value) {
        this.demography = value;
    }

    /**
     * Gets the value of the supplementaryInformation property.
     * 
     * @return
     *     possible object is
     *     {@link SupplementaryInformationType }
     *     
     */
    public SupplementaryInformationType getSupplementaryInformation() {
        // Returns null when no supplementary_information element was read or set.
        return supplementaryInformation;
    }

    /**
     * Sets the value of the supplementaryInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link SupplementaryInformationType }
     *     
     */
    public void setSupplementaryInformation(SupplementaryInformationType value) {
        this.supplementaryInformation = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * Gets the value of the timestamp property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getTimestamp() {
        return timestamp;
    }

    /**
     * Sets the value of the timestamp property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setTimestamp(XMLGregorianCalendar value) {
        // Keeps the caller's calendar object, not a copy, so changing it afterwards changes what
        // is marshalled.
        this.timestamp = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "accountLevel"
    })
    public static class Account {

        // Account is an anonymous type (empty XmlType name), so its element is named only by the
        // account field. Being static lets JAXB build it through the implicit no-argument
        // constructor.
        @XmlElement(name = "account_level", required = true)
        protected AccountLevelType accountLevel;

        /**
         * Gets the value of the accountLevel property.
         * 
         * @return
         *     possible object is
         *     {@link AccountLevelType }
         *     
         */
        public AccountLevelType getAccountLevel() {
            return accountLevel;
        }

        /**
         * Sets the value of the accountLevel property.
         * 
         * @param value
         *     allowed object is
         *     {@link AccountLevelType }
         *     
         */
        public void setAccountLevel(AccountLevelType value) {
            this.accountLevel = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "accountLevel",
        "bankCode",
        "customerId",
        "remarks",
        "stateOfCapture",
        "lgaOfCapture",
        "nin"
    })
    public static class BankInformation {

        // BankInformation children are written in the order account_level, bank_code, customer_id,
        // remarks, state_of_capture, lga_of_capture, nin. account_level also appears under
        // Account; the two fields are independent, and nothing here keeps them equal.
        @XmlElement(name = "account_level", required = true)
        protected AccountLevelType accountLevel;
        // Plain string with no format check here. It is separate from the bank_code attribute on
        // ncb_customer_enrolment, and nothing here keeps them in step.
        @XmlElement(name = "bank_code", required = true)
        protected String bankCode;
        @XmlElement(name = "customer_id", required = true)
        protected String customerId;
        @XmlElement(required = true)
        protected RemarksType remarks;
        // Reuses StateOfOriginType, so the state of capture is written with that type's text and
        // its cb attribute.
        @XmlElement(name = "state_of_capture", required = true)
        protected StateOfOriginType stateOfCapture;
        // Nothing here checks that lga_of_capture belongs to state_of_capture; the pair is stored
        // as set.
        @XmlElement(name = "lga_of_capture", required = true)
        protected LgaType lgaOfCapture;
        // The element name defaults to "nin" from the field name.
        @XmlElement(required = true)
        protected NinType nin;

        /**
         * Gets the value of the accountLevel property.
         * 
         * @return
         *     possible object is
         *     {@link AccountLevelType }
         *     
         */
        public AccountLevelType getAccountLevel() {
            return accountLevel;
        }

        /**
         * Sets the value of the accountLevel property.
         * 
         * @param value
         *     allowed object is
         *     {@link AccountLevelType }
         *     
         */
        public void setAccountLevel(AccountLevelType value) {
            this.accountLevel = value;
        }

        /**
         * Gets the value of the bankCode property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getBankCode() {
            return bankCode;
        }

        /**
         * Sets the value of the bankCode property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setBankCode(String value) {
            this.bankCode = value;
        }

        /**
         * Gets the value of the customerId property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCustomerId() {
            return customerId;
        }

        /**
         * Sets the value of the customerId property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCustomerId(String value) {
            this.customerId = value;
        }

        /**
         * Gets the value of the remarks property.
         * 
         * @return
         *     possible object is
         *     {@link RemarksType }
         *     
         */
        public RemarksType getRemarks() {
            return remarks;
        }

        /**
         * Sets the value of the remarks property.
         * 
         * @param value
         *     allowed object is
         *     {@link RemarksType }
         *     
         */
        public void setRemarks(RemarksType value) {
            this.remarks = value;
        }

        /**
         * Gets the value of the stateOfCapture property.
         * 
         * @return
         *     possible object is
         *     {@link StateOfOriginType }
         *     
         */
        public StateOfOriginType getStateOfCapture() {
            return stateOfCapture;
        }

        /**
         * Sets the value of the stateOfCapture property.
         * 
         * @param value
         *     allowed object is
         *     {@link StateOfOriginType }
         *     
         */
        public void setStateOfCapture(StateOfOriginType value) {
            this.stateOfCapture = value;
        }

        /**
         * Gets the value of the lgaOfCapture property.
         * 
         * @return
         *     possible object is
         *     {@link LgaType }
         *     
         */
        public LgaType getLgaOfCapture() {
            return lgaOfCapture;
        }

        /**
         * Sets the value of the lgaOfCapture property.
         * 
         * @param value
         *     allowed object is
         *     {@link LgaType }
         *     
         */
        public void setLgaOfCapture(LgaType value) {
            this.lgaOfCapture = value;
        }

        /**
         * Gets the value of the nin property.
         * 
         * @return
         *     possible object is
         *     {@link NinType }
         *     
         */
        public NinType getNin() {
            return nin;
        }

        /**
         * Sets the value of the nin property.
         * 
         * @param value
         *     allowed object is
         *     {@link NinType }
         *     
         */
        public void setNin(NinType value) {
            this.nin = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "residentialAddress",
        "stateOfResidence",
        "lgaOfResidence",
        "landmarks",
        "email",
        "phoneNumber1",
        "phoneNumber2"
    })
    public static class ContactDetails {

        // ContactDetails children follow propOrder: residential_address, state_of_residence,
        // lga_of_residence, landmarks, email, phone_number_1, phone_number_2. Only email and
        // phone_number_2 are optional.
        @XmlElement(name = "residential_address", required = true)
        protected ResidentialAddressType residentialAddress;
        @XmlElement(name = "state_of_residence", required = true)
        protected StateOfOriginType stateOfResidence;
        @XmlElement(name = "lga_of_residence", required = true)
        protected LgaType lgaOfResidence;
        @XmlElement(required = true)
        protected LandmarksType landmarks;
        // A bare XmlElement keeps the default name "email" with required=false, so null simply
        // omits it.
        @XmlElement
        protected EmailType email;
        // Both phone fields are PhoneNumberType but separate references. Passing one instance to
        // both setters makes later edits to it appear in both elements.
        @XmlElement(name = "phone_number_1", required = true)
        protected PhoneNumberType phoneNumber1;
        // Optional second number; leaving it null drops the element.
        @XmlElement(name = "phone_number_2")
        protected PhoneNumberType phoneNumber2;

        /**
         * Gets the value of the residentialAddress property.
         * 
         * @return
         *     possible object is
         *     {@link ResidentialAddressType }
         *     
         */
        public ResidentialAddressType getResidentialAddress() {
            return residentialAddress;
        }

        /**
         * Sets the value of the residentialAddress property.
         * 
         * @param value
         *     allowed object is
         *     {@link ResidentialAddressType }
         *     
         */
        public void setResidentialAddress(ResidentialAddressType value) {
            this.residentialAddress = value;
        }

        /**
         * Gets the value of the stateOfResidence property.
         * 
         * @return
         *     possible object is
         *     {@link StateOfOriginType }
         *     
         */
        public StateOfOriginType getStateOfResidence() {
            return stateOfResidence;
        }

        /**
         * Sets the value of the stateOfResidence property.
         * 
         * @param value
         *     allowed object is
         *     {@link StateOfOriginType }
         *     
         */
        public void setStateOfResidence(StateOfOriginType value) {
            this.stateOfResidence = value;
        }

        /**
         * Gets the value of the lgaOfResidence property.
         * 
         * @return
         *     possible object is
         *     {@link LgaType }
         *     
         */
        public LgaType getLgaOfResidence() {
            return lgaOfResidence;
        }

        /**
         * Sets the value of the lgaOfResidence property.
         * 
         * @param value
         *     allowed object is
         *     {@link LgaType }
         *     
         */
        public void setLgaOfResidence(LgaType value) {
            this.lgaOfResidence = value;
        }

        /**
         * Gets the value of the landmarks property.
         * 
         * @return
         *     possible object is
         *     {@link LandmarksType }
         *     
         */
        public LandmarksType getLandmarks() {
            return landmarks;
        }

        /**
         * Sets the value of the landmarks property.
         * 
         * @param value
         *     allowed object is
         *     {@link LandmarksType }
         *     
         */
        public void setLandmarks(LandmarksType value) {
            this.landmarks = value;
        }

        /**
         * Gets the value of the email property.
         * 
         * @return
         *     possible object is
         *     {@link EmailType }
         *     
         */
        public EmailType getEmail() {
            // Returns null when no email element was read or set.
            return email;
        }

        /**
         * Sets the value of the email property.
         * 
         * @param value
         *     allowed object is
         *     {@link EmailType }
         *     
         */
        public void setEmail(EmailType value) {
            this.email = value;
        }

        /**
         * Gets the value of the phoneNumber1 property.
         * 
         * @return
         *     possible object is
         *     {@link PhoneNumberType }
         *     
         */
        public PhoneNumberType getPhoneNumber1() {
            return phoneNumber1;
        }

        /**
         * Sets the value of the phoneNumber1 property.
         * 
         * @param value
         *     allowed object is
         *     {@link PhoneNumberType }
         *     
         */
        public void setPhoneNumber1(PhoneNumberType value) {
            this.phoneNumber1 = value;
        }

        /**
         * Gets the value of the phoneNumber2 property.
         * 
         * @return
         *     possible object is
         *     {@link PhoneNumberType }
         *     
         */
        public PhoneNumberType getPhoneNumber2() {
            // Returns null when no phone_number_2 element was read or set.
            return phoneNumber2;
        }

        /**
         * Sets the value of the phoneNumber2 property.
         * 
         * @param value
         *     allowed object is
         *     {@link PhoneNumberType }
         *     
         */
        public void setPhoneNumber2(PhoneNumberType value) {
            this.phoneNumber2 = value;
        }

    }

}
