/*
 * Builds styled text for text views by resolving color resource ids against PokerAtlasApp.context.
 * One overload colors the first case-insensitive match of a substring, and the other colors the
 * whole string. The third method colors and bolds the trailing part of the powered-by message.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.state.PokerAtlasApp

object TextUtil {

    @JvmStatic
    fun addColorTo(str: String, colorThis: String, colorId: Int): Spannable {
        val spannable = SpannableString(str)
        val len = colorThis.length
        // Only the first match is colored, so for "Live Game" and "live" the span covers 0 to 4;
        // with no match the text is returned unstyled.
        val start = str.indexOf(colorThis, ignoreCase = true)
        if (start != -1) {
            spannable.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(PokerAtlasApp.context, colorId)),
                    start, start + len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    @JvmStatic
    fun addColorTo(str: String, colorId: Int): Spannable =
            addColorTo(str, str, colorId)

    @JvmStatic
    fun poweredByTableCaptain(): CharSequence {
        val message = PokerAtlasApp.getMsg(R.string.powered_by_tablecaptain)
        val boldPart = PokerAtlasApp.getMsg(R.string.powered_by_tablecaptain_bold_part)

        val spannableString = SpannableStringBuilder(message)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(PokerAtlasApp.context, R.color.LiveBlue))
        val boldSpan = StyleSpan(android.graphics.Typeface.BOLD)

        // The span covers the last boldPart.length characters, which assumes the message ends with
        // the bold part; for lengths 30 and 12 it spans 18 to 30, and boldPart must not be longer
        // than message.
        spannableString.setSpan(colorSpan, message.length - boldPart.length, message.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(boldSpan, message.length - boldPart.length, message.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        return spannableString
    }
}
