/*
 * Binds a fixed list of place-name strings to Java enum constants so that JAXB can read and write
 * them as values of the XML simple type lga_type_base. Each constant carries its exact wire string
 * twice: once in its @XmlEnumValue annotation, which JAXB uses for marshalling and unmarshalling,
 * and once as a constructor argument stored in the value field. Application code can get the
 * string back with value() and turn a string into a constant with fromValue(), which scans the
 * constants in declaration order. The enum holds no mutable state, so its constants can be shared
 * freely across threads.
 */
package com.bridaria.nibss.bvn.dto.generated_ncb_customer_enrolment;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "lga_type_base")
@XmlEnum
public enum LgaTypeBase {

    /**
     * Each annotation string and the constructor argument on the following line must be kept
     * identical character for character. JAXB reads and writes the annotation text, while value()
     * and fromValue() use the constructor string, so a mismatch would make value() disagree with
     * what appears in the XML.
     */
    @XmlEnumValue("Aba North")
    ABA_NORTH("Aba North"),
    @XmlEnumValue("Aba South")
    ABA_SOUTH("Aba South"),
    /**
     * Constant names follow one rule: the wire string is upper-cased, and each run of spaces,
     * hyphens, slashes, apostrophes or comma-plus-space becomes one underscore. For example, "Aba
     * North" gives ABA_NORTH. The Java name is never used for lookup here, so renaming a constant
     * does not change the XML as long as both strings stay the same.
     */
    @XmlEnumValue("Arochukwu")
    AROCHUKWU("Arochukwu"),
    @XmlEnumValue("Bende")
    BENDE("Bende"),
    @XmlEnumValue("Ikwuano")
    IKWUANO("Ikwuano"),
    @XmlEnumValue("Isiala Ngwa North")
    ISIALA_NGWA_NORTH("Isiala Ngwa North"),
    @XmlEnumValue("Isiala Ngwa South")
    ISIALA_NGWA_SOUTH("Isiala Ngwa South"),
    @XmlEnumValue("Isuikwuato")
    ISUIKWUATO("Isuikwuato"),
    /**
     * fromValue matches whole strings only. "Obi Ngwa" and the separate entry "Obi" are distinct
     * values, and fromValue("Obi") returns OBI, never OBI_NGWA, because String.equals finds no
     * prefix or partial match.
     */
    @XmlEnumValue("Obi Ngwa")
    OBI_NGWA("Obi Ngwa"),
    @XmlEnumValue("Ohafia")
    OHAFIA("Ohafia"),
    @XmlEnumValue("Osisioma")
    OSISIOMA("Osisioma"),
    @XmlEnumValue("Ugwunagbo")
    UGWUNAGBO("Ugwunagbo"),
    @XmlEnumValue("Ukwa East")
    UKWA_EAST("Ukwa East"),
    @XmlEnumValue("Ukwa West")
    UKWA_WEST("Ukwa West"),
    @XmlEnumValue("Umuahia North")
    UMUAHIA_NORTH("Umuahia North"),
    @XmlEnumValue("Umuahia South")
    UMUAHIA_SOUTH("Umuahia South"),
    /**
     * Declaration order sets each constant's ordinal(), its compareTo() order and the order of
     * values() and EnumSet iteration. The list is not globally alphabetical: "Umu Nneochi" is
     * followed by "Demsa". Inserting or moving an entry therefore shifts the ordinal of every
     * constant after it, which matters to any code that stores or compares ordinals.
     */
    @XmlEnumValue("Umu Nneochi")
    UMU_NNEOCHI("Umu Nneochi"),
    @XmlEnumValue("Demsa")
    DEMSA("Demsa"),
    @XmlEnumValue("Fufure")
    FUFURE("Fufure"),
    @XmlEnumValue("Ganye")
    GANYE("Ganye"),
    @XmlEnumValue("Gayuk")
    GAYUK("Gayuk"),
    /**
     * Matching is exact and case-sensitive. "Gombi" here and "Gombe" further down differ by one
     * letter and are separate constants, so fromValue("gombi") or fromValue("Gombi ") with a
     * trailing space both throw rather than resolving to either one.
     */
    @XmlEnumValue("Gombi")
    GOMBI("Gombi"),
    @XmlEnumValue("Grie")
    GRIE("Grie"),
    @XmlEnumValue("Hong")
    HONG("Hong"),
    @XmlEnumValue("Jada")
    JADA("Jada"),
    @XmlEnumValue("Larmurde")
    LARMURDE("Larmurde"),
    @XmlEnumValue("Madagali")
    MADAGALI("Madagali"),
    @XmlEnumValue("Maiha")
    MAIHA("Maiha"),
    @XmlEnumValue("Mayo Belwa")
    MAYO_BELWA("Mayo Belwa"),
    @XmlEnumValue("Michika")
    MICHIKA("Michika"),
    @XmlEnumValue("Mubi North")
    MUBI_NORTH("Mubi North"),
    @XmlEnumValue("Mubi South")
    MUBI_SOUTH("Mubi South"),
    @XmlEnumValue("Numan")
    NUMAN("Numan"),
    @XmlEnumValue("Shelleng")
    SHELLENG("Shelleng"),
    @XmlEnumValue("Song")
    SONG("Song"),
    @XmlEnumValue("Toungo")
    TOUNGO("Toungo"),
    @XmlEnumValue("Yola North")
    YOLA_NORTH("Yola North"),
    @XmlEnumValue("Yola South")
    YOLA_SOUTH("Yola South"),
    @XmlEnumValue("Abak")
    ABAK("Abak"),
    @XmlEnumValue("Eastern Obolo")
    EASTERN_OBOLO("Eastern Obolo"),
    @XmlEnumValue("Eket")
    EKET("Eket"),
    @XmlEnumValue("Esit Eket")
    ESIT_EKET("Esit Eket"),
    @XmlEnumValue("Essien Udim")
    ESSIEN_UDIM("Essien Udim"),
    @XmlEnumValue("Etim Ekpo")
    ETIM_EKPO("Etim Ekpo"),
    @XmlEnumValue("Etinan")
    ETINAN("Etinan"),
    @XmlEnumValue("Ibeno")
    IBENO("Ibeno"),
    @XmlEnumValue("Ibesikpo Asutan")
    IBESIKPO_ASUTAN("Ibesikpo Asutan"),
    /**
     * A hyphen inside the wire string becomes an underscore in the constant name, so "Ibiono-Ibom"
     * maps to IBIONO_IBOM. The XML must still carry the hyphen, since only the annotation text is
     * matched.
     */
    @XmlEnumValue("Ibiono-Ibom")
    IBIONO_IBOM("Ibiono-Ibom"),
    /**
     * "Ika" is a complete value of its own. "Ika North East" and "Ika South" appear later as
     * separate constants, and a lookup of "Ika" returns only IKA.
     */
    @XmlEnumValue("Ika")
    IKA("Ika"),
    @XmlEnumValue("Ikono")
    IKONO("Ikono"),
    @XmlEnumValue("Ikot Abasi")
    IKOT_ABASI("Ikot Abasi"),
    @XmlEnumValue("Ikot Ekpene")
    IKOT_EKPENE("Ikot Ekpene"),
    @XmlEnumValue("Ini")
    INI("Ini"),
    @XmlEnumValue("Itu")
    ITU("Itu"),
    @XmlEnumValue("Mbo")
    MBO("Mbo"),
    @XmlEnumValue("Mkpat-Enin")
    MKPAT_ENIN("Mkpat-Enin"),
    @XmlEnumValue("Nsit-Atai")
    NSIT_ATAI("Nsit-Atai"),
    @XmlEnumValue("Nsit-Ibom")
    NSIT_IBOM("Nsit-Ibom"),
    @XmlEnumValue("Nsit-Ubium")
    NSIT_UBIUM("Nsit-Ubium"),
    @XmlEnumValue("Obot Akara")
    OBOT_AKARA("Obot Akara"),
    @XmlEnumValue("Okobo")
    OKOBO("Okobo"),
    @XmlEnumValue("Onna")
    ONNA("Onna"),
    @XmlEnumValue("Oron")
    ORON("Oron"),
    @XmlEnumValue("Oruk Anam")
    ORUK_ANAM("Oruk Anam"),
    @XmlEnumValue("Udung-Uko")
    UDUNG_UKO("Udung-Uko"),
    @XmlEnumValue("Ukanafun")
    UKANAFUN("Ukanafun"),
    @XmlEnumValue("Uruan")
    URUAN("Uruan"),
    /**
     * Slashes and hyphens both collapse to underscores in the name. "Urue-Offong/Oruko" becomes
     * URUE_OFFONG_ORUKO, but the wire form keeps both punctuation marks, and fromValue needs them
     * exactly as written.
     */
    @XmlEnumValue("Urue-Offong/Oruko")
    URUE_OFFONG_ORUKO("Urue-Offong/Oruko"),
    @XmlEnumValue("Uyo")
    UYO("Uyo"),
    @XmlEnumValue("Aguata")
    AGUATA("Aguata"),
    @XmlEnumValue("Anambra East")
    ANAMBRA_EAST("Anambra East"),
    @XmlEnumValue("Anambra West")
    ANAMBRA_WEST("Anambra West"),
    @XmlEnumValue("Anaocha")
    ANAOCHA("Anaocha"),
    @XmlEnumValue("Awka North")
    AWKA_NORTH("Awka North"),
    @XmlEnumValue("Awka South")
    AWKA_SOUTH("Awka South"),
    @XmlEnumValue("Ayamelum")
    AYAMELUM("Ayamelum"),
    @XmlEnumValue("Dunukofia")
    DUNUKOFIA("Dunukofia"),
    @XmlEnumValue("Ekwusigo")
    EKWUSIGO("Ekwusigo"),
    @XmlEnumValue("Idemili North")
    IDEMILI_NORTH("Idemili North"),
    @XmlEnumValue("Idemili South")
    IDEMILI_SOUTH("Idemili South"),
    @XmlEnumValue("Ihiala")
    IHIALA("Ihiala"),
    @XmlEnumValue("Njikoka")
    NJIKOKA("Njikoka"),
    @XmlEnumValue("Nnewi North")
    NNEWI_NORTH("Nnewi North"),
    @XmlEnumValue("Nnewi South")
    NNEWI_SOUTH("Nnewi South"),
    @XmlEnumValue("Ogbaru")
    OGBARU("Ogbaru"),
    @XmlEnumValue("Onitsha North")
    ONITSHA_NORTH("Onitsha North"),
    @XmlEnumValue("Onitsha South")
    ONITSHA_SOUTH("Onitsha South"),
    @XmlEnumValue("Orumba North")
    ORUMBA_NORTH("Orumba North"),
    @XmlEnumValue("Orumba South")
    ORUMBA_SOUTH("Orumba South"),
    @XmlEnumValue("Oyi")
    OYI("Oyi"),
    @XmlEnumValue("Alkaleri")
    ALKALERI("Alkaleri"),
    @XmlEnumValue("Bauchi")
    BAUCHI("Bauchi"),
    @XmlEnumValue("Bogoro")
    BOGORO("Bogoro"),
    @XmlEnumValue("Damban")
    DAMBAN("Damban"),
    @XmlEnumValue("Darazo")
    DARAZO("Darazo"),
    @XmlEnumValue("Dass")
    DASS("Dass"),
    @XmlEnumValue("Gamawa")
    GAMAWA("Gamawa"),
    @XmlEnumValue("Ganjuwa")
    GANJUWA("Ganjuwa"),
    @XmlEnumValue("Giade")
    GIADE("Giade"),
    @XmlEnumValue("Itas/Gadau")
    ITAS_GADAU("Itas/Gadau"),
    /**
     * An apostrophe is part of the value and becomes an underscore in the name: "Jama'are" is
     * JAMA_ARE. A caller that substitutes a typographic quote for the plain apostrophe gets an
     * IllegalArgumentException from fromValue, because the characters differ.
     */
    @XmlEnumValue("Jama'are")
    JAMA_ARE("Jama'are"),
    @XmlEnumValue("Katagum")
    KATAGUM("Katagum"),
    @XmlEnumValue("Kirfi")
    KIRFI("Kirfi"),
    @XmlEnumValue("Misau")
    MISAU("Misau"),
    @XmlEnumValue("Ningi")
    NINGI("Ningi"),
    @XmlEnumValue("Shira")
    SHIRA("Shira"),
    @XmlEnumValue("Tafawa Balewa")
    TAFAWA_BALEWA("Tafawa Balewa"),
    @XmlEnumValue("Toro")
    TORO("Toro"),
    @XmlEnumValue("Warji")
    WARJI("Warji"),
    @XmlEnumValue("Zaki")
    ZAKI("Zaki"),
    @XmlEnumValue("Brass")
    BRASS("Brass"),
    @XmlEnumValue("Ekeremor")
    EKEREMOR("Ekeremor"),
    @XmlEnumValue("Kolokuma/Opokuma")
    KOLOKUMA_OPOKUMA("Kolokuma/Opokuma"),
    @XmlEnumValue("Nembe")
    NEMBE("Nembe"),
    @XmlEnumValue("Ogbia")
    OGBIA("Ogbia"),
    @XmlEnumValue("Sagbama")
    SAGBAMA("Sagbama"),
    @XmlEnumValue("Southern Ijaw")
    SOUTHERN_IJAW("Southern Ijaw"),
    @XmlEnumValue("Yenagoa")
    YENAGOA("Yenagoa"),
    @XmlEnumValue("Agatu")
    AGATU("Agatu"),
    @XmlEnumValue("Apa")
    APA("Apa"),
    /**
     * Three constants start with the same letters: "Ado" here, "Ado Ekiti" and "Ado-Odo/Ota".
     * Exact matching keeps them apart, so fromValue("Ado") always yields ADO.
     */
    @XmlEnumValue("Ado")
    ADO("Ado"),
    @XmlEnumValue("Buruku")
    BURUKU("Buruku"),
    @XmlEnumValue("Gboko")
    GBOKO("Gboko"),
    @XmlEnumValue("Guma")
    GUMA("Guma"),
    @XmlEnumValue("Gwer East")
    GWER_EAST("Gwer East"),
    @XmlEnumValue("Gwer West")
    GWER_WEST("Gwer West"),
    /**
     * "Katsina-Ala" and the later "Katsina" are separate constants. A lookup of "Katsina" returns
     * KATSINA, since equals never treats one value as part of another.
     */
    @XmlEnumValue("Katsina-Ala")
    KATSINA_ALA("Katsina-Ala"),
    @XmlEnumValue("Konshisha")
    KONSHISHA("Konshisha"),
    @XmlEnumValue("Kwande")
    KWANDE("Kwande"),
    @XmlEnumValue("Logo")
    LOGO("Logo"),
    @XmlEnumValue("Makurdi")
    MAKURDI("Makurdi"),
    @XmlEnumValue("Obi")
    OBI("Obi"),
    @XmlEnumValue("Ogbadibo")
    OGBADIBO("Ogbadibo"),
    @XmlEnumValue("Ohimini")
    OHIMINI("Ohimini"),
    @XmlEnumValue("Oju")
    OJU("Oju"),
    @XmlEnumValue("Okpokwu")
    OKPOKWU("Okpokwu"),
    @XmlEnumValue("Oturkpo")
    OTURKPO("Oturkpo"),
    @XmlEnumValue("Tarka")
    TARKA("Tarka"),
    @XmlEnumValue("Ukum")
    UKUM("Ukum"),
    @XmlEnumValue("Ushongo")
    USHONGO("Ushongo"),
    @XmlEnumValue("Vandeikya")
    VANDEIKYA("Vandeikya"),
    @XmlEnumValue("Abadam")
    ABADAM("Abadam"),
    @XmlEnumValue("Askira/Uba")
    ASKIRA_UBA("Askira/Uba"),
    @XmlEnumValue("Bama")
    BAMA("Bama"),
    @XmlEnumValue("Bayo")
    BAYO("Bayo"),
    @XmlEnumValue("Biu")
    BIU("Biu"),
    @XmlEnumValue("Chibok")
    CHIBOK("Chibok"),
    @XmlEnumValue("Damboa")
    DAMBOA("Damboa"),
    @XmlEnumValue("Dikwa")
    DIKWA("Dikwa"),
    @XmlEnumValue("Gubio")
    GUBIO("Gubio"),
    @XmlEnumValue("Guzamala")
    GUZAMALA("Guzamala"),
    @XmlEnumValue("Gwoza")
    GWOZA("Gwoza"),
    @XmlEnumValue("Hawul")
    HAWUL("Hawul"),
    @XmlEnumValue("Jere")
    JERE("Jere"),
    @XmlEnumValue("Kaga")
    KAGA("Kaga"),
    @XmlEnumValue("Kala/Balge")
    KALA_BALGE("Kala/Balge"),
    @XmlEnumValue("Konduga")
    KONDUGA("Konduga"),
    @XmlEnumValue("Kukawa")
    KUKAWA("Kukawa"),
    @XmlEnumValue("Kwaya Kusar")
    KWAYA_KUSAR("Kwaya Kusar"),
    @XmlEnumValue("Mafa")
    MAFA("Mafa"),
    @XmlEnumValue("Magumeri")
    MAGUMERI("Magumeri"),
    @XmlEnumValue("Maiduguri")
    MAIDUGURI("Maiduguri"),
    @XmlEnumValue("Marte")
    MARTE("Marte"),
    @XmlEnumValue("Mobbar")
    MOBBAR("Mobbar"),
    @XmlEnumValue("Monguno")
    MONGUNO("Monguno"),
    @XmlEnumValue("Ngala")
    NGALA("Ngala"),
    @XmlEnumValue("Nganzai")
    NGANZAI("Nganzai"),
    @XmlEnumValue("Shani")
    SHANI("Shani"),
    @XmlEnumValue("Abi")
    ABI("Abi"),
    @XmlEnumValue("Akamkpa")
    AKAMKPA("Akamkpa"),
    @XmlEnumValue("Akpabuyo")
    AKPABUYO("Akpabuyo"),
    @XmlEnumValue("Bakassi")
    BAKASSI("Bakassi"),
    @XmlEnumValue("Bekwarra")
    BEKWARRA("Bekwarra"),
    @XmlEnumValue("Biase")
    BIASE("Biase"),
    @XmlEnumValue("Boki")
    BOKI("Boki"),
    @XmlEnumValue("Calabar Municipal")
    CALABAR_MUNICIPAL("Calabar Municipal"),
    @XmlEnumValue("Calabar South")
    CALABAR_SOUTH("Calabar South"),
    @XmlEnumValue("Etung")
    ETUNG("Etung"),
    @XmlEnumValue("Ikom")
    IKOM("Ikom"),
    @XmlEnumValue("Obanliku")
    OBANLIKU("Obanliku"),
    @XmlEnumValue("Obubra")
    OBUBRA("Obubra"),
    @XmlEnumValue("Obudu")
    OBUDU("Obudu"),
    @XmlEnumValue("Odukpani")
    ODUKPANI("Odukpani"),
    @XmlEnumValue("Ogoja")
    OGOJA("Ogoja"),
    @XmlEnumValue("Yakuur")
    YAKUUR("Yakuur"),
    @XmlEnumValue("Yala")
    YALA("Yala"),
    @XmlEnumValue("Aniocha North")
    ANIOCHA_NORTH("Aniocha North"),
    @XmlEnumValue("Aniocha South")
    ANIOCHA_SOUTH("Aniocha South"),
    @XmlEnumValue("Bomadi")
    BOMADI("Bomadi"),
    @XmlEnumValue("Burutu")
    BURUTU("Burutu"),
    @XmlEnumValue("Ethiope East")
    ETHIOPE_EAST("Ethiope East"),
    @XmlEnumValue("Ethiope West")
    ETHIOPE_WEST("Ethiope West"),
    /**
     * Multi-word values keep their internal spaces. "Ika North East" uses plain spaces, while some
     * other entries use a hyphenated form such as "Esan North-East", so a caller must send
     * whichever spelling the constant declares.
     */
    @XmlEnumValue("Ika North East")
    IKA_NORTH_EAST("Ika North East"),
    @XmlEnumValue("Ika South")
    IKA_SOUTH("Ika South"),
    @XmlEnumValue("Isoko North")
    ISOKO_NORTH("Isoko North"),
    @XmlEnumValue("Isoko South")
    ISOKO_SOUTH("Isoko South"),
    @XmlEnumValue("Ndokwa East")
    NDOKWA_EAST("Ndokwa East"),
    @XmlEnumValue("Ndokwa West")
    NDOKWA_WEST("Ndokwa West"),
    @XmlEnumValue("Okpe")
    OKPE("Okpe"),
    @XmlEnumValue("Oshimili North")
    OSHIMILI_NORTH("Oshimili North"),
    @XmlEnumValue("Oshimili South")
    OSHIMILI_SOUTH("Oshimili South"),
    @XmlEnumValue("Patani")
    PATANI("Patani"),
    /**
     * The comma and following space in "Sapele, Delta" both collapse into the single underscore of
     * SAPELE_DELTA. Plain "Sapele" is not a declared value, so fromValue("Sapele") throws.
     */
    @XmlEnumValue("Sapele, Delta")
    SAPELE_DELTA("Sapele, Delta"),
    @XmlEnumValue("Udu")
    UDU("Udu"),
    @XmlEnumValue("Ughelli North")
    UGHELLI_NORTH("Ughelli North"),
    @XmlEnumValue("Ughelli South")
    UGHELLI_SOUTH("Ughelli South"),
    @XmlEnumValue("Ukwuani")
    UKWUANI("Ukwuani"),
    @XmlEnumValue("Uvwie")
    UVWIE("Uvwie"),
    @XmlEnumValue("Warri North")
    WARRI_NORTH("Warri North"),
    @XmlEnumValue("Warri South")
    WARRI_SOUTH("Warri South"),
    @XmlEnumValue("Warri South West")
    WARRI_SOUTH_WEST("Warri South West"),
    @XmlEnumValue("Abakaliki")
    ABAKALIKI("Abakaliki"),
    @XmlEnumValue("Afikpo North")
    AFIKPO_NORTH("Afikpo North"),
    @XmlEnumValue("Afikpo South")
    AFIKPO_SOUTH("Afikpo South"),
    @XmlEnumValue("Ebonyi")
    EBONYI("Ebonyi"),
    @XmlEnumValue("Ezza North")
    EZZA_NORTH("Ezza North"),
    @XmlEnumValue("Ezza South")
    EZZA_SOUTH("Ezza South"),
    @XmlEnumValue("Ikwo")
    IKWO("Ikwo"),
    @XmlEnumValue("Ishielu")
    ISHIELU("Ishielu"),
    @XmlEnumValue("Ivo")
    IVO("Ivo"),
    @XmlEnumValue("Izzi")
    IZZI("Izzi"),
    @XmlEnumValue("Ohaozara")
    OHAOZARA("Ohaozara"),
    @XmlEnumValue("Ohaukwu")
    OHAUKWU("Ohaukwu"),
    @XmlEnumValue("Onicha")
    ONICHA("Onicha"),
    @XmlEnumValue("Akoko-Edo")
    AKOKO_EDO("Akoko-Edo"),
    @XmlEnumValue("Egor")
    EGOR("Egor"),
    @XmlEnumValue("Esan Central")
    ESAN_CENTRAL("Esan Central"),
    /**
     * Hyphenated compass directions such as "Esan North-East" differ from spaced forms used
     * elsewhere. fromValue("Esan North East") throws here, because the hyphen is part of the exact
     * value.
     */
    @XmlEnumValue("Esan North-East")
    ESAN_NORTH_EAST("Esan North-East"),
    @XmlEnumValue("Esan South-East")
    ESAN_SOUTH_EAST("Esan South-East"),
    @XmlEnumValue("Esan West")
    ESAN_WEST("Esan West"),
    @XmlEnumValue("Etsako Central")
    ETSAKO_CENTRAL("Etsako Central"),
    @XmlEnumValue("Etsako East")
    ETSAKO_EAST("Etsako East"),
    @XmlEnumValue("Etsako West")
    ETSAKO_WEST("Etsako West"),
    @XmlEnumValue("Igueben")
    IGUEBEN("Igueben"),
    @XmlEnumValue("Ikpoba Okha")
    IKPOBA_OKHA("Ikpoba Okha"),
    @XmlEnumValue("Orhionmwon")
    ORHIONMWON("Orhionmwon"),
    @XmlEnumValue("Oredo")
    OREDO("Oredo"),
    @XmlEnumValue("Ovia North-East")
    OVIA_NORTH_EAST("Ovia North-East"),
    @XmlEnumValue("Ovia South-West")
    OVIA_SOUTH_WEST("Ovia South-West"),
    @XmlEnumValue("Owan East")
    OWAN_EAST("Owan East"),
    @XmlEnumValue("Owan West")
    OWAN_WEST("Owan West"),
    @XmlEnumValue("Uhunmwonde")
    UHUNMWONDE("Uhunmwonde"),
    /**
     * "Ado Ekiti" is a separate value from "Ado". The space keeps the two apart in both the XML
     * and fromValue.
     */
    @XmlEnumValue("Ado Ekiti")
    ADO_EKITI("Ado Ekiti"),
    @XmlEnumValue("Efon")
    EFON("Efon"),
    @XmlEnumValue("Ekiti East")
    EKITI_EAST("Ekiti East"),
    @XmlEnumValue("Ekiti South-West")
    EKITI_SOUTH_WEST("Ekiti South-West"),
    @XmlEnumValue("Ekiti West")
    EKITI_WEST("Ekiti West"),
    @XmlEnumValue("Emure")
    EMURE("Emure"),
    @XmlEnumValue("Gbonyin")
    GBONYIN("Gbonyin"),
    @XmlEnumValue("Ido Osi")
    IDO_OSI("Ido Osi"),
    @XmlEnumValue("Ijero")
    IJERO("Ijero"),
    @XmlEnumValue("Ikere")
    IKERE("Ikere"),
    @XmlEnumValue("Ikole")
    IKOLE("Ikole"),
    @XmlEnumValue("Ilejemeje")
    ILEJEMEJE("Ilejemeje"),
    /**
     * "Irepodun/Ifelodun" is one value that includes the slash. It is distinct from the later
     * stand-alone "Ifelodun" and "Irepodun" entries, and from "Ajeromi-Ifelodun", so each of those
     * four strings resolves to a different constant.
     */
    @XmlEnumValue("Irepodun/Ifelodun")
    IREPODUN_IFELODUN("Irepodun/Ifelodun"),
    @XmlEnumValue("Ise/Orun")
    ISE_ORUN("Ise/Orun"),
    @XmlEnumValue("Moba")
    MOBA("Moba"),
    @XmlEnumValue("Oye")
    OYE("Oye"),
    @XmlEnumValue("Aninri")
    ANINRI("Aninri"),
    @XmlEnumValue("Awgu")
    AWGU("Awgu"),
    @XmlEnumValue("Enugu East")
    ENUGU_EAST("Enugu East"),
    @XmlEnumValue("Enugu North")
    ENUGU_NORTH("Enugu North"),
    @XmlEnumValue("Enugu South")
    ENUGU_SOUTH("Enugu South"),
    @XmlEnumValue("Ezeagu")
    EZEAGU("Ezeagu"),
    @XmlEnumValue("Igbo Etiti")
    IGBO_ETITI("Igbo Etiti"),
    @XmlEnumValue("Igbo Eze North")
    IGBO_EZE_NORTH("Igbo Eze North"),
    @XmlEnumValue("Igbo Eze South")
    IGBO_EZE_SOUTH("Igbo Eze South"),
    @XmlEnumValue("Isi Uzo")
    ISI_UZO("Isi Uzo"),
    @XmlEnumValue("Nkanu East")
    NKANU_EAST("Nkanu East"),
    @XmlEnumValue("Nkanu West")
    NKANU_WEST("Nkanu West"),
    @XmlEnumValue("Nsukka")
    NSUKKA("Nsukka"),
    @XmlEnumValue("Oji River")
    OJI_RIVER("Oji River"),
    @XmlEnumValue("Udenu")
    UDENU("Udenu"),
    @XmlEnumValue("Udi")
    UDI("Udi"),
    @XmlEnumValue("Uzo Uwani")
    UZO_UWANI("Uzo Uwani"),
    @XmlEnumValue("Abaji")
    ABAJI("Abaji"),
    @XmlEnumValue("Bwari")
    BWARI("Bwari"),
    @XmlEnumValue("Gwagwalada")
    GWAGWALADA("Gwagwalada"),
    @XmlEnumValue("Kuje")
    KUJE("Kuje"),
    @XmlEnumValue("Kwali")
    KWALI("Kwali"),
    /**
     * Some values are phrases rather than single names. "Municipal Area Council" is matched as the
     * whole three-word string, with single spaces between the words.
     */
    @XmlEnumValue("Municipal Area Council")
    MUNICIPAL_AREA_COUNCIL("Municipal Area Council"),
    @XmlEnumValue("Akko")
    AKKO("Akko"),
    @XmlEnumValue("Balanga")
    BALANGA("Balanga"),
    @XmlEnumValue("Billiri")
    BILLIRI("Billiri"),
    @XmlEnumValue("Dukku")
    DUKKU("Dukku"),
    @XmlEnumValue("Funakaye")
    FUNAKAYE("Funakaye"),
    /**
     * "Gombe" differs from the earlier "Gombi" only in its last letter. Both exist, so a
     * one-letter typo in input can still resolve silently to the other constant instead of
     * failing.
     */
    @XmlEnumValue("Gombe")
    GOMBE("Gombe"),
    @XmlEnumValue("Kaltungo")
    KALTUNGO("Kaltungo"),
    @XmlEnumValue("Kwami")
    KWAMI("Kwami"),
    @XmlEnumValue("Nafada")
    NAFADA("Nafada"),
    @XmlEnumValue("Shongom")
    SHONGOM("Shongom"),
    @XmlEnumValue("Yamaltu/Deba")
    YAMALTU_DEBA("Yamaltu/Deba"),
    @XmlEnumValue("Aboh Mbaise")
    ABOH_MBAISE("Aboh Mbaise"),
    @XmlEnumValue("Ahiazu Mbaise")
    AHIAZU_MBAISE("Ahiazu Mbaise"),
    @XmlEnumValue("Ehime Mbano")
    EHIME_MBANO("Ehime Mbano"),
    @XmlEnumValue("Ezinihitte")
    EZINIHITTE("Ezinihitte"),
    @XmlEnumValue("Ideato North")
    IDEATO_NORTH("Ideato North"),
    @XmlEnumValue("Ideato South")
    IDEATO_SOUTH("Ideato South"),
    @XmlEnumValue("Ihitte/Uboma")
    IHITTE_UBOMA("Ihitte/Uboma"),
    @XmlEnumValue("Ikeduru")
    IKEDURU("Ikeduru"),
    @XmlEnumValue("Isiala Mbano")
    ISIALA_MBANO("Isiala Mbano"),
    @XmlEnumValue("Isu")
    ISU("Isu"),
    @XmlEnumValue("Mbaitoli")
    MBAITOLI("Mbaitoli"),
    @XmlEnumValue("Ngor Okpala")
    NGOR_OKPALA("Ngor Okpala"),
    @XmlEnumValue("Njaba")
    NJABA("Njaba"),
    @XmlEnumValue("Nkwerre")
    NKWERRE("Nkwerre"),
    @XmlEnumValue("Nwangele")
    NWANGELE("Nwangele"),
    @XmlEnumValue("Obowo")
    OBOWO("Obowo"),
    @XmlEnumValue("Oguta")
    OGUTA("Oguta"),
    @XmlEnumValue("Ohaji/Egbema")
    OHAJI_EGBEMA("Ohaji/Egbema"),
    @XmlEnumValue("Okigwe")
    OKIGWE("Okigwe"),
    @XmlEnumValue("Orlu")
    ORLU("Orlu"),
    @XmlEnumValue("Orsu")
    ORSU("Orsu"),
    @XmlEnumValue("Oru East")
    ORU_EAST("Oru East"),
    @XmlEnumValue("Oru West")
    ORU_WEST("Oru West"),
    @XmlEnumValue("Owerri Municipal")
    OWERRI_MUNICIPAL("Owerri Municipal"),
    @XmlEnumValue("Owerri North")
    OWERRI_NORTH("Owerri North"),
    @XmlEnumValue("Owerri West")
    OWERRI_WEST("Owerri West"),
    @XmlEnumValue("Unuimo")
    UNUIMO("Unuimo"),
    @XmlEnumValue("Auyo")
    AUYO("Auyo"),
    @XmlEnumValue("Babura")
    BABURA("Babura"),
    @XmlEnumValue("Biriniwa")
    BIRINIWA("Biriniwa"),
    @XmlEnumValue("Birnin Kudu")
    BIRNIN_KUDU("Birnin Kudu"),
    @XmlEnumValue("Buji")
    BUJI("Buji"),
    /**
     * "Dutse" here, "Dutsi" and "Dutsin Ma" later are three separate constants. Only an exact
     * spelling selects each one.
     */
    @XmlEnumValue("Dutse")
    DUTSE("Dutse"),
    @XmlEnumValue("Gagarawa")
    GAGARAWA("Gagarawa"),
    @XmlEnumValue("Garki")
    GARKI("Garki"),
    @XmlEnumValue("Gumel")
    GUMEL("Gumel"),
    @XmlEnumValue("Guri")
    GURI("Guri"),
    @XmlEnumValue("Gwaram")
    GWARAM("Gwaram"),
    @XmlEnumValue("Gwiwa")
    GWIWA("Gwiwa"),
    @XmlEnumValue("Hadejia")
    HADEJIA("Hadejia"),
    @XmlEnumValue("Jahun")
    JAHUN("Jahun"),
    @XmlEnumValue("Kafin Hausa")
    KAFIN_HAUSA("Kafin Hausa"),
    @XmlEnumValue("Kazaure")
    KAZAURE("Kazaure"),
    @XmlEnumValue("Kiri Kasama")
    KIRI_KASAMA("Kiri Kasama"),
    @XmlEnumValue("Kiyawa")
    KIYAWA("Kiyawa"),
    /**
     * Within a run the entries are not always alphabetical. "Kaugama" follows "Kiyawa", so code
     * must not assume sorted order when it relies on ordinals or uses binary search over values().
     */
    @XmlEnumValue("Kaugama")
    KAUGAMA("Kaugama"),
    @XmlEnumValue("Maigatari")
    MAIGATARI("Maigatari"),
    @XmlEnumValue("Malam Madori")
    MALAM_MADORI("Malam Madori"),
    @XmlEnumValue("Miga")
    MIGA("Miga"),
    @XmlEnumValue("Ringim")
    RINGIM("Ringim"),
    @XmlEnumValue("Roni")
    RONI("Roni"),
    @XmlEnumValue("Sule Tankarkar")
    SULE_TANKARKAR("Sule Tankarkar"),
    @XmlEnumValue("Taura")
    TAURA("Taura"),
    @XmlEnumValue("Yankwashi")
    YANKWASHI("Yankwashi"),
    @XmlEnumValue("Birnin Gwari")
    BIRNIN_GWARI("Birnin Gwari"),
    @XmlEnumValue("Chikun")
    CHIKUN("Chikun"),
    @XmlEnumValue("Giwa")
    GIWA("Giwa"),
    @XmlEnumValue("Igabi")
    IGABI("Igabi"),
    @XmlEnumValue("Ikara")
    IKARA("Ikara"),
    @XmlEnumValue("Jaba")
    JABA("Jaba"),
    /**
     * "Jema'a" becomes JEMA_A. The trailing letter after the apostrophe stays a separate word in
     * the constant name.
     */
    @XmlEnumValue("Jema'a")
    JEMA_A("Jema'a"),
    @XmlEnumValue("Kachia")
    KACHIA("Kachia"),
    @XmlEnumValue("Kaduna North")
    KADUNA_NORTH("Kaduna North"),
    @XmlEnumValue("Kaduna South")
    KADUNA_SOUTH("Kaduna South"),
    @XmlEnumValue("Kagarko")
    KAGARKO("Kagarko"),
    @XmlEnumValue("Kajuru")
    KAJURU("Kajuru"),
    /**
     * "Kaura" and the next entry "Kauru" differ by one letter, and "Kaura Namoda" appears much
     * later. Each is its own constant with its own exact value.
     */
    @XmlEnumValue("Kaura")
    KAURA("Kaura"),
    @XmlEnumValue("Kauru")
    KAURU("Kauru"),
    @XmlEnumValue("Kubau")
    KUBAU("Kubau"),
    @XmlEnumValue("Kudan")
    KUDAN("Kudan"),
    @XmlEnumValue("Lere")
    LERE("Lere"),
    @XmlEnumValue("Makarfi")
    MAKARFI("Makarfi"),
    @XmlEnumValue("Sabon Gari")
    SABON_GARI("Sabon Gari"),
    @XmlEnumValue("Sanga")
    SANGA("Sanga"),
    @XmlEnumValue("Soba")
    SOBA("Soba"),
    @XmlEnumValue("Zangon Kataf")
    ZANGON_KATAF("Zangon Kataf"),
    @XmlEnumValue("Zaria")
    ZARIA("Zaria"),
    @XmlEnumValue("Ajingi")
    AJINGI("Ajingi"),
    @XmlEnumValue("Albasu")
    ALBASU("Albasu"),
    @XmlEnumValue("Bagwai")
    BAGWAI("Bagwai"),
    @XmlEnumValue("Bebeji")
    BEBEJI("Bebeji"),
    @XmlEnumValue("Bichi")
    BICHI("Bichi"),
    @XmlEnumValue("Bunkure")
    BUNKURE("Bunkure"),
    @XmlEnumValue("Dala")
    DALA("Dala"),
    @XmlEnumValue("Dambatta")
    DAMBATTA("Dambatta"),
    @XmlEnumValue("Dawakin Kudu")
    DAWAKIN_KUDU("Dawakin Kudu"),
    @XmlEnumValue("Dawakin Tofa")
    DAWAKIN_TOFA("Dawakin Tofa"),
    @XmlEnumValue("Doguwa")
    DOGUWA("Doguwa"),
    @XmlEnumValue("Fagge")
    FAGGE("Fagge"),
    @XmlEnumValue("Gabasawa")
    GABASAWA("Gabasawa"),
    @XmlEnumValue("Garko")
    GARKO("Garko"),
    @XmlEnumValue("Garun Mallam")
    GARUN_MALLAM("Garun Mallam"),
    @XmlEnumValue("Gaya")
    GAYA("Gaya"),
    @XmlEnumValue("Gezawa")
    GEZAWA("Gezawa"),
    @XmlEnumValue("Gwale")
    GWALE("Gwale"),
    @XmlEnumValue("Gwarzo")
    GWARZO("Gwarzo"),
    @XmlEnumValue("Kabo")
    KABO("Kabo"),
    @XmlEnumValue("Kano Municipal")
    KANO_MUNICIPAL("Kano Municipal"),
    @XmlEnumValue("Karaye")
    KARAYE("Karaye"),
    @XmlEnumValue("Kibiya")
    KIBIYA("Kibiya"),
    @XmlEnumValue("Kiru")
    KIRU("Kiru"),
    @XmlEnumValue("Kumbotso")
    KUMBOTSO("Kumbotso"),
    @XmlEnumValue("Kunchi")
    KUNCHI("Kunchi"),
    @XmlEnumValue("Kura")
    KURA("Kura"),
    @XmlEnumValue("Madobi")
    MADOBI("Madobi"),
    @XmlEnumValue("Makoda")
    MAKODA("Makoda"),
    @XmlEnumValue("Minjibir")
    MINJIBIR("Minjibir"),
    /**
     * "Nasarawa" is declared here and "Nasarawa Egon" later. fromValue picks by full-string
     * equality, so neither can be reached through the other.
     */
    @XmlEnumValue("Nasarawa")
    NASARAWA("Nasarawa"),
    @XmlEnumValue("Rano")
    RANO("Rano"),
    @XmlEnumValue("Rimin Gado")
    RIMIN_GADO("Rimin Gado"),
    @XmlEnumValue("Rogo")
    ROGO("Rogo"),
    @XmlEnumValue("Shanono")
    SHANONO("Shanono"),
    @XmlEnumValue("Sumaila")
    SUMAILA("Sumaila"),
    @XmlEnumValue("Takai")
    TAKAI("Takai"),
    @XmlEnumValue("Tarauni")
    TARAUNI("Tarauni"),
    @XmlEnumValue("Tofa")
    TOFA("Tofa"),
    @XmlEnumValue("Tsanyawa")
    TSANYAWA("Tsanyawa"),
    @XmlEnumValue("Tudun Wada")
    TUDUN_WADA("Tudun Wada"),
    @XmlEnumValue("Ungogo")
    UNGOGO("Ungogo"),
    @XmlEnumValue("Warawa")
    WARAWA("Warawa"),
    @XmlEnumValue("Wudil")
    WUDIL("Wudil"),
    @XmlEnumValue("Bakori")
    BAKORI("Bakori"),
    @XmlEnumValue("Batagarawa")
    BATAGARAWA("Batagarawa"),
    @XmlEnumValue("Batsari")
    BATSARI("Batsari"),
    @XmlEnumValue("Baure")
    BAURE("Baure"),
    @XmlEnumValue("Bindawa")
    BINDAWA("Bindawa"),
    @XmlEnumValue("Charanchi")
    CHARANCHI("Charanchi"),
    @XmlEnumValue("Dandume")
    DANDUME("Dandume"),
    @XmlEnumValue("Danja")
    DANJA("Danja"),
    @XmlEnumValue("Dan Musa")
    DAN_MUSA("Dan Musa"),
    @XmlEnumValue("Daura")
    DAURA("Daura"),
    @XmlEnumValue("Dutsi")
    DUTSI("Dutsi"),
    @XmlEnumValue("Dutsin Ma")
    DUTSIN_MA("Dutsin Ma"),
    @XmlEnumValue("Faskari")
    FASKARI("Faskari"),
    @XmlEnumValue("Funtua")
    FUNTUA("Funtua"),
    @XmlEnumValue("Ingawa")
    INGAWA("Ingawa"),
    @XmlEnumValue("Jibia")
    JIBIA("Jibia"),
    @XmlEnumValue("Kafur")
    KAFUR("Kafur"),
    @XmlEnumValue("Kaita")
    KAITA("Kaita"),
    @XmlEnumValue("Kankara")
    KANKARA("Kankara"),
    @XmlEnumValue("Kankia")
    KANKIA("Kankia"),
    @XmlEnumValue("Katsina")
    KATSINA("Katsina"),
    @XmlEnumValue("Kurfi")
    KURFI("Kurfi"),
    @XmlEnumValue("Kusada")
    KUSADA("Kusada"),
    /**
     * Case inside the value is significant. "Mai'Adua" has a capital A after the apostrophe, so
     * fromValue("Mai'adua") throws.
     */
    @XmlEnumValue("Mai'Adua")
    MAI_ADUA("Mai'Adua"),
    @XmlEnumValue("Malumfashi")
    MALUMFASHI("Malumfashi"),
    @XmlEnumValue("Mani")
    MANI("Mani"),
    @XmlEnumValue("Mashi")
    MASHI("Mashi"),
    @XmlEnumValue("Matazu")
    MATAZU("Matazu"),
    @XmlEnumValue("Musawa")
    MUSAWA("Musawa"),
    @XmlEnumValue("Rimi")
    RIMI("Rimi"),
    @XmlEnumValue("Sabuwa")
    SABUWA("Sabuwa"),
    @XmlEnumValue("Safana")
    SAFANA("Safana"),
    @XmlEnumValue("Sandamu")
    SANDAMU("Sandamu"),
    @XmlEnumValue("Zango")
    ZANGO("Zango"),
    @XmlEnumValue("Aleiro")
    ALEIRO("Aleiro"),
    /**
     * "Arewa Dandi" here and the plain "Dandi" shortly after are distinct values. A lookup of
     * "Dandi" returns DANDI.
     */
    @XmlEnumValue("Arewa Dandi")
    AREWA_DANDI("Arewa Dandi"),
    @XmlEnumValue("Argungu")
    ARGUNGU("Argungu"),
    @XmlEnumValue("Augie")
    AUGIE("Augie"),
    @XmlEnumValue("Bagudo")
    BAGUDO("Bagudo"),
    @XmlEnumValue("Birnin Kebbi")
    BIRNIN_KEBBI("Birnin Kebbi"),
    @XmlEnumValue("Bunza")
    BUNZA("Bunza"),
    @XmlEnumValue("Dandi")
    DANDI("Dandi"),
    @XmlEnumValue("Fakai")
    FAKAI("Fakai"),
    @XmlEnumValue("Gwandu")
    GWANDU("Gwandu"),
    @XmlEnumValue("Jega")
    JEGA("Jega"),
    @XmlEnumValue("Kalgo")
    KALGO("Kalgo"),
    @XmlEnumValue("Koko/Besse")
    KOKO_BESSE("Koko/Besse"),
    @XmlEnumValue("Maiyama")
    MAIYAMA("Maiyama"),
    @XmlEnumValue("Ngaski")
    NGASKI("Ngaski"),
    @XmlEnumValue("Sakaba")
    SAKABA("Sakaba"),
    @XmlEnumValue("Shanga")
    SHANGA("Shanga"),
    @XmlEnumValue("Suru")
    SURU("Suru"),
    @XmlEnumValue("Wasagu/Danko")
    WASAGU_DANKO("Wasagu/Danko"),
    @XmlEnumValue("Yauri")
    YAURI("Yauri"),
    @XmlEnumValue("Zuru")
    ZURU("Zuru"),
    @XmlEnumValue("Adavi")
    ADAVI("Adavi"),
    @XmlEnumValue("Ajaokuta")
    AJAOKUTA("Ajaokuta"),
    @XmlEnumValue("Ankpa")
    ANKPA("Ankpa"),
    @XmlEnumValue("Bassa")
    BASSA("Bassa"),
    @XmlEnumValue("Dekina")
    DEKINA("Dekina"),
    @XmlEnumValue("Ibaji")
    IBAJI("Ibaji"),
    @XmlEnumValue("Idah")
    IDAH("Idah"),
    @XmlEnumValue("Igalamela Odolu")
    IGALAMELA_ODOLU("Igalamela Odolu"),
    @XmlEnumValue("Ijumu")
    IJUMU("Ijumu"),
    @XmlEnumValue("Kabba/Bunu")
    KABBA_BUNU("Kabba/Bunu"),
    @XmlEnumValue("Kogi")
    KOGI("Kogi"),
    @XmlEnumValue("Lokoja")
    LOKOJA("Lokoja"),
    @XmlEnumValue("Mopa Muro")
    MOPA_MURO("Mopa Muro"),
    @XmlEnumValue("Ofu")
    OFU("Ofu"),
    @XmlEnumValue("Ogori/Magongo")
    OGORI_MAGONGO("Ogori/Magongo"),
    @XmlEnumValue("Okehi")
    OKEHI("Okehi"),
    @XmlEnumValue("Okene")
    OKENE("Okene"),
    @XmlEnumValue("Olamaboro")
    OLAMABORO("Olamaboro"),
    @XmlEnumValue("Omala")
    OMALA("Omala"),
    @XmlEnumValue("Yagba East")
    YAGBA_EAST("Yagba East"),
    @XmlEnumValue("Yagba West")
    YAGBA_WEST("Yagba West"),
    @XmlEnumValue("Asa")
    ASA("Asa"),
    @XmlEnumValue("Baruten")
    BARUTEN("Baruten"),
    @XmlEnumValue("Edu")
    EDU("Edu"),
    /**
     * The suffix after the comma is part of the stored value. Plain "Ekiti" is not declared at
     * all; only "Ekiti, Kwara State" and the "Ekiti East", "Ekiti West" and "Ekiti South-West"
     * forms are. So fromValue("Ekiti") throws.
     */
    @XmlEnumValue("Ekiti, Kwara State")
    EKITI_KWARA_STATE("Ekiti, Kwara State"),
    /**
     * "Ifelodun" here is separate from "Irepodun/Ifelodun" and "Ajeromi-Ifelodun". Equality, not a
     * contains test, decides which constant a string selects.
     */
    @XmlEnumValue("Ifelodun")
    IFELODUN("Ifelodun"),
    @XmlEnumValue("Ilorin East")
    ILORIN_EAST("Ilorin East"),
    @XmlEnumValue("Ilorin South")
    ILORIN_SOUTH("Ilorin South"),
    @XmlEnumValue("Ilorin West")
    ILORIN_WEST("Ilorin West"),
    /**
     * "Irepodun" alone resolves to IREPODUN. It never matches IREPODUN_IFELODUN, whose value
     * continues with "/Ifelodun".
     */
    @XmlEnumValue("Irepodun")
    IREPODUN("Irepodun"),
    @XmlEnumValue("Isin")
    ISIN("Isin"),
    @XmlEnumValue("Kaiama")
    KAIAMA("Kaiama"),
    @XmlEnumValue("Moro")
    MORO("Moro"),
    @XmlEnumValue("Offa")
    OFFA("Offa"),
    @XmlEnumValue("Oke Ero")
    OKE_ERO("Oke Ero"),
    @XmlEnumValue("Oyun")
    OYUN("Oyun"),
    @XmlEnumValue("Pategi")
    PATEGI("Pategi"),
    @XmlEnumValue("Agege")
    AGEGE("Agege"),
    @XmlEnumValue("Ajeromi-Ifelodun")
    AJEROMI_IFELODUN("Ajeromi-Ifelodun"),
    @XmlEnumValue("Alimosho")
    ALIMOSHO("Alimosho"),
    @XmlEnumValue("Amuwo-Odofin")
    AMUWO_ODOFIN("Amuwo-Odofin"),
    @XmlEnumValue("Apapa")
    APAPA("Apapa"),
    @XmlEnumValue("Badagry")
    BADAGRY("Badagry"),
    @XmlEnumValue("Epe")
    EPE("Epe"),
    @XmlEnumValue("Eti Osa")
    ETI_OSA("Eti Osa"),
    @XmlEnumValue("Ibeju-Lekki")
    IBEJU_LEKKI("Ibeju-Lekki"),
    @XmlEnumValue("Ifako-Ijaiye")
    IFAKO_IJAIYE("Ifako-Ijaiye"),
    @XmlEnumValue("Ikeja")
    IKEJA("Ikeja"),
    @XmlEnumValue("Ikorodu")
    IKORODU("Ikorodu"),
    @XmlEnumValue("Kosofe")
    KOSOFE("Kosofe"),
    @XmlEnumValue("Lagos Island")
    LAGOS_ISLAND("Lagos Island"),
    @XmlEnumValue("Lagos Mainland")
    LAGOS_MAINLAND("Lagos Mainland"),
    @XmlEnumValue("Mushin")
    MUSHIN("Mushin"),
    @XmlEnumValue("Ojo")
    OJO("Ojo"),
    @XmlEnumValue("Oshodi-Isolo")
    OSHODI_ISOLO("Oshodi-Isolo"),
    @XmlEnumValue("Shomolu")
    SHOMOLU("Shomolu"),
    /**
     * This value and "Surulere, Oyo State" further down share the same leading name and differ
     * only after the comma. fromValue("Surulere") matches neither and throws, so callers must send
     * the full qualified string.
     */
    @XmlEnumValue("Surulere, Lagos State")
    SURULERE_LAGOS_STATE("Surulere, Lagos State"),
    @XmlEnumValue("Akwanga")
    AKWANGA("Akwanga"),
    @XmlEnumValue("Awe")
    AWE("Awe"),
    @XmlEnumValue("Doma")
    DOMA("Doma"),
    @XmlEnumValue("Karu")
    KARU("Karu"),
    @XmlEnumValue("Keana")
    KEANA("Keana"),
    @XmlEnumValue("Keffi")
    KEFFI("Keffi"),
    @XmlEnumValue("Kokona")
    KOKONA("Kokona"),
    @XmlEnumValue("Lafia")
    LAFIA("Lafia"),
    /**
     * "Nasarawa Egon" is reached only by its full two-word string. Plain "Nasarawa" selects the
     * earlier NASARAWA constant.
     */
    @XmlEnumValue("Nasarawa Egon")
    NASARAWA_EGON("Nasarawa Egon"),
    @XmlEnumValue("Toto")
    TOTO("Toto"),
    @XmlEnumValue("Wamba")
    WAMBA("Wamba"),
    @XmlEnumValue("Agaie")
    AGAIE("Agaie"),
    @XmlEnumValue("Agwara")
    AGWARA("Agwara"),
    @XmlEnumValue("Bida")
    BIDA("Bida"),
    @XmlEnumValue("Borgu")
    BORGU("Borgu"),
    @XmlEnumValue("Bosso")
    BOSSO("Bosso"),
    @XmlEnumValue("Chanchaga")
    CHANCHAGA("Chanchaga"),
    @XmlEnumValue("Edati")
    EDATI("Edati"),
    @XmlEnumValue("Gbako")
    GBAKO("Gbako"),
    @XmlEnumValue("Gurara")
    GURARA("Gurara"),
    @XmlEnumValue("Katcha")
    KATCHA("Katcha"),
    @XmlEnumValue("Kontagora")
    KONTAGORA("Kontagora"),
    @XmlEnumValue("Lapai")
    LAPAI("Lapai"),
    @XmlEnumValue("Lavun")
    LAVUN("Lavun"),
    @XmlEnumValue("Magama")
    MAGAMA("Magama"),
    @XmlEnumValue("Mariga")
    MARIGA("Mariga"),
    @XmlEnumValue("Mashegu")
    MASHEGU("Mashegu"),
    @XmlEnumValue("Mokwa")
    MOKWA("Mokwa"),
    @XmlEnumValue("Moya")
    MOYA("Moya"),
    @XmlEnumValue("Paikoro")
    PAIKORO("Paikoro"),
    @XmlEnumValue("Rafi")
    RAFI("Rafi"),
    @XmlEnumValue("Rijau")
    RIJAU("Rijau"),
    @XmlEnumValue("Shiroro")
    SHIRORO("Shiroro"),
    @XmlEnumValue("Suleja")
    SULEJA("Suleja"),
    @XmlEnumValue("Tafa")
    TAFA("Tafa"),
    @XmlEnumValue("Wushishi")
    WUSHISHI("Wushishi"),
    @XmlEnumValue("Abeokuta North")
    ABEOKUTA_NORTH("Abeokuta North"),
    @XmlEnumValue("Abeokuta South")
    ABEOKUTA_SOUTH("Abeokuta South"),
    /**
     * "Ado-Odo/Ota" combines a hyphen and a slash, which the constant name ADO_ODO_OTA flattens
     * into underscores. The wire string must keep both characters.
     */
    @XmlEnumValue("Ado-Odo/Ota")
    ADO_ODO_OTA("Ado-Odo/Ota"),
    @XmlEnumValue("Egbado North")
    EGBADO_NORTH("Egbado North"),
    @XmlEnumValue("Egbado South")
    EGBADO_SOUTH("Egbado South"),
    @XmlEnumValue("Ewekoro")
    EWEKORO("Ewekoro"),
    @XmlEnumValue("Ifo")
    IFO("Ifo"),
    @XmlEnumValue("Ijebu East")
    IJEBU_EAST("Ijebu East"),
    @XmlEnumValue("Ijebu North")
    IJEBU_NORTH("Ijebu North"),
    @XmlEnumValue("Ijebu North East")
    IJEBU_NORTH_EAST("Ijebu North East"),
    @XmlEnumValue("Ijebu Ode")
    IJEBU_ODE("Ijebu Ode"),
    @XmlEnumValue("Ikenne")
    IKENNE("Ikenne"),
    @XmlEnumValue("Imeko Afon")
    IMEKO_AFON("Imeko Afon"),
    @XmlEnumValue("Ipokia")
    IPOKIA("Ipokia"),
    @XmlEnumValue("Obafemi Owode")
    OBAFEMI_OWODE("Obafemi Owode"),
    @XmlEnumValue("Odeda")
    ODEDA("Odeda"),
    @XmlEnumValue("Odogbolu")
    ODOGBOLU("Odogbolu"),
    @XmlEnumValue("Ogun Waterside")
    OGUN_WATERSIDE("Ogun Waterside"),
    @XmlEnumValue("Remo North")
    REMO_NORTH("Remo North"),
    @XmlEnumValue("Shagamu")
    SHAGAMU("Shagamu"),
    @XmlEnumValue("Akoko North-East")
    AKOKO_NORTH_EAST("Akoko North-East"),
    @XmlEnumValue("Akoko North-West")
    AKOKO_NORTH_WEST("Akoko North-West"),
    @XmlEnumValue("Akoko South-West")
    AKOKO_SOUTH_WEST("Akoko South-West"),
    /**
     * "Akoko South-East" is declared after "Akoko South-West". Their ordinals follow this
     * declaration order rather than alphabetical order.
     */
    @XmlEnumValue("Akoko South-East")
    AKOKO_SOUTH_EAST("Akoko South-East"),
    @XmlEnumValue("Akure North")
    AKURE_NORTH("Akure North"),
    @XmlEnumValue("Akure South")
    AKURE_SOUTH("Akure South"),
    @XmlEnumValue("Ese Odo")
    ESE_ODO("Ese Odo"),
    @XmlEnumValue("Idanre")
    IDANRE("Idanre"),
    @XmlEnumValue("Ifedore")
    IFEDORE("Ifedore"),
    @XmlEnumValue("Ilaje")
    ILAJE("Ilaje"),
    @XmlEnumValue("Ile Oluji/Okeigbo")
    ILE_OLUJI_OKEIGBO("Ile Oluji/Okeigbo"),
    @XmlEnumValue("Irele")
    IRELE("Irele"),
    @XmlEnumValue("Odigbo")
    ODIGBO("Odigbo"),
    @XmlEnumValue("Okitipupa")
    OKITIPUPA("Okitipupa"),
    @XmlEnumValue("Ondo East")
    ONDO_EAST("Ondo East"),
    @XmlEnumValue("Ondo West")
    ONDO_WEST("Ondo West"),
    @XmlEnumValue("Ose")
    OSE("Ose"),
    @XmlEnumValue("Owo")
    OWO("Owo"),
    @XmlEnumValue("Atakunmosa East")
    ATAKUNMOSA_EAST("Atakunmosa East"),
    @XmlEnumValue("Atakunmosa West")
    ATAKUNMOSA_WEST("Atakunmosa West"),
    @XmlEnumValue("Aiyedaade")
    AIYEDAADE("Aiyedaade"),
    @XmlEnumValue("Aiyedire")
    AIYEDIRE("Aiyedire"),
    @XmlEnumValue("Boluwaduro")
    BOLUWADURO("Boluwaduro"),
    @XmlEnumValue("Boripe")
    BORIPE("Boripe"),
    @XmlEnumValue("Ede North")
    EDE_NORTH("Ede North"),
    @XmlEnumValue("Ede South")
    EDE_SOUTH("Ede South"),
    @XmlEnumValue("Ife Central")
    IFE_CENTRAL("Ife Central"),
    @XmlEnumValue("Ife East")
    IFE_EAST("Ife East"),
    @XmlEnumValue("Ife North")
    IFE_NORTH("Ife North"),
    @XmlEnumValue("Ife South")
    IFE_SOUTH("Ife South"),
    @XmlEnumValue("Egbedore")
    EGBEDORE("Egbedore"),
    @XmlEnumValue("Ejigbo")
    EJIGBO("Ejigbo"),
    @XmlEnumValue("Ifedayo")
    IFEDAYO("Ifedayo"),
    @XmlEnumValue("Ila")
    ILA("Ila"),
    @XmlEnumValue("Ilesa East")
    ILESA_EAST("Ilesa East"),
    @XmlEnumValue("Ilesa West")
    ILESA_WEST("Ilesa West"),
    @XmlEnumValue("Irewole")
    IREWOLE("Irewole"),
    @XmlEnumValue("Isokan")
    ISOKAN("Isokan"),
    @XmlEnumValue("Iwo")
    IWO("Iwo"),
    @XmlEnumValue("Obokun")
    OBOKUN("Obokun"),
    @XmlEnumValue("Odo Otin")
    ODO_OTIN("Odo Otin"),
    @XmlEnumValue("Ola Oluwa")
    OLA_OLUWA("Ola Oluwa"),
    @XmlEnumValue("Olorunda")
    OLORUNDA("Olorunda"),
    @XmlEnumValue("Oriade")
    ORIADE("Oriade"),
    @XmlEnumValue("Orolu")
    OROLU("Orolu"),
    @XmlEnumValue("Osogbo")
    OSOGBO("Osogbo"),
    @XmlEnumValue("Afijio")
    AFIJIO("Afijio"),
    @XmlEnumValue("Akinyele")
    AKINYELE("Akinyele"),
    @XmlEnumValue("Atiba")
    ATIBA("Atiba"),
    @XmlEnumValue("Atisbo")
    ATISBO("Atisbo"),
    @XmlEnumValue("Egbeda")
    EGBEDA("Egbeda"),
    @XmlEnumValue("Ibadan North")
    IBADAN_NORTH("Ibadan North"),
    @XmlEnumValue("Ibadan North-East")
    IBADAN_NORTH_EAST("Ibadan North-East"),
    @XmlEnumValue("Ibadan North-West")
    IBADAN_NORTH_WEST("Ibadan North-West"),
    @XmlEnumValue("Ibadan South-East")
    IBADAN_SOUTH_EAST("Ibadan South-East"),
    @XmlEnumValue("Ibadan South-West")
    IBADAN_SOUTH_WEST("Ibadan South-West"),
    @XmlEnumValue("Ibarapa Central")
    IBARAPA_CENTRAL("Ibarapa Central"),
    @XmlEnumValue("Ibarapa East")
    IBARAPA_EAST("Ibarapa East"),
    @XmlEnumValue("Ibarapa North")
    IBARAPA_NORTH("Ibarapa North"),
    /**
     * "Ido" is a full value distinct from the earlier "Ido Osi". Exact matching returns IDO for
     * "Ido".
     */
    @XmlEnumValue("Ido")
    IDO("Ido"),
    @XmlEnumValue("Irepo")
    IREPO("Irepo"),
    @XmlEnumValue("Iseyin")
    ISEYIN("Iseyin"),
    @XmlEnumValue("Itesiwaju")
    ITESIWAJU("Itesiwaju"),
    @XmlEnumValue("Iwajowa")
    IWAJOWA("Iwajowa"),
    @XmlEnumValue("Kajola")
    KAJOLA("Kajola"),
    @XmlEnumValue("Lagelu")
    LAGELU("Lagelu"),
    @XmlEnumValue("Ogbomosho North")
    OGBOMOSHO_NORTH("Ogbomosho North"),
    @XmlEnumValue("Ogbomosho South")
    OGBOMOSHO_SOUTH("Ogbomosho South"),
    @XmlEnumValue("Ogo Oluwa")
    OGO_OLUWA("Ogo Oluwa"),
    @XmlEnumValue("Olorunsogo")
    OLORUNSOGO("Olorunsogo"),
    @XmlEnumValue("Oluyole")
    OLUYOLE("Oluyole"),
    @XmlEnumValue("Ona Ara")
    ONA_ARA("Ona Ara"),
    @XmlEnumValue("Orelope")
    ORELOPE("Orelope"),
    @XmlEnumValue("Ori Ire")
    ORI_IRE("Ori Ire"),
    /**
     * "Oyo" and the next "Oyo East" are separate constants. fromValue("Oyo") returns OYO, because
     * the loop compares whole strings and the first equal one wins.
     */
    @XmlEnumValue("Oyo")
    OYO("Oyo"),
    @XmlEnumValue("Oyo East")
    OYO_EAST("Oyo East"),
    @XmlEnumValue("Saki East")
    SAKI_EAST("Saki East"),
    @XmlEnumValue("Saki West")
    SAKI_WEST("Saki West"),
    /**
     * Together with "Surulere, Lagos State", this value shows that the same leading name can
     * appear more than once and is told apart only by its qualifier. Both qualifiers are part of
     * the exact value that JAXB and fromValue match.
     */
    @XmlEnumValue("Surulere, Oyo State")
    SURULERE_OYO_STATE("Surulere, Oyo State"),
    @XmlEnumValue("Bokkos")
    BOKKOS("Bokkos"),
    /**
     * "Barkin Ladi" follows "Bokkos", another place where the declared order is not alphabetical.
     * ordinal() reflects this order.
     */
    @XmlEnumValue("Barkin Ladi")
    BARKIN_LADI("Barkin Ladi"),
    @XmlEnumValue("Jos East")
    JOS_EAST("Jos East"),
    @XmlEnumValue("Jos North")
    JOS_NORTH("Jos North"),
    @XmlEnumValue("Jos South")
    JOS_SOUTH("Jos South"),
    @XmlEnumValue("Kanam")
    KANAM("Kanam"),
    @XmlEnumValue("Kanke")
    KANKE("Kanke"),
    /**
     * "Langtang South" is declared before "Langtang North". Anything sorted by the enum's natural
     * order will list South first.
     */
    @XmlEnumValue("Langtang South")
    LANGTANG_SOUTH("Langtang South"),
    @XmlEnumValue("Langtang North")
    LANGTANG_NORTH("Langtang North"),
    @XmlEnumValue("Mangu")
    MANGU("Mangu"),
    @XmlEnumValue("Mikang")
    MIKANG("Mikang"),
    @XmlEnumValue("Pankshin")
    PANKSHIN("Pankshin"),
    /**
     * "Qua'an Pan" maps to QUA_AN_PAN. The apostrophe and the space each become one underscore in
     * the name.
     */
    @XmlEnumValue("Qua'an Pan")
    QUA_AN_PAN("Qua'an Pan"),
    @XmlEnumValue("Riyom")
    RIYOM("Riyom"),
    @XmlEnumValue("Shendam")
    SHENDAM("Shendam"),
    @XmlEnumValue("Wase")
    WASE("Wase"),
    @XmlEnumValue("Abua/Odual")
    ABUA_ODUAL("Abua/Odual"),
    @XmlEnumValue("Ahoada East")
    AHOADA_EAST("Ahoada East"),
    @XmlEnumValue("Ahoada West")
    AHOADA_WEST("Ahoada West"),
    @XmlEnumValue("Akuku-Toru")
    AKUKU_TORU("Akuku-Toru"),
    @XmlEnumValue("Andoni")
    ANDONI("Andoni"),
    @XmlEnumValue("Asari-Toru")
    ASARI_TORU("Asari-Toru"),
    @XmlEnumValue("Bonny")
    BONNY("Bonny"),
    @XmlEnumValue("Degema")
    DEGEMA("Degema"),
    @XmlEnumValue("Eleme")
    ELEME("Eleme"),
    @XmlEnumValue("Emuoha")
    EMUOHA("Emuoha"),
    @XmlEnumValue("Etche")
    ETCHE("Etche"),
    @XmlEnumValue("Gokana")
    GOKANA("Gokana"),
    @XmlEnumValue("Ikwerre")
    IKWERRE("Ikwerre"),
    @XmlEnumValue("Khana")
    KHANA("Khana"),
    @XmlEnumValue("Obio/Akpor")
    OBIO_AKPOR("Obio/Akpor"),
    /**
     * Multiple slashes are allowed. "Ogba/Egbema/Ndoni" is one value, and each slash becomes an
     * underscore in OGBA_EGBEMA_NDONI.
     */
    @XmlEnumValue("Ogba/Egbema/Ndoni")
    OGBA_EGBEMA_NDONI("Ogba/Egbema/Ndoni"),
    @XmlEnumValue("Ogu/Bolo")
    OGU_BOLO("Ogu/Bolo"),
    @XmlEnumValue("Okrika")
    OKRIKA("Okrika"),
    @XmlEnumValue("Omuma")
    OMUMA("Omuma"),
    @XmlEnumValue("Opobo/Nkoro")
    OPOBO_NKORO("Opobo/Nkoro"),
    @XmlEnumValue("Oyigbo")
    OYIGBO("Oyigbo"),
    @XmlEnumValue("Port Harcourt")
    PORT_HARCOURT("Port Harcourt"),
    @XmlEnumValue("Tai")
    TAI("Tai"),
    @XmlEnumValue("Binji")
    BINJI("Binji"),
    @XmlEnumValue("Bodinga")
    BODINGA("Bodinga"),
    @XmlEnumValue("Dange Shuni")
    DANGE_SHUNI("Dange Shuni"),
    @XmlEnumValue("Gada")
    GADA("Gada"),
    @XmlEnumValue("Goronyo")
    GORONYO("Goronyo"),
    @XmlEnumValue("Gudu")
    GUDU("Gudu"),
    @XmlEnumValue("Gwadabawa")
    GWADABAWA("Gwadabawa"),
    @XmlEnumValue("Illela")
    ILLELA("Illela"),
    @XmlEnumValue("Isa")
    ISA("Isa"),
    @XmlEnumValue("Kebbe")
    KEBBE("Kebbe"),
    @XmlEnumValue("Kware")
    KWARE("Kware"),
    @XmlEnumValue("Rabah")
    RABAH("Rabah"),
    @XmlEnumValue("Sabon Birni")
    SABON_BIRNI("Sabon Birni"),
    @XmlEnumValue("Shagari")
    SHAGARI("Shagari"),
    @XmlEnumValue("Silame")
    SILAME("Silame"),
    @XmlEnumValue("Sokoto North")
    SOKOTO_NORTH("Sokoto North"),
    @XmlEnumValue("Sokoto South")
    SOKOTO_SOUTH("Sokoto South"),
    @XmlEnumValue("Tambuwal")
    TAMBUWAL("Tambuwal"),
    @XmlEnumValue("Tangaza")
    TANGAZA("Tangaza"),
    @XmlEnumValue("Tureta")
    TURETA("Tureta"),
    @XmlEnumValue("Wamako")
    WAMAKO("Wamako"),
    @XmlEnumValue("Wurno")
    WURNO("Wurno"),
    @XmlEnumValue("Yabo")
    YABO("Yabo"),
    @XmlEnumValue("Ardo Kola")
    ARDO_KOLA("Ardo Kola"),
    @XmlEnumValue("Bali")
    BALI("Bali"),
    @XmlEnumValue("Donga")
    DONGA("Donga"),
    @XmlEnumValue("Gashaka")
    GASHAKA("Gashaka"),
    @XmlEnumValue("Gassol")
    GASSOL("Gassol"),
    @XmlEnumValue("Ibi")
    IBI("Ibi"),
    @XmlEnumValue("Jalingo")
    JALINGO("Jalingo"),
    @XmlEnumValue("Karim Lamido")
    KARIM_LAMIDO("Karim Lamido"),
    @XmlEnumValue("Kumi")
    KUMI("Kumi"),
    @XmlEnumValue("Lau")
    LAU("Lau"),
    @XmlEnumValue("Sardauna")
    SARDAUNA("Sardauna"),
    @XmlEnumValue("Takum")
    TAKUM("Takum"),
    @XmlEnumValue("Ussa")
    USSA("Ussa"),
    @XmlEnumValue("Wukari")
    WUKARI("Wukari"),
    @XmlEnumValue("Yorro")
    YORRO("Yorro"),
    @XmlEnumValue("Zing")
    ZING("Zing"),
    @XmlEnumValue("Bade")
    BADE("Bade"),
    @XmlEnumValue("Bursari")
    BURSARI("Bursari"),
    @XmlEnumValue("Damaturu")
    DAMATURU("Damaturu"),
    @XmlEnumValue("Fika")
    FIKA("Fika"),
    @XmlEnumValue("Fune")
    FUNE("Fune"),
    @XmlEnumValue("Geidam")
    GEIDAM("Geidam"),
    @XmlEnumValue("Gujba")
    GUJBA("Gujba"),
    @XmlEnumValue("Gulani")
    GULANI("Gulani"),
    @XmlEnumValue("Jakusko")
    JAKUSKO("Jakusko"),
    @XmlEnumValue("Karasuwa")
    KARASUWA("Karasuwa"),
    @XmlEnumValue("Machina")
    MACHINA("Machina"),
    @XmlEnumValue("Nangere")
    NANGERE("Nangere"),
    @XmlEnumValue("Nguru")
    NGURU("Nguru"),
    @XmlEnumValue("Potiskum")
    POTISKUM("Potiskum"),
    @XmlEnumValue("Tarmuwa")
    TARMUWA("Tarmuwa"),
    @XmlEnumValue("Yunusari")
    YUNUSARI("Yunusari"),
    @XmlEnumValue("Yusufari")
    YUSUFARI("Yusufari"),
    @XmlEnumValue("Anka")
    ANKA("Anka"),
    @XmlEnumValue("Bakura")
    BAKURA("Bakura"),
    /**
     * "Birnin Magaji/Kiyaw" is matched as one string including the slash. Neither part alone
     * resolves to this constant.
     */
    @XmlEnumValue("Birnin Magaji/Kiyaw")
    BIRNIN_MAGAJI_KIYAW("Birnin Magaji/Kiyaw"),
    @XmlEnumValue("Bukkuyum")
    BUKKUYUM("Bukkuyum"),
    @XmlEnumValue("Bungudu")
    BUNGUDU("Bungudu"),
    @XmlEnumValue("Gummi")
    GUMMI("Gummi"),
    @XmlEnumValue("Gusau")
    GUSAU("Gusau"),
    /**
     * "Kaura Namoda" is a separate value from "Kaura" and "Kauru". Only the full two-word string
     * selects KAURA_NAMODA.
     */
    @XmlEnumValue("Kaura Namoda")
    KAURA_NAMODA("Kaura Namoda"),
    @XmlEnumValue("Maradun")
    MARADUN("Maradun"),
    @XmlEnumValue("Maru")
    MARU("Maru"),
    @XmlEnumValue("Shinkafi")
    SHINKAFI("Shinkafi"),
    @XmlEnumValue("Talata Mafara")
    TALATA_MAFARA("Talata Mafara"),
    /**
     * "Chafe" follows "Talata Mafara", so this final run is also not in strict alphabetical order.
     */
    @XmlEnumValue("Chafe")
    CHAFE("Chafe"),
    @XmlEnumValue("Zurmi")
    ZURMI("Zurmi"),
    /**
     * This is the last constant, so a fromValue call for "Non-Resident" compares against every
     * earlier constant before it matches. The semicolon ending this entry closes the constant
     * list, so any new constant has to go before it or take over the semicolon.
     */
    @XmlEnumValue("Non-Resident")
    NON_RESIDENT("Non-Resident");
    /**
     * Holds the wire string supplied to the constructor. It is final and set once during class
     * initialisation, so each constant's value cannot change afterwards.
     */
    private final String value;

