// Stand-in for Google's AdMob SDK (an ad service, not rebuilt here): the ad events the app hears.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
