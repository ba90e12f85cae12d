/*
 * Declares an empty class with no fields or methods.
 */
package com.zenbefen.app6857ug38pd.ui.popupwindow;

public class test
{
}
