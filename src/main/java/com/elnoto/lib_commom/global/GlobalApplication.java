/*
 * Application subclass that, on startup, stores the application context and a main-thread Handler
 * in static fields for process-wide getters, replaces the StrictMode VM policy, and initializes
 * SharedPrefUtil; the getters return null until onCreate runs.
 */
package com.elnoto.lib_commom.global;

import android.content.Context;
import android.os.Handler;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import com.elnoto.lib_commom.util.SharedPrefUtil;

public class GlobalApplication extends MultiDexApplication {
    public static int mainThreadId;
    public static Context appContext;
    public static Handler mainHandler;

    public static Context getContext() {
        return appContext;
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this.getApplicationContext();
        // The no-argument Handler binds to the calling thread's looper, and onCreate runs on the
        // main thread.
        mainHandler = new Handler();

        // 设置空的 VmPolicy，不再检测 FileUriExposedException
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();

        SharedPrefUtil.init(this);
    }
}
