package com.zenbefen.app6857ug38pd.gsyvideoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The lesson video player (R.id.detail_player) of the lesson detail pages. It is GSY's standard
 * player as is; the pages hide its title and back button and drive fullscreen themselves.
 */
public class DetailVideoPlayer extends StandardGSYVideoPlayer {

    public DetailVideoPlayer(Context context) {
        super(context);
    }

    public DetailVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
