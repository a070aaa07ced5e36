package com.cynovel.shaalakoshapp.view;

import android.animation.Animator;

/**
 * An Animator listener that does nothing, so a caller overrides only the events it needs.
 */
public class AnimatorAdapter implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
