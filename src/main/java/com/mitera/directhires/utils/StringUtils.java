/*
 * Static string helpers: a length that counts each CJK character twice, hex color parsing,
 * extraction of mobile numbers and tagged text, and regex checks for digits, Chinese characters
 * and special symbols that isPlainText combines to classify text.
 */
package com.mitera.directhires.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.mitera.directhires.base.App;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.util.LText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {


    /**
     * 判断指定的字符串大小，双字节字符串以两个计算，英文以一个计算
     *
     * @param s 要判断的字符串
     * @return 返回加权长度
     */
    public static int getChineseAwareLength(CharSequence s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        String regex = "[\\u4e00-\\u9fa5]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(s);
        int count = 0;
        // The pattern has no groups, so groupCount() is 0 and the inner loop adds exactly one per
        // match; count ends as the number of characters in U+4E00 to U+9FA5.
        while (m.find()) {
            for (int i = 0; i <= m.groupCount(); i++) {
                count++;
            }
        }
        // Each CJK character thus counts twice: "ab中文" has length 4 plus 2 matches, giving 6.
        return count + s.length();
    }

    public static Uri buildResourceUri(int id) {
        return ImageUrlHelper.toUri("res://" + App.get().getPackageName() + "/" + String.valueOf(id));
    }

    public static Uri parseUri(String url) {
        if (!LText.empty(url)) {
            return ImageUrlHelper.toUri(url);
        } else {
            return null;
        }
    }


    /**
     * Returns 0 to 15 for '0'-'9', 'A'-'F' and 'a'-'f', and -1 for anything else; for example 'c'
     * gives 12.
     */
    public static int hexDigitIndex(int character) {
        final int upperHexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'
        };
        final int lowerHexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'
        };
        int index;
        for (index = 0; index < 16; index++)
            if (upperHexDigits[index] == character)
                return index;

        for (index = 0; index < 16; index++)
            if (lowerHexDigits[index] == character)
                return index;
        return -1;   // character isn't a valid hex digit
    }

    /**
     * 半个 单位
     *
     * @param str
     * @return
     */
    public static int getHalfLength(CharSequence str) {
        // Rounds up half the weighted length: "ab中" weighs 4 and gives 2, "a中" weighs 3 and also
        // gives 2.
        return (int) Math.ceil(getChineseAwareLength(str) / 2d);
    }

    //解析手机号
    public static String extractMobile(String string) {
        if (LText.empty(string)) {
            return null;
        }
        // The ASCII colon is tried first, then the full-width one; each split must give exactly
        // two parts with a mobile number after the colon, so "a:b:c" returns null.
        if (string.indexOf(":") >= 0 || string.indexOf("：") >= 0) {
            String[] names = string.split(":");
            if (names != null && names.length == 2 && LText.isMobile(names[1])) {
                return names[1];
            }
            names = string.split("：");
            if (names != null && names.length == 2 && LText.isMobile(names[1])) {
                return names[1];
            }
        }
        return null;
    }


    public static String extractPhoneTag(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String str = null;
        // (.*) is greedy and doesn't cross line breaks, so with two tags on one line the result
        // spans from the first <phone> to the last </phone>.
        Matcher m = Pattern.compile("<phone>(.*)</phone>").matcher(content);
        if (m.find()) {
            str = m.group(1);
        }
        return str;
    }

    public static String extractCopyTag(String content) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        String str = null;
        Matcher m = Pattern.compile("<copy>(.*)</copy>").matcher(content);
        if (m.find()) {
            str = m.group(1);
        }
        return str;
    }


    /**
     * 判断是否为数字
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // Double.parseDouble also accepts forms such as "1e3", "NaN" and " 12 " with
            // surrounding spaces, so all of these count as numeric.
            Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * 处理十六进制string转换为rgb数组
     * @return
     */
    public static int[] parseHexColorRgb(String colorString) {
        int rgb[] = {0, 0, 0};
        // Strips a 0x or 0X prefix; only a six-character remainder is parsed, so "0xFF8000" gives
        // {255, 128, 0} and any other length returns {0, 0, 0}.
        if (colorString.contains("0x")) {
            colorString = colorString.replace("0x", "");

        } else if (colorString.contains("0X")) {
            colorString = colorString.replace("0X", "");
        }
        int length = colorString.length();
        if (length == 6) {
            rgb[0] = hexDigitIndex(colorString.charAt(0)) * 16 + hexDigitIndex(colorString.charAt(1));
            rgb[1] = hexDigitIndex(colorString.charAt(2)) * 16 + hexDigitIndex(colorString.charAt(3));
            rgb[2] = hexDigitIndex(colorString.charAt(4)) * 16 + hexDigitIndex(colorString.charAt(5));
            return rgb;
        }
        return rgb;
    }


    /**
     * 判断字符串是否是特殊符号
     *
     * @param str
     * @return
     */
    public static boolean hasSpecialChars(String str) {
        String all = "[`~!@#$^&*()=|{}':;',\\[\\].<>/?~！@#￥……&*（）——|{}【】‘；：”“'。，、？]";
        Pattern pattern = Pattern.compile(all);
        Matcher matcher = pattern.matcher(str);
        // True only when a listed symbol appears and no ASCII letter does: "#!" gives true, "a#"
        // gives false.
        if (matcher.find()) {
            String others = "[a-zA-Z]";
            Pattern letterPattern = Pattern.compile(others);
            Matcher letterMatcher = letterPattern.matcher(str);
            if (letterMatcher.find()) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断字符串是否纯数字
     *
     * @param input
     * @return
     */
    public static boolean isDigitsOnly(String input) {
        // matches() needs the whole input to be digits, and the * also lets an empty string match,
        // returning true.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher matcher = pattern.matcher(input);
        return matcher.matches();
    }

    /**
     * 是否包含中文
     *
     * @param input
     * @return
     */
    public static boolean hasChinese(String input) {  //是否包含中文
        String all = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(all);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 是否是汉语文本
     *
     * @param text
     * @return
     */
    public static boolean isPlainText(String text) {
        //1.包含中文则为纯汉语文本
        if (hasChinese(text)) {
            return true;
        }
        //2.不包含中文时，特殊符号则直接返回false
        if (hasSpecialChars(text)) {
            return false;
        }
        //3.不包含中文和特殊符号，再判断是否为纯数字
        if (isDigitsOnly(text)) {
            return false;
        }
        // Reached only by text with no Chinese that isn't all digits and either has a letter or no
        // listed symbol, such as "abc"; "123" and "" return false above.
        return true;
    }

    /**
     * 是否包含中文
     *
     * @param input
     * @return
     */
    public static boolean hasChineseChars(String input) {  //是否包含中文
        String all = "[\\u4e00-\\u9fa5]";
        Pattern pattern = Pattern.compile(all);
        Matcher matcher = pattern.matcher(input);
        if (matcher.find()) {
            return true;
        }
        return false;
    }


}
