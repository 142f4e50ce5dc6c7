/*
 * Damage judgement screen: initViews fills two fixed lists of duty and damage values, and taps on
 * ll_nature or ll_responsible open an options picker listing one of them. The picker callback maps
 * the chosen row index back into that same list. btn_commit and both picker choices pass a fixed
 * text to T.showShort.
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
import com.lorvetro.evop.utils.T;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.ui.workorder.accident.object.DamageEnum;
import com.galmera.diandianmanagea.ui.workorder.accident.object.DutyEnum;

import java.util.Arrays;
import java.util.List;

public class OrderDamageJudgeActivity extends LiaoBaseActivity {

    /**
     * Filled only in initViews and read by the picker callbacks; a click handled before initViews
     * runs would find them null.
     */
    private List<DutyEnum> dutyEnumList;
    private List<DamageEnum> damageEnumList;

    @BindView(R.id.tv_responsible)
    TextView responsible;

    @BindView(R.id.rb_yes)
    RadioButton rb_yes;

    @BindView(R.id.rb_no)
    RadioButton rb_no;

    @BindView(R.id.tv_nature)
    TextView tv_nature;

    @BindView(R.id.et_feestop)
    EditText et_feestop;

    @BindView(R.id.et_feerepair)
    EditText et_feerepair;

    @BindView(R.id.et_feeinsurance)
    EditText et_feeinsurance;

    @BindView(R.id.et_feeother)
    EditText et_feeother;

    @BindView(R.id.tv_feesum)
    TextView tv_feesum;

    @BindView(R.id.et_mark)
    EditText et_mark;

    @OnClick({R.id.btn_commit, R.id.ll_nature, R.id.ll_responsible})
    void onClick(View v) {
        switch (v.getId()) {
            //保存
            case R.id.btn_commit:
                T.showShort(this, "敬请期待");
                break;
            //责任定性
            case R.id.ll_nature:
                // A new picker is built on every tap. options1 is the index of the chosen row in
                // the list given to setPicker, so picking the second row gives options1 = 1 and
                // damageEnumList.get(1), which is DamageEnum.INJURED.
                OptionsPickerView damagePicker = new OptionsPickerBuilder(this, (options1, options2, options3, v1) ->
                {
                    DamageEnum damage = damageEnumList.get(options1);
                    T.showShort(this,"敬请期待");
                })
                        .setTitleBgColor(Color.parseColor("#ffffff")).setContentTextSize(20)
                        .build();
                // This must be the same list the callback indexes, or a row index would point at a
                // different value.
                damagePicker.setPicker(damageEnumList);
                damagePicker.show();
                break;
            //责任人
            case R.id.ll_responsible:
                OptionsPickerView dutyPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v1) ->
                {
                    // With dutyEnumList ordered ALL, NO, BOTH, a first-row pick gives options1 = 0
                    // and DutyEnum.ALL.
                    DutyEnum duty = dutyEnumList.get(options1);
                    T.showShort(this,"敬请期待");
                })
                        .setTitleBgColor(Color.parseColor("#ffffff")).setContentTextSize(20)
                        .build();
                dutyPicker.setPicker(dutyEnumList);
                dutyPicker.show();
                break;
            default:
                break;
        }

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        dutyEnumList = getDutyEnumList();
        damageEnumList = getDamageEnumList();
    }

    private List<DutyEnum> getDutyEnumList() {
        // Arrays.asList returns a fixed-size list, so adding or removing later throws
        // UnsupportedOperationException; the order here is the order of picker rows.
        return Arrays.asList(DutyEnum.ALL, DutyEnum.NO, DutyEnum.BOTH);
    }

    private List<DamageEnum> getDamageEnumList() {
        return Arrays.asList(DamageEnum.CARLOSS, DamageEnum.INJURED, DamageEnum.NO);
    }

    /**
     * 当前页面布局
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_orderdamagejudge;
    }
}
