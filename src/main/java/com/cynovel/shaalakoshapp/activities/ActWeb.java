/*
 * Hosts a WebView that loads whatever getUrl returns, with a progress bar shown while each page
 * loads and an ad banner above. ButterKnife binds the views before anything touches them. A
 * subclass chooses the address by overriding getUrl, which onCreate calls last, after the client
 * is in place; by default the address is the "URL" extra.
 */
package com.cynovel.shaalakoshapp.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynovel.shaalakoshapp.R;
import com.cynovel.shaalakoshapp.common.BaseActivity;

/**
 * The in-app browser: loads the address it is given under "URL".
 */
public class ActWeb extends BaseActivity {

    @BindView(R.id.coordinator) CoordinatorLayout cooLayout;
    @BindView(R.id.progressBar2) ProgressBar progressBar;
    @BindView(R.id.webView1) WebView webView;
    @BindView(R.id.toolbar) Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        // Must follow setContentView, since it looks the views up in that layout, and precede the
        // toolbar and WebView calls below.
        ButterKnife.bind(this);
        loadAdBanner();
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Setting a WebViewClient keeps followed links inside this WebView; its page start and
        // finish callbacks drive the progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // Called only after the client is set, so the first page also toggles the progress bar; an
        // overriding getUrl must be ready by now, because this runs inside super.onCreate.
        webView.loadUrl(getUrl());
    }

    /**
     * The address to load; a post screen that reuses this browser gives its post's link.
     */
    protected String getUrl() {
        return getIntent().getStringExtra("URL");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen, returning to whichever screen opened it.
        finish();
        return true;
    }
}
