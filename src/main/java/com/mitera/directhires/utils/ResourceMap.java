/*
 * Holds tables of labels read from the chat_emoji_label string resources, together with plain and
 * selected icon ids from the emoji mipmaps, in five groups matched by index. One eagerly created
 * instance fills every array when the class loads. getInstance makes sure a label-to-selected-icon
 * map exists before returning that instance. Two static helpers add or strip a fixed HTML img
 * prefix on a text value.
 */
package com.mitera.directhires.utils;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.monch.lbase.util.LText;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceMap {
    /**
     * Built during class initialisation, so App.get() must already return a working application
     * before anything touches this class. Labels are resolved in the resources' locale at that
     * moment and never reloaded.
     */
    private static ResourceMap instance = new ResourceMap();

    /**
     * The label arrays hold 20, 20, 20, 20 and 10 entries, 90 in all. Together they use each
     * string id from chat_emoji_label_01 to chat_emoji_label_90 exactly once, though not in
     * numeric order.
     */
    public String[] groupOneLabels;
    public String[] groupTwoLabels;
    public String[] groupThreeLabels;
    public String[] groupFourLabels;
    public String[] groupFiveLabels;

    /**
     * Plain icon ids for each group, matched to the label arrays by index.
     */
    public int[] groupOneIcons;
    public int[] groupTwoIcons;
    public int[] groupThreeIcons;
    public int[] groupFourIcons;
    public int[] groupFiveIcons;

    /**
     * Selected icon ids, also matched by index. These, not the plain ids, feed the label map.
     */
    public int[] groupOneSelectedIcons;
    public int[] groupTwoSelectedIcons;
    public int[] groupThreeSelectedIcons;
    public int[] groupFourSelectedIcons;
    public int[] groupFiveSelectedIcons;

    /**
     * Stays null until buildLabelIconMap first runs. After that the same map is kept for the life
     * of the instance.
     */
    private Map<String, Integer> labelToIconMap = null;

    private ResourceMap() {
        // Pairing is by position, not by resource number. Index 2 here is chat_emoji_label_13,
        // which buildLabelIconMap pairs with R.mipmap.emoji_03_selected.
        groupOneLabels = new String[]{
                App.get().getResources().getString(R.string.chat_emoji_label_01),
                App.get().getResources().getString(R.string.chat_emoji_label_02),
                App.get().getResources().getString(R.string.chat_emoji_label_13),
                App.get().getResources().getString(R.string.chat_emoji_label_24),
                App.get().getResources().getString(R.string.chat_emoji_label_35),
                App.get().getResources().getString(R.string.chat_emoji_label_46),
                App.get().getResources().getString(R.string.chat_emoji_label_57),
                App.get().getResources().getString(R.string.chat_emoji_label_68),
                App.get().getResources().getString(R.string.chat_emoji_label_79),
                App.get().getResources().getString(R.string.chat_emoji_label_90),
                App.get().getResources().getString(R.string.chat_emoji_label_03),
                App.get().getResources().getString(R.string.chat_emoji_label_04),
                App.get().getResources().getString(R.string.chat_emoji_label_05),
                App.get().getResources().getString(R.string.chat_emoji_label_06),
                App.get().getResources().getString(R.string.chat_emoji_label_07),
                App.get().getResources().getString(R.string.chat_emoji_label_08),
                App.get().getResources().getString(R.string.chat_emoji_label_09),
                App.get().getResources().getString(R.string.chat_emoji_label_10),
                App.get().getResources().getString(R.string.chat_emoji_label_11),
                App.get().getResources().getString(R.string.chat_emoji_label_12),
        };

        // Numbers 13 and 24 are absent here because group one already took them. Index 10 is
        // chat_emoji_label_25, which pairs with R.mipmap.emoji_31_selected.
        groupTwoLabels = new String[]{
                App.get().getResources().getString(R.string.chat_emoji_label_14),
                App.get().getResources().getString(R.string.chat_emoji_label_15),
                App.get().getResources().getString(R.string.chat_emoji_label_16),
                App.get().getResources().getString(R.string.chat_emoji_label_17),
                App.get().getResources().getString(R.string.chat_emoji_label_18),
                App.get().getResources().getString(R.string.chat_emoji_label_19),
                App.get().getResources().getString(R.string.chat_emoji_label_20),
                App.get().getResources().getString(R.string.chat_emoji_label_21),
                App.get().getResources().getString(R.string.chat_emoji_label_22),
                App.get().getResources().getString(R.string.chat_emoji_label_23),
                App.get().getResources().getString(R.string.chat_emoji_label_25),
                App.get().getResources().getString(R.string.chat_emoji_label_26),
                App.get().getResources().getString(R.string.chat_emoji_label_27),
                App.get().getResources().getString(R.string.chat_emoji_label_28),
                App.get().getResources().getString(R.string.chat_emoji_label_29),
                App.get().getResources().getString(R.string.chat_emoji_label_30),
                App.get().getResources().getString(R.string.chat_emoji_label_31),
                App.get().getResources().getString(R.string.chat_emoji_label_32),
                App.get().getResources().getString(R.string.chat_emoji_label_33),
                App.get().getResources().getString(R.string.chat_emoji_label_34),
        };

        // Index 10 is chat_emoji_label_47, which pairs with R.mipmap.emoji_51_selected, because
        // label 46 sits in group one.
        groupThreeLabels = new String[]{
                App.get().getResources().getString(R.string.chat_emoji_label_36),
                App.get().getResources().getString(R.string.chat_emoji_label_37),
                App.get().getResources().getString(R.string.chat_emoji_label_38),
                App.get().getResources().getString(R.string.chat_emoji_label_39),
                App.get().getResources().getString(R.string.chat_emoji_label_40),
                App.get().getResources().getString(R.string.chat_emoji_label_41),
                App.get().getResources().getString(R.string.chat_emoji_label_42),
                App.get().getResources().getString(R.string.chat_emoji_label_43),
                App.get().getResources().getString(R.string.chat_emoji_label_44),
                App.get().getResources().getString(R.string.chat_emoji_label_45),
                App.get().getResources().getString(R.string.chat_emoji_label_47),
                App.get().getResources().getString(R.string.chat_emoji_label_48),
                App.get().getResources().getString(R.string.chat_emoji_label_49),
                App.get().getResources().getString(R.string.chat_emoji_label_50),
                App.get().getResources().getString(R.string.chat_emoji_label_51),
                App.get().getResources().getString(R.string.chat_emoji_label_52),
                App.get().getResources().getString(R.string.chat_emoji_label_53),
                App.get().getResources().getString(R.string.chat_emoji_label_54),
                App.get().getResources().getString(R.string.chat_emoji_label_55),
                App.get().getResources().getString(R.string.chat_emoji_label_56),
        };

        // Index 10 is chat_emoji_label_69, which pairs with R.mipmap.emoji_71_selected, because
        // label 68 sits in group one.
        groupFourLabels = new String[]{
                App.get().getResources().getString(R.string.chat_emoji_label_58),
                App.get().getResources().getString(R.string.chat_emoji_label_59),
                App.get().getResources().getString(R.string.chat_emoji_label_60),
                App.get().getResources().getString(R.string.chat_emoji_label_61),
                App.get().getResources().getString(R.string.chat_emoji_label_62),
                App.get().getResources().getString(R.string.chat_emoji_label_63),
                App.get().getResources().getString(R.string.chat_emoji_label_64),
                App.get().getResources().getString(R.string.chat_emoji_label_65),
                App.get().getResources().getString(R.string.chat_emoji_label_66),
                App.get().getResources().getString(R.string.chat_emoji_label_67),
                App.get().getResources().getString(R.string.chat_emoji_label_69),
                App.get().getResources().getString(R.string.chat_emoji_label_70),
                App.get().getResources().getString(R.string.chat_emoji_label_71),
                App.get().getResources().getString(R.string.chat_emoji_label_72),
                App.get().getResources().getString(R.string.chat_emoji_label_73),
                App.get().getResources().getString(R.string.chat_emoji_label_74),
                App.get().getResources().getString(R.string.chat_emoji_label_75),
                App.get().getResources().getString(R.string.chat_emoji_label_76),
                App.get().getResources().getString(R.string.chat_emoji_label_77),
                App.get().getResources().getString(R.string.chat_emoji_label_78)

        };

        // Only ten labels here, from chat_emoji_label_80 to 89. Index 0 pairs with
        // R.mipmap.emoji_81_selected, and label 90 sits in group one.
        groupFiveLabels = new String[]{
                App.get().getResources().getString(R.string.chat_emoji_label_80),
                App.get().getResources().getString(R.string.chat_emoji_label_81),
                App.get().getResources().getString(R.string.chat_emoji_label_82),
                App.get().getResources().getString(R.string.chat_emoji_label_83),
                App.get().getResources().getString(R.string.chat_emoji_label_84),
                App.get().getResources().getString(R.string.chat_emoji_label_85),
                App.get().getResources().getString(R.string.chat_emoji_label_86),
                App.get().getResources().getString(R.string.chat_emoji_label_87),
                App.get().getResources().getString(R.string.chat_emoji_label_88),
                App.get().getResources().getString(R.string.chat_emoji_label_89),
        };

        // Each icon array in groups one to four has 21 entries, one more than its label array. The
        // shared id R.mipmap.emoji_delete ends every icon array, plain and selected, and no label index
        // reaches it.
        groupOneIcons = new int[]{
                R.mipmap.emoji_01,
                R.mipmap.emoji_02,
                R.mipmap.emoji_03,
                R.mipmap.emoji_04,
                R.mipmap.emoji_05,
                R.mipmap.emoji_06,
                R.mipmap.emoji_07,
                R.mipmap.emoji_08,
                R.mipmap.emoji_09,
                R.mipmap.emoji_10,
                R.mipmap.emoji_11,
                R.mipmap.emoji_12,
                R.mipmap.emoji_13,
                R.mipmap.emoji_14,
                R.mipmap.emoji_15,
                R.mipmap.emoji_16,
                R.mipmap.emoji_17,
                R.mipmap.emoji_18,
                R.mipmap.emoji_19,
                R.mipmap.emoji_20,
                R.mipmap.emoji_delete,
        };

        // The plain icons continue the numbering, so label index i in group two gets
        // R.mipmap.emoji_ numbered 21 plus i.
        groupTwoIcons = new int[]{
                R.mipmap.emoji_21,
                R.mipmap.emoji_22,
                R.mipmap.emoji_23,
                R.mipmap.emoji_24,
                R.mipmap.emoji_25,
                R.mipmap.emoji_26,
                R.mipmap.emoji_27,
                R.mipmap.emoji_28,
                R.mipmap.emoji_29,
                R.mipmap.emoji_30,
                R.mipmap.emoji_31,
                R.mipmap.emoji_32,
                R.mipmap.emoji_33,
                R.mipmap.emoji_34,
                R.mipmap.emoji_35,
                R.mipmap.emoji_36,
                R.mipmap.emoji_37,
                R.mipmap.emoji_38,
                R.mipmap.emoji_39,
                R.mipmap.emoji_40,
                R.mipmap.emoji_delete,
        };

        // Label index i in group three gets the emoji_ id numbered 41 plus i.
        groupThreeIcons = new int[]{
                R.mipmap.emoji_41,
                R.mipmap.emoji_42,
                R.mipmap.emoji_43,
                R.mipmap.emoji_44,
                R.mipmap.emoji_45,
                R.mipmap.emoji_46,
                R.mipmap.emoji_47,
                R.mipmap.emoji_48,
                R.mipmap.emoji_49,
                R.mipmap.emoji_50,
                R.mipmap.emoji_51,
                R.mipmap.emoji_52,
                R.mipmap.emoji_53,
                R.mipmap.emoji_54,
                R.mipmap.emoji_55,
                R.mipmap.emoji_56,
                R.mipmap.emoji_57,
                R.mipmap.emoji_58,
                R.mipmap.emoji_59,
                R.mipmap.emoji_60,
                R.mipmap.emoji_delete,
        };

        // Label index i in group four gets the emoji_ id numbered 61 plus i.
        groupFourIcons = new int[]{
                R.mipmap.emoji_61,
                R.mipmap.emoji_62,
                R.mipmap.emoji_63,
                R.mipmap.emoji_64,
                R.mipmap.emoji_65,
                R.mipmap.emoji_66,
                R.mipmap.emoji_67,
                R.mipmap.emoji_68,
                R.mipmap.emoji_69,
                R.mipmap.emoji_70,
                R.mipmap.emoji_71,
                R.mipmap.emoji_72,
                R.mipmap.emoji_73,
                R.mipmap.emoji_74,
                R.mipmap.emoji_75,
                R.mipmap.emoji_76,
                R.mipmap.emoji_77,
                R.mipmap.emoji_78,
                R.mipmap.emoji_79,
                R.mipmap.emoji_80,
                R.mipmap.emoji_delete,
        };

        // Ten emoji ids followed by emoji_delete, giving 11 entries for group five's ten labels.
        groupFiveIcons = new int[]{
                R.mipmap.emoji_81,
                R.mipmap.emoji_82,
                R.mipmap.emoji_83,
                R.mipmap.emoji_84,
                R.mipmap.emoji_85,
                R.mipmap.emoji_86,
                R.mipmap.emoji_87,
                R.mipmap.emoji_88,
                R.mipmap.emoji_89,
                R.mipmap.emoji_90,
                R.mipmap.emoji_delete,
        };

        // At every index before the last, the selected id is the plain id plus one, e.g.
        // R.mipmap.emoji_01 and R.mipmap.emoji_01_selected.
        groupOneSelectedIcons = new int[]{
                R.mipmap.emoji_01_selected,
                R.mipmap.emoji_02_selected,
                R.mipmap.emoji_03_selected,
                R.mipmap.emoji_04_selected,
                R.mipmap.emoji_05_selected,
                R.mipmap.emoji_06_selected,
                R.mipmap.emoji_07_selected,
                R.mipmap.emoji_08_selected,
                R.mipmap.emoji_09_selected,
                R.mipmap.emoji_10_selected,
                R.mipmap.emoji_11_selected,
                R.mipmap.emoji_12_selected,
                R.mipmap.emoji_13_selected,
                R.mipmap.emoji_14_selected,
                R.mipmap.emoji_15_selected,
                R.mipmap.emoji_16_selected,
                R.mipmap.emoji_17_selected,
                R.mipmap.emoji_18_selected,
                R.mipmap.emoji_19_selected,
                R.mipmap.emoji_20_selected,
                R.mipmap.emoji_delete,

        };

        // Same layout as groupTwoIcons but with the _selected ids. This is the array
        // buildLabelIconMap reads for group two.
        groupTwoSelectedIcons = new int[]{
                R.mipmap.emoji_21_selected,
                R.mipmap.emoji_22_selected,
                R.mipmap.emoji_23_selected,
                R.mipmap.emoji_24_selected,
                R.mipmap.emoji_25_selected,
                R.mipmap.emoji_26_selected,
                R.mipmap.emoji_27_selected,
                R.mipmap.emoji_28_selected,
                R.mipmap.emoji_29_selected,
                R.mipmap.emoji_30_selected,
                R.mipmap.emoji_31_selected,
                R.mipmap.emoji_32_selected,
                R.mipmap.emoji_33_selected,
                R.mipmap.emoji_34_selected,
                R.mipmap.emoji_35_selected,
                R.mipmap.emoji_36_selected,
                R.mipmap.emoji_37_selected,
                R.mipmap.emoji_38_selected,
                R.mipmap.emoji_39_selected,
                R.mipmap.emoji_40_selected,
                R.mipmap.emoji_delete,
        };

        groupThreeSelectedIcons = new int[]{
                R.mipmap.emoji_41_selected,
                R.mipmap.emoji_42_selected,
                R.mipmap.emoji_43_selected,
                R.mipmap.emoji_44_selected,
                R.mipmap.emoji_45_selected,
                R.mipmap.emoji_46_selected,
                R.mipmap.emoji_47_selected,
                R.mipmap.emoji_48_selected,
                R.mipmap.emoji_49_selected,
                R.mipmap.emoji_50_selected,
                R.mipmap.emoji_51_selected,
                R.mipmap.emoji_52_selected,
                R.mipmap.emoji_53_selected,
                R.mipmap.emoji_54_selected,
                R.mipmap.emoji_55_selected,
                R.mipmap.emoji_56_selected,
                R.mipmap.emoji_57_selected,
                R.mipmap.emoji_58_selected,
                R.mipmap.emoji_59_selected,
                R.mipmap.emoji_60_selected,
                R.mipmap.emoji_delete,
        };

        groupFourSelectedIcons = new int[]{
                R.mipmap.emoji_61_selected,
                R.mipmap.emoji_62_selected,
                R.mipmap.emoji_63_selected,
                R.mipmap.emoji_64_selected,
                R.mipmap.emoji_65_selected,
                R.mipmap.emoji_66_selected,
                R.mipmap.emoji_67_selected,
                R.mipmap.emoji_68_selected,
                R.mipmap.emoji_69_selected,
                R.mipmap.emoji_70_selected,
                R.mipmap.emoji_71_selected,
                R.mipmap.emoji_72_selected,
                R.mipmap.emoji_73_selected,
                R.mipmap.emoji_74_selected,
                R.mipmap.emoji_75_selected,
                R.mipmap.emoji_76_selected,
                R.mipmap.emoji_77_selected,
                R.mipmap.emoji_78_selected,
                R.mipmap.emoji_79_selected,
                R.mipmap.emoji_80_selected,
                R.mipmap.emoji_delete,
        };

        groupFiveSelectedIcons = new int[]{
                R.mipmap.emoji_81_selected,
                R.mipmap.emoji_82_selected,
                R.mipmap.emoji_83_selected,
                R.mipmap.emoji_84_selected,
                R.mipmap.emoji_85_selected,
                R.mipmap.emoji_86_selected,
                R.mipmap.emoji_87_selected,
                R.mipmap.emoji_88_selected,
                R.mipmap.emoji_89_selected,
                R.mipmap.emoji_90_selected,
                R.mipmap.emoji_delete,
        };
    }

    /**
     * Every call goes through buildLabelIconMap. After the first call that method returns the
     * existing map, so the assignment leaves the field unchanged.
     */
    public static ResourceMap getInstance() {
        instance.labelToIconMap = instance.buildLabelIconMap();
        return instance;
    }

    /**
     * Removes every occurrence of the fixed img prefix, wherever it sits, then puts exactly one at
     * the front. Calling it twice gives the same result: both "hi" and prefix+"hi" become
     * prefix+"hi". Values that LText.empty reports as empty come back unchanged.
     */
    public static String withImagePrefix(String value) {
        if (LText.empty(value)) {
            return value;
        }
        String targetStr = value;
        if (value.indexOf("<img src='2130903446'/>&nbsp;&nbsp;") >= 0) {
            targetStr = value.replace("<img src='2130903446'/>&nbsp;&nbsp;", "");
        }
        return "<img src='2130903446'/>&nbsp;&nbsp;" + targetStr;
    }

    /**
     * Removes every occurrence of the prefix, not only a leading one, so text carrying it
     * mid-string loses it there too. It reverses withImagePrefix only for values that had no
     * prefix of their own.
     */
    public static String stripImagePrefix(String value) {
        if (LText.empty(value)) {
            return value;
        }
        return value.replace("<img src='2130903446'/>&nbsp;&nbsp;", "");
    }

    /**
     * Synchronized on the instance, so two first callers cannot both build the map. Once built,
     * the ConcurrentHashMap can be read without this lock.
     */
    public synchronized Map<String, Integer> buildLabelIconMap() {
        if (labelToIconMap != null) {
            return labelToIconMap;
        }
        labelToIconMap = new ConcurrentHashMap<>();
        // Each loop stops at the label array's length, so the trailing emoji_delete entry of every
        // selected array is never mapped.
        for (int i = 0; i < groupOneLabels.length; i++) {
            // put overwrites, so if two labels resolve to the same text, the later group's icon
            // wins. The map therefore ends with at most 90 entries.
            labelToIconMap.put(groupOneLabels[i], groupOneSelectedIcons[i]);
        }
        for (int i = 0; i < groupTwoLabels.length; i++) {
            labelToIconMap.put(groupTwoLabels[i], groupTwoSelectedIcons[i]);
        }
        for (int i = 0; i < groupThreeLabels.length; i++) {
            labelToIconMap.put(groupThreeLabels[i], groupThreeSelectedIcons[i]);
        }
        for (int i = 0; i < groupFourLabels.length; i++) {
            labelToIconMap.put(groupFourLabels[i], groupFourSelectedIcons[i]);
        }
        for (int i = 0; i < groupFiveLabels.length; i++) {
            labelToIconMap.put(groupFiveLabels[i], groupFiveSelectedIcons[i]);
        }
        return labelToIconMap;
    }
}
