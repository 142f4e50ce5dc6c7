/*
 * Shows a log screen with two tabs, picked through a radio group, that swap an operate-log list
 * and a fault-log list inside the R.id.frament container. Each change of the checked button
 * recolours both buttons, then hides every fragment already added and either adds the chosen
 * fragment or shows it again. The two fragment fields are created lazily and then reused, so
 * switching back keeps the list that was already loaded instead of building a new fragment.
 */
package com.galmera.diandianmanagea.ui.log.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.base.LiaoBaseActivity;
import com.galmera.diandianmanagea.ui.log.fragment.FaultFragment;
import com.galmera.diandianmanagea.ui.log.fragment.OperateFragment;

public class LogActivity extends LiaoBaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_operate)
    RadioButton rb_operate;
    @BindView(R.id.rb_fault)
    RadioButton rb_fault;
    /**
     * Null until the operate tab is first checked; after that the same instance is only hidden and
     * shown.
     */
    private OperateFragment operateFragment;
    private FaultFragment faultFragment;

    @Override
    protected int getContentView() {
        return R.layout.activity_log;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initStatusBar(R.color.statusBar);
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_operate:
                rb_operate.setTextColor(Color.WHITE);
                rb_fault.setTextColor(Color.parseColor("#676767"));
                // Hiding runs in its own transaction, committed before the add or show below, so
                // only the chosen fragment stays visible in the shared container.
                hideALl();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The first selection adds a new fragment; later selections only show it, so its
                // list is not loaded again.
                if (operateFragment == null) {
                    operateFragment = OperateFragment.getInstance();
                    transaction.add(R.id.frament, operateFragment);
                } else {
                    transaction.show(operateFragment);
                }
                transaction.commit();
                break;
            case R.id.rb_fault:
                rb_fault.setTextColor(Color.WHITE);
                rb_operate.setTextColor(Color.parseColor("#676767"));
                hideALl();
                FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                if (faultFragment == null) {
                    faultFragment = FaultFragment.getInstance();
                    transaction1.add(R.id.frament, faultFragment);
                } else {
                    transaction1.show(faultFragment);
                }
                transaction1.commit();
                break;
        }
    }

    /**
     * Hides whichever of the two fragments exist; a fragment still null is skipped, so this is
     * harmless before either tab has been opened.
     */
    private void hideALl() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (operateFragment != null) {
            transaction.hide(operateFragment);
        }
        if (faultFragment != null) {
            transaction.hide(faultFragment);
        }
        transaction.commit();
    }
}
