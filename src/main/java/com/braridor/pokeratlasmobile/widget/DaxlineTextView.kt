/*
 * A TextView that swaps in one fixed bundled typeface from every constructor, replacing whatever
 * typeface the superclass set up from attributes.
 */
package com.braridor.pokeratlasmobile.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DaxlineTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        applyCustomFont(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyCustomFont(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyCustomFont(context)
    }

    // this function is where font choice is made
    private fun applyCustomFont(context: Context) {
        // A new Typeface is loaded from assets for each view, and createFromAsset throws if the
        // asset path is not found.
        typeface = Typeface.createFromAsset(context.assets, "fonts/DaxlinePro-ExtraBoldItalic.otf")

    }
}
