/*
 * Opens the text post screen the way the home list does, by tapping a row and passing the started
 * intent to a new ActTextPost. It then checks what the screen shows, how its views are revealed,
 * where its buttons and menu items lead, how refresh and edit results reload the post, and when
 * ads appear. Every expectation rests on the posts file AppTest serves. serveChanged serves an
 * edited copy so that the server's answer differs from the post the screen was opened with.
 */
package com.cynovel.shaalakoshapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.view.View;

import com.cynovel.shaalakoshapp.AppTest;
import com.cynovel.shaalakoshapp.MainActivity;
import com.cynovel.shaalakoshapp.R;
import com.cynovel.shaalakoshapp.model.ObjPost;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ActTextPostTest extends AppTest {

    /** Serves the shipped posts with one text replaced. */
    private void serveChanged(String from, String to) throws Exception {
        // A new temporary file on each call, deleted when the JVM exits, so edits never touch the
        // shipped file.
        Path changed = Files.createTempFile("posts", ".json");
        changed.toFile().deleteOnExit();
        // A plain text replace, so from must appear verbatim in the file, and every occurrence is
        // changed.
        Files.write(changed, new String(Files.readAllBytes(SHIPPED_POSTS), "UTF-8").replace(from, to).getBytes("UTF-8"));
        serve(changed);
    }

    @Test
    public void showsThePostAndRevealsItByAnimation() throws Exception {
        ActTextPost screen = openPost(0).get();
        assertEquals("Scholarship forms open", screen.tvTitle.getText().toString());
        assertEquals("01-12-2026", screen.tvDate.getText().toString());
        assertEquals("15,234", screen.tvViews.getText().toString());
        // The post's admin name is empty, yet the "By: " prefix still shows.
        assertEquals("By: ", screen.tvAdmin.getText().toString());
        assertEquals("Get the forms app", screen.btnLink1.getText().toString());
        assertEquals("Read the notice", screen.btnLink2.getText().toString());
        assertEquals(View.VISIBLE, screen.btnLink1.getVisibility());
        assertEquals(View.VISIBLE, screen.btnLink2.getVisibility());
        // The transition name joins a fixed prefix with the tapped position, 0 here.
        assertEquals("title0", screen.ivProfilePhoto.getTransitionName());

        // The views are animated into place, so the checks below wait until the description is
        // visible and back at translation zero.
        idleUntil(() -> screen.tvPostDescr.getVisibility() == View.VISIBLE && screen.tvPostDescr.getTranslationY() == 0);
        assertEquals(1f, screen.ivProfilePhoto.getScaleX(), 0);
        assertEquals(1f, screen.tvAdmin.getScaleY(), 0);
        assertEquals(View.VISIBLE, screen.ivPostImage.getVisibility());
        // A served image is 64 pixels wide, unlike the square placeholder; the top-left pixel
        // checks that its colour came through.
        assertEquals(0xFF43A047, servedImage(screen.ivPostImage).getPixel(0, 0));
        assertEquals("Forms for the state scholarship can be filled until the end of the month.",
                screen.tvPostDescr.getText().toString());
    }

    @Test
    public void withoutAPostTheScreenStillRevealsAndRefreshesNothing() throws Exception {
        // An intent that has a position but no "PostData" extra.
        Intent noPost = new Intent(RuntimeEnvironment.getApplication(), ActTextPost.class).putExtra("post_position", 0);
        ActTextPost screen = Robolectric.buildActivity(ActTextPost.class, noPost).setup().get();
        idleUntil(() -> screen.tvPostDescr.getVisibility() == View.VISIBLE && screen.tvPostDescr.getTranslationY() == 0);
        assertEquals(View.GONE, screen.ivPostImage.getVisibility());
        // clickMenuItem returns true only when the screen handles the item, so refresh is still
        // handled without a post.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_refresh));
    }

    @Test
    public void typeFlagsEmptyLabelsAndAnEmptyImageLink() throws Exception {
        // Post 1 has empty link labels and an empty image link: both buttons hide, their text
        // falls back to the default label, and the image view is gone.
        ActTextPost screen = openPost(1).get();
        idleUntil(() -> screen.tvPostDescr.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.btnLink1.getVisibility());
        assertEquals(View.GONE, screen.btnLink2.getVisibility());
        assertEquals("Goto Link", screen.btnLink1.getText().toString());
        assertEquals("Goto Link", screen.btnLink2.getText().toString());
        assertEquals(View.GONE, screen.ivPostImage.getVisibility());
    }

    @Test
    public void webAndImagePostsAreHandedOn() throws Exception {
        // Posts 3 and 4 are a web post and an image post; the text screen starts the matching
        // screen with the same post and finishes itself.
        ActTextPost web = openPost(3).get();
        Intent next = shadowOf(web).getNextStartedActivity();
        assertEquals(ActWebPost.class.getName(), next.getComponent().getClassName());
        assertEquals(104, ((ObjPost) next.getSerializableExtra("PostData")).getId());
        assertTrue(web.isFinishing());

        ActTextPost image = openPost(4).get();
        next = shadowOf(image).getNextStartedActivity();
        assertEquals(ActImagePost.class.getName(), next.getComponent().getClassName());
        assertEquals(105, ((ObjPost) next.getSerializableExtra("PostData")).getId());
        assertTrue(image.isFinishing());
    }

    @Test
    public void linkButtonsOpenAChooserOrTheBrowserOrSayTheLinkIsInvalid() throws Exception {
        ActTextPost screen = openPost(0).get();
        // Link 1 leaves the app through a chooser that wraps an ACTION_VIEW intent, while link 2
        // opens in ActWeb with the address in "URL".
        screen.btnLink1.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.forms", view.getDataString());

        screen.btnLink2.performClick();
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActWeb.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.example.org/scholarship", browser.getStringExtra("URL"));

        // Post 2 has no usable first link, so the click shows the invalid_link string.
        ActTextPost noLink = openPost(2).get();
        noLink.btnLink1.performClick();
        assertEquals(noLink.getString(R.string.invalid_link), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshShowsThePostAsTheServerNowHasIt() throws Exception {
        ActTextPost screen = openPost(0).get();
        // The server's copy changes only after the screen opened, so the new title can come only
        // from the refresh.
        serveChanged("Scholarship forms open", "Scholarship forms extended");
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        // The bar shows as soon as the menu item is clicked and hides again once the answer has
        // been applied.
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        idleUntil(() -> screen.progressBar.getVisibility() == View.GONE);
        assertEquals("Scholarship forms extended", screen.tvTitle.getText().toString());
    }

    @Test
    public void onlyAnOkResultOfAnEditRefreshes() throws Exception {
        ActTextPost screen = openPost(0).get();
        // A cancelled result for code 1 and an OK result for code 2 both leave the bar hidden, so
        // neither starts a refresh.
        screen.onActivityResult(1, Activity.RESULT_CANCELED, null);
        screen.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Codes 1 and 10 with RESULT_OK each start a refresh and set the screen's own result to
        // OK.
        for (int requestCode : new int[]{1, 10}) {
            screen.onActivityResult(requestCode, Activity.RESULT_OK, null);
            assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
            assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
            // Each refresh must finish before the next pass, which expects a hidden bar to turn
            // visible.
            idleUntil(() -> screen.progressBar.getVisibility() == View.GONE);
        }
    }

    @Test
    public void anUnknownPostOrAServerErrorShowsAnErrorToast() throws Exception {
        ActTextPost screen = openPost(0).get();
        // Renumbering post 101 to 901 leaves the open post absent from the server's answer; the
        // refresh ends in a toast starting "Error : " and a hidden bar.
        serveChanged("\"Id\": 101", "\"Id\": 901");
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error : "));
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        // From here the server answers with an error, which gives the other toast text.
        serve(Paths.get("stubs/webapi/missing.json"));
        shadowOf(screen).clickMenuItem(R.id.action_refresh);
        // The earlier toast is still the latest, so the wait is for the new text's prefix, not for
        // any toast.
        idleUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("Error on"));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error on fetching data from server"));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void exitClosesAndUpGoesToTheHomeScreen() throws Exception {
        ActTextPost screen = openPost(0).get();
        // Exit finishes this screen.
        shadowOf(screen).clickMenuItem(R.id.action_exit);
        assertTrue(screen.isFinishing());

        screen = openPost(0).get();
        // The host carries out the navigation; the screen asks for the parent the manifest declares.
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), NavUtils.getParentActivityIntent(screen).getComponent().getClassName());
    }

    @Test
    public void bannerShowsOnceLoadedAndInterstitialsComeWhenDue() throws Exception {
        ActTextPost screen = openPost(0).get();
        // The AdView banner shows while the startAppBanner view stays gone.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.startAppBanner).getVisibility());

        // The second screen is recreated from saved state, which asks for no ad.
        openPost(0).recreate();
        // The first two text screens are requests one and two of the application's counter; with a
        // frequency of 3 neither is due, so no interstitial is logged.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
        openPost(0);
        // The third screen is due, since 3 % 3 == 0, and the loaded interstitial shows.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertTrue(ShadowLog.getLogsForTag("StartAppAd").isEmpty());

        // The AdMob ad has been used up by the sixth screen, so StartApp's shows.
        openPost(0);
        openPost(0);
        openPost(0);
        // Screens four and five pass with no ad; on the sixth, 6 % 3 == 0, displayAdMobIntAd
        // returns false, and the logs show the StartApp ad shown and then loaded again.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals("showAd", ShadowLog.getLogsForTag("StartAppAd").get(0).msg);
        assertEquals("loadAd", ShadowLog.getLogsForTag("StartAppAd").get(1).msg);
    }
}
