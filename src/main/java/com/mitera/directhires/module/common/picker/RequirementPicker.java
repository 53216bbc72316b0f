/*
 * Builds four wheels: experience and degree names from CommonConfigManager lists read when the
 * picker is made, a lower age from 16 to 60, and an upper age from the picked lower age to 60.
 * Moving the lower-age wheel refills the upper one, because the base class refills every later
 * wheel on a change. Confirming hands the listener both LevelBeans and the two ages as text.
 * setOnSkipListener can show a "跳过" button that closes the sheet without confirming.
 */
package com.mitera.directhires.module.common.picker;

import android.content.Context;

import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.picker.listener.OnSkipListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a job's requirements: experience, degree and an age range (from {@link #MIN_AGE} to
 * {@link #MAX_AGE}; the upper age list starts at the picked lower age). "跳过" leaves them unset.
 */
public class RequirementPicker extends WheelPickerDialog {

    static final int MIN_AGE = 16;
    static final int MAX_AGE = 60;

    /** Told the picked requirements; the ages as text ("18"). */
    public interface LevelSelectListener {
        void onLevelSelected(LevelBean experience, LevelBean degree, String lowAge, String highAge);
    }

    private final List<LevelBean> experiences;
    private final List<LevelBean> degrees;
    private LevelSelectListener listener;

    public RequirementPicker(Context context) {
        super(context);
        experiences = CommonConfigManager.getInstance().getExperienceList();
        degrees = CommonConfigManager.getInstance().getDegreeList();
        setTitle("职位要求");
    }

    public void setLevelSelectListener(LevelSelectListener listener) {
        this.listener = listener;
    }

    /** Shows "跳过", which closes the picker and tells the listener. */
    public void setOnSkipListener(final OnSkipListener skipListener) {
        // A null listener hides the button. The click handler is still attached, but it checks for
        // null before calling.
        skipView.setVisibility(skipListener != null ? android.view.View.VISIBLE : android.view.View.GONE);
        skipView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
                if (skipListener != null) {
                    skipListener.onSkip();
                }
            }
        });
    }

    /**
     * From 16 this gives "16" to "60", which is 45 entries. A start above 60 gives an empty list,
     * and the base class hides an empty wheel.
     */
    static List<String> ages(int from) {
        List<String> list = new ArrayList<>();
        for (int age = from; age <= MAX_AGE; age++) {
            list.add(String.valueOf(age));
        }
        return list;
    }

    @Override
    protected int columnCount() {
        return 4;
    }

    @Override
    protected List<String> columnData(int column, int[] selected) {
        switch (column) {
            case 0:
                return names(experiences);
            case 1:
                return names(degrees);
            case 2:
                return ages(MIN_AGE);
            default:
                // Row i of the lower-age wheel is age 16+i, so the upper list starts at that same
                // age. For example, row 2 (18) gives "18" to "60", so the high age is never below
                // the low one.
                return ages(MIN_AGE + selected[2]);
        }
    }

    @Override
    protected void onConfirm(int[] selected) {
        // With an empty list, get(selected[...]) would throw IndexOutOfBoundsException, so the
        // listener is skipped instead.
        if (listener == null || experiences.isEmpty() || degrees.isEmpty()) {
            return;
        }
        // The ages are read from the wheels' text, so the listener gets the shown values rather
        // than row indexes.
        listener.onLevelSelected(experiences.get(selected[0]), degrees.get(selected[1]),
                wheels.get(2).getSelectedItem(), wheels.get(3).getSelectedItem());
    }
}
