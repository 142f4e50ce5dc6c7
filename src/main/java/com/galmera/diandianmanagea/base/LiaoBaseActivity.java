package com.galmera.diandianmanagea.base;

import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.ui.fmk.BaseActivity;

/**
 * Subclasses supply a layout id and fill their views in initViews. ButterKnife fields are bound
 * before initViews runs.
 */
public abstract class LiaoBaseActivity extends BaseActivity {

    /**
     * Runs once onCreate is done, so a subclass may set its content in its own onCreate (as
     * LoginActivity does) or finish there (as LoginActivity does for a logged-in user, and
     * BaseActivity for a brought-to-front intent): then nothing is inflated here.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (!isFinishing() && ((ViewGroup) findViewById(android.R.id.content)).getChildCount() == 0) {
            setContentView(getContentView());
            ButterKnife.bind(this);
            initViews(savedInstanceState);
        }
    }

    /**
     * False without a login; then the login screen is opened with a toast.
     */
    protected boolean checkLogin() {
        return BisManagerHandle.getInstance().getLoginManager().checkNotLoginAndStartLoginActivity(this, true);
    }

    protected abstract int getContentView();

    protected abstract void initViews(Bundle savedInstanceState);
}
