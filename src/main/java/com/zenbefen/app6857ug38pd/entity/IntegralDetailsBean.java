/*
 * Wraps one page of points-history records with current, size and total counters. The page-level
 * getters never return null: the numbers default to 0 and records defaults to a fresh empty list.
 * Each RecordsDTO describes one points change, with some getters giving defaults and others
 * returning raw values.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;
import java.util.List;

public class IntegralDetailsBean {

    /**
     * current : 1
     * records : [{"createDate":"2022-10-26 15:48:14","id":"1585002189948653569","integralDate":"2022-10-26 15:48","integralNum":"1","memo":"分享","type":1,"updateDate":"2022-10-26 15:48:14"}]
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
     * A null list yields a new, unstored ArrayList, so changes made to it do not reach this bean.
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
     * One points entry. integralNum stays a String, as in the sample where it is "1", so callers
     * must parse it before doing arithmetic.
     */
    public static class RecordsDTO {
        /**
         * createDate : 2022-10-26 15:48:14
         * id : 1585002189948653569
         * integralDate : 2022-10-26 15:48
         * integralNum : 1
         * memberId :
         * memo : 分享
         * type : 1
         * updateDate : 2022-10-26 15:48:14
         */

        private String createDate;
        private String id;
        private String integralDate;
        private String integralNum;
        private String memberId;
        private String memo;
        private Integer type;
        private String updateDate;

        /**
         * Returns the raw value. createDate, id, memberId and updateDate can all be null, unlike
         * the fields whose getters supply defaults.
         */
        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getIntegralDate() {
            return integralDate == null ? "" : integralDate;
        }

        /**
         * A missing amount reads as "0", so parsing the result does not meet null, although any
         * non-numeric text from the source is passed through unchanged.
         */
        public String getIntegralNum() {
            return integralNum == null ? "0" : integralNum;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getMemo() {
            return memo == null ? "" : memo;
        }

        /**
         * A null type reads as 0. The sample shows 1 for a share entry, and no other values are
         * given here.
         */
        public Integer getType() {
            return type == null ? 0 : type;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIntegralDate(String integralDate) {
            this.integralDate = integralDate;
        }

        public void setIntegralNum(String integralNum) {
            this.integralNum = integralNum;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }
    }
}
