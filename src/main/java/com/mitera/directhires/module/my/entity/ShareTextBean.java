package com.mitera.directhires.module.my.entity;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The texts of a share: titles for WeChat, Weibo and SMS, the WeChat description and the mini program path.
 */
public class ShareTextBean implements Serializable {

    public String path;

    public String smsTitle;

    public String wbTitle;

    public String wxDesc;

    public String wxTitle;

    /** Reads the share texts from a share plan's JSON (the keys of the web page's share call). */
    public void parseJson(JSONObject json) {
        wxTitle = json.optString("wxShareTitle");
        wxDesc = json.optString("wxShareDesc");
        wbTitle = json.optString("wbShareTitle");
        smsTitle = json.optString("smsShareTitle");
    }
}
