/*
 * Provides navigation-bar helpers. One maps a fixed enum to a color resource and, on API 30 and
 * up, lets hidden system bars reappear briefly on swipe. The other keeps a view's bottom padding
 * equal to the navigation bar inset.
 */
package com.braridor.pokeratlasmobile.ui.util

import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.braridor.pokeratlasmobile.R

object NavigationBarUtils {

    enum class Color {
        DARK,
        MIDNIGHT_BLUE,
        MIDNIGHT_BLUE_DARK
    }

    @JvmStatic
    fun setColor(window: android.view.Window, navigationBarColor: Color) {
        // WindowInsetsController exists only from API 30 (R), so older devices get only the color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            // When insetsController is null, the behavior call is skipped.
            window.insetsController?.setSystemBarsBehavior(
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            )

        }
        val colorResId = when (navigationBarColor) {
            Color.DARK -> R.color.dark_text
            Color.MIDNIGHT_BLUE -> R.color.MidnightBlue
            Color.MIDNIGHT_BLUE_DARK -> R.color.MidnightBlueDark
        }


        window.navigationBarColor = ContextCompat.getColor(window.context, colorResId)
    }


    @JvmStatic
    fun applyNavigationBarPadding(targetView: View) {
        // The listener runs on each inset dispatch, so the bottom padding follows the current bar
        // height while left, top and right padding are kept. For example, a 48px bar gives a
        // bottom padding of 48, which replaces any earlier bottom padding.
        ViewCompat.setOnApplyWindowInsetsListener(targetView) { v, insets ->
            val navigationInsets =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            v.setPadding(
                v.paddingLeft,
                v.paddingTop,
                v.paddingRight,
                navigationInsets.bottom
            )
            // The insets are returned unconsumed, so they keep propagating.
            insets
        }
    }

}
