/*
 * Holds one page of results: the current page, the page size and the total count, plus a list of
 * RecordsDTO entries. Each entry carries song and singer names, tags, a picture, a collection
 * count and a collection flag. Every getter except the two date getters in RecordsDTO turns null
 * into 0, "" or an empty list. The detail text is stored as one comma-separated string and
 * returned as a list built by StrUtil.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class SpectrumResultBean {
    private Integer current;
    private List<RecordsDTO> records;
    private Integer size;
    private Integer total;

    public Integer getCurrent() {
        // Returns 0 when unset, so a page index of 0 can mean either "not set" or an actual 0.
        return current == null ? 0 : current;
    }

    /**
     * Returns a new empty ArrayList when the list is unset, so adding to that result does not
     * change the bean. When a list has been set, the stored list itself is returned.
     */
    public List<RecordsDTO> getRecords() {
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

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public static class RecordsDTO {
        private String classTag;
        private Integer collectNum;
        private String createDate;
        private String id;
        private String indexPicture;
        private Integer isCollect;
        private String mode;
        private String singerName;
        private String songName;
        private String spectrumDetail;
        private String updateDate;
        private String version;

        public String getClassTag() {
            return classTag == null ? "" : classTag;
        }

        /**
         * Reads as 0 when unset.
         */
        public Integer getCollectNum() {
            return collectNum == null ? 0 : collectNum;
        }

        /**
         * Has no default and may return null, as does getUpdateDate.
         */
        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getIndexPicture() {
            return indexPicture == null ? "" : indexPicture;
        }

        /**
         * The collection flag is an integer that reads as 0 when unset.
         */
        public Integer getIsCollect() {
            return isCollect == null ? 0 : isCollect;
        }

        public String getMode() {
            return mode == null ? "" : mode;
        }

        public String getSingerName() {
            return singerName == null ? "" : singerName;
        }

        public String getSongName() {
            return songName == null ? "" : songName;
        }

        /**
         * Returns a list although the setter takes a String. A null field is first replaced by ""
         * inside the object itself, so after one call the stored value is no longer null. A stored
         * value such as "a,b" is then passed, together with the "," separator, to
         * StrUtil.stringToList for splitting.
         */
        public List<String> getSpectrumDetail() {
            spectrumDetail = spectrumDetail == null ? "" : spectrumDetail;
            return StrUtil.stringToList(spectrumDetail, ",");
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public String getVersion() {
            return version == null ? "" : version;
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
}
