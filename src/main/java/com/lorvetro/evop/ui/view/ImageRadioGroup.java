package com.lorvetro.evop.ui.view;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * LinearLayout that keeps at most one ImageRadioButton checked, tracked by view id, with NO_ID
 * meaning none. Only the code constructor forces vertical orientation; inflated groups take their
 * orientation from XML.
 */
public class ImageRadioGroup extends LinearLayout {

    private int mCheckedId = View.NO_ID;

    public ImageRadioGroup(Context context) {
        super(context);
        setOrientation(VERTICAL);
        init();
    }

    private void init() {

    }

    public ImageRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A child that was checked while being inflated is applied again, and the listener is told
        // once all children are in place.
        if (this.mCheckedId != View.NO_ID) {
            this.setCheckedStateForView(this.mCheckedId, true);
            this.setCheckedId(this.mCheckedId);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof ImageRadioButton) {
            final ImageRadioButton button = (ImageRadioButton) child;
            // A child added already checked takes over the selection and the previous one is
            // unchecked, so the last checked child added wins.
            if (button.isChecked()) {
                if (this.mCheckedId != View.NO_ID) {
                    this.setCheckedStateForView(this.mCheckedId, false);
                }

                this.setCheckedId(button.getId());
            }
        }
        super.addView(child, index, params);
    }

    /**
     * <p>Sets the selection to the radio button whose identifier is passed in
     * parameter. Using -1 as the selection identifier clears the selection;
     * such an operation is equivalent to invoking {@link #clearCheck()}.</p>
     *
     * @param id the unique id of the radio button to select in this group
     * @see #getCheckedRadioButtonId()
     * @see #clearCheck()
     */
    public void check(@IdRes int id) {
        // don't even bother
        if (id != View.NO_ID && (id == mCheckedId)) {
            return;
        }

        // Unchecking a button calls check with its own id. That nested call returns early because
        // the id still equals mCheckedId.
        if (mCheckedId != View.NO_ID) {
            setCheckedStateForView(mCheckedId, false);
        }

        if (id != View.NO_ID) {
            setCheckedStateForView(id, true);
        }

        // Notifies the listener, including when the selection is cleared with NO_ID.
        setCheckedId(id);
    }

    private void setCheckedId(@IdRes int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches all descendants, so button ids must be unique within the whole
        // group.
        View checkedView = findViewById(viewId);
        if (checkedView != null && checkedView instanceof ImageRadioButton) {
            ((ImageRadioButton) checkedView).setChecked(checked);
        }
    }

    /**
     * <p>Returns the identifier of the selected radio button in this group.
     * Upon empty selection, the returned value is -1.</p>
     *
     * @return the unique id of the selected radio button in this group
     * @see #check(int)
     * @see #clearCheck()
     */
    @IdRes
    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    /**
     * <p>Clears the selection. When the selection is cleared, no radio button
     * in this group is selected and {@link #getCheckedRadioButtonId()} returns
     * -1.</p>
     *
     * @see #check(int)
     * @see #getCheckedRadioButtonId()
     */
    public void clearCheck() {
        check(View.NO_ID);
    }

    /**
     * <p>Interface definition for a callback to be invoked when the checked
     * radio button changed in this group.</p>
     */
    public interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked radio button has changed. When the
         * selection is cleared, checkedId is {@link View#NO_ID}.</p>
         *
         * @param group     the group in which the checked radio button has changed
         * @param checkedId the unique identifier of the newly checked radio button
         */
        void onCheckedChanged(ImageRadioGroup group, @IdRes int checkedId);
    }

    private OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * <p>Register a callback to be invoked when the checked radio button
     * changes in this group.</p>
     *
     * @param listener the callback to call on checked state change
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
