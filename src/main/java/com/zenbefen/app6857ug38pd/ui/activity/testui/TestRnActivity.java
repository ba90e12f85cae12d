/*
 * Empty screen built on BaseCenterActivity: getLayoutId returns 0 and initialize does nothing, so
 * no views or state are set up.
 */
package com.zenbefen.app6857ug38pd.ui.activity.testui;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenbefen.app6857ug38pd.base.activity.BaseCenterActivity;

public class TestRnActivity extends BaseCenterActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initialize(@Nullable Bundle savedInstanceState) {

    }
}
