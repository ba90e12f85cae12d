/*
 * Plain value pairing a file path with a flag for whether the file is local, built directly or by
 * LoacalFielBean through MultipleFileIm.
 */
package com.elnoto.lib_commom.entity;

public class MultipleFileBean {
    private String path;
    private boolean isLocal;

    public MultipleFileBean() {
    }

    public String getPath() {
        return path;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        // For path "a.jpg" and isLocal true this gives MultipleFileBean{path='a.jpg',
        // isLocal=true}; a null path prints as null inside the quotes.
        return "MultipleFileBean{" +
                "path='" + path + '\'' +
                ", isLocal=" + isLocal +
                '}';
    }

    public MultipleFileBean(String path, boolean isLocal) {
        this.path = path;
        this.isLocal = isLocal;
    }
}
