// Stand-in for GooglePlayServicesUtil (play-services-base; Google Play services is not on the device
// here): the stand-ins for the Play services the app uses (maps, location) are always available, so
// there is never an error to show. ConnectionResult is the real class, from play-services-basement.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {
    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    /**
     * Null: no error dialog for SUCCESS, the only answer here.
     */
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return null;
    }
}
