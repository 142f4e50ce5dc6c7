/*
 * Draws a row of star images in which the first progress stars use the filled drawable and the
 * rest the outline one, and lets the user set the rating by tapping a star. Star size is unknown
 * until the view has a width, so a one-shot global layout listener computes it, removes itself and
 * calls startChange. startChange builds or resizes the stars, repaints them and notifies the
 * listener; setProgress and each tap also go through it. A setProgress before the first layout
 * builds 0-sized stars, which that later pass resizes.
 */
package com.lorvetro.evop.ui.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvetro.evop.ui.R;
import com.lorvetro.evop.utils.ScreenUtils;

public class GradeStarsView extends LinearLayout {
    /**
     * starNum and max are both 5 and never changed here, so progress values 0 to 5 map one to one
     * onto the stars.
     */
    private int starNum = 5;
    private int max = 5;
    private int progress = 0;
    private int starSize;
    private ViewTreeObserver.OnGlobalLayoutListener choLayoutListener;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    public GradeStarsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        init();
    }

    public GradeStarsView(Context context) {
        this(context, null);
    }

    public GradeStarsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Posting defers the width check until after the current layout pass. While the
                // width is 0 the listener stays registered and tries again on the next layout.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (getWidth() > 0) {
                            // Each star gets an equal share of the content width. For example, 300
                            // px wide with 10 px padding on each side gives (300 - 20) / 5 = 56
                            // px; integer division drops leftover pixels.
                            starSize = (getWidth() - getPaddingLeft() - getPaddingRight()) / starNum;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                GradeStarsView.this.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener); // 旧API移除本监听
                            } else {
                                GradeStarsView.this.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener); // 新API移除本监听
                            }
                            startChange();
                        }
                    }
                });
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private void refreshViews() {
        // If the count already matches, only the size is reapplied, keeping the existing click
        // listeners; otherwise every star is rebuilt with the outline image.
        if (getChildCount() == starNum) {
            for (int i = 0; i < starNum; i++) {
                LayoutParams lp = new LayoutParams(starSize, starSize);
                getChildAt(i).setLayoutParams(lp);
            }
        } else {
            removeAllViews();
            for (int i = 0; i < starNum; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageResource(R.drawable.ic_graderigth);
                imageView.setLayoutParams(new LayoutParams(starSize, starSize));
                // Copied to a final local so each listener captures its own index; tapping the
                // third star (index 2) sets progress to 3.
                final int position = i;
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps are ignored while the view is disabled, but setProgress still
                        // works.
                        if (isEnabled()) {
                            progress = position + 1;
                            startChange();
                        }
                    }
                });
                // The 6 dp right padding falls inside the square starSize, so each drawable is
                // drawn in a narrower area than the slot.
                imageView.setPadding(0, 0, ScreenUtils.dip2px(getContext(), 6), 0);
                addView(imageView);
            }
        }
    }

    public void setProgress(int progress) {
        // Clamps to 0..max, so -2 becomes 0 and 9 becomes 5; it then redraws and notifies even
        // when the value is unchanged.
        if (progress < 0) {
            progress = 0;
        }
        this.progress = progress > this.max ? this.max : progress;
        startChange();
    }

    /**
     * 开始变化
     */
    private void startChange() {
        refreshViews();
        refreshStartStatus();
        // Fires on every startChange, including the one from the first layout, not only on user
        // taps.
        if (onStarChangeListener != null) {
            onStarChangeListener.onStarChanged(this, max, progress);
        }
    }

    /**
     * 更新星星状态
     */
    private void refreshStartStatus() {
        for (int i = 0; i < starNum; i++) {
            // The cast relies on every child being a star from refreshViews, which startChange has
            // just run.
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageResource(i < progress ? R.drawable.ic_grade : R.drawable.ic_graderigth);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    public int getProgress() {
        return progress;
    }

    public int getMax() {
        return max;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        this.onStarChangeListener = onStarChangeListener;
    }

    private OnStarChangeListener onStarChangeListener;

    public interface OnStarChangeListener {
        void onStarChanged(GradeStarsView view, int max, int progress);
    }
}
