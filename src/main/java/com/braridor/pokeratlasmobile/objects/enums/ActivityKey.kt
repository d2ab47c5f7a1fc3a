/*
 * Lists activity kinds, each paired with the dotted string the server uses, such as
 * check_in.create; toString returns that string, so string templates and concatenation produce the
 * label rather than the constant name.
 */
package com.braridor.pokeratlasmobile.objects.enums

/**
 * Activity keys and their server labels.
 */
enum class ActivityKey(val label: String) {

    USER_CREATE(label = "user.create"),
    USER_PRO(label = "user.pro"),
    TABLE_TALK_PUBLISH(label = "table_talk.publish"),
    TABLE_TALK_COMMENT_CREATE(label = "table_talk_comment.create"),
    FAVORITE_CREATE(label = "favorite.create"),
    CHECK_IN_CREATE(label = "check_in.create"),
    REVIEW_PUBLISH(label = "review.publish"),
    WAIT_LIST_REGISTRATION_RECORD(label = "waitlist_registration.record"),
    ;

    override fun toString(): String = label
}
