package com.braridor.pokeratlasmobile.ui.util

import android.graphics.Color
import com.braridor.pokeratlasmobile.util.Util

/**
 * Safely parses a color string into an integer color value.
 * If the string is invalid or absent, a default color is returned.
 *
 * @param rawValue The color string to parse (e.g., "#FF0000").
 * @param defaultColor The default color to return if parsing fails.
 * @return The parsed color as an integer or the default color.
 */
fun safeParseColor(
    rawValue: String?,
    defaultColor: Int = Color.BLACK
): Int {
    return if (Util.isPresent(rawValue)) {
        try {
            // parseColor throws on an unknown or malformed string. Any such failure returns
            // defaultColor instead.
            Color.parseColor(rawValue)
        } catch (e: Exception) {
            defaultColor
        }
    } else {
        defaultColor
    }
}

@JvmName("safeParseColorOf")
fun String?.safeParseColor(defaultColor: Int = Color.BLACK): Int = safeParseColor(this, defaultColor)
