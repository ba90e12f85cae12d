/*
 * Holds one page of exchangeable products: paging counters plus a list of RecordsDTO items. Every
 * getter swaps a null field for a default (0, an empty list, "" or "0"), so callers can read an
 * unfilled object without null checks. The setters store values as given, null included.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralProductBean {

    private Integer total;
    private Integer size;
    private Integer current;
    private List<RecordsDTO> records;

    public Integer getCurrent() {
        return current == null ? 0 : current;
    }

    /**
     * When records is null, each call returns a fresh empty list that is not kept, so items added
     * to it are lost. Once setRecords has run, the stored list itself is returned.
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


    /**
     * One product in the page. Count-like fields are kept as strings and default to "0"; text
     * fields default to "".
     */
    public static class RecordsDTO {

        private String goodsId;
        private String goodsName;
        private String goodsCover;
        private String exchangeIntegral;
        private String inventory;
        private String sales;

        public String getExchangeIntegral() {
            return exchangeIntegral == null ? "0" : exchangeIntegral;
        }

        /** Cover images are stored as one comma-separated string. */
        public List<String> getGoodsCover() {
            // Writes "" back into the field when it was null, so the field stays non-null after
            // the first call. The split itself is left to StrUtil.stringToList with "," as the
            // separator.
            goodsCover = goodsCover == null ? "" : goodsCover;
            return StrUtil.stringToList(goodsCover, ",");
        }

        public String getGoodsId() {
            return goodsId == null ? "" : goodsId;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public String getInventory() {
            return inventory == null ? "0" : inventory;
        }

        public String getSales() {
            return sales == null ? "0" : sales;
        }

        public void setExchangeIntegral(String exchangeIntegral) {
            this.exchangeIntegral = exchangeIntegral;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public void setSales(String sales) {
            this.sales = sales;
        }
    }
}
