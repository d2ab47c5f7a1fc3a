/*
 * Holds an error reply's code, error text and numeric status, plus string constants for error
 * codes the app tells apart. The from function parses a raw error string into this type. It
 * returns null unless parsing succeeds and the error field passes Util.isPresent.
 */
package com.braridor.pokeratlasmobile.objects.response

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.braridor.pokeratlasmobile.util.Util

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ErrorResponse {

    @JsonProperty("code")
    var code: String? = null

    @JsonProperty("error")
    var error: String? = null

    @JsonProperty("status")
    var status: Int? = null

    companion object {

        // error codes
        const val BAD_JSON_ERROR = "bad_json"
        const val NETWORK_ERROR = "network"
        const val NO_USER_ERROR = "no_user"
        const val RATE_LIMIT_ERROR = "rate_limit"
        const val UNKNOWN_ERROR = "unknown"
        const val NOT_FOUND = "not_found"
        const val UPDATE_BIRTHDATE = "update_birthdate"
        const val UNVERIFIED_DOB = "unverified_dob"
        const val NO_DOB = "no_dob"
        const val TOO_YOUNG = "too_young"

        /**
         * Create an ErrorResponse object from an error string
         *
         * @param errorMessage  error string
         *
         * @return ErrorResponse object
         */
        fun from(errorMessage: String?): ErrorResponse? {
            // Starts as null so that every failure path below returns null.
            var errorResponse: ErrorResponse? = null

            try {
                val mapper = ObjectMapper()
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

                // Input that is not valid JSON throws and is caught below; a parsed object such as
                // {"code":"not_found"} has no error text and is thrown away at the next check.
                errorResponse = mapper.readValue(errorMessage, ErrorResponse::class.java)

                if (errorResponse == null || !Util.isPresent(errorResponse.error)) {
                    errorResponse = null
                }

            } catch (e: Exception) {
                // A failure is only printed; the caller gets null, never the exception.
                e.printStackTrace()
            }

            return errorResponse
        }
    }

}
