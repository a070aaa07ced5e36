/*
 * Base activity that wraps its context for Calligraphy and handles two banner ads and an
 * interstitial. loadAdBanner keeps the AdMob banner hidden until an ad arrives, then hides the
 * StartApp banner and shows the AdMob one. showIntAd falls back to a StartApp interstitial only
 * when the application allows an ad and its AdMob interstitial was not shown.
 */
package com.cynovel.shaalakoshapp.common;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.cynovel.shaalakoshapp.CynoVelApplication;
import com.cynovel.shaalakoshapp.R;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class BaseActivity extends AppCompatActivity {
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.startAppBanner)
    Banner startAppBanner;

    private StartAppAd startAppAd = new StartAppAd(this);

    public void loadAdBanner() {
        // Both banners are looked up by id here, so the method works even when no view binding has
        // filled the fields. The layout must contain both ids.
        startAppBanner = findViewById(R.id.startAppBanner);
        adView = findViewById(R.id.adView);
        // Hidden until onAdLoaded, so the StartApp banner stays the visible one while AdMob loads
        // or if it fails.
        adView.setVisibility(View.GONE);
        // Requests from the listed test devices are served test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice(getString(R.string.device_id_oneplus))
                .addTestDevice(getString(R.string.device_id_lava))
                .addTestDevice(getString(R.string.device_id_k3)).build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                startAppBanner.hideBanner();
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adView.loadAd(adRequest);
    }

    public void showIntAd() {
        if (CynoVelApplication.getInstance().toDisplayIntAd()) {
            // The StartApp ad is used only when displayAdMobIntAd returns false.
            if (!CynoVelApplication.getInstance().displayAdMobIntAd()) {
                if (startAppAd != null) {
                    startAppAd.showAd();
                    // Loading again right after showing readies an ad for the next call.
                    startAppAd.loadAd();
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
