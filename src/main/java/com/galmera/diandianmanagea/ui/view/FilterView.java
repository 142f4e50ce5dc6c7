/*
 * Base class for a three-part filter bar (type, status, sort) built on a FrameLayout. A click on a
 * header toggles a named group in the radio group helper. The helper's check and uncheck callbacks
 * recolour that header and open or close a FilterDialogView listing the subclass's conditions for
 * the group. Picking an item stores it as the selected type, status or sort, updates the header
 * text, notifies the choose listener and closes every dialog. A subclass must assign
 * radioGroupHepler and register groups named "type", "status" and "sort" before clicks arrive; the
 * group name "null" means no group is open.
 */
package com.galmera.diandianmanagea.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.enums.IFilterType;
import com.galmera.diandianmanagea.serivce.RadioGroupHepler;
import com.galmera.diandianmanagea.ui.workorder.window.FilterDialogView;

import java.util.List;

/**
 * 描述：自定义过滤（筛选）view
 */
public abstract class FilterView<E extends IFilterType> extends FrameLayout implements RadioGroupHepler.GroupChangeListener,
        FilterDialogView.OnDismissListener, FilterDialogView.OnItemClickListener {

    /**
     * 过滤类型
     */
    @BindView(R.id.ll_order_type)
    ViewGroup ll_order_type;
    /**
     * 过滤状态
     */
    @BindView(R.id.ll_order_status)
    ViewGroup ll_order_status;
    /**
     * 过滤排序
     */
    @BindView(R.id.ll_order_sort)
    ViewGroup ll_order_sort;
    /**
     * 过滤类型文本
     */
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    /**
     * 过滤状态文本
     */
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    /**
     * 过滤排序文本
     */
    @BindView(R.id.tv_order_sort)
    TextView tv_order_sort;
    /**
     * 过滤类型图标
     */
    @BindView(R.id.img_order_type)
    ImageView img_order_type;
    /**
     * 过滤状态图标
     */
    @BindView(R.id.img_order_status)
    ImageView img_order_status;
    /**
     * 过滤排序图标
     */
    @BindView(R.id.img_order_sort)
    ImageView img_order_sort;
    /**
     * 条件类型和排序RadioGroup
     */
    protected RadioGroupHepler radioGroupHepler;
    /**
     * 类型筛选dialog
     */
    protected FilterDialogView<E> typeDialog;
    /**
     * 状态筛选dialog
     */
    protected FilterDialogView<E> statusDialog;
    /**
     * 排序筛选dialog
     */
    protected FilterDialogView<E> sortDialog;

    /**
     * 选择的类型
     */
    protected IFilterType selectType = null;
    /**
     * 选择的状态
     */
    protected IFilterType selectStatus = null;
    /**
     * 选择的排序
     */
    protected IFilterType selectSort = null;

    public FilterView(@NonNull Context context) {
        super(context);
        // Every constructor ends in init, so the layout is inflated and the fields are bound
        // before any subclass code reads them.
        init();
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @OnClick({R.id.ll_order_type, R.id.ll_order_status, R.id.ll_order_sort})
    void onClick(View v) {
        // Reads the open group first so a second click on the same header closes it. With "type"
        // open, tapping the type header sets "null", while tapping the status header switches to
        // "status".
        String group = radioGroupHepler.getCheckGroup();
        switch (v.getId()) {
            case R.id.ll_order_type: //类型
                if (null != group && group.equals("type")) { //已选择，则取消选择
                    radioGroupHepler.setCheck("null");
                } else { //未选择，则选择
                    radioGroupHepler.setCheck("type");
                }
                break;
            case R.id.ll_order_status: //状态
                if (null != group && group.equals("status")) {
                    radioGroupHepler.setCheck("null");
                } else {
                    radioGroupHepler.setCheck("status");
                }
                break;
            case R.id.ll_order_sort: //排序
                if (null != group && group.equals("sort")) {
                    radioGroupHepler.setCheck("null");
                } else {
                    radioGroupHepler.setCheck("sort");
                }
                break;
        }
    }

    protected void init() {
        // Inflates into this view itself, so the layout's views become children of this
        // FrameLayout. ButterKnife then fills the annotated fields and attaches the header click
        // handler; a subclass overriding init must call this first.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_workorderfilter, this);
        ButterKnife.bind(this, view);
    }

    /**
     * 选择改变监听器
     */
    private OnFilterChooseListener chooseListener;

    public void setChooseListener(OnFilterChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public boolean isShow() {
        // True while any group other than "null" is checked. It reads the helper, so
        // radioGroupHepler must already be assigned.
        return !radioGroupHepler.getCheckGroup().equals("null");
    }

    /**
     * 隐藏过滤dialog
     */
    public void dismiss() {
        // Closes only the dialogs that have been created so far, then calls onDismiss so the
        // helper goes back to having no group checked.
        if (null != typeDialog) {
            typeDialog.dismiss();
        }
        if (null != statusDialog) {
            statusDialog.dismiss();
        }
        if (null != sortDialog) {
            sortDialog.dismiss();
        }
        onDismiss();
    }

    /**
     * 设置选择值
     *
     * @param obj
     */
    protected void setSelect(Object obj) {
        // Routes a chosen condition by its enum constant name, compared in lower case. For
        // example, TYPE_CHARGE starts with "type", so it becomes selectType and its name goes on
        // the type header. Non-enum values and names without one of the three prefixes are
        // ignored, and null returns at once.
        if (obj == null) return;
        if (obj instanceof Enum) {
            Enum e = (Enum) obj;
            if (e.name().toLowerCase().startsWith("type")) {
                selectType = (IFilterType) e;
                tv_order_type.setText(selectType.getTypeName());
            } else if (e.name().toLowerCase().startsWith("status")) {
                selectStatus = (IFilterType) e;
                tv_order_status.setText(selectStatus.getTypeName());
            } else if (e.name().toLowerCase().startsWith("sort")) {
                selectSort = (IFilterType) e;
                tv_order_sort.setText(selectSort.getTypeName());
            }
        }
    }

    @Override
    public void onGroupCheck(String group, List<View> views) {
        // Highlights the views registered for the checked group; these lists come from the
        // subclass's addGroup calls. Views with ids other than the six header texts and icons are
        // left alone.
        for (View view : views) {
            switch (view.getId()) {
                case R.id.tv_order_type:
                case R.id.tv_order_status:
                case R.id.tv_order_sort:
                    TextView textView = (TextView) view;
                    textView.setTextColor(Color.parseColor("#138fcb")); //点击之后字体颜色变色
                    break;
                case R.id.img_order_type:
                case R.id.img_order_status:
                case R.id.img_order_sort:
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(R.mipmap.ic_up); //点击之后图片变化
                    break;
            }
        }
        // Each dialog is created on first use with this view as both its dismiss and item
        // listener, so each condition list is read from the subclass only once. Later opens reuse
        // the dialog and pass the current selection for that group.
        switch (group) {
            case "type":
                if (null == typeDialog) {
                    typeDialog = new FilterDialogView<>(getContext(), getTypeConditions(), this, this);
                }
                typeDialog.show(this, selectType);
                break;
            case "status":
                if (null == statusDialog) {
                    statusDialog = new FilterDialogView<>(getContext(), getStatusConditions(), this, this);
                }
                statusDialog.show(this, selectStatus);
                break;
            case "sort":
                if (null == sortDialog) {
                    sortDialog = new FilterDialogView<>(getContext(), getSortConditions(), this, this);
                }
                sortDialog.show(this, selectSort);
                break;
        }
    }

    /**
     * 获取类型条件列表
     *
     * @return
     */
    protected abstract List<E> getTypeConditions();

    /**
     * 获取状态条件列表
     *
     * @return
     */
    protected abstract List<E> getStatusConditions();

    /**
     * 获取排序条件列表
     *
     * @return
     */
    protected abstract List<E> getSortConditions();

    @Override
    public void onGroupUnCheck(String group, List<View> views) {
        // Restores the grey text and down arrow on the views of the unchecked group, then closes
        // that group's dialog if it has been created.
        for (View view : views) {
            switch (view.getId()) {
                case R.id.tv_order_type:
                case R.id.tv_order_status:
                case R.id.tv_order_sort:
                    TextView textView = (TextView) view;
                    textView.setTextColor(Color.parseColor("#333333")); //取消点击之后字体颜色变色
                    break;
                case R.id.img_order_type:
                case R.id.img_order_status:
                case R.id.img_order_sort:
                    ImageView imageView = (ImageView) view;
                    imageView.setImageResource(R.mipmap.ic_down); //取消点击之后图片变化
                    break;
            }
        }
        switch (group) {
            case "type":
                if (null != typeDialog) {
                    typeDialog.dismiss();
                }
                break;
            case "status":
                if (null != statusDialog) {
                    statusDialog.dismiss();
                }
                break;
            case "sort":
                if (null != sortDialog) {
                    sortDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onDismiss() {
        // Resetting to "null" when a dialog closes means the next click on the same header opens
        // its group again rather than toggling it shut.
        radioGroupHepler.setCheck("null");
    }

    @Override
    public void onItemClick(Object obj) {
        // The selection is stored before the listener runs, so the listener can read the new value
        // through the subclass getters; the dialogs are closed last.
        setSelect(obj);
        if (null != chooseListener) {
            chooseListener.onFilterChoose();
        }
        dismiss();
    }

    /**
     * 定义类型（筛选）选择改变接口
     */
    public interface OnFilterChooseListener {
        void onFilterChoose();
    }
}
