/*
 * Sends a profile update to the user-update URL using params the caller builds. When the server
 * returns no message, the fields chosen by type are copied from those same params into the cached
 * login user, which is then saved. Parsing and saving both happen in onParseByChildThread.
 * onComplete calls onSuccess with the saved user only when it gets two slots, which happens only
 * when the save returns a positive result; otherwise it calls onFailed. Each updater owns one
 * lazily created request and one callback.
 */
package com.mitera.directhires.module.my.activity;

import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更新用户基本信息。
 */

public class UserInfoUpdater {
    // <editor-fold defaultstate="collapsed" desc="field">
    private UpdateCallback callback;

    /**
     * Created on first use by getRequest with the tag "UserUpdate" and kept for later calls on the
     * same updater.
     */
    private Request request;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="init">
    private UserInfoUpdater() {
    }

    private Request getRequest() {
        if (request == null) {
            request = new Request("UserUpdate");
        }
        return request;
    }

    /**
     * Each call returns a new updater, so replies go to the callback that was passed with it and
     * no finished screen is held after its request.
     */
    public static UserInfoUpdater getInstance(UpdateCallback callback) {
        UserInfoUpdater updater = new UserInfoUpdater();
        updater.callback = callback;
        return updater;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="method">
    public void updateUserInfo(final Params params, final int type) {
        // With no network only a toast is shown and neither callback method runs, so a caller
        // waiting for a reply gets none.
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        String url = ApiConfig.URL_USER_UPDATE;
        getRequest().get(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... response) {
                // Two slots mean the cached user was saved; one slot means a server message or a
                // failed save, and both of these end in onFailed.
                if (response.length == 2) {
                    if (callback != null) {
                        callback.onSuccess((UserBean) response[1]);
                    }
                }else {
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String l) throws JSONException, AutoLoginException {
                if (response == null)
                    return null;
                RequestMessage message = Request.parseMessage(response);
                // A server message ends the parse before any local change and gives a single slot.
                if (message != null) {
                    return new Object[]{message};
                }
                UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                if (loginUser == null) {
                    return null;
                }
                // type chooses the keys to copy: 0 weixin, 1 both header sizes, 2 birthday, 3
                // name, 4 hometown id and text, 5 gender and genderDesc, and 6 name, headers,
                // gender, hometown and birthday together. Any other type copies nothing, but the
                // user is still saved below.
                switch (type) {
                    case 0:

                        if (loginUser != null) {
                            loginUser.weixin = params.getMap().get("weixin");
                        }
                        break;
                    case 1:

                        if (loginUser != null) {
                            if (loginUser != null) {
                                loginUser.headerLarge = params.getMap().get("headerLarge");
                                loginUser.headerTiny = params.getMap().get("headerTiny");
                            }
                        }
                        break;
                    case 2:

                        if (loginUser != null) {
                            // Numeric keys must hold decimal text; for example a hometownId of
                            // "101" becomes 101. A missing key gives null, and Integer.parseInt
                            // then throws NumberFormatException.
                            loginUser.birthday = Integer.parseInt(params.getMap().get("birthday"));
                        }
                        break;
                    case 3:
                        if (loginUser != null) {
                            loginUser.name = params.getMap().get("name");
                        }
                        break;
                    case 4:

                        if (loginUser != null) {
                            loginUser.hometownId = Integer.parseInt(params.getMap().get("hometownId"));
                            loginUser.hometown = params.getMap().get("hometown");
                        }
                        break;
                    case 5:
                        if (loginUser != null) {
                            loginUser.gender = Integer.parseInt(params.getMap().get("gender"));
                            loginUser.genderDesc = params.getMap().get("genderDesc");
                        }
                        break;
                    case 6:
                        if (loginUser != null) {
                            loginUser.name = params.getMap().get("name");
                            loginUser.headerLarge = params.getMap().get("headerLarge");
                            loginUser.headerTiny = params.getMap().get("headerTiny");
                            // Type 6 needs all of its keys, with the three numeric ones as decimal
                            // text, or parseInt throws before the save is reached.
                            loginUser.gender = Integer.parseInt(params.getMap().get("gender"));
                            loginUser.hometownId = Integer.parseInt(params.getMap().get("hometownId"));
                            loginUser.hometown = params.getMap().get("hometown");
                            loginUser.birthday = Integer.parseInt(params.getMap().get("birthday"));
                        }
                        break;
                    default:
                        break;
                }
                // message is always null on this path, so a positive save result returns [null,
                // loginUser], and 0 or less returns just [null].
                long result = loginUser.save();
                if (result > 0) {
                    return new Object[]{message, loginUser};
                } else {
                    return new Object[]{message};
                }

            }
        });
    }

    // </editor-fold>

    public interface UpdateCallback {
        /**
         * Receives the user object that was saved on the parse thread.
         */
        void onSuccess(UserBean loginUser);

        void onFailed();
    }

}
