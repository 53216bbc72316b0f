package com.mitera.directhires.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.ActionTracker;
import com.mitera.directhires.module.bossAuth.entity.BossAuthDialogInfo;
import com.mitera.directhires.module.job.activity.BossJobPubBaseAct;
import com.mitera.directhires.module.job.dialog.FullJobSalaryInputDialog;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.my.editor.JobTypeEditorImpl;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.event.BossShopEvent;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.animationview.MarqueeTextView;
import com.mitera.directhires.views.selectItemDialog.SelectItemDialog;
import com.mitera.directhires.views.selectItemDialog.SelectItemInfo;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;

import net.api.BossAllShopRequest;
import net.api.JobCodeMatchResp;
import net.api.PartTimeJobListResp;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A boss publishes a new job or edits one of theirs: title, salary, age range, head count,
 * contact and description, each checked before the job is sent to the server (job/add), with the
 * degree, welfare, work place and (part time) pay type and work time picked on the way. A job
 * being edited can also be deleted. Started with the job kind (1 full time, 2 part time), the
 * source, the job to edit (or null) and where the publish came from.
 */
public class BossEditOrAddJobAct extends BossJobPubBaseAct implements View.OnClickListener {

    GCommonTitleBar mTitleBar;
    TextView mTvPositionHy;
    EditText mEdtPosition;
    TextView mTvPosition;
    EditText mEdtSalary;
    TextView mTvSalaryType;
    ConstraintLayout mClPaytypePart;
    MTextView mTvPaytypePart;
    ConstraintLayout mClPartWorkTime;
    MTextView mTvPartWorkTime;
    ConstraintLayout mClPeopleCount;
    EditText mEdtPeopleCount;
    EditText mEdtAgeLow;
    EditText mEdtAgeHigh;
    ConstraintLayout mClDegree;
    MTextView mTvDegree;
    ConstraintLayout mClWelfare;
    MTextView mTvWelfare;
    ConstraintLayout mClBranchShopAddress;
    MTextView mTvBranchShopAddressName;
    EditText mEtContact;
    MSwitchButton mSbHideContact;
    ConstraintLayout mClSyncPartCheckbox;
    MSwitchButton mSbHidePartJobSync;
    ConstraintLayout mClSalaryPart;
    EditText mEdtSalarPart;
    TextView mTvSalaryPartTypeSync;
    TextView mTvViewFull;
    TextView mTvChangePart;
    TextView mTvClearPart;
    EditText mEtJobDesc;
    CheckBox mCbAnonymityShare;
    TextView mTvTextNum;
    TextView mTvPubJob;
    ImageView mIvBranchShopAddressNameArrow;
    TextView mTvPartJobPayTypeTip;
    LinearLayout mLlDelSave;
    ScrollView mSlMain;
    FrameLayout mFlTipTop;
    TextView mTvFullSalary;
    ConstraintLayout mClFullSalary;
    ConstraintLayout mClPartSalaryTop;
    MarqueeTextView mTvFlagTitle;
    TextView mTvPubJobPro;

    /** What the publish answer carries beside the job id and the base's fields (set by BossEditOrAddJobAct$2). */
    int mRemainingPositionNum;
    BossAuthDialogInfo mBossAuthDialogInfo;
    /** The full example description of the job's type, shown through "查看完整示例". */
    String mFullJobDesc;
    long mPartTimeJobCode = -1;
    String mPartTimeJobName = "";
    List<PartTimeJobListResp.PartTimeJob> mPartTimeJobList = new ArrayList<>();
    int mPartTimeJobIndex;
    String mShopAddress;
    long mSelectedShop;
    boolean mShopInfoLoaded;
    int mPartSalaryType;
    /** The last answer of the work time screen, handed to it again on the next visit. */
    Intent mWorkTimeData;

    private Job job;
    /** 1 for a full-time job, 2 for a part-time one. */
    private int editType;
    private boolean isEdit;
    private String jobId = "";
    private String fromSource;
    private String lid;

