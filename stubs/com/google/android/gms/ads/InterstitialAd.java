// Stand-in for the Google Mobile Ads SDK, which no registry here serves: there is no ad server,
// so a load never fills and reports that to the listener set at the time.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    static final int ERROR_CODE_NO_FILL = 3;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    // Nothing is ever loaded, so there is nothing to show.
    public void show() {
    }
}
