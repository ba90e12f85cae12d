/*
 * Base response fields extended by the list and object wrappers: a numeric code and a message.
 */
package com.elnoto.lib_commom.entity;

public class BaseModel {
    public int code;
    public String msg;

}
