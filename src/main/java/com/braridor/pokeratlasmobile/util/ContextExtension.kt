package com.braridor.pokeratlasmobile.util

import android.content.Context
import android.util.TypedValue

/**
 * dp to whole pixels, truncated: 8 dp at density 2.625 gives 21 px.
 */
fun dpToPx(context: Context, dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

@JvmName("contextDpToPx")
fun Context.dpToPx(padding: Int): Int = dpToPx(this, padding)
