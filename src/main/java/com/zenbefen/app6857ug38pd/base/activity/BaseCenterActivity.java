/*
 * Activity base that returns false for isTranslucent, a black status bar colour and a white
 * navigation bar colour to BaseActivity.
 */
package com.zenbefen.app6857ug38pd.base.activity;

import android.graphics.Color;

public abstract class BaseCenterActivity extends BaseActivity {

    @Override
    public boolean isTranslucent() {
        return false;
    }

    @Override
    public int getStatusBarColor() {
        return Color.BLACK;
    }

    @Override
    public int getNavigationBarColor() {
        return Color.WHITE;
    }
}
