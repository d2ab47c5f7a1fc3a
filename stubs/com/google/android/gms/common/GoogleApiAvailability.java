// Stand-in for GoogleApiAvailability (play-services-base; Google Play services is not on the device
// here): the stand-ins for the Play services the app uses (maps, location) are always available.
// ConnectionResult is the real class, from play-services-basement.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
