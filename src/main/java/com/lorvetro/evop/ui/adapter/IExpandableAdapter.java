package com.lorvetro.evop.ui.adapter;

/**
 *  可折叠列表的适配器
 *
 */
public interface IExpandableAdapter {
}
