/*
 * Serializable message-category holder with two int type codes, a name, a total and a last-time
 * string. Its string getters return "" in place of null, and equality and hashing use only the
 * type id, the type code and the name.
 */
package com.lorvetro.evop.framework.message;

import java.io.Serializable;

public class MessageType implements Serializable {


    /*充电站收费*/
    public static final int CHARGER = 100;

    /*充电消费明细*/
    public static final int CHARGER_BILL_DETAIL = 101;

    private int messageTypeId;
    private String messageTypeName;
    private int messageTotal;
    private String lastTime;
    /**
     * Set by the one-argument constructor; the no-argument constructor leaves it at 0.
     */
    private int messageType;

    public MessageType(int messageType) {
        this.messageType = messageType;
    }

    public MessageType() {
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    /**
     * Returning "" for null lets equals and hashCode call String methods without a null check, so
     * a null name and "" compare equal.
     */
    public String getMessageTypeName() {
        return messageTypeName == null ? "" : messageTypeName;
    }

    public void setMessageTypeName(String messageTypeName) {
        this.messageTypeName = messageTypeName;
    }

    public int getMessageTotal() {
        return messageTotal;
    }

    public void setMessageTotal(int messageTotal) {
        this.messageTotal = messageTotal;
    }

    public String getLastTime() {
        return lastTime == null ? "" : lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getMessageTypeId() {
        return messageTypeId;
    }

    public void setMessageTypeId(int messageTypeId) {
        this.messageTypeId = messageTypeId;
    }

    /**
     * Compares type id, type code and name; messageTotal and lastTime are ignored, and the
     * getClass check rejects subclasses.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MessageType messageType = (MessageType) obj;
        if (this.getMessageTypeId() != messageType.getMessageTypeId()) {
            return false;
        }
        if (this.getMessageType() != messageType.getMessageType()) {
            return false;
        }
        return this.getMessageTypeName().equals(messageType.getMessageTypeName());
    }

    @Override
    public int hashCode() {

        // Combines the same three fields as equals, so equal objects hash alike; for example, id
        // 1, type 100 and name "A" give (31*1+100)*31+65 = 4126.
        int result = getMessageTypeId();
        result = 31 * result + getMessageType();
        result = 31 * result + getMessageTypeName().hashCode();

        return result;
    }
}
