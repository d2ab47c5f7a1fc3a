/*
 * A plain bean with no annotations and no logic: values enter only through the setters, and each
 * getter returns its field unchanged.
 */
package com.braridor.pokeratlasmobile.object;

/**
 * Seven flags, all boxed and null until set, so null stays distinct from false. Null-check before
 * unboxing any getter result into a boolean.
 */
public class SettingsObject {
    private Boolean newsLetter;
    private Boolean commentAuthored;
    private Boolean commentCommented;
    private Boolean pushNotifications;
    private Boolean reminderPush;
    private Boolean reminderSms;
    private Boolean reminderEmail;

    /**
     * isNewsLetter and getNewsLetter read the same field, so they always agree. The is-form
     * returns a boxed Boolean, so using it directly in an if condition unboxes it and throws
     * NullPointerException while the flag is unset.
     */
    public Boolean isNewsLetter() {
        return newsLetter;
    }

    public Boolean getNewsLetter() {
        return newsLetter;
    }

    public void setNewsLetter(Boolean newsLetter) {
        this.newsLetter = newsLetter;
    }

    public Boolean isCommentAuthored() {
        return commentAuthored;
    }

    public Boolean getCommentAuthored() {
        return commentAuthored;
    }

    public void setCommentAuthored(Boolean commentAuthored) {
        this.commentAuthored = commentAuthored;
    }

    public Boolean isCommentCommented() {
        return commentCommented;
    }

    public Boolean getCommentCommented() {
        return commentCommented;
    }

    public void setCommentCommented(Boolean commentCommented) {
        this.commentCommented = commentCommented;
    }

    /**
     * The remaining four flags have only a get-form accessor, so code that looks up is-named
     * accessors finds them only for the first three flags.
     */
    public Boolean getPushNotifications() {
        return pushNotifications;
    }

    public void setPushNotifications(Boolean pushNotifications) {
        this.pushNotifications = pushNotifications;
    }

    public Boolean getReminderPush() {
        return reminderPush;
    }

    public void setReminderPush(Boolean reminderPush) {
        this.reminderPush = reminderPush;
    }

    public Boolean getReminderSms() {
        return reminderSms;
    }

    public void setReminderSms(Boolean reminderSms) {
        this.reminderSms = reminderSms;
    }

    public Boolean getReminderEmail() {
        return reminderEmail;
    }

    public void setReminderEmail(Boolean reminderEmail) {
        this.reminderEmail = reminderEmail;
    }
}
