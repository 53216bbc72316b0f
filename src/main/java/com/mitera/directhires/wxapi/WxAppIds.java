package com.mitera.directhires.wxapi;

public class WxAppIds {

    /**
     * The WeChat app id that the sign-in manager and WXEntryActivity register with.
     */
    public static String getAppId() {
        return "YOUR_WX_APP_ID_2";
    }

}
