/*
 * Holds one page of community records with the page counters current, size and total. Every getter
 * is null-safe: the counters fall back to 0 and records falls back to an empty list.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CommunityListBean
 */
public class CommunityListBean {
    private Integer current;
    private List<CommunityRecommendBean> records;
    private Integer size;
    private Integer total;

    public Integer getCurrent() {
        return current == null ? 0 : current;
    }

    public List<CommunityRecommendBean> getRecords() {
        // The empty list made for a null field is new on each call and never stored, so items
        // added to it are lost; attach a list through setRecords instead.
        return records == null ? new ArrayList<>() : records;
    }

    public Integer getSize() {
        return size == null ? 0 : size;
    }

    public Integer getTotal() {
        return total == null ? 0 : total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setRecords(List<CommunityRecommendBean> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
