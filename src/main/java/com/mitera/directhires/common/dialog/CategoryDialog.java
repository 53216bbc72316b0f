/*
 * Holds a private copy of LevelBean positions and builds the rows only when shown. show() empties
 * the body and adds one row per level, in list order, and each row hands its level to the
 * listener. Call setLevels or setCategoryList before show or showDialog for the rows to appear.
 */
package com.mitera.directhires.common.dialog;

import android.content.Context;

import com.mitera.directhires.module.my.entity.LevelBean;

import java.util.ArrayList;
import java.util.List;

/** Lists the positions of one category; the tapped one goes to the listener. */
public class CategoryDialog extends DialogFrame {

    /** Told the picked position. */
    public interface OnCategoryPickListener {
        default void onLevelSelected(LevelBean level) {
        }
    }

    /**
     * A copy, so later changes to the caller's list don't alter the rows until setLevels runs
     * again.
     */
    private final List<LevelBean> levels = new ArrayList<>();
    private OnCategoryPickListener listener;

    public CategoryDialog(Context context) {
        super(context);
        put(leftButton, "取消");
    }

    public void setLevels(List<LevelBean> list) {
        // A null list leaves no levels, so only the "取消" button shows.
        levels.clear();
        if (list != null) {
            levels.addAll(list);
        }
    }

    public void setCategoryList(List<LevelBean> list) {
        setLevels(list);
    }

    public void setOnCategoryPickListener(OnCategoryPickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Clears earlier rows so that showing the dialog again doesn't stack duplicates.
        body.removeAllViews();
        for (final LevelBean level : levels) {
            addRow(level.name, new Runnable() {
                @Override
                public void run() {
                    // The listener is read at tap time, so it may be set after showing; without
                    // one a tap does nothing.
                    if (listener != null) {
                        listener.onLevelSelected(level);
                    }
                }
            });
        }
        super.show();
    }

    public void showDialog() {
        show();
    }
}