    /**
     * Enum constructors run only while the constants above are being created. Each constant passes
     * its own literal, so every stored value is non-null.
     */
    LgaTypeBase(String v) {
        value = v;
    }

    /**
     * Returns the exact wire string, such as "Aba North" for ABA_NORTH. This is different from
     * name(), which gives the Java identifier "ABA_NORTH". valueOf("Aba North") would throw,
     * because valueOf expects the identifier.
     */
    public String value() {
        return value;
    }

    /**
     * Converts a wire string back to its constant by linear search. For example,
     * fromValue("Sapele, Delta") returns SAPELE_DELTA, while fromValue("SAPELE_DELTA") throws
     * because constant names are not accepted. A null argument does not fail with a
     * NullPointerException: every equals(null) returns false, the loop finishes, and an
     * IllegalArgumentException with a null message is thrown.
     */
    public static LgaTypeBase fromValue(String v) {
        // values() returns a fresh copy of the constant array on each call, and the scan is
        // linear. A lookup therefore costs one array copy plus up to one comparison per constant,
        // and a miss always pays for the full scan.
        for (LgaTypeBase c: LgaTypeBase.values()) {
            // The comparison is called on the stored value, which is never null, so v may be null
            // here without an exception. String.equals is case- and whitespace-sensitive, so "aba
            // north" or "Aba North " does not match.
            if (c.value.equals(v)) {
                // Returns the first constant in declaration order whose value is equal. If two
                // constants ever shared a value, the earlier one would always win and the later
                // one could not be reached through this method.
                return c;
            }
        }
        // Reached only when no constant matches. The exception message is the rejected input
        // itself, so callers logging it see the exact string, including any stray spaces.
        throw new IllegalArgumentException(v);
    }

}
