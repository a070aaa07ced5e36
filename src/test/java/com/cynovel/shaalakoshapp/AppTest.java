package com.cynovel.shaalakoshapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import com.cynovel.shaalakoshapp.activities.ActTextPost;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.net.ResponseCache;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import webapi.ApiServer;

/**
 * Runs the app against the API stand-in, which serves the shipped posts file unless a test has it
 * serve another.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final Path SHIPPED_POSTS = Paths.get("stubs/webapi/posts.json");
    private ApiServer api;

    @Before
    public void startApi() throws Exception {
        ResponseCache.setDefault(null);
        serve(SHIPPED_POSTS);
    }

    @After
    public void stopApi() throws Exception {
        api.stop();
        // Each test has an Application of its own, and a fresh clock; Picasso's singleton, with its
        // threads and the messages they have scheduled, would outlive it.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso picasso = (Picasso) singleton.get(null);
        singleton.set(null, null);
        if (picasso != null) picasso.shutdown();
    }

    /** Has the API stand-in answer from this posts file from now on. */
    protected void serve(Path posts) throws Exception {
        if (api != null) api.stop();
        api = new ApiServer("api-host.example", posts, Paths.get("stubs/webapi/content"), Integer.getInteger("http.proxyPort"));
    }

    /** Runs the main looper, where Volley, Picasso and the animations answer, until the condition holds. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits for Picasso to put a served image, 64 by 40 pixels, in the view; the placeholder is square. */
    protected static Bitmap servedImage(ImageView view) throws InterruptedException {
        idleUntil(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 64);
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    protected static ActivityController<MainActivity> launch() throws InterruptedException {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ListView list = home.get().findViewById(R.id.list);
        idleUntil(() -> list.getCount() > 0);
        return home;
    }

    /** Opens the post at this position of the home list, as a tap does. */
    protected static Intent tapPost(int position) throws InterruptedException {
        MainActivity home = launch().get();
        ListView list = home.findViewById(R.id.list);
        list.performItemClick(null, position, position);
        return shadowOf(home).getNextStartedActivity();
    }

    protected static ActivityController<ActTextPost> openPost(int position) throws InterruptedException {
        return Robolectric.buildActivity(ActTextPost.class, tapPost(position)).setup();
    }
}
