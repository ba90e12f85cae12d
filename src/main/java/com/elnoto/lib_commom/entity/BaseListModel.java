/*
 * Response shape with a list of T as data, plus the inherited code and msg.
 */
package com.elnoto.lib_commom.entity;

import java.util.List;

public class BaseListModel<T> extends BaseModel {
    public List<T> data;
}
