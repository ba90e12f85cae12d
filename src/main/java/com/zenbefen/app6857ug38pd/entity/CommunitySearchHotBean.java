package com.zenbefen.app6857ug38pd.entity;

/**
 * One hot search word of topSearch(): its title and whether it is recommended (1 = shown with the
 * hot icon).
 */
public class CommunitySearchHotBean {
    private String title;
    private Integer isRecommend;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public Integer getIsRecommend() {
        return isRecommend;
    }
}
