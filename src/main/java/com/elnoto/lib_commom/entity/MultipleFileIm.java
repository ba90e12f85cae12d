/*
 * Lets a type expose its file path and local flag as one MultipleFileBean, as LoacalFielBean does.
 */
package com.elnoto.lib_commom.entity;

public interface MultipleFileIm {
    MultipleFileBean getMultipleFileBean();
}
