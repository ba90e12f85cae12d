/*
 * Response shape with a single T as data, plus the inherited code and msg.
 */
package com.elnoto.lib_commom.entity;

public class BaseObjectModel<T> extends BaseModel {
    public T data;
}
