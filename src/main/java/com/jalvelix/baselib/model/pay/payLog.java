/*
 * Gson-mapped payment log entry holding the order number, pay type, amount, notify result, order
 * id, order info and platform. Each value is read and written through plain accessors with no
 * conversion or checks. The order number field accepts two JSON key names.
 */
package com.jalvelix.baselib.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 描述：日志的实体
 */
public class payLog {


    /**
     * Gson fills this from either wxOrdersNum or ordersNum, so one class reads both response
     * shapes; on output Gson writes the name wxOrdersNum.
     */
    @SerializedName(value = "wxOrdersNum", alternate = "ordersNum")
    private String wxOrdersNum;

    private int payType;
    /**
     * Stays a raw int here; unlike PayType, this class offers no conversion to a decimal figure.
     */
    private int amount;
    private int notifyResult;
    private int ordersId;
    private String ordersInfo;
    private int platFrom;

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getWxOrdersNum() {
        return wxOrdersNum;
    }

    public void setWxOrdersNum(String wxOrdersNum) {
        this.wxOrdersNum = wxOrdersNum;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getNotifyResult() {
        return notifyResult;
    }

    public void setNotifyResult(int notifyResult) {
        this.notifyResult = notifyResult;
    }

    public int getOrdersId() {
        return ordersId;
    }

    public void setOrdersId(int ordersId) {
        this.ordersId = ordersId;
    }

    public String getOrdersInfo() {
        return ordersInfo;
    }

    public void setOrdersInfo(String ordersInfo) {
        this.ordersInfo = ordersInfo;
    }

    public int getPlatFrom() {
        return platFrom;
    }

    public void setPlatFrom(int platFrom) {
        this.platFrom = platFrom;
    }
}
