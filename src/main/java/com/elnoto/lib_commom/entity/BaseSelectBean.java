package com.elnoto.lib_commom.entity;

/**
 * Base for list beans with a local selected flag (not sent by the server). False until set.
 */
public class BaseSelectBean {
    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
