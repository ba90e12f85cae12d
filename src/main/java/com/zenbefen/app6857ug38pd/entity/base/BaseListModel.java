/*
 * Response wrapper whose data field holds a list of T, alongside the inherited code and msg.
 */
package com.zenbefen.app6857ug38pd.entity.base;

import java.util.List;

public class BaseListModel<T> extends BaseModel {
    public List<T> data;
}
