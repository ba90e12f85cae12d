/*
 * Response wrapper whose data field holds a single T, alongside the inherited code and msg.
 */
package com.zenbefen.app6857ug38pd.entity.base;

public class BaseObjectModel<T> extends BaseModel {
    public T data;
}
