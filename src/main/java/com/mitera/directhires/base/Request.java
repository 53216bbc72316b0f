package com.mitera.directhires.base;

import android.os.Handler;
import android.os.Looper;

import com.lordera.http.HttpExecutor;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.MD5;
import com.techwolf.lib.tlog.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A plain API call: {@link #get} or {@link #post} sends the parameters that {@link #buildParams} made, then the
 * callback parses the JSON answer off the main thread ({@link RequestCallback#onParseByChildThread}) and shows it on
 * the main thread ({@link RequestCallback#onComplete}); a broken connection goes to {@link RequestCallback#onFaild}.
 * Parameters that hold files go out as a multipart upload.
 * <p>
 * Every answer is a JSON object with {@code code} (0 on success) and {@code message}, the body's fields beside them.
 */
public class Request {

    /** The server code that says the signed-in user's token is no longer valid. */
    public static final int CODE_LOGIN_ERROR = HttpExecutor.CODE_LOGIN_ERROR;

    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The code and message of an answer that reports an error. */
    public static class RequestMessage {
        public int code;
        public String message;

        public RequestMessage(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "RequestMessage{code=" + code + ", message=" + message + "}";
        }
    }

    private final String tag;

    /** A requester whose log lines carry the tag. */
    public Request(String tag) {
        this.tag = tag;
    }

    /** Sends the parameters as a GET query. */
    public void get(String url, Params params, RequestCallback callback) {
        send(url, params, callback, true);
    }

    /** Sends the parameters as a POST form; with files among them, as a multipart upload. */
    public void post(String url, Params params, RequestCallback callback) {
        send(url, params, callback, false);
    }

    private void send(final String url, final Params params, final RequestCallback callback, final boolean get) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                String raw;
                try {
                    raw = params.getFiles().isEmpty()
                            ? HttpExecutor.send(url, HttpExecutor.encode(params.getMap()), get)
                            : HttpExecutor.upload(url, params.getMap(), params.getFiles());
                } catch (IOException e) {
                    Logger.warn(tag, "request %s failed: %s", url, e);
                    deliverFailed(callback, new Failed("网络连接异常，请稍后重试"));
                    return;
                }
                JSONObject json;
                try {
                    json = new JSONObject(raw);
                } catch (JSONException e) {
                    json = null;
                }
                final Object[] results;
                try {
                    results = callback.onParseByChildThread(json, raw);
                } catch (AutoLoginException e) {
                    deliverFailed(callback, new Failed(e.getMessage()));
                    return;
                } catch (JSONException | MException | RuntimeException e) {
                    Logger.error(tag, MException.getErrorLog(e));
                    deliverFailed(callback, new Failed("数据解析失败"));
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(results);
                    }
                });
            }
        });
    }

    /**
     * Downloads the URL into the folder under the file name; then the callback parses with a null JSON object and the
     * saved file's path, and completes on the main thread.
     */
    public void download(final String url, final String dir, final String fileName, final RequestCallback callback) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(dir, fileName);
                try {
                    File folder = new File(dir);
                    if (!folder.exists() && !folder.mkdirs()) {
                        throw new IOException("cannot create " + folder);
                    }
                    HttpExecutor.fetch(url, file);
                } catch (IOException e) {
                    Logger.warn(tag, "download %s failed: %s", url, e);
                    deliverFailed(callback, new Failed("下载失败"));
                    return;
                }
                final Object[] results;
                try {
                    results = callback.onParseByChildThread(null, file.getAbsolutePath());
                } catch (JSONException | AutoLoginException | MException | RuntimeException e) {
                    deliverFailed(callback, new Failed("下载失败"));
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete(results);
                    }
                });
            }
        });
    }

    private static void deliverFailed(final RequestCallback callback, final Failed failed) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onFaild(failed);
            }
        });
    }

    /**
     * The parameters that go out with a call to the URL: the given ones plus the session's token and a signature of
     * them all.
     */
    public static Params buildParams(String url, Params params) {
        Params out = new Params();
        if (params != null) {
            out.getMap().putAll(params.getMap());
            out.getFiles().putAll(params.getFiles());
        }
        addCommonParams(url, out.getMap());
        return out;
    }

    /**
     * Adds the token of the signed-in user ({@code t}) and the signature ({@code sig}) of the text parameters to the
     * parameters.
     */
    public static void addCommonParams(String url, Map<String, String> params) {
        String token = UserSession.getToken();
        if (token != null && token.length() > 0) {
            params.put("t", token);
        }
        StringBuilder sb = new StringBuilder(url);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append(UserSession.getSecretKey());
        params.put("sig", MD5.convert(sb.toString()));
    }

    /**
     * The error of an answer: null when its code is 0, else its code and message. An answer whose code says the token
     * is no longer valid signs the user out and throws.
     */
    public static RequestMessage parseMessage(JSONObject json) throws AutoLoginException {
        if (json == null) {
            return null;
        }
        int code = json.optInt("code", 0);
        if (code == 0) {
            return null;
        }
        String message = json.optString("message");
        if (code == CODE_LOGIN_ERROR) {
            UserSession.logout(App.get(), false);
            throw new AutoLoginException(message);
        }
        return new RequestMessage(code, message);
    }

    /** Same as {@link #parseMessage}: null on success, else the error. */
    public static RequestMessage parseErrorMessage(JSONObject json) throws AutoLoginException {
        return parseMessage(json);
    }

    /** Whether a parsed message means success: no error message, or code 0. */
    public static boolean isSuccess(RequestMessage message) {
        return message == null || message.code == 0;
    }
}
