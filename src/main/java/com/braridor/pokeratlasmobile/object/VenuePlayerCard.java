/*
 * Carries a venue's player-card screen configuration as read from JSON: login header and
 * instruction texts, footers, colour strings, flags controlling what the card shows, support
 * contacts and logo locations. Jackson instantiates it through the implicit no-argument
 * constructor and fills it through the annotated setters. When serializing, Jackson reads the
 * getters, emits keys in the @JsonPropertyOrder sequence and leaves out null properties. There is
 * no derived state or validation, so each getter hands back exactly the value received or last
 * set.
 */
package com.braridor.pokeratlasmobile.object;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * The listed order governs only output key order; on input Jackson matches keys by name, so the
 * sequence in the received JSON has no effect. Because of NON_NULL, any field left unset
 * disappears from serialized output instead of appearing as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "venue_id",
        "button_text",
        "login_header_title",
        "login_header_text",
        "number_instructions",
        "pin_instructions",
        "footer_1",
        "footer_2",
        "background_color",
        "label_text_color",
        "body_text_color",
        "show_balance",
        "show_photo",
        "show_status",
        "active",
        "support_text",
        "support_email",
        "support_phone",
        "logo_url",
        "card_logo_url",
        "footer_text"
})
public class VenuePlayerCard {

    // Every field is boxed or a String and has no initializer, so any key absent from the input
    // leaves null; none of the flags default to false, and callers must null-check before
    // unboxing.
    @JsonProperty("id")
    private Integer id;
    @JsonProperty("venue_id")
    private Integer venueId;
    @JsonProperty("button_text")
    private String buttonText;
    @JsonProperty("login_header_title")
    private String loginHeaderTitle;
    @JsonProperty("login_header_text")
    private String loginHeaderText;
    @JsonProperty("number_instructions")
    private String numberInstructions;
    @JsonProperty("pin_instructions")
    private String pinInstructions;
    // footer_1 and footer_2 map to footer1 and footer2, dropping the underscore in the Java names;
    // the separate footer_text key is an independent property.
    @JsonProperty("footer_1")
    private String footer1;
    @JsonProperty("footer_2")
    private String footer2;
    @JsonProperty("background_color")
    private String backgroundColor;
    @JsonProperty("label_text_color")
    private String labelTextColor;
    @JsonProperty("body_text_color")
    private String bodyTextColor;
    // show_status is a String, unlike the two Boolean show_ flags beside it, so callers must
    // interpret its text rather than test it as a flag.
    @JsonProperty("show_balance")
    private Boolean showBalance;
    @JsonProperty("show_photo")
    private Boolean showPhoto;
    @JsonProperty("show_status")
    private String showStatus;
    // active here has no default, in contrast to the club-access settings object, so an omitted
    // key reads back as null and is left out when serialized.
    @JsonProperty("active")
    private Boolean active;
    @JsonProperty("support_text")
    private String supportText;
    @JsonProperty("support_email")
    private String supportEmail;
    @JsonProperty("support_phone")
    private String supportPhone;
    // The logo and card-logo locations are raw strings; nothing here parses or checks them.
    @JsonProperty("logo_url")
    private String logoUrl;
    @JsonProperty("card_logo_url")
    private String cardLogoUrl;
    @JsonProperty("footer_text")
    private String footerText;

    // Jackson reads the id key through this getter when writing; since the field carries the same
    // annotation, both must keep matching keys.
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

    @JsonProperty("button_text")
    public String getButtonText() {
        return buttonText;
    }

    @JsonProperty("button_text")
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    @JsonProperty("login_header_title")
    public String getLoginHeaderTitle() {
        return loginHeaderTitle;
    }

    @JsonProperty("login_header_title")
    public void setLoginHeaderTitle(String loginHeaderTitle) {
        this.loginHeaderTitle = loginHeaderTitle;
    }

    @JsonProperty("login_header_text")
    public String getLoginHeaderText() {
        return loginHeaderText;
    }

    @JsonProperty("login_header_text")
    public void setLoginHeaderText(String loginHeaderText) {
        this.loginHeaderText = loginHeaderText;
    }

    @JsonProperty("number_instructions")
    public String getNumberInstructions() {
        return numberInstructions;
    }

    @JsonProperty("number_instructions")
    public void setNumberInstructions(String numberInstructions) {
        this.numberInstructions = numberInstructions;
    }

    @JsonProperty("pin_instructions")
    public String getPinInstructions() {
        return pinInstructions;
    }

    @JsonProperty("pin_instructions")
    public void setPinInstructions(String pinInstructions) {
        this.pinInstructions = pinInstructions;
    }

    @JsonProperty("footer_1")
    public String getFooter1() {
        return footer1;
    }

    @JsonProperty("footer_1")
    public void setFooter1(String footer1) {
        this.footer1 = footer1;
    }

    @JsonProperty("footer_2")
    public String getFooter2() {
        return footer2;
    }

    @JsonProperty("footer_2")
    public void setFooter2(String footer2) {
        this.footer2 = footer2;
    }

    @JsonProperty("background_color")
    public String getBackgroundColor() {
        return backgroundColor;
    }

    @JsonProperty("background_color")
    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @JsonProperty("label_text_color")
    public String getLabelTextColor() {
        return labelTextColor;
    }

    @JsonProperty("label_text_color")
    public void setLabelTextColor(String labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    @JsonProperty("body_text_color")
    public String getBodyTextColor() {
        return bodyTextColor;
    }

    @JsonProperty("body_text_color")
    public void setBodyTextColor(String bodyTextColor) {
        this.bodyTextColor = bodyTextColor;
    }

    @JsonProperty("show_balance")
    public Boolean getShowBalance() {
        return showBalance;
    }

    // Setters store whatever they receive, including null, with no validation, so a null flag set
    // after loading replaces a previous value and removes the key from output.
    @JsonProperty("show_balance")
    public void setShowBalance(Boolean showBalance) {
        this.showBalance = showBalance;
    }

    @JsonProperty("show_photo")
    public Boolean getShowPhoto() {
        return showPhoto;
    }

    @JsonProperty("show_photo")
    public void setShowPhoto(Boolean showPhoto) {
        this.showPhoto = showPhoto;
    }

    @JsonProperty("show_status")
    public String getShowStatus() {
        return showStatus;
    }

    @JsonProperty("show_status")
    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    @JsonProperty("active")
    public Boolean getActive() {
        return active;
    }

    @JsonProperty("active")
    public void setActive(Boolean active) {
        this.active = active;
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

    @JsonProperty("logo_url")
    public String getLogoUrl() {
        return logoUrl;
    }

    @JsonProperty("logo_url")
    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @JsonProperty("card_logo_url")
    public String getCardLogoUrl() {
        return cardLogoUrl;
    }

    @JsonProperty("card_logo_url")
    public void setCardLogoUrl(String cardLogoUrl) {
        this.cardLogoUrl = cardLogoUrl;
    }

    @JsonProperty("footer_text")
    public String getFooterText() {
        return footerText;
    }

    // footerText is the last property both in the field list and in the output order; new
    // properties should be added to @JsonPropertyOrder as well, otherwise Jackson writes them
    // after the listed ones.
    @JsonProperty("footer_text")
    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }
}
