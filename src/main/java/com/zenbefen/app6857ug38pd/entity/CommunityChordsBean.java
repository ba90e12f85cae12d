/*
 * Holds one chord-sheet entry with its collection data. Three getters (id, indexPicture,
 * isCollect) fall back to defaults when their field is null, and getSpectrumDetail turns a
 * comma-joined string into a list. The four getters for classTag, collectNum, singerName and
 * songName return null when unset.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

import java.util.List;

/**
 * @ClassName CommunityChordsBean
 */
public class CommunityChordsBean {
    private String classTag;
    private Integer collectNum;
    private String id;
    private String indexPicture;
    private Integer isCollect;
    private String singerName;
    private String songName;
    /**
     * Stored as one comma-separated string; the setter takes it as it is and only the getter
     * splits it.
     */
    private String spectrumDetail;

    public String getClassTag() {
        return classTag;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public String getIndexPicture() {
        return indexPicture == null ? "" : indexPicture;
    }

    public Integer getIsCollect() {
        return isCollect == null ? 0 : isCollect;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSongName() {
        return songName;
    }

    public List<String> getSpectrumDetail() {
        // Writes "" back into the field when it is null, so after the first read the field itself
        // is no longer null; splitting is left to StrUtil.stringToList with "," as the separator.
        spectrumDetail = spectrumDetail == null ? "" : spectrumDetail;
        return StrUtil.stringToList(spectrumDetail, ",");
    }

    public void setClassTag(String classTag) {
        this.classTag = classTag;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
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

    public void setSingerName(String singerName) {
        this.singerName = singerName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public void setSpectrumDetail(String spectrumDetail) {
        this.spectrumDetail = spectrumDetail;
    }
}
