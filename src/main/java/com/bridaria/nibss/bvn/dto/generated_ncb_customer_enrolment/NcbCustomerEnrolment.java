package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "identification",
    "demographicData",
    "documents"
})
@XmlRootElement(name = "ncb_customer_enrolment")
public class NcbCustomerEnrolment {

    // XmlRootElement lets this class be marshalled on its own as ncb_customer_enrolment. Elements
    // are written in propOrder sequence: identification, demographic_data, documents. An element
    // field missing from propOrder makes JAXBContext creation fail.
    @XmlElement(required = true)
    protected IdentificationType identification;
    @XmlElement(name = "demographic_data", required = true)
    protected NcbDemographicDataType demographicData;
    @XmlElement(required = true)
    protected DocumentsType documents;
    // Attributes stay out of propOrder. required=true is not enforced when marshalling unless a
    // Schema is set on the Marshaller, so a null attribute is simply omitted.
    @XmlAttribute(name = "version", required = true)
    protected String version;
    // Written in xsd:dateTime form from the calendar's defined fields; a calendar with no timezone
    // produces no offset in the text.
    @XmlAttribute(name = "timestamp", required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar timestamp;
    // Independent of bank_code inside BankInformation; nothing here keeps the two equal.
    @XmlAttribute(name = "bank_code", required = true)
    protected String bankCode;
    @XmlAttribute(name = "username", required = true)
    protected String username;
    @XmlAttribute(name = "ipaddress", required = true)
    protected String ipaddress;
    // Unbounded integer with no range check here; null is omitted despite required.
    @XmlAttribute(name = "process_duration", required = true)
    protected BigInteger processDuration;
    // Optional attribute; absent input leaves null, not false.
    @XmlAttribute(name = "offline")
    protected Boolean offline;

    /**
     * Gets the value of the identification property.
     * 
     * @return
     *     possible object is
     *     {@link IdentificationType }
     *     
     */
    public IdentificationType getIdentification() {
        return identification;
    }

    /**
     * Sets the value of the identification property.
     * 
     * @param value
     *     allowed object is
     *     {@link IdentificationType }
     *     
     */
    public void setIdentification(IdentificationType value) {
        this.identification = value;
    }

    /**
     * Gets the value of the demographicData property.
     * 
     * @return
     *     possible object is
     *     {@link NcbDemographicDataType }
     *     
     */
    public NcbDemographicDataType getDemographicData() {
        return demographicData;
    }

    /**
     * Sets the value of the demographicData property.
     * 
     * @param value
     *     allowed object is
     *     {@link NcbDemographicDataType }
     *     
     */
    public void setDemographicData(NcbDemographicDataType value) {
        this.demographicData = value;
    }

    /**
     * Gets the value of the documents property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentsType }
     *     
     */
    public DocumentsType getDocuments() {
        return documents;
    }

    /**
     * Sets the value of the documents property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentsType }
     *     
     */
    public void setDocuments(DocumentsType value) {
        this.documents = value;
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
        // Keeps the caller's mutable calendar itself, not a copy, so later changes to it show up
        // in the marshalled output.
        this.timestamp = value;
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
     * Gets the value of the username property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUsername() {
        return username;
    }

    /**
     * Sets the value of the username property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUsername(String value) {
        this.username = value;
    }

    /**
     * Gets the value of the ipaddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIpaddress() {
        return ipaddress;
    }

    /**
     * Sets the value of the ipaddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIpaddress(String value) {
        this.ipaddress = value;
    }

    /**
     * Gets the value of the processDuration property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getProcessDuration() {
        return processDuration;
    }

    /**
     * Sets the value of the processDuration property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setProcessDuration(BigInteger value) {
        this.processDuration = value;
    }

    /**
     * Gets the value of the offline property.
     * 
     * 
     */
    public Boolean isOffline() {
        // Returns null when the attribute was absent; unboxing that to boolean throws
        // NullPointerException.
        return offline;
    }

    /**
     * Sets the value of the offline property.
     * 
     * 
     */
    public void setOffline(Boolean value) {
        this.offline = value;
    }

}
