package com.braridor.pokeratlasmobile.object;

/**
 * Four flags, all boxed and null until set, so null stays distinct from false. Null-check before
 * unboxing any getter result into a boolean.
 */
public class SettingsObject {
    private Boolean newsLetter;
    private Boolean commentAuthored;
    private Boolean commentCommented;
    private Boolean pushNotifications;

    public Boolean isNewsLetter() {
        return newsLetter;
    }

    public void setNewsLetter(Boolean newsLetter) {
        this.newsLetter = newsLetter;
    }

    public Boolean isCommentAuthored() {
        return commentAuthored;
    }

    public void setCommentAuthored(Boolean commentAuthored) {
        this.commentAuthored = commentAuthored;
    }

    public Boolean isCommentCommented() {
        return commentCommented;
    }

    public void setCommentCommented(Boolean commentCommented) {
        this.commentCommented = commentCommented;
    }

    public Boolean getPushNotifications() {
        return pushNotifications;
    }

    public void setPushNotifications(Boolean pushNotifications) {
        this.pushNotifications = pushNotifications;
    }
}
