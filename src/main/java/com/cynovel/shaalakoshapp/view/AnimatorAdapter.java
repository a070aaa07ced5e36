package com.cynovel.shaalakoshapp.view;

import android.animation.AnimatorListenerAdapter;

/**
 * An Animator listener that does nothing, so a caller overrides only the events it needs.
 */
public class AnimatorAdapter extends AnimatorListenerAdapter {
}
