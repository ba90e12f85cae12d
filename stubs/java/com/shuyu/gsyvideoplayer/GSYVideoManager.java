// Stand-in for the unserved GSYVideoPlayer library: only the members the app calls.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Knows the player that is in window fullscreen, if any.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer fullscreenPlayer;

    /**
     * Used by the player when it enters (player) or leaves (null) window fullscreen.
     */
    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /**
     * If a player of this context's activity is in window fullscreen, brings it back to its
     * place and returns true; otherwise returns false.
     */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = fullscreenPlayer;
        if (player == null || findActivity(player.getContext()) != findActivity(context)) {
            return false;
        }
        player.exitWindowFullscreen();
        return true;
    }

    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
