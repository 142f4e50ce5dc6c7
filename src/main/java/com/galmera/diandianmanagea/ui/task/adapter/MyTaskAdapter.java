/*
 * Fills one row of the task list from a task bill. Each row gets a type icon, type and status
 * texts with a status color, car name and plate, remaining range, charge percent, voltage,
 * distance, park name, and an elapsed-time clock. Null fields are shown as empty text or zero
 * rather than skipped.
 */
package com.galmera.diandianmanagea.ui.task.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.utils.TimeUtils;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;

import java.util.Date;

public class MyTaskAdapter extends AbsBaseAdapter<TaskBillInfo> {

    public MyTaskAdapter(Context context) {
        // Rows use the item_mytask layout.
        super(context, null, R.layout.item_mytask);
    }

    @Override
    public void binding(int position, View convertView, IViewHolder holder, TaskBillInfo data) {
        ImageView image_task = holder.getView(R.id.image_task);
        TextView tv_task_type = holder.getView(R.id.tv_task_type);
        TextView tv_task_status = holder.getView(R.id.tv_task_status);
        TextView tv_car_info = holder.getView(R.id.tv_car_info);
        TextView tv_car_endurance = holder.getView(R.id.tv_car_endurance);
        TextView tv_electric_quantity = holder.getView(R.id.tv_electric_quantity);
        TextView tv_voltage = holder.getView(R.id.tv_voltage);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        TextView tv_park_address = holder.getView(R.id.tv_park_address);
        TextView tv_task_time = holder.getView(R.id.tv_task_time);
        // The icon follows the type name: charge, dispatch and prepare get their own icons, and
        // any other name, including null, gets the fuel-filling icon.
        int icon = TaskTypeEnum.CHARGE.getTypeName().equals(data.getTaskTypeName()) ?
                R.mipmap.ic_blue_charge : TaskTypeEnum.DISPATCH.getTypeName().equals(data.getTaskTypeName()) ?
                R.mipmap.ic_blue_dispatch : TaskTypeEnum.PREPARE.getTypeName().equals(data.getTaskTypeName()) ?
                R.mipmap.ic_blue_hostling : R.mipmap.ic_blue_fuel_filling;
        image_task.setImageResource(icon);
        tv_task_type.setText(data.getTaskTypeName() == null ? "" : data.getTaskTypeName());
        if (data.getTaskStatus() != null) {
            // Statuses 1 and 3 are colored yellow, 2 with the status-bar color and 4 green; any
            // other status, or null, keeps the color the view already has.
            switch (data.getTaskStatus()) {
                case 1:
                case 3:
                    tv_task_status.setTextColor(context.getResources().getColor(R.color.status_yellow2));
                    break;
                case 2:
                    tv_task_status.setTextColor(context.getResources().getColor(R.color.statusBar));
                    break;
                case 4:
                    tv_task_status.setTextColor(context.getResources().getColor(R.color.status_green));
                    break;
            }
        }
        tv_task_status.setText(data.getTaskStatusValue() == null ? "" : data.getTaskStatusValue());
        tv_car_info.setText(String.format("%s %s", data.getCarTypeName() == null ? "" : data.getCarTypeName(),
                data.getCarPlate() == null ? "" : data.getCarPlate()));
        // A null remaining range shows as zero kilometers.
        tv_car_endurance.setText(String.format("%skm", data.getSurplusDistance() == null ? 0 : data.getSurplusDistance()));
        // The percent is stored as a fraction, so 0.85 shows as "85%", and null shows "0%".
        tv_electric_quantity.setText(String.format("%.0f%%", (data.getSurplusPercent() == null ? 0 : data.getSurplusPercent()) * 100));
        tv_voltage.setText(String.format("%sv", data.getVoltage() == null ? 0 : data.getVoltage()));
        // Distances are meters: 1000 or more shows kilometers with one decimal, so 1500 gives
        // "1.5km", while 850 gives "850m"; a null distance takes the kilometer branch and shows
        // "0.0km".
        tv_distance.setText(data.getDistance() == null || data.getDistance() >= Double.valueOf(1000f) ?
                String.format("%.1fkm", data.getDistance() == null ? 0 : data.getDistance() / 1000) :
                String.format("%.0fm", data.getDistance() == null ? 0 : data.getDistance()));
        tv_park_address.setText(data.getCurrentOrgName() == null ? "" : data.getCurrentOrgName());
        // A running task counts from its execute time to now, and a finished one to its finish
        // time. Without an execute time the text is empty. Hours do not wrap at 24, so 90061000
        // ms shows "25:01:01".
        if (data.getExecuteTime() != null && data.getFinishTime() == null) {
            // The execute time is parsed by TimeUtils.formatTime into a Date before it is
            // subtracted from the current time.
            long diff = new Date().getTime() - TimeUtils.formatTime(data.getExecuteTime()).getTime();
            // For example, a difference of 3725000 ms gives 1 hour, 2 minutes and 5 seconds, shown
            // as "01:02:05".
            int hour = (int) (diff / (1000 * 60 * 60));
            int min = (int) ((diff % (1000 * 60 * 60)) / (1000 * 60));
            int second = (int) ((diff % (1000 * 60)) / 1000);
            tv_task_time.setText(String.format("%02d:%02d:%02d", hour, min, second));
        } else if (data.getExecuteTime() != null && data.getFinishTime() != null) {
            // Uses the same split as above, but measured from the parsed execute time to the
            // parsed finish time, so the shown value does not grow over time.
            long diff = TimeUtils.formatTime(data.getFinishTime()).getTime() - TimeUtils.formatTime(data.getExecuteTime()).getTime();
            int hour = (int) (diff / (1000 * 60 * 60));
            int min = (int) ((diff % (1000 * 60 * 60)) / (1000 * 60));
            int second = (int) ((diff % (1000 * 60)) / 1000);
            tv_task_time.setText(String.format("%02d:%02d:%02d", hour, min, second));
        } else {
            tv_task_time.setText("");
        }
    }
}
