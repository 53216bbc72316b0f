/*
 * Sends fire-and-forget analytics events to the server. Each post method puts an "action" value
 * and positional values under keys p, p2, p3, p4 or p5 into a Params, passes its string form to
 * the logParams hook, picks the endpoint with getApiUrl, and posts through Request with a callback
 * that discards the reply and ignores failures. report, reportWithSource and reportWithType only
 * forward to the fixed-arity methods, so the keys actually sent depend on which of those is
 * reached. No state is kept between calls.
 */
package com.mitera.directhires.utils;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.MException;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.techwolf.lib.tlog.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点信息上报类
 */
public class ActionReporter {
    /**
     * Tag passed to each Request and to the Logger line in postParams.
     */
    public static final String TAG = "ae";

    /**
     * Reads the current uid on every call, so each event is routed by the session state at posting
     * time: a negative uid selects URL_ACTION_LOG_GUEST, zero or more selects URL_ACTION_LOG.
     */
    private static String getApiUrl() {
        long userId = UserSession.getUid();
        return userId < 0 ? ApiConfig.URL_ACTION_LOG_GUEST : ApiConfig.URL_ACTION_LOG;
    }

    /**
     * Posts a caller-built Params as it is, with no action key added; unlike the other post
     * methods it also writes the params string to Logger at info level.
     */
    public static void postParams(Params params) {
        logParams(params.toString());
        Logger.info(TAG, params.toString(), new Object[0]);
        String url = getApiUrl();
        // The url is read once and used both for buildParams and for the post itself.
        new Request(TAG).post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... args) {
                    }

                    // Returning an empty array means nothing is parsed from the reply; together
                    // with the empty onComplete and onFaild, callers get neither a result nor an
                    // error signal.
                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String resp) throws JSONException, AutoLoginException, MException {
                        return new Object[0];
                    }

                    @Override
                    protected void onFaild(Failed failed) {
                    }
                });
    }

    /**
     * Sends only the action key; report uses this when given no extra values.
     */
    public static void postAction(String action) {
        String url = getApiUrl();
        Params params = new Params();
        params.put("action", action);
        logParams(params.toString());
        new Request(TAG).post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... args) {
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String resp) throws JSONException, AutoLoginException, MException {
                        return new Object[0];
                    }

                    @Override
                    protected void onFaild(Failed failed) {
                    }
                });
    }

    /**
     * One extra value, sent under key p.
     */
    public static void postActionWithParam(String action, String param) {
        Params params = new Params();
        params.put("action", action);
        params.put("p", param);
        logParams(params.toString());
        String url = getApiUrl();
        new Request(TAG).post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... args) {

                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String resp) throws JSONException, AutoLoginException, MException {
                        return new Object[0];
                    }

                    @Override
                    protected void onFaild(Failed failed) {

                    }
                });
    }

    /**
     * Two extra values under p and p2 in argument order; reportWithSource and VoiceNotifyPrompt
     * rely on this order.
     */
    public static void postActionWithTwoParams(String action, String param, String param2) {
        Params params = new Params();
        params.put("action", action);
        params.put("p", param);
        params.put("p2", param2);
        logParams(params.toString());
        String url = getApiUrl();
        new Request(TAG).post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... args) {
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String resp) throws JSONException, AutoLoginException, MException {
                        return new Object[0];
                    }

                    @Override
                    protected void onFaild(Failed failed) {

                    }
                });
    }

    /**
     * The third value goes under key p4, not p3, so report with three values and reportWithType
     * both send p, p2 and p4, and no p3 key is sent from here.
     */
    @Deprecated
    public static void postActionWithThreeParams(String action, String param, String param2, String param4) {
        Params params = new Params();
        params.put("action", action);
        params.put("p", param);
        params.put("p2", param2);
        params.put("p4", param4);
        logParams(params.toString());
        String url = getApiUrl();
        new Request(TAG).post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... args) {
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String resp) throws JSONException, AutoLoginException, MException {
                        return new Object[0];
                    }

                    @Override
                    protected void onFaild(Failed failed) {

                    }
                });
    }

    /**
     * Four extra values under p, p2, p3 and p4 in argument order.
     */
    public static void postActionWithFourParams(String action, String param, String param2, String param3, String param4) {
        Params params = new Params();
        params.put("action", action);
        params.put("p", param);
        params.put("p2", param2);
        params.put("p3", param3);
        params.put("p4", param4);
        logParams(params.toString());
        String url = getApiUrl();
        new Request(TAG).post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... args) {
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String resp) throws JSONException, AutoLoginException, MException {
                        return new Object[0];
                    }

                    @Override
                    protected void onFaild(Failed failed) {

                    }
                });
    }

    /**
     * Five extra values under p through p5; report with five or more values ends here.
     */
    public static void postActionWithFiveParams(String action, String param, String param2, String param3, String param4, String param5) {
        Params params = new Params();
        params.put("action", action);
        params.put("p", param);
        params.put("p2", param2);
        params.put("p3", param3);
        params.put("p4", param4);
        params.put("p5", param5);
        logParams(params.toString());
        String url = getApiUrl();
        new Request(TAG).post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... args) {
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String resp) throws JSONException, AutoLoginException, MException {
                        return new Object[0];
                    }

                    @Override
                    protected void onFaild(Failed failed) {

                    }
                });
    }

    /**
     * Every post method calls this with the params string before the request is built, so code
     * added here sees each event.
     */
    public static void logParams(String params) {
        // 当前不做处理
    }

    /**
     * Sends p, p2 and p3, unlike postActionWithThreeParams which uses p4, and still calls
     * logParams like the other methods.
     */
    public static void postActionWithThreeParamsNoLog(String action, String param, String param2, String param3) {
        Params params = new Params();
        params.put("action", action);
        params.put("p", param);
        params.put("p2", param2);
        params.put("p3", param3);
        logParams(params.toString());
        String url = getApiUrl();
        new Request(TAG).post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... args) {
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject jsonObject, String resp) throws JSONException, AutoLoginException, MException {
                        return new Object[0];
                    }

                    @Override
                    protected void onFaild(Failed failed) {

                    }
                });
    }

    /** Posts an action with up to five parameters (the postAction… method of that many). */
    public static void report(String action, String... params) {
        // Dispatches on the number of varargs values. Example: report("a", "x", "y", "z") goes to
        // postActionWithThreeParams and sends p=x, p2=y, p4=z. Any value past the fifth is dropped
        // by the default branch.
        switch (params.length) {
            case 0:
                postAction(action);
                break;
            case 1:
                postActionWithParam(action, params[0]);
                break;
            case 2:
                postActionWithTwoParams(action, params[0], params[1]);
                break;
            case 3:
                postActionWithThreeParams(action, params[0], params[1], params[2]);
                break;
            case 4:
                postActionWithFourParams(action, params[0], params[1], params[2], params[3]);
                break;
            default:
                postActionWithFiveParams(action, params[0], params[1], params[2], params[3], params[4]);
                break;
        }
    }

    /** Posts an action with its source and one more parameter. */
    public static void reportWithSource(String action, String source, String param) {
        // source is sent under p and param under p2.
        postActionWithTwoParams(action, source, param);
    }

    /** Posts an action with its type and two more parameters. */
    public static void reportWithType(String action, String type, String param, String param2) {
        // Through postActionWithThreeParams, type goes under p, param under p2 and param2 under
        // p4.
        postActionWithThreeParams(action, type, param, param2);
    }
}
