package com.zenbefen.app6857ug38pd.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offsets into EXPANDED / COLLAPSED / IDLE. onStateChanged fires when the state
 * changes; onChanging fires on every offset change with the current state and the offset (0 when
 * expanded, negative while collapsing).
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        State state;
        if (i == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        onChanging(appBarLayout, state, i);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public abstract void onChanging(AppBarLayout appBarLayout, State state, int i);
}
