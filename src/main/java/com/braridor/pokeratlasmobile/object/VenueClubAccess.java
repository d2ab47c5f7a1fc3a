/*
 * Holds a venue's club-access settings as mapped from JSON by Jackson: display texts for a login
 * flow, colour strings, support contacts, a convenience fee and an image location. Jackson creates
 * the object through the implicit no-argument constructor and fills it through the annotated
 * setters. On output it reads the annotated getters, writes keys in the order fixed by
 * @JsonPropertyOrder and drops any property whose value is null. The object has no logic or
 * validation of its own, so every value is exactly what was received or last set.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL applies only when serializing: a null field produces no key at all rather than "key":
 * null, so a consumer of the output cannot tell an unset value from one the source sent as null.
 * It does not change how incoming JSON is read.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "venue_id",
        "name",
        "text_color",
        "label_text_color",
        "background_color",
        "active",
        "description",
        "login_title",
        "login_text",
        "login_instructions",
        "pin_instructions",
        "property_info1",
        "property_info2",
        "welcome1",
        "welcome2",
        "support_text",
        "support_email",
        "support_phone",
        "convenience_fee",
        "convenience_percent",
        "image_url"
})
public class VenueClubAccess {

    // Each property carries the same @JsonProperty key on its field, getter and setter; when
    // renaming a key, change all three together so Jackson keeps seeing one property. Integer and
    // other boxed fields stay null when their key is missing, so callers must check before
    // unboxing.
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("venue_id")
    private Integer venueId;
    @JsonProperty("name")
    private String name;
    // The colour values are plain strings passed through unchanged; nothing here checks their
    // format.
    @JsonProperty("text_color")
    private String textColor;
    @JsonProperty("label_text_color")
    private String labelTextColor;
    @JsonProperty("background_color")
    private String backgroundColor;
    // Unlike the other fields, active starts as false, so JSON that omits the key yields false,
    // and because false is not null it is always written out on serialization. An explicit
    // "active": null still goes through setActive and leaves null.
    @JsonProperty("active")
    private Boolean active = false;
    @JsonProperty("description")
    private String description;
    @JsonProperty("login_title")
    private String loginTitle;
    @JsonProperty("login_text")
    private String loginText;
    @JsonProperty("login_instructions")
    private String loginInstructions;
    @JsonProperty("pin_instructions")
    private String pinInstructions;
    @JsonProperty("property_info1")
    private String propertyInfo1;
    @JsonProperty("property_info2")
    private String propertyInfo2;
    @JsonProperty("welcome1")
    private String welcome1;
    @JsonProperty("welcome2")
    private String welcome2;
    @JsonProperty("support_text")
    private String supportText;
    @JsonProperty("support_email")
    private String supportEmail;
    @JsonProperty("support_phone")
    private String supportPhone;
    // The fee is held as a whole number while the percentage below is kept as text; no conversion
    // or range check happens here, so any arithmetic on either must parse and validate in the
    // caller.
    @JsonProperty("convenience_fee")
    private Integer convenienceFee;
    @JsonProperty("convenience_percent")
    private String conveniencePercent;
    @JsonProperty("image_url")
    private String imageUrl;

    // Getters hand back the stored value directly, and the annotation makes Jackson use this
    // accessor for the id key when writing.
    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("venue_id")
    public Integer getVenueId() {
        return venueId;
    }

    @JsonProperty("venue_id")
    public void setVenueId(Integer venueId) {
        this.venueId = venueId;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("text_color")
    public String getTextColor() {
        return textColor;
    }

    @JsonProperty("text_color")
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @JsonProperty("label_text_color")
    public String getLabelTextColor() {
        return labelTextColor;
    }

    @JsonProperty("label_text_color")
    public void setLabelTextColor(String labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    @JsonProperty("background_color")
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @JsonProperty("background_color")
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @JsonProperty("active")
    public Boolean getActive() {
        return active;
    }

    // setActive accepts null, which overrides the false default; Jackson calls it for any active
    // key present in the input.
    @JsonProperty("active")
    public void setActive(Boolean active) {
        this.active = active;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("login_title")
    public String getLoginTitle() {
        return loginTitle;
    }

    @JsonProperty("login_title")
    public void setLoginTitle(String loginTitle) {
        this.loginTitle = loginTitle;
    }

    @JsonProperty("login_text")
    public String getLoginText() {
        return loginText;
    }

    @JsonProperty("login_text")
    public void setLoginText(String loginText) {
        this.loginText = loginText;
    }

    @JsonProperty("login_instructions")
    public String getLoginInstructions() {
        return loginInstructions;
    }

    @JsonProperty("login_instructions")
    public void setLoginInstructions(String loginInstructions) {
        this.loginInstructions = loginInstructions;
    }

    @JsonProperty("pin_instructions")
    public String getPinInstructions() {
        return pinInstructions;
    }

    @JsonProperty("pin_instructions")
    public void setPinInstructions(String pinInstructions) {
        this.pinInstructions = pinInstructions;
    }

    @JsonProperty("property_info1")
    public String getPropertyInfo1() {
        return propertyInfo1;
    }

    @JsonProperty("property_info1")
    public void setPropertyInfo1(String propertyInfo1) {
        this.propertyInfo1 = propertyInfo1;
    }

    @JsonProperty("property_info2")
    public String getPropertyInfo2() {
        return propertyInfo2;
    }

    @JsonProperty("property_info2")
    public void setPropertyInfo2(String propertyInfo2) {
        this.propertyInfo2 = propertyInfo2;
    }

    @JsonProperty("welcome1")
    public String getWelcome1() {
        return welcome1;
    }

    @JsonProperty("welcome1")
    public void setWelcome1(String welcome1) {
        this.welcome1 = welcome1;
    }

    @JsonProperty("welcome2")
    public String getWelcome2() {
        return welcome2;
    }

    @JsonProperty("welcome2")
    public void setWelcome2(String welcome2) {
        this.welcome2 = welcome2;
    }

    @JsonProperty("support_text")
    public String getSupportText() {
        return supportText;
    }

    @JsonProperty("support_text")
    public void setSupportText(String supportText) {
        this.supportText = supportText;
    }

    @JsonProperty("support_email")
    public String getSupportEmail() {
        return supportEmail;
    }

    @JsonProperty("support_email")
    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    @JsonProperty("support_phone")
    public String getSupportPhone() {
        return supportPhone;
    }

    @JsonProperty("support_phone")
    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    @JsonProperty("convenience_fee")
    public Integer getConvenienceFee() {
        return convenienceFee;
    }

    // Negative or null fees are stored as given.
    @JsonProperty("convenience_fee")
    public void setConvenienceFee(Integer convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    @JsonProperty("convenience_percent")
    public String getConveniencePercent() {
        return conveniencePercent;
    }

    @JsonProperty("convenience_percent")
    public void setConveniencePercent(String conveniencePercent) {
        this.conveniencePercent = conveniencePercent;
    }

    // The image location is kept as a raw string; it is not parsed or checked as a URL here.
    @JsonProperty("image_url")
    public String getImageUrl() {
        return imageUrl;
    }

    @JsonProperty("image_url")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
