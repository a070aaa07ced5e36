/*
 * Drives the home screen under Robolectric against the local API server that AppTest starts. It
 * checks the listed titles, what a tap sends, the failure toast, and how the rate dialog and the
 * home shortcut behave over repeated launches. Each launch builds a new MainActivity within the
 * same test, so preferences persist from one launch to the next and the counters the prompt reads
 * keep growing.
 */
package com.cynovel.shaalakoshapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.cynovel.shaalakoshapp.activities.ActTextPost;
import com.cynovel.shaalakoshapp.model.ObjPost;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Test
    public void launcherListsTheTitlesOfThePosts() throws Exception {
        // The launcher activity as the manifest declares it.
        Application app = RuntimeEnvironment.getApplication();
        // Going through the package manager checks that the manifest's launcher is the home
        // screen, not just MainActivity by name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ListView list = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get().findViewById(R.id.list);
        // The fetch answers asynchronously, so the looper runs until rows appear.
        idleUntil(() -> list.getCount() > 0);

        JSONArray shipped = new JSONArray(new String(Files.readAllBytes(SHIPPED_POSTS), StandardCharsets.UTF_8));
        // The shipped file is a plain array, compared entry by entry with the rows, so both count
        // and order must match.
        assertEquals(shipped.length(), list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("Home screen: " + list.getItemAtPosition(i));
            assertEquals(shipped.getJSONObject(i).getString("Title"), list.getItemAtPosition(i));
        }
    }

    @Test
    public void tappingATitleOpensItsPost() throws Exception {
        Intent open = tapPost(2);
        assertEquals(ActTextPost.class.getName(), open.getComponent().getClassName());
        // Position 2 is the shipped file's third post, whose id is 103; the position travels with
        // it.
        assertEquals(103, ((ObjPost) open.getSerializableExtra("PostData")).getId());
        assertEquals(2, open.getIntExtra("post_position", -1));
    }

    @Test
    public void aFailedLoadSaysSoInAToast() throws Exception {
        // From here on the server answers the home request with an error, which the error listener
        // reports.
        serve(Paths.get("stubs/webapi/missing.json"));
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error on fetching data from server"));
    }

    @Test
    public void rateDialogShowsFromTheThirdLaunchOrADayAfterTheFirst() throws Exception {
        // The first two launches leave no dialog and the third shows one, so the launch-count
        // threshold is three.
        launch();
        launch();
        assertNull(ShadowDialog.getLatestDialog());
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate Shaala Kosh", shadowOf(dialog).getTitle());

        // Resetting the count to 0 makes this launch count 1, below three, while the first launch
        // moves back by 24 × 60 × 60 × 1000 = 86,400,000 ms; a new dialog therefore proves the
        // one-day rule fired alone.
        PrefUtils.putLong("prefapplaunchcount_1", 0);
        PrefUtils.putLong("prefdatefirstlaunch_1", System.currentTimeMillis() - 24 * 60 * 60 * 1000L);
        launch();
        assertTrue(ShadowDialog.getLatestDialog() != dialog);
    }

    @Test
    public void laterAsksAgainWhileNoThanksAndRateStopTheDialog() throws Exception {
        // A stored count of 2 makes the next launch the third, so the dialog appears at once.
        PrefUtils.putLong("prefapplaunchcount_1", 2);
        launch();
        // R.id.button closes the dialog but leaves the prompt on, so the next launch shows it
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // R.id.button2 turns the prompt off: the next launch makes no dialog, so the latest dialog
        // stays the same object.
        dialog.findViewById(R.id.button2).performClick();
        launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // Writing false to this key brings the prompt back, so the next launch shows a dialog
        // again.
        PrefUtils.putBoolean("prefshowapprater_1", false);
        MainActivity home = launch().get();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.button3).performClick();
        // R.id.button3 opens this package's store page as an ACTION_VIEW intent with a market:
        // address.
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.cynovel.shaalakoshapp", market.getDataString());
        // After that button the prompt is off, just as after R.id.button2.
        launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());

        PrefUtils.putBoolean("prefshowapprater_1", false);
        // With checkActivities(true), starting an intent that no activity resolves fails, as on a
        // device without a store, and the screen answers with a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.button3).performClick();
        assertEquals("No app to open the store", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyTheFirstLaunchAsksForAShortcut() throws Exception {
        // Two launches but only one shortcut broadcast: the request is made on the first launch
        // alone.
        launch();
        launch();
        Application app = RuntimeEnvironment.getApplication();
        // Launcher shortcut requests go out as INSTALL_SHORTCUT broadcasts; every other broadcast
        // is filtered away.
        List<Intent> shortcuts = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction()))
                .collect(Collectors.toList());
        assertEquals(1, shortcuts.size());
        Intent shortcut = shortcuts.get(0);
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(MainActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("Shaala Kosh", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent.ShortcutIconResource icon = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
        // Compared by resource name, since the icon extra carries a name rather than an id.
        assertEquals(app.getResources().getResourceName(R.mipmap.ic_launcher), icon.resourceName);
    }
}
