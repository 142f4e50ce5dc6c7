/*
 * One message with its id, text, status code and time, through plain accessors.
 */
package com.lorvetro.evop.framework.message;

import java.io.Serializable;

/**
 * A message: the messageList array of baseMessageCenter/queryList.
 */
public class MessageInfo implements Serializable {

    private Long id;

    private String messageContent;

    /**
     * 3 once read.
     */
    private Integer messageStatus;

    /**
     * Time as a string, unparsed.
     */
    private String messageTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    /**
     * Boxed and possibly null; comparing it to 3 with == unboxes it and throws
     * NullPointerException when null, so check for null or use Integer.valueOf(3).equals.
     */
    public Integer getMessageStatus() {
        return messageStatus;
    }

    public void setMessageStatus(Integer messageStatus) {
        this.messageStatus = messageStatus;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(String messageTime) {
        this.messageTime = messageTime;
    }
}
