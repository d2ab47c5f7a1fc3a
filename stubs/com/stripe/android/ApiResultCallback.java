// Stand-in for Stripe's ApiResultCallback (see Stripe: payments decline here).
package com.stripe.android;

public interface ApiResultCallback<ResultType> {
    void onSuccess(ResultType result);

    void onError(Exception e);
}
