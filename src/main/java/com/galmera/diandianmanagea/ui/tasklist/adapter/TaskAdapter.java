/*
 * Fills one task row in a list. AbsBaseAdapter is built with the item_task layout. For each
 * position, binding takes that row's TaskBillInfo and writes its type, status, vehicle, charge and
 * location fields into views fetched through the holder. A null field shows as an empty string or
 * a zero reading.
 */
package com.galmera.diandianmanagea.ui.tasklist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvetro.evop.framework.carmanage.data.TaskBillInfo;
import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.enums.TaskTypeEnum;

/**
 * 描述：任务adapter
 */
public class TaskAdapter extends AbsBaseAdapter<TaskBillInfo> {
    public TaskAdapter(Context context) {
        super(context, null, R.layout.item_task);
    }

    @Override
    public void binding(int position, View convertView, IViewHolder holder, TaskBillInfo data) {
        ImageView iv_image = holder.getView(R.id.image_task);
        TextView tv_task_type = holder.getView(R.id.tv_task_type);
        TextView tv_task_status = holder.getView(R.id.tv_task_status);
        TextView tv_car_info = holder.getView(R.id.tv_car_info);
        TextView tv_car_endurance = holder.getView(R.id.tv_car_endurance);
        TextView tv_electric_quantity = holder.getView(R.id.tv_electric_quantity);
        TextView tv_voltage = holder.getView(R.id.tv_voltage);
        TextView tv_distance = holder.getView(R.id.tv_distance);
        TextView tv_park_address = holder.getView(R.id.tv_park_address);

        // Compares the task type name with the CHARGE, DISPATCH and PREPARE names in that order;
        // any other name falls through to the fuel-filling icon.
        iv_image.setImageResource(
                TaskTypeEnum.CHARGE.getTypeName().equals(data.getTaskTypeName()) ? R.mipmap.ic_blue_charge :
                        TaskTypeEnum.DISPATCH.getTypeName().equals(data.getTaskTypeName()) ? R.mipmap.ic_blue_dispatch :
                                TaskTypeEnum.PREPARE.getTypeName().equals(data.getTaskTypeName()) ? R.mipmap.ic_blue_hostling : R.mipmap.ic_blue_fuel_filling);
        tv_task_type.setText(null == data.getTaskTypeName() ? "" : data.getTaskTypeName());
        // The numeric status 1 to 4 chooses only the text colour. Any other value, or null, leaves
        // the current colour unchanged. The displayed status text comes from the separate status
        // value string.
        if (null != data.getTaskStatus()) {
            switch (data.getTaskStatus()) {
                case 1:
                    tv_task_status.setTextColor(context.getResources().getColor(R.color.status_yellow));
                    break;
                case 2:
                    tv_task_status.setTextColor(context.getResources().getColor(R.color.statusBar));
                    break;
                case 3:
                    tv_task_status.setTextColor(context.getResources().getColor(R.color.status_yellow2));
                    break;
                case 4:
                    tv_task_status.setTextColor(context.getResources().getColor(R.color.status_green));
                    break;
            }
        }
        tv_task_status.setText(null == data.getTaskStatusValue() ? "" : data.getTaskStatusValue());
        // Joins type name and plate with one space that is always kept, so a null plate gives the
        // type name followed by a trailing space.
        tv_car_info.setText(String.format("%s %s", null == data.getCarTypeName() ? "" : data.getCarTypeName(),
                null == data.getCarPlate() ? "" : data.getCarPlate()));
        tv_car_endurance.setText(String.format("%skm", null == data.getSurplusDistance() ? Integer.valueOf(0) : data.getSurplusDistance()));
        // The remaining charge is treated as a fraction and shown as a whole percentage: 0.756
        // becomes 75.6 and prints as 76%, and null prints 0%.
        tv_electric_quantity.setText(String.format("%.0f%%", null == data.getSurplusPercent() ? 0.0 : data.getSurplusPercent().doubleValue() * 100));
        tv_voltage.setText(String.format("%sv", null == data.getVoltage() ? Integer.valueOf(0) : data.getVoltage()));
        // Values under 1000 print in whole metres, the rest in kilometres with one decimal. For
        // example, 850 gives 850m and 1234 gives 1.2km; a null distance takes the second branch
        // and prints 0.0km.
        tv_distance.setText(null != data.getDistance() && data.getDistance().doubleValue() < 1000 ?
                String.format("%.0fm", data.getDistance()) :
                String.format("%.1fkm", null == data.getDistance() ? 0.0 : data.getDistance().doubleValue() / 1000));
        tv_park_address.setText(null == data.getCurrentOrgName() ? "" : data.getCurrentOrgName());
    }
}
