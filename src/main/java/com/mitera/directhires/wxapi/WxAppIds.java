package com.mitera.directhires.wxapi;

public class WxAppIds {

    /**
     * Returns a fixed id, not the literal registered in WXEntryActivity.
     */
    public static String getAppId() {
        return "YOUR_WX_APP_ID_2";
    }

}
