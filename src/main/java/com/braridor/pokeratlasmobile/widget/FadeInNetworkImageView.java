/*
 * Makes each non-null bitmap given to the view appear by animating its alpha from zero to full
 * over 250 ms.
 */
package com.braridor.pokeratlasmobile.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * NetworkImageView whose loaded image fades in.
 */
public class FadeInNetworkImageView extends NetworkImageView {

    private static final int FADE_IN_TIME_MS = 250;

    public FadeInNetworkImageView(Context context) {
        super(context);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeInNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A null bitmap clears the image without touching alpha, so only real images fade.
        if (bitmap != null) {
            // Alpha is reset to zero first, so each new bitmap starts fully transparent even after
            // an earlier fade finished.
            setAlpha(0f);
            animate().alpha(1f).setDuration(FADE_IN_TIME_MS);
        }
    }
}
