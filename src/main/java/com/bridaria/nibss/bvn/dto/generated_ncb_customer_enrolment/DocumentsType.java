package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The documents section: any number of document elements, kept in document order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "documents_type", propOrder = {
    "document"
})
public class DocumentsType {

    // With no XmlElement annotation, each entry maps to an element named after the field,
    // "document".
    protected List<DocumentType> document;

    // Creates the list on first access and returns the live list, so callers add documents to it
    // directly; there is no setter.
    public List<DocumentType> getDocument() {
        // Because of the lazy creation, an element with no document children still yields an empty
        // list from this getter, never null.
        if (document == null) {
            document = new ArrayList<DocumentType>();
        }
        return this.document;
    }

}
