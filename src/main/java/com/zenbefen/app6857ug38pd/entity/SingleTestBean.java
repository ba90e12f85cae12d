package com.zenbefen.app6857ug38pd.entity;

import com.zenbefen.app6857ug38pd.entity.base.BaseWheelIm;
import com.zenbefen.app6857ug38pd.entity.base.WheelBean;

/**
 * A sample wheel row (id and name) for DialogHelper's test data.
 */
public class SingleTestBean implements BaseWheelIm {
    private String id;
    private String name;

    public SingleTestBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public WheelBean getWheelBean() {
        return new WheelBean(id, name);
    }
}
