package com.mitera.directhires.module.share;

import android.app.Activity;

import com.mitera.directhires.module.sharen.ShareReceiver;
import com.mitera.directhires.wxapi.WxAppIds;
import com.monch.lbase.widget.T;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

/**
 * Sends one share to WeChat. Share type 1 goes to a friend, 0 to Moments and 6 as a mini program
 * (as ShareHelper numbers them). A local image file is sent as a picture, else the url as a web
 * page. WeChat answers in WXEntryActivity, which tells the channel from the transaction: "webpage"
 * and "imgshareappdata" for a friend, "moment" for Moments.
 */
public class ShareWechat {

    private final Activity activity;
    private String url;
    private String title;
    private String description;
    private File imageFile;
    private byte[] thumbData;
    private int shareType = 1;
    private String miniPath;

    public ShareWechat(Activity activity) {
        this.activity = activity;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setThumbData(byte[] thumbData) {
        this.thumbData = thumbData;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    /** Builds the message and hands it to WeChat; a share WeChat can't take is reported failed. */
    public void share() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WxAppIds.getAppId(), true);
        api.registerApp(WxAppIds.getAppId());
        // 分享渠道：0 朋友圈，其余为微信好友
        int channel = shareType == 0 ? 0 : 1;
        if (!api.isWXAppInstalled()) {
            T.ss("您还没有安装微信");
            ShareReceiver.sendResult(activity, channel, 2);
            return;
        }

        WXMediaMessage.IMediaObject media;
        String kind;
        if (shareType == 6) {
            WXMiniProgramObject mini = new WXMiniProgramObject();
            mini.webpageUrl = url;
            mini.path = miniPath;
            media = mini;
            kind = "webpage";
        } else if (imageFile != null && imageFile.exists()) {
            WXImageObject image = new WXImageObject();
            image.imagePath = imageFile.getAbsolutePath();
            media = image;
            kind = shareType == 0 ? "moment" : "imgshareappdata";
        } else {
            WXWebpageObject page = new WXWebpageObject();
            page.webpageUrl = url;
            media = page;
            kind = shareType == 0 ? "moment" : "webpage";
        }
        WXMediaMessage message = new WXMediaMessage(media);
        message.title = title;
        message.description = description;
        message.thumbData = thumbData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = kind + System.currentTimeMillis();
        req.message = message;
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            T.ss("分享失败");
            ShareReceiver.sendResult(activity, channel, 2);
        }
    }
}
