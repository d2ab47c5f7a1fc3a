/*
 * Looks up the theme's primary and dark primary colors for the date picker. Each method first
 * tries an attribute declared in the app's own package. Otherwise it reads the platform attribute,
 * with a library default color as the fallback.
 */
package com.braridor.pokeratlasmobile.util.datepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.braridor.pokeratlasmobile.R;

/**
 * Utility class for helper methods.
 */
final class Utils {

    private Utils() {
        //This class is not publicly instantiable
    }

    /**
     * Returns the primary color of the current theme.
     */
    static int getPrimaryColor(final Context context) {
        // getIdentifier returns 0 when the app package declares no attribute named colorPrimary,
        // which selects the platform branch below.
        final int colorPrimaryId = context.getResources().getIdentifier(
                "colorPrimary", "attr", context.getPackageName()
        );
        int primaryColor;
        if (colorPrimaryId != 0) {
            TypedValue outValue = new TypedValue();
            // Passing true follows references, so a color defined through another resource ends up
            // as its final value in outValue.data.
            context.getTheme().resolveAttribute(colorPrimaryId, outValue, true);
            primaryColor = outValue.data;
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(
                    new int[]{android.R.attr.colorPrimary});
            // If the theme does not set the platform attribute, the mti_default_primary color is
            // returned instead.
            primaryColor = typedArray.getColor(0, ContextCompat.getColor(context,
                    R.color.mti_default_primary));
            // The TypedArray is handed back once read and must not be used after this point.
            typedArray.recycle();
        }

        return primaryColor;
    }

    /**
     * Returns the darker primary color of the current theme.
     */
    static int getPrimaryDarkColor(final Context context) {
        // Same two-step lookup as getPrimaryColor, using colorPrimaryDark and falling back to
        // mti_default_primary_dark.
        final int colorPrimaryDarkId = context.getResources().getIdentifier(
                "colorPrimaryDark", "attr", context.getPackageName()
        );
        int primaryDarkColor;
        if (colorPrimaryDarkId != 0) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(colorPrimaryDarkId, outValue, true);
            primaryDarkColor = outValue.data;
        } else {
            TypedArray typedArray = context.obtainStyledAttributes(
                    new int[]{android.R.attr.colorPrimaryDark});
            primaryDarkColor = typedArray.getColor(0, ContextCompat.getColor(context,
                    R.color.mti_default_primary_dark));
            typedArray.recycle();
        }

        return primaryDarkColor;
    }

}
