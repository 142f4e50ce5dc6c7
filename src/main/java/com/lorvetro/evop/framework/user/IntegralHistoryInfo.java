/*
 * Serializable record of one points transaction. It holds the remaining balance, the amount
 * traded, the time, and the type both as an int code and as display text, all filled in through
 * setters after the no-argument constructor.
 */
package com.lorvetro.evop.framework.user;

import java.io.Serializable;

public class IntegralHistoryInfo implements Serializable{

    private int residualIntegral;//剩余积分
    private int tradingIntegral; //交易积分
    private String tradingTime;  //交易时间
    private int tradingType;     //交易类型
    private String tradingTypeStr; //交易类型Str

    public IntegralHistoryInfo() {
    }

    public int getResidualIntegral() {
        return residualIntegral;
    }

    public void setResidualIntegral(int residualIntegral) {
        this.residualIntegral = residualIntegral;
    }

    public int getTradingIntegral() {
        return tradingIntegral;
    }

    public void setTradingIntegral(int tradingIntegral) {
        this.tradingIntegral = tradingIntegral;
    }

    public int getTradingType() {
        return tradingType;
    }

    public void setTradingTime(String tradingTime) {
        this.tradingTime = tradingTime;
    }
    /**
     * Returns an empty string instead of null so callers can show or compare it without a null
     * check. The int getters need no such guard because unset ints default to 0.
     */
    public String getTradingTime() {
        return tradingTime==null?"":tradingTime;
    }

    public void setTradingType(int tradingType) {
        this.tradingType = tradingType;
    }

    public String getTradingTypeStr() {
        return tradingTypeStr==null?"":tradingTypeStr;
    }

    public void setTradingTypeStr(String tradingTypeStr) {
        this.tradingTypeStr = tradingTypeStr;
    }
}
