/*
 * Shortens a Chinese city or prefecture name for display by trimming a generic suffix or, failing
 * that, looking the whole name up in a fixed table of autonomous prefectures and leagues.
 */
package com.mitera.directhires.utils;

public class CityNameHelper {

    /**
     * Expects a non-null name, since endsWith is called on it directly. The suffix checks run
     * before the table, so the switch is reached only for names ending in neither 市 nor 地区, and
     * unknown names come back unchanged.
     */
    public static String toShortCityName(String cityName) {

        if (cityName.endsWith("市")) {
            // Drops exactly one trailing character, so 北京市 becomes 北京.
            return cityName.substring(0, cityName.length() - 1);
        } else if (cityName.endsWith("地区")) {
            // replace removes every occurrence of 地区, not just the suffix; 阿里地区 becomes 阿里.
            return cityName.replace("地区", "");
        } else {
            // Matching is on the exact full string, and the result is not always a prefix of the
            // input: 凉山彝族自治州 maps to 西昌.
            switch (cityName) {
                case "阿坝藏族羌族自治州":
                    return "阿坝";
                case "大理白族自治州":
                    return "大理";
                case "德宏傣族景颇族自治州":
                    return "德宏";
                case "迪庆藏族自治州":
                    return "迪庆";
                case "甘南藏族自治州":
                    return "甘南";
                case "甘孜藏族自治州":
                    return "甘孜";
                case "果洛藏族自治州":
                    return "果洛";
                case "红河哈尼族彝族自治州":
                    return "红河";
                case "海北藏族自治州":
                    return "海北";
                case "海南藏族自治州":
                    return "海南";
                case "海西蒙古族藏族自治州":
                    return "海西";
                case "黄南藏族自治州":
                    return "黄南";
                case "锡林郭勒盟":
                    return "锡林郭勒";
                case "黔东南苗族侗族自治州":
                    return "黔东南";
                case "黔南布依族苗族自治州":
                    return "黔南";
                case "黔西南布依族苗族自治州":
                    return "黔西南";
                case "兴安盟":
                    return "兴安";
                case "玉树藏族自治州":
                    return "玉树";
                case "伊犁哈萨克自治州":
                    return "伊犁";
                case "延边朝鲜族自治州":
                    return "延边";
                case "昌吉回族自治州":
                    return "昌吉";
                case "湘西土家族苗族自治州":
                    return "湘西";
                case "西双版纳傣族自治州":
                    return "西双版纳";
                case "楚雄彝族自治州":
                    return "楚雄";
                case "文山壮族苗族自治州":
                    return "文山";
                case "恩施土家族苗族自治州":
                    return "恩施";
                case "凉山彝族自治州":
                    return "西昌";
                case "临夏回族自治州":
                    return "临夏";
                case "怒江傈僳族自治州":
                    return "怒江";
                case "博尔塔拉蒙古自治州":
                    return "博尔塔拉";
                case "克孜勒苏柯尔克孜自治州":
                    return "克孜勒苏柯尔克孜";
                case "巴音郭楞蒙古自治州":
                    return "巴音郭楞";
                default:
                    return cityName;
            }


        }

    }

}
