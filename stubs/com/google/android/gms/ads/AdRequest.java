// Stand-in for Google Mobile Ads' AdRequest (see AdView: no ad service runs here).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
