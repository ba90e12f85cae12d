/*
 * Supplies fixed sample entries: getCommonData empties the caller's list in place, adds two
 * SingleTestBean items with ids "0" and "1", and returns that same list.
 */
package com.zenbefen.app6857ug38pd.helper;

import com.zenbefen.app6857ug38pd.entity.SingleTestBean;
import com.zenbefen.app6857ug38pd.entity.base.BaseWheelIm;

import java.util.List;

public class DialogHelper {

    public static List<BaseWheelIm> getCommonData(List<BaseWheelIm> list) {
        list.clear();
        list.add(new SingleTestBean("0", "data1"));
        list.add(new SingleTestBean("1", "data2"));
        return list;
    }

}
