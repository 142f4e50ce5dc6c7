/*
 * Numeric task status codes from 1 to 7, one per task state, plus a single string constant.
 */
package com.galmera.diandianmanagea.constant;

public interface StatusConst {
    /**待获取*/
    int TASK_PREPARE_DISPATCH = 1;
    /**待领取*/
    int TASK_PREPARE_GET = 2;
    String TASK_PREPARE_GET_VALUE = "";
    /**已领取*/
    int TASK_ALREADY_GET = 3;
    /**任务执行中*/
    int TASK_EXECUTING = 4;
    /**执行完成*/
    int TASK_FINISH = 5;
    /**整备任务取消调度*/
    int TASK_CANCEL_DISPATCH = 6;
    /**充电任务强制完成*/
    int TASK_ENFORCE_FINISH = 7;
}
