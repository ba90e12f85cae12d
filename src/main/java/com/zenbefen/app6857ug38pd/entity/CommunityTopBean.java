/*
 * Pairs a list of banner entries with a list of chord entries. When its field is null, each getter
 * hands back a new empty list that is not stored, so additions to that list are dropped.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CommunityTopBean
 */
public class CommunityTopBean {
    private List<CommunityBannerBean> bannerList;
    private List<CommunityChordsBean> guitarSpectrumList;

    public List<CommunityBannerBean> getBannerList() {
        return bannerList == null ? new ArrayList<>() : bannerList;
    }

    public List<CommunityChordsBean> getGuitarSpectrumList() {
        return guitarSpectrumList == null ? new ArrayList<>() : guitarSpectrumList;
    }

    public void setBannerList(List<CommunityBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setGuitarSpectrumList(List<CommunityChordsBean> guitarSpectrumList) {
        this.guitarSpectrumList = guitarSpectrumList;
    }
}
