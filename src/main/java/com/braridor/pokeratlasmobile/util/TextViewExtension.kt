/*
 * Loads an image from a URL with Glide, requested at maxWidth by maxHeight, and shows it as the
 * TextView's left compound drawable.
 */
package com.braridor.pokeratlasmobile.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

fun TextView.loadImageFromUrl(context: Context, imageUrl: String, maxWidth: Int, maxHeight: Int) {
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions().override(maxWidth, maxHeight))
        .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable>?
            ) {
                // Uses the drawable's intrinsic bounds and clears the top, right and bottom
                // drawables.
                setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
            }

            // Does nothing on clear, so the last drawable stays set on the TextView.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}
