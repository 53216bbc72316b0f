/*
 * Builds a four-wheel sheet on WheelPickerDialog: gender, year of birth, province, then the picked
 * province's cities. The province list is read once from CommonConfigManager when the picker is
 * made. Moving the province wheel refills the city wheel, because the base class refills every
 * later wheel on a change. Confirming hands the listener the GenderItem, the year as "yyyy-01-01"
 * and the province and city LevelBeans, but only when both lists are non-empty.
 */
package com.mitera.directhires.module.common.picker;

import android.content.Context;

import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.module.common.picker.entity.GenderItem;
import com.mitera.directhires.module.my.entity.LevelBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a boss's basic facts in one sheet: gender, year of birth (16 to 70 years back) and home
 * town (province, then its cities). The birthday is handed on as "yyyy-01-01".
 */
public class BaseInfoPicker extends WheelPickerDialog {

    /** Told the picked facts. */
    public interface OnPickListener {
        void onPicked(GenderItem gender, String birthday, LevelBean province, LevelBean city);
    }

    /**
     * onConfirm indexes this array by the picked row, so the order is the row order: row 0 gives
     * code 2 and row 1 gives code 1.
     */
    static final GenderItem[] GENDERS = {new GenderItem(2, "男"), new GenderItem(1, "女")};
    private final List<LevelBean> provinces;
    private OnPickListener listener;

    public BaseInfoPicker(Context context) {
        super(context);
        provinces = CommonConfigManager.getInstance().getHometownList();
        setTitle("基本信息");
    }

    public void setOnPickListener(OnPickListener listener) {
        this.listener = listener;
    }

    /** The years of birth offered, latest first: from 16 to 70 years ago. */
    static List<String> years() {
        // If the current year is Y, the list runs from Y-16 down to Y-70, which is 55 entries, so
        // row 0 is the youngest age allowed.
        int now = Calendar.getInstance().get(Calendar.YEAR);
        List<String> list = new ArrayList<>();
        for (int y = now - 16; y >= now - 70; y--) {
            list.add(String.valueOf(y));
        }
        return list;
    }

    private List<LevelBean> cities(int province) {
        // An index past the end, or a province with no sub-list, gives an empty list. The base
        // class then hides the city wheel, and onConfirm returns without calling the listener.
        if (province >= provinces.size() || provinces.get(province).subCommonConfigList == null) {
            return new ArrayList<>();
        }
        return provinces.get(province).subCommonConfigList;
    }

    @Override
    protected int columnCount() {
        return 4;
    }

    @Override
    protected List<String> columnData(int column, int[] selected) {
        switch (column) {
            case 0:
                List<String> g = new ArrayList<>();
                for (GenderItem item : GENDERS) {
                    g.add(item.getGenderDesc());
                }
                return g;
            case 1:
                return years();
            case 2:
                return names(provinces);
            default:
                return names(cities(selected[2]));
        }
    }

    @Override
    protected void onConfirm(int[] selected) {
        List<LevelBean> cities = cities(selected[2]);
        if (listener == null || provinces.isEmpty() || cities.isEmpty()) {
            return;
        }
        // The year is taken from the wheel's text, not from its index, so the listener gets
        // exactly the year that was shown.
        String birthday = wheels.get(1).getSelectedItem() + "-01-01";
        // selected[3] indexes the cities of the province picked now, since the city wheel was
        // refilled when the province wheel last moved.
        listener.onPicked(GENDERS[selected[0]], birthday, provinces.get(selected[2]), cities.get(selected[3]));
    }
}
