// Stand-in for Stripe's CardValidCallback (see com.stripe.android.Stripe): told whether the card
// entered in CardInputWidget is complete and which fields are not.
package com.stripe.android.view;

import java.util.Set;

public interface CardValidCallback {
    void onInputChanged(boolean isValid, Set<Fields> invalidFields);

    enum Fields {
        Number, Expiry, Cvc
    }
}
