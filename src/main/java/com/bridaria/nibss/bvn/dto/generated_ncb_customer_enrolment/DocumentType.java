package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * One uploaded document: the encoded content is the element text, and the attributes give the
 * document's name and its kind.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "document_type", propOrder = {
    "value"
})
public class DocumentType {

    // JAXB allows @XmlValue only when every other mapped field is an attribute, so new fields here
    // must be attributes, not child elements.
    @XmlValue
    protected String value;
    // required = true affects only the generated schema. Unmarshalling an element without the
    // attribute leaves name null.
    @XmlAttribute(name = "name", required = true)
    protected String name;
    // Optional; null when the attribute is absent.
    @XmlAttribute(name = "doc_type")
    protected String docType;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getDocType() {
        return docType;
    }

    public void setDocType(String value) {
        this.docType = value;
    }

}
