package com.mitera.directhires.utils;

import com.mitera.directhires.base.App;
import com.monch.lbase.util.LText;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Eagerly built singleton holding five groups of labels, each with plain and selected icon ids.
 * Index i of a label array pairs with index i of both icon arrays in the same group.
 */
public class ResourceMap {
    /**
     * Created during class initialization. App.get() must already return usable resources before
     * any member of this class is touched, including the static prefix helpers.
     */
    private static ResourceMap instance = new ResourceMap();

    /**
     * Labels are read from the app resources once, in the constructor, so they keep the language
     * that was active at that moment.
     */
    public String[] groupOneLabels;
    public String[] groupTwoLabels;
    public String[] groupThreeLabels;
    public String[] groupFourLabels;
    public String[] groupFiveLabels;

    public int[] groupOneIcons;
    public int[] groupTwoIcons;
    public int[] groupThreeIcons;
    public int[] groupFourIcons;
    public int[] groupFiveIcons;

    public int[] groupOneSelectedIcons;
    public int[] groupTwoSelectedIcons;
    public int[] groupThreeSelectedIcons;
    public int[] groupFourSelectedIcons;
    public int[] groupFiveSelectedIcons;

    private Map<String, Integer> labelToIconMap = null;

    private ResourceMap() {
        // Order matters here. Entry i gets icon i, so reordering labels without reordering the
        // icon arrays reassigns icons.
        groupOneLabels = new String[]{
                App.get().getResources().getString(2131362015),
                App.get().getResources().getString(2131362016),
                App.get().getResources().getString(2131362027),
                App.get().getResources().getString(2131362038),
                App.get().getResources().getString(2131362049),
                App.get().getResources().getString(2131362060),
                App.get().getResources().getString(2131362071),
                App.get().getResources().getString(2131362082),
                App.get().getResources().getString(2131362093),
                App.get().getResources().getString(2131362104),
                App.get().getResources().getString(2131362017),
                App.get().getResources().getString(2131362018),
                App.get().getResources().getString(2131362019),
                App.get().getResources().getString(2131362020),
                App.get().getResources().getString(2131362021),
                App.get().getResources().getString(2131362022),
                App.get().getResources().getString(2131362023),
                App.get().getResources().getString(2131362024),
                App.get().getResources().getString(2131362025),
                App.get().getResources().getString(2131362026),
        };

        groupTwoLabels = new String[]{
                App.get().getResources().getString(2131362028),
                App.get().getResources().getString(2131362029),
                App.get().getResources().getString(2131362030),
                App.get().getResources().getString(2131362031),
                App.get().getResources().getString(2131362032),
                App.get().getResources().getString(2131362033),
                App.get().getResources().getString(2131362034),
                App.get().getResources().getString(2131362035),
                App.get().getResources().getString(2131362036),
                App.get().getResources().getString(2131362037),
                App.get().getResources().getString(2131362039),
                App.get().getResources().getString(2131362040),
                App.get().getResources().getString(2131362041),
                App.get().getResources().getString(2131362042),
                App.get().getResources().getString(2131362043),
                App.get().getResources().getString(2131362044),
                App.get().getResources().getString(2131362045),
                App.get().getResources().getString(2131362046),
                App.get().getResources().getString(2131362047),
                App.get().getResources().getString(2131362048),
        };

        groupThreeLabels = new String[]{
                App.get().getResources().getString(2131362050),
                App.get().getResources().getString(2131362051),
                App.get().getResources().getString(2131362052),
                App.get().getResources().getString(2131362053),
                App.get().getResources().getString(2131362054),
                App.get().getResources().getString(2131362055),
                App.get().getResources().getString(2131362056),
                App.get().getResources().getString(2131362057),
                App.get().getResources().getString(2131362058),
                App.get().getResources().getString(2131362059),
                App.get().getResources().getString(2131362061),
                App.get().getResources().getString(2131362062),
                App.get().getResources().getString(2131362063),
                App.get().getResources().getString(2131362064),
                App.get().getResources().getString(2131362065),
                App.get().getResources().getString(2131362066),
                App.get().getResources().getString(2131362067),
                App.get().getResources().getString(2131362068),
                App.get().getResources().getString(2131362069),
                App.get().getResources().getString(2131362070),
        };

        groupFourLabels = new String[]{
                App.get().getResources().getString(2131362072),
                App.get().getResources().getString(2131362073),
                App.get().getResources().getString(2131362074),
                App.get().getResources().getString(2131362075),
                App.get().getResources().getString(2131362076),
                App.get().getResources().getString(2131362077),
                App.get().getResources().getString(2131362078),
                App.get().getResources().getString(2131362079),
                App.get().getResources().getString(2131362080),
                App.get().getResources().getString(2131362081),
                App.get().getResources().getString(2131362083),
                App.get().getResources().getString(2131362084),
                App.get().getResources().getString(2131362085),
                App.get().getResources().getString(2131362086),
                App.get().getResources().getString(2131362087),
                App.get().getResources().getString(2131362088),
                App.get().getResources().getString(2131362089),
                App.get().getResources().getString(2131362090),
                App.get().getResources().getString(2131362091),
                App.get().getResources().getString(2131362092)

        };

        // Group five has 10 labels, while each of its icon arrays has 11 entries.
        groupFiveLabels = new String[]{
                App.get().getResources().getString(2131362094),
                App.get().getResources().getString(2131362095),
                App.get().getResources().getString(2131362096),
                App.get().getResources().getString(2131362097),
                App.get().getResources().getString(2131362098),
                App.get().getResources().getString(2131362099),
                App.get().getResources().getString(2131362100),
                App.get().getResources().getString(2131362101),
                App.get().getResources().getString(2131362102),
                App.get().getResources().getString(2131362103),
        };

        // Each icon array in groups one to four has 21 entries, one more than its label array. The
        // shared id 2130903312 ends every icon array, plain and selected, and no label index
        // reaches it.
        groupOneIcons = new int[]{
                2130903132,
                2130903134,
                2130903136,
                2130903138,
                2130903140,
                2130903142,
                2130903144,
                2130903146,
                2130903148,
                2130903150,
                2130903152,
                2130903154,
                2130903156,
                2130903158,
                2130903160,
                2130903162,
                2130903164,
                2130903166,
                2130903168,
                2130903170,
                2130903312,
        };

        groupTwoIcons = new int[]{
                2130903172,
                2130903174,
                2130903176,
                2130903178,
                2130903180,
                2130903182,
                2130903184,
                2130903186,
                2130903188,
                2130903190,
                2130903192,
                2130903194,
                2130903196,
                2130903198,
                2130903200,
                2130903202,
                2130903204,
                2130903206,
                2130903208,
                2130903210,
                2130903312,
        };

        groupThreeIcons = new int[]{
                2130903212,
                2130903214,
                2130903216,
                2130903218,
                2130903220,
                2130903222,
                2130903224,
                2130903226,
                2130903228,
                2130903230,
                2130903232,
                2130903234,
                2130903236,
                2130903238,
                2130903240,
                2130903242,
                2130903244,
                2130903246,
                2130903248,
                2130903250,
                2130903312,
        };

        groupFourIcons = new int[]{
                2130903252,
                2130903254,
                2130903256,
                2130903258,
                2130903260,
                2130903262,
                2130903264,
                2130903266,
                2130903268,
                2130903270,
                2130903272,
                2130903274,
                2130903276,
                2130903278,
                2130903280,
                2130903282,
                2130903284,
                2130903286,
                2130903288,
                2130903290,
                2130903312,
        };

        groupFiveIcons = new int[]{
                2130903292,
                2130903294,
                2130903296,
                2130903298,
                2130903300,
                2130903302,
                2130903304,
                2130903306,
                2130903308,
                2130903310,
                2130903312,
        };

        // At every index before the last, the selected id is the plain id plus one, e.g.
        // 2130903132 and 2130903133.
        groupOneSelectedIcons = new int[]{
                2130903133,
                2130903135,
                2130903137,
                2130903139,
                2130903141,
                2130903143,
                2130903145,
                2130903147,
                2130903149,
                2130903151,
                2130903153,
                2130903155,
                2130903157,
                2130903159,
                2130903161,
                2130903163,
                2130903165,
                2130903167,
                2130903169,
                2130903171,
                2130903312,

        };

        groupTwoSelectedIcons = new int[]{
                2130903173,
                2130903175,
                2130903177,
                2130903179,
                2130903181,
                2130903183,
                2130903185,
                2130903187,
                2130903189,
                2130903191,
                2130903193,
                2130903195,
                2130903197,
                2130903199,
                2130903201,
                2130903203,
                2130903205,
                2130903207,
                2130903209,
                2130903211,
                2130903312,
        };

        groupThreeSelectedIcons = new int[]{
                2130903213,
                2130903215,
                2130903217,
                2130903219,
                2130903221,
                2130903223,
                2130903225,
                2130903227,
                2130903229,
                2130903231,
                2130903233,
                2130903235,
                2130903237,
                2130903239,
                2130903241,
                2130903243,
                2130903245,
                2130903247,
                2130903249,
                2130903251,
                2130903312,
        };

        groupFourSelectedIcons = new int[]{
                2130903253,
                2130903255,
                2130903257,
                2130903259,
                2130903261,
                2130903263,
                2130903265,
                2130903267,
                2130903269,
                2130903271,
                2130903273,
                2130903275,
                2130903277,
                2130903279,
                2130903281,
                2130903283,
                2130903285,
                2130903287,
                2130903289,
                2130903291,
                2130903312,
        };

        groupFiveSelectedIcons = new int[]{
                2130903293,
                2130903295,
                2130903297,
                2130903299,
                2130903301,
                2130903303,
                2130903305,
                2130903307,
                2130903309,
                2130903311,
                2130903312,
        };
    }

