package com.elnoto.lib_commom.entity;

/**
 * One uploaded file as the upload endpoint returns it: sourcePath is where the server keeps it.
 */
public class NetFielBean {
    private String sourcePath;

    public String getSourcePath() {
        return sourcePath == null ? "" : sourcePath;
    }
}
