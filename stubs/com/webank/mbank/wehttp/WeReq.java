// Stand-in for WeBank's WeHttp library (com.webank.mbank.wehttp.WeReq; not on any public registry).
package com.webank.mbank.wehttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * One request of WeHttp: its body is sent as JSON, the answer parsed from JSON, and the callback
 * told on the main thread. The request goes to the server the setting names (see WeHttp), keeping
 * the URL's path and query.
 */
public class WeReq {

    /** Failure types given to onFailed. */
    public static final int ERROR_NETWORK = 1;
    public static final int ERROR_SERVER = 2;
    public static final int ERROR_PARSE = 3;

    /**
     * Told when the request starts, its answer or failure, and when it is over.
     */
    public interface WeCallback<T> {
        void onStart(WeReq weReq);

        void onSuccess(WeReq weReq, T t);

        void onFailed(WeReq weReq, int type, int code, String msg, IOException e);

        void onFinish();
    }

    private static final Gson gson = new Gson();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private Object body;

    WeReq(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public WeReq bodyJson(Object body) {
        this.body = body;
        return this;
    }

    /**
     * The form body of the real library; sent as JSON here like bodyJson.
     */
    public WeReq body(Object body) {
        this.body = body;
        return this;
    }

    public <T> void execute(final Class<T> type, final WeCallback<T> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(WeReq.this);
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = send(type);
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(WeReq.this, result);
                        }
                    }, callback);
                } catch (final ServerException e) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(WeReq.this, ERROR_SERVER, e.code, e.getMessage(), null);
                        }
                    }, callback);
                } catch (final IOException e) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(WeReq.this, ERROR_NETWORK, -1, e.toString(), e);
                        }
                    }, callback);
                } catch (final RuntimeException e) {
                    deliver(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFailed(WeReq.this, ERROR_PARSE, -1, e.toString(), null);
                        }
                    }, callback);
                }
            }
        }, "WeReq").start();
    }

    private void deliver(final Runnable outcome, final WeCallback<?> callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                outcome.run();
                callback.onFinish();
            }
        });
    }

    private <T> T send(Class<T> type) throws IOException {
        URI target = URI.create(WeHttp.resolve(url));
        String path = target.getRawPath() != null ? target.getRawPath() : "/";
        if (target.getRawQuery() != null) {
            path += "?" + target.getRawQuery();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(WeHttp.server() + path).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout((int) WeHttp.timeoutMs);
        connection.setReadTimeout((int) WeHttp.timeoutMs);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            String json = body instanceof String ? (String) body : gson.toJson(body);
            WeHttp.log(method + " " + path + " " + json);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            throw new ServerException(code, connection.getResponseMessage());
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            String text = out.toString("UTF-8");
            WeHttp.log(code + " " + text);
            return gson.fromJson(text, type);
        }
    }

    private static class ServerException extends IOException {
        final int code;

        ServerException(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
