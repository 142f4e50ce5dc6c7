/*
 * Shows an order's progress as a vertical timeline: a header with work number and creation time
 * sits above a list. Each row draws connector lines, a dot icon, content, time and a view-photo
 * link. initViews builds the adapter with null as its data and attaches it to the list. The
 * adapter picks each row's icon and line visibility from its position alone.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;

public class OrderProgressActivity extends LiaoBaseActivity {


    @BindView(R.id.tv_workno)
    TextView tv_workno;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.listview)
    ListView listview;


    private ListAdapter listAdapter;
    /**
     * Row content comes from the layout only, since binding reads nothing from item.
     */
    class ListAdapter extends AbsBaseAdapter<Object> {

        public ListAdapter(Context context) {
            super(context, null, R.layout.item_orderprogress);
        }

        @Override
        public void binding(int position, View convertView, IViewHolder holder, Object item) {
            View linetop = holder.getView(R.id.linetop);
            ImageView img_dot = holder.getView(R.id.img_dot);
            View linebottom = holder.getView(R.id.linebottom);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView tv_time = holder.getView(R.id.tv_time);
            TextView tv_viewphoto = holder.getView(R.id.tv_viewphoto);
            // Example with three rows: row 0 hides its top line and gets the detail icon; row 1
            // gets resource 0, which clears the icon; row 2 gets the start icon.
            linetop.setVisibility(position==0? View.GONE:View.VISIBLE);
            img_dot.setImageResource(position==0?R.mipmap.ic_tracking_detail:0);
            // Guarded by position > 0, so with a single row the detail icon from the line above is
            // kept even though that row is also the last.
            if(position>0) img_dot.setImageResource(position==getCount()-1?R.mipmap.ic_tracking_start:0);
            // Hides the lower connector on the last row so the line does not run below the last
            // entry.
            linebottom.setVisibility(position+1==getCount()? View.GONE:View.VISIBLE);
            // A new listener is set on each bind, replacing the one left on a recycled row view.
            tv_viewphoto.setOnClickListener(v ->   T.showShort(context,"敬請期待"));
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        listAdapter = new ListAdapter(OrderProgressActivity.this);
        listview.setAdapter(listAdapter);

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_orderprogress;
    }
}
