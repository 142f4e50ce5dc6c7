package com.galmera.diandianmanagea.ui.workorder.accident.object;

/**
 * Damage nature of an accident. getType returns the display label.
 */
public enum DamageEnum {

    CARLOSS("车损"),
    INJURED("人伤"),
    NO("无");

    private String type;

    DamageEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
