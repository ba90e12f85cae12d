package com.zenbefen.app6857ug38pd.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades a view in or out. Showing makes it VISIBLE and fades from transparent; hiding fades out and
 * makes it GONE at the end. A new call cancels the view's running fade.
 */
public class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        view.animate().cancel();
        if (state == AnimationState.STATE_SHOW) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(duration).setListener(null).start();
        } else {
            view.animate().alpha(0f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                private boolean canceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    canceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!canceled) {
                        view.setVisibility(View.GONE);
                    }
                }
            }).start();
        }
    }
}
