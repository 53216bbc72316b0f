/*
 * Sends form-encoded API calls, file downloads and multipart uploads through HttpURLConnection on
 * a shared pool of worker threads. execute posts onStart to the main thread, then on a worker
 * builds the parameters, sends them, parses the JSON into the class named by the request's type
 * argument, and sends every failure through fail. On success, handleInChildThread runs on the
 * worker and then onSuccess and onComplete run on the main thread. The request's canceled flag is
 * read from both threads and checked again before each main-thread callback. send, upload, fetch
 * and encode are also public for direct blocking use.
 */
package com.lordera.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lordera.http.callback.FileDownloadCallback;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.core.UserSession;

import net.callback.ActionResponse;
import net.callback.ApiCallback;
import net.download.DownloadRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the API requests of {@code net.api} over HTTP on a worker thread, turns the JSON answer into the request's
 * response class and calls its callback: {@code handleInChildThread} on the worker, the rest on the main thread.
 * Every call carries the session's parameters ({@link Request#addCommonParams}); an answer whose code says the token
 * is no longer valid signs the user out.
 */
public final class HttpExecutor {

    /**
     * Fixed at four threads, shared by API calls and downloads, so a fifth concurrent task waits
     * in the queue until a thread is free.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4);
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whichever thread
     * posts them.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Gson GSON = new Gson();
    /**
     * Used as both connect and read timeout, in milliseconds; a stalled stage throws an
     * IOException, which execute reports as a network error.
     */
    private static final int TIMEOUT_MS = 15000;

    /** The server code of an answer whose token is no longer valid. */
    public static final int CODE_LOGIN_ERROR = 7;

    private HttpExecutor() {
    }

