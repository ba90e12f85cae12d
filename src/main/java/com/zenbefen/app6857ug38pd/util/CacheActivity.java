package com.zenbefen.app6857ug38pd.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities that a flow closes together: screens register themselves in onCreate, and the end of
 * the flow (login done, order paid, password changed...) finishes them all or those of one class.
 */
public class CacheActivity {

    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Finishes every registered activity and empties the list.
     */
    public static void finishActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }

    /**
     * Finishes the registered activities of exactly this class and drops them from the list.
     */
    public static void finishSingleActivityByClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityList.remove(activity);
            }
        }
    }
}