    /**
     * Every call reassigns the map, but buildLabelIconMap returns the existing map after the first
     * build, so it is built only once.
     */
    public static ResourceMap getInstance() {
        instance.labelToIconMap = instance.buildLabelIconMap();
        return instance;
    }

    /**
     * Leaves exactly one prefix at the front. All occurrences are removed first, so "abc" and
     * prefix + "abc" both become prefix + "abc". A prefix found mid-string is moved to the front.
     */
    public static String withImagePrefix(String value) {
        // Values that LText.empty accepts are returned unchanged, without a prefix.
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
     * Removes every occurrence of the prefix, not only a leading one.
     */
    public static String stripImagePrefix(String value) {
        if (LText.empty(value)) {
            return value;
        }
        return value.replace("<img src='2130903446'/>&nbsp;&nbsp;", "");
    }

    /**
     * Maps each label to its selected icon, never to the plain one.
     */
    public synchronized Map<String, Integer> buildLabelIconMap() {
        if (labelToIconMap != null) {
            return labelToIconMap;
        }
        // Later puts overwrite earlier ones, so if two labels resolve to the same string, the
        // later group's icon wins.
        labelToIconMap = new ConcurrentHashMap<>();
        // The loops run over label lengths, which leaves the last icon of each array unused.
        for (int i = 0; i < groupOneLabels.length; i++) {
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
