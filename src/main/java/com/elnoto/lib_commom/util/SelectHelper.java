package com.elnoto.lib_commom.util;

import com.elnoto.lib_commom.entity.BaseSelectBean;

import java.util.List;

/**
 * Bulk select state for lists of BaseSelectBean.
 */
public class SelectHelper {

    /**
     * Sets every bean's select flag to select; a null list is ignored.
     */
    public static void selectAllSelectBeans(List<? extends BaseSelectBean> list, boolean select) {
        if (list == null) return;
        for (BaseSelectBean bean : list) {
            bean.setSelect(select);
        }
    }
}
