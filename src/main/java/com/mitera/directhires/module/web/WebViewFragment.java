package com.mitera.directhires.module.web;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomButtonsController;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonUtils;
import com.mitera.directhires.common.BitmapDownloader;
import com.mitera.directhires.common.dialog.DialogPickPhoto;
import com.mitera.directhires.common.dialog.PhotoChooseDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.platform.AliFaceVerifier;
import com.mitera.directhires.common.platform.PlatformController;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.main.activity.ImageShowAct;
import com.mitera.directhires.module.my.activity.ChoosePlaceActivity;
import com.mitera.directhires.module.my.entity.SharePlanBean;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.secondemploy.SecondEmployPayAct;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.module.sharen.ShareReceiver;
import com.mitera.directhires.module.web.config.WebViewConfig;
import com.mitera.directhires.utils.ChannelUtil;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LBitmap;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.tencent.bugly.crashreport.CrashReport;
import com.techwolf.lib.tlog.Logger;

import id.zelory.compressor.Compressor;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The OnClickListener onClick receives taps from the back and close views, which the generated
 * binder wires to it.
 */
public class WebViewFragment extends BaseFragment implements OnClickListener {

    public static final String TAG = "WebViewFragment";

    /**
     * The generated binder fills these fields when ButterKnife.bind runs in onCreateView. They
     * stay null before that call.
     */
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.progressbar)
    ProgressBar progressBar;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.iv_left)
    ImageView mImageView;
    @BindView(R.id.tb_common)
    GCommonTitleBar mGCommonTitleBar;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.view_title_placeholder)
    View mViewTitlePlaceholder;


    /**
     * These guards stop a repeated #share, #photo or #cropphoto URL from sending another request
     * until the handler clears the flag: message 13 clears shareRequested and message 15 clears
     * photoRequested.
     */
    private boolean shareRequested = false;
    private boolean photoRequested = false;
    private boolean downloadRequested = false;
    /**
     * When true, back and close taps go to the page through jsBridge.onBackAction instead of
     * native navigation. Message 25 sets it.
     */
    private boolean jsBackEnabled = false;

    /**
     * Crop aspect taken from the cropscale parameter of #cropphoto. A value above 0 makes
     * onActivityResult crop picked images instead of uploading them directly.
     */
    private float cropScale = 0;
    /**
     * Preview URL and scale for DialogPickPhoto, used by message 15. An empty dialogPicUrl selects
     * PhotoChooseDialog instead.
     */
    private String dialogPicUrl;
    private float showScale;

    /**
     * Set in onPause so that onResume reports "enter" to the page only after an earlier "leave".
     */
    private boolean paused;
    private WebJsBridge jsBridge;
    /**
     * Central dispatcher. The bridge, special-URL hooks and background callbacks post numbered
     * messages here, so view work runs on this handler's looper.
     */
    private Handler messageHandler;

    /**
     * The initial URL, read from the DATA_URL argument in onActivityCreated.
     */
    private String pageUrl;
    TextView centerTitleView;
    TextView rightTitleView;
    /**
     * A URL registered through setPendingUrl. onPageLoaded ignores a finish event for this same
     * URL and clears it for any other URL.
     */
    private String pendingUrl;
    /**
     * Holds the from_type argument. The value from_type_choice makes applyNavParams hide the back
     * and close views.
     */
    private String fromType;
    /**
     * Passed to shareWithJson when the share text returns in message 12/13. A title-bar share tap
     * resets it to 0, and a #share URL takes it from stype.
     */
    private int shareType = 0;      // 分享方案ID

    /**
     * The last share payload from the page (messages 18, 19 and 31). The popShareMenu link in
     * handleUrl parses it again, so an empty value there returns without sharing.
     */
    String shareJson = "";
    /**
     * Output of compressImage. It is written on a pool thread and read when imageHandler handles
     * message 1.
     */
    public File compressedFile;

    /**
     * These values are read from the arguments in onActivityCreated. Message 18 also rewrites
     * showMenu.
     */
    private int shareFromType;
    private boolean showMenu, refreshF3;

    /**
     * Share identifiers filled by parseShareParams. The bundle values come first, and the shid, p3
     * and p4 query values of pageUrl override them.
     */
    private String shareTypeId;
    private String shareUserId;
    private String shareJobId;

    /**
     * Both handlers are built with Handler(Callback), which binds them to the looper of the thread
     * constructing the fragment. Their callbacks therefore run on that thread.
     */
    public WebViewFragment() {
        jsBridge = new WebJsBridge(this);
        messageHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Each case handles one message code, sent by this class or by collaborators
                // through getHandler. Unknown codes are consumed as well, because the callback
                // returns true for every message.
                switch (msg.what) {
                    case 27:
                        // Message 27 shows msg.obj as a toast, so obj must be non-null.
                        T.ss(msg.obj.toString());
                        break;

                    case 23:
                        jsBridge.requestViewPic();
                        break;

                    case 10:
                        jsBridge.handlePendingAction();
                        break;

                    case 15:
                        // With no preview URL the plain chooser opens. Otherwise the preview
                        // dialog shows dialogPicUrl at showScale, as set from a #cropphoto URL.
                        if (TextUtils.isEmpty(dialogPicUrl)) {
                            new PhotoChooseDialog(getActivity()).show();
                        } else {
                            new DialogPickPhoto(activity, dialogPicUrl, showScale).show();
                        }
                        // Clearing the guard lets the next #photo or #cropphoto URL open a dialog
                        // again.
                        photoRequested = false;
                        break;

                    case 24:
                        // msg.obj is a JSON array of picture URLs. Malformed JSON is printed and
                        // ignored, and the viewer opens at index 0.
                        if (msg.obj != null && !TextUtils.isEmpty(msg.obj.toString())) {
                            try {
                                ArrayList picList = new Gson().fromJson(msg.obj.toString(), ArrayList.class);
                                ImageShowAct.launch(activity, picList, 0);
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                            }
                        }
                        break;

                    case 25:
                        // The cast unboxes, so obj must be a non-null Boolean.
                        jsBackEnabled = (Boolean) msg.obj;
                        break;

                    case 28:
                        // Message 28 carries title theme JSON, which is applied only when the
                        // string is non-empty.
                        if (!TextUtils.isEmpty((String) msg.obj)) {
                            applyTitleTheme((String) msg.obj);
                        }
                        break;

                    case 29:
                        if (msg.obj == null) break;
                        // The string "1" shows the right title view, and any other string hides
                        // it.
                        setShareButtonVisible(msg.obj.toString().equals("1"));
                        break;

                    case 26:
                        if (msg.obj == null) break;
                        // "0" hides the title bar and "1" shows it. Other numbers are ignored, and
                        // a non-numeric string makes parseInt throw NumberFormatException.
                        switch (Integer.parseInt(msg.obj.toString())) {
                            case 0:
                                setTitleBarVisibility(View.GONE);
                                break;
                            case 1:
                                setTitleBarVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                        break;

                    case 18:
                        shareJson = (String) msg.obj;
                        Logger.info(TAG, "shareJson" + shareJson, new Object[0]);
                        // The share button shows only for a non-empty payload that contains
                        // wbShareTitle. For example, {"wbShareTitle":"x"} gives true and {} gives
                        // false.
                        showMenu = !(TextUtils.isEmpty(shareJson) || !shareJson.contains("wbShareTitle"));
                        setShareButtonVisible(showMenu);
                        break;

                    case 31:
                        shareJson = (String) msg.obj;
                        Logger.info(TAG, "shareJson" + shareJson, new Object[0]);
                        // Message 31 carries share plan JSON, which is parsed into SharePlanBean
                        // and dispatched by its channel.
                        showSharePlanDialog(shareJson);
                        break;

                    case 19:
                        shareJson = (String) msg.obj;
                        Logger.info(TAG, "shareJson" + shareJson, new Object[0]);
                        // Message 19 opens the share dialog at once with share type 0.
                        shareWithJson(shareJson, 0);
                        break;

                    case 11:
                        // obj must be a non-null Boolean, because the cast unboxes it.
                        boolean showShareButton = (Boolean) msg.obj;
                        Logger.info(TAG, "WHAT_NEED_SHOW_SHARE_BUTTON_BACK + showShareButton" + showShareButton,
                                new Object[0]);
                        setShareButtonVisible(showShareButton);
                        break;

                    case 12:
                        Logger.info(TAG, "WHAT_GET_SHARE_MESSAGE_TEXT_SEND", new Object[0]);
                        // This asks the page for share text. The reply comes back as message 13.
                        jsBridge.requestShareText();
                        break;

                    case 13:
                        String shareText = (String) msg.obj;
                        Logger.info(TAG, "WHAT_GET_SHARE_MESSAGE_TEXT_BACK" + shareText, new Object[0]);
                        // Text is shared only when it is non-empty. shareRequested is cleared
                        // either way, so a later #share URL works again.
                        if (!LText.empty(shareText)) {
                            shareWithJson(shareText, shareType);
                        }
                        shareRequested = false;
                        break;
                    case 14:
                        // Message 14 forwards arg1, not obj, to the bridge.
                        jsBridge.onAliCheckResult(msg.arg1);
                        break;
                    case 30:// 跳转选着城市页面
                        // Request code 1000 is handled in onActivityResult, which sends the chosen
                        // place back to the page.
                        ChoosePlaceActivity.launch(activity, WebViewFragment.class.getSimpleName(), 1000, -1L);
                        break;
                    case 16:
                        // Message 16 carries the upload response JSON from uploadImage. Message 17
                        // reports a failure at any stage of picking, compressing or uploading.
                        jsBridge.onImageUploaded((String) msg.obj);
                        break;
                    case 17:
                        jsBridge.onImageUploadFailed();
                        break;
                    case 20:
                        // Message 20 is sent by handleSpecialUrl for #download URLs.
                        jsBridge.requestDownload();
                        break;
                    case 21:
                        // The JSON must carry a url field. Invalid JSON is skipped silently, and a
                        // missing url becomes an empty string that downloadImage returns on.
                        String json = (String) msg.obj;
                        if (!LText.empty(json)) {
                            JSONObject data = null;
                            try {
                                data = new JSONObject(json);
                            } catch (JSONException e) {
                            }
                            if (data != null) {
                                try {
                                    downloadImage(data.optString("url"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;

                    // Message 1001 is sent by downloadAndShare after the bitmap is saved. The null
                    // check covers a message that arrives before any save.
                    case 1001:
                        if (savedImageFile != null) {
                            shareImageFile(savedImageFile);
                        }
                        break;

                }
                return true;
            }
        });
    }

    /**
     * Registered in onActivityCreated and unregistered in onDestroy. A status extra of -1, which
     * is also the default when the extra is absent, reports 1 to the page. A status of 0 reports
     * 0, and any other status is not reported.
     */
    BroadcastReceiver payResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.wx.pay.result.ok.finish")) {
                int status = intent.getIntExtra("status", -1);
                if (status == -1) {
                    jsBridge.onPayResult(1);
                } else if (status == 0) {
                    jsBridge.onPayResult(0);
                }

            }
        }
    };


    /**
     * The arguments must include DATA_URL, because onActivityCreated finishes the activity when it
     * is empty. The other keys read there are optional.
     */
    public static WebViewFragment newInstance(Bundle args) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 取消WebView中DisplayZoomControls true :设置WebView可缩放
     */
    private void hideZoomControls(WebView webView) {
        // Reflection replaces the WebView's private zoom controller with one whose zoom controls
        // are hidden. If the field does not exist, getDeclaredField throws, the error is only
        // logged, and setup continues.
        try {
            Field field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController zoomController = new ZoomButtonsController(webView);
            zoomController.getZoomControls().setVisibility(View.GONE);
            try {
                field.set(webView, zoomController);
            } catch (IllegalArgumentException e) {
                Logger.error(TAG, MException.getErrorLog(e), new Object[0]);
            } catch (IllegalAccessException e) {
                Logger.error(TAG, MException.getErrorLog(e), new Object[0]);
            }
        } catch (Exception e) {
            Logger.error(TAG, MException.getErrorLog(e), new Object[0]);
        }
    }

    /**
     * 展示分享弹出窗口
     */
    @Deprecated
    private void shareWithJson(String json, int mShareType) {
        // Empty or invalid JSON returns without showing anything. The tracked event depends on
        // whether the session role is BOSS.
        if (LText.empty(json))
            return;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            MException.printError(e);
            Logger.error(TAG, "分享方案转换json失败," + e.getMessage(), new Object[0]);
        }
        if (jsonObject == null)
            return;
        if (UserSession.getRole() == ROLE.BOSS) {
            EventTracker.track("Fwb_2share", null, null);//  埋点
        } else {
            EventTracker.track("Fwg_2share", null, null);//  埋点
        }
        ShareTextBean textBean = new ShareTextBean();
        textBean.parseJson(jsonObject);
        String img_url = jsonObject.optString("imgUrl");
        String share_url = jsonObject.optString("shareUrl");
        // optInt and optString return 0 or an empty string for missing keys. A payload without
        // subtype therefore shows the dialog with "0".
        int subType = jsonObject.optInt("subtype");
        String miniAppImgUrl = jsonObject.optString("programePicUrl");
        String miniAppPath = jsonObject.optString("programmeUrl");
        Object attachment = jsonObject.opt("p");
        ShareHelper shareHelper = new ShareHelper(activity);
        if (!TextUtils.isEmpty(miniAppPath)) {
            textBean.path = miniAppPath;
        }
        if (!TextUtils.isEmpty(miniAppImgUrl)) {
            shareHelper.setAvatarUrl(miniAppImgUrl);
        }
        shareHelper.setImageUrl(img_url);
        shareHelper.setShareUrl(share_url);
        shareHelper.setShareText(textBean);
        // opt returns null for a missing p, and string concatenation turns that into the text
        // "null".
        shareHelper.attachment = attachment + "";

        shareHelper.showDialog(String.valueOf(subType));
    }

    /**
     * The image most recently saved by downloadAndShare, read by message 1001.
     */
    File savedImageFile;

    /**
     * A second handler for the compress-and-upload steps. Message 0 dismisses the progress dialog
     * and shows a failure toast, and message 1 uploads compressedFile.
     */
    private Handler imageHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dismissProgressDialog();
                    T.ss("照片上传失败，请稍后再试");
                    break;
                case 1:
                    if (compressedFile == null || !compressedFile.exists()) {
                        imageHandler.sendEmptyMessage(0);
                    }
                    // uploadImage checks the file again. For a missing file it dismisses the
                    // dialog, shows a toast and sends message 17.
                    uploadImage(compressedFile);

                    break;
            }
            return true;
        }

    });
    /**
     * The busType from a shareAndSave link, which shareImageFile passes to the share dialog.
     */
    String shareSource;


    /**
     * 下载图片,并通过系统或全局分享组件分享
     *
     * @throws UnsupportedEncodingException
     */
    private void downloadAndShare(String img_url, String tinyImgUrl, String shareTitle, String source) throws UnsupportedEncodingException {
        // Arguments arrive URL-encoded from link query values and are decoded as UTF-8. The title
        // and URLs are kept in fields because sharing happens later, in message 1001.
        if (LText.empty(img_url))
            return;
        img_url = URLDecoder.decode(img_url, "utf8");
        tinyImgUrl = tinyImgUrl == null ? null : URLDecoder.decode(tinyImgUrl, "utf8");
        this.shareTitle = shareTitle == null ? null : URLDecoder.decode(shareTitle, "utf8");
        this.shareImageUrl = img_url;
        this.shareTinyImageUrl = tinyImgUrl;
        shareSource = source;
        BitmapDownloader downloader = new BitmapDownloader();
        downloader.setDownloadListener(new BitmapDownloader.DownloadListener() {

            @Override
            public void onDownloadFailed() {
                Logger.info(TAG, "onDownloadFailed************", new Object[0]);
                T.ss("下载图片失败");
            }

            @Override
            public void onDownloadComplete(Bitmap bitmap) {
                if (bitmap != null) {
                    Logger.info(TAG, "onDownloadComplete************", new Object[0]);

                    // A timestamped name such as img_<millis>.jpg keeps each save in the app cache
                    // dir in a separate file.
                    savedImageFile = new File(App.get().getAppCacheDir(), "img_" + System.currentTimeMillis() + ".jpg");

                    LBitmap.saveBitmap(bitmap, savedImageFile);

                    // The share dialog is opened from messageHandler rather than from this
                    // download listener.
                    messageHandler.sendEmptyMessage(1001);
                } else {
                    T.ss("下载图片失败");
                }
            }
        });
        downloader.download(img_url);
    }


    /**
     * Set by downloadAndShare. shareImageFile uses shareTitle for both share titles.
     */
    String shareTitle;
    String shareImageUrl;
    String shareTinyImageUrl;

    /**
     * The placeholder takes the opposite visibility to the title bar. Hiding the bar shows the
     * placeholder, and showing the bar hides it.
     */
    private void setTitleBarVisibility(int visibility) {
        if (View.GONE == visibility)
            mViewTitlePlaceholder.setVisibility(View.VISIBLE);
        else {
            mViewTitlePlaceholder.setVisibility(View.GONE);
        }
        if (mGCommonTitleBar != null) {
            mGCommonTitleBar.setVisibility(visibility);
        }
    }

    private void parseShareParams(Bundle extra) {
        if (extra != null) {
            shareTypeId = extra.getString("DATA_SHARE_TYPE_ID");
            shareUserId = extra.getString("DATA_SHARE_USER_ID");
            shareJobId = extra.getString("DATA_SHARE_JOB_ID");
        }
        Map<String, String> params = new HashMap<String, String>();
        String[] sepUrl = pageUrl.split("\\?");
        if (sepUrl != null && sepUrl.length > 1) {
            String[] items = sepUrl[1].split("&");
            for (String item : items) {
                String[] pair = item.split("=");
                if (pair.length == 2) {
                    params.put(pair[0], pair[1]);
                }
            }
        }

        if (params.containsKey("shid")) {
            shareTypeId = params.get("shid");
        }
        if (params.containsKey("p3")) {
            shareUserId = params.get("p3");
        }
        if (params.containsKey("p4")) {
            shareJobId = params.get("p4");
        }


    }

    /**
     * The local file is shared with empty image and link URLs and with the current user id as
     * attachment. The dialog is opened through showDialogWithoutSms, with shareSource as its type.
     */
    private void shareImageFile(File file) {
        ShareTextBean textBean = new ShareTextBean();
        textBean.wxTitle = shareTitle;
        textBean.wbTitle = shareTitle;

        ShareHelper shareHelper = new ShareHelper(activity);
        shareHelper.setImageUrl("");
        shareHelper.setShareUrl("");
        shareHelper.setImageFile(file);
        shareHelper.setShareText(textBean);
        shareHelper.attachment = String.valueOf(UserSession.getUid());
        shareHelper.showDialogWithoutSms(shareSource);
    }


    /**
     * Posts the file as multipart to UPLOAD_IMAGE. The return value is true once the request is
     * sent, not when it succeeds. The outcome arrives later as message 16 with the response JSON,
     * or as message 17 after a toast. Every path dismisses the progress dialog opened before
     * compression.
     */
    private boolean uploadImage(File file) {
        if (file != null && file.exists()) {
            String url = ApiConfig.UPLOAD_IMAGE;
            Params p = new Params();
            p.put("multipartType", "0");
            p.put("file", file);

            getHttpClient().post(url, Request.buildParams(url, p), new RequestCallback() {
                @Override
                protected Object[] onParseByChildThread(JSONObject json, String rawResponse)
                        throws JSONException, AutoLoginException {

                    // This runs on a worker thread. A null body yields null results, which
                    // onComplete treats as a failure.
                    if (json == null)
                        return null;

                    return new Object[]{Request.parseMessage(json), json.toString()};
                }

                @Override
                protected void onComplete(Object... results) {
                    dismissProgressDialog();

                    // Success needs a successful RequestMessage and a non-empty JSON string.
                    // Anything else falls through to the failure toast and message 17.
                    if (results != null && results.length == 2) {
                        if (Request.isSuccess((RequestMessage) results[0])) {
                            String responseJson = (String) results[1];

                            if (!LText.empty(responseJson)) {

                                Message message = messageHandler.obtainMessage();
                                message.what = 16;
                                message.obj = responseJson;
                                messageHandler.sendMessage(message);
                                return;
                            }
                        }
                    }

                    T.ss("上传图片失败");

                    messageHandler.sendEmptyMessage(17);
                }

                @Override
                protected void onFaild(Failed error) {
                    dismissProgressDialog();
                    T.ss(error.error());

                    messageHandler.sendEmptyMessage(17);
                }
            });

            return true;
        } else {
            dismissProgressDialog();
            T.ss("上传文件失败");

            messageHandler.sendEmptyMessage(17);
            return false;
        }
    }

    /**
     * Called again after theme changes and after showCloseButton, so a from_type_choice page keeps
     * both views hidden.
     */
    private void applyNavParams() {
        if ("from_type_choice".equals(fromType)) {
            mImageView.setVisibility(View.GONE);
            tvClose.setVisibility(View.GONE);
        }
    }

    /**
     * Expects JSON with background and color as hex without '#', plus optional text and link for
     * the right view. For example, {"background":"ffffff","text":"Help","link":"###"} picks the
     * back icon for a white bar and colors titles #333333. It shows "Help" and tags it "###", so a
     * tap calls navigationBarfun in the page. A missing background makes parseColor throw, which
     * skips the remaining steps.
     */
    private void applyTitleTheme(@NonNull String data) {

        if (TextUtils.isEmpty(data))
            return;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            jsonObject.optString("");
        } catch (JSONException e) {
            MException.printError(e);
            Logger.error(TAG, "设置title theme 数据  转换失败," + e.getMessage(), new Object[0]);
        }
        try {
            String backgroundColor = jsonObject.optString("background");
            String titleColor = jsonObject.optString("color");
            if (TextUtils.isEmpty(titleColor))
                titleColor = "333333";
            String rightText = jsonObject.optString("text");
            String rightLink = jsonObject.optString("link");
            // The back icon is chosen by exact match, so only the lowercase "ffffff" selects the
            // icon for a white bar.
            if (backgroundColor.equals("ffffff")) {
                mImageView.setImageResource(R.mipmap.tab_back_bg);
            } else {
                mImageView.setImageResource(R.mipmap.title_btn_back);
            }
            mGCommonTitleBar.setBackgroundColor(Color.parseColor("#" + backgroundColor));
            centerTitleView.setTextColor(Color.parseColor("#" + titleColor));
            tvClose.setTextColor(Color.parseColor("#" + titleColor));
            rightTitleView.setTextColor(Color.parseColor("#" + titleColor));
            applyNavParams();
            if (TextUtils.isEmpty(rightText)) {
                setShareButtonVisible(false);
            } else {
                rightTitleView.setText(rightText);
                setShareButtonVisible(true);
            }
            // A null tag makes a right-text tap ask for share text instead of opening a link; see
            // the title bar listener in initWebView.
            rightTitleView.setTag(TextUtils.isEmpty(rightLink) ? null : rightLink);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Needs the bound views and pageUrl, and is called from onActivityCreated. The chrome client
     * is set twice. When pageUrl parses, FragmentChromeClient at the end replaces the anonymous
     * client. On a malformed pageUrl the method returns early and the anonymous client stays.
     */
    private void initWebView() {
        tvClose.setVisibility(View.GONE);
        rightTitleView.setVisibility(View.GONE);

        // 右侧操作区域处理
        mGCommonTitleBar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int action, String extra) {
                switch (action) {
                    case GCommonTitleBar.ACTION_RIGHT_TEXT:
                        // Tag "###" runs navigationBarfun() in the page, and any other non-empty
                        // tag opens that link. No tag starts a share: share type 0 and message 12.
                        if (view.getTag() != null && !TextUtils.isEmpty(view.getTag().toString())) {
                            if ("###".equals(view.getTag().toString())) {
                                if (webview != null) {
                                    webview.loadUrl("javascript:" + "navigationBarfun()");
                                }
                            } else {
                                ShopZpUtil.openUrl(activity, view.getTag().toString());
                            }
                        } else {// 分享
                            shareType = 0;
                            if (messageHandler != null) {
                                messageHandler.sendEmptyMessage(12);
                            }
                        }
                        break;
                }
            }
        });

        WebSettings settings = webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setBuiltInZoomControls(true);

        // support db & application caching
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        settings.setPluginState(PluginState.ON);
        settings.setAllowFileAccess(true);
        // On API 16 and later, file URLs may not read other files or other origins. Plain file
        // access stays enabled.
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }

        //Android API >=19 WebView Debugging
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            // Only debuggable builds reach this, through the FLAG_DEBUGGABLE check above.
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //隐藏缩放按钮
        hideZoomControls(webview);
        // Appends "/ShopHire/<version name>" to the default agent. A null default leaves only that
        // suffix.
        String userAgent = settings.getUserAgentString();
        if (userAgent != null) {
            userAgent += "/ShopHire/" + ChannelUtil.getVersionName(activity);
        } else {
            userAgent = "/ShopHire/" + ChannelUtil.getVersionName(activity);
        }
        Logger.info(TAG, "userAgent" + userAgent, new Object[0]);
        settings.setUserAgentString(userAgent);

        webview.setWebViewClient(new FragmentWebViewClient(this));

        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (getActivity() != null) {
                    // Window progress runs from 0 to 10000, so page progress from 0 to 100 is
                    // multiplied by 100.
                    getActivity().getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
                }

                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts are confirmed at once without any UI. Confirms are always cancelled, so a
                // page's confirm() returns false.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                result.cancel();
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // origin:网页路径：file:// http://
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // pageUrl is parsed only to decide on the bridge. A malformed URL is logged and ends setup
        // before either step below.
        URL parsedUrl = null;
        try {
            parsedUrl = new URL(pageUrl);
        } catch (MalformedURLException e) {
            MException.printError(e);
            Logger.warn(TAG, "转换URL失败", e);
        }

        if (parsedUrl == null)
            return;

        String host = parsedUrl.getHost();

        // Page scripts see the bridge as window.wst only on hosts that isBridgeHost accepts.
        // updateJsInterface repeats this check for each later load.
        boolean shouldAddJSInterface = isBridgeHost(host);
        if (shouldAddJSInterface) {
            // 添加js Bridge
            webview.addJavascriptInterface(jsBridge, "wst");
        }

        webview.setWebChromeClient(new FragmentChromeClient(this));
    }

    /**
     * Accepts the configured API host, any subdomain of the listed suffixes, and shortlink.example
     * itself, and rejects null. For example, a.hire-one.example passes, but hire-one.example alone
     * fails because each suffix includes the leading dot.
     */
    private static boolean isBridgeHost(String host) {
        return host != null && (isConfiguredHost(host) || host.endsWith(".hire-one.example") || host.endsWith(".review-two.example")
                || host.endsWith(".hire-three.example") || host.endsWith(".shop-four.example")
                || host.equals("shortlink.example") || host.endsWith(".shortlink.example"));
    }

    /** The app's own pages come from the host that ApiConfig is set to (this machine in runs and tests). */
    private static boolean isConfiguredHost(String host) {
        // If ApiConfig.HOST has no host part, getHost returns null and no host matches.
        return host.equals(Uri.parse(ApiConfig.HOST).getHost());
    }

    /**
     * A malformed URL leaves host null, which removes the bridge before the load.
     */
    private void updateJsInterface(String url) {
        String host = null;
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            Logger.warn(TAG, "转换URL失败", e);
        }
        if (isBridgeHost(host)) {
            webview.addJavascriptInterface(jsBridge, "wst");
        } else {
            webview.removeJavascriptInterface("wst");
        }
    }

    /**
     * navparams arrives URL-encoded. The one-argument decode uses the platform's default charset.
     */
    private void applyNavParams(String navparams) {
        if (!TextUtils.isEmpty(navparams)) {
            applyTitleTheme(URLDecoder.decode(navparams));
        }
    }

    /**
     * Saves to a DHire folder on external storage when that storage is mounted or not removable,
     * and to the app cache dir otherwise. The file gets a name like zp<millis>.jpg. The URL is
     * decoded as UTF-8 before the request.
     */
    private void downloadImage(String img_url) throws UnsupportedEncodingException {
        if (LText.empty(img_url))
            return;

        Logger.info(TAG, "下载图片url=" + img_url, new Object[0]);

        T.ss("正在下载图片");
        String cacheDir = App.get().getAppCacheDir().getPath();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File file = new File(Environment.getExternalStorageDirectory(), "DHire");
            if (!file.exists())
                file.mkdirs();

            cacheDir = file.getAbsolutePath();
        }

        final String fileName = "zp" + System.currentTimeMillis() + ".jpg";
        final String finalCacheDir = cacheDir;
        getHttpClient().download(URLDecoder.decode(img_url, "utf8"), cacheDir, fileName, new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String rawResponse) throws JSONException, AutoLoginException, MException {
                // The response body needs no parsing. The file check in onComplete decides
                // success.
                return new Object[0];
            }

            protected void onComplete(Object... results) {
                final File dstFile = new File(finalCacheDir, fileName);
                // Success is judged by whether the target file exists, not by the response.
                if (!dstFile.exists()) {
                    T.ss("图片下载失败");

                    return;
                }

                // 让系统去扫描新文件
                try {
                    // Also inserts the image into the MediaStore gallery. A failure here is logged
                    // and saving continues.
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                            dstFile.getAbsolutePath(), fileName, null);
                } catch (FileNotFoundException e) {
                    MException.printError("图片插入相册失败", e);
                }
                // On API 19 and later the file is scanned directly, and the scan callback
                // broadcasts new-picture intents. Older versions broadcast a scan of the whole
                // folder URI.
                if (Build.VERSION.SDK_INT >= 19) {
                    String[] paths = new String[]{dstFile.getAbsolutePath()};
                    String[] mimeTypes = new String[]{"image/*"};
                    MediaScannerConnection.OnScanCompletedListener listener = new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            activity.sendBroadcast(new Intent("android.hardware.action.NEW_PICTURE", uri));
                            activity.sendBroadcast(new Intent("com.android.camera.NEW_PICTURE", uri));
                            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            Uri contentUri = Uri.fromFile(dstFile);
                            mediaScanIntent.setData(contentUri);
                            activity.sendBroadcast(mediaScanIntent);
                        }
                    };
                    MediaScannerConnection.scanFile(activity, paths, mimeTypes, listener);
                } else {
                    activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, ImageUrlHelper.toUri("file://" +
                            finalCacheDir)));
                }

                T.ss("图片保存成功，保存至" + dstFile.getAbsolutePath());

                // Tells the page the image was saved, after the path toast.
                jsBridge.onImageSaved();

                downloadRequested = false;
            }

            protected void onFaild(Failed error) {
                T.ss("图片下载失败-" + error.error());
            }
        });
    }

    /**
     * Walks back from the current entry and skips entries that end in a special hash or equal
     * lastUrl, with a trailing '#' trimmed from both. For example, history [A, A#share, B] at B
     * with lastUrl B steps past A#share to A and goes back 2. The chosen URL becomes lastUrl.
     * Returns false when no entry qualifies or the offset is out of range.
     */
    private boolean goBackInWebHistory() {
        WebBackForwardList list = webview.copyBackForwardList();

        int index = list.getCurrentIndex();
        int offset = -1;
        while ((index + offset) >= 0) {
            WebHistoryItem item = list.getItemAtIndex(index + offset);

            String resolvedUrl = item.getUrl();
            if (!LText.empty(resolvedUrl)) {
                if (resolvedUrl.endsWith("#")) {
                    resolvedUrl = resolvedUrl.substring(0, resolvedUrl.length() - 1);
                }
            }

            if (!LText.empty(lastUrl)) {
                if (lastUrl.endsWith("#")) {
                    lastUrl = lastUrl.substring(0, lastUrl.length() - 1);
                }
            }

            if (!(resolvedUrl.endsWith("#share") || resolvedUrl.endsWith("#photo")
                    || resolvedUrl.endsWith("#cropphoto") || resolvedUrl.endsWith("#hiddenTitle")
                    || resolvedUrl.endsWith("#closeview") || LText.equal(lastUrl, resolvedUrl))) {
                lastUrl = resolvedUrl;
                break;
            }
            offset--;
        }

        if (webview.canGoBackOrForward(offset)) {
            webview.goBackOrForward(offset);
            return true;
        } else
            return false;
    }

    /**
     * An empty or malformed plan reports a popup failure through ShareReceiver. A plan without
     * para is dropped silently.
     */
    private void showSharePlanDialog(String shareJson) {
        Logger.info(TAG, "showShareDialog()", new Object[0]);

        if (LText.empty(shareJson)) {
            ShareReceiver.sendPopupFailed(getActivity());
            return;
        }

        Gson gson = new Gson();
        SharePlanBean displayData = null;
        try {
            displayData = gson.fromJson(shareJson,
                    SharePlanBean.class);
            Logger.info(TAG, displayData.toString(), new Object[0]);
        } catch (JsonSyntaxException e) {
            ShareReceiver.sendPopupFailed(getActivity());
            e.printStackTrace();
            Logger.error(TAG, "分享方案转换json失败," + e.getMessage(), new Object[0]);
            return;
        }

        if (displayData == null)
            return;
        if (displayData.para == null)
            return;
        dispatchSharePlan(displayData);
    }

    /**
     * Sets the share content and the class-level ShareHelper.shareExtra and shareKey, which keep
     * their values after this call. Channel 0 shows the dialog. Channels 1 to 6 share directly
     * with share() codes mapped 1→1, 2→0, 3→3, 4→2, 5→5 and 6→4. Any other channel does nothing.
     */
    private void dispatchSharePlan(SharePlanBean displayData) {
        if (displayData == null)
            return;

        ShareHelper shareHelper = new ShareHelper(activity);
        shareHelper.setImageUrl(displayData.para.imgUrl);
        shareHelper.setShareUrl(displayData.para.shareUrl);
        shareHelper.setTitle(displayData.para.wxShareTitle);
        shareHelper.setWeiboTitle(displayData.para.wbShareTitle);
        shareHelper.setSmsTitle(displayData.para.smsShareTitle);
        shareHelper.setSummary(displayData.para.wxShareDesc);
        shareHelper.setMiniPath(displayData.para.programmeUrl);
        shareHelper.setAvatarUrl(displayData.para.programePicUrl);
        shareHelper.setLargeImageUrl(displayData.para.sharePicUrl);
        shareHelper.attachment = displayData.p;
        ShareHelper.shareExtra = displayData.lid;
        ShareHelper.shareKey = String.valueOf(displayData.busType);

        switch (displayData.channel) {
            case 0: {
                shareHelper.showDialog(String.valueOf(displayData.busType));
                break;
            }
            case 1: {
                shareHelper.share(1);
                break;
            }
            case 2: {
                shareHelper.share(0);
                break;
            }
            case 3: {
                shareHelper.share(3);
                break;
            }
            case 4: {
                shareHelper.share(2);
                break;
            }
            case 5: {
                shareHelper.share(5);
                break;
            }
            case 6: {
                shareHelper.share(4);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Without CALL_PHONE this only requests the permission with request code 504 and returns, so
     * this call does not dial after the grant. Numbers without a "tel" prefix get "tel:" added.
     * ACTION_DIAL opens the dialer, and a failure to start it is swallowed.
     */
    private void dialPhone(String phoneNo) {
        if (!PermissionUtils.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
            PermissionUtils.requestPermissions(activity, 504, Manifest.permission.CALL_PHONE);
            return;
        }

        Intent intent = new Intent();
        Uri data;
        if (phoneNo.startsWith("tel")) {
            data = ImageUrlHelper.toUri(phoneNo);
        } else {
            data = ImageUrlHelper.toUri("tel:" + phoneNo);
        }
        intent.setAction("android.intent.action.DIAL");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(data);
        try {
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 100 hides the bar. Any other value shows it at that progress.
     */
    void updateProgress(int progress) {
        if (progress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
        }
    }

    /**
     * Starts the platform flow. Its loading and result callbacks return through WebViewFragment$2.
     */
    public void showDialogFor(PlatformController.Config callback) {
        PlatformController platformController = new PlatformController(activity, callback,
                new WebViewFragment$2(this));
        platformController.start();
    }

    /**
     * A null file fails at once through imageHandler. Otherwise compression at quality 90 runs on
     * the app thread pool and posts message 1 (upload) or 0 (failure) to imageHandler. An
     * IOException also sends message 17 so the page hears of the failure.
     */
    public void compressImage(final File fileSelected) {
        if (null == fileSelected) {
            imageHandler.sendEmptyMessage(0);
            T.ss("请选择图片");
            Logger.warn(TAG, "请选择图片", new Object[0]);
            return;
        }
        App.get().getThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    compressedFile = new Compressor(activity).setQuality(90).compressToFile(fileSelected);
                    if (compressedFile != null && compressedFile.exists()) {
                        Message message = Message.obtain();
                        message.what = 1;
                        imageHandler.sendMessage(message);
                    } else {
                        imageHandler.sendEmptyMessage(0);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    imageHandler.sendEmptyMessage(0);
                    messageHandler.sendEmptyMessage(17);
                    if (e.getCause() != null) {
                        Logger.warn(TAG, "压缩图片 功能 异常  ：" + e.getCause(), new Object[0]);
                        CrashReport.postCatchedException(e.getCause());
                    }
                }
            }
        });
    }

    /**
     * Requires onCreateView to have run, because centerTitleView is taken from the title bar
     * there.
     */
    void setTitleText(String title) {
        centerTitleView.setText(title);
    }


    /**
     * The right title view serves both as the share button and as the themed link button.
     */
    protected void setShareButtonVisible(boolean visible) {
        if (visible) {
            Logger.info(TAG, "setShareButtonVisibility true", new Object[0]);
            rightTitleView.setVisibility(View.VISIBLE);
        } else {
            Logger.info(TAG, "setShareButtonVisibility false", new Object[0]);
            rightTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * Back goes to the page when it has claimed back handling through message 25, and otherwise to
     * the filtered web history. Returning false lets the host handle the key, as it does for every
     * other key.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (jsBridge != null && jsBackEnabled) {
                jsBridge.onBackAction(0);
                return true;
            } else if (this.goBackInWebHistory()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public void onBackClick() {
    }

    /**
     * The last URL counted as a real page. onPageLoaded sets it for non-special URLs, and
     * goBackInWebHistory sets it too. goBackInWebHistory uses it to skip duplicate entries of the
     * current page.
     */
    private String lastUrl;

    protected void handleUrl(String url) {
        Logger.info(TAG, "load url " + url, new Object[0]);

        if (ShopZpUtil.isShopZpUrl(url)) {
            // popShareMenu with channel=0 shares shareJson directly through share(0). Any other
            // channel shows the share plan dialog built from the same shareJson.
            if (url.contains("popShareMenu")) {
                if (url.contains("channel=0")) {
                    Map<String, String> param = ShopZpUtil.parseUrlParams(url);
                    String type = null;
                    if (param != null) {
                        type = param.get("action");
                    }
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(shareJson);
                    } catch (JSONException e) {
                        MException.printError(e);
                    }
                    // A shareJson that is empty or not JSON makes this return, which also skips
                    // onUrlHandled and the pic handling below.
                    if (jsonObject == null)
                        return;
                    ShareTextBean textBean = new ShareTextBean();
                    textBean.parseJson(jsonObject);
                    String img_url = jsonObject.optString("imgUrl");
                    String share_url = jsonObject.optString("shareUrl");
                    jsonObject.optString("subtype");
                    int busType = jsonObject.optInt("busType");
                    // optInt turns a missing or non-numeric p into 0. shareWithJson, by contrast,
                    // keeps p as any value.
                    int p = jsonObject.optInt("p");
                    String miniAppImgUrl = jsonObject.optString("programePicUrl");
                    String miniAppPath = jsonObject.optString("programmeUrl");
                    if (!TextUtils.isEmpty(miniAppPath)) {
                        textBean.path = miniAppPath;
                    }
                    ShareHelper shareHelper = new ShareHelper(activity);
                    if (!TextUtils.isEmpty(miniAppImgUrl)) {
                        shareHelper.setAvatarUrl(miniAppImgUrl);
                    }
                    shareHelper.setImageUrl(img_url);
                    shareHelper.setShareUrl(share_url);
                    shareHelper.setShareText(textBean);
                    shareHelper.attachment = p + "";
                    ShareHelper.shareKey = busType + "";
                    shareHelper.share(0);
                } else {
                    showSharePlanDialog(shareJson);
                }
            } else {
                ShopZpUtil.openUrl(activity, url);
            }
            // Runs for every in-app link that gets this far, including the popShareMenu paths.
            ShopZpUtil.onUrlHandled();

            // type=pic with subtype=save downloads img to the gallery. subtype=shareAndSave
            // downloads it and opens the share dialog with busType as its source.
            Map<String, String> params = ShopZpUtil.parseUrlParams(url);
            if (params != null) {
                if (TextUtils.isEmpty(params.get("type"))) {
                    return;
                }
                if ("pic".equals(params.get("type"))) {
                    if ("save".equals(params.get("subtype"))) {
                        try {
                            downloadImage(params.get("img"));
                            EventTracker.track("F3_b_post_save", null, null);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                    if ("shareAndSave".equals(params.get("subtype"))) {
                        String source = "";
                        try {
                            if (params.containsKey("busType")) {
                                source = params.get("busType");
                            }
                            downloadAndShare(params.get("img"), params.get("tinyImg"), params.get("shareTitle"), source);
                            EventTracker.track("F3_b_post_share", null, null);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }

        } else if (url.startsWith("alipays://")) {
            // Hands the link to whichever app handles it. When none can, a failure toast is shown.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(ImageUrlHelper.toUri(url));
                startActivity(intent);
            } catch (Exception e) {
                T.ss("调用支付宝失败");
            }
        } else if (url.startsWith("tel:")) {
            try {
                dialPhone(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String okUrl = ShopZpUtil.addHttpPrefix(url);
            // Cookies are synced even when handleSpecialUrl then consumes the URL without loading
            // it.
            syncCookies(okUrl);

            if (handleSpecialUrl(okUrl)) {
                return;
            }
            // The bridge is added or removed for the target host before the load starts.
            updateJsInterface(okUrl);
            webview.loadUrl(okUrl);
        }
    }


    /**
     * A finish event for pendingUrl is ignored, and the URL stays pending; any other URL clears
     * it. Non-special URLs become lastUrl, and once the WebView can go back the close button
     * appears.
     */
    protected void onPageLoaded(String url) {

        Logger.warn(TAG, "onLoadComplete:" + url, new Object[0]);

        if (LText.equal(url, pendingUrl)) {
            return;
        }

        pendingUrl = null;

        if (LText.empty(url))
            return;

        rightTitleView.getTag();
        if (!handleSpecialUrl(url)) {
            lastUrl = url;
        }
        if (webview != null) {
            if (webview.canGoBack()) {
                showCloseButton();
            }
        }
    }

    /**
     * Lets collaborators post the message codes handled in the constructor's callback.
     */
    protected Handler getHandler() {
        return messageHandler;
    }

    /**
     * Hides the share button until the page sends share state again through messages 11, 18 or 29.
     */
    protected void setPendingUrl(String url) {
        pendingUrl = url;

        setShareButtonVisible(false);
    }

    /**
     * The null check covers calls before binding. applyNavParams then hides the button again for
     * from_type_choice pages.
     */
    public void showCloseButton() {
        if (tvClose != null) {
            tvClose.setVisibility(View.VISIBLE);
            applyNavParams();
        }
    }

    protected void syncCookies(String url) {

        String cookieValue = UserSession.getToken();
        if (LText.empty(cookieValue))
            return;

        String cookie = "wt=" + cookieValue;
        URL parsedUrl = null;
        try {
            parsedUrl = new URL(url);
        } catch (MalformedURLException e) {
            MException.printError(e);
            Logger.error(TAG, "转换URL失败," + e.getMessage(), new Object[0]);
        }

        if (parsedUrl == null)
            return;

        String host = parsedUrl.getHost();

        boolean shouldSyncCookies = host == null || isConfiguredHost(host) || host.endsWith(".hire-one.example") || host.endsWith(".review-two.example")
                || host.endsWith(".hire-three.example") || host.endsWith(".shop-four.example") || host.equals("shortlink.example");
        if (!shouldSyncCookies)
            return;

        // createInstance must run before getInstance, which the second sync below depends on.
        CookieSyncManager.createInstance(activity).sync();
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(parsedUrl.getProtocol() + "://" + parsedUrl.getHost() + "/", cookie);

        CookieSyncManager.getInstance().sync();
    }

    protected WebView getWebView() {
        return webview;
    }

    /**
     * Returns true when the URL ends in a recognised hash action, so callers neither load it nor
     * record it as lastUrl. #share, #photo and #cropphoto are ignored while an earlier request of
     * that kind is pending. #aliface counts as special only when both bizNo and productId are
     * present.
     */
    protected boolean handleSpecialUrl(String url) {
        if (LText.empty(url)) {
            return false;
        }
        Logger.info(TAG, "isSpecialUrl," + url);
        if (url.endsWith("#share")) {
            if (messageHandler != null && !shareRequested) {

                shareRequested = true;
                Map<String, String> params = ShopZpUtil.parseQueryParams(url);
                if (params != null && params.containsKey("stype")) {
                    // stype chooses the share type used when the share text returns in message 13.
                    shareType = LText.getInt(params.get("stype"));
                } else {
                    shareType = 0;
                }
                messageHandler.sendEmptyMessage(12);
            }
            return true;
        } else if (url.endsWith("#photo")) {
            if (messageHandler != null && !photoRequested) {
                photoRequested = true;

                messageHandler.sendEmptyMessage(15);
            }
            return true;
        } else if (url.endsWith("#cropphoto")) {
            if (messageHandler != null && !photoRequested) {
                photoRequested = true;
                Map<String, String> params = ShopZpUtil.parseQueryParams(url);
                if (params != null && params.containsKey("cropscale")) {
                    // A cropscale above 0 sends picked images through cropping in
                    // onActivityResult. A missing value gives 0, which means no crop.
                    cropScale = (float) LText.getDouble(params.get("cropscale"));
                } else {
                    cropScale = 0;
                }
                dialogPicUrl = params.get("dialogShowPic");
                try {
                    // A missing or non-numeric showScale falls back to 0.
                    showScale = Float.parseFloat(params.get("showScale"));
                } catch (Exception e) {
                    e.printStackTrace();
                    showScale = 0;
                }

                messageHandler.sendEmptyMessage(15);
            }
            return true;
        } else if (url.endsWith("#closeview")) {

            // #closeview finishes the host activity directly, without asking the page.
            activity.finish();
            return true;
        } else if (url.endsWith("#download")) {
            if (messageHandler != null) {
                downloadRequested = true;

                messageHandler.sendEmptyMessage(20);
            }
            return true;
        } else if (url.endsWith("#viewPic")) {
            if (messageHandler != null) {
                messageHandler.sendEmptyMessage(23);
            }
            return true;
        } else if (url.endsWith("#aliface")) {
            Map<String, String> params = ShopZpUtil.parseQueryParams(url);
            if (params != null) {
                if (params.containsKey("bizNo") && params.containsKey("productId")) {
                    // The result handler gets the bridge and bizNo, which it uses when reporting
                    // the outcome.
                    AliFaceVerifier.getInstance().verify(activity,
                            params.get("bizNo"), params.get("productId"),
                            new AliFaceVerifier.ResultHandler(jsBridge, params.get("bizNo")));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs after onCreateView, so bound views exist for initWebView. Reads the URL and options
     * from the arguments, applies navparams, and hides the title bar for hiddenTitle=1, the pay
     * URL, or a URL containing hiddenTitle. Then it loads the page. An empty URL shows a toast and
     * finishes, and the pay receiver is registered only when a URL exists.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        pageUrl = bundle.getString("DATA_URL");
        initWebView();


        shareFromType = bundle.getInt("com.mitera.directhires.SHARE_FROM_TYPE", 0);
        showMenu = bundle.getBoolean("com.mitera.directhires.SHOW_MENU", false);
        refreshF3 = bundle.getBoolean("com.mitera.directhires.IS_REFRESH_F3", false);
        fromType = bundle.getString("from_type");
        applyNavParams();

        String hiddenTitle = bundle.getString("hiddenTitle");
        String navParams = bundle.getString("navparams");

        applyNavParams(navParams);

        if (LText.empty(pageUrl)) {
            T.ss("数据异常");
            ActivityLauncher.finish(activity);
            return;
        } else {
            // parseShareParams splits pageUrl, so it runs only after the empty check.
            parseShareParams(bundle);
            if ("1".equals(hiddenTitle)) {
                setTitleBarVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(pageUrl)) {
                if (pageUrl.equals(SecondEmployPayAct.PAY_URL)) {
                    setTitleBarVisibility(View.GONE);

                } else if (pageUrl.contains("hiddenTitle")) {
                    setTitleBarVisibility(View.GONE);
                } else {
                    centerTitleView.setText("");
                }
            }

            handleUrl(pageUrl);
        }

        ActionTracker.getInstance().registerReceiver(activity, payResultReceiver, "action.wx.pay.result.ok.finish");
    }

    /**
     * Codes 111 and 112 treat picked images alike. With cropScale above 0 they start cropping;
     * otherwise they compress and upload, and a non-OK result sends 17. Code 113 takes a file
     * through the same compress-and-upload path without checking resultCode. Code 1000 returns the
     * chosen place to the page as JSON.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    File file = CommonUtils.getImageFile(activity, requestCode, data);
                    if (cropScale > 0) {
                        CommonUtils.cropImage(activity, requestCode, data, cropScale);
                    } else if (file != null && file.exists()) {
                        showProgressDialog("正在上传图片");
                        compressImage(file);
                    } else {
                        T.ss("选择图片失败");
                    }
                } else {
                    messageHandler.sendEmptyMessage(17);
                }
                break;
            case 112:
                if (resultCode == Activity.RESULT_OK) {
                    File file = CommonUtils.getImageFile(activity, requestCode, data);
                    if (cropScale > 0) {
                        CommonUtils.cropImage(activity, requestCode, data, cropScale);
                    } else if (file != null && file.exists()) {
                        showProgressDialog("正在上传图片");
                        compressImage(file);
                    } else {
                        T.ss("选择图片失败");
                    }
                } else {
                    messageHandler.sendEmptyMessage(17);
                }
                break;
            case 113:
                File file = CommonUtils.getImageFile(activity, requestCode, data);
                if (file != null && file.exists()) {
                    showProgressDialog("正在上传图片");
                    compressImage(file);
                } else {
                    T.ss("选择剪裁失败");
                }
                break;
            case 1000:// 选择位置
                // Null data still answers the page, with "{}". Data without extras returns without
                // answering.
                if (data == null) {
                    jsBridge.onLocationChosen(new Gson().toJson(new HashMap<>()));
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // getDouble yields 0.0 for a missing key. Gson serialises the map to a JSON object
                // such as {"lat":0.0,"lng":0.0,...}.
                double lat = bundle.getDouble("lat");
                double lng = bundle.getDouble("lng");
                String address = bundle.getString("address");
                String extraAddress = bundle.getString("extraAddress");
                String extraCity = bundle.getString("extraCity");
                String extraDistrict = bundle.getString("extraDistrict");
                Map<String, Object> map = new HashMap<>();
                map.put("lat", lat);
                map.put("lng", lng);
                map.put("address", address);
                map.put("extraAddress", extraAddress);
                map.put("extraCity", extraCity);
                map.put("extraDistrict", extraDistrict);

                jsBridge.onLocationChosen(new Gson().toJson(map));
                break;
        }
    }


    /**
     * Binds the views and caches the title bar's center and right text views, which the rest of
     * the class uses. Starts the location client's assistant location on the WebView, and
     * onDestroy stops it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, root);
        centerTitleView = mGCommonTitleBar.getCenterTextView();
        rightTitleView = mGCommonTitleBar.getRightTextView();
        if (getActivity() != null) {
            locationClient = new AMapLocationClient(getActivity().getApplicationContext());
            locationClient.startAssistantLocation(webview);
        }
        return root;
    }

    AMapLocationClient locationClient;

    /**
     * Posts a WebViewConfig event on EventBus and unregisters the pay receiver. Then it detaches
     * child views, stops assistant location, and destroys the WebView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(new WebViewConfig());
        ActionTracker.getInstance().unregisterReceiver(activity, payResultReceiver);

        if (parent != null) {
            parent.removeAllViews();
        }
        if (null != locationClient) {
            locationClient.stopAssistantLocation();
        }

        if (webview != null) {
            webview.removeAllViews();
            webview.destroyDrawingCache();
            webview.destroy();
        }
    }

    /**
     * Tells the page it is being left. onResume pairs this with "enter".
     */
    @Override
    public void onPause() {
        super.onPause();

        if (jsBridge != null) {
            jsBridge.onPageEvent("leave");
        }
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first resume sends nothing. paused is cleared only when the bridge exists.
        if (paused) {

            if (jsBridge != null) {
                jsBridge.onPageEvent("enter");
                paused = false;
            }
        }
    }

    /**
     * The back image uses page-handled back (code 0) or the filtered history, and falls back to
     * the activity's back behaviour. The close text uses page-handled close (code 1) when enabled,
     * and otherwise finishes the activity.
     */
    @Override
    @OnClick({R.id.iv_left, R.id.tv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                if (jsBridge != null && jsBackEnabled) {
                    jsBridge.onBackAction(0);
                } else if (!this.goBackInWebHistory()) {
                    activity.onBackPressed();
                }
                break;
            case R.id.tv_close:
                if (jsBridge != null && jsBackEnabled) {
                    jsBridge.onBackAction(1);
                } else {
                    activity.finish();
                }
                break;
        }
    }

}
