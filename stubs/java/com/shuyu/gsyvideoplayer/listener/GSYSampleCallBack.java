// Stand-in for the unserved GSYVideoPlayer library: only the members the app calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events, each with the url and (title, player) as objects; override the ones needed.
 */
public class GSYSampleCallBack {

    /**
     * Preparation of the url starts.
     */
    public void onStartPrepared(String url, Object... objects) {
    }

    /**
     * The url is prepared and playback starts.
     */
    public void onPrepared(String url, Object... objects) {
    }

    /**
     * The player left window fullscreen.
     */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
