/*
 * Order detail screen that binds four order section views and a commit container from
 * activity_orderdetail and handles taps on ll_torepair and tv_commit in one onClick. Neither
 * tapped view has a field here; the binding class keeps them.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderBaseView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderJudgeView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderPayView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderRemarkView;

/**
 * @describe 订单详情
 */
public class OrderDetailActivity extends LiaoBaseActivity {


    @BindView(R.id.orderbaseview)
    OrderBaseView orderBaseView;

    @BindView(R.id.orderjudgeview)
    OrderJudgeView orderJudgeView;

    @BindView(R.id.orderpayview)
    OrderPayView orderPayView;

    @BindView(R.id.orderremarkview)
    OrderRemarkView orderRemarkView;

    @BindView(R.id.ll_commit)
    ViewGroup ll_commit;

    @OnClick({R.id.ll_torepair, R.id.tv_commit
    })
    void onClick(View v) {
        // Dispatches on the view id; both ids pass the same fixed text to T.showShort, and any
        // other id does nothing.
        switch (v.getId()) {
            case R.id.ll_torepair:
                T.showShort(this, "敬请期待");
                break;
            case R.id.tv_commit:
                T.showShort(this, "敬请期待");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
    }

    @Override
    protected int getContentView() {
        // Every bound and clicked id must be found in the window once this layout is set, or
        // binding throws.
        return R.layout.activity_orderdetail;
    }
}
