/*
 * Hosts a WebViewFragment that shows a URL. start checks the URL and launches this activity with
 * it as the DATA_URL extra. onCreate hands all extras to WebViewFragment.newInstance and places
 * the fragment in id_content. Activity results and the back key are then passed on to that
 * fragment.
 */
package com.mitera.directhires.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.pay.activity.PayBaseAct;
import com.monch.lbase.widget.T;

public class WebViewActivity extends PayBaseAct {
    WebViewFragment fragment;

    public static void start(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            T.ss("缺少必要参数：url");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("DATA_URL", url);
        ActivityLauncher.startActivity(context, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        fragment = WebViewFragment.newInstance(getIntent().getExtras());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.id_content, fragment);
        // Committing with allowed state loss keeps the transaction from being rejected if the
        // activity state was already saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is first offered to the fragment. When it returns true the key is consumed;
            // otherwise the default handling runs.
            if (fragment.handleKeyDown(keyCode, event)) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
