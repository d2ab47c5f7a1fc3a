/*
 * Places a phone call directly after dropping any extension suffix from the number.
 */
package com.braridor.pokeratlasmobile.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object PAPhone {
    /**
     * Matches from the first "ext" to the end, so "555-0100 ext. 12" becomes "555-0100 " before
     * dialing.
     */
    private val EXT = "ext.*$".toRegex()

    @JvmStatic
    @Throws(SecurityException::class)
    fun call(number: String?, context: Context) {
        // A null number places no call; ACTION_CALL needs the CALL_PHONE permission, and without
        // it startActivity throws SecurityException.
        withoutExt(number)?.also {
            context.startActivity(
                    Intent(Intent.ACTION_CALL, Uri.parse("tel:${it}"))
            )
        }
    }

    private fun withoutExt(number: String?) = number?.replace(EXT, "")
}
