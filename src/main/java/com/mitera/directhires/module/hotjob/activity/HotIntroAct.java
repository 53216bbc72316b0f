/*
 * Shows a job's details passed in by intent, fetches the job's hot-listing timing from the server,
 * and lets the user either go to payment or dismiss the page. start packs the title, count, tel,
 * salary and jobId into the intent. onCreate binds the views, fills them from those extras, and
 * then posts the job id to the hot-job info endpoint. A successful response sets hasLoaded and
 * stores boomTimeStr and boomDay, which finish later broadcasts together with the tryBuy choice.
 * onClick records that choice before it closes the page or opens payment.
 */
package com.mitera.directhires.module.hotjob.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 火爆职位 付费页面
 */
public class HotIntroAct extends HotJobPayTitleHolderAct implements View.OnClickListener {


    /**
     * View fields filled by the binder during onCreate and set back to null by unbind; they are
     * null before binding.
     */
    MTextView mTvJob;
    MTextView mTvPeopleCount;
    TextView mTvTel;
    View mTvTelLine;
    MTextView mTvSalary;

    LinearLayout mJobFlag;
    MScrollView svParent;

    /**
     * mBoomDay and mBoomTimeStr are set only from a successful info response; if parsing stops
     * partway, hasLoaded is still true and finish broadcasts whatever was read, with defaults 0
     * and null for the rest.
     */
    private int mBoomDay;
    /**
     * Stays -1 until adjustLegacyLayout copies the intent's jobId, which reads as 0 when the extra
     * is absent.
     */
    private long mJobId = -1;

    private String mBoomTimeStr;

    /**
     * hasLoaded gates the result broadcast in finish; tryBuy records whether the pay button was
     * the way out.
     */
    boolean hasLoaded = false;
    boolean tryBuy = false;

    /**
     * Opens the page for a result with request code 1000; these extra keys must match the ones
     * read in onCreate and adjustLegacyLayout.
     */
    public static void start(Activity ct, String job, int peopleCount, String tel, String salary, long jobId) {
        Intent it = new Intent();
        it.setClass(ct, HotIntroAct.class);
        it.putExtra("title", job);
        it.putExtra("count", peopleCount);
        it.putExtra("tel", tel);
        it.putExtra("salary", salary);
        it.putExtra("jobId", jobId);
        ct.startActivityForResult(it, 1000);
    }


    /**
     * Opens HotJobPayAct for the given job, with hasTrial passed as an extra and the other two
     * launcher arguments forwarded unchanged.
     */
    protected void startPay(boolean hasTrial, long id) {
        Intent it = new Intent(this, HotJobPayAct.class);
        it.putExtra("hasTrial", hasTrial);
        it.putExtra("jobId", id);
        ActivityLauncher.startActivity(this, it, false, 3);
    }

    @Override
    public void finish() {
        // The broadcast goes out after the normal finish, and only when the info request
        // succeeded. Both branches send the same action with payStatus 100 and intro_buy equal to
        // tryBuy; without a successful load, nothing is sent.
        super.finish();
        if (hasLoaded && tryBuy) {
            Intent it = new Intent("action.wx.try.result.ok");
            it.putExtra("payStatus", 100);
            it.putExtra("intro_buy", tryBuy);
            it.putExtra("boomTimeStr", mBoomTimeStr);
            it.putExtra("boomDay", mBoomDay);
            ActionTracker.getInstance().sendBroadcast(this, it);
        } else if (hasLoaded && !tryBuy) {
            Intent it = new Intent("action.wx.try.result.ok");
            it.putExtra("payStatus", 100);
            it.putExtra("intro_buy", false);
            it.putExtra("boomTimeStr", mBoomTimeStr);
            it.putExtra("boomDay", mBoomDay);
            ActionTracker.getInstance().sendBroadcast(this, it);
        }
    }

