/*
 * Serializable holder of task summary figures: a list of TaskCountInfo objects, described as
 * per-status counts, and the number of timed-out tasks. Both are plain get/set properties with
 * nothing derived.
 */
package com.lorvetro.evop.framework.carmanage.data;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("serial")
public class TaskIndexInfo implements Serializable{
	/*
	 *各状态数量的对象列表 
	 */
	private List<TaskCountInfo> taskNumList;

	/*
	 * 任务超时数量
	 */
	private Integer taskOutTimeNum;

	public List<TaskCountInfo> getTaskNumList() {
		return taskNumList;
	}

	public void setTaskNumList(List<TaskCountInfo> taskNumList) {
		this.taskNumList = taskNumList;
	}

	public Integer getTaskOutTimeNum() {
		return taskOutTimeNum;
	}

	public void setTaskOutTimeNum(Integer taskOutTimeNum) {
		this.taskOutTimeNum = taskOutTimeNum;
	}
}
