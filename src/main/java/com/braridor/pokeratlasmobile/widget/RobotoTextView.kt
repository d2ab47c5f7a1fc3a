/*
 * A TextView that picks its typeface from a bundled font asset at construction. When attributes
 * are given, the integer roboTextStyle attribute from the app namespace selects one of fourteen
 * assets. Without attributes, as in the one-argument constructor, Roboto Regular is used. Any
 * typeface implied by other XML attributes is overwritten.
 */
package com.braridor.pokeratlasmobile.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class RobotoTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        applyCustomFont(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyCustomFont(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        applyCustomFont(context, attrs)
    }

    // this function is where font choice is made
    private fun applyCustomFont(context: Context, attrs: AttributeSet?) {
        typeface = if (attrs != null) {
            // getAttributeIntValue returns the default 0 when the attribute is not set, so an
            // unset style also yields Roboto Regular.
            val textStyle = attrs.getAttributeIntValue(ROBO_SCHEMA, "roboTextStyle", 0)
            selectTypeface(context, textStyle)
        } else {
            Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
        }
    }

    companion object {
        /**
         * The res-auto namespace is where app-defined attributes live, so roboTextStyle is looked
         * up there.
         */
        private const val ROBO_SCHEMA = "http://schemas.android.com/apk/res-auto"
    }

    @Suppress("SpellCheckingInspection")
    private fun selectTypeface(context: Context, textStyle: Int): Typeface {
        return when (textStyle) {
            0 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
            1 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-Light.ttf")
            2 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-Thin.ttf")
            3 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-Medium.ttf")
            4 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-Bold.ttf")
            5 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-Black.ttf")
            6 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-Italic.ttf")
            7 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-LightItalic.ttf")
            8 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-ThinItalic.ttf")
            9 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-MediumItalic.ttf")
            10 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-BoldItalic.ttf")
            11 -> Typeface.createFromAsset(context.assets, "fonts/Roboto-BlackItalic.ttf")
            12 -> Typeface.createFromAsset(context.assets, "fonts/CalibriRegular.ttf")
            13 -> Typeface.createFromAsset(context.assets, "fonts/CalibriBold.ttf")
            else -> Typeface.createFromAsset(context.assets, "fonts/Roboto-Regular.ttf")
        }
    }
}
