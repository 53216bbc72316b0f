/*
 * Shows the success screen after a boss publishes a full-time job, and can republish the same job
 * as a part-time job. One of two static starters packs the job and options into the intent;
 * onCreate binds views, copies the extras into fields, and updateUi shows the title and decides
 * whether the part-time button appears. That button opens a salary dialog, whose callback writes
 * the salary into pubJob; convertToPartJob then posts a job-add request built by fillRequestParams
 * and updates the screen from the parsed reply. The other button posts a job-selection event,
 * opens the boss's job list and closes this screen.
 */
package com.mitera.directhires.module.my.boss;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.job.dialog.PartJobSalaryInputDialog;
import com.mitera.directhires.module.main.activity.jobselect.JobSelectState;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PubJobSucceedAct extends BaseActivity {
    /**
     * Comes from the "job" extra and stays null when the intent has no extras; updateUi, the
     * salary callback and fillRequestParams all read it.
     */
    private Job pubJob;
    /**
     * The extra also defaults to true, so the part-time button is shown unless a caller passes
     * false.
     */
    private boolean showPartJobBtn = true;

    private String syncPartJobName = "";
    /**
     * A positive value replaces the fixed job code in fillRequestParams; 0 means no code was
     * passed.
     */
    private long syncPartJobCode = 0;

    /**
     * Sent as userBossShopId; it stays 0 when the launcher passed no shop.
     */
    private long selectedBranchShopId = 0;

    /**
     * lure and lureName are passed through unchanged to the part-time request; they are null when
     * the screen was opened by startPubJobSucceed, because getStringExtra returns null for a
     * missing key.
     */
    private String lure;
    private String lureName;

    @BindView(R.id.tv_go2_refresh)
    TextView mTvGo2Refresh;
    @BindView(R.id.tv_pub_part)
    TextView mTvPubPart;
    @BindView(R.id.tv_job_title)
    TextView mTvJobTitle;
    @BindView(R.id.title)
    GCommonTitleBar mTitle;

    /**
     * Cleared before each conversion request and filled from the reply's "copyWriting" JSON when
     * the reply carries one.
     */
    public BossAuthDialogInfo authDialogInfo;

    /**
     * Leaves out the sync extras, so readIntentExtras falls back to code 0, shop id 0 and null
     * lure values.
     */
    public static void startPubJobSucceed(Activity activity, Job job, boolean isShowPubPartJobBtn) {
        Intent intent = new Intent();
        intent.setClass(activity, PubJobSucceedAct.class);
        intent.putExtra("job", job);
        intent.putExtra("isShowPubPartJobBtn", isShowPubPartJobBtn);
        activity.startActivity(intent);
        // Called after startActivity so the fade animations apply to this transition.
        activity.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
    }

    public static void startPubJobSucceedWithSync(Activity activity, Job job, boolean isShowPubPartJobBtn,
                                                  String syncPartJobName, long syncPartJobCode, long selectedBranchShopId, String lure, String lureName) {
        Intent intent = new Intent();
        intent.setClass(activity, PubJobSucceedAct.class);
        intent.putExtra("job", job);
        intent.putExtra("isShowPubPartJobBtn", isShowPubPartJobBtn);
        intent.putExtra("syncPartJobName", syncPartJobName);
        intent.putExtra("syncPartJobCode", syncPartJobCode);
        intent.putExtra("selectedBranchShopId", selectedBranchShopId);
        intent.putExtra("lure", lure);
        intent.putExtra("lureName", lureName);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fast_fade_in, R.anim.fast_fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound only after the layout is set, and the extras are read before updateUi
        // because updateUi depends on pubJob and showPartJobBtn.
        setContentView(R.layout.act_pub_job_succeed);
        ButterKnife.bind(this);
        readIntentExtras();
        mTitle.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        updateUi();
    }

    /**
     * 点击实现类返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sending back through finish() gives the fade-out exit animation, and returning true
        // stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() to set the exit animation: no enter animation for the screen
        // underneath, and this screen fades out.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @OnClick({R.id.tv_pub_part, R.id.tv_go2_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pub_part:
                // Reports the click with the job id turned into a string; the report is skipped
                // when no job was passed.
                if (pubJob != null) {
                    ActionReporter.postActionWithParam("full-success-to-part-click", pubJob.jobId + "");
                }
                // The callback uses the one chosen salary as both the low and the high bound, so
                // choosing 150 sends lowSalary=150 and highSalary=150 before the request starts.
                PartJobSalaryInputDialog dialog = new PartJobSalaryInputDialog(this, -1, "", -1, new PartJobSalaryInputDialog.SalarySelectListener() {
                    @Override
                    public void onSalarySelected(int salaryType, int salary, int payType) {
                        pubJob.setSalaryType(salaryType);
                        pubJob.setPayType(payType);
                        pubJob.setLowSalary(salary);
                        pubJob.setHighSalary(salary);
                        convertToPartJob();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_go2_refresh:
                // Subscribers get a JobSelectState with selected set to true before the job list
                // screen opens and this screen closes.
                JobSelectState state = new JobSelectState();
                state.selected = true;
                EventBus.getDefault().post(state);
                ActionReporter.postActionWithParam("position_msg_CD", "job_publish_success");
                BossPubPostsAct.start(this);
                finish();
                break;
        }
    }


    private void updateUi() {
        // The exposure event is sent only when the button is visible and a job is present.
        if (showPartJobBtn) {
            if (pubJob != null)
                ActionReporter.postActionWithParam("full-success-to-part", pubJob.jobId + "");
            mTvPubPart.setVisibility(View.VISIBLE);
        } else {
            mTvPubPart.setVisibility(View.GONE);
        }
        // Wraps the job title in 【】 brackets, followed by the success text.
        mTvJobTitle.setText("【" + pubJob.title + "】发布成功");
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // With no extras every field keeps its declared default.
        if (null != intent && null != intent.getExtras()) {
            pubJob = (Job) (intent.getExtras().get("job"));
            showPartJobBtn = intent.getBooleanExtra("isShowPubPartJobBtn", true);
            syncPartJobName = intent.getStringExtra("syncPartJobName");
            syncPartJobCode = intent.getLongExtra("syncPartJobCode", 0);
            selectedBranchShopId = intent.getLongExtra("selectedBranchShopId", 0);
            lure = intent.getStringExtra("lure");
            lureName = intent.getStringExtra("lureName");
        }
    }

    private void convertToPartJob() {
        // The progress dialog stays up until onComplete or onFaild dismisses it.
        showProgressDialog("请稍后...");
        // Reset so that dialog text from an earlier reply does not remain when the new reply has
        // none.
        authDialogInfo = null;
        final String url = ApiConfig.URL_JOB_ADD;
        Params params = new Params();
        fillRequestParams(params);
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject data, String failedTip) throws org.json.JSONException, AutoLoginException {
                if (data == null) {
                    return null;
                }
                Request.RequestMessage msg = Request.parseErrorMessage(data);
                // When an error message is parsed, it travels alone in slot 0, with null in slot
                // 1.
                if (msg != null) {
                    return new Object[]{msg, null};
                }

                int jobid = 0;
                int status = 0;
                String salaryDesc = "";
                boolean passifyVerify = false;
                // failedTip carries a JSON object with the new job's details; when it is empty,
                // jobId and status stay 0 and salaryDesc stays "", and optInt also gives 0 for a
                // missing key.
                if (!TextUtils.isEmpty(failedTip)) {
                    JSONObject jo = new JSONObject(failedTip);
                    jobid = jo.optInt("jobId");
                    status = jo.optInt("status");
                    salaryDesc = jo.optString("salaryDesc");
                    String dialogInfo = jo.optString("copyWriting");
                    // The "copyWriting" string is parsed by Gson into the activity's
                    // authDialogInfo field.
                    authDialogInfo = GsonHolder.getGson().fromJson(dialogInfo, BossAuthDialogInfo.class);
                }

                // Slot order is message, job id, salary description, status, flag, and onComplete
                // reads these slots by index, so the two must stay in step.
                return new Object[]{msg, jobid, salaryDesc, status, passifyVerify};
            }

            @Override
            protected void onComplete(Object... details) {
                dismissProgressDialog();
                if (details == null) {
                    return;
                }
                Request.RequestMessage msg = (Request.RequestMessage) details[0];
                if (Request.isSuccess(msg)) {
                    int jobId = 0;
                    // Each slot is read only when the array is long enough, so a shorter reply
                    // leaves jobId at 0.
                    if (details.length >= 2) {
                        jobId = (Integer) details[1];
                    }

                    if (details.length >= 3) {
                        String salaryDesc = (String) details[2];
                    }

                    if (details.length >= 4) {
                        int status = (Integer) details[3];
                    }

                    // After a successful conversion the part-time button is hidden and the title
                    // gets the part-time prefix, so the same job cannot be converted twice from
                    // this screen.
                    mTvPubPart.setVisibility(View.GONE);
                    mTvJobTitle.setText("兼职【" + pubJob.title + "】发布成功");

                    ActionReporter.postActionWithFourParams("boss-publish-job", "", "", jobId + "", "full-success-to-part");
                } else {
                    // On a non-success reply the user sees the server's message in a toast.
                    T.ss(msg.message);
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                // A failed request also dismisses the progress dialog before showing the error
                // text.
                dismissProgressDialog();
                T.ss(failed.error());
            }
        });
    }

    /**
     * Writes the part-time form; numbers are sent as strings through + "". For example, a
     * syncPartJobCode of 0 sends the fixed code, while 1203 sends "1203".
     */
    private void fillRequestParams(Params params) {
        params.put("kind", "2");
        if (syncPartJobCode > 0) {
            params.put("code", syncPartJobCode + "");
        } else {
            params.put("code", "48025");
        }
        params.put("title", pubJob.getTitle());
        params.put("salaryType", pubJob.getSalaryType() + "");
        params.put("lowSalary", pubJob.getLowSalary() + "");
        params.put("highSalary", pubJob.getHighSalary() + "");
        params.put("lowAge", pubJob.getLowAge() + "");
        params.put("highAge", pubJob.getHighAge() + "");
        params.put("degree", pubJob.getDegree() + "");
        params.put("experience", pubJob.getExperience() + "");
        params.put("lure", lure);
        params.put("lureName", lureName);
        // showContact is sent as given only when it is 1, and any other value is sent as "0";
        // contact is sent in both branches.
        if (1 == pubJob.getShowContact()) {
            params.put("contact", pubJob.getContact());
            params.put("showContact", pubJob.getShowContact() + "");
        } else {
            params.put("showContact", "0");
            params.put("contact", pubJob.getContact());
        }
        params.put("jobDescription", pubJob.getJobDescription());
        params.put("userBossShopId", selectedBranchShopId + "");
        params.put("dataFrom", "-1");
        params.put("payType", pubJob.getPayType() + "");
        params.put("startDate8", pubJob.startDate8 + "");//上班时间
        params.put("endDate8", pubJob.endDate8 + "");
        params.put("startTime4", pubJob.startTime4 + "");
        params.put("endTime4", pubJob.endTime4 + "");
        // partimeStatus is sent only when it is positive, and is otherwise left out of the
        // request.
        if (pubJob.partimeStatus > 0)
            params.put("partimeStatus", pubJob.partimeStatus + "");
        params.put("postJobTimeType", "1");
    }
}
