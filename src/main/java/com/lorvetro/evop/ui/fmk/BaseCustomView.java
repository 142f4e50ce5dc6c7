/*
 * Card view base whose subclasses supply only a layout id: each of the three constructors calls
 * inflate after super, which inflates that layout with this card as the attached parent.
 */
package com.lorvetro.evop.ui.fmk;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

/**
 * @description: 基础的自定义View
 */
public abstract class BaseCustomView extends CardView{
    public BaseCustomView(@NonNull Context context) {
        super(context);
        inflate();
    }

    public BaseCustomView(@NonNull Context context,
                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public BaseCustomView(@NonNull Context context,
                          @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    /**
     * 填充布局
     */
    private void inflate() {
        if (getContext() != null) {
            // This runs inside the constructor, before subclass fields are initialized, so
            // getLayoutId must not depend on subclass state.
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this);
        }
    }

    /**
     * 获取布局文件的Id
     *
     * @return 布局文件的Id
     */
    protected abstract int getLayoutId();
}
