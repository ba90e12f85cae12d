/*
 * Plain holder of a file path and a local flag; the no-argument constructor leaves path null and
 * the flag false.
 */
package com.elnoto.lib_commom.entity;

public   class FielBean {
        public String path;
        public boolean isLocal=false;

   public FielBean() {
    }

    public FielBean(String path, boolean isLocal) {
        this.path = path;
        this.isLocal = isLocal;
    }
}
