/*
 * Groups views under string names and tracks a radio-style choice among them. setCheck stores the
 * chosen name and, if a listener is set, calls onGroupCheck for the matching group and
 * onGroupUnCheck for every other group. Callbacks follow HashMap key order, so their order across
 * groups is not fixed.
 */
package com.galmera.diandianmanagea.serivce;

import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadioGroupHepler implements View.OnTouchListener{

    private Map<String, List<View>> groupMap = new HashMap<>();

    /**
     * Holds the text "null", not a null reference, until setCheck is first called.
     */
    private String checkGroup = "null";

    private GroupChangeListener listener;

    public void addGroup( String name, List<View> views) {
        // Adding a name that already exists replaces its earlier view list.
        groupMap.put(name, views);
    }

    public RadioGroupHepler(GroupChangeListener listener) {
        this.listener = listener;
    }

    public void setCheck( String name) {
        checkGroup = name;
        if (listener != null) {
            for (String group : groupMap.keySet()) {
                List<View> views = groupMap.get(group);

                if (name.equals(group)) {
                    listener.onGroupCheck(group, views);
                } else {
                    listener.onGroupUnCheck(group, views);
                }
            }
        }
    }

    public String getCheckGroup() {
        return checkGroup;
    }

    public interface GroupChangeListener {
        void onGroupCheck(String name, List<View> views);
        void onGroupUnCheck(String name, List<View> views);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch event unconsumed.
        return false;
    }
}
