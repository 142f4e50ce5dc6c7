/*
 * Base activity that gives subclasses the shared BisManagerHandle singleton and bases identity on
 * getName(). toString returns the name, and equals and hashCode both use it, so two instances of
 * the same class with the same name are equal.
 */
package com.lorvetro.evop.framework.ui;

import android.os.Bundle;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.AppBaseInfo;
import com.lorvetro.evop.ui.fmk.BaseActivity;
import com.tencent.tauth.Tencent;

/**
 * 用于继承的基类 Activity
 */
public abstract class AppBaseActivity extends BaseActivity implements AppBaseInfo {

    /**
     * BIS 管理器
     */
    private BisManagerHandle bisManagerHandle = BisManagerHandle.getInstance();

    public static Tencent mTencent;

    /**
     * 获取应用层管理器
     */
    public BisManagerHandle getBisManagerHandle() {
        return bisManagerHandle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AppBaseActivity that = (AppBaseActivity) obj;

        // A null name on this side is compared as the empty string, so two instances that both
        // have a null name are unequal, because "".equals(null) is false.
        String name = getName() == null ? "" : getName();
        return name.equals(that.getName());
    }

    @Override
    public int hashCode() {
        // A null name hashes like the empty string, which is 0.
        String name = getName() == null ? "" : getName();
        return name.hashCode();
    }
}
