package com.zenbefen.app6857ug38pd.umengauth;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background thread for the one-tap login work that must not run on the main thread.
 */
public class ExecutorManager {

    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void run(Runnable runnable) {
        executor.execute(runnable);
    }
}
