package com.braridor.pokeratlasmobile.ui.util

import android.text.method.ScrollingMovementMethod
import android.widget.EditText

object EditTextFieldUtil {

    /**
     * Set an EditText field to be scrollable with a long scrollable text block.
     * This method sets the EditText's movement method to ScrollingMovementMethod,
     * and adds a touch listener to prevent the parent view from intercepting touch events.
     *
     * @param editText The EditText field to make scrollable.
     */
    fun setEditTextScrollable(editText: EditText) {
        editText.movementMethod = ScrollingMovementMethod()
        // Stops a scrolling parent from taking the drag, so the text itself scrolls.
        editText.setOnTouchListener { view, _ ->
            view.parent?.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the EditText still handle the touch for cursor placement and
            // scrolling.
            view.performClick()
            false
        }
    }
}
