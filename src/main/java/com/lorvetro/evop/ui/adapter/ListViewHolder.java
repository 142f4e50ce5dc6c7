package com.lorvetro.evop.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView更新时，帮助更新子视图的绘制。<br>
 * 该测类为ListView的列表中项的内容提供访问。
 *
 */
public class ListViewHolder implements IViewHolder {
    //存放根布局中的子视图
    private SparseArray<View> views;

    //列表项数据的位置，从0开始计数
    private int position;

    //列表项的根布局视图
    private View convertView;

    /**
     * 唯一的构造函数<br>
     * 该构造函数主要是从资源文件中加载列表项的根布局视图，完成对象的初始化。
     *
     * @param context Activity的环境
     * @param parent ListView
     * @param layoutId 列表项根布局的资源ID
     * @param position 列表项的位置，从0开始计数
     */
    private ListViewHolder(Context context, ViewGroup parent,
                           int layoutId, int position) {
        this.position = position;
        //key是子视图的资源ID，value是对应的子视图
        views = new SparseArray<>();
        // attachToRoot is false because the list attaches the row itself, and parent only supplies
        // the layout params.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        //tag的类型为Object，因此可以存任意类型的数据
        convertView.setTag(this);
    }

    /**
     * 获取ListView的列表项
     * @param context Activity的环境
     * @param convertView null表示需要加载新布局，否则可以直接复用
     * @param parent ListView
     * @param layoutId 列表项根布局的资源ID
     * @param position 列表项的位置，从0开始计数
     * @return 封装了对应的视图子项
     */
    public static ListViewHolder get(Context context,
                                     View convertView, ViewGroup parent,
                                     int layoutId, int position){
        if (convertView == null){
            return new ListViewHolder(context, parent, layoutId, position);
        }else {
            // A non-null convertView must have been built by this class, because its tag is cast
            // back to ListViewHolder.
            ListViewHolder viewHolder = (ListViewHolder) convertView.getTag();
            // The holder now serves another row, so only its position changes.
            viewHolder.position = position;
            return viewHolder;
        }
    }

    @Override
    public <T extends View> T getView(int id){
        // Child views are looked up once per row view and cached by ID. A missing ID caches null
        // and is searched again next time.
        View view = views.get(id);
        if (view == null){
            view = convertView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public View getConvertView(){
        return convertView;
    }
}
