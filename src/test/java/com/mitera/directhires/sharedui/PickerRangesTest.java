/*
 * Checks the picker library's date helpers, the wheel's index clamping, and how the app's pickers
 * fill dependent wheels. Pickers are shown for real, and their WheelListView children are gathered
 * depth-first with collectWheels and addressed by position. The index used for each wheel
 * therefore depends on the layout order of the picker's views. Confirm buttons are found by text
 * with findText and clicked, and results come back through listeners that write into a local array
 * or list.
 */
package com.mitera.directhires.sharedui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.TextView;

import com.mitera.directhires.module.common.dialog.WorkTimeDialog;
import com.mitera.directhires.module.common.picker.OptionPicker;
import com.mitera.directhires.module.common.picker.RequirementPicker;
import com.mitera.picker.listener.OnPickedListener;
import com.mitera.picker.util.DateUtils;
import com.mitera.picker.widget.WheelListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The pickers' ranges: days of a month, the wheels' bounds and the linked columns. */
@RunWith(RobolectricTestRunner.class)
public class PickerRangesTest {

    @Test
    public void dateWheelsCountDaysAndReadNumbers() {
        // Leap-year rule: 2024 is divisible by 4, so its February has 29 days; 2023 is not, so 28.
        assertEquals(29, DateUtils.daysInMonth(2024, 2));
        assertEquals(28, DateUtils.daysInMonth(2023, 2));
        assertEquals(31, DateUtils.daysInMonth(2023, 12));
        assertEquals(30, DateUtils.daysInMonth(2023, 4));
        // toText pads a single digit to two places (5 gives 05), while toNumber reads the number
        // back from a label, ignoring the 年 suffix and a leading zero.
        assertEquals("05", DateUtils.toText(5));
        assertEquals(2024, DateUtils.toNumber("2024年"));
        assertEquals(7, DateUtils.toNumber("07"));
    }

