package com.galmera.diandianmanagea.ui.index.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvetro.evop.framework.carmanage.data.TaskCountInfo;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;
import com.galmera.diandianmanagea.ui.task.activity.TaskManageActivity;

import java.util.List;

/**
 * Row of the task types on the home screen, each with its task count. Tapping a type opens
 * TaskManageActivity for that type.
 */
public class NavigateView extends LinearLayout {

    /**
     * One label per TaskTypeEnum constant, indexed by ordinal.
     */
    private TextView[] typeViews = new TextView[TaskTypeEnum.values().length];

    public NavigateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (final TaskTypeEnum type : TaskTypeEnum.values()) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, padding, 0, padding);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setOnClickListener(v -> TaskManageActivity.startActivity(getContext(), type.getTypeId()));
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            typeViews[type.ordinal()] = tv;
        }
        updateTaskIndexInfo(null);
    }

    /**
     * Shows the count of each type; a type missing from the list (or a null list) shows 0.
     */
    public void updateTaskIndexInfo(List<TaskCountInfo> taskCountInfos) {
        for (TaskTypeEnum type : TaskTypeEnum.values()) {
            int count = 0;
            if (taskCountInfos != null) {
                for (TaskCountInfo info : taskCountInfos) {
                    if (type.getTypeId().equals(info.getTaskTypeId()) && info.getTaskNum() != null) {
                        count = info.getTaskNum();
                    }
                }
            }
            typeViews[type.ordinal()].setText(type.getTypeName() + "\n" + count);
        }
    }
}
