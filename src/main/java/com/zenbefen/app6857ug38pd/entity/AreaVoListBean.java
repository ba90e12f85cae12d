package com.zenbefen.app6857ug38pd.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * One area of the getArea() tree: a province holds its cities in areaVoList and a city its
 * districts. The picker shows the name.
 */
public class AreaVoListBean implements IPickerViewData {
    private String id;
    private String name;
    private List<AreaVoListBean> areaVoList;

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * Never null: a district has an empty list.
     */
    public List<AreaVoListBean> getAreaVoList() {
        if (areaVoList == null) {
            areaVoList = new ArrayList<>();
        }
        return areaVoList;
    }

    @Override
    public String getPickerViewText() {
        return getName();
    }
}
