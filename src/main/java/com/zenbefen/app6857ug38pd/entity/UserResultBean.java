/*
 * Holds one page of user records: the current page, the page size, the total count and a list of
 * RecordsDTO items. Each item holds a member id, name, avatar, autograph text and dynamic count.
 * Every getter maps null to 0, "" or a new empty list, so consumers can read any field without
 * null checks. Setters store values unchanged.
 */
package com.zenbefen.app6857ug38pd.entity;

import java.util.ArrayList;
import java.util.List;

public class UserResultBean {
    private Integer current;
    private List<RecordsDTO> records;
    private Integer size;
    private Integer total;

    public Integer getCurrent() {
        return current == null ? 0 : current;
    }

    public List<RecordsDTO> getRecords() {
        // A new ArrayList is created on each call when the list is unset, so additions to it are
        // lost. A list that has been set is returned by reference.
        return records == null ? new ArrayList<>() : records;
    }

    public Integer getSize() {
        return size == null ? 0 : size;
    }

    public Integer getTotal() {
        // Returns 0 when unset, so an absent total reads the same as an empty result.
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
     * One member entry on the page. Its getters return "" for missing text and 0 for a missing
     * dynamic count.
     */
    public static class RecordsDTO {
        private String autograph;
        private Integer dynamicNum;
        private String memberAvatar;
        private String memberId;
        private String memberName;
        public String getAutograph() {
            return autograph == null ? "" : autograph;
        }
        public Integer getDynamicNum() {
            return dynamicNum == null ? 0 : dynamicNum;
        }
        public String getMemberAvatar() {
            return memberAvatar == null ? "" : memberAvatar;
        }
        public String getMemberId() {
            return memberId == null ? "" : memberId;
        }
        public String getMemberName() {
            return memberName == null ? "" : memberName;
        }
        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }
        public void setDynamicNum(Integer dynamicNum) {
            this.dynamicNum = dynamicNum;
        }
        public void setMemberAvatar(String memberAvatar) {
            this.memberAvatar = memberAvatar;
        }
        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }
    }
}
