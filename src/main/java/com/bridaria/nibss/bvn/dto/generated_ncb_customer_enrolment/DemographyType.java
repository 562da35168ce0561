/*
 * Groups a customer's personal details into one XML element, with each detail held in its own
 * small wrapper type. Most wrappers carry an element text value plus an optional "cb" attribute.
 * JAXB fills and reads the fields directly through field access, so the getters and setters are
 * plain and do no checks. The element order on output is fixed by propOrder, not by the order of
 * setter calls.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder lists Java field names, not XML element names, and must name every mapped field;
 * renaming a field without updating this list makes the JAXB context fail to build.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "demography_type", propOrder = {
    "title",
    "surname",
    "middleName",
    "firstName",
    "gender",
    "dateOfBirth",
    "maritalStatus",
    "nationality",
    "stateOfOrigin",
    "lgaOfOrigin"
})
public class DemographyType {

    // Required here affects the schema only; a null title is simply left out when marshalled.
    @XmlElement(required = true)
    protected TitleType title;
    @XmlElement(required = true)
    protected SurnameType surname;
    // XML names use underscores, while the Java fields use camel case, so both names must change
    // together when either one changes.
    @XmlElement(name = "middle_name", required = true)
    protected MiddleNameType middleName;
    @XmlElement(name = "first_name", required = true)
    protected FirstNameType firstName;
    // Holds the wrapper GenderType, not the enum, so the gender text and its attribute travel
    // together.
    @XmlElement(required = true)
    protected GenderType gender;
    @XmlElement(name = "date_of_birth", required = true)
    protected DateOfBirthType dateOfBirth;
    @XmlElement(name = "marital_status", required = true)
    protected MaritalStatusType maritalStatus;
    @XmlElement(required = true)
    protected NationalityType nationality;
    // Nillable, so a null stateOfOrigin is still written as an empty element marked
    // xsi:nil="true", unlike the non-nillable fields, which are dropped when null.
    @XmlElement(name = "state_of_origin", required = true, nillable = true)
    protected StateOfOriginType stateOfOrigin;
    // Same nil handling as stateOfOrigin: a null value yields an explicit nil element, not a
    // missing one.
    @XmlElement(name = "lga_of_origin", required = true, nillable = true)
    protected LgaType lgaOfOrigin;

    public TitleType getTitle() {
        return title;
    }

    public void setTitle(TitleType value) {
        this.title = value;
    }

    public SurnameType getSurname() {
        return surname;
    }

    public void setSurname(SurnameType value) {
        this.surname = value;
    }

    public MiddleNameType getMiddleName() {
        return middleName;
    }

    public void setMiddleName(MiddleNameType value) {
        this.middleName = value;
    }

    public FirstNameType getFirstName() {
        return firstName;
    }

    public void setFirstName(FirstNameType value) {
        this.firstName = value;
    }

    public GenderType getGender() {
        return gender;
    }

    public void setGender(GenderType value) {
        this.gender = value;
    }

    public DateOfBirthType getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(DateOfBirthType value) {
        this.dateOfBirth = value;
    }

    public MaritalStatusType getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(MaritalStatusType value) {
        this.maritalStatus = value;
    }

    public NationalityType getNationality() {
        return nationality;
    }

    public void setNationality(NationalityType value) {
        this.nationality = value;
    }

    public StateOfOriginType getStateOfOrigin() {
        return stateOfOrigin;
    }

    public void setStateOfOrigin(StateOfOriginType value) {
        this.stateOfOrigin = value;
    }

    public LgaType getLgaOfOrigin() {
        return lgaOfOrigin;
    }

    public void setLgaOfOrigin(LgaType value) {
        this.lgaOfOrigin = value;
    }

}
