/*
 * Serializable record for one course entry. Only the getters for cover, id, name and title are
 * null-safe and yield "" in place of null. The getters for createDate, delFlag, isRecommend,
 * orders, type and updateDate return the stored value as it is, so callers must check it for null.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.io.Serializable;

/**
 * @ClassName CourseHomeBean
 */
public class CourseHomeBean implements Serializable {
    private String cover;
    private String createDate;
    /**
     * A boxed Boolean can hold null as a third state besides true and false, and unboxing a null
     * value throws NullPointerException.
     */
    private Boolean delFlag;
    private String id;
    private Integer isRecommend;
    private String name;
    private String orders;
    private String title;
    private Integer type;
    private String updateDate;

    //******************** Getter ********************
    public String getCover() {
        return cover == null ? "" : cover;
    }

    /**
     * Dates are held as plain strings, with no parsing or format check here.
     */
    public String getCreateDate() {
        return createDate;
    }

    public Boolean getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    public Integer getIsRecommend() {
        return isRecommend;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOrders() {
        return orders;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Returns null when unset, unlike the Integer getters of the community beans, which fall back
     * to -1 or 0; unboxing the result straight into an int throws on null.
     */
    public Integer getType() {
        return type;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    //******************** Setter ********************
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDelFlag(Boolean delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsRecommend(Integer isRecommend) {
        this.isRecommend = isRecommend;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
