/*
 * Shows a list of filter choices in a drop-down popup below an anchor view, with one choice marked
 * as selected. show refills the adapter from the stored conditions, creates the PopupWindow on
 * first use and opens it. It then selects the entry whose type name matches the given filter,
 * ignoring case, or the first entry when no filter is given. Tapping a row reports its item to the
 * item listener and moves the selection, and tapping the mask closes the popup and notifies the
 * dismiss listener. Every constructor inflates window_filter into the view and binds its fields.
 */
package com.galmera.diandianmanagea.ui.workorder.window;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorvetro.evop.ui.adapter.AbsBaseAdapter;
import com.lorvetro.evop.ui.adapter.IViewHolder;
import com.galmera.diandianmanagea.R;
import com.galmera.diandianmanagea.enums.IFilterType;

import java.util.List;

public class FilterDialogView<E extends IFilterType> extends FrameLayout implements AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.view_mask)
    View view_mask;

    /**
     * Created only by the first show, and isShow uses it without a null check, so isShow needs
     * show to have run first.
     */
    private PopupWindow popupWindow;

    private List<E> filterConditions;
    private ListAdapter listAdapter;
    private OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the tapped item first, then marks that position as the single selection.
        IFilterType filterType = listAdapter.getItem(position);
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(filterType);
        }
        listAdapter.select(position);
    }

    @OnClick({R.id.view_mask})
    void onClick(View v) {
        int id = v.getId();
        if (id == R.id.view_mask) {
            // The popup closes before the listener is told. onDismissListener is used without a
            // null check, so the view must have been built with the constructor that receives one.
            popupWindow.dismiss();
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface OnItemClickListener<E> {
        void onItemClick(E filterType);
    }

    /**
     * The conditions and listeners are stored before init because init hands filterConditions to
     * the adapter. The two AttributeSet constructors leave all three null.
     */
    public FilterDialogView(@NonNull Context context, List<E> filterConditions, OnDismissListener onDismissListener, OnItemClickListener onItemClickListener) {
        super(context);
        this.filterConditions = filterConditions;
        this.onDismissListener = onDismissListener;
        this.onItemClickListener = onItemClickListener;
        init();
    }

    public FilterDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FilterDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.window_filter, this);
        ButterKnife.bind(this, view);

        listAdapter = new ListAdapter(getContext());
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this);

        listAdapter.setItems(filterConditions);
    }

    /**
     * Single-select mode keeps at most one item selected, and binding reads that item back.
     */
    class ListAdapter extends AbsBaseAdapter<E> {

        public ListAdapter(Context context) {
            super(context, null, R.layout.item_filter);
            setSingleSelect(true);
        }

        @Override
        public void binding(int position, View convertView, IViewHolder holder, E item) {
            TextView tvCondition = holder.getView(R.id.tv_condition);
            ImageView imgSelect = holder.getView(R.id.img_select);

            // selectedItem stays null unless exactly one item is selected, and in that case no row
            // is highlighted.
            E selectedItem = null;
            if (getSelectedItems() != null && getSelectedItems().size() == 1) {
                selectedItem = getSelectedItems().get(0);
            }

            tvCondition.setText(item.getTypeName());
            // The comparison is by identity, so only the very instance that is selected gets the
            // highlight colour and the check icon.
            tvCondition.setTextColor(selectedItem == item ? Color.parseColor("#138fcb") : Color.parseColor("#333333"));
            imgSelect.setVisibility(selectedItem == item ? VISIBLE : GONE);
        }
    }

    public void show(View anchor, IFilterType filterType) {
        // Refills the adapter from filterConditions on every show, so changes made to that list
        // since the last show are displayed.
        listAdapter.setItems(filterConditions);

        if (popupWindow == null) {
            // The popup is not focusable and accepts outside touches. A background drawable is set
            // even though it has no bitmap, because PopupWindow needs a background before an
            // outside touch dismisses it.
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        }
        popupWindow.showAsDropDown(anchor);

        // Names are matched ignoring case. If none matches, no select call is made and the
        // adapter's current selection is left as it is.
        if (filterType != null) {
            for (int i = 0; i < filterConditions.size(); i++) {
                if (filterConditions.get(i).getTypeName().equalsIgnoreCase(filterType.getTypeName())) {
                    listAdapter.select(i);
                    break;
                }
            }
        } else {
            // With no current filter, the first condition is shown as selected.
            listAdapter.select(0);
        }
    }

    public void dismiss() {
        // Does nothing before the first show or when the popup is already closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShow() {
        return popupWindow.isShowing();
    }

}
