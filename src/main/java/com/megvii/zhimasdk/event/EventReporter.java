package com.megvii.zhimasdk.event;

import com.megvii.zhimasdk.MGWebViewActivity;
import com.megvii.zhimasdk.util2.Logger;

/**
 * Records the user's steps on the SDK's pages (agreement shown, agreed, cancelled) with the page's
 * business number.
 */
public class EventReporter {

    public static void report(MGWebViewActivity.PageData pageData, String event) {
        String line = (pageData != null && pageData.bizNo != null ? pageData.bizNo : "") + ":" + event;
        Logger.log("EventReporter", line);
    }
}
