/*
 * Shows a two-wheel picker over a two-level list. The first wheel lists the top-level entries, and
 * the second lists the sub-list of whichever first entry is current. The second wheel is rebuilt
 * and reset to its first row each time the first wheel turns. The constructor copies the entries,
 * works out both starting indexes, inflates the layout and wires the wheels and buttons; show()
 * then wraps that view in a ViewDialog. Either button dismisses the dialog, and a context that
 * implements LevelPickerListener is told the confirmed pair or the cancel, with the position the
 * dialog was opened for.
 */
package com.mitera.directhires.views.keyword;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitera.directhires.R;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ViewDialog;
import com.monch.lbase.util.LList;
import com.monch.lbase.util.LText;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;

public class LevelPickerDialog implements View.OnClickListener {

    private Context context;

    private LevelPickerListener listener;

    private ViewDialog dialog;

    private View contentView;

    WheelView firstWheel;

    private WheelView secondWheel;

    /**
     * Copy of the caller's list, possibly with a clear entry prepended; first-wheel row i is entry
     * i of this list.
     */
    private List<LevelBean> firstItems;

    /**
     * Sub-list of the current first entry, replaced whenever the first wheel turns, so onClick
     * reads the list the second wheel is showing.
     */
    private List<LevelBean> secondItems;

    /**
     * Passed back unchanged in every callback, so one listener can tell several pickers apart.
     */
    private int position;

