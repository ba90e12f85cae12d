package com.elnoto.lib_commom.util;

import android.content.Context;

import com.elnoto.lib_commom.global.GlobalApplication;

import java.util.List;

/**
 * Leaves the app: exit() finishes every task of the app (all its activities), so no screen stays
 * behind the one that calls it.
 */
public class ActivityManager {
    private static ActivityManager instance;

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (instance == null) {
            synchronized (ActivityManager.class) {
                if (instance == null) {
                    instance = new ActivityManager();
                }
            }
        }
        return instance;
    }

    /**
     * Needs GlobalApplication to have been created; before that it does nothing.
     */
    public void exit() {
        Context context = GlobalApplication.getContext();
        if (context == null) return;
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.AppTask> tasks = manager.getAppTasks();
        for (android.app.ActivityManager.AppTask task : tasks) {
            task.finishAndRemoveTask();
        }
    }
}
