/*
 * Carries profile data, settings, favourites and check-ins as Jackson reads them. Each key is
 * named three times, on the field and on both accessors, and all three must stay equal. Reference
 * and boxed fields read null when their key is missing, and setters store values as given,
 * including nulls and list references. When the object is written, null fields are dropped, so a
 * partly filled User serialises only the keys that were set.
 */
package com.braridor.pokeratlasmobile.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The signed-in user or another user's public profile. A Java bean, as callers read it both with
 * getters and with Kotlin property syntax. Unknown keys are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class User {
    /**
     * Boxed, so a user parsed without an id reads null, and unboxing that into an int throws.
     */
    @JsonProperty("id")
    private Integer id;
    /**
     * Username and email are plain strings with no format check here.
     */
    @JsonProperty("username")
    private String username;
    @JsonProperty("email")
    private String email;
    /**
     * First and last name are separate keys; no combined name is built here.
     */
    @JsonProperty("first_name")
    private String firstName;
    @JsonProperty("last_name")
    private String lastName;
    /**
     * Phone is kept as the string sent, with no normalising.
     */
    @JsonProperty("phone")
    private String phone;
    /**
     * Kept as the string sent; no date parsing happens here.
     */
    @JsonProperty("birthdate")
    private String birthdate;
    /**
     * Review and TableTalk read their authors' images from this value through their userImageUrl
     * properties.
     */
    @JsonProperty("image_url")
    private String imageUrl;
    /**
     * Timestamp string as sent, not parsed.
     */
    @JsonProperty("created_at")
    private String createdAt;
    /**
     * Numeric here, while ProfileObject holds countryId as a String, so copying between them needs
     * a conversion.
     */
    @JsonProperty("country_id")
    private Integer countryId;
    /**
     * cityId and cityState are filled from separate keys, and nothing here keeps them consistent.
     */
    @JsonProperty("city_id")
    private Integer cityId;
    @JsonProperty("city_state")
    private String cityState;
    /**
     * The alias fields are independent strings; none is derived from another in this class.
     */
    @JsonProperty("alias_name")
    private String aliasName;
    @JsonProperty("alias_display")
    private String aliasDisplay;
    @JsonProperty("alias_short")
    private String aliasShort;
    /**
     * Stored apart from aliasName, so setting one leaves the other unchanged.
     */
    @JsonProperty("tmp_alias")
    private String tmpAlias;
    /**
     * Boxed flag that is null when absent, so treating null as false takes a null-safe check such
     * as Boolean.TRUE.equals.
     */
    @JsonProperty("needs_alias_short")
    private Boolean needsAliasShort;
    @JsonProperty("is_alias_approved")
    private Boolean isAliasApproved;
    /**
     * Integer code as sent; this class gives it no meaning.
     */
    @JsonProperty("admin_role_cd")
    private Integer adminRoleCd;
    /**
     * The one primitive field. An absent key leaves it false, so a missing key and a false value
     * look the same, and NON_NULL never drops it when writing.
     */
    @JsonProperty("is_pro")
    private boolean pro;
    /**
     * Each Favorite carries a type label and the favourited item's id. The list is null, not
     * empty, when the key is absent.
     */
    @JsonProperty("favorites")
    private List<Favorite> favorites;
    @JsonProperty("check_ins")
    private List<CheckIn> checkIns;
    /**
     * Locale string as sent; nothing here checks it against known locales.
     */
    @JsonProperty("preferred_locale")
    private String preferredLocale;
    /**
     * Notification and reminder settings are boxed Booleans with three states: true, false, or
     * null when the key was absent.
     */
    @JsonProperty("newsletter")
    private Boolean newsletter;
    @JsonProperty("comment_notification_authored")
    private Boolean commentNotificationAuthored;
    @JsonProperty("comment_notification_commented")
    private Boolean commentNotificationCommented;
    @JsonProperty("push_notifications")
    private Boolean pushNotifications;
    @JsonProperty("reminder_push")
    private Boolean reminderPush;
    @JsonProperty("reminder_sms")
    private Boolean reminderSms;
    @JsonProperty("reminder_email")
    private Boolean reminderEmail;

    @JsonProperty("id")
    public Integer getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(Integer id) {
        this.id = id;
    }

    @JsonProperty("username")
    public String getUsername() {
        return username;
    }

    @JsonProperty("username")
    public void setUsername(String username) {
        this.username = username;
    }

    @JsonProperty("email")
    public String getEmail() {
        return email;
    }

    @JsonProperty("email")
    public void setEmail(String email) {
        this.email = email;
    }

    @JsonProperty("first_name")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("first_name")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("last_name")
    public String getLastName() {
        return lastName;
    }

    @JsonProperty("last_name")
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @JsonProperty("phone")
    public String getPhone() {
        return phone;
    }

    @JsonProperty("phone")
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @JsonProperty("birthdate")
    public String getBirthdate() {
        return birthdate;
    }

    @JsonProperty("birthdate")
    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    @JsonProperty("image_url")
    public String getImageUrl() {
        return imageUrl;
    }

    @JsonProperty("image_url")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @JsonProperty("created_at")
    public String getCreatedAt() {
        return createdAt;
    }

    @JsonProperty("created_at")
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @JsonProperty("country_id")
    public Integer getCountryId() {
        return countryId;
    }

    @JsonProperty("country_id")
    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    @JsonProperty("city_id")
    public Integer getCityId() {
        return cityId;
    }

    @JsonProperty("city_id")
    public void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    @JsonProperty("city_state")
    public String getCityState() {
        return cityState;
    }

    @JsonProperty("city_state")
    public void setCityState(String cityState) {
        this.cityState = cityState;
    }

    @JsonProperty("alias_name")
    public String getAliasName() {
        return aliasName;
    }

    @JsonProperty("alias_name")
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    @JsonProperty("alias_display")
    public String getAliasDisplay() {
        return aliasDisplay;
    }

    @JsonProperty("alias_display")
    public void setAliasDisplay(String aliasDisplay) {
        this.aliasDisplay = aliasDisplay;
    }

    @JsonProperty("alias_short")
    public String getAliasShort() {
        return aliasShort;
    }

    @JsonProperty("alias_short")
    public void setAliasShort(String aliasShort) {
        this.aliasShort = aliasShort;
    }

    @JsonProperty("tmp_alias")
    public String getTmpAlias() {
        return tmpAlias;
    }

    @JsonProperty("tmp_alias")
    public void setTmpAlias(String tmpAlias) {
        this.tmpAlias = tmpAlias;
    }

    @JsonProperty("needs_alias_short")
    public Boolean getNeedsAliasShort() {
        return needsAliasShort;
    }

    @JsonProperty("needs_alias_short")
    public void setNeedsAliasShort(Boolean needsAliasShort) {
        this.needsAliasShort = needsAliasShort;
    }

    /**
     * With a boxed Boolean the accessor keeps the get prefix, and the annotation ties it to
     * is_alias_approved.
     */
    @JsonProperty("is_alias_approved")
    public Boolean getIsAliasApproved() {
        return isAliasApproved;
    }

    @JsonProperty("is_alias_approved")
    public void setIsAliasApproved(Boolean isAliasApproved) {
        this.isAliasApproved = isAliasApproved;
    }

    @JsonProperty("admin_role_cd")
    public Integer getAdminRoleCd() {
        return adminRoleCd;
    }

    @JsonProperty("admin_role_cd")
    public void setAdminRoleCd(Integer adminRoleCd) {
        this.adminRoleCd = adminRoleCd;
    }

    /**
     * The field is a primitive boolean, so the getter uses the is prefix, and Kotlin callers see
     * it as isPro.
     */
    @JsonProperty("is_pro")
    public boolean isPro() {
        return pro;
    }

    /**
     * Takes only a primitive, so pro can be set true or false but never cleared to null.
     */
    @JsonProperty("is_pro")
    public void setPro(boolean pro) {
        this.pro = pro;
    }

    @JsonProperty("favorites")
    public List<Favorite> getFavorites() {
        return favorites;
    }

    /**
     * Keeps the given list itself, so a caller's later edits to it change this user's favourites.
     */
    @JsonProperty("favorites")
    public void setFavorites(List<Favorite> favorites) {
        this.favorites = favorites;
    }

    @JsonProperty("check_ins")
    public List<CheckIn> getCheckIns() {
        return checkIns;
    }

    /**
     * Same reference rule as setFavorites: the list is stored, not copied.
     */
    @JsonProperty("check_ins")
    public void setCheckIns(List<CheckIn> checkIns) {
        this.checkIns = checkIns;
    }

    @JsonProperty("preferred_locale")
    public String getPreferredLocale() {
        return preferredLocale;
    }

    @JsonProperty("preferred_locale")
    public void setPreferredLocale(String preferredLocale) {
        this.preferredLocale = preferredLocale;
    }

    /**
     * Returns the boxed value, so using it directly as an if condition throws when the key was
     * absent.
     */
    @JsonProperty("newsletter")
    public Boolean getNewsletter() {
        return newsletter;
    }

    @JsonProperty("newsletter")
    public void setNewsletter(Boolean newsletter) {
        this.newsletter = newsletter;
    }

    @JsonProperty("comment_notification_authored")
    public Boolean getCommentNotificationAuthored() {
        return commentNotificationAuthored;
    }

    @JsonProperty("comment_notification_authored")
    public void setCommentNotificationAuthored(Boolean commentNotificationAuthored) {
        this.commentNotificationAuthored = commentNotificationAuthored;
    }

    @JsonProperty("comment_notification_commented")
    public Boolean getCommentNotificationCommented() {
        return commentNotificationCommented;
    }

    @JsonProperty("comment_notification_commented")
    public void setCommentNotificationCommented(Boolean commentNotificationCommented) {
        this.commentNotificationCommented = commentNotificationCommented;
    }

    @JsonProperty("push_notifications")
    public Boolean getPushNotifications() {
        return pushNotifications;
    }

    @JsonProperty("push_notifications")
    public void setPushNotifications(Boolean pushNotifications) {
        this.pushNotifications = pushNotifications;
    }

    @JsonProperty("reminder_push")
    public Boolean getReminderPush() {
        return reminderPush;
    }

    @JsonProperty("reminder_push")
    public void setReminderPush(Boolean reminderPush) {
        this.reminderPush = reminderPush;
    }

    @JsonProperty("reminder_sms")
    public Boolean getReminderSms() {
        return reminderSms;
    }

    @JsonProperty("reminder_sms")
    public void setReminderSms(Boolean reminderSms) {
        this.reminderSms = reminderSms;
    }

    @JsonProperty("reminder_email")
    public Boolean getReminderEmail() {
        return reminderEmail;
    }

    /**
     * As with every setter here, a null argument clears the stored value, and NON_NULL then leaves
     * it out of the output.
     */
    @JsonProperty("reminder_email")
    public void setReminderEmail(Boolean reminderEmail) {
        this.reminderEmail = reminderEmail;
    }
}