    public LevelPickerDialog(Context context, List<LevelBean> level, String levelTitle, LevelBean currentLevel, int position, boolean first) {
        // On a null or empty list the constructor returns with context and contentView still null,
        // so show() later does nothing.
        if (level == null)
            return;

        if (level.size() == 0)
            return;

        // The listener is only the context itself; without it, the buttons just dismiss the
        // dialog.
        if (context instanceof LevelPickerListener) {
            this.listener = (LevelPickerListener) context;
        }

        this.context = context;
        this.position = position;

        // Copied so that the clear entry findSelectedIndexes may insert at index 0 never touches
        // the caller's list.
        firstItems = new ArrayList<LevelBean>();
        for (LevelBean data : level) {
            firstItems.add(data);
        }

        // Must run after the copy and before any wheel is filled, because prepending the clear
        // entry shifts every first-level index by one.
        int[] pos = findSelectedIndexes(currentLevel, first);

        contentView = LayoutInflater.from(context).inflate(R.layout.g_level_picker, null);
        MTextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(levelTitle);

        firstWheel = contentView.findViewById(R.id.wv_level_left);
        LevelWheelAdapter adapterLeft = new LevelWheelAdapter(context, firstItems);

        secondWheel = contentView.findViewById(R.id.wv_level_right);
        // The second wheel starts on the sub-list of the first entry the search chose.
        secondItems = firstItems.get(pos[0]).subCommonConfigList;
        LevelWheelAdapter adapterRight = new LevelWheelAdapter(context, secondItems);


        firstWheel.addChangingListener(new kankan.wheel.widget.OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reassigning the field before repopulating keeps onClick's lookup in step with
                // the rows on screen.
                secondItems = firstItems.get(newValue).subCommonConfigList;
                populateSecondWheel(secondWheel, secondItems);
            }
        });


        firstWheel.setVisibleItems(5);
        firstWheel.setWheelBackground(R.drawable.bg_wheel_bg);
        firstWheel.setWheelForeground(R.drawable.b_wheel_val);
        firstWheel.setDrawShadows(false);
        firstWheel.setViewAdapter(adapterLeft);
        firstWheel.setCurrentItem(pos[0]);

        secondWheel.setVisibleItems(5);
        secondWheel.setWheelBackground(R.drawable.bg_wheel_bg);
        secondWheel.setWheelForeground(R.drawable.b_wheel_val);
        secondWheel.setDrawShadows(false);
        // Set after firstWheel.setCurrentItem, so the second wheel ends up with the current
        // entry's sub-list and the found sub-index pos[1].
        secondWheel.setViewAdapter(adapterRight);
        secondWheel.setCurrentItem(pos[1]);

        contentView.findViewById(R.id.fl_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.fl_ok).setOnClickListener(this);

    }

    /**
     * Gives the wheel a fresh adapter for the new list and puts it back on row 0, since the old
     * sub-index may not exist in the new list.
     */
    private void populateSecondWheel(WheelView wheel, List<LevelBean> items) {
        LevelWheelAdapter adapter = new LevelWheelAdapter(context, items);
        wheel.setViewAdapter(adapter);
        wheel.setCurrentItem(0);
    }

    /**
     * Returns {first index, second index}, or {0, 0} when current is null, its code or name is
     * blank, or no match is found. The clear entry, whose code is "0" and whose one sub-entry is
     * also "0", is only added when first is set and current has both fields. Only sub-entry codes
     * are compared and the first hit wins. For example, a code held by the second sub-entry of the
     * third top entry gives {2, 1}, or {3, 1} after the clear entry was prepended.
     */
    private int[] findSelectedIndexes(LevelBean current, boolean first) {
        if (current == null) {
            return new int[]{0, 0};
        }

        if (LText.empty(current.code) || LText.empty(current.name)) {
            return new int[]{0, 0};
        }

        if (first) {
            LevelBean clear = new LevelBean();
            clear.code = "0";
            clear.name = "清空";

            LevelBean subClear = new LevelBean();
            subClear.code = "0";
            subClear.name = "";

            clear.subCommonConfigList.add(subClear);
            firstItems.add(0, clear);
        }

        for (int i = 0; i < firstItems.size(); i++) {
            List<LevelBean> items = firstItems.get(i).subCommonConfigList;
            int count = LList.getCount(items);

            if (count > 0) {
                for (int j = 0; j < count; j++) {
                    if (LText.equal(current.code, items.get(j).code)) {
                        return new int[]{i, j};
                    }
                }
            }

        }

        return new int[]{0, 0};
    }

    /**
     * Dismisses and drops the dialog, so a later show() builds a new one.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Any dialog still open is closed before a new one is built around the same contentView.
     */
    public void show() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        if (context == null)
            return;

        dialog = new ViewDialog(context, R.style.g_date_wheeldialog, contentView);
        dialog.setAnimStyle(R.style.b_animation_sys);
        dialog.show(true);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();

            if (id == R.id.fl_cancel) {
                listener.onCancel(position);
            } else if (id == R.id.fl_ok) {
                int secondPos = secondWheel.getCurrentItem();
                int firstPos = firstWheel.getCurrentItem();

                // Second-level entry first, then its parent, then the opening position.
                listener.onConfirm(LList.getElement(secondItems, secondPos), LList.getElement(firstItems, firstPos), position);
            }
        }

        // Runs on either button whether or not a listener exists.
        dismissDialog();
    }


    /**
     * Keeps one label per list entry at the same index. An entry with a blank name or code leaves
     * its slot null, so row i still maps to list entry i. A null or empty list yields a single
     * null row, so the wheel is never without rows.
     */
    private static class LevelWheelAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {
        private String[] items;

        protected LevelWheelAdapter(Context context, List<LevelBean> items) {
            super(context, R.layout.g_wheel_text_view, 0);

            if (items == null)
                items = new ArrayList<LevelBean>();

            this.items = new String[items.size()];

            for (int i = 0; i < items.size(); i++) {
                LevelBean data = items.get(i);
                if (LText.empty(data.name) || LText.empty(data.code)) {
                    continue;
                }
                this.items[i] = data.name;
            }

            if (this.items.length == 0) {
                this.items = new String[1];
            }
            setItemTextResource(R.id.tv_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int i) {
            return items[i];
        }

        @Override
        public int getItemsCount() {
            return items.length;
        }
    }

    /**
     * Told the picked pair (the second wheel's entry, e.g. the city, then the first's, e.g. the
     * province) with the position the dialog was opened for, or that the dialog was left.
     */
    public interface LevelPickerListener {
        default void onConfirm(LevelBean second, LevelBean first, int position) {
        }

        default void onCancel(int position) {
        }
    }
}
