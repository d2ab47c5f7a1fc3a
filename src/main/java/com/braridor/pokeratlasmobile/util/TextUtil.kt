package com.braridor.pokeratlasmobile.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.braridor.pokeratlasmobile.state.PokerAtlasApp

/**
 * Utility class for modifying text / spans
 */
object TextUtil {

    /**
     * Change color for the first (case-insensitive) occurrence of a section within a text.
     */
    @JvmStatic
    fun addColorTo(str: String, colorThis: String, colorId: Int): Spannable {
        val spannable = SpannableString(str)
        // Case-insensitive search from index 0, so only the first match is colored, e.g. "Pro" in
        // "Go pro now" colors indices 3 to 6.
        val startIndexOfLink = str.indexOf(colorThis, 0, true)
        if (startIndexOfLink != -1) {
            val colorStr = ForegroundColorSpan(ContextCompat.getColor(PokerAtlasApp.getContext(), colorId))
            spannable.setSpan(colorStr, startIndexOfLink, startIndexOfLink + colorThis.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return spannable
    }
}
