/*
 * Holds one points-exchange order: the goods, the points cost, delivery details and the exchange
 * state. Most getters return "" or 0 in place of null. getGoodsCover turns the comma-separated
 * cover field into a list of images. getGoodsId, getGoodsNum and getOrderId return their raw
 * values, which can be null.
 */
package com.zenbefen.app6857ug38pd.entity;

import com.elnoto.lib_commom.util.StrUtil;

import java.util.List;

/**
 * 积分订单详情返回
 */

public class IntegralOrderDetailBean {

    /**
     * exchangeCode : 兑换码
     * exchangeIntegral : 购买需要消耗的积分
     * goodsCover : 封面图（有多张图片的时候，以逗号分隔）
     * goodsId : 商品id
     * goodsName : 商品名称
     * goodsNum : 数量
     * goodsType : 商品类型（1：实物商品 2：虚拟商品）
     * logisticsName : 快递公司
     * logisticsNumber : 物流单号
     * orderDate : 下单时间
     * orderId : 兑换记录id
     * orderSn : 订单编号
     * paymentName : 支付方式
     * receiptAddress : 收货地址
     * receiptName : 收件人
     * receiptPhone : 收件人手机号
     * state : 兑换状态（0：处理中，1：已完成，2：已失败）
     */

    private String exchangeCode;
    private String exchangeIntegral;
    private String goodsCover;
    private String goodsId;
    private String goodsName;
    private Integer goodsNum;
    private Integer goodsType;
    private String logisticsName;
    private String logisticsNumber;
    private String orderDate;
    private String orderId;
    private String orderSn;
    private String paymentName;
    private String receiptAddress;
    private String receiptName;
    private String receiptPhone;
    private Integer state;

    public String getExchangeCode() {
        return exchangeCode == null ? "" : exchangeCode;
    }

    public String getExchangeIntegral() {
        return exchangeIntegral == null ? "0" : exchangeIntegral;
    }

    /**
     * Passes the stored string and the separator "," to StrUtil.stringToList to get the cover
     * images as a list, following the field comment that multiple images are comma-separated.
     */
    public List<String> getGoodsCover() {
        // The null check also writes "" into the field itself, so after the first call goodsCover
        // is no longer null.
        if (goodsCover == null)
            goodsCover = "";
        return StrUtil.stringToList(goodsCover, ",");
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName == null ? "" : goodsName;
    }

    /**
     * Returns the raw Integer. It can be null, and assigning it to an int would then throw a
     * NullPointerException.
     */
    public Integer getGoodsNum() {
        return goodsNum;
    }

    /**
     * A null type reads as 0, which is neither 1 (physical goods) nor 2 (virtual goods), so
     * callers need a fallback branch for it.
     */
    public Integer getGoodsType() {
        return goodsType == null ? 0 : goodsType;
    }

    public String getLogisticsName() {
        return logisticsName == null ? "" : logisticsName;
    }

    public String getLogisticsNumber() {
        return logisticsNumber == null ? "" : logisticsNumber;
    }

    public String getOrderDate() {
        return orderDate == null ? "" : orderDate;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderSn() {
        return orderSn == null ? "" : orderSn;
    }

    public String getPaymentName() {
        return paymentName == null ? "" : paymentName;
    }

    public String getReceiptAddress() {
        return receiptAddress == null ? "" : receiptAddress;
    }

    public String getReceiptName() {
        return receiptName == null ? "" : receiptName;
    }

    public String getReceiptPhone() {
        return receiptPhone == null ? "" : receiptPhone;
    }

    /**
     * A null state reads as 0, which the field comment lists as processing, so a missing state
     * looks like an order still in progress.
     */
    public Integer getState() {
        return state == null ? 0 : state;
    }

    public void setExchangeCode(String exchangeCode) {
        this.exchangeCode = exchangeCode;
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

    public void setGoodsNum(Integer goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    public void setLogisticsNumber(String logisticsNumber) {
        this.logisticsNumber = logisticsNumber;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setPaymentName(String paymentName) {
        this.paymentName = paymentName;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}
