/*
 * Robolectric tests that open a post through the base test's openPost, take the intent that screen
 * started, and build the next screen from it. They check the web screens' loaded URL, progress bar
 * and up navigation, and the image screen's title and bitmap.
 */
package com.cynovel.shaalakoshapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebViewClient;

import com.cynovel.shaalakoshapp.AppTest;
import com.cynovel.shaalakoshapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ActWebTest extends AppTest {

    @Test
    public void browserLoadsTheLinkAndShowsProgressWhileLoading() throws Exception {
        ActTextPost post = openPost(0).get();
        // The activity this click starts is read back from the shadow's next started intent, so
        // ActWeb gets the same extras the post screen sent.
        post.btnLink2.performClick();
        ActWeb web = Robolectric.buildActivity(ActWeb.class, shadowOf(post).getNextStartedActivity()).setup().get();
        String url = "https://www.example.org/scholarship";
        assertEquals(url, shadowOf(web.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // Robolectric's WebView fires no page events, so the client callbacks are called by hand.
        // The bar must be visible after the start callback and gone after the finish callback.
        client.onPageStarted(web.webView, url, null);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        client.onPageFinished(web.webView, url);
        assertEquals(View.GONE, web.progressBar.getVisibility());

        // Home-as-up is one bit in the display options, so it is tested with a mask.
        assertTrue((web.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(web.onSupportNavigateUp());
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPostShowsItsTitleAndLoadsItsLink() throws Exception {
        ActTextPost post = openPost(3).get();
        // No click comes first: opening this post has already started the next screen.
        ActWebPost web = Robolectric.buildActivity(ActWebPost.class, shadowOf(post).getNextStartedActivity()).setup().get();
        assertEquals("Exam timetable", web.mToolbar.getTitle().toString());
        assertEquals("https://www.example.org/timetable", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void imagePostShowsItsTitleAndTheServedImage() throws Exception {
        ActTextPost post = openPost(4).get();
        ActImagePost screen = Robolectric.buildActivity(ActImagePost.class, shadowOf(post).getNextStartedActivity())
                .setup().get();
        assertEquals("Results circular", screen.getSupportActionBar().getTitle().toString());
        Bitmap image = servedImage(screen.findViewById(R.id.iv_post));
        // The height and the opaque first pixel tie the displayed bitmap to the one image file the
        // post links to.
        assertEquals(40, image.getHeight());
        assertEquals(0xFFFB8C00, image.getPixel(0, 0));
    }
}
