package com.braridor.pokeratlasmobile.util

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

fun View.getRelativeTop(parentView: ViewGroup): Int {
    // y includes translationY. If parentView is not an ancestor, the sum runs up to the root.
    var top = y.toInt()
    var parent: ViewParent? = this.parent
    // add up the y offsets of every ancestor view below parentView
    while (parent is View && parent != parentView) {
        top += parent.y.toInt()
        parent = parent.parent
    }
    return top
}
