/*
 * Holds one page of community recommendation records together with its paging counters. Each
 * getter returns a non-null value, with the counters defaulting to 0 and records defaulting to an
 * empty list.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;
import java.util.List;

public class HomePageBean {

    /**
     * current : 1
     * records : [{"id":"13","likeNum":"1","replyNum":"22","watched":"1527"}]
     * size : 10
     * total : 1
     */

    private Integer current;
    private List<CommunityRecommendBean> records;
    private Integer size;
    private Integer total;

    public Integer getCurrent() {
        return current == null ? 0 : current;
    }

    /**
     * When records is null, a new empty list is returned and not stored. Items added to that list
     * are lost, so use setRecords to attach a list.
     */
    public List<CommunityRecommendBean> getRecords() {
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
