/*
 * Holds one record of song, singer, picture, version and collection fields, and most getters
 * return them exactly as stored. The one getter with logic, getSpectrumDetail, turns the
 * comma-separated spectrumDetail string into a list through StrUtil.stringToList, first swapping a
 * null value for an empty string. collectNum, sort and isCollect are boxed Integers, so they can
 * be null, and unboxing one without a check throws.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

import java.util.List;

public class MusicDetailBean {

    private Integer collectNum;
    private String mode;
    private String indexPicture;
    private String id;
    private String version;
    private String classTag;
    private Integer sort;
    private String songName;
    private String spectrumDetail;
    private String updateDate;
    private String singerName;
    private String createDate;

    /**
     * Boxed like collectNum and sort, so a record without this value leaves it null rather than 0.
     */
    private Integer isCollect;

    public String getClassTag() {
        return classTag;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getId() {
        return id;
    }

    public String getIndexPicture() {
        return indexPicture;
    }

    public Integer getIsCollect() {
        return isCollect;
    }

    public String getMode() {
        return mode;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSongName() {
        return songName;
    }

    public Integer getSort() {
        return sort;
    }

    /**
     * The setter stores raw comma-separated text, and the split into a list happens on each read
     * through this getter.
     */
    public List<String> getSpectrumDetail() {
        // Writes the empty-string default back into the field, so after the first call the field
        // is no longer null and stringToList is never handed null.
        spectrumDetail = spectrumDetail == null ? "" : spectrumDetail;
        return StrUtil.stringToList(spectrumDetail,",");
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getVersion() {
        return version;
    }

    public void setClassTag(String classTag) {
        this.classTag = classTag;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndexPicture(String indexPicture) {
        this.indexPicture = indexPicture;
    }

    public void setIsCollect(Integer isCollect) {
        this.isCollect = isCollect;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setSpectrumDetail(String spectrumDetail) {
        this.spectrumDetail = spectrumDetail;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
