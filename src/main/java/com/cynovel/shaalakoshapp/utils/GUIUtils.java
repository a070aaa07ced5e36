package com.cynovel.shaalakoshapp.utils;

import android.animation.Animator;
import android.view.View;
import android.view.animation.OvershootInterpolator;

public class GUIUtils {

    private static final int SCALE_DURATION = 200;

    public static void showViewByScale(View view) {
        showViewByScale(view, null);
    }

    /**
     * Grows the view from nothing to its full size; the listener hears the animation's events.
     */
    public static void showViewByScale(View view, Animator.AnimatorListener listener) {
        view.setScaleX(0);
        view.setScaleY(0);
        view.animate().scaleX(1).scaleY(1)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(SCALE_DURATION)
                .setListener(listener)
                .start();
    }

    /**
     * Unfolds the view vertically from nothing to its full height.
     */
    public static void showViewByScaleY(View view, Animator.AnimatorListener listener) {
        view.setScaleY(0);
        view.animate().scaleY(1)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(SCALE_DURATION)
                .setListener(listener)
                .start();
    }
}
