package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;

/**
 * A car fault log row: the carAccidentLog array of carLog/queryFaultLog.
 */
public class AccidentLogInfo implements Serializable {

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
