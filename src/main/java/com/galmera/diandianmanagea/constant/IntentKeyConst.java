/*
 * Shared Intent extra keys, so a sending screen and the receiving screen read user, task, image
 * and position data under the same strings.
 */
package com.galmera.diandianmanagea.constant;

public interface IntentKeyConst {
    String USERNAME = "USERNAME";
    String PASSWORD = "PASSWORD";
    String TASK_BILL_INFO = "taskBillInfo";
    String TASK_ID = "taskId";
    String TASK_TYPE_ID = "taskTypeId";
    String isToMain = "isToMain";
    String IMAGE_URL ="imgUrl";
    String POSITION_FROM="latLngFrom";
    String POSITION_TO="latLngTo";
}
