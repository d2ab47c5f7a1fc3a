// Stand-in for Stripe's client (com.stripe:stripe-android, which needs play-services-wallet and
// instantapps, not served; and Stripe's servers can't be reached from here): payments decline, so
// every card token request ends in onError, on the main thread.
package com.stripe.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;

public class Stripe {
    public Stripe(Context context, String publishableKey) {
    }

    public void createCardToken(CardParams cardParams, ApiResultCallback<Token> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new Exception("Your card was declined.")));
    }
}
