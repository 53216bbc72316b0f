package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Share plan bean as the server sends it and the screens show it.
 */
public class SharePlanBean implements Serializable {

    public int busType;

    public int channel;

    public String lid;

    public String p;

    public Para para;

    /** What the share dialog shows and sends. */
    public static class Para implements Serializable {
        public String imgUrl;
        public String shareUrl;
        public String wxShareTitle;
        public String wxShareDesc;
        public String wbShareTitle;
        public String smsShareTitle;
        public String sharePicUrl;
        public String programmeUrl;
        public String programePicUrl;
    }
}
