package com.mitera.directhires.common.dialog;

import android.content.Context;
import android.view.View;

/**
 * A titled menu of actions, set up in a chain: {@code new ActionSheetDialog(a).setTitle("操作")},
 * then {@link #setItems(String[], View.OnClickListener)} shows it. The listener gets the tapped
 * row, whose tag is its index.
 */
public class ActionSheetDialog {

    private final ListDialog dialog;

    public ActionSheetDialog(Context context) {
        dialog = new ListDialog(context);
        DialogFrame.put(dialog.leftButton, "取消");
    }

    public ActionSheetDialog setTitle(CharSequence title) {
        DialogFrame.put(dialog.titleView, title);
        return this;
    }

    public ActionSheetDialog setItems(String[] items, View.OnClickListener listener) {
        dialog.setItems(items, listener);
        return this;
    }
}
