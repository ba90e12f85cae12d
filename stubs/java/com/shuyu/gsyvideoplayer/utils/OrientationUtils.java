// Stand-in for the unserved GSYVideoPlayer library: only the members the app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the activity between portrait and landscape: on request (resolveByClick,
 * backToProtVideo) and, while enabled, following the device's orientation sensor (never to
 * reverse landscape when the player is set to only rotate to landscape).
 */
public class OrientationUtils {

    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private final OrientationEventListener orientationEventListener;
    private boolean enable = true;
    /**
     * 0 portrait, 1 landscape, 2 reverse landscape.
     */
    private int isLand;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        this.orientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!enable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    if (isLand != 0) {
                        setOrientation(0);
                    }
                } else if (rotation >= 230 && rotation <= 310) {
                    if (isLand != 1) {
                        setOrientation(1);
                    }
                } else if (rotation >= 30 && rotation <= 95 && !OrientationUtils.this.player.isOnlyRotateLand()) {
                    if (isLand != 2) {
                        setOrientation(2);
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    private void setOrientation(int land) {
        isLand = land;
        activity.setRequestedOrientation(land == 0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : land == 1 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    /**
     * Portrait to landscape, or back to portrait.
     */
    public void resolveByClick() {
        setOrientation(isLand == 0 ? 1 : 0);
    }

    /**
     * Back to portrait if turned.
     */
    public void backToProtVideo() {
        if (isLand != 0) {
            setOrientation(0);
        }
    }

    public void releaseListener() {
        orientationEventListener.disable();
    }
}
