/*
 * Draws a white, anti-aliased filled circle centered in the view, and setColor recolors it. The
 * diameter is the width from the first onSizeChanged unless setCircleSizeDp set it earlier; later
 * resizes keep that first value.
 */
package com.braridor.pokeratlasmobile.util.datepicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

class DotView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private lateinit var paint: Paint
    /**
     * -1 marks that no size has been chosen yet.
     */
    private var size: Int = -1

    init {
        init()
    }

    private fun init() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.FILL
        paint.color = Color.WHITE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (size == -1) {
            size = w
        }
    }

    override fun onDraw(canvas: Canvas) {
        val halfViewWidth = measuredWidth / 2
        val halfViewHeight = measuredHeight / 2
        // The halving is integer division: a 21 px diameter gives a 10 px radius.
        val halfCircleSize = size / 2
        canvas.drawCircle(
            halfViewWidth.toFloat(),
            halfViewHeight.toFloat(),
            halfCircleSize.toFloat(),
            paint
        )
    }

    fun setColor(color: Int) {
        paint.color = color
        invalidate()
    }

    private fun setCircleSize(size: Int) {
        this.size = size
        invalidate()
    }

    /**
     * Converts dp to pixels with the display density and truncates the result; 8 dp at density 2.0
     * gives 16 px, which draws an 8 px radius.
     */
    fun setCircleSizeDp(sizeInDp: Int) {
        this.setCircleSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                sizeInDp.toFloat(),
                resources.displayMetrics
            ).toInt()
        )
    }
}
