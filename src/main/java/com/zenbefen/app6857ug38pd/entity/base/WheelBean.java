package com.zenbefen.app6857ug38pd.entity.base;

/**
 * One row of a wheel picker: the id sent back and the name shown.
 */
public class WheelBean {
    private String id;
    private String name;

    public WheelBean() {
    }

    public WheelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
