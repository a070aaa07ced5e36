/*
 * Builds a shared-element enter transition that moves the bounds, the transform and an image's
 * matrix in one go, timed by the platform's medium animation duration.
 */
package com.cynovel.shaalakoshapp.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionSet;

/**
 * The transition classes used here come with API 21, so callers must check the version before
 * calling.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class TransitionUtils {

    /**
     * Moves and resizes the shared element, an image among it, together into its new place.
     */
    public static Transition makeSharedElementEnterTransitionWithImage(Context context) {
        TransitionSet set = new TransitionSet();
        // Together rather than in sequence, so position, scale and image cropping all change at
        // once.
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        set.addTransition(new ChangeBounds());
        set.addTransition(new ChangeTransform());
        set.addTransition(new ChangeImageTransform());
        set.setDuration(context.getResources().getInteger(android.R.integer.config_mediumAnimTime));
        return set;
    }
}
