/*
 * Base activity that exposes the shared module handle and makes getName() its identity. Two
 * instances are equal when they have the same class and matching names, with a null name treated
 * as "". hashCode and toString follow the same name.
 */
package com.lorvetro.evop.framework.ui;

import android.os.Bundle;

import com.lorvetro.evop.framework.BisManagerHandle;
import com.lorvetro.evop.framework.bis.AppBaseInfo;
import com.lorvetro.evop.ui.fmk.BaseActivity;
import com.tencent.tauth.Tencent;

public abstract class ShareBaseActivity extends BaseActivity implements AppBaseInfo {

    // 管理各功能模块的集合
    private BisManagerHandle bisManagerHandle = BisManagerHandle.getInstance();
    /**
     * Static, so every subclass instance shares this one reference, and it outlives any single
     * activity.
     */
    public static Tencent mTencent;

    /**
     * @return 本Activity的功能模块的管理器
     */
    public BisManagerHandle getBisManagerHandle() {
        return bisManagerHandle;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ShareBaseActivity that = (ShareBaseActivity) o;

        String name = getName();
        if (name == null) {
            name = "";
        }
        String otherName = that.getName();
        return name.equals(otherName == null ? "" : otherName);

    }

    @Override
    public int hashCode() {
        String name = getName();
        if (name == null) {
            name = "";
        }
        return name.hashCode();
    }
}
