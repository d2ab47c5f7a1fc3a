/*
 * Holds a venue's rewards program settings as Jackson reads them, with each key named on the field
 * and on both accessors. Every field is a String or a boxed Boolean, so an absent key reads null,
 * and null fields are dropped when the object is written. Setters store values as given, with no
 * checks on colours, phone numbers or email addresses.
 */
package com.braridor.pokeratlasmobile.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A venue's rewards program: texts, colours and what the balance screen shows. A Java bean, as
 * callers read it both with getters and with Kotlin property syntax.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class VenueRewardsProgram {
    /**
     * Boxed, so null, true and false are distinct. Unboxing null into a boolean throws, and that
     * holds for every flag here.
     */
    @JsonProperty("active")
    private Boolean active;
    @JsonProperty("name")
    private String name;
    /**
     * Image address string as sent; it is not loaded or checked here.
     */
    @JsonProperty("image_url")
    private String imageUrl;
    /**
     * Two welcome texts from separate keys, neither derived from the other.
     */
    @JsonProperty("welcome1")
    private String welcome1;
    @JsonProperty("welcome2")
    private String welcome2;
    /**
     * Colour values are kept as the strings sent and are not parsed here, so a malformed one
     * passes through reading unnoticed.
     */
    @JsonProperty("background_color")
    private String backgroundColor;
    /**
     * Text colour and label text colour are separate keys, so one can be set while the other is
     * null.
     */
    @JsonProperty("text_color")
    private String textColor;
    @JsonProperty("label_text_color")
    private String labelTextColor;
    /**
     * The three show flags are independent; nothing here makes one imply another.
     */
    @JsonProperty("show_points")
    private Boolean showPoints;
    @JsonProperty("show_promotions")
    private Boolean showPromotions;
    @JsonProperty("show_value")
    private Boolean showValue;
    /**
     * Support text, phone and email come from separate keys, and any one of them can be null on
     * its own.
     */
    @JsonProperty("support_text")
    private String supportText;
    @JsonProperty("support_phone")
    private String supportPhone;
    @JsonProperty("support_email")
    private String supportEmail;
    /**
     * Login title, login text, login instructions and PIN instructions are free text as sent.
     */
    @JsonProperty("login_title")
    private String loginTitle;
    @JsonProperty("login_text")
    private String loginText;
    @JsonProperty("login_instructions")
    private String loginInstructions;
    @JsonProperty("pin_instructions")
    private String pinInstructions;
    /**
     * Two property info strings from separate keys, kept in that order.
     */
    @JsonProperty("property_info1")
    private String propertyInfo1;
    @JsonProperty("property_info2")
    private String propertyInfo2;

    /**
     * Returns the boxed value, so a caller treating it as a plain boolean must check for null
     * first.
     */
    @JsonProperty("active")
    public Boolean getActive() {
        return active;
    }

    /**
     * A null argument clears the flag back to the absent state.
     */
    @JsonProperty("active")
    public void setActive(Boolean active) {
        this.active = active;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    @JsonProperty("name")
    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("image_url")
    public String getImageUrl() {
        return imageUrl;
    }

    @JsonProperty("image_url")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    /**
     * Returns the colour string as parsed, which is null when the key was absent.
     */
    @JsonProperty("background_color")
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @JsonProperty("background_color")
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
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

    @JsonProperty("show_points")
    public Boolean getShowPoints() {
        return showPoints;
    }

    /**
     * Stores the flag as given and leaves showValue and showPromotions untouched.
     */
    @JsonProperty("show_points")
    public void setShowPoints(Boolean showPoints) {
        this.showPoints = showPoints;
    }

    @JsonProperty("show_promotions")
    public Boolean getShowPromotions() {
        return showPromotions;
    }

    @JsonProperty("show_promotions")
    public void setShowPromotions(Boolean showPromotions) {
        this.showPromotions = showPromotions;
    }

    @JsonProperty("show_value")
    public Boolean getShowValue() {
        return showValue;
    }

    @JsonProperty("show_value")
    public void setShowValue(Boolean showValue) {
        this.showValue = showValue;
    }

    @JsonProperty("support_text")
    public String getSupportText() {
        return supportText;
    }

    @JsonProperty("support_text")
    public void setSupportText(String supportText) {
        this.supportText = supportText;
    }

    @JsonProperty("support_phone")
    public String getSupportPhone() {
        return supportPhone;
    }

    /**
     * Stores the number string unchanged, without formatting or validation.
     */
    @JsonProperty("support_phone")
    public void setSupportPhone(String supportPhone) {
        this.supportPhone = supportPhone;
    }

    @JsonProperty("support_email")
    public String getSupportEmail() {
        return supportEmail;
    }

    /**
     * Stores the address string unchanged; nothing here checks its format.
     */
    @JsonProperty("support_email")
    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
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

    /**
     * Plain assignment; the instructions are not trimmed or checked.
     */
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
        // As with every setter in this class, this is plain assignment, so a later call overwrites
        // the earlier value.
        this.propertyInfo2 = propertyInfo2;
    }
}
