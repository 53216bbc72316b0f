/*
 * Shows a centered dialog that asks the user to switch on phone exposure, and on confirmation
 * posts the request and acts on the reply. The Open and Cancel buttons both record a per-lid
 * "displayed" flag in SP before acting. Cancel dismisses at once, while Open calls requestOpen(1)
 * and leaves dismissal to the request callback. The background parse step stores the server's
 * isExpire value in the expired field. onComplete then reads that field to choose between updating
 * the local user and broadcasting, or opening SetPhoneExposeAct.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.SetPhoneExposeAct;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.SP;

import org.json.JSONException;
import org.json.JSONObject;

public class ExposePhoneDialog extends Dialog implements View.OnClickListener {
    Activity activity;
    private String requestName = Request.class.getName();
    private Request request = new Request(requestName);
    private TextView openButton;
    private TextView cancelButton;

    public ExposePhoneDialog(@NonNull Activity activity) {
        super(activity, R.style.CenterDialog);
        this.activity = activity;
    }

    //bindviews
    private void bindViews(){
        cancelButton = findViewById(R.id.tv_cancel);
        openButton = findViewById(R.id.tv_open);
        cancelButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
    }

    /**
     * Posts type and a fixed lid of "1" to the expose-phone endpoint after Request.buildParams
     * rewrites the params; the dialog is closed only from the callback, not here.
     */
    public void requestOpen(final int type){
        String url = ApiConfig.URL_EXPOSE_PHONE;
        Params params = new Params();
        params.put("type", type + "");
        params.put("lid", "1");
        params = Request.buildParams(url, params);
        request.post(url, params, new RequestCallback() {
            protected Object[] onParseByChildThread(JSONObject json, String response) throws JSONException, AutoLoginException, MException {
                // No JSON yields null. A parsed server message is returned as the first element,
                // which onComplete treats as not successful, so it leaves the dialog open while
                // the activity is alive.
                if(json == null) return null;
                Request.RequestMessage msg = Request.parseMessage(json);
                if(msg != null){
                    return new Object[]{msg,null};
                }
                if(!TextUtils.isEmpty(response)) {
                    JSONObject resJson = new JSONObject(response);
                    // This runs on the parse thread and the value is read later in onComplete. For
                    // example, a body of {"isExpire":true} sends the user to SetPhoneExposeAct
                    // instead of showing the toast.
                    expired = resJson.optBoolean("isExpire");
                }

                // A one-element array whose first entry is null is the success signal that
                // onComplete checks.
                return new Object[]{null};
            }


            @Override
            protected void onComplete(Object... response) {
                // When the host activity is null or finishing, no toast, broadcast or navigation
                // is attempted; the dialog is only dismissed.
                if(activity != null && !activity.isFinishing()){
                    if(response != null && response[0] == null) {
                        if(!expired) {
                            Toast.makeText(activity, "开启成功", Toast.LENGTH_LONG).show();
                            UserBean user = UserBean.getLoginUser(UserSession.getUid());
                            if (user != null) {
                                // Sets flushHelperType to 1 on the stored login user and saves it;
                                // a null user skips this step.
                                user.flushHelperType = 1;
                                user.save();//存储本地
                            }
                            Intent intent = new Intent();
                            // Announces the successful open with this action string through
                            // ActionTracker, so receivers must register for exactly this string.
                            intent.setAction("action.f1.expose.phone.dialog.open");
                            ActionTracker.getInstance().sendBroadcast(activity, intent);
                        }else {
                            Intent it = new Intent(activity, SetPhoneExposeAct.class);
                            // When the server reports the feature as expired, the settings screen
                            // opens with from="1" instead of a success report.
                            it.putExtra("from", "1");
                            activity.startActivity(it);
                        }
                        if(isShowing()){
                            dismiss();
                        }
                    }
                }else {
                    if(isShowing()){
                        dismiss();
                    }
                }
            }

            // Any request failure only closes the dialog, with no message shown.
            protected void onFaild(Failed e) {
                if(isShowing()){
                    dismiss();
                }
            }
        });
    }
    /**
     * Written on the parse thread and read in onComplete, it holds the last reply's isExpire value
     * and is false until a reply sets it.
     */
    private boolean expired;



    @Override
    public void onClick(View v) {
        // Read once per click; when it is empty, neither button records the displayed flag.
        String lastLid = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
        switch (v.getId()){
            case R.id.tv_open:{
                EventTracker.track("F1_c_flash_assistant_open", null, null);
                if(!TextUtils.isEmpty(lastLid)) {
                    // The key is the prefix plus lastLid, so the flag is kept separately for each
                    // stored lid.
                    SP.get().putBoolean("com.mitera.directhires.DISPLAYED_EXPOSE_PHONE_DIALOG" + lastLid, true);
                }
                // Dismissal is left to requestOpen's callback, so the dialog stays visible while
                // the request runs.
                requestOpen(1);
                break;
            }
            case R.id.tv_cancel:{
                EventTracker.track("F1_c_flash_assistant_cancel", null, null);
                if(!TextUtils.isEmpty(lastLid)) {
                    SP.get().putBoolean("com.mitera.directhires.DISPLAYED_EXPOSE_PHONE_DIALOG" + lastLid, true);
                }
                if(isShowing()){
                    dismiss();
                }
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_expose_phone);
        bindViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a Back press while showing is tracked, but every key-down dismisses the dialog and
        // returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            EventTracker.track("F3_b_release_hotjob_cancle", null, null);
        }
        dismiss();
        return false;
    }

    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // This runs after super.show() on every show. 270dp becomes 270 × density pixels, for
        // example 810px at density 3.0, truncated by the int cast, and the height wraps the
        // content.
        lp.width = (int) DensityUtil.dp2px(activity, 270.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
