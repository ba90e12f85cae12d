/*
 * Contract for items that supply a WheelBean; DialogHelper fills lists of this type.
 */
package com.zenbefen.app6857ug38pd.entity.base;

public interface BaseWheelIm {
    WheelBean getWheelBean();
}
