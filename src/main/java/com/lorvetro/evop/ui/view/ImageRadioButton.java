/*
 * An image that acts as a radio button: the view's selected state is its checked state, and an
 * ImageRadioGroup parent is told when that state changes. It registers itself as its own click
 * handler and keeps any outside listener in a separate field. That outside listener is run first
 * on each click, and setting one cannot replace the checking behaviour.
 */
package com.lorvetro.evop.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

public class ImageRadioButton extends ImageView implements View.OnClickListener {
    public ImageRadioButton(Context context) {
        super(context);
        init(null, 0);
    }

    public ImageRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ImageRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private OnClickListener onClickListener;

    private void init(AttributeSet attrs, int defStyleAttr) {
        super.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        if (this.isChecked()) {
            return;
        }
        this.setChecked(true);
    }

    public void setChecked(boolean checked) {
        // The early return when the state is unchanged ends the round trip between this method and
        // the group's check, which calls setChecked on buttons.
        if (checked == this.isSelected()) {
            return;
        }
        this.setSelected(checked);

        // When the group unchecks its previous button, this calls check with an id still equal to
        // the group's current one, so the group ignores it.
        ViewParent viewParent = getParent();
        if (viewParent != null && viewParent instanceof ImageRadioGroup) {
            ((ImageRadioGroup) viewParent).check(getId());
        }
    }

    public boolean isChecked() {
        return this.isSelected();
    }

    /**
     * Stores the listener instead of registering it, so the handler set in init stays attached.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        this.onClickListener = listener;
    }
}
