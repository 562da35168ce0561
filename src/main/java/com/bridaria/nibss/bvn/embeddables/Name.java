/*
 * Holds a person's title and three name parts as columns in the owner's row; the request
 * constructor copies a NameRequest into it and turns the title text into the enum.
 */
package com.bridaria.nibss.bvn.embeddables;

import com.fasterxml.jackson.annotation.JsonView;
import com.bridaria.nibss.bvn.dto.NameRequest;
import com.bridaria.nibss.bvn.enums.Title;
import com.bridaria.nibss.bvn.view.View;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A person's name, stored in the owning entity's row.
 */
@Embeddable
@Data
@NoArgsConstructor
@AllArgsConstructor
public class Name implements Serializable {

    /**
     * Stored as the constant name, so reordering Title leaves existing rows readable, while
     * renaming a constant would not.
     */
    @JsonView(View.ThirdParty.class)
    @Enumerated(EnumType.STRING)
    @Column(name = "Title")
    private Title title;

    @JsonView(View.ThirdParty.class)
    @Column(name = "FirstName")
    private String firstName;

    @JsonView(View.ThirdParty.class)
    @Column(name = "MiddleName")
    private String middleName;

    @JsonView(View.ThirdParty.class)
    @Column(name = "LastName")
    private String lastName;

    // Built from a validated request, whose title is the name of a Title constant.
    public Name(NameRequest request) {
        // A null title stays null; otherwise valueOf needs the exact constant name, e.g. "MRS",
        // and throws IllegalArgumentException for any other text such as "Mrs".
        this.title = request.getTitle() == null ? null : Title.valueOf(request.getTitle());
        this.firstName = request.getFirstName();
        this.middleName = request.getMiddleName();
        this.lastName = request.getLastName();
    }
}
