/*
 * Gives each activity a dotted key of object and action, such as "review.publish", read through
 * getName; the key is fixed at construction and has no setter.
 */
package com.braridor.pokeratlasmobile.object.enums;

public enum ActivityKey {
    USER_CREATE("user.create"),
    TABLE_TALK_PUBLISH("table_talk.publish"),
    TABLE_TALK_COMMENT_CREATE("table_talk_comment.create"),
    FAVORITE_CREATE("favorite.create"),
    CHECK_IN_CREATE("check_in.create"),
    REVIEW_PUBLISH("review.publish"),
    WAITLIST_REGISTRATION_RECORD("waitlist_registration.record");

    private String name;

    ActivityKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
