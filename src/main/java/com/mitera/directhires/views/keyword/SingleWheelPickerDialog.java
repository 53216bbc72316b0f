/*
 * Shows a one-wheel picker over a list of LevelBean entries. Each row is labelled with the entry's
 * name, or with its editName when useEditName is set before the labels are built. The starting row
 * is the entry whose code matches selectedLevel, otherwise defSelect capped at the last index.
 * Both constructors do the same set-up; only the seven-argument one sets the flag first. On
 * confirm, a context that implements SingleWheelListener gets the entry at the wheel's row and the
 * opening position. Either button dismisses the dialog.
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
import com.monch.lbase.util.LText;

import java.util.List;

import kankan.wheel.widget.WheelView;

public class SingleWheelPickerDialog implements View.OnClickListener {

    private Context context;

    private SingleWheelListener listener;

    private ViewDialog dialog;

    private View contentView;

    private WheelView wheel;

    /**
     * The caller's own list, indexed directly in onClick.
     */
    private List<LevelBean> items;

    /**
     * Parallel to items; a slot stays null when its entry lacks a code or the chosen label text,
     * which keeps row i on entry i.
     */
    private String[] labels;

    private int position;

    /**
     * Read only while a constructor builds labels. The six-argument constructor sees its initial
     * false there, so its labels always come from name.
     */
    public boolean useEditName = false;

    public SingleWheelPickerDialog(Context context, List<LevelBean> levels, String levelTitle, int defSelect, int position, LevelBean selectedLevel) {
        // On a null or empty list the constructor returns with context and contentView left null.
        if (levels == null)
            return;

        if (levels.size() == 0)
            return;

        if (context instanceof SingleWheelListener) {
            this.listener = (SingleWheelListener) context;
        }

        this.context = context;
        // Kept by reference, so onClick returns the caller's own LevelBean objects.
        this.items = levels;
        this.position = position;

        int pos = findSelectedIndex(levels, defSelect, selectedLevel);
        contentView = LayoutInflater.from(context).inflate(R.layout.g_single_wheel_picker, null);
        MTextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(levelTitle);

        labels = new String[levels.size()];
        for (int i = 0; i < labels.length; i++) {
            LevelBean level = levels.get(i);

            if (useEditName) {
                if (LText.empty(level.editName) || LText.empty(level.code)) {
                    continue;
                }
                labels[i] = level.editName;
            } else {
                if (LText.empty(level.name) || LText.empty(level.code)) {
                    continue;
                }

                labels[i] = level.name;
            }
        }

        TextWheelAdapter adapterLeft = new TextWheelAdapter(context);

        wheel = contentView.findViewById(R.id.wv_data);
        // Shows at most five rows at once, e.g. 3 entries show 3 rows and 8 entries show 5.
        wheel.setVisibleItems(levels.size() > 5 ? 5 : levels.size());
        wheel.setWheelBackground(R.drawable.bg_wheel_bg);
        wheel.setWheelForeground(R.drawable.b_wheel_val);
        wheel.setShadowColor(0x70FFFFFF, 0x77FFFFFF, 0x70FFFFFF);
        wheel.setDrawShadows(true);
        wheel.setViewAdapter(adapterLeft);
        wheel.setCurrentItem(pos);

        contentView.findViewById(R.id.fl_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.fl_ok).setOnClickListener(this);
    }

    public SingleWheelPickerDialog(Context context, List<LevelBean> levels, String levelTitle, int defSelect, int position, LevelBean selectedLevel, boolean useEditName) {
        if (levels == null)
            return;

        if (levels.size() == 0)
            return;

        if (context instanceof SingleWheelListener) {
            this.listener = (SingleWheelListener) context;
        }

        this.context = context;
        this.items = levels;
        this.position = position;

        int pos = findSelectedIndex(levels, defSelect, selectedLevel);
        contentView = LayoutInflater.from(context).inflate(R.layout.g_single_wheel_picker, null);
        MTextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(levelTitle);
        // Assigned before the label loop, so the flag passed in here decides between editName and
        // name.
        this.useEditName = useEditName;
        labels = new String[levels.size()];
        for (int i = 0; i < labels.length; i++) {
            LevelBean level = levels.get(i);

            if (useEditName) {
                if (LText.empty(level.editName) || LText.empty(level.code)) {
                    continue;
                }
                labels[i] = level.editName;
            } else {
                if (LText.empty(level.name) || LText.empty(level.code)) {
                    continue;
                }

                labels[i] = level.name;
            }
        }

        TextWheelAdapter adapterLeft = new TextWheelAdapter(context);

        wheel = contentView.findViewById(R.id.wv_data);
        wheel.setVisibleItems(levels.size() > 5 ? 5 : levels.size());
        wheel.setWheelBackground(R.drawable.bg_wheel_bg);
        wheel.setWheelForeground(R.drawable.b_wheel_val);
        wheel.setShadowColor(0x70FFFFFF, 0x77FFFFFF, 0x70FFFFFF);
        wheel.setDrawShadows(true);
        wheel.setViewAdapter(adapterLeft);
        wheel.setCurrentItem(pos);

        contentView.findViewById(R.id.fl_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.fl_ok).setOnClickListener(this);
    }

    /**
     * Returns the first index whose code equals selectedLevel.code. Otherwise it returns
     * defSelect, capped at the last index; e.g. with 4 entries a defSelect of 9 gives 3. A null
     * selectedLevel skips the search.
     */
    private int findSelectedIndex(List<LevelBean> levels, int defSelect, LevelBean selectedLevel) {
        if (selectedLevel != null) {

            for (int i = 0; i < levels.size(); i++) {
                if (LText.equal(selectedLevel.code, (levels.get(i).code))) {
                    return i;
                }
            }
        }

        if (defSelect > levels.size() - 1) {
            defSelect = levels.size() - 1;
        }

        return defSelect;
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Closes any open dialog before building a new one around the same contentView.
     */
    public void show() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        dialog = new ViewDialog(context, R.style.g_date_wheeldialog, contentView);
        dialog.setAnimStyle(R.style.b_animation_sys);
        dialog.show(true);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            int id = v.getId();

            if (id == R.id.fl_cancel) {
                listener.onPickerCanceled(position);
            } else if (id == R.id.fl_ok) {
                int pos = wheel.getCurrentItem();
                // The wheel row is the list index because labels and items are parallel.
                listener.onLevelSelected(items.get(pos), position);
            }
        }

        // Runs on either button whether or not a listener exists.
        dismissDialog();
    }

    /**
     * Non-static so it can read the enclosing labels array, so its row count always equals the
     * number of entries.
     */
    private class TextWheelAdapter extends kankan.wheel.widget.adapters.AbstractWheelTextAdapter {

        protected TextWheelAdapter(Context context) {
            super(context, R.layout.g_wheel_text_view, 0);
            setItemTextResource(R.id.tv_name);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        protected CharSequence getItemText(int i) {
            return labels[i];
        }

        @Override
        public int getItemsCount() {
            return labels.length;
        }
    }

    /**
     * Told the picked entry with the position (view id) the dialog was opened for, or that the
     * dialog was left.
     */
    public interface SingleWheelListener {
        default void onLevelSelected(LevelBean item, int position) {
        }

        default void onPickerCanceled(int position) {
        }
    }
}
