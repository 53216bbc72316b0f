/*
 * Groups view and request helpers: sizing a ListView to fit all its rows, throttling repeated
 * clicks through the shared static lastClickTime, and building an MD5 request sign from the app
 * channel, the current time and a random number.
 */
package com.mitera.directhires.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mitera.directhires.base.App;
import com.monch.lbase.util.MD5;

/**
 * Description:工具类
 */
public class MiscUtils {
    private static long lastClickTime = 0;

    public static int setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        if (listAdapter == null) {
            return totalHeight;
        }
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        LayoutParams params = listView.getLayoutParams();
        // Dividers sit between rows, so there are count minus one of them: three 50 px rows with a
        // 2 px divider give 150 + 2*2 = 154.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        return params.height;
    }

    /**
     * 防止快速点击
     */
    public static boolean isFastClick() {
        boolean flag;
        long currentClickTime = System.currentTimeMillis();
        long timeD = currentClickTime - lastClickTime;
        // Only an accepted click updates lastClickTime, so taps every 500 ms starting at 0 are
        // accepted at 0 and 1500 and rejected at 500 and 1000; a zero gap counts as accepted.
        if (0 < timeD && timeD < 1200) {
            flag = true;
            Log.e("快速点击", "timeD = " + timeD + ", return " + flag);
        } else {
            flag = false;
            lastClickTime = currentClickTime;
            Log.e("快速点击", "timeD = " + timeD + ", return " + flag);
        }
        return flag;

    }

    public static String buildSign() {
        String pId = ChannelUtil.getChannel(App.get());
        long time = System.currentTimeMillis();
        String randomCode = randomCode();
        StringBuilder sb = new StringBuilder();
        sb.append(pId).append(String.valueOf(time)).append(randomCode);
        return MD5.convert(sb.toString());
    }

    private static String randomCode() {
        int[] codes = new int[4];
        for (int i = 0; i < codes.length; i++) {
            codes[i] = (int) (Math.random() * 10);
        }
        // Joins four random digits into a number from 0 to 9999, so leading zeros vanish: digits
        // 0, 4, 2, 7 give "427".
        return String.valueOf(codes[0] * 1000 + codes[1] * 100 + codes[2] * 10 + codes[3]);
    }

}
