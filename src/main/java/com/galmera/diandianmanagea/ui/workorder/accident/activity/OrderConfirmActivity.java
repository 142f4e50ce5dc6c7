/*
 * Shows an accident record for confirmation: startActivity packs an AccidentInfo into the intent,
 * and initViews reads it back and hands it to OrderBaseView. The commit button only shows a short
 * toast, and OrderRemarkView is bound but receives no data here.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvetro.evop.framework.carmanage.data.AccidentInfo;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderBaseView;
import com.galmera.diandianmanagea.ui.workorder.accident.view.OrderRemarkView;

public class OrderConfirmActivity extends LiaoBaseActivity {


     /**
      * Extra key shared by startActivity and initViews; both sides must use it for the record to
      * arrive.
      */
     public interface IConst{
        String KEY_ACCIDENTINFO = "KEY_ACCIDENTINFO";
    }
    @BindView(R.id.orderbaseview)
    OrderBaseView orderBaseView;
    @BindView(R.id.orderremarkview)
    OrderRemarkView orderRemarkView;
    @OnClick({R.id.btn_commit
    })
    void onClick(View view) {
        if (view.getId() == R.id.btn_commit) {
            T.showShort(this, "敬请期待");
        }
    }
    AccidentInfo accidentInfo;
    /**
     * 打开页面
     * @param context
     */
    public static void startActivity(Context context,AccidentInfo accidentInfo) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(IConst.KEY_ACCIDENTINFO, accidentInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        // Yields null when the activity is started without this extra, and that null is passed on
        // to OrderBaseView.
        accidentInfo= (AccidentInfo) getIntent().getSerializableExtra(IConst.KEY_ACCIDENTINFO);
        init();
    }

    private void init() {
        orderBaseView.setAccidentInfo(accidentInfo);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_orderconfirm;
    }
}
