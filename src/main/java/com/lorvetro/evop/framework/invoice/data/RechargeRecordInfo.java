/*
 * Holds one recharge record and derives display values from it: a payment and invoice status
 * label, plus month keys cut from rechargeTime for grouping records by month. Identity for equals
 * and hashCode is recordId alone. The type, way and invoiceState codes are plain ints whose
 * meanings are listed beside the fields. thisMonthMoney is only stored and set from outside, and
 * nothing here computes it.
 */
package com.lorvetro.evop.framework.invoice.data;

import java.io.Serializable;

public class RechargeRecordInfo implements Serializable {
    //充值记录内容
    private String recordId;//    字符串(100)    充值ID
    private String rechargeAccount;//  字符串(200)    充值账户
    private String rechargeNum;//  字符串(100)    充值金额
    private String rechargeTime;//    字符串(100)    充值时间
    private double beforeMoney;//    充值前金额
    private double afterMoney;//      充值后金额
    private double money;
    //充值类型(1=余额；2=充电卡)
    private int rechargeType;
    //充值方式(0=系统充值，1=后台，2=微信，3=支付宝)
    private int rechargeWay;
    //0=未开票，1=已申请，2=运营商上传，3=财务确认,4=审批失败
    private int invoiceState;
    private boolean isInvoice;
    private boolean isPay;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRechargeAccount() {
        return rechargeAccount;
    }

    public void setRechargeAccount(String rechargeAccount) {
        this.rechargeAccount = rechargeAccount;
    }

    public String getRechargeNum() {
        return rechargeNum;
    }

    public void setRechargeNum(String rechargeNum) {
        this.rechargeNum = rechargeNum;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }

    public double getBeforeMoney() {
        return beforeMoney;
    }

    public void setBeforeMoney(double beforeMoney) {
        this.beforeMoney = beforeMoney;
    }

    public double getAfterMoney() {
        return afterMoney;
    }

    public void setAfterMoney(double afterMoney) {
        this.afterMoney = afterMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public int getRechargeWay() {
        return rechargeWay;
    }

    public void setRechargeWay(int rechargeWay) {
        this.rechargeWay = rechargeWay;
    }



    public int getInvoiceState() {
        return invoiceState;
    }

    public void setInvoiceState(int invoiceState) {
        this.invoiceState = invoiceState;
    }

    public boolean isInvoice() {
        return isInvoice;
    }

    public void setInvoice(boolean invoice) {
        isInvoice = invoice;
    }

    public boolean isPay() {
        return isPay;
    }

    /**
     * Payment is checked first: an unpaid record reads "未支付" whatever its invoiceState. For a paid
     * record, 0 gives "未开票", 2 gives "已开票", and 1 depends on isInvoice. States 3, 4 and any other
     * code fall to the default, which is also "未开票".
     */
    public String getStatus(){
        String status="";
        if(isPay()){
            switch (invoiceState){
                case 0:{
                    status="未开票";
                    break;
                }
                case 1:{
                    // Only state 1 also needs isInvoice to be true to read as applied. For
                    // example, invoiceState 1 with isInvoice false shows "未开票".
                    if(isInvoice){
                        status="已申请开票";
                    }else{
                        status="未开票";
                    }
                    break;
                }
                case 2:{
                    status="已开票";
                    break;
                }
                default:{
                    status="未开票";
                }
            }
        }else {
            status="未支付";
        }
        return status;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    /**
     * Always equals getYearMonth().hashCode(). A null time gives 0, which is also the hash of "".
     * Shorter strings are hashed whole, and longer ones hash only their first seven characters, so
     * records sharing those characters share a group id.
     */
    public int getGroupId() {
        if (rechargeTime == null)
            return 0;
        else {
            if (rechargeTime.length() < 7)
                return rechargeTime.hashCode();
            else
                return rechargeTime.substring(0, 7).hashCode();
        }
    }

    /**
     * Takes the characters at indices 5 and 6 and appends "月". A null time, or one shorter than
     * seven characters, gives "". For a 10-character time of the form AAAA-BB-CC, the result is
     * "BB月".
     */
    public String getMonth() {
        return rechargeTime == null || rechargeTime.length() < 7 ? "" : rechargeTime.substring(5, 7) + "月";
    }

    /**
     * Unlike getMonth, a short non-null time is returned whole rather than as "". For AAAA-BB-CC
     * the result is AAAA-BB.
     */
    public String getYearMonth() {
        if (rechargeTime == null)
            return "";
        else {
            if (rechargeTime.length() < 7)
                return rechargeTime;
            else
                return rechargeTime.substring(0, 7);
        }
    }

    public double getThisMonthMoney() {
        return thisMonthMoney;
    }

    public void setThisMonthMoney(double thisMonthMoney) {
        this.thisMonthMoney = thisMonthMoney;
    }

    private double thisMonthMoney;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RechargeRecordInfo that = (RechargeRecordInfo) o;

        // Compares only recordId, null-safe, so changes to money or status do not change a
        // record's identity.
        return getRecordId() != null ? getRecordId().equals(that.getRecordId()) : that.getRecordId() == null;
    }

    @Override
    public int hashCode() {
        return getRecordId() != null ? getRecordId().hashCode() : 0;
    }
}
