package com.mitera.directhires.common.dialog;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.OtherTag;

/**
 * When a tapped position name sits under several categories, asks which one is meant: one row per
 * category ("category · name"); the picked one goes to the callback.
 */
public class SelectDialog extends DialogFrame {

    /** Told the picked entry. */
    public interface ConnectivityCallback {
        default void onItemSelected(OtherTag tag) {
        }
    }

    /** The tapped name, shown in the title. */
    public String selectedName;
    private final ConnectivityCallback callback;
    private final List<OtherTag> items = new ArrayList<>();

    public SelectDialog(Context context, ConnectivityCallback callback) {
        super(context);
        this.callback = callback;
        put(leftButton, "取消");
    }

    public void setItems(List<OtherTag> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    public void setTags(List<OtherTag> list) {
        setItems(list);
    }

    public void showDialog() {
        put(titleView, selectedName != null ? "“" + selectedName + "”属于哪一类？" : "请选择");
        body.removeAllViews();
        for (final OtherTag tag : items) {
            String text = tag.parentName != null ? tag.parentName + " · " + tag.name : tag.name;
            addRow(text, new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onItemSelected(tag);
                    }
                }
            });
        }
        show();
    }
}
