// Stand-in for the Google Mobile Ads SDK's LoadAdError (loads never fail here).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
