/*
 * JAXB holder that writes an account level as element text, with an optional "cb" Boolean
 * attribute on the same element.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "account_level_type", propOrder = {
    "value"
})
public class AccountLevelType {

    // Written as the enum's phrase, such as "Level 2 - Medium Level Accounts".
    @XmlValue
    protected AccountLevelBaseType value;
    // Boxed Boolean: when left null, JAXB writes no attribute, and an absent attribute reads back
    // as null.
    @XmlAttribute(name = "cb")
    protected Boolean cb;

    public AccountLevelBaseType getValue() {
        return value;
    }

    public void setValue(AccountLevelBaseType value) {
        this.value = value;
    }

    // Can return null, so callers unboxing to boolean must check first.
    public Boolean isCb() {
        return cb;
    }

    public void setCb(Boolean value) {
        this.cb = value;
    }

}
