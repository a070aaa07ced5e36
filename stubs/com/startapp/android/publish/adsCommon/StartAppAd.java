// Stand-in for the StartApp SDK (an ad service, not rebuilt here): an interstitial that shows
// nothing; its calls are only logged.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        Log.i("StartAppAd", "loadAd");
    }

    public void showAd() {
        Log.i("StartAppAd", "showAd");
    }
}
