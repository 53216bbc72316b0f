/*
 * Lets the user write feedback, attach compressed photos and post both to the feedback endpoint. A
 * picked or captured image arrives in onActivityResult and is compressed off the main thread by
 * ImageCompressTask. The handler then uploads the compressed file, and the returned URLs are
 * inserted into photoList ahead of the trailing add tile. Submitting gathers those URLs into a
 * JSON array with the text and closes the screen on success. The shared field imageFile carries
 * each image from one stage to the next.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonUtils;
import com.mitera.directhires.common.dialog.PhotoChooseDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.common.SelectAlbumActivity;
import com.mitera.directhires.module.my.adapter.Photo4AdapterFeed;
import com.mitera.directhires.module.my.adapter.Photo4AdapterFeed.OnAddClickListener;
import com.mitera.directhires.module.my.adapter.Photo4AdapterFeed.OnDeleteListener;
import com.mitera.directhires.module.my.entity.PhotoAddBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.MGridView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LBitmap;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackAct extends BaseActivity implements OnAddClickListener, OnDeleteListener {
    private MGridView photoGridView;
    /**
     * Grid model holding PicBigBean entries for uploaded photos, with a PhotoAddBean at the end as
     * the add tile; initViews puts that tile in first, so uploads insert before it.
     */
    private List<Object> photoList = new ArrayList<>();
    private Photo4AdapterFeed photoAdapter;
    private EditText feedbackInput;
    /**
     * Written on the main thread by onActivityResult and replaced by the compress thread with the
     * compressed cache file, then read by the handler when it uploads.
     */
    private File imageFile;
    /**
     * Created in a field initializer while the activity is built, so it is bound to that thread's
     * looper and ImageCompressTask's messages are handled there; what 0 means failure, what 1
     * means a compressed file is ready.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    T.ss("图片获取失败");
                    dismissProgressDialog();
                    break;
                case 1:
                    // Rechecks the file because it was replaced on another thread; if it is
                    // missing, the case falls back to the failure message instead of uploading.
                    if (imageFile != null && imageFile.exists()) {
                        uploadImage(imageFile);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                    break;
            }
            return true;
        }
    });


    /***
     * @param fileUrl 要上传的图片
     */
    private void uploadImage(File fileUrl) {
        showProgressDialog("大图上传中，请稍候");
        String url = ApiConfig.UPLOAD_URL;
        Params params = new Params();
        params.put("type", "0");
        params.put("file", fileUrl);
        // Sends the image as a multipart "file" field with type "0"; the progress dialog shown
        // above is dismissed in both onComplete and onFaild.
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... stream) {
                dismissProgressDialog();
                // Checks for the two-element shape built in onParseByChildThread; any other shape,
                // a missing bean or a failed message ends the upload without changing the grid.
                if (stream == null || stream.length != 2) {
                    return;
                }
                if (stream[1] == null) {
                    return;
                }

                if (!Request.isSuccess((RequestMessage) stream[0])) {
                    return;
                }
                PicBigBean picBean = (PicBigBean) stream[1];
                // Inserts at size minus one so the add tile stays last, e.g. [add] becomes [pic1,
                // add], then [pic1, pic2, add].
                if (photoList.size() > 0) {
                    photoList.add(photoList.size() - 1, picBean);
                }
                // Instead of notifying the old adapter, a new adapter is built over the same list
                // and set on the grid.
                photoGridView.setAdapter(null);
                photoAdapter = null;
                photoAdapter = new Photo4AdapterFeed(FeedBackAct.this, photoList);
                photoGridView.setAdapter(photoAdapter);
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
                dismissProgressDialog();
            }

            @Override
            protected Object[] onParseByChildThread(
                    JSONObject json, String body) throws JSONException, AutoLoginException {
                if (json == null) {
                    return null;
                }
                // An error message stops the parse and yields [msg, null], which onComplete
                // rejects because stream[1] is null.
                RequestMessage msg = Request.parseErrorMessage(json);
                if (msg != null) {
                    return new Object[]{msg, null};
                }
                String url = json.optString("url");
                String tinyUrl = json.optString("tinyUrl");
                PicBigBean picBean = new PicBigBean();
                picBean.tinyUrl = tinyUrl;
                picBean.url = url;
                // msg is always null here, so a successful parse yields [null, bean] holding both
                // the full and tiny image URLs.
                return new Object[]{msg, picBean};
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_feed_back);
        // The listener passed to initTitle flushes the log before submitting, so a click on that
        // title control sends the feedback.
        initTitle("意见反馈", true, null, R.mipmap.ic_top_back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.flush();
                submitFeedback();
            }
        }, 0, null, "", null);
        initViews();
    }

    private void initViews() {
        feedbackInput = (EditText) findViewById(R.id.et_feedback_content);
        photoGridView = (MGridView) findViewById(R.id.gv_my_photo);
        photoList.add(new PhotoAddBean());
        photoAdapter = new Photo4AdapterFeed(this, photoList);
        photoGridView.setAdapter(photoAdapter);
    }

    private void submitFeedback() {
        // Blank or whitespace-only text is rejected locally and nothing is sent.
        String feedbackContent = feedbackInput.getText().toString().trim();
        if (TextUtils.isEmpty(feedbackContent)) {
            T.ss("反馈内容不能为空");
            return;
        }
        String url = ApiConfig.FEEDBACK_URL;
        Params params = new Params();
        params.put("content", feedbackContent);
        // Only PicBigBean entries are collected, so the add tile is skipped; two uploads give a
        // "url" value like ["u1","u2"], and with none it is still sent as an empty array.
        if (photoList.size() > 0) {
            List<String> photoUrlList = new ArrayList<>();
            for (int i = 0; i < photoList.size(); i++) {
                Object obj = photoList.get(i);
                if (obj instanceof PicBigBean) {
                    if (i == (photoList.size()-2)) {
                        photoUrlList.add(((PicBigBean) photoList.get(i)).url);
                    } else {
                        photoUrlList.add(((PicBigBean) photoList.get(i)).url);
                    }

                }
            }
            String picsResult = GsonHolder.getGson().toJson(photoUrlList);
            params.put("url", picsResult);
        }
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... stream) {
                dismissProgressDialog();
                if (stream == null || stream.length != 2) {
                    T.ss("提交反馈失败");
                    return;
                }
                // onParseByChildThread returns [msg, -1] on a server error and [null, null]
                // otherwise, so a non-null first element carries the message to show.
                RequestMessage req = (RequestMessage) stream[0];
                if (req != null) {
                    T.ss(req.message);
                    return;
                }
                T.ss("提交反馈成功");
                // Closes the screen only after the server accepted the feedback.
                finish();
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
                dismissProgressDialog();
            }

            @Override
            protected Object[] onParseByChildThread(
                    JSONObject json, String body) throws JSONException, AutoLoginException, MException {
                RequestMessage msg = Request.parseErrorMessage(json);
                if (msg != null) {
                    return new Object[]{msg, -1};
                }
                return new Object[]{null, null};
            }
        });
    }

    @Override
    public void onDelete(int position) {
        // Ignores a position past the end of the list, so a stale callback can't remove the wrong
        // entry or throw.
        if (photoList == null || photoList.size() <= position) {
            return;
        }
        photoList.remove(position);
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddClick() {
        new PhotoChooseDialog(FeedBackAct.this).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 969 is the result sent back from SelectAlbumActivity with a file path; only
        // a non-empty path that exists on disk is compressed.
        if (requestCode == 969) {
            String filePath = "";
            if (data != null) {
                filePath = data.getStringExtra("filePath");
            }
            if (LText.empty(filePath)) {
                return;
            }
            Logger.log(TAG, "filePath" + filePath, new Object[0]);
            imageFile = new File(filePath);
            if (imageFile != null && imageFile.exists()) {
                new Thread(new ImageCompressTask()).start();
            }
        } else {
            switch (requestCode) {
                case 112:
                    // For request code 112 the result file goes straight to compression.
                    imageFile = CommonUtils.getResultFile(this, requestCode,data);
                    if (imageFile != null && imageFile.exists()) {
                        new Thread(new ImageCompressTask()).start();
                    }
                    break;
                case 111:
                    // For request code 111 the file is first passed to SelectAlbumActivity, whose
                    // result comes back as request code 969.
                    imageFile = CommonUtils.getResultFile(this, requestCode,data);
                    if (imageFile != null && imageFile.exists()) {
                        Intent intent = new Intent(FeedBackAct.this, SelectAlbumActivity.class);
                        intent.putExtra("filePath", imageFile.getAbsolutePath());
                        ActivityLauncher.startForResult(FeedBackAct.this, intent, 969);
                    } else {
                        T.ss("选择图片失败");
                    }
                    break;
            }
        }
    }

    /***
     * 压缩图片并存入缓存文件，成功后通知上传
     */
    class ImageCompressTask implements Runnable {
        @Override
        public void run() {
            try {
                Compressor compressor = new Compressor(FeedBackAct.this);
                // Decodes and compresses imageFile at quality 90; a null bitmap is reported as
                // failure through what 0.
                Bitmap bitmap = compressor.setQuality(90).compressToBitmap(imageFile);
                if (bitmap == null) {
                    handler.sendEmptyMessage(0);
                    return;
                }
                File file = LBitmap.getCacheFile();
                LBitmap.saveBitmap(bitmap, file);
                // The cache file becomes the new imageFile only when saving succeeded and the file
                // exists, and then what 1 triggers the upload on the handler's thread.
                if (LBitmap.saveBitmap(bitmap, file) && file != null && file.exists()) {
                    imageFile = file;
                    Message msg = handler.obtainMessage(1);
                    handler.sendMessage(msg);
                } else {
                    handler.sendEmptyMessage(0);
                }
                // The bitmap is recycled on every path after the save attempt, since the file on
                // disk is what gets uploaded.
                LBitmap.recycle(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                // An IOException from compression is reported like any other failure, which shows
                // the error toast and hides the progress dialog.
                handler.sendEmptyMessage(0);
            }
        }
    }
}
