/*
 * Maps the nationality values of the customer enrolment XML to Java constants and back. Each
 * constant holds its XML text twice: once in @XmlEnumValue, which JAXB uses to read and write the
 * element, and once as the constructor argument, which value() and fromValue use. The two copies
 * must stay identical, or value() would report text that differs from what JAXB reads and writes.
 * Constants are declared in the alphabetical order of their values.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * Nationalities allowed by nationality_type_base: the ISO 3166-1 English short names of the
 * countries, e.g. "Nigeria". Matching is exact and case-sensitive.
 */
@XmlType(name = "nationality_type_base")
@XmlEnum
public enum NationalityTypeBase {

    /**
     * Each constant name is its value upper-cased, with every run of spaces or punctuation turned
     * into one underscore.
     */
    @XmlEnumValue("Afghanistan")
    AFGHANISTAN("Afghanistan"),
    @XmlEnumValue("\u00c5land Islands")
    ALAND_ISLANDS("\u00c5land Islands"),
    @XmlEnumValue("Albania")
    ALBANIA("Albania"),
    @XmlEnumValue("Algeria")
    ALGERIA("Algeria"),
    @XmlEnumValue("American Samoa")
    AMERICAN_SAMOA("American Samoa"),
    @XmlEnumValue("Andorra")
    ANDORRA("Andorra"),
    @XmlEnumValue("Angola")
    ANGOLA("Angola"),
    @XmlEnumValue("Anguilla")
    ANGUILLA("Anguilla"),
    @XmlEnumValue("Antarctica")
    ANTARCTICA("Antarctica"),
    @XmlEnumValue("Antigua and Barbuda")
    ANTIGUA_AND_BARBUDA("Antigua and Barbuda"),
    @XmlEnumValue("Argentina")
    ARGENTINA("Argentina"),
    @XmlEnumValue("Armenia")
    ARMENIA("Armenia"),
    @XmlEnumValue("Aruba")
    ARUBA("Aruba"),
    @XmlEnumValue("Australia")
    AUSTRALIA("Australia"),
    @XmlEnumValue("Austria")
    AUSTRIA("Austria"),
    @XmlEnumValue("Azerbaijan")
    AZERBAIJAN("Azerbaijan"),
    @XmlEnumValue("Bahamas")
    BAHAMAS("Bahamas"),
    @XmlEnumValue("Bahrain")
    BAHRAIN("Bahrain"),
    @XmlEnumValue("Bangladesh")
    BANGLADESH("Bangladesh"),
    @XmlEnumValue("Barbados")
    BARBADOS("Barbados"),
    @XmlEnumValue("Belarus")
    BELARUS("Belarus"),
    @XmlEnumValue("Belgium")
    BELGIUM("Belgium"),
    @XmlEnumValue("Belize")
    BELIZE("Belize"),
    @XmlEnumValue("Benin")
    BENIN("Benin"),
    @XmlEnumValue("Bermuda")
    BERMUDA("Bermuda"),
    @XmlEnumValue("Bhutan")
    BHUTAN("Bhutan"),
    /**
     * The comma and the space after it collapse into a single underscore in the name. The XML text
     * keeps both, so "Bolivia" on its own matches no constant.
     */
    @XmlEnumValue("Bolivia, Plurinational State of")
    BOLIVIA_PLURINATIONAL_STATE_OF("Bolivia, Plurinational State of"),
    @XmlEnumValue("Bonaire, Sint Eustatius and Saba")
    BONAIRE_SINT_EUSTATIUS_AND_SABA("Bonaire, Sint Eustatius and Saba"),
    @XmlEnumValue("Bosnia and Herzegovina")
    BOSNIA_AND_HERZEGOVINA("Bosnia and Herzegovina"),
    @XmlEnumValue("Botswana")
    BOTSWANA("Botswana"),
    @XmlEnumValue("Bouvet Island")
    BOUVET_ISLAND("Bouvet Island"),
    @XmlEnumValue("Brazil")
    BRAZIL("Brazil"),
    @XmlEnumValue("British Indian Ocean Territory")
    BRITISH_INDIAN_OCEAN_TERRITORY("British Indian Ocean Territory"),
    @XmlEnumValue("Brunei Darussalam")
    BRUNEI_DARUSSALAM("Brunei Darussalam"),
    @XmlEnumValue("Bulgaria")
    BULGARIA("Bulgaria"),
    @XmlEnumValue("Burkina Faso")
    BURKINA_FASO("Burkina Faso"),
    @XmlEnumValue("Burundi")
    BURUNDI("Burundi"),
    @XmlEnumValue("Cabo Verde")
    CABO_VERDE("Cabo Verde"),
    @XmlEnumValue("Cambodia")
    CAMBODIA("Cambodia"),
    @XmlEnumValue("Cameroon")
    CAMEROON("Cameroon"),
    @XmlEnumValue("Canada")
    CANADA("Canada"),
    @XmlEnumValue("Cayman Islands")
    CAYMAN_ISLANDS("Cayman Islands"),
    @XmlEnumValue("Central African Republic")
    CENTRAL_AFRICAN_REPUBLIC("Central African Republic"),
    @XmlEnumValue("Chad")
    CHAD("Chad"),
    @XmlEnumValue("Chile")
    CHILE("Chile"),
    @XmlEnumValue("China")
    CHINA("China"),
    @XmlEnumValue("Christmas Island")
    CHRISTMAS_ISLAND("Christmas Island"),
    /**
     * Parentheses are dropped from the name but kept in the value, so the XML must carry them
     * exactly as written here.
     */
    @XmlEnumValue("Cocos (Keeling) Islands")
    COCOS_KEELING_ISLANDS("Cocos (Keeling) Islands"),
    @XmlEnumValue("Colombia")
    COLOMBIA("Colombia"),
    @XmlEnumValue("Comoros")
    COMOROS("Comoros"),
    @XmlEnumValue("Congo")
    CONGO("Congo"),
    /**
     * Congo and this entry are separate constants. fromValue needs the full text with its comma to
     * reach this one, and "Congo" alone returns CONGO.
     */
    @XmlEnumValue("Congo, The Democratic Republic of the")
    CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE("Congo, The Democratic Republic of the"),
    @XmlEnumValue("Cook Islands")
    COOK_ISLANDS("Cook Islands"),
    @XmlEnumValue("Costa Rica")
    COSTA_RICA("Costa Rica"),
    /**
     * This value has both an escaped accented letter and an apostrophe. The name uses the plain O,
     * and the apostrophe becomes an underscore, giving COTE_D_IVOIRE.
     */
    @XmlEnumValue("C\u00f4te d'Ivoire")
    COTE_D_IVOIRE("C\u00f4te d'Ivoire"),
    @XmlEnumValue("Croatia")
    CROATIA("Croatia"),
    @XmlEnumValue("Cuba")
    CUBA("Cuba"),
    /**
     * The cedilla is kept in the value through the escape, and the name uses a plain C.
     */
    @XmlEnumValue("Cura\u00e7ao")
    CURACAO("Cura\u00e7ao"),
    @XmlEnumValue("Cyprus")
    CYPRUS("Cyprus"),
    @XmlEnumValue("Czechia")
    CZECHIA("Czechia"),
    @XmlEnumValue("Denmark")
    DENMARK("Denmark"),
    @XmlEnumValue("Djibouti")
    DJIBOUTI("Djibouti"),
    @XmlEnumValue("Dominica")
    DOMINICA("Dominica"),
    @XmlEnumValue("Dominican Republic")
    DOMINICAN_REPUBLIC("Dominican Republic"),
    @XmlEnumValue("Ecuador")
    ECUADOR("Ecuador"),
    @XmlEnumValue("Egypt")
    EGYPT("Egypt"),
    @XmlEnumValue("El Salvador")
    EL_SALVADOR("El Salvador"),
    @XmlEnumValue("Equatorial Guinea")
    EQUATORIAL_GUINEA("Equatorial Guinea"),
    @XmlEnumValue("Eritrea")
    ERITREA("Eritrea"),
    @XmlEnumValue("Estonia")
    ESTONIA("Estonia"),
    @XmlEnumValue("Eswatini")
    ESWATINI("Eswatini"),
    @XmlEnumValue("Ethiopia")
    ETHIOPIA("Ethiopia"),
    @XmlEnumValue("Falkland Islands (Malvinas)")
    FALKLAND_ISLANDS_MALVINAS("Falkland Islands (Malvinas)"),
    @XmlEnumValue("Faroe Islands")
    FAROE_ISLANDS("Faroe Islands"),
    @XmlEnumValue("Fiji")
    FIJI("Fiji"),
    @XmlEnumValue("Finland")
    FINLAND("Finland"),
    @XmlEnumValue("France")
    FRANCE("France"),
    @XmlEnumValue("French Guiana")
    FRENCH_GUIANA("French Guiana"),
    @XmlEnumValue("French Polynesia")
    FRENCH_POLYNESIA("French Polynesia"),
    @XmlEnumValue("French Southern Territories")
    FRENCH_SOUTHERN_TERRITORIES("French Southern Territories"),
    @XmlEnumValue("Gabon")
    GABON("Gabon"),
    @XmlEnumValue("Gambia")
    GAMBIA("Gambia"),
    @XmlEnumValue("Georgia")
    GEORGIA("Georgia"),
    @XmlEnumValue("Germany")
    GERMANY("Germany"),
    @XmlEnumValue("Ghana")
    GHANA("Ghana"),
    @XmlEnumValue("Gibraltar")
    GIBRALTAR("Gibraltar"),
    @XmlEnumValue("Greece")
    GREECE("Greece"),
    @XmlEnumValue("Greenland")
    GREENLAND("Greenland"),
    @XmlEnumValue("Grenada")
    GRENADA("Grenada"),
    @XmlEnumValue("Guadeloupe")
    GUADELOUPE("Guadeloupe"),
    @XmlEnumValue("Guam")
    GUAM("Guam"),
    @XmlEnumValue("Guatemala")
    GUATEMALA("Guatemala"),
    @XmlEnumValue("Guernsey")
    GUERNSEY("Guernsey"),
    @XmlEnumValue("Guinea")
    GUINEA("Guinea"),
    /**
     * The hyphen becomes an underscore in the name, but the value needs the hyphen. "Guinea
     * Bissau" with a space matches nothing.
     */
    @XmlEnumValue("Guinea-Bissau")
    GUINEA_BISSAU("Guinea-Bissau"),
    @XmlEnumValue("Guyana")
    GUYANA("Guyana"),
    @XmlEnumValue("Haiti")
    HAITI("Haiti"),
    @XmlEnumValue("Heard Island and McDonald Islands")
    HEARD_ISLAND_AND_MCDONALD_ISLANDS("Heard Island and McDonald Islands"),
    /**
     * A value can carry a second name in parentheses, and the match needs all of it.
     */
    @XmlEnumValue("Holy See (Vatican City State)")
    HOLY_SEE_VATICAN_CITY_STATE("Holy See (Vatican City State)"),
    @XmlEnumValue("Honduras")
    HONDURAS("Honduras"),
    @XmlEnumValue("Hong Kong")
    HONG_KONG("Hong Kong"),
    @XmlEnumValue("Hungary")
    HUNGARY("Hungary"),
    @XmlEnumValue("Iceland")
    ICELAND("Iceland"),
    @XmlEnumValue("India")
    INDIA("India"),
    @XmlEnumValue("Indonesia")
    INDONESIA("Indonesia"),
    @XmlEnumValue("Iran, Islamic Republic of")
    IRAN_ISLAMIC_REPUBLIC_OF("Iran, Islamic Republic of"),
    @XmlEnumValue("Iraq")
    IRAQ("Iraq"),
    @XmlEnumValue("Ireland")
    IRELAND("Ireland"),
    @XmlEnumValue("Isle of Man")
    ISLE_OF_MAN("Isle of Man"),
    @XmlEnumValue("Israel")
    ISRAEL("Israel"),
    @XmlEnumValue("Italy")
    ITALY("Italy"),
    @XmlEnumValue("Jamaica")
    JAMAICA("Jamaica"),
    @XmlEnumValue("Japan")
    JAPAN("Japan"),
    @XmlEnumValue("Jersey")
    JERSEY("Jersey"),
    @XmlEnumValue("Jordan")
    JORDAN("Jordan"),
    @XmlEnumValue("Kazakhstan")
    KAZAKHSTAN("Kazakhstan"),
    @XmlEnumValue("Kenya")
    KENYA("Kenya"),
    @XmlEnumValue("Kiribati")
    KIRIBATI("Kiribati"),
    /**
     * The apostrophe in "People's" becomes an underscore, which is why the name reads PEOPLE_S.
     */
    @XmlEnumValue("Korea, Democratic People's Republic of")
    KOREA_DEMOCRATIC_PEOPLE_S_REPUBLIC_OF("Korea, Democratic People's Republic of"),
    @XmlEnumValue("Korea, Republic of")
    KOREA_REPUBLIC_OF("Korea, Republic of"),
    @XmlEnumValue("Kuwait")
    KUWAIT("Kuwait"),
    @XmlEnumValue("Kyrgyzstan")
    KYRGYZSTAN("Kyrgyzstan"),
    @XmlEnumValue("Lao People's Democratic Republic")
    LAO_PEOPLE_S_DEMOCRATIC_REPUBLIC("Lao People's Democratic Republic"),
    @XmlEnumValue("Latvia")
    LATVIA("Latvia"),
    @XmlEnumValue("Lebanon")
    LEBANON("Lebanon"),
    @XmlEnumValue("Lesotho")
    LESOTHO("Lesotho"),
    @XmlEnumValue("Liberia")
    LIBERIA("Liberia"),
    @XmlEnumValue("Libya")
    LIBYA("Libya"),
    @XmlEnumValue("Liechtenstein")
    LIECHTENSTEIN("Liechtenstein"),
    @XmlEnumValue("Lithuania")
    LITHUANIA("Lithuania"),
    @XmlEnumValue("Luxembourg")
    LUXEMBOURG("Luxembourg"),
    @XmlEnumValue("Macao")
    MACAO("Macao"),
    @XmlEnumValue("Madagascar")
    MADAGASCAR("Madagascar"),
    @XmlEnumValue("Malawi")
    MALAWI("Malawi"),
    @XmlEnumValue("Malaysia")
    MALAYSIA("Malaysia"),
    @XmlEnumValue("Maldives")
    MALDIVES("Maldives"),
    @XmlEnumValue("Mali")
    MALI("Mali"),
    @XmlEnumValue("Malta")
    MALTA("Malta"),
    @XmlEnumValue("Marshall Islands")
    MARSHALL_ISLANDS("Marshall Islands"),
    @XmlEnumValue("Martinique")
    MARTINIQUE("Martinique"),
    @XmlEnumValue("Mauritania")
    MAURITANIA("Mauritania"),
    @XmlEnumValue("Mauritius")
    MAURITIUS("Mauritius"),
    @XmlEnumValue("Mayotte")
    MAYOTTE("Mayotte"),
    @XmlEnumValue("Mexico")
    MEXICO("Mexico"),
    @XmlEnumValue("Micronesia, Federated States of")
    MICRONESIA_FEDERATED_STATES_OF("Micronesia, Federated States of"),
    @XmlEnumValue("Moldova, Republic of")
    MOLDOVA_REPUBLIC_OF("Moldova, Republic of"),
    @XmlEnumValue("Monaco")
    MONACO("Monaco"),
    @XmlEnumValue("Mongolia")
    MONGOLIA("Mongolia"),
    @XmlEnumValue("Montenegro")
    MONTENEGRO("Montenegro"),
    @XmlEnumValue("Montserrat")
    MONTSERRAT("Montserrat"),
    @XmlEnumValue("Morocco")
    MOROCCO("Morocco"),
    @XmlEnumValue("Mozambique")
    MOZAMBIQUE("Mozambique"),
    @XmlEnumValue("Myanmar")
    MYANMAR("Myanmar"),
    @XmlEnumValue("Namibia")
    NAMIBIA("Namibia"),
    @XmlEnumValue("Nauru")
    NAURU("Nauru"),
    @XmlEnumValue("Nepal")
    NEPAL("Nepal"),
    @XmlEnumValue("Netherlands")
    NETHERLANDS("Netherlands"),
    @XmlEnumValue("New Caledonia")
    NEW_CALEDONIA("New Caledonia"),
    @XmlEnumValue("New Zealand")
    NEW_ZEALAND("New Zealand"),
    @XmlEnumValue("Nicaragua")
    NICARAGUA("Nicaragua"),
    @XmlEnumValue("Niger")
    NIGER("Niger"),
    /**
     * Example: fromValue("Nigeria") returns this constant. "nigeria" or "Nigeria " with a trailing
     * space throws IllegalArgumentException, because equals does not trim or fold case.
     */
    @XmlEnumValue("Nigeria")
    NIGERIA("Nigeria"),
    @XmlEnumValue("Niue")
    NIUE("Niue"),
    @XmlEnumValue("Norfolk Island")
    NORFOLK_ISLAND("Norfolk Island"),
    @XmlEnumValue("North Macedonia")
    NORTH_MACEDONIA("North Macedonia"),
    @XmlEnumValue("Northern Mariana Islands")
    NORTHERN_MARIANA_ISLANDS("Northern Mariana Islands"),
    @XmlEnumValue("Norway")
    NORWAY("Norway"),
    @XmlEnumValue("Oman")
    OMAN("Oman"),
    @XmlEnumValue("Pakistan")
    PAKISTAN("Pakistan"),
    @XmlEnumValue("Palau")
    PALAU("Palau"),
    @XmlEnumValue("Palestine, State of")
    PALESTINE_STATE_OF("Palestine, State of"),
    @XmlEnumValue("Panama")
    PANAMA("Panama"),
    @XmlEnumValue("Papua New Guinea")
    PAPUA_NEW_GUINEA("Papua New Guinea"),
    @XmlEnumValue("Paraguay")
    PARAGUAY("Paraguay"),
    @XmlEnumValue("Peru")
    PERU("Peru"),
    @XmlEnumValue("Philippines")
    PHILIPPINES("Philippines"),
    @XmlEnumValue("Pitcairn")
    PITCAIRN("Pitcairn"),
    @XmlEnumValue("Poland")
    POLAND("Poland"),
    @XmlEnumValue("Portugal")
    PORTUGAL("Portugal"),
    @XmlEnumValue("Puerto Rico")
    PUERTO_RICO("Puerto Rico"),
    @XmlEnumValue("Qatar")
    QATAR("Qatar"),
    /**
     * The escape is written inside the value and the annotation alike, and both must stay the
     * same.
     */
    @XmlEnumValue("R\u00e9union")
    REUNION("R\u00e9union"),
    @XmlEnumValue("Romania")
    ROMANIA("Romania"),
    @XmlEnumValue("Russian Federation")
    RUSSIAN_FEDERATION("Russian Federation"),
    @XmlEnumValue("Rwanda")
    RWANDA("Rwanda"),
    @XmlEnumValue("Saint Barth\u00e9lemy")
    SAINT_BARTHELEMY("Saint Barth\u00e9lemy"),
    @XmlEnumValue("Saint Helena, Ascension and Tristan da Cunha")
    SAINT_HELENA_ASCENSION_AND_TRISTAN_DA_CUNHA("Saint Helena, Ascension and Tristan da Cunha"),
    @XmlEnumValue("Saint Kitts and Nevis")
    SAINT_KITTS_AND_NEVIS("Saint Kitts and Nevis"),
    @XmlEnumValue("Saint Lucia")
    SAINT_LUCIA("Saint Lucia"),
    /**
     * Qualifiers in parentheses are part of the value. "Saint Martin" alone matches no constant.
     */
    @XmlEnumValue("Saint Martin (French part)")
    SAINT_MARTIN_FRENCH_PART("Saint Martin (French part)"),
    @XmlEnumValue("Saint Pierre and Miquelon")
    SAINT_PIERRE_AND_MIQUELON("Saint Pierre and Miquelon"),
    @XmlEnumValue("Saint Vincent and the Grenadines")
    SAINT_VINCENT_AND_THE_GRENADINES("Saint Vincent and the Grenadines"),
    @XmlEnumValue("Samoa")
    SAMOA("Samoa"),
    @XmlEnumValue("San Marino")
    SAN_MARINO("San Marino"),
    @XmlEnumValue("Sao Tome and Principe")
    SAO_TOME_AND_PRINCIPE("Sao Tome and Principe"),
    @XmlEnumValue("Saudi Arabia")
    SAUDI_ARABIA("Saudi Arabia"),
    @XmlEnumValue("Senegal")
    SENEGAL("Senegal"),
    @XmlEnumValue("Serbia")
    SERBIA("Serbia"),
    @XmlEnumValue("Seychelles")
    SEYCHELLES("Seychelles"),
    @XmlEnumValue("Sierra Leone")
    SIERRA_LEONE("Sierra Leone"),
    @XmlEnumValue("Singapore")
    SINGAPORE("Singapore"),
    /**
     * This entry and Saint Martin (French part) share a base name and differ only in the
     * qualifier, so a match needs the full text.
     */
    @XmlEnumValue("Sint Maarten (Dutch part)")
    SINT_MAARTEN_DUTCH_PART("Sint Maarten (Dutch part)"),
    @XmlEnumValue("Slovakia")
    SLOVAKIA("Slovakia"),
    @XmlEnumValue("Slovenia")
    SLOVENIA("Slovenia"),
    @XmlEnumValue("Solomon Islands")
    SOLOMON_ISLANDS("Solomon Islands"),
    @XmlEnumValue("Somalia")
    SOMALIA("Somalia"),
    @XmlEnumValue("South Africa")
    SOUTH_AFRICA("South Africa"),
    @XmlEnumValue("South Georgia and the South Sandwich Islands")
    SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS("South Georgia and the South Sandwich Islands"),
    @XmlEnumValue("South Sudan")
    SOUTH_SUDAN("South Sudan"),
    @XmlEnumValue("Spain")
    SPAIN("Spain"),
    @XmlEnumValue("Sri Lanka")
    SRI_LANKA("Sri Lanka"),
    @XmlEnumValue("Sudan")
    SUDAN("Sudan"),
    @XmlEnumValue("Suriname")
    SURINAME("Suriname"),
    @XmlEnumValue("Svalbard and Jan Mayen")
    SVALBARD_AND_JAN_MAYEN("Svalbard and Jan Mayen"),
    @XmlEnumValue("Sweden")
    SWEDEN("Sweden"),
    @XmlEnumValue("Switzerland")
    SWITZERLAND("Switzerland"),
    @XmlEnumValue("Syrian Arab Republic")
    SYRIAN_ARAB_REPUBLIC("Syrian Arab Republic"),
    @XmlEnumValue("Taiwan, Province of China")
    TAIWAN_PROVINCE_OF_CHINA("Taiwan, Province of China"),
    @XmlEnumValue("Tajikistan")
    TAJIKISTAN("Tajikistan"),
    @XmlEnumValue("Tanzania, United Republic of")
    TANZANIA_UNITED_REPUBLIC_OF("Tanzania, United Republic of"),
    @XmlEnumValue("Thailand")
    THAILAND("Thailand"),
    /**
     * The hyphen is kept in the value and becomes an underscore in the name.
     */
    @XmlEnumValue("Timor-Leste")
    TIMOR_LESTE("Timor-Leste"),
    @XmlEnumValue("Togo")
    TOGO("Togo"),
    @XmlEnumValue("Tokelau")
    TOKELAU("Tokelau"),
    @XmlEnumValue("Tonga")
    TONGA("Tonga"),
    @XmlEnumValue("Trinidad and Tobago")
    TRINIDAD_AND_TOBAGO("Trinidad and Tobago"),
    @XmlEnumValue("Tunisia")
    TUNISIA("Tunisia"),
    /**
     * The value holds the accented spelling through the escape. XML text written without the
     * accent does not match this constant.
     */
    @XmlEnumValue("T\u00fcrkiye")
    TURKIYE("T\u00fcrkiye"),
    @XmlEnumValue("Turkmenistan")
    TURKMENISTAN("Turkmenistan"),
    @XmlEnumValue("Turks and Caicos Islands")
    TURKS_AND_CAICOS_ISLANDS("Turks and Caicos Islands"),
    @XmlEnumValue("Tuvalu")
    TUVALU("Tuvalu"),
    @XmlEnumValue("Uganda")
    UGANDA("Uganda"),
    @XmlEnumValue("Ukraine")
    UKRAINE("Ukraine"),
    @XmlEnumValue("United Arab Emirates")
    UNITED_ARAB_EMIRATES("United Arab Emirates"),
    @XmlEnumValue("United Kingdom")
    UNITED_KINGDOM("United Kingdom"),
    @XmlEnumValue("United States")
    UNITED_STATES("United States"),
    @XmlEnumValue("United States Minor Outlying Islands")
    UNITED_STATES_MINOR_OUTLYING_ISLANDS("United States Minor Outlying Islands"),
    @XmlEnumValue("Uruguay")
    URUGUAY("Uruguay"),
    @XmlEnumValue("Uzbekistan")
    UZBEKISTAN("Uzbekistan"),
    @XmlEnumValue("Vanuatu")
    VANUATU("Vanuatu"),
    @XmlEnumValue("Venezuela, Bolivarian Republic of")
    VENEZUELA_BOLIVARIAN_REPUBLIC_OF("Venezuela, Bolivarian Republic of"),
    @XmlEnumValue("Viet Nam")
    VIET_NAM("Viet Nam"),
    @XmlEnumValue("Virgin Islands, British")
    VIRGIN_ISLANDS_BRITISH("Virgin Islands, British"),
    /**
     * Each dot becomes an underscore and the trailing dot is dropped, giving VIRGIN_ISLANDS_U_S.
     * The value must keep both dots.
     */
    @XmlEnumValue("Virgin Islands, U.S.")
    VIRGIN_ISLANDS_U_S("Virgin Islands, U.S."),
    @XmlEnumValue("Wallis and Futuna")
    WALLIS_AND_FUTUNA("Wallis and Futuna"),
    @XmlEnumValue("Western Sahara")
    WESTERN_SAHARA("Western Sahara"),
    @XmlEnumValue("Yemen")
    YEMEN("Yemen"),
    @XmlEnumValue("Zambia")
    ZAMBIA("Zambia"),
    /**
     * The last constant ends with a semicolon, which closes the constant list before the field and
     * methods. fromValue checks it last.
     */
    @XmlEnumValue("Zimbabwe")
    ZIMBABWE("Zimbabwe");
    /**
     * Set once per constant through the constructor and never changed. It is what fromValue
     * compares against, not the annotation.
     */
    private final String value;

    /**
     * Enum constructors are implicitly private, so only the constants above can create instances.
     */
    NationalityTypeBase(String v) {
        value = v;
    }

    /**
     * Returns the XML text, for example "Nigeria" for NIGERIA, not the constant name that name()
     * gives.
     */
    public String value() {
        return value;
    }

    /**
     * Turns XML text back into a constant by scanning the constants in order and comparing exact
     * strings. No two constants share a value, so scan order never changes the result.
     */
    public static NationalityTypeBase fromValue(String v) {
        for (NationalityTypeBase c : NationalityTypeBase.values()) {
            // Calling equals on the stored value avoids an exception when v is null. A null input
            // then matches nothing and ends in the throw below.
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Any text that matches no constant ends here, including null and text that differs only
        // by case or whitespace. The message is the rejected text itself, so it is null when v was
        // null.
        throw new IllegalArgumentException(v);
    }

}
