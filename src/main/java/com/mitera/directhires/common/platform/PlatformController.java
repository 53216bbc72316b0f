package com.mitera.directhires.common.platform;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Runs an action that a web page asks the app for: asks the user to confirm it in a dialog, then
 * posts it to the API server (the page names the path, the host is the app's own) and tells the
 * {@link PlatformCallback} the loading state and the result.
 */
public class PlatformController {

    public static final String TAG = "PlatformController";

    /** What the page asks for: the dialog's texts and the request to send on confirm. */
    public static class Config {
        public String title;
        public String content;
        /** The API path, e.g. "user/bind". */
        public String path;
        public Map<String, String> params;
    }

    private final Activity activity;
    private final Config config;
    private final PlatformCallback callback;

    public PlatformController(Activity activity, Config config, PlatformCallback callback) {
        this.activity = activity;
        this.config = config;
        this.callback = callback;
    }

    /** Shows the confirm dialog; nothing is sent unless the user confirms. */
    public void start() {
        if (activity == null || activity.isFinishing() || config == null || TextUtils.isEmpty(config.path)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(config.title)
                .setMessage(config.content)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send();
                    }
                })
                .show();
    }

    private void send() {
        String url = ApiConfig.api(config.path);
        Params params = new Params();
        if (config.params != null) {
            for (Map.Entry<String, String> e : config.params.entrySet()) {
                params.put(e.getKey(), e.getValue());
            }
        }
        callback.showLoading(true);
        new Request(TAG).post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                return new Object[]{Request.parseMessage(json), json == null ? "" : json.optString("message")};
            }

            @Override
            protected void onComplete(Object... results) {
                callback.showLoading(false);
                Request.RequestMessage error = (Request.RequestMessage) results[0];
                boolean success = Request.isSuccess(error);
                callback.onResult(success, success ? (String) results[1] : error.message);
            }

            @Override
            protected void onFaild(Failed failed) {
                callback.showLoading(false);
                callback.onResult(false, failed.error());
            }
        });
    }
}
