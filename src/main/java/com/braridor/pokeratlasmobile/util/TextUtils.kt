/*
 * Formats names and replaces words in text with localized strings from PokerAtlasApp resources.
 */
package com.braridor.pokeratlasmobile.util

import com.braridor.pokeratlasmobile.state.PokerAtlasApp

/**
 * Lowercases everything, then titlecases the first character, so "hELLO wORLD" becomes "Hello
 * world".
 */
fun capitalizeText(text: String): String {
    var value = text.lowercase()
    if (value.isNotEmpty()) {
        value = value[0].titlecase() + value.substring(1)
    }
    return value
}

/**
 * A null part is skipped, but the space is added with the last name, so (null, "smith") gives "
 * Smith".
 */
fun fullNameFormat(firstName: String?, lastName: String?): String {
    var fullNameFormated = ""
    if (firstName != null) fullNameFormated += capitalizeText(firstName)
    if (lastName != null) fullNameFormated += " ${capitalizeText(lastName)}"
    return fullNameFormated
}

fun transformWord(text: String?, word: String, resId: Int): String {
    // Null text gives "" and blank text is returned unchanged. Otherwise every match is replaced,
    // ignoring case.
    return if (text.isNullOrBlank()) text.orEmpty()
    else text.replace(word, PokerAtlasApp.getMsg(resId), ignoreCase = true)
}
