package com.braridor.pokeratlasmobile.state

/**
 * Enum representing toggleable app features, each identified by its raw value.
 */
enum class Features(val rawValue: String) {

    /**
     * rawValue, not the enum name, is the string that identifies each feature.
     */
    OTR("otr"),

    /**
     * I18N Language Support
     */
    I18N("i18n"),

    /**
     * Withdrawal functionality
     */
    WITHDRAWAL("withdrawal"),

    VALUE_TOWN("value_town"),

    OTP_CC("otp_cc")
}
