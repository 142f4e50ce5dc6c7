/*
 * Identifies one charging pile by id and pile code and gives its charge type a display label.
 * Equality and hashing combine the id with the null-safe pile code.
 */
package com.lorvetro.evop.framework.invoice.data;

import java.io.Serializable;

public class ChargePileInfo implements Serializable {
    private String id;
    private String pileCode;
    private int chargeType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPileCode() {
        // Never returns null: a missing code reads as "". equals and hashCode see the same "", so
        // a null code and a "" code compare equal.
        return pileCode == null ? "" : pileCode;
    }

    public void setPileCode(String pileCode) {
        this.pileCode = pileCode;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    /**
     * Maps types 1 to 4 to the AC, DC, integrated AC/DC and split DC labels. Type 5 and any other
     * value, such as the unset 0, return the "other" label.
     */
    public String getChargeTypeStr() {
        switch (chargeType) {
            default: {
                return "其他";
            }
            case 1: {
                return "交流";
            }
            case 2: {
                return "直流";
            }
            case 3: {
                return "交直流一体";
            }
            case 4: {
                return "直流分体";
            }
            case 5: {
                return "其他";
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChargePileInfo that = (ChargePileInfo) o;

        if (getId() != null ? !getId().equals(that.getId()) : that.getId() != null) return false;
        return getPileCode() != null ? getPileCode().equals(that.getPileCode()) : that.getPileCode() == null;
    }

    @Override
    public int hashCode() {
        int result = getId() != null ? getId().hashCode() : 0;
        // Folds both parts as 31*idHash + codeHash. For example, a pile with a null id and a null
        // code hashes to 31*0 + "".hashCode() = 0.
        result = 31 * result + (getPileCode() != null ? getPileCode().hashCode() : 0);
        return result;
    }
}
