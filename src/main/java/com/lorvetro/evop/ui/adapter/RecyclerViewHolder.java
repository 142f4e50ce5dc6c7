package com.lorvetro.evop.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView更新时，帮助更新子视图的绘制。<br>
 * 该测类为ListView的列表中项的内容提供访问。
 *
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
    //存放根布局中的子视图
    private SparseArray<View> views;

    /**
     * 唯一的构造函数<br>
     * 该构造函数主要是从资源文件中加载列表项的根布局视图，完成对象的初始化。
     *
     * @param context Activity的环境
     * @param parent ListView
     * @param layoutId 列表项根布局的资源ID
     */
    private RecyclerViewHolder(Context context, ViewGroup parent,
                           int layoutId) {
        // attachToRoot is false because RecyclerView attaches the item itself, and parent only
        // supplies the layout params.
        super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        //key是子视图的资源ID，value是对应的子视图
        views = new SparseArray<>();
    }

    /**
     * 获取ListView的列表项
     * @param context Activity的环境
     * @param parent ListView
     * @param viewType 列表项根布局的类型
     * @param layoutId 列表项根布局的资源ID
     * @return 封装了对应的视图子项
     */
    //viewType的值，由getItemViewType函数决定，如不做处理，默认值是0
    public static RecyclerViewHolder get(Context context,
                                         ViewGroup parent, int viewType,
                                         int layoutId){
        // viewType is not used. Every holder inflates the same layoutId, so one adapter shows a
        // single row layout.
        return new RecyclerViewHolder(context, parent, layoutId);
    }

    @Override
    public <T extends View> T getView(int id){
        // Lookups are cached per holder, so findViewById runs once per ID while the holder is
        // recycled.
        View view = views.get(id);
        if (view == null){
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
