/*
 * Holds one payment option as a mutable bean that extends BaseSelectBean. Getters replace null
 * fields with defaults so callers need no null checks, while setters store values as given,
 * including null. Number-like text fields such as cost, price and expire default to "0", free text
 * and ids default to "", and integer codes default to 0.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.entity.BaseSelectBean;

public class PaymentListBean extends BaseSelectBean {
    private Integer applyMode;
    private String cost;
    private String expire;
    private String expireStr;
    private String importantApplyModeId;
    private Integer isPreferential;
    private String memo;
    private String price;
    /**
     * Returns 0 when unset, since unboxing a null Integer to int in a caller would throw.
     */
    public Integer getApplyMode() {
        return applyMode == null ? 0 : applyMode;
    }

    public String getCost() {
        return cost == null ? "0" : cost;
    }

    /**
     * Defaults to "0" rather than "", so parsing the result as a number does not fail when the
     * field was never set.
     */
    public String getExpire() {
        return expire == null ? "0" : expire;
    }

    public String getExpireStr() {
        return expireStr == null ? "" : expireStr;
    }

    public String getImportantApplyModeId() {
        return importantApplyModeId == null ? "" : importantApplyModeId;
    }

    public Integer getIsPreferential() {
        return isPreferential == null ? 0 : isPreferential;
    }

    public String getMemo() {
        return memo == null ? "" : memo;
    }

    /**
     * Uses the same "0" default as cost, so an unset price reads as zero text rather than an empty
     * string.
     */
    public String getPrice() {
        return price == null ? "0" : price;
    }
    public void setApplyMode(Integer applyMode) {
        this.applyMode = applyMode;
    }
    public void setCost(String cost) {
        this.cost = cost;
    }
    public void setExpire(String expire) {
        this.expire = expire;
    }
    public void setExpireStr(String expireStr) {
        this.expireStr = expireStr;
    }
    public void setImportantApplyModeId(String importantApplyModeId) {
        this.importantApplyModeId = importantApplyModeId;
    }
    public void setIsPreferential(Integer isPreferential) {
        this.isPreferential = isPreferential;
    }
    public void setMemo(String memo) {
        this.memo = memo;
    }
    public void setPrice(String price) {
        this.price = price;
    }
}
