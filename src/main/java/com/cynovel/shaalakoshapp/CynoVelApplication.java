package com.cynovel.shaalakoshapp;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CynoVelApplication extends Application {

    public static final String TAG = CynoVelApplication.class.getSimpleName();
    /**
     * An interstitial is due on every third screen that asks for one.
     */
    private static final int INT_AD_FREQUENCY = 3;

    private static CynoVelApplication mInstance;
    private RequestQueue mRequestQueue;
    private InterstitialAd mInterstitialAd;
    private int intAdRequests;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static synchronized CynoVelApplication getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public boolean toDisplayIntAd() {
        intAdRequests++;
        return intAdRequests % INT_AD_FREQUENCY == 0;
    }

    /**
     * Shows the AdMob interstitial when one has loaded; otherwise asks for the next one and
     * returns false, so the caller can show another network's ad instead.
     */
    public boolean displayAdMobIntAd() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            return true;
        }
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        return false;
    }
}
