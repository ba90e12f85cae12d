/*
 * Wraps one page of points-exchange orders with current, size and total counters, and getters that
 * never return null at page level. Each RecordsDTO gives a short summary of one order. Its cover
 * getter splits a comma-separated string into a list, and most of its getters supply "" or 0 for
 * null, except getGoodsId and getGoodsType.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegralOrdersBean {

    /**
     * current : 1
     * records : ["exchangeIntegral":"1","goodsId":"1","goodsName":"测试实物商品A","goodsNum":8,"goodsType":1,"orderDate":"2023-04-06","orderId":"1644049151113486338","state":0]
     * size : 10
     * total : 1
     */

    private Integer current;
    private List<RecordsDTO> records;
    private Integer size;
    private Integer total;

    public Integer getCurrent() {
        return current == null ? 0 : current;
    }

    /**
     * An absent list becomes a new empty ArrayList that is not kept, so anything added to it is
     * discarded.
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
     * One order row in the list. getGoodsId and getGoodsType hand back raw values that may be
     * null, while the other getters fill in defaults.
     */
    public static class RecordsDTO {
        /**
         * exchangeIntegral : 1
         * goodsCover :
         * goodsId : 1
         * goodsName : 测试实物商品A
         * goodsNum : 8
         * goodsType : 1
         * orderDate : 2023-04-06
         * orderId : 1644049151113486338
         * state : 0
         */

        private String exchangeIntegral;
        private String goodsCover;
        /**
         * Stored as a Long, as in the sample where it is 1, so callers need their own conversion
         * wherever a String id is expected.
         */
        private Long goodsId;
        private String goodsName;
        private Integer goodsNum;
        private Integer goodsType;
        private String orderDate;
        private String orderId;
        private Integer state;

        public String getExchangeIntegral() {
            return exchangeIntegral == null ? "0" : exchangeIntegral;
        }

        /**
         * Behaves like the detail bean's cover getter: it stores "" in the field when it finds
         * null, then passes the string and "," to StrUtil.stringToList.
         */
        public List<String> getGoodsCover() {
            if (goodsCover == null)
                goodsCover = "";
            return StrUtil.stringToList(goodsCover, ",");
        }

        public Long getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName == null ? "" : goodsName;
        }

        public Integer getGoodsNum() {
            return goodsNum == null ? 0 : goodsNum;
        }

        /**
         * Returns the raw Integer with no default, so a missing type arrives as null.
         */
        public Integer getGoodsType() {
            return goodsType;
        }

        public String getOrderDate() {
            return orderDate == null ? "" : orderDate;
        }

        public String getOrderId() {
            return orderId == null ? "" : orderId;
        }

        /**
         * A missing state reads as 0, the same value the sample order carries.
         */
        public Integer getState() {
            return state == null ? 0 : state;
        }

        public void setExchangeIntegral(String exchangeIntegral) {
            this.exchangeIntegral = exchangeIntegral;
        }

        public void setGoodsCover(String goodsCover) {
            this.goodsCover = goodsCover;
        }

        public void setGoodsId(Long goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(Integer goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsType(Integer goodsType) {
            this.goodsType = goodsType;
        }

        public void setOrderDate(String orderDate) {
            this.orderDate = orderDate;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setState(Integer state) {
            this.state = state;
        }
    }
}
