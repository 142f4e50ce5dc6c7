package com.lorvetro.evop.ui.adapter;

import android.view.View;

/**
 * ListView更新时，帮助更新子视图的绘制。<br>
 * 该接口为ListView的列表中项的内容提供访问。
 *
 */
public interface IViewHolder {
    /**
     * 通过资源ID返回相应的子视图
     *
     * @param viewId 子视图的资源ID
     * @return 返回相应的子视图。<br>
     *         可以强制转换成其他类型布局的子视图，但是必须要小心，转成什么类型就意味着子视图是什么类型，
     *         如果不一致，就没有什么意义。
     */
    <T extends View> T getView(int viewId);
}
