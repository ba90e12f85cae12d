/*
 * Pairs an action name with a nested set of parameters, in the shape shown by the sample in the
 * field comment. getMethod and every ParamsBean getter return a non-null value: text fields fall
 * back to "" and the two Integer fields fall back to -1. getParams is the one getter that can
 * return null.
 */
package com.zenbefen.app6857ug38pd.entity;

public class H5Bean {


    /**
     * method :
     * params : {"content":"","courseDetailId":"","courseType":"","coverPicture":"","id":"","memberId":"","text":"","title":"","type":""}
     */

    private String method;
    /**
     * Unlike the other fields, it has no default in its getter, so it stays null until setParams
     * is called.
     */
    private ParamsBean params;

    public String getMethod() {
        return method == null ? "" : method;
    }

    /**
     * Returns null when no params were set, so check it before calling any ParamsBean getter.
     */
    public ParamsBean getParams() {
        return params;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    /**
     * Carries the parameters that go with method. Every String getter turns null into "", and
     * courseType and skipType turn null into -1, so callers can compare values without null
     * checks.
     */
    public static class ParamsBean {
        /**
         * content :
         * courseDetailId :
         * courseType :
         * coverPicture :
         * dataId :
         * img :
         * key :
         * path :
         * id :
         * memberId :
         * text :
         * title :
         * type :
         */

        private String content;
        private String courseDetailId;
        private String courseId;
        /**
         * Held as a nullable Integer so that an absent value is kept distinct from 0, and the
         * getter reports absence as -1.
         */
        private Integer courseType;
        private String coverPicture;
        private String dataId;
        private String id;
        private String img;
        private String key;
        private String memberId;
        private String path;
        private Integer skipType;
        private String text;
        private String title;
        private String type;

        public String getContent() {
            return content == null ? "" : content;
        }

        public String getCourseDetailId() {
            return courseDetailId == null ? "" : courseDetailId;
        }

        public String getCourseId() {
            return courseId == null ? "" : courseId;
        }

        /**
         * The -1 default lets callers tell a missing course type from a real 0, provided no real
         * type uses -1.
         */
        public Integer getCourseType() {
            return courseType == null ? -1 : courseType;
        }

        public String getCoverPicture() {
            return coverPicture == null ? "" : coverPicture;
        }

        public String getDataId() {
            return dataId == null ? "" : dataId;
        }

        public String getId() {
            return id == null ? "" : id;
        }

        public String getImg() {
            return img == null ? "" : img;
        }

        public String getKey() {
            return key == null ? "" : key;
        }

        public String getMemberId() {
            return memberId == null ? "" : memberId;
        }

        public String getPath() {
            return path == null ? "" : path;
        }

        /**
         * Follows the same rule as getCourseType: a null skipType reads as -1.
         */
        public Integer getSkipType() {
            return skipType == null ? -1 : skipType;
        }

        public String getText() {
            return text == null ? "" : text;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public String getType() {
            return type == null ? "" : type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCourseDetailId(String courseDetailId) {
            this.courseDetailId = courseDetailId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseType(Integer courseType) {
            this.courseType = courseType;
        }

        public void setCoverPicture(String coverPicture) {
            this.coverPicture = coverPicture;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSkipType(Integer skipType) {
            this.skipType = skipType;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
