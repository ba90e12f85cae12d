package com.elnoto.lib_commom.util;

import com.elnoto.lib_commom.net.NetManager;

/**
 * Turns the server-relative file paths it returns (images, APKs) into full URLs on the resource
 * address (NetManager.KEY_RES). Paths that are already http(s) URLs, and null or "", are returned
 * unchanged.
 */
public class PathUtil {

    public static String imgPath(String path) {
        return resPath(path);
    }

    public static String urlPath(String path) {
        return resPath(path);
    }

    private static String resPath(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // The stored address ends with "/".
        return NetManager.getUrl(NetManager.KEY_RES) + (path.startsWith("/") ? path.substring(1) : path);
    }
}
