/*
 * Mutable holder for the parameters of one ad load: name, priority, label, tag, Android context, a
 * JSON array of items, an extra string and a count. Callers fill it through the setters and read
 * it back through the getters. Nothing is validated or copied, so the context and the JSON array
 * are kept by reference. The int fields read 0 until set, and the object fields read null.
 */
package com.torvolia.core.common.bidding;

import android.content.Context;

import org.json.JSONArray;

public final class AdLoadParams {

    private String name;
    private int priority;
    private String label;
    private Context context;
    private JSONArray items;
    private String extra;
    private int count;
    private String tag;


    public final String getLabel() {
        return label;
    }

    public final String getTag() {
        return tag;
    }

    public final Context getContext(){
        return context;
    }
    public final int getCount() {
        return count;
    }
    public final String getName() {
        return name;
    }
    public final int getPriority() {
        return priority;
    }
    public final JSONArray getItems() {
        return items;
    }
    private String getExtra() {
        return extra;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setTag(String tag) {
        this.tag = tag;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setItems(JSONArray items) {
        this.items = items;
    }


    public final void setCount(int count) {
        this.count = count;
    }

    public final void setExtra(String extra) {
        this.extra = extra;
    }

}
