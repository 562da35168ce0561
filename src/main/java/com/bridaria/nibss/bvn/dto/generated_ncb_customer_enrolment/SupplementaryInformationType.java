package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly, so the getters and setters play no part in XML mapping. propOrder
 * fixes the child element order on output, and it must list every field name exactly.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "supplementary_information_type", propOrder = {
    "branchId",
    "nameOnCard",
    "branchOfCardPickup",
    "additionalInfo1",
    "additionalInfo2",
    "additionalInfo3",
    "additionalInfo4"
})
public class SupplementaryInformationType {

    // BigInteger means the branch id has no fixed width here; a non-numeric element value cannot
    // bind to this field.
    @XmlElement(name = "branch_id")
    protected BigInteger branchId;
    @XmlElement(name = "name_on_card")
    protected String nameOnCard;
    // Typed like branchId, so a pickup branch given as text rather than digits cannot bind.
    @XmlElement(name = "branch_of_card_pickup")
    protected BigInteger branchOfCardPickup;
    // The four additional_info elements are separate fields rather than a list, so the element
    // names keep their numeric suffixes.
    @XmlElement(name = "additional_info_1")
    protected String additionalInfo1;
    @XmlElement(name = "additional_info_2")
    protected String additionalInfo2;
    @XmlElement(name = "additional_info_3")
    protected String additionalInfo3;
    // Every field is an object type and starts as null; an unset field is left out of the output
    // instead of being written empty.
    @XmlElement(name = "additional_info_4")
    protected String additionalInfo4;

    /**
     * Gets the value of the branchId property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getBranchId() {
        return branchId;
    }

    /**
     * Sets the value of the branchId property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setBranchId(BigInteger value) {
        this.branchId = value;
    }

    /**
     * Gets the value of the nameOnCard property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getNameOnCard() {
        return nameOnCard;
    }

    /**
     * Sets the value of the nameOnCard property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setNameOnCard(String value) {
        this.nameOnCard = value;
    }

    /**
     * Gets the value of the branchOfCardPickup property.
     *
     * @return
     *     possible object is
     *     {@link BigInteger }
     *
     */
    public BigInteger getBranchOfCardPickup() {
        return branchOfCardPickup;
    }

    /**
     * Sets the value of the branchOfCardPickup property.
     *
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *
     */
    public void setBranchOfCardPickup(BigInteger value) {
        this.branchOfCardPickup = value;
    }

    /**
     * Gets the value of the additionalInfo1 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAdditionalInfo1() {
        return additionalInfo1;
    }

    /**
     * Sets the value of the additionalInfo1 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAdditionalInfo1(String value) {
        this.additionalInfo1 = value;
    }

    /**
     * Gets the value of the additionalInfo2 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAdditionalInfo2() {
        return additionalInfo2;
    }

    /**
     * Sets the value of the additionalInfo2 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAdditionalInfo2(String value) {
        this.additionalInfo2 = value;
    }

    /**
     * Gets the value of the additionalInfo3 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAdditionalInfo3() {
        return additionalInfo3;
    }

    /**
     * Sets the value of the additionalInfo3 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAdditionalInfo3(String value) {
        this.additionalInfo3 = value;
    }

    /**
     * Gets the value of the additionalInfo4 property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getAdditionalInfo4() {
        return additionalInfo4;
    }

    /**
     * Sets the value of the additionalInfo4 property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setAdditionalInfo4(String value) {
        this.additionalInfo4 = value;
    }

}
