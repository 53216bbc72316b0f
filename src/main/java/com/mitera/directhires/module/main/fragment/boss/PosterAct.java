/*
 * Loads the hiring poster once from poster/get and copies its title, intro, contact and address
 * into fields. show() renders those fields, putting a hint text wherever one is empty. Tapping the
 * intro, contact or address opens a dialog prefilled with the current value. On confirm, the field
 * is updated, the screen is redrawn and poster/update is posted with only the changed key or keys.
 * The title has no editor and nothing is reloaded after a save.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.fragment.boss.dialog.ContactDialogListener;
import com.mitera.directhires.module.main.fragment.boss.dialog.PosterCompanyIntroDialog;
import com.mitera.directhires.module.main.fragment.boss.dialog.PosterContactDialog;
import com.mitera.directhires.module.main.fragment.boss.dialog.PosterReviewAddDialog;
import com.mitera.directhires.module.main.fragment.boss.dialog.SubmitTextListener;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The boss's hiring poster: its title, the shop's introduction, the contact and the interview
 * address as the server keeps them. Each part is edited in its dialog and saved at once.
 */
public class PosterAct extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle;
    private TextView tvIntro;
    private TextView tvContact;
    private TextView tvAddress;

    /**
     * These start as "" rather than null, so the isEmpty checks in show() hold before and after a
     * load.
     */
    private String intro = "";
    private String contactName = "";
    private String contactTel = "";
    private String address = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, PosterAct.class);
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_poster);
        tvTitle = findViewById(R.id.tv_poster_title);
        tvIntro = findViewById(R.id.tv_poster_intro);
        tvContact = findViewById(R.id.tv_poster_contact);
        tvAddress = findViewById(R.id.tv_poster_address);
        // The title gets no listener, so it cannot be edited here.
        tvIntro.setOnClickListener(this);
        tvContact.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        load();
    }

    /** Asks the server for the poster. */
    private void load() {
        String url = ApiConfig.api("poster/get");
        getHttpClient().get(url, Request.buildParams(url, new Params()), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                // A null return makes onComplete's null check take the failure branch.
                if (json == null) {
                    return null;
                }
                // The message goes at index 0 and the JSON at index 1; onComplete demands exactly
                // two entries.
                return new Object[]{Request.parseMessage(json), json};
            }

            @Override
            protected void onComplete(Object... results) {
                // Every failure still calls show(), so the hint texts appear instead of blank
                // views.
                if (results == null || results.length != 2 || !Request.isSuccess((Request.RequestMessage) results[0])) {
                    show();
                    return;
                }
                JSONObject json = (JSONObject) results[1];
                // A missing title falls back to the default text.
                tvTitle.setText(json.optString("title", "招聘海报"));
                // optString gives "" for a missing key, so these fields never become null.
                intro = json.optString("companyIntro");
                contactName = json.optString("contactName");
                contactTel = json.optString("contactTel");
                address = json.optString("address");
                show();
            }

            @Override
            protected void onFaild(Failed failed) {
                // Shows the error, then the hint texts.
                T.ss(failed.error());
                show();
            }
        });
    }

    private void show() {
        // Covers a title the server sent as an empty string, which optString returns as "" rather
        // than the default.
        if (tvTitle.getText().length() == 0) {
            tvTitle.setText("招聘海报");
        }
        tvIntro.setText(intro.isEmpty() ? "添加店铺介绍" : intro);
        // The name alone decides: contactName "X" with contactTel "123" shows "X  123", while an
        // empty name shows the hint even if a number is set.
        tvContact.setText(contactName.isEmpty() ? "添加联系人" : contactName + "  " + contactTel);
        tvAddress.setText(address.isEmpty() ? "添加面试地址" : address);
    }

    /** Saves one part of the poster. */
    private void save(String key, String value) {
        String url = ApiConfig.api("poster/update");
        Params params = new Params();
        // One key per request.
        params.put(key, value);
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                // Only the message is needed to judge success.
                return json == null ? null : new Object[]{Request.parseMessage(json)};
            }

            @Override
            protected void onComplete(Object... results) {
                // A success toast only; a request the server answers as unsuccessful shows
                // nothing.
                if (results != null && results.length == 1 && Request.isSuccess((Request.RequestMessage) results[0])) {
                    T.ss("保存成功");
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_poster_intro) {
            new PosterCompanyIntroDialog(intro, this, new SubmitTextListener() {
                @Override
                public void onConfirm(String text) {
                    // The local value changes before saving and is not rolled back if the save
                    // fails.
                    intro = text;
                    show();
                    save("companyIntro", text);
                }

                // Cancel leaves the field and the screen unchanged.
                @Override
                public void onCancel() {
                }
            }).show();
        } else if (id == R.id.tv_poster_contact) {
            new PosterContactDialog(contactName, contactTel, this, new ContactDialogListener() {
                @Override
                public void onConfirm(String name, String tell) {
                    contactName = name;
                    contactTel = tell;
                    show();
                    // Two separate posts, one per key, so each can succeed or fail alone and two
                    // success toasts may appear.
                    save("contactName", name);
                    save("contactTel", tell);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        } else if (id == R.id.tv_poster_address) {
            new PosterReviewAddDialog(address, this, new SubmitTextListener() {
                @Override
                public void onConfirm(String text) {
                    address = text;
                    show();
                    save("address", text);
                }

                @Override
                public void onCancel() {
                }
            }).show();
        }
    }
}
