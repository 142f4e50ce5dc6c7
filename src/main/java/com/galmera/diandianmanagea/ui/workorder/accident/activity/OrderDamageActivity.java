/*
 * Screen that binds three order views, a commit container and two commit buttons from
 * activity_orderdamage, and handles taps on both buttons and an assign area in one onClick. The
 * binding class writes the package-private @BindView fields directly, so they must stay
 * non-private.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderBaseView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderJudgeView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderRemarkView;

public class OrderDamageActivity extends LiaoBaseActivity {

    @BindView(R.id.orderbaseview)
    OrderBaseView orderBaseView;

    @BindView(R.id.orderjudgeview)
    OrderJudgeView orderJudgeView;

    @BindView(R.id.orderremarkview)
    OrderRemarkView orderRemarkView;

    @BindView(R.id.ll_commit)
    ViewGroup ll_commit;

    @BindView(R.id.tv_commit)
    Button tv_commit;

    @BindView(R.id.tv_commit2)
    Button tv_commit2;

    @OnClick({R.id.tv_commit, R.id.tv_commit2, R.id.ll_assign})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                T.showShort(this, "敬请期待");
                break;
            case R.id.tv_commit2:
                T.showShort(this, "敬请期待");
                break;
            case R.id.ll_assign:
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

    /**
     * 当前页面布局
     */
    @Override
    protected int getContentView() {
        // Every id in the @BindView and @OnClick annotations must be findable once this layout is
        // set, or binding throws.
        return R.layout.activity_orderdamage;
    }
}
