/*
 * Styles a user's avatar chip as pro or default. Each entry point calls setUserChipBackground with
 * a pro flag taken from the current user's RevenueCat status, a User, a plain flag or a review's
 * user.
 */
package com.braridor.pokeratlasmobile.util

import android.content.Context
import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.braridor.pokeratlasmobile.R
import com.braridor.pokeratlasmobile.objects.Review
import com.braridor.pokeratlasmobile.objects.User

fun setUserChipBackground(userChip: ImageView, isProUser: Boolean, context: Context) {
    if (isProUser) {
        setupProUserChip(userChip, context)
    } else {
        setupDefaultChip(userChip)
    }
}

/**
 * Removes the background and tint so that a chip previously styled as pro goes back to plain.
 */
private fun setupDefaultChip(userChip: ImageView) {
    userChip.setBackgroundResource(0)
    userChip.clearColorFilter()
}

/**
 * Tints the image with the zxing_transparent color in SRC_IN mode and sets the pro ring as the
 * background.
 */
private fun setupProUserChip(userChip: ImageView, context: Context) {

    userChip.setColorFilter(
        ContextCompat.getColor(context, R.color.zxing_transparent),
        PorterDuff.Mode.SRC_IN
    )

    userChip.setBackgroundResource(R.drawable.pro_avatar_ring)

}

fun setupOwnUserChip(userChip: ImageView) {
    setUserChipBackground(userChip, isProUser(), userChip.context)
}

/**
 * Gives the extension its own JVM name, since it would otherwise clash with the top-level function
 * that takes the same ImageView.
 */
@JvmName("setupOwnUserChipOn")
fun ImageView.setupOwnUserChip() = setupOwnUserChip(this)

fun setupUserChipExternal(user: User, userChip: ImageView) {
    setUserChipBackground(userChip, user.isPro, userChip.context)
}

fun setupUserChipWithKey(isPro: Boolean, userChip: ImageView) {
    setUserChipBackground(userChip, isPro, userChip.context)
}

fun setupUserChipAndUserImageForAdapter(
    review: Review,
    userChip: ImageView
) {
    setUserChipBackground(userChip, review.user?.isPro ?: false, userChip.context)
}
