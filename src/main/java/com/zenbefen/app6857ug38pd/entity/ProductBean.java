/*
 * Models a product as a Serializable bean whose fields are filled through setters and read through
 * getters. Some getters substitute defaults for null: "0" for integral and sales, "" for text and
 * id, and 0 for type and inventory. The getters for courseId, courseType, the dates, shelves and
 * sort return the raw field, which can be null. The cover is stored as one comma-separated string
 * and exposed as a list built by StrUtil.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 商品
 */
public class ProductBean implements Serializable {
    private String courseId;
    private Integer courseType;
    private String createDate;
    private String exchangeIntegral;
    /**
     * Comma-separated cover entries. The setter writes this string raw, and getGoodsCover both
     * normalizes and splits it.
     */
    private String goodsCover;
    private String goodsDetail;
    private String goodsName;
    private Integer goodsType;
    private String id;
    private Integer inventory;
    private String sales;
    private Integer shelves;
    private String shelvesDate;
    private Integer sort;
    private String updateDate;

    public String getCourseId() {
        return courseId;
    }

    public Integer getCourseType() {
        return courseType;
    }

    public String getCreateDate() {
        return createDate;
    }

    /**
     * The point amount is kept as text and reads as "0" when unset.
     */
    public String getExchangeIntegral() {
        return exchangeIntegral == null ? "0" : exchangeIntegral;
    }

    /**
     * Returns a list although the setter takes a String. As a side effect, a null field is
     * replaced by "" inside the object itself, so later reads of the field see the empty string
     * instead of null. The text and the "," separator are then passed to StrUtil.stringToList, so
     * a stored "a.png,b.png" is handed over whole together with that separator.
     */
    public List<String> getGoodsCover() {
        goodsCover = goodsCover == null ? "" : goodsCover;
        return StrUtil.stringToList(goodsCover, ",");
    }

    public String getGoodsDetail() {
        return goodsDetail == null ? "" : goodsDetail;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    public Integer getGoodsType() {
        return goodsType == null ? 0 : goodsType;
    }

    public String getId() {
        return id == null ? "" : id;
    }

    /**
     * Unset inventory reads as 0, so a missing value cannot be told apart from a real zero stock
     * count.
     */
    public Integer getInventory() {
        return inventory == null ? 0 : inventory;
    }

    public String getSales() {
        return sales == null ? "0" : sales;
    }

    /**
     * Unlike most getters here, this one applies no default, so callers that unbox the result must
     * check for null first.
     */
    public Integer getShelves() {
        return shelves;
    }

    public String getShelvesDate() {
        return shelvesDate;
    }

    public Integer getSort() {
        return sort;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseType(Integer courseType) {
        this.courseType = courseType;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExchangeIntegral(String exchangeIntegral) {
        this.exchangeIntegral = exchangeIntegral;
    }

    public void setGoodsCover(String goodsCover) {
        this.goodsCover = goodsCover;
    }

    public void setGoodsDetail(String goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setShelves(Integer shelves) {
        this.shelves = shelves;
    }

    public void setShelvesDate(String shelvesDate) {
        this.shelvesDate = shelvesDate;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
