/*
 * Holds the code and msg fields that the list and object response wrappers inherit.
 */
package com.zenbefen.app6857ug38pd.entity.base;

public class BaseModel {
    public int code;
    public String msg;
}