    /** Opens the editor; job null publishes a new job of the given kind. */
    public static void start(Context context, int kind, String from, Job job, boolean isCopy, String lid,
                             int dataFrom, String listId, boolean newTask) {
        Intent intent = new Intent(context, BossEditOrAddJobAct.class);
        intent.putExtra("kind", kind);
        intent.putExtra("from", from);
        intent.putExtra("job", job);
        intent.putExtra("isCopy", isCopy);
        intent.putExtra("lid", lid);
        intent.putExtra("dataFrom", dataFrom);
        intent.putExtra("listId", listId);
        if (newTask && !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the editor with the page that led here, as the re-hiring and part-time lists do. */
    public static void start(Context context, int kind, String from, Job job, boolean isCopy, String lid,
                             int dataFrom, String listId, String pageSource, int pageSourceId,
                             boolean autoFill, boolean showShop, boolean newTask) {
        start(context, kind, from, job, isCopy, lid, dataFrom, listId, newTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_edit_or_add_job);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        editType = intent.getIntExtra("kind", 1);
        fromSource = intent.getStringExtra("from");
        lid = intent.getStringExtra("lid");
        job = (Job) intent.getSerializableExtra("job");
        isEdit = job != null && job.getJobId() > 0 && !intent.getBooleanExtra("isCopy", false);
        if (job == null) {
            job = new Job();
            job.setKind(editType);
        }
        initTitle(isEdit ? "编辑职位" : "发布职位", true);
        mEtJobDesc.addTextChangedListener(new BossEditOrAddJobAct$1(this));
        // A job being edited is saved or deleted from the bottom row; a new one is published.
        mTvPubJob.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mLlDelSave.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        mEdtSalary.setVisibility(editType == 2 ? View.VISIBLE : View.GONE);
        mTvSalaryType.setVisibility(editType == 2 ? View.VISIBLE : View.GONE);
        mClFullSalary.setVisibility(editType == 1 ? View.VISIBLE : View.GONE);
        mTvFullSalary.setVisibility(editType == 1 ? View.VISIBLE : View.GONE);
        mTvViewFull.setVisibility(View.GONE);
        fillViews();
        mSbHideContact.setChecked(job.getShowContact() == 1);
        mSbHideContact.setOnCheckedChangeListener(new BossEditOrAddJobAct$12(this));
        // A part-time job's description can be filled from the part-time entries ("换一换", "清空").
        mTvChangePart.setVisibility(editType == 2 ? View.VISIBLE : View.GONE);
        mTvClearPart.setVisibility(editType == 2 ? View.VISIBLE : View.GONE);
        if (editType == 2) {
            HttpExecutor.execute(new PartJobAct.PartJobListRequest(new BossEditOrAddJobAct$11(this)));
        }
        EventBus.getDefault().register(this);
        if (editType == 1 && job.code > 0) {
            matchPartJob(new BossEditOrAddJobAct$19(this));
        }
        if (isEdit) {
            jobId = String.valueOf(job.getJobId());
            loadTCount();
        }
        mSlMain.post(new BossEditOrAddJobAct$3(this));
        // The boss's shops decide where the job is: one shop is fixed, several can be picked.
        BossAllShopRequest shopRequest = new BossAllShopRequest(new BossEditOrAddJobAct$17(this));
        shopRequest.type = 2;
        HttpExecutor.execute(shopRequest);
    }

    /** Shows the job's current values. */
    private void fillViews() {
        mEdtPosition.setText(job.getTitle());
        if (job.getLowSalary() > 0) {
            if (editType == 1) {
                mTvFullSalary.setText(job.getLowSalary() + "-" + job.getHighSalary() + "元/月");
            } else {
                mEdtSalary.setText(String.valueOf(job.getLowSalary()));
            }
        }
        if (job.getLowAge() > 0) {
            mEdtAgeLow.setText(String.valueOf(job.getLowAge()));
        }
        if (job.getHighAge() > 0) {
            mEdtAgeHigh.setText(String.valueOf(job.getHighAge()));
        }
        if (job.jobCount > 0) {
            mEdtPeopleCount.setText(String.valueOf(job.jobCount));
        }
        if (!LText.empty(job.getContact())) {
            mEtContact.setText(job.getContact());
        }
        mEtJobDesc.setText(job.getJobDescription());
        if (job.startDate8 > 0) {
            // A saved part-time job's work time, in the form that the work time screen gives and takes.
            String[] times = DateUtils.formatTimeRange(job.startTime4, job.endTime4);
            mWorkTimeData = new Intent().putExtra("date_start", DateUtils.formatDateInt(job.startDate8))
                    .putExtra("date_end", DateUtils.formatDateInt(job.endDate8))
                    .putExtra("time_start", times[0]).putExtra("time_start_int", String.valueOf(job.startTime4))
                    .putExtra("time_end", times[1]).putExtra("time_end_int", String.valueOf(job.endTime4))
                    .putExtra("partimeStatus", job.partimeStatus);
            showWorkTime(mWorkTimeData);
        }
    }

    /** Shows the work time of the work time screen's extras in its row. */
    private void showWorkTime(Intent data) {
        mTvPartWorkTime.setText(data.getStringExtra("date_start") + "-" + data.getStringExtra("date_end") + " "
                + data.getStringExtra("time_start") + "-" + data.getStringExtra("time_end"));
    }

    /** Asks how many resumes the job being edited has received. */
    private void loadTCount() {
        String url = ApiConfig.api("job/resume/count");
        Params p = new Params();
        p.put("jobId", jobId);
        getHttpClient().get(url, Request.buildParams(url, p), new BossEditOrAddJobAct$4(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Asks for the part-time position that matches the full-time one; the listener offers the sync. */
    private void matchPartJob(PartSyncListener listener) {
        JobCodeMatchRequest request = new JobCodeMatchRequest(new BossEditOrAddJobAct$7(this, listener));
        request.code = job.code;
        HttpExecutor.execute(request);
    }

    /** Loads the example description of the job's type; "查看完整示例" shows when there is one. */
    private void runDelayedTask() {
        if (job.code <= 0) {
            return;
        }
        String url = ApiConfig.URL_JOB_DESC_EXAMPLE;
        Params p = new Params();
        p.put("code", String.valueOf(job.code));
        getHttpClient().get(url, Request.buildParams(url, p), new BossEditOrAddJobAct$8(this));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_pub_job || id == R.id.tv_pub_job_pro || id == R.id.tv_edit_job_save) {
            publish();
        } else if (id == R.id.tv_salary_type) {
            List<SelectItemInfo> items = new ArrayList<>();
            items.add(new SelectItemInfo("面议", "0"));
            items.add(new SelectItemInfo("元/小时", "1"));
            items.add(new SelectItemInfo("元/天", "2"));
            items.add(new SelectItemInfo("元/月", "3"));
            new SelectItemDialog(this, "薪资类型", items, new BossEditOrAddJobAct$15(this)).show();
        } else if (id == R.id.tv_position_hy) {
            // The position: the part-time picker for a part-time job, else the full-time one.
            if (editType == 2) {
                PartJobAct.startForResult(this, fromSource, lid, 1);
            } else {
                new JobTypeEditorImpl(this).editJobType(job, null, lid);
            }
        } else if (id == R.id.cl_full_salary || id == R.id.tv_full_salary) {
            new FullJobSalaryInputDialog(this, job.getLowSalary() > 0 ? String.valueOf(job.getLowSalary()) : "",
                    job.getHighSalary() > 0 ? String.valueOf(job.getHighSalary()) : "", new BossEditOrAddJobAct$13(this)).show();
        } else if (id == R.id.tv_view_full && !LText.empty(mFullJobDesc)) {
            mEtJobDesc.setText(mFullJobDesc);
        } else if (id == R.id.cl_paytype_part) {
            List<SelectItemInfo> items = new ArrayList<>();
            items.add(new SelectItemInfo("日结", "1"));
            items.add(new SelectItemInfo("周结", "2"));
            items.add(new SelectItemInfo("月结", "3"));
            items.add(new SelectItemInfo("完结", "0"));
            new SelectItemDialog(this, "结算方式", items, new BossEditOrAddJobAct$14(this)).show();
        } else if (id == R.id.tv_salary_part_type_sync) {
            List<SelectItemInfo> items = new ArrayList<>();
            items.add(new SelectItemInfo("元/天", "1"));
            items.add(new SelectItemInfo("元/小时", "2"));
            items.add(new SelectItemInfo("元/单", "4"));
            items.add(new SelectItemInfo("元/个", "6"));
            new SelectItemDialog(this, "薪资类型", items, new BossEditOrAddJobAct$16(this)).show();
        } else if (id == R.id.cl_degree) {
            List<SelectItemInfo> items = new ArrayList<>();
            for (LevelBean degree : CommonConfigManager.getInstance().getDegreeList()) {
                items.add(new SelectItemInfo(degree.name, degree.code));
            }
            new SelectItemDialog(this, "学历要求", items, info -> {
                mTvDegree.setText(info.name);
                job.degree = LText.getInt(info.code);
                job.degreeDesc = info.name;
            }).show();
        } else if (id == R.id.cl_welfare) {
            Intent intent = new Intent(this, KeywordsAct.class);
            intent.putExtra("job", job);
            startActivityForResult(intent, 4);
        } else if (id == R.id.cl_part_work_time) {
            Intent intent = new Intent(this, PartJobWorkTimeSelectAct.class);
            if (mWorkTimeData != null) {
                intent.putExtras(mWorkTimeData);
            }
            startActivityForResult(intent, 3);
        } else if (id == R.id.cl_branch_shop_address) {
            BossAllShopAddressAct.start(this, 2, mSelectedShop, 0, null);
        } else if (id == R.id.tv_change_part && !mPartTimeJobList.isEmpty()) {
            mPartTimeJobIndex = (mPartTimeJobIndex + 1) % mPartTimeJobList.size();
            mEtJobDesc.setText(mPartTimeJobList.get(mPartTimeJobIndex).jobDesc);
        } else if (id == R.id.tv_clear_part) {
            mEtJobDesc.setText("");
        } else if (id == R.id.tv_edit_job_delete) {
            ConfirmDialog dialog = new ConfirmDialog(this, new BossEditOrAddJobAct$9(this));
            dialog.setTitle("删除职位");
            dialog.setContent("确定删除该职位吗？");
            dialog.show();
        }
    }

    /**
     * The picked work time (request 3), welfare (request 4) and position ("lb" from the part-time picker,
     * "RESULT_LEVEL" from the full-time one, request 1) are the job's.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 3) {
            mWorkTimeData = data;
            job.startDate8 = LText.getInt(data.getStringExtra("date_start").replaceAll("\\D", ""));
            job.endDate8 = LText.getInt(data.getStringExtra("date_end").replaceAll("\\D", ""));
            job.startTime4 = LText.getInt(data.getStringExtra("time_start_int"));
            job.endTime4 = LText.getInt(data.getStringExtra("time_end_int"));
            job.partimeStatus = data.getIntExtra("partimeStatus", 1);
            showWorkTime(data);
        } else if (requestCode == 4) {
            String[] names = data.getStringExtra("RESULT_NAMES").split("#");
            String[] codes = data.getStringExtra("RESULT_CODES").split("#");
            job.userJobPosition = new ArrayList<>();
            for (int i = 0; i < names.length && i < codes.length; i++) {
                LevelBean welfare = new LevelBean();
                welfare.name = names[i];
                welfare.code = codes[i];
                job.userJobPosition.add(welfare);
            }
            mTvWelfare.setText(TextUtils.join("、", names));
        }
        if (requestCode != 1) {
            return;
        }
        LevelBean level = (LevelBean) data.getSerializableExtra(editType == 2 ? "lb" : "RESULT_LEVEL");
        if (level != null) {
            job.code = LText.getInt(level.code);
            mTvPositionHy.setText(level.name);
            runDelayedTask();
            if (editType == 1) {
                matchPartJob(new BossEditOrAddJobAct$18(this));
            }
        }
    }

    /**
     * Checks the fields in screen order and, when all pass, sends the job: the title, the salary
     * (a range for full time, an amount unless negotiable for part time), an age range whose low
     * end is not above its high end, and the description.
     */
    void publish() {
        String title = mEdtPosition.getText().toString().trim();
        if (LText.empty(title)) {
            T.ss("请填写职位名称");
            return;
        }
        job.setTitle(title);
        if (editType == 1) {
            if (job.getLowSalary() <= 0 || job.getHighSalary() <= 0) {
                T.ss("请选择薪资范围");
                return;
            }
        } else if (job.getSalaryType() != 0) {
            String salary = mEdtSalary.getText().toString().trim();
            if (LText.empty(salary)) {
                T.ss("请填写薪资");
                return;
            }
            job.setLowSalary(LText.getInt(salary));
            job.setHighSalary(LText.getInt(salary));
        }
        int lowAge = LText.getInt(mEdtAgeLow.getText().toString().trim());
        int highAge = LText.getInt(mEdtAgeHigh.getText().toString().trim());
        if (lowAge > 0 && highAge > 0 && lowAge > highAge) {
            T.ss("最低年龄不能大于最高年龄");
            return;
        }
        String desc = mEtJobDesc.getText().toString().trim();
        if (LText.empty(desc)) {
            T.ss("请填写职位描述");
            return;
        }
        job.lowAge = lowAge;
        job.highAge = highAge;
        job.jobCount = LText.getInt(mEdtPeopleCount.getText().toString().trim());
        job.contact = mEtContact.getText().toString().trim();
        job.jobDescription = desc;

        Params params = new Params();
        if (isEdit) {
            params.put("jobId", jobId);
        }
        params.put("kind", String.valueOf(editType));
        params.put("code", String.valueOf(job.code));
        params.put("title", title);
        params.put("salaryType", job.getSalaryType() + "");
        params.put("lowSalary", job.getLowSalary() + "");
        params.put("highSalary", job.getHighSalary() + "");
        params.put("lowAge", lowAge + "");
        params.put("highAge", highAge + "");
        params.put("jobCount", job.jobCount + "");
        params.put("degree", job.getDegree() + "");
        params.put("contact", job.contact);
        params.put("showContact", job.getShowContact() + "");
        params.put("jobDescription", desc);
        params.put("payType", job.getPayType() + "");
        params.put("userBossShopId", job.userBossShopId + "");
        if (job.userJobPosition != null) {
            List<String> lure = new ArrayList<>();
            List<String> lureName = new ArrayList<>();
            for (LevelBean welfare : job.userJobPosition) {
                lure.add(welfare.code);
                lureName.add(welfare.name);
            }
            params.put("lure", GsonHolder.getGson().toJson(lure));
            params.put("lureName", GsonHolder.getGson().toJson(lureName));
        }
        if (editType == 2) {
            params.put("startDate8", job.startDate8 + "");
            params.put("endDate8", job.endDate8 + "");
            params.put("startTime4", job.startTime4 + "");
            params.put("endTime4", job.endTime4 + "");
            params.put("partimeStatus", job.partimeStatus + "");
        }
        if (!LText.empty(lid)) {
            params.put("lid", lid);
        }
        showProgressDialog("正在提交...");
        String url = ApiConfig.URL_JOB_ADD;
        getHttpClient().post(url, Request.buildParams(url, params), new BossEditOrAddJobAct$2(this));
    }

    /**
     * The server took the job. Returns true when the job went online at once (status 0): the
     * boss's lists are told and the success screen follows; otherwise (under review) false.
     */
    private boolean handlePublishResult(int newJobId, int status, String salaryDesc) {
        job.jobId = newJobId;
        job.salaryDesc = salaryDesc;
        job.setStatus(status);
        if (status != 0) {
            return false;
        }
        ActionTracker.getInstance().onJobChanged(this, isEdit ? 5 : 1, newJobId, job.userBossShopId);
        T.ss(isEdit ? "职位保存成功" : "职位发布成功");
        Intent data = new Intent();
        data.putExtra("job", job);
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    /** A job waiting for review: says so and closes. */
    private void onPublishFinished(int newJobId) {
        T.ss(!LText.empty(mTipMsg) ? mTipMsg : "职位已提交，审核通过后上线");
        setResult(RESULT_OK);
        finish();
    }

    /** Deleting was confirmed: sends status 2 for the job. */
    private void deleteJob() {
        String url = ApiConfig.JOB_STATUS_UPDATE_URL;
        Params p = new Params();
        p.put("jobId", String.valueOf(job.getJobId()));
        p.put("status", "2");
        getHttpClient().post(url, Request.buildParams(url, p), new BossEditOrAddJobAct$10(this));
    }

    static void setJobId(BossEditOrAddJobAct act, String id) {
        act.jobId = id;
    }

    static boolean handlePublishResult(BossEditOrAddJobAct act, int jobId, int status, String salaryDesc) {
        return act.handlePublishResult(jobId, status, salaryDesc);
    }

    static void onPublishFinished(BossEditOrAddJobAct act, int jobId) {
        act.onPublishFinished(jobId);
    }

    /** Forgets the part-time job that the full-time one was to be synced with. */
    static void resetPartJobSync(BossEditOrAddJobAct act) {
        act.mPartTimeJobCode = -1;
        act.mPartTimeJobName = "";
    }

    static void runDelayedTask(BossEditOrAddJobAct act) {
        act.runDelayedTask();
    }

    static int getEditType(BossEditOrAddJobAct act) {
        return act.editType;
    }

    /** Shows how many resumes the job has, so the boss knows who an edit reaches. */
    static void onTCountLoaded(BossEditOrAddJobAct act, int count) {
        if (count > 0) {
            act.mTvFlagTitle.setText("该职位已收到" + count + "份简历");
        }
    }

    static void onConfirmDialog(BossEditOrAddJobAct act) {
        act.deleteJob();
    }

    static Job getJob(BossEditOrAddJobAct act) {
        return act.job;
    }

    /** The part-time description fills in only on a new job. */
    static boolean canAutoFillJobDesc(BossEditOrAddJobAct act) {
        return !act.isEdit;
    }

    static void onShopInfoLoaded(BossEditOrAddJobAct act) {
        act.mClBranchShopAddress.setVisibility(View.VISIBLE);
    }

    /** The work place picked in the shop list ({@link BossAllShopAddressAct}) is the job's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopPicked(BossShopEvent event) {
        if (event.shop == null) {
            return;
        }
        mSelectedShop = event.shop.userBossShopId;
        mShopAddress = event.shop.extraAddress;
        job.userBossShopId = mSelectedShop;
        job.extraCity = event.shop.extraCity;
        job.extraDistrict = event.shop.extraDistrict;
        job.extraAddress = event.shop.extraAddress;
        mTvBranchShopAddressName.setEllipsizedText(mShopAddress, 13);
    }

    /** The part-time position matching a full-time one ({@link BossEditOrAddJobAct$7}). */
    static class JobCodeMatchRequest extends ApiRequest<JobCodeMatchResp> {
        public int code;

        JobCodeMatchRequest(ApiCallback<JobCodeMatchResp> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("job/code/match");
        }
    }
}
