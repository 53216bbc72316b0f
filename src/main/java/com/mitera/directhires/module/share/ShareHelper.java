/*
 * Collects share content through setters, shows a dialog of share targets, and turns the chosen
 * target code into a platform share call. A click goes from showDialog to ShareClickListener to
 * share(type). share may first download a large image into imageFile, then calls
 * prepareThumbAndShare. That step loads and compresses a thumbnail off the main thread for the
 * WeChat types, then posts doShare back to the main thread. shareUrl, sharePosition and the other
 * public string fields are static, so every instance reads and writes the same values, while
 * title, image and path fields belong to one instance. A show event comes from showDialog, or from
 * share when this instance showed no dialog, and a click event comes from each doShare.
 */
package com.mitera.directhires.module.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.sharen.ShareReceiver;
import com.mitera.directhires.utils.image.ImageLoader;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ViewDialog;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.lordera.http.HttpExecutor;
import com.lordera.http.callback.FileDownloadCallback;
import com.lordera.http.error.ErrorReason;

import net.download.DownloadRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class ShareHelper {
    public static final String TAG = "b";
    /**
     * Static, so setShareUrl on any instance changes the URL every instance shares; doShare type 5
     * may also overwrite it with a fixed default.
     */
    public static String shareUrl;
    /**
     * Set by both dialog methods and sent with both show and click events.
     */
    public static String sharePosition;
    /**
     * Only showDialog assigns it, to the same value as sharePosition; showDialogWithoutSms leaves
     * the previous value in place.
     */
    public static String shareKey = "";
    public static String shareDefault = "";
    public static String shareExtra = "";

    private Activity activity;//当前Activity
    private ViewDialog dialog;
    private String imageUrl;
    private String avatarUrl;//头像地址，小程序分享时用于获取缩略图

    private String largeImageUrl;//大图url，分享前先下载

    /**
     * Set by setImageFile or by a finished large-image download. When non-null it makes WeChat
     * chat and Moments skip the thumbnail load, and when the file exists, Weibo, QQ and QQ Zone
     * share the file itself.
     */
    private File imageFile;//图片本地file

    private String title;//微信分享时的title
    private String summary;//微信分享时的summary
    private String weiboTitle;
    private String smsTitle;
    private String miniPath;//分享小程序跳转地址

    public Object attachment;

    /**
     * True once either dialog method has run; share then stops sending its own show event, so a
     * dialog flow reports one show.
     */
    private boolean hasShownDialog;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }


    /**
     * 根据图片的宽高计算缩放比例
     */
    private static int computeSampleSize(int width, int height) {
        int MAX_WIDTH = 960;
        int MAX_HEIGHT = 1280;
        int be = 1;//be=1表示不缩放
        // Only the longer side is tested, so a square image is never scaled: 3000x3000 gives 1.
        // Integer division floors, so 2000x1000 gives 2000/960 = 2, but 1900x1000 gives 1 and
        // stays full size.
        if (width > height && width > MAX_WIDTH) {//如果宽度大的话根据宽度固定大小缩放
            be = width / MAX_WIDTH;
        } else if (width < height && height > MAX_HEIGHT) {//如果高度高的话根据高度固定大小缩放
            be = height / MAX_HEIGHT;
        }
        // Keeps the result at least 1, since compressBitmap divides both sides by it.
        if (be <= 0) be = 1;
        return be;
    }

    /**
     * size is in KB. Scales the bitmap down by computeSampleSize, then re-encodes it as JPEG at
     * falling quality until the bytes fit or the quality reaches 0.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int size) {

        int sampleSize = computeSampleSize(bitmap.getWidth(), bitmap.getHeight());
        // With sampleSize 2 a 2000x1000 source becomes 1000x500; with 1 it is redrawn at full
        // size. The null source rect draws the whole bitmap stretched into the destination rect.
        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap.getWidth() / sampleSize,
                bitmap.getHeight() / sampleSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scaleBitmap);
        canvas.drawBitmap(bitmap, null,
                new Rect(0, 0, bitmap.getWidth() / sampleSize,
                        bitmap.getHeight() / sampleSize), null);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        // The first encode is at quality 100; the loop re-encodes only when that result is over
        // the limit.
        scaleBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division lets the output reach just under size+1 KB. With size 31, 32767 bytes
        // gives 31 and is accepted. Quality goes 100, 90, 80 and so on; at 0 the loop stops even
        // if the output is still too large.
        while (baos.toByteArray().length / 1024 > size && options > 0) { // 循环判断压缩后图片是否大于size kb,大于继续压缩
            // Without the reset each attempt would append to the last, and the size check would
            // count every earlier encode.
            baos.reset();// 重置baos即清空baos
            options -= 10;//每次都减少10
            scaleBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            Logger.log(TAG, "options[%s]", options);
        }
        Logger.log(TAG, "压缩后大小[%s]", baos.toByteArray().length / 1024);
        return baos.toByteArray();
    }


    // 按分享类型准备缩略图，然后分享
    private void prepareThumbAndShare(final int type) {
        // Types 1 and 0 need a byte thumbnail only when no local image file is set; with a file,
        // doShare gets the file and null bytes.
        if (type == 1 || type == 0) {
            if (imageFile != null) {
                doShare(type, null);
            } else {
                // The bitmap arrives in a callback, so the share happens after this method has
                // returned.
                ImageLoader.getInstance().loadBitmap(ImageUrlHelper.toUri(imageUrl), new ImageLoader.BitmapCallback() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        if (bitmap == null) {
                            doShare(type, null);
                        } else {
                            final Bitmap copy = Bitmap.createBitmap(bitmap);
                            // JPEG re-encoding runs on the app thread pool, and the result is
                            // posted to the main handler so the share calls run on the main
                            // thread.
                            App.get().getThreadPool().execute(new Runnable() {
                                @Override
                                public void run() {
                                    final byte[] bytes = ShareHelper.compressBitmap(copy, 31);
                                    if (bytes == null) {
                                        return;
                                    }
                                    App.get().getMainHandler().post(new Runnable() {
                                        @Override
                                        public void run() {
                                            doShare(type, bytes);
                                        }
                                    });
                                }
                            });
                        }
                    }
                });
            }
        } else if (type == 6) {
            // Mini program shares always take their thumbnail from avatarUrl, even when imageFile
            // is set, and allow a larger 127 KB image.
            ImageLoader.getInstance().loadBitmap(ImageUrlHelper.toUri(avatarUrl), new ImageLoader.BitmapCallback() {

                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    // A failed avatar load still shares, only without thumbnail bytes.
                    if (bitmap == null) {
                        doShare(type, null);
                    } else {
                        final Bitmap copy = Bitmap.createBitmap(bitmap);
                        App.get().getThreadPool().execute(new Runnable() {
                            @Override
                            public void run() {
                                final byte[] bytes = ShareHelper.compressBitmap(copy, 127);
                                if (bytes == null) {
                                    return;
                                }
                                App.get().getMainHandler().post(new Runnable() {
                                    @Override
                                    public void run() {

                                        doShare(type, bytes);
                                    }
                                });
                            }
                        });

                    }
                }
            });

        } else {
            // Weibo, SMS, QQ, QQ Zone and any unlisted code go straight to doShare with no byte
            // thumbnail.
            doShare(type, null);
        }
    }

    /**
     * Type codes, matching doShare's switch: 0 Moments, 1 WeChat chat, 2 Weibo, 3 QQ, 4 SMS, 5 QQ
     * Zone, 6 WeChat mini program.
     */
    public void share(final int type) {
        // Direct calls without a dialog report their show event here; after a dialog, showDialog
        // has already sent it.
        if (!hasShownDialog) {
            ShareReceiver.sendShow(activity, sharePosition, shareUrl);
        }
        // A large image URL forces a download before any type is shared, SMS included, and on
        // every call, because the field is never cleared. The flow continues only from success, so
        // a failed download ends with no share and no click event.
        if (!TextUtils.isEmpty(largeImageUrl)) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showProgressDialog("下载大图");
            } else {
                T.ss("下载大图...");
            }
            // The file goes under dzzp in external storage with a millisecond timestamp name, so
            // shares made in different milliseconds get separate files.
            HttpExecutor.download(new DownloadRequest(largeImageUrl, Environment.getExternalStorageDirectory() + "/dzzp/", System.currentTimeMillis() + ".jpg", new FileDownloadCallback() {
                @Override
                public void onFial(String url, ErrorReason reason) {
                    Logger.log(TAG, String.format("url[%s],reason[%s]", url, reason.getErrReason()));
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }
                }

                @Override
                public void start(String url) {
                    super.start(url);
                    // Calls showProgressDialog a second time when the transfer starts, after the
                    // call made before the download was queued.
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).showProgressDialog("下载大图");
                    } else {
                        T.ss("下载大图...");
                    }
                }

                @Override
                public void success(String url, File file) {
                    Logger.log(TAG, String.format("url[%s],file[%s]", url, file.getAbsolutePath()));
                    if (activity instanceof BaseActivity) {
                        ((BaseActivity) activity).dismissProgressDialog();
                    }
                    // Stored before prepareThumbAndShare so types 0 and 1 skip the thumbnail and
                    // the other file-aware types share this file; it stays set for later shares on
                    // this instance.
                    imageFile = file;
                    prepareThumbAndShare(type);
                }
            }));

        } else {
            prepareThumbAndShare(type);
        }
    }


    /**
     * Public, so a caller holding ready thumbnail bytes can bypass share's download, thumbnail and
     * show-event steps.
     */
    public void doShare(final int type, final byte[] bytes) {
        // The click is reported before the switch, so a type with no case is still counted though
        // nothing is shared.
        ShareReceiver.sendClick(activity, type, shareUrl, sharePosition);
        switch (type) {
            case 1://微信
                Logger.log(TAG, "WECHAT");
                // Chat and Moments get the same fields and differ only in setShareType; the thumb
                // bytes may be null.
                ShareWechat shareWechat = new ShareWechat(activity);
                shareWechat.setUrl(shareUrl);
                shareWechat.setTitle(title);
                shareWechat.setDescription(summary);
                shareWechat.setImageFile(imageFile);
                shareWechat.setThumbData(bytes);
                shareWechat.setShareType(1);
                shareWechat.share();
                break;
            case 0://朋友圈
                Logger.log(TAG, "WEMOMENT");
                ShareWechat shareMoment = new ShareWechat(activity);
                shareMoment.setUrl(shareUrl);
                shareMoment.setTitle(title);
                shareMoment.setDescription(summary);
                shareMoment.setThumbData(bytes);
                shareMoment.setImageFile(imageFile);
                shareMoment.setShareType(0);
                shareMoment.share();
                break;
            case 6://小程序
                Logger.log(TAG, "WXMini");
                ShareWechat shareMini = new ShareWechat(activity);
                shareMini.setUrl(shareUrl);
                shareMini.setTitle(title);
                shareMini.setDescription(summary);
                shareMini.setImageFile(imageFile);
                // Bytes are null when the avatar failed to load, and the mini program is then
                // shared without a thumbnail.
                if (bytes != null) {
                    Logger.log(TAG, "小程序分享高清图avatar大小[%d]", bytes.length);
                }
                shareMini.setThumbData(bytes);
                shareMini.setShareType(6);
                shareMini.setMiniPath(miniPath);
                shareMini.share();
                break;
            case 2://微博
                Logger.log(TAG, "WEIBO");
                ShareWeiBo shareWeiBo = new ShareWeiBo(activity);
                if (imageFile != null && imageFile.exists()) {
                    shareWeiBo.setImagePath(imageFile.getAbsolutePath());
                }
                // An empty Weibo title falls back to the general title.
                shareWeiBo.setText(TextUtils.isEmpty(weiboTitle) ? title : weiboTitle);
                shareWeiBo.share();
                break;
            case 4://短信
                Logger.log(TAG, "SMS");
                ShareSMS shareSMS = new ShareSMS(activity);
                // An empty SMS title falls back to the general title.
                shareSMS.setText(TextUtils.isEmpty(smsTitle) ? title : smsTitle);
                shareSMS.share();
                break;
            case 3://QQ好友
                final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
                // An existing local file is shared by path and app name only; title, summary and
                // link are left out of this request.
                if (imageFile != null && imageFile.exists()) {
                    Bundle params = new Bundle();
                    params.putString("imageLocalUrl", imageFile.getAbsolutePath());
                    params.putString("appName", "示例应用");
                    params.putInt("req_type", 5);
                    // These listeners only log; QQ results are not reported to ShareReceiver.
                    tencent.shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            Logger.log(TAG, "分享成功");
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Logger.log(TAG, "分享失败");
                        }

                        @Override
                        public void onCancel() {
                            Logger.log(TAG, "分享取消");
                        }
                    });
                } else {
                    // Without a file, a link request carries title, summary, target URL and the
                    // remote imageUrl.
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", title);
                    params.putString("summary", summary);
                    params.putString("targetUrl", shareUrl);
                    params.putString("imageUrl", imageUrl);
                    params.putString("appName", "示例应用");
                    tencent.shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            Logger.log(TAG, "分享成功");
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Logger.log(TAG, "分享失败");
                        }

                        @Override
                        public void onCancel() {
                            Logger.log(TAG, "分享取消");
                        }
                    });
                }
                break;
            case 5://QQ空间
                Logger.log(TAG, "QQZONE");
                final Tencent tencentZone = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
                // A local file goes through publishToQzone with a one-path list; otherwise
                // shareToQzone posts a link.
                if (imageFile != null && imageFile.exists()) {
                    final ArrayList<String> imageUrls = new ArrayList<String>();
                    imageUrls.add(imageFile.getAbsolutePath());
                    Bundle params = new Bundle();
                    params.putInt("req_type", 3);
                    // In the file branch the summary is the app name string, not the summary
                    // field.
                    params.putString("summary", "示例应用");
                    params.putStringArrayList("imageUrl", imageUrls);
                    tencentZone.publishToQzone(activity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            Logger.log(TAG, "分享成功");
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Logger.log(TAG, "分享失败");
                        }

                        @Override
                        public void onCancel() {
                            Logger.log(TAG, "分享取消");
                        }
                    });
                } else {
                    Bundle params = new Bundle();
                    params.putInt("req_type", 1);
                    params.putString("title", title);
                    params.putString("summary", summary);
                    final ArrayList<String> imageUrls = new ArrayList<String>();
                    // An empty imageUrl leaves the list empty rather than holding an empty entry.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        imageUrls.add(imageUrl);
                    }
                    // The default is written into the static shareUrl, so later shares from any
                    // instance that set no URL also use it.
                    if (TextUtils.isEmpty(shareUrl)) {
                        shareUrl = "http://www.share.example";
                    }
                    params.putString("targetUrl", shareUrl);
                    params.putStringArrayList("imageUrl", imageUrls);
                    params.putString("appName", "示例应用");
                    tencentZone.shareToQzone(activity, params, new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            Logger.log(TAG, "分享成功");
                        }

                        @Override
                        public void onError(UiError uiError) {
                            Logger.log(TAG, "分享失败");
                        }

                        @Override
                        public void onCancel() {
                            Logger.log(TAG, "分享取消");
                        }
                    });

                }
                break;
        }

    }

    /**
     * Copies the bean's WeChat title and description, mini program path, Weibo title and SMS
     * title; a non-empty path makes the WeChat button share as type 6.
     */
    @Deprecated
    public void setShareText(ShareTextBean bean) {
        this.title = bean.wxTitle;
        this.summary = bean.wxDesc;
        this.miniPath = bean.path;
        this.weiboTitle = bean.wbTitle;
        this.smsTitle = bean.smsTitle;
    }


    /**
     * A non-null file makes chat and Moments skip the thumbnail load; a large-image download
     * replaces it.
     */
    public void setImageFile(File file) {
        this.imageFile = file;
    }


    /**
     * A non-empty path switches the WeChat button from type 1 to type 6.
     */
    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeiboTitle(String weiboTitle) {
        this.weiboTitle = weiboTitle;
    }

    public void setSmsTitle(String smsTitle) {
        this.smsTitle = smsTitle;
    }

    /**
     * Writes the static field, so the URL changes for every instance.
     */
    public void setShareUrl(String url) {
        shareUrl = url;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setAvatarUrl(String url) {
        this.avatarUrl = url;
    }

    /**
     * A non-empty value makes each later share call download first, whatever the type.
     */
    public void setLargeImageUrl(String url) {
        this.largeImageUrl = url;
    }


    /**
     * Records the position, which is also the key the share's result is reported under (NA2, NA5,
     * NA10 ...), and reports a show event before building the dialog. The event is sent even if the
     * activity is finishing and the dialog is not shown.
     */
    public void showDialog(String position) {
        // Setting the flag stops share from sending a second show event for this dialog.
        hasShownDialog = true;
        sharePosition = position;
        shareKey = position;
        ShareReceiver.sendShow(activity, sharePosition, shareUrl);
        // Dismisses the dialog from any earlier call so only one stays open.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        View rootView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_share, null);
        MTextView weibo = rootView.findViewById(R.id.tv_weibo_share);
        MTextView wechat = rootView.findViewById(R.id.tv_wechat_share);
        MTextView moment = rootView.findViewById(R.id.tv_moment_share);
        MTextView qq = rootView.findViewById(R.id.tv_qq_share);
        MTextView qqZone = rootView.findViewById(R.id.tv_qq_zone_share);
        MTextView sms = rootView.findViewById(R.id.tv_sms_share);
        MTextView cancel = rootView.findViewById(R.id.tv_share_cancel);
        // Each view gets its own listener; the listener keeps no state and switches on the view
        // id.
        weibo.setOnClickListener(new ShareClickListener());
        wechat.setOnClickListener(new ShareClickListener());
        moment.setOnClickListener(new ShareClickListener());
        sms.setOnClickListener(new ShareClickListener());
        cancel.setOnClickListener(new ShareClickListener());
        qq.setOnClickListener(new ShareClickListener());
        qqZone.setOnClickListener(new ShareClickListener());

        // The dialog is built even when the activity is finishing, but shown only when it is not.
        dialog = new ViewDialog(activity, R.style.CircleDialog, rootView);
        dialog.setAnimStyle(R.style.dialog_animstyle_menu);

        if (activity != null && !activity.isFinishing()) {
            dialog.show(true);
        }
    }

    /**
     * Same as showDialog except that the SMS entry is hidden and shareKey is left unchanged.
     */
    public void showDialogWithoutSms(String position) {
        hasShownDialog = true;
        sharePosition = position;
        ShareReceiver.sendShow(activity, sharePosition, shareUrl);
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }

        View rootView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_share, null);
        MTextView weibo = rootView.findViewById(R.id.tv_weibo_share);
        MTextView wechat = rootView.findViewById(R.id.tv_wechat_share);
        MTextView moment = rootView.findViewById(R.id.tv_moment_share);
        MTextView qq = rootView.findViewById(R.id.tv_qq_share);
        MTextView qqZone = rootView.findViewById(R.id.tv_qq_zone_share);
        MTextView sms = rootView.findViewById(R.id.tv_sms_share);
        // Hidden with GONE, so the remaining targets close the gap; its listener is still attached
        // but cannot be clicked.
        sms.setVisibility(View.GONE);
        MTextView cancel = rootView.findViewById(R.id.tv_share_cancel);
        weibo.setOnClickListener(new ShareClickListener());
        wechat.setOnClickListener(new ShareClickListener());
        moment.setOnClickListener(new ShareClickListener());
        sms.setOnClickListener(new ShareClickListener());
        cancel.setOnClickListener(new ShareClickListener());
        qq.setOnClickListener(new ShareClickListener());
        qqZone.setOnClickListener(new ShareClickListener());

        dialog = new ViewDialog(activity, R.style.CircleDialog, rootView);
        dialog.setAnimStyle(R.style.dialog_animstyle_menu);

        if (activity != null && !activity.isFinishing()) {
            dialog.show(true);
        }
    }

    private class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Cancel and any unknown id share nothing and fall through to the dismissal below.
            switch (v.getId()) {
                case R.id.tv_wechat_share://微信分享
                    // The presence of a mini program path decides whether the WeChat button shares
                    // a link or a mini program.
                    if (TextUtils.isEmpty(miniPath)) {
                        share(1);
                    } else {
                        share(6);
                    }
                    break;
                case R.id.tv_moment_share://朋友圈分享
                    share(0);
                    break;
                case R.id.tv_sms_share://短信分享
                    share(4);
                    break;
                case R.id.tv_weibo_share://微博分享
                    share(2);
                    break;
                case R.id.tv_qq_share:
                    share(3);
                    break;
                case R.id.tv_qq_zone_share:
                    share(5);
                    break;
            }
            // Dismissal runs right after share returns, while a download or image load may still
            // be pending; those callbacks hold this helper and its activity, not the dialog.
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
