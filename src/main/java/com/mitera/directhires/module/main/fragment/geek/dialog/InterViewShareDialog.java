/*
 * Lets the user share news of finding a job to WeChat, WeChat Moments, QQ or Weibo, logging each
 * choice first. onCreate() binds five rows. Each share row calls reportShareClick() with its index
 * string, runs its share routine and then dismisses, which unbinds the views. The WeChat path
 * needs thumbnail bytes: if thumbnailData is null it starts ShareThumbnailLoader on logoUrl and
 * shares only from the callback; otherwise it shares at once. Moments uses ShareHelper, QQ uses
 * the Tencent SDK instance made in the constructor, and Weibo uses ShareWeiBo.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import com.mitera.directhires.R;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitera.directhires.base.App;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.module.share.ShareThumbnailLoader;
import com.mitera.directhires.module.share.ShareWechat;
import com.mitera.directhires.module.share.ShareWeiBo;
import com.mitera.directhires.module.share.callback.ByteArrayCallback;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class InterViewShareDialog extends Dialog {
    public MainActivity activity;
    /**
     * Set in onCreate() and released in dismiss().
     */
    Unbinder unbinder;
    /**
     * 拿到byte[]数据并进行分享
     */
    byte[] thumbnailData;
    /**
     * Used both as the Moments share image and as the source the thumbnail loader fetches.
     */
    public String logoUrl = "https://img.jobapp.example/source/images/logo200.png";
    /**
     * Created once per dialog in the constructor with the application context from App.get(), and
     * used only by shareToQq().
     */
    Tencent tencentApi;
    @BindView(R.id.tv_cancle)
    MTextView tvCancle;
    @BindView(R.id.tv_share_moment)
    MTextView tvShareMoment;
    @BindView(R.id.tv_share_qq)
    MTextView tvShareQq;
    @BindView(R.id.tv_share_wechat)
    MTextView tvShareWechat;
    @BindView(R.id.tv_share_weibo)
    MTextView tvShareWeibo;

    public InterViewShareDialog(MainActivity activity) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", App.get());
    }

    /**
     * Sends a link share with a fixed title and description. thumbData is whatever thumbnailData
     * holds when this runs, so callers fill it first.
     */
    private void shareToWechat() {
        ShareWechat shareApi = new ShareWechat(activity);
        shareApi.setUrl("http://www.jobapp.example");
        shareApi.setTitle("我在快找工找到工作啦，找工作这么快，你不来试试么？");
        shareApi.setDescription("快找工直接聊工作，分分钟聊到好工作，快速入职！");
        shareApi.setThumbData(this.thumbnailData);
        shareApi.setShareType(1);
        shareApi.share();
    }

    /**
     * Builds the Moments share from logoUrl and a ShareTextBean that carries only the WeChat title
     * and description. shareExtra and shareKey are static on ShareHelper, so these values apply to
     * the whole class, not just this instance, before share(0) runs.
     */
    private void shareToMoments() {
        ShareHelper shareApi = new ShareHelper(this.activity);
        shareApi.setImageUrl(this.logoUrl);
        shareApi.setShareUrl("http://www.jobapp.example");
        ShareTextBean textBean = new ShareTextBean();
        textBean.wxTitle = "我在快找工找到工作啦，找工作这么快，你不来试试么？";
        textBean.wxDesc = "快找工";
        shareApi.setShareText(textBean);
        ShareHelper.shareExtra = "release-share";
        ShareHelper.shareKey = "NA6-release-share";
        shareApi.share(0);
    }

    /**
     * Sends a QQ share through the Tencent SDK with a Bundle of the keys req_type, title, summary,
     * targetUrl, imageUrl and appName. The IUiListener has empty bodies for completion, error and
     * cancel, so no outcome reaches the dialog.
     */
    private void shareToQq() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", "我在快找工找到工作啦，找工作这么快，你不来试试么？");
        params.putString("summary", "快找工直接聊工作，分分钟聊到好工作，快速入职！");
        params.putString("targetUrl", "http://www.jobapp.example");
        params.putString("imageUrl", "http://img.jobapp.example/source/images/logo200.png");
        params.putString("appName", "快找工");
        this.tencentApi.shareToQQ(this.activity, params, new IUiListener() {
            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError error) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Weibo takes one text string with the link embedded in it, instead of separate title and URL
     * fields.
     */
    public void shareToWeibo() {
        ShareWeiBo shareApi = new ShareWeiBo(this.activity);
        shareApi.text = "#招聘#  我在快找工找到工作啦，找工作这么快，你不来试试么？点击立即应聘好工作:http://www.jobapp.example";
        shareApi.share();
    }

    /**
     * Posts one action event through ActionReporter. p3 carries the target index string that the
     * click handlers pass ("0" WeChat, "1" Moments, "2" QQ, "3" Weibo), and p2 is always "0".
     */
    public void reportShareClick(String targetType) {
        Params params = new Params();
        params.put("action", "geek-interview-f1-pop-share");
        params.put("p2", "0");
        params.put("p3", targetType);
        ActionReporter.postParams(params);
    }

    /**
     * Every row handler ends here, and the binding permits only one unbind per onCreate().
     */
    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps close the dialog; cancelling still runs dismiss() and unbinds.
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dlg_interview_share);
        unbinder = ButterKnife.bind(this);
        tvShareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterViewShareDialog.this.reportShareClick("0");
                // Bytes cached from an earlier load skip the loader and share directly.
                if (InterViewShareDialog.this.thumbnailData == null) {
                    ShareThumbnailLoader thumbnailLoader = new ShareThumbnailLoader();
                    thumbnailLoader.setCallback(new ByteArrayCallback() {
                        @Override
                        public void onBytesReady(byte[] bytes) {
                            // On a null result, the callback decodes the bundled ic_share_thumb
                            // resource and compresses it with
                            // ShareHelper.compressBitmap(thumbnail, 31). It caches the bytes in
                            // thumbnailData and then calls shareToWechat().
                            if (bytes == null) {
                                Bitmap thumbnail = BitmapFactory.decodeResource(InterViewShareDialog.this.activity.getResources(), R.mipmap.ic_share_thumb);
                                if (thumbnail != null) {
                                    InterViewShareDialog.this.thumbnailData = ShareHelper.compressBitmap(thumbnail, 31);
                                    InterViewShareDialog.this.shareToWechat();
                                }
                            }
                        }
                    });
                    // The loader gets activity, 0 and logoUrl and reports back through the
                    // callback set above.
                    thumbnailLoader.load(InterViewShareDialog.this.activity, 0, InterViewShareDialog.this.logoUrl);
                } else {
                    InterViewShareDialog.this.shareToWechat();
                }
                // dismiss() runs right after the share or the load is started. The callback
                // touches only thumbnailData and activity, not the unbound views.
                InterViewShareDialog.this.dismiss();
            }
        });
        tvShareMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterViewShareDialog.this.reportShareClick("1");
                InterViewShareDialog.this.shareToMoments();
                InterViewShareDialog.this.dismiss();
            }
        });
        tvShareQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterViewShareDialog.this.reportShareClick("2");
                InterViewShareDialog.this.shareToQq();
                InterViewShareDialog.this.dismiss();
            }
        });
        tvShareWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterViewShareDialog.this.reportShareClick("3");
                InterViewShareDialog.this.shareToWeibo();
                InterViewShareDialog.this.dismiss();
            }
        });
        // Cancel only dismisses, and no click is reported.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterViewShareDialog.this.dismiss();
            }
        });
    }
}
