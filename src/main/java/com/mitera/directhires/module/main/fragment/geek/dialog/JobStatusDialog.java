/*
 * Asks the user why their job-search status is changing, offering three fixed answers, and reports
 * the choice to both the caller and the server. Each button first gives the optional
 * ChoiceListener its numeric type, then posts the matching reason text through postReason and
 * dismisses. The request's outcome is ignored. A Back press while showing calls onCancel instead,
 * and the window is resized to a fixed width on each show.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.cityselect.view.DensityUtil;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;

import org.json.JSONException;
import org.json.JSONObject;

public class JobStatusDialog extends Dialog implements View.OnClickListener{
    private TextView notFoundButton;
    private TextView foundJobButton;
    private TextView disturbButton;
    Activity activity;
    private String requestName = Request.class.getName();
    private Request request = new Request(requestName);
    /**
     * Optional, since every use checks for null; passing null simply skips the notifications.
     */
    private ChoiceListener callback;

    /**
     * onChoose receives 1 for tv_found_job, 2 for tv_disturb and 3 for tv_not_found, while
     * onCancel is sent on a Back press.
     */
    public interface ChoiceListener {
        void onChoose(int type);
        void onCancel();
    }

    public JobStatusDialog(@NonNull Activity activity, ChoiceListener callback) {
        super(activity, R.style.CenterDialog);
        this.activity = activity;
        this.callback = callback;
    }
    private void bindViews(){
        foundJobButton = findViewById(R.id.tv_found_job);
        disturbButton = findViewById(R.id.tv_disturb);
        notFoundButton = findViewById(R.id.tv_not_found);
        foundJobButton.setOnClickListener(this);
        disturbButton.setOnClickListener(this);
        notFoundButton.setOnClickListener(this);
    }

    /**
     * The post is fire-and-forget: type is always "10" and f1 carries the reason text. The parse
     * returns an empty array, and both the completion and failure handlers do nothing, so callers
     * get no result.
     */
    public void postReason(String reason){
        String url = ApiConfig.URL_JOB_STATUS;
        Params params = new Params();
        params.put("type", "10");
        params.put("f1", reason);
        params = Request.buildParams(url, params);
        request.post(url, params, new RequestCallback() {
            protected Object[] onParseByChildThread(JSONObject json, String response) throws JSONException, AutoLoginException, MException {
                return new Object[0];
            }

            @Override
            protected void onComplete(Object... response) {

            }

            protected void onFaild(Failed e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_found_job:{
                if(callback != null){
                    // The listener runs before the post and before dismissal, so it cannot learn
                    // whether the server accepted the reason.
                    callback.onChoose(1);
                }

                postReason("找到工作了");
                if(isShowing()){
                    dismiss();
                }
                break;
            }
            case R.id.tv_disturb:{

                if(callback != null){
                    callback.onChoose(2);
                }

                postReason("总有人打电话太打扰");
                if(isShowing()){
                    dismiss();
                }
                break;
            }
            case R.id.tv_not_found:{

                if(callback != null){
                    callback.onChoose(3);
                }

                postReason("不找工作了");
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
        setContentView(R.layout.dialog_job_status);
        bindViews();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onCancel fires only for Back while showing; any other key still dismisses without a
        // callback, and false is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            if(callback != null){
                callback.onCancel();
            }
        }
        dismiss();
        return false;
    }

    @Override
    public void show() {
        super.show();

        Window dialogWindow = getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 270dp is converted to pixels for the width, for example 810px at density 3.0, and the
        // height wraps the content; this is applied after each super.show().
        lp.width = (int) DensityUtil.dp2px(activity, 270.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }
}
