/*
 * Lists three payment ways, each holding a display label returned by getType.
 */
package com.galmera.diandianmanagea.ui.workorder.object;

public enum PayWayEnum {
    QRCODE("扫码支付"), RECHARGE("充值扣款"), DEPOSIT("扣保证金");

    private String type;

    PayWayEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