    @OnClick({R.id.tv_back, R.id.iv_close, R.id.iv_close_title, R.id.mojito_header_container,
            R.id.mojito_content_container, R.id.iv_go,
            R.id.btn_pay_main, R.id.btn_do_not_pay})
    @Override
    public void onClick(View v) {
        // Ids lead to three outcomes: close the page, do nothing, or start payment. For example,
        // btn_do_not_pay sets tryBuy to false and falls through to finishActivity, so finish then
        // broadcasts intro_buy=false if the info had loaded.
        switch (v.getId()) {
            case R.id.btn_do_not_pay:
                tryBuy = false;
                // falls through: close the page
            case R.id.iv_close:
            case R.id.mojito_header_container:
            case R.id.iv_go:
                ActivityLauncher.finishActivity(this);
                break;
            // Clicks on these ids are accepted and leave the page as it is.
            case R.id.iv_close_title:
            case R.id.tv_back:
            case R.id.mojito_content_container:
                break;
            // tryBuy is set before finish so that the broadcast reports intro_buy=true. Payment is
            // launched before this page finishes, and return skips the shared break.
            case R.id.btn_pay_main:
                tryBuy = true;
                EventTracker.track("F3_b_release_hotjob_try_buy,", null, null);
                startPay(false, mJobId);
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.boomting_intro_act);
        ButterKnife.bind(this);
        bindViews(this);
        showDefaultTitle();

        String jobName = getIntent().getStringExtra("title");
        mTvJob.setText(jobName);
        int peopleCount = getIntent().getIntExtra("count", 0);
        // A count from 1 to 49 shows the exact number; 50 or more shows the other string with a
        // fixed 50, so 120 displays as 50; zero, a negative count or a missing extra hides the
        // view.
        if (peopleCount > 0 && peopleCount < 50) {
            mTvPeopleCount.setVisibility(View.VISIBLE);
            mTvPeopleCount.setText(getString(R.string.string_apply_count, peopleCount));
        } else if (peopleCount >= 50) {
            mTvPeopleCount.setVisibility(View.VISIBLE);
            mTvPeopleCount.setText(getString(R.string.string_apply_count_huo, 50));
        } else {
            mTvPeopleCount.setVisibility(View.GONE);
        }
        String tel = getIntent().getStringExtra("tel");
        // The phone text and its divider line are shown or hidden together; null and empty both
        // hide them.
        if (TextUtils.isEmpty(tel)) {
            mTvTel.setVisibility(View.GONE);
            mTvTelLine.setVisibility(View.GONE);
        } else {
            mTvTel.setVisibility(View.VISIBLE);
            mTvTel.setText(tel);
            mTvTelLine.setVisibility(View.VISIBLE);
        }
        String salary = getIntent().getStringExtra("salary");
        mTvSalary.setText(salary);

        setTipsVisible(false);
        // svParent is handed to the parent class's title helper together with state 1.
        showTitleForState(svParent, 1);
        setTitleText("火爆职位");
        // The network request starts last, after every view has been filled from the extras.
        adjustLegacyLayout();
    }

    private void adjustLegacyLayout() {

        // An absent extra yields 0, which is still sent to the server as the job id.
        final long jobId = getIntent().getLongExtra("jobId", 0);
        mJobId = jobId;
        String url = ApiConfig.URL_HOT_JOB_INFO;
        Params params = new Params();
        params.put("jobId", jobId + "");

        // onParseByChildThread builds an array with the error message in slot 0 and the payload in
        // slot 1; onComplete reads those same two slots.
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            protected void onFaild(Failed f) {
                // A failure only shows the error text; hasLoaded stays false, so finish sends no
                // broadcast.
                T.ss(f.error());
            }

            @Override
            protected void onComplete(Object... objects) {
                // Only a successful result marks the page as loaded; any other result returns
                // silently and leaves hasLoaded false.
                if (Request.isSuccess((RequestMessage) objects[0])) {
                    hasLoaded = true;
                    JSONObject jObject = (JSONObject) objects[1];
                    try {
                        // A JSONException is printed and swallowed. boomTimeStr is read first, so
                        // if boomDay is missing the string is kept and boomDay stays 0.
                        mBoomTimeStr = jObject.getString("boomTimeStr");
                        mBoomDay = jObject.getInt("boomDay");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }

            }

            // an error message in the response replaces the payload with -1
            protected Object[] onParseByChildThread(JSONObject json, String msg) throws JSONException, AutoLoginException {
                // A null body yields null rather than an array.
                if (json == null) return null;
                RequestMessage rM = Request.parseErrorMessage(json);
                // When no error message is parsed, rM is null, so slot 0 is null and slot 1
                // carries the JSON.
                if (rM != null) return new Object[]{rM, -1};
                else return new Object[]{rM, json};
            }
        });
    }

    /**
     * Adds nothing beyond the parent's teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
