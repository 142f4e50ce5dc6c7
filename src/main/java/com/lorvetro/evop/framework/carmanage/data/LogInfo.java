/*
 * A two-field log row of time and text, both strings; AccidentLogInfo extends it with no fields of
 * its own.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A car operate log row: the logList array of carLog/queryOperateLog.
 */
public class LogInfo implements Serializable {

    /**
     * Kept as sent, with no parsing or ordering here.
     */
    private String createTime;

    private String content;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
