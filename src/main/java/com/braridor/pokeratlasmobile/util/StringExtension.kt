/*
 * Formats a numeric string as currency in en-US unless a locale is given; non-numeric or
 * unformattable input returns an empty string.
 */
package com.braridor.pokeratlasmobile.util

fun String.toCurrency(locale: String? = null): String {
    return if (toDoubleOrNull() != null) {
        return Util.currencyFormatWithChange(
            toDouble(),
            locale ?: "en-US"
        ) ?: ""
    } else ""
}
