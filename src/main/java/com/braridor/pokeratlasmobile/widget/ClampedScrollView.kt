/*
 * A ScrollView whose measured height never exceeds a pixel limit read from the ClampedScrollView
 * styleable, so short content wraps and taller content scrolls inside that limit.
 */
package com.braridor.pokeratlasmobile.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.braridor.pokeratlasmobile.R

class ClampedScrollView : ScrollView {

    companion object {
        private const val DEFAULT_HEIGHT = 200
    }

    /**
     * Pixel cap for the height; it stays 0 unless an attribute-taking constructor reads it outside
     * edit mode.
     */
    private var maxHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) {
            return
        }
        initializeMaxHeight(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        if (isInEditMode) {
            return
        }
        initializeMaxHeight(context, attrs)
    }

    private fun initializeMaxHeight(context: Context, attrs: AttributeSet?) {
        if (attrs == null) {
            return
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.ClampedScrollView)
        // Index 0 is the first attribute in the styleable; when it is absent the fallback is 200
        // raw pixels, not dp.
        maxHeight = array.getDimensionPixelSize(0, DEFAULT_HEIGHT)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is discarded: with a 300 px cap, 500 px of content is measured
        // at 300 and scrolls, while 120 px wraps to 120.
        val wrappedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, wrappedHeightMeasureSpec)
    }
}
