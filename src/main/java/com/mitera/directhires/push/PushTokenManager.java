/*
 * Registers push tokens with the server, using one of two endpoints depending on whether a user is
 * logged in. uploadToken is the entry point. With no logged-in uid, it posts the given token and
 * appId unchanged. Otherwise it builds parallel JSON arrays of app ids and tokens, pairing the
 * stored mi token with a second stored token for push types 3 and 4. Both post methods share the
 * static isPosting flag, so only one upload runs at a time across all instances and overlapping
 * calls are dropped, not queued.
 */
package com.mitera.directhires.push;

import android.text.TextUtils;

import com.mitera.directhires.core.TokenUploadState;
import com.mitera.directhires.core.PushStatus;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushTokenManager {
    private static final String TAG = "a";

    private Request request;
    /**
     * Static, so the guard covers every instance. Each post sets it; onFaild and onComplete
     * clear it.
     */
    public static boolean isPosting = false;

    public PushTokenManager() {
        request = new Request(TAG);
    }

    public void uploadToken(String token, String appId) {
        // A post is already in flight; this call is discarded, and nothing retries it later.
        if (isPosting) {
            Logger.info(TAG, "isPost[%s]", isPosting);
            return;
        }
        // A uid of 0 or below counts as logged out.
        if (UserSession.getUid() <= 0) {
            postTokenNoLogin(token, appId);
            return;
        }
        List<String> apps = new ArrayList<>();
        List<String> tokens = new ArrayList<>();
        int status = PushStatus.getPushType();
        Logger.info(TAG, String.valueOf(status));
        // Stored tokens are keyed per uid; for example, uid 42 reads token_key_mi_42.
        String miToken = SP.get().getString("token_key_mi_" + UserSession.getUid());
        // Types 3 and 4 send two tokens; every other type sends only the token passed in.
        switch (status) {
            case 3: // OPPO
                String oppoToken = SP.get().getString("token_key_oppo_" + UserSession.getUid());
                // If either stored token is missing, the method returns without posting and leaves
                // isPosting untouched.
                if (TextUtils.isEmpty(oppoToken)) {
                    return;
                }
                if (TextUtils.isEmpty(miToken)) {
                    return;
                }
                // apps and tokens are parallel lists: index 0 pairs 10010 with the mi token, and
                // index 1 pairs the second app id with its token.
                apps.add("10010");
                apps.add("10012");
                tokens.add(miToken);
                tokens.add(oppoToken);
                break;
            case 4: // vivo
                String vivoToken = SP.get().getString("token_key_vivo_" + UserSession.getUid());
                if (TextUtils.isEmpty(vivoToken)) {
                    return;
                }
                if (TextUtils.isEmpty(miToken)) {
                    return;
                }
                apps.add("10010");
                apps.add("10013");
                tokens.add(miToken);
                tokens.add(vivoToken);
                break;
            default:
                apps.add(appId);
                tokens.add(token);
                break;
        }
        // Gson turns each list into a JSON array string, e.g. ["t1","t2"], which is what the
        // server receives.
        String tokenStr = new com.google.gson.Gson().toJson(tokens);
        String appStr = new com.google.gson.Gson().toJson(apps);
        Logger.info(TAG, "token[%s],appId[%s]", tokenStr, appStr);

        postTokenWithLogin(tokenStr, appStr);
    }

    public void postTokenWithLogin(String token, String appId) {
        // Checked again because this method is public and can be called without going through
        // uploadToken.
        if (isPosting) {
            Logger.info(TAG, "postLogin [return]");
            return;
        }
        // Set before the request starts; only onComplete or onFaild clears it.
        isPosting = true;
        String url = ApiConfig.URL_SET_PUSH_TOKEN;

        Params params = new Params();
        // The plural keys carry JSON array strings, while the no-login endpoint uses singular keys
        // with plain values.
        params.put("tokens", token);
        params.put("appIds", appId);

        request.post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... result) {
                isPosting = false;
                // Success requires exactly one parsed message for which Request.isSuccess holds;
                // any other result only logs, leaving TokenUploadState unchanged.
                if (result != null && result.length == 1 && Request.isSuccess((Request.RequestMessage) result[0])) {
                    TokenUploadState.setState(1);
                    Logger.info(TAG, "\u8bbe\u7f6e\u63a8\u9001TOKEN\u6210\u529f");
                    return;
                }
                Logger.info(TAG, "\u8bbe\u7f6e\u63a8\u9001TOKEN\u5931\u8d25");
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject resp, String raw) throws JSONException, AutoLoginException, MException {
                // Wraps the parsed response message in the one-element array that onComplete
                // checks for.
                return new Object[]{Request.parseMessage(resp)};
            }

            @Override
            protected void onFaild(Failed failed) {
                // The flag is cleared on failure too, so the next upload is not blocked.
                isPosting = false;
                Logger.error(TAG, "\u8bbe\u7f6e\u63a8\u9001TOKEN\u5931\u8d25\uff1a" + failed.error());
            }
        });
    }

    public void postTokenNoLogin(String token, String appId) {
        if (isPosting) {
            Logger.info(TAG, "postNoLogin [return]");
            return;
        }
        isPosting = true;
        String url = ApiConfig.URL_SET_PUSH_TOKEN_NO_LOGIN;

        Params params = new Params();
        params.put("token", token);
        params.put("appId", appId);
        Logger.info(TAG, String.format("token[%s],appId[%s]", token, appId));

        request.post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... result) {
                isPosting = false;
                // Uses the same one-message success check as postTokenWithLogin.
                if (result != null && result.length == 1 && Request.isSuccess((Request.RequestMessage) result[0])) {
                    TokenUploadState.setState(1);
                    Logger.info(TAG, "\u8bbe\u7f6e\u63a8\u9001TOKEN\u6210\u529fNO_LOGIN");
                    return;
                }
                Logger.info(TAG, "\u8bbe\u7f6e\u63a8\u9001TOKEN\u5931\u8d25NO_LOGIN");
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject resp, String raw) throws JSONException, AutoLoginException, MException {
                return new Object[]{Request.parseMessage(resp)};
            }

            @Override
            protected void onFaild(Failed failed) {
                isPosting = false;
                Logger.error(TAG, "\u8bbe\u7f6e\u63a8\u9001TOKEN\u5931\u8d25NO_LOGIN\uff1a" + failed.error());
            }

        });
    }


}