    @Test
    public void wheelKeepsItsSelectionWithinItsRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelListView wheel = new WheelListView(activity);
        // The initial index 7 is past the three rows, so it is clamped to the last row, index 2.
        wheel.setItems(Arrays.asList("2022", "2023", "2024"), 7);
        assertEquals(2, wheel.getSelectedIndex());
        assertEquals("2024", wheel.getSelectedItem());
        // A negative index is clamped to the first row.
        wheel.setSelectedIndex(-3);
        assertEquals("2022", wheel.getSelectedItem());
    }

    @Test
    public void optionPickerLinksTheSecondColumnToTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final String[] picked = new String[1];
        OptionPicker picker = new OptionPicker(activity, new OptionPicker.DataProvider() {
            @Override
            public boolean isOnlyTwoLevels() {
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                return Arrays.asList("离职-随时到岗", "在职-暂不考虑", "在职-考虑机会");
            }

            @Override
            public List<String> provideSecondData(int first) {
                // Only the first two statuses get a second column; the third gets an empty list,
                // which the picker must accept.
                return first < 2 ? Arrays.asList("全职", "兼职") : Collections.<String>emptyList();
            }

            @Override
            public List<String> provideThirdData(int first, int second) {
                return null;
            }
        });
        // Preselects first index 1 and second index 1; the third index plays no part because
        // isOnlyTwoLevels returns true.
        picker.setSelectedItems(1, 1, 0);
        picker.setOnPickedListener(new OnPickedListener<String>() {
            @Override
            public void onPicked(String one, String two, String three, int p1, int p2, int p3) {
                // p1 and p2 are joined as digits, so indexes 1 and 1 produce 11.
                picked[0] = one + "|" + two + "|" + p1 + p2;
            }
        });
        picker.showPicker();
        // Confirm through the sheet's "确定".
        android.view.View ok = findText(picker.getWindow().getDecorView(), "确定");
        ok.performClick();
        // Confirming without scrolling returns the preselected rows: 在职-暂不考虑 at index 1 and, from
        // its second list, 兼职 at index 1.
        assertEquals("在职-暂不考虑|兼职|11", picked[0]);
    }

    @Test
    public void upperAgeStartsAtThePickedLowerAge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequirementPicker picker = new RequirementPicker(activity);
        picker.showPicker();
        List<WheelListView> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        // Depth-first indexes 2 and 3 are taken as the lower and upper age wheels, so adding or
        // moving wheels before them in the layout shifts these indexes.
        WheelListView low = wheels.get(2);
        WheelListView high = wheels.get(3);
        assertEquals("16", low.getItems().get(0));
        assertEquals("60", low.getItems().get(low.getItems().size() - 1));

        // Row 4 of a list starting at 16 is 20, so the upper wheel is rebuilt to start at 20 and
        // still end at 60.
        low.setSelectedIndex(4);
        assertEquals("20", high.getItems().get(0));
        assertEquals("60", high.getItems().get(high.getItems().size() - 1));
    }

    /** A wheel that the user scrolls one row on and leaves to rest shows the new middle row as the selected one. */
    @Test
    public void scrolledWheelHighlightsItsNewMiddleRow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RequirementPicker picker = new RequirementPicker(activity);
        picker.showPicker();
        // Runs pending main-looper work so the wheels lay out and have child rows before the
        // scroll.
        shadowOf(Looper.getMainLooper()).idle();
        List<WheelListView> wheels = new ArrayList<>();
        collectWheels(picker.getWindow().getDecorView(), wheels);
        WheelListView low = wheels.get(2);
        int next = low.getSelectedIndex() + 1;
        low.setSelectionFromTop(next, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // No touch scroll happens in the test, so the idle-scroll callback is called directly; it
        // is what settles the selection and recolours the rows.
        low.onScrollStateChanged(low, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        // Child 2 is taken as the middle row, which assumes five visible rows with the selected
        // one in the centre.
        TextView middle = (TextView) low.getChildAt(2);
        assertEquals(low.getItems().get(next), middle.getText().toString());
        // The settled middle row must be drawn in #333333.
        assertEquals(Color.parseColor("#333333"), middle.getCurrentTextColor());
    }

    @Test
    public void workTimeEndsAfterTheStartAndMayRunIntoTheNextDay() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picked = new ArrayList<>();
        WorkTimeDialog dialog = new WorkTimeDialog(activity);
        dialog.setOnTimeListener(new WorkTimeDialog.WorkTimeListener() {
            @Override
            public void onTimeSelected(String start, String end, String startText, String endText, int status) {
                picked.add(start + "-" + end + " " + startText + "-" + endText + " " + status);
            }
        });
        // setTime takes a start, an end with its day prefix, and a status number that is passed
        // back unchanged.
        dialog.setTime("06:00", "当日 18:00", 2);
        dialog.showDialog();
        findText(dialog.getWindow().getDecorView(), "确定").performClick();

        dialog.setTime("22:30", "次日 02:00", 3);
        dialog.showDialog();
        List<WheelListView> wheels = new ArrayList<>();
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        // With a 22:30 start, the end wheel begins later than the start, at 当日 23:00.
        assertEquals("当日 23:00", wheels.get(2).getItems().get(0));
        findText(dialog.getWindow().getDecorView(), "确定").performClick();

        // Times come back as hour-minute numbers without a colon or leading zero, and an end on
        // the next day adds 24 hours: 06:00 gives 600, and 次日 02:00 gives 2600.
        assertEquals("[600-1800 06:00-当日 18:00 2, 2230-2600 22:30-次日 02:00 3]", picked.toString());
    }

    /**
     * Does not descend into a found wheel, so its row views are never searched.
     */
    public static void collectWheels(android.view.View root, List<WheelListView> out) {
        if (root instanceof WheelListView) {
            out.add((WheelListView) root);
        } else if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectWheels(g.getChildAt(i), out);
            }
        }
    }

    private static android.view.View findText(android.view.View root, String text) {
        // EditText is a TextView, so an input box holding the same text would also match here.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.view.View v = findText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
