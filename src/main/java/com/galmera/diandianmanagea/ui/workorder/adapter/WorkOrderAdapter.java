/*
 * Binds each OrderInfo to an item_work_order row and links the row's actions to other screens. The
 * text fields show type, status, plate, area, description and creation time, and every field
 * except the creation time replaces null with empty text. A deal status of 2 colours the status
 * status_yellow2 and shows both the dispatch area and the finish button. Any other value,
 * including null, uses status_green and hides both. Dispatch opens WorkOrderDispatchActivity and
 * finish opens WorkOrderMarkActivity, each for the row's order.
 */
package com.galmera.diandianmanagea.ui.workorder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvetro.evop.framework.carmanage.data.OrderInfo;
import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.ui.workorder.activity.WorkOrderDispatchActivity;
import com.galmera.diandianmanagea.ui.workorder.activity.WorkOrderMarkActivity;

public class WorkOrderAdapter extends AbsBaseAdapter<OrderInfo> {

  /**
   * Kept for colour lookups and for starting activities from the click listeners.
   */
  private Context context;

  public WorkOrderAdapter(Context context) {
    super(context, null, R.layout.item_work_order);
    this.context = context;
  }

  @Override
  public void binding(int position, View convertView, IViewHolder holder, final OrderInfo orderInfo) {
    TextView tvOrderTypeName = holder.getView(R.id.tv_order_type_name);
    TextView tvOrderStatus = holder.getView(R.id.tv_order_status);
    TextView tvCarNo = holder.getView(R.id.tv_car_no);
    TextView tvArea = holder.getView(R.id.tv_area);
    TextView tvDescribe = holder.getView(R.id.tv_describe);
    TextView tvCreateTime = holder.getView(R.id.tv_create_time);
    ViewGroup llDispatch = holder.getView(R.id.ll_dispatch);
    Button btnFinish = holder.getView(R.id.btn_finish);

    tvOrderTypeName.setText(orderInfo.getOrderTypeName() == null ? "" : orderInfo.getOrderTypeName());
    tvOrderStatus.setText(orderInfo.getDealStatusValue() == null ? "" : orderInfo.getDealStatusValue());
    // The null check must come first, because comparing a null Integer with 2 would unbox it and
    // throw NullPointerException. The same order of checks is used for the two visibility lines
    // below.
    tvOrderStatus.setTextColor(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == 2 ? context.getResources().getColor(R.color.status_yellow2) : context.getResources().getColor(R.color.status_green));
    tvCarNo.setText(orderInfo.getCarPlate() == null ? "" : orderInfo.getCarPlate());
    tvArea.setText(orderInfo.getOrgName() == null ? "" : orderInfo.getOrgName());
    tvDescribe.setText(orderInfo.getDescription() == null ? "" : orderInfo.getDescription());
    tvCreateTime.setText(orderInfo.getCreateTime());
    llDispatch.setVisibility(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == 2 ? View.VISIBLE : View.GONE);
    btnFinish.setVisibility(orderInfo.getDealStatus() != null && orderInfo.getDealStatus() == 2 ? View.VISIBLE : View.GONE);

    // Listeners are set again on every bind, replacing those left from the row's previous item
    // when a row is recycled, so each tap acts on the order the row now shows.
    llDispatch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WorkOrderDispatchActivity.startActivity(context, orderInfo);
      }
    });
    btnFinish.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WorkOrderMarkActivity.startActivity(context, orderInfo);
      }
    });
  }
}
