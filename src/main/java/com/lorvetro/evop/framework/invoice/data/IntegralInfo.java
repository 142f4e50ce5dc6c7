/*
 * Holds one points transaction: its id, a time string, the points traded, the balance left and a
 * numeric type with a display label. Equality and hashing rest on tradingId alone and are
 * null-safe.
 */
package com.lorvetro.evop.framework.invoice.data;

import java.io.Serializable;

public class IntegralInfo implements Serializable {
    private String tradingId;
    private String tradingTime;
    private long residualIntegral;//   数值(20,0)   剩余积分（充电积分）
    private long tradingIntefral;//   数值(20,0)   交易积分（充电积分）
    private int tradingType;//    数值(20,0)   交易类型（1:签到奖励2:充电奖励3:充值奖励）

    public String getTradingId() {
        return tradingId;
    }

    public void setTradingId(String tradingId) {
        this.tradingId = tradingId;
    }

    public String getTradingTime() {
        return tradingTime;
    }

    public void setTradingTime(String tradingTime) {
        this.tradingTime = tradingTime;
    }

    public long getResidualIntegral() {
        return residualIntegral;
    }

    public void setResidualIntegral(long residualIntegral) {
        this.residualIntegral = residualIntegral;
    }

    public long getTradingIntefral() {
        return tradingIntefral;
    }

    public void setTradingIntefral(long tradingIntefral) {
        this.tradingIntefral = tradingIntefral;
    }

    public int getTradingType() {
        return tradingType;
    }

    /**
     * Labels types 1, 2 and 3 as the sign-in, charging and recharge rewards. Any other value,
     * including the unset 0, falls out of the switch and returns "", so the label can be empty.
     */
    public String getTradingTypeStr() {
        switch (tradingType) {
            case 1: {
                return "签到奖励";
            }
            case 2: {
                return "充电奖励";
            }
            case 3: {
                return "充值奖励";
            }
        }
        return "";
    }

    public void setTradingType(int tradingType) {
        this.tradingType = tradingType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        IntegralInfo that = (IntegralInfo) o;

        // Null ids on both sides count as equal.
        return getTradingId() != null ? getTradingId().equals(that.getTradingId()) : that.getTradingId() == null;
    }

    @Override
    public int hashCode() {
        return getTradingId() != null ? getTradingId().hashCode() : 0;
    }
}
