package com.mitera.directhires.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.login.entity.LoginRes;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.Job;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in user: id, role (boss or job seeker), token and secret key, phone and profile status. All of it lives
 * in the app's preferences ({@link SP}), so it is read back on the next start.
 */
public final class UserSession {

    /** Broadcast sent whenever the user signs in, changes role or signs out. */
    public static final String ACTION_LOGIN_STATUS_CHANGED = "com.mitera.directhires.RECEIVER_LOGIN_STATUS_CHANGED_ACTION";

    private static final String KEY_UID = "session_uid";
    private static final String KEY_ROLE = "session_role";
    private static final String KEY_TOKEN = "session_token";
    private static final String KEY_SECRET_KEY = "session_secret_key";
    private static final String KEY_PHONE = "session_phone";
    private static final String KEY_LOGIN_STATUS = "session_login_status";
    /** Whether the account has a password; the settings screens read it under this key. */
    private static final String KEY_HAS_PASSWORD = "hasPassword";
    /** The answer code that asks the user to sign in with a phone code instead. */
    private static final int CODE_PHONE_LOGIN = 1084;

    /** Told when {@link #handleLoginResult} is done with a login answer. */
    public abstract static class LoginCallback {

        /** The answer was handled; the screen can close its progress dialog. */
        public abstract void onFinished();

        /** The server asks for a sign-in with a phone code instead; the screen shows its prompt. */
        protected void showLoginPrompt() {
        }
    }

    private UserSession() {
    }

    /** The signed-in user's id, -1 when nobody is signed in. */
    public static Long getUid() {
        return SP.get().getLong(KEY_UID, -1L);
    }

    public static void setUid(long uid) {
        SP.get().putLong(KEY_UID, uid);
    }

    /** The role the user acts in now; {@link ROLE#NONE} before one is chosen. */
    public static ROLE getRole() {
        int value = SP.get().getInt(KEY_ROLE, ROLE.NONE.get());
        for (ROLE role : ROLE.values()) {
            if (role.get() == value) {
                return role;
            }
        }
        return ROLE.NONE;
    }

    public static void setRole(ROLE role) {
        SP.get().putInt(KEY_ROLE, role == null ? ROLE.NONE.get() : role.get());
    }

    /** The token that every call carries; empty when nobody is signed in. */
    public static String getToken() {
        return SP.get().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        SP.get().putString(KEY_TOKEN, token == null ? "" : token);
    }

    /** The key that signs the calls' parameters; empty when nobody is signed in. */
    public static String getSecretKey() {
        return SP.get().getString(KEY_SECRET_KEY, "");
    }

    public static void setSecretKey(String key) {
        SP.get().putString(KEY_SECRET_KEY, key == null ? "" : key);
    }

    public static String getPhone() {
        return SP.get().getString(KEY_PHONE, "");
    }

    public static void setPhone(String phone) {
        SP.get().putString(KEY_PHONE, phone == null ? "" : phone);
    }

    /** 1 once the user's profile for the current role is complete, else 0. */
    public static int getLoginStatus() {
        return SP.get().getInt(KEY_LOGIN_STATUS, 0);
    }

    public static void setLoginStatus(int status) {
        SP.get().putInt(KEY_LOGIN_STATUS, status);
    }

    /** Whether a user is signed in: an id and a token are kept. */
    public static boolean isLoggedIn() {
        return getUid() > 0 && getToken().length() > 0;
    }

    /** Keeps what the login answer says of the account: its id, token, signing key, role and phone number. */
    public static void saveLoginInfo(LoginRes res) {
        setUid(res.uid);
        setToken(res.t);
        setSecretKey(res.secretKey);
        for (ROLE role : ROLE.values()) {
            if (role.get() == res.identity) {
                setRole(role);
            }
        }
        setPhone(res.account);
    }

    /** Keeps what the login answer says of the user: whether the account has a password. */
    public static void saveUserInfo(LoginRes res) {
        SP.get().putBoolean(KEY_HAS_PASSWORD, res.hasPassword);
    }

    /**
     * Acts on a login answer after it was saved: on success the app starts anew at its launcher screen with the
     * extras and the login screen closes; code 1084 asks the callback to prompt for a phone-code sign-in; any other
     * code shows the server's message.
     */
    public static void handleLoginResult(Activity activity, LoginRes res, LoginCallback callback, Bundle extras) {
        callback.onFinished();
        if (res.code == 0) {
            Intent changed = new Intent(ACTION_LOGIN_STATUS_CHANGED);
            changed.setPackage(activity.getPackageName());
            activity.sendBroadcast(changed);
            Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            if (launch != null) {
                if (extras != null) {
                    launch.putExtras(extras);
                }
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(launch);
            }
            activity.finish();
        } else if (res.code == CODE_PHONE_LOGIN) {
            callback.showLoginPrompt();
        } else {
            T.ss(res.message);
        }
    }

    /** Whether the boss's shop is certified (approve status 1). */
    public static boolean hasShopAuth(UserBean user) {
        return user != null && user.userBoss != null && user.userBoss.approveStatus == 1;
    }

    /** Whether the boss has published at least one job. */
    public static boolean hasPublishedJob(UserBean user) {
        return user != null && user.userBoss != null && user.userBoss.pubJobList != null
                && !user.userBoss.pubJobList.isEmpty();
    }

    /** The jobs of the shop, in their order; null when there are no jobs at all. */
    public static List<Job> filterJobsByShop(List<Job> jobs, long shopId) {
        if (jobs == null) {
            return null;
        }
        List<Job> result = new ArrayList<>();
        for (Job job : jobs) {
            if (job != null && job.userBossShopId == shopId) {
                result.add(job);
            }
        }
        return result;
    }

    /**
     * Signs the user out: forgets id, role, token, key and status and tells the app by broadcast. With toLogin the
     * app starts anew at its launcher screen, which asks for sign-in.
     */
    public static void logout(Context context, boolean toLogin) {
        SP.get().remove(KEY_UID);
        SP.get().remove(KEY_ROLE);
        SP.get().remove(KEY_TOKEN);
        SP.get().remove(KEY_SECRET_KEY);
        SP.get().remove(KEY_LOGIN_STATUS);
        if (context == null) {
            return;
        }
        Intent changed = new Intent(ACTION_LOGIN_STATUS_CHANGED);
        changed.setPackage(context.getPackageName());
        context.sendBroadcast(changed);
        if (toLogin) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(launch);
            }
        }
    }
}
