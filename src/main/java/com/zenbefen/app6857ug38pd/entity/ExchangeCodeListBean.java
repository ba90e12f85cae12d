/*
 * Holds one page of exchange-code records with the counters current, size and total; the records
 * are RecordsDTO entries nested in this class. When unset, the counters read as 0 and records
 * reads as an empty list, the same paging shape as CommunityListBean.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ExchangeCodeListBean
 */
public class ExchangeCodeListBean {
    private Integer current;
    private List<RecordsDTO> records;
    private Integer size;
    private Integer total;

    public Integer getCurrent() {
        return current == null ? 0 : current;
    }

    public List<RecordsDTO> getRecords() {
        // As in CommunityListBean, the fallback list is new on each call and not stored, so add
        // items to a list passed through setRecords instead.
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
     * One exchange-code row, declared static so it can be created without a page instance. Its
     * text getters read null as "" and usingState reads as 0, but getMemberId returns null when
     * unset.
     */
    public static class RecordsDTO {
        private String codeId;
        private String codeName;
        private String exchangeCode;
        private String memberId;
        /**
         * usingState is an Integer code whose unset value reads as 0, so a stored 0 cannot be told
         * apart from a missing value through the getter.
         */
        private Integer usingState;

        public String getCodeId() {
            return codeId == null ? "" : codeId;
        }

        public String getCodeName() {
            return codeName == null ? "" : codeName;
        }

        public String getExchangeCode() {
            return exchangeCode == null ? "" : exchangeCode;
        }

        public String getMemberId() {
            return memberId;
        }

        public Integer getUsingState() {
            return usingState == null ? 0 : usingState;
        }

        public void setCodeId(String codeId) {
            this.codeId = codeId;
        }

        public void setCodeName(String codeName) {
            this.codeName = codeName;
        }

        public void setExchangeCode(String exchangeCode) {
            this.exchangeCode = exchangeCode;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setUsingState(Integer usingState) {
            this.usingState = usingState;
        }
    }
}
