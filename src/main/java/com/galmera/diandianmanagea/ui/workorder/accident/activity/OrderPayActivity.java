/*
 * Drives the payment screen for an accident work order. It binds the labels, the yes/no radio
 * buttons, the remark field and the photo grid, then reacts to taps on the payment-way row and the
 * commit button. initViews fills the payment-way list, and the picker opened from that row reads
 * the list, so initViews must run before any tap. Both the picker's confirm callback and the
 * commit button only show a short toast.
 */
package com.galmera.diandianmanagea.ui.workorder.accident.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvetro.evop.framework.ui.PhotoGridView;
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.ui.workorder.object.PayWayEnum;

import java.util.Arrays;
import java.util.List;

public class OrderPayActivity extends LiaoBaseActivity {


    @BindView(R.id.tv_responsible)
    TextView tv_responsible;
    @BindView(R.id.tv_feesum)
    TextView tv_feesum;
    @BindView(R.id.rb_yes)
    RadioButton rb_yes;
    @BindView(R.id.rb_no)
    RadioButton rb_no;
    @BindView(R.id.tv_payway)
    TextView tv_payway;
    @BindView(R.id.tv_remark)
    EditText tv_remark;
    @BindView(R.id.photogridview)
    PhotoGridView photoGridView;

    /**
     * Fixed order QRCODE, RECHARGE, DEPOSIT; picker row indices map straight onto this list. It
     * stays null until initViews runs.
     */
    private List<PayWayEnum> payWayEnumList;


    @OnClick({R.id.ll_payway, R.id.btn_commit})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_payway:
                // The callback receives indices into the lists given to setPicker, so options1 = 1
                // selects RECHARGE; options2 and options3 are unused because only one column is
                // set.
                OptionsPickerView  pickerView = new OptionsPickerBuilder(OrderPayActivity.this, (options1, options2, options3, view) -> {
                        //返回的分别是对应列表的索引
                        PayWayEnum payWay = payWayEnumList.get(options1);
                        T.showShort(OrderPayActivity.this,"敬请期待");
                })
                        .setTitleBgColor(Color.parseColor("#ffffff"))
                        .setContentTextSize(20)
                        .build();
                pickerView.setPicker(payWayEnumList);
                pickerView.show();

                break;
            case R.id.btn_commit:
                T.showShort(OrderPayActivity.this,"敬请期待");
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        payWayEnumList = getPayWayEnumList();
    }

    private List<PayWayEnum> getPayWayEnumList() {
        // Arrays.asList returns a fixed-size list, so add or remove on payWayEnumList throws
        // UnsupportedOperationException. The argument order sets the picker's row order.
        return Arrays.asList(
        PayWayEnum.QRCODE,
        PayWayEnum.RECHARGE,
        PayWayEnum.DEPOSIT
        );
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_orderpay;
    }
}
