package com.zenbefen.app6857ug38pd.util.clickCheck;

/**
 * Repeated-click filter shared by every screen. Callers ask before acting on a click:
 * {@code if (AntiShake.check(view.getId())) return;}
 */
public class AntiShake {

    /**
     * Two clicks on the same id closer together than this count as one.
     */
    private static final long INTERVAL = 500;

    private static int lastId;
    private static long lastTime;

    /**
     * True when the same id was last accepted less than INTERVAL ms ago, i.e. a repeated click
     * that the caller should ignore. Only accepted clicks restart the interval, so holding a
     * finger on the button still lets one click through every INTERVAL ms.
     */
    public static synchronized boolean check(int id) {
        long now = System.currentTimeMillis();
        if (id == lastId && now - lastTime < INTERVAL) {
            return true;
        }
        lastId = id;
        lastTime = now;
        return false;
    }
}
