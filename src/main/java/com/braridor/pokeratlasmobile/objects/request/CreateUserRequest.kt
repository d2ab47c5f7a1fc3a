/*
 * Holds the JSON body for creating an account: credentials with a confirmation, notification and
 * newsletter choices, an image and a birthdate. Every field is optional, so only the fields that
 * are set are sent.
 */
package com.braridor.pokeratlasmobile.objects.request

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of a sign-up. The notification choices go out as the strings "true"/"false"; birthdate is
 * an ISO date. Null fields are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class CreateUserRequest {

    @JsonProperty("username")
    var username: String? = null

    @JsonProperty("email")
    var email: String? = null

    @JsonProperty("password")
    var password: String? = null

    /**
     * Sent alongside password; the code here does not compare the two.
     */
    @JsonProperty("password_confirmation")
    var passwordConfirmation: String? = null

    /**
     * These four choices are typed as strings, unlike pushSms below, which goes out as a JSON
     * boolean.
     */
    @JsonProperty("comment_notification_authored")
    var commentNotificationAuthored: String? = null

    @JsonProperty("comment_notification_commented")
    var commentNotificationCommented: String? = null

    @JsonProperty("newsletter")
    var newsletter: String? = null

    @JsonProperty("push_notifications")
    var pushNotifications: String? = null

    @JsonProperty("image")
    var image: String? = null

    @JsonProperty("push_sms")
    var pushSms: Boolean? = null

    @JsonProperty("birthdate")
    var birthdate: String? = null

}