    /** Sends the request off the main thread; its callback is told of the answer. */
    public static <T extends ActionResponse> void execute(final ApiRequest<T> request) {
        final ApiCallback<T> callback = request.getCallback();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // onStart is skipped for a request canceled before this runs; when execute is
                // called on the main thread, runOnMain runs this at once, before the worker task
                // is queued.
                if (callback != null && !request.isCanceled()) {
                    callback.onStart();
                }
            }
        });
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                runRequest(request, callback);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends ActionResponse> void runRequest(final ApiRequest<T> request, final ApiCallback<T> callback) {
        String url = request.getUrl();
        Map<String, String> params = request.getParams();
        // getParams builds a new mutable map and encode reads this same map next, so whatever
        // addCommonParams puts in it is sent with the call.
        Request.addCommonParams(url, params);
        String json;
        try {
            // GET puts the encoded parameters in the URL; any other method sends them as a POST
            // form body.
            json = send(url, encode(params), request.getMethod() == ApiRequest.Method.GET);
        } catch (IOException e) {
            fail(request, callback, new ErrorReason(ErrorReason.CODE_NET_ERROR, "网络连接异常"));
            return;
        }
        T resp;
        try {
            // The cast is unchecked: Gson builds an instance of whatever getResponseClass finds,
            // which is plain ActionResponse when no type argument resolves.
            resp = (T) GSON.fromJson(json, request.getResponseClass());
        } catch (JsonParseException | ClassCastException e) {
            fail(request, callback, new ErrorReason(ErrorReason.CODE_PARSE_ERROR, "数据解析失败"));
            return;
        }
        // Gson returns null for an empty body, which is treated like unparseable JSON.
        if (resp == null) {
            fail(request, callback, new ErrorReason(ErrorReason.CODE_PARSE_ERROR, "数据解析失败"));
            return;
        }
        if (!resp.isSuccess()) {
            ErrorReason reason = new ErrorReason(resp.code, resp.message);
            // Sign-out runs here on the worker, before the failure is posted, and also when the
            // request was canceled or has no callback.
            if (resp.code == CODE_LOGIN_ERROR) {
                UserSession.logout(App.get(), false);
            }
            fail(request, callback, reason);
            return;
        }
        // The raw text is kept beside the parsed object so callbacks can read fields the response
        // class does not declare.
        final ApiData<T> data = new ApiData<>(resp, json);
        if (callback == null || request.isCanceled()) {
            return;
        }
        // Runs on the worker before onSuccess is posted, so heavy work on the answer stays off the
        // UI thread; skipped if already canceled.
        callback.handleInChildThread(data);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // Checked again because cancelRequest may be called while this runnable waits in
                // the main queue; a canceled request gets neither onSuccess nor onComplete.
                if (request.isCanceled()) {
                    return;
                }
                callback.onSuccess(data);
                callback.onComplete();
            }
        });
    }

    /**
     * Every outcome of runRequest ends with onComplete after either onSuccess or onFailed, unless
     * the request is canceled or has no callback.
     */
    private static <T extends ActionResponse> void fail(final ApiRequest<T> request, final ApiCallback<T> callback,
                                                       final ErrorReason reason) {
        if (callback == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (request.isCanceled()) {
                    return;
                }
                callback.onFailed(reason);
                callback.onComplete();
            }
        });
    }

    /** Downloads a file to the request's folder off the main thread; the callback hears of it on the main thread. */
    public static void download(final DownloadRequest request) {
        // Unlike execute there is no cancel flag here: start, success and onFial are called
        // whenever the callback is not null.
        final FileDownloadCallback callback = request.getCallback();
        final String url = request.getUrl();
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.start(url);
                }
            }
        });
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetchFile(request);
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.success(url, file);
                            }
                        }
                    });
                } catch (final IOException e) {
                    // Any IOException, from creating the folder, the HTTP status or the copy, is
                    // reported as CODE_NET_ERROR.
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFial(url, new ErrorReason(ErrorReason.CODE_NET_ERROR, "下载失败"));
                            }
                        }
                    });
                }
            }
        });
    }

    private static File fetchFile(DownloadRequest request) throws IOException {
        File dir = new File(request.getDir());
        // exists is checked first because mkdirs returns false for a folder that is already there.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, request.getFileName());
        fetch(request.getUrl(), file);
        return file;
    }

    /** Saves what the URL answers into the file. */
    public static void fetch(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        try {
            // Integer division maps 200 to 299 onto 2; a 304 gives 3 and a 404 gives 4, both
            // thrown before the file is opened.
            if (conn.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            // The file is opened only after a 2xx status; both streams close even when the copy
            // throws.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                copy(in, out);
            }
        } finally {
            conn.disconnect();
        }
    }

    /** Sends the encoded parameters as a GET query or a POST form and returns the answer's text. */
    public static String send(String url, String query, boolean get) throws IOException {
        String target = get && !query.isEmpty() ? url + (url.contains("?") ? "&" : "?") + query : url;
        HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        try {
            // For GET the connection keeps its default method and no body is written.
            if (!get) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // The body must be written before readAnswer, whose getResponseCode sends the
                // request, after which output can no longer be written.
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(query.getBytes("UTF-8"));
                }
            }
            return readAnswer(conn);
        } finally {
            conn.disconnect();
        }
    }

    private static String readAnswer(HttpURLConnection conn) throws IOException {
        // A non-2xx status is thrown as IOException, so error bodies are never read or parsed.
        if (conn.getResponseCode() / 100 != 2) {
            throw new IOException("HTTP " + conn.getResponseCode());
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = conn.getInputStream()) {
            copy(in, buf);
        }
        // Bytes are gathered first and decoded once, so a multi-byte UTF-8 character split across
        // two reads stays whole.
        return buf.toString("UTF-8");
    }

    /** Posts the texts and files as multipart/form-data and returns the answer's text. */
    public static String upload(String url, Map<String, String> fields, Map<String, File> files) throws IOException {
        // The nanoTime suffix changes per call; no field value or file may contain the boundary
        // text.
        String boundary = "----part" + System.nanoTime();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        try {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            try (OutputStream out = conn.getOutputStream()) {
                // Text fields come first, then files; each part starts with two dashes and the
                // boundary and ends with CRLF.
                for (Map.Entry<String, String> e : fields.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"\r\n\r\n" + e.getValue() + "\r\n").getBytes("UTF-8"));
                }
                for (Map.Entry<String, File> e : files.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                            + "\"; filename=\"" + e.getValue().getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
                    // The file is copied into the body in 8 KB chunks rather than read whole into
                    // memory.
                    try (InputStream in = new FileInputStream(e.getValue())) {
                        copy(in, out);
                    }
                    out.write("\r\n".getBytes("UTF-8"));
                }
                // The closing boundary carries two trailing dashes, marking the end of the body.
                out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            }
            return readAnswer(conn);
        } finally {
            conn.disconnect();
        }
    }

    /** Encodes parameters as {@code a=1&b=2} in UTF-8. */
    public static String encode(Map<String, String> params) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // An ampersand precedes every pair but the first; a=1 and b with a null value give
            // a=1&b=.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        return sb.toString();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[8192];
        int n;
        // read returns -1 at the end of the stream and 0 only for an empty buffer, which this 8 KB
        // one never is.
        while ((n = in.read(b)) > 0) {
            out.write(b, 0, n);
        }
    }

    private static void runOnMain(Runnable r) {
        // On the main thread the runnable runs at once, keeping its order with the caller's
        // following code; from any other thread it is queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
