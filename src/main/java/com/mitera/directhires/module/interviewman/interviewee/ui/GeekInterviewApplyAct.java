/*
 * Screen where a job seeker asks a boss for an interview by choosing a job and a time, then sends
 * the request as a chat message. onCreate reads the intent extras and fills a default three-level
 * date, period and slot table. It then fetches the boss's jobs and suggested times asynchronously,
 * and bindApplyData preselects a job and opens a picker. The pickers share three parallel lists,
 * which must be cleared before switching between the default 21-day table and a single suggested
 * slot. Choosing a time fills chatYue and the time label, refreshApplyButton gates the apply
 * button, and sendInterviewInvite serialises chatYue and finishes the activity once sending
 * completes.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.activity.ChatNewActivity;
import com.mitera.directhires.module.contacts.activity.ChatYueAct;
import com.mitera.directhires.module.contacts.entity.ChatBean;
import com.mitera.directhires.module.contacts.entity.DateOption;
import com.mitera.directhires.module.contacts.entity.protobuf.ChatYue;
import com.mitera.directhires.module.contacts.event.ChatMessageEvent;
import com.mitera.directhires.module.contacts.event.PunctualityWarningEvent;
import com.mitera.directhires.module.contacts.service.ChatSendCallback;
import com.mitera.directhires.module.interviewman.boss.model.InterviewFilter;
import com.mitera.directhires.module.interviewman.interviewee.dialog.GeekSelectInterviewTimeDialog;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.InterviewAssist;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.MiscUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.keyword.StringPickerDialog;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mqtt.chat.ChatSender;
import net.api.InterviewApplyRequest;
import net.api.InterviewApplyResp;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * 求职者面试申请页面
 */
public class GeekInterviewApplyAct extends BaseActivity{

    @BindView(R.id.mSvWork)
    SimpleDraweeView mAvatar;
    @BindView(R.id.iv_vip)
    SimpleDraweeView mIvVip;
    @BindView(R.id.rl_avatar)
    RelativeLayout mRlAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_tip)
    ImageView mIvTip;
    @BindView(R.id.tv_job)
    TextView mTvJob;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_yue_shop_name)
    MTextView mTvYueShopName;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.tv_tel_tip)
    TextView mTvTelTip;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.loading)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.title_bar)
    GCommonTitleBar mGCommonTitleBar;

    /**
     * Reported with picker actions: "A" for the plain date picker, "B" after picking a suggested
     * time, and "B_other_A" after leaving the suggestions for the plain picker.
     */
    private String applyType = "A";
    long bossId;
    private long jobId;
    InterviewApplyResp applyResp;
    ArrayList<Job> jobList;
    /**
     * Comes from the intent extra or from the suggestion dialog. buildDefaultDates reads its start
     * and end times, so it must be set before showDatePicker runs on empty lists.
     */
    private InterviewAssist selectedAssist;
    private ArrayList<InterviewAssist> interviewAssists;
    private ArrayList<DateOption> dateOptions; // 日期
    private ArrayList<ArrayList<String>> timeOptions; //上午和下午
    private ArrayList<ArrayList<ArrayList<String>>> periodOptions; //上午和下午的选项组成的二维容器
    /**
     * Created on first use and then reused. The listener is attached only at creation.
     */
    private GeekSelectInterviewTimeDialog timeDialog;
    Job selectedJob;
    /**
     * Interview payload built up across the screen. setInterviewTime fills date and dateTime, and
     * sendInterviewInvite adds the rest before converting it to JSON.
     */
    private ChatYue chatYue;

    {
        // Created in an instance initializer so the lists exist before onCreate and any picker
        // call, and can be cleared without null checks.
        dateOptions = new ArrayList<>();
        timeOptions = new ArrayList<>();
        periodOptions = new ArrayList<>();
    }

    /**
     * A null source becomes an empty string before it is reported, so the report always gets two
     * non-null values. This overload also passes a suggested time, which onCreate reads back as
     * selectedAssist.
     */
    public static void start(Context context, long bossId, long jobId, InterviewAssist assist,boolean fromChat,String source){
        if (source==null){
            source = "";
        }
        ActionReporter.postActionWithTwoParams("cd_interview_apply", String.valueOf(jobId),source);
        Intent intent = new Intent();
        intent.setClass(context, GeekInterviewApplyAct.class);
        intent.putExtra("bossId", bossId);
        intent.putExtra("jobId", jobId);
        intent.putExtra("fromChat", fromChat);
        Bundle bundle = new Bundle();
        bundle.putSerializable("interview_assist",assist);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the other overload but without a suggested time, so selectedAssist stays null and
     * bindApplyData picks the flow from the fetched suggestions.
     */
    public static void start(Context context, long bossId, long jobId,boolean fromChat,String source){
        if (source==null){
            source = "";
        }
        ActionReporter.postActionWithTwoParams("cd_interview_apply", String.valueOf(jobId),source);
        Intent intent = new Intent();
        intent.setClass(context, GeekInterviewApplyAct.class);
        intent.putExtra("bossId", bossId);
        intent.putExtra("jobId", jobId);
        intent.putExtra("fromChat", fromChat);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_interview_apply);
        // Views must be bound before initTitleBar and the pickers touch them. jobId is read first
        // so bindApplyData can preselect that job.
        ButterKnife.bind(this);
        jobId = getIntent().getLongExtra("jobId", 0);
        initTitleBar();

        chatYue = new ChatYue();
        bossId = getIntent().getLongExtra("bossId", 0);
        selectedAssist = (InterviewAssist) getIntent().getSerializableExtra("interview_assist");
        // The request is asynchronous, so loadDateOptions fills the default table before the
        // response arrives. refreshApplyButton then sets the button's starting state from chatYue
        // and the time label.
        requestApplyData();
        loadDateOptions();
        refreshApplyButton();
    }

    /**
     * Besides the title bar icon, requestApplyData uses this as a check that the screen was set up
     * before it binds the response.
     */
    ImageView backButton;
    private void initTitleBar(){
        final boolean fromChat = getIntent().getBooleanExtra("fromChat",false);
        backButton = mGCommonTitleBar.getLeftImageButton();
        mGCommonTitleBar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int actionType, String extra) {
                switch (actionType) {
                    // Only action type 2 closes the screen. When opened from chat, the exit uses a
                    // slide-down animation instead of the default.
                    case 2:
                        finish();
                        if (fromChat) {
                            overridePendingTransition(0, R.anim.scale_translate_tp_down);
                        }

                        break;
                }
            }
        });

        if (fromChat){
            backButton.setImageResource(R.drawable.ic_back_new);
        }else{
            backButton.setImageResource(R.drawable.ic_close);
        }
    }


    @OnClick({R.id.tv_time,R.id.tv_job,R.id.tv_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // If suggested times exist, the suggestion dialog opens. Otherwise the lists are
                // cleared so showDefaultDatePicker rebuilds the full default table rather than
                // reusing a single suggested slot.
                if (interviewAssists != null && interviewAssists.size() > 0) {
                    showAssistPicker();
                } else {
                    dateOptions.clear();
                    timeOptions.clear();
                    periodOptions.clear();
                    showDefaultDatePicker();
                }
                break;
            case R.id.tv_job:
                showJobPicker();
                break;
            case R.id.tv_apply:
                // Checks run in order: time label, job, then network. The first failure shows a
                // toast and stops before anything is reported or sent.
                if (TextUtils.isEmpty(mTvTime.getText().toString().trim())) {
                    T.ss("请选择邀约时间");
                    return;
                }
                if (selectedJob == null) {
                    T.ss("请选择邀约职位");
                    return;
                }
                if (!isNetworkAvailable(this)) {
                    T.ss("请连接网络后重试");
                    return;
                }
                ActionReporter.postActionWithTwoParams("interview_click_c", String.valueOf(bossId), String.valueOf(selectedJob.jobId));
                sendInterviewInvite();
                break;
        }
    }

    private void bindApplyData(InterviewApplyResp applyResp) {
        InterviewApplyResp.ApplyUser applyUser = applyResp.user;
        // Suggestions are stored even if the jobs list is null. A null list returns early, leaving
        // the avatar, name, address and phone unfilled.
        interviewAssists = applyResp.assists;
        List<Job> jobs = applyResp.jobs;
        if (jobs == null) return;
        jobList = new ArrayList<>(jobs);
        for (Job job : jobs) {
            // Preselects the job whose id came in the intent. If no job matches, the job picker
            // opens instead of a time picker.
            if (jobId == job.jobId) {
                selectedJob = job;
                mTvJob.setText(String.format("%s（%s)", job.title, job.salaryDesc));
                break;
            }
        }

        //展示面试安排的推荐时间
        if(selectedJob == null){
            showJobPicker();
        }else{
            if (null != selectedAssist) {
                dateOptions.clear();
                timeOptions.clear();
                periodOptions.clear();
                // A suggested time from the intent opens a picker built from that one slot, unless
                // it is marked as the last item, in which case the full default table is shown.
                if (selectedAssist.isLastItem()){
                    showDefaultDatePicker();
                }else {
                    showDatePicker();
                }
            } else if (interviewAssists != null && interviewAssists.size() > 0) {
                showAssistPicker();
            } else {
                showDefaultDatePicker();
            }
        }

        if (applyUser != null) {
            mAvatar.setImageURI(ImageUrlHelper.toUri(applyUser.headerTiny));
        }
        if (applyUser != null && applyUser.userBoss != null) {
            mTvAddress.setText(applyUser.userBoss.address);
            // When the chosen job has a shop, its branch name is added to the company name and its
            // city, district and street replace the boss's address.
            if (selectedJob != null && selectedJob.userBossShop != null) {
                if (!TextUtils.isEmpty(selectedJob.userBossShop.branchName)) {
                    mTvYueShopName.setText(String.format("%s(%s)", applyUser.userBoss.companyName, selectedJob.userBossShop.branchName));
                } else {
                    mTvYueShopName.setText(applyUser.userBoss.companyName);
                }
                mTvAddress.setText(String.format("%s%s%s", selectedJob.userBossShop.extraCity, selectedJob.userBossShop.extraDistrict, selectedJob.userBossShop.extraAddress));
            }
            mTvName.setText(String.format("%s · %s", applyUser.name, applyUser.userBoss.jobTitle));
        }
        // The phone shown, and later sent, is the last number saved in local preferences, not one
        // from the response.
        String mobilePhone = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
        mTvTel.setText(mobilePhone);
    }

    private void requestApplyData() {
        InterviewApplyRequest interviewApplyRequest = new InterviewApplyRequest(new ApiCallback<InterviewApplyResp>() {
            @Override
            public void onStart() {
                super.onStart();
                if (mLoadingLayout != null) {
                    mLoadingLayout.showLoading();
                }
            }

            @Override
            public void onComplete() {
                if (mLoadingLayout != null) {
                    mLoadingLayout.hideLoading();
                }
            }

            @Override
            public void onSuccess(ApiData<InterviewApplyResp> apiData) {
                // Only a zero response code is bound. A null backButton stops binding into a
                // screen whose title bar was never set up.
                if (apiData.resp.code == 0) {
                    if (backButton == null) return;
                    applyResp = apiData.resp;
                    bindApplyData(applyResp);
                }
            }

            @Override
            public void onFailed(ErrorReason errReason) {

            }
        });
        interviewApplyRequest.bossId = bossId;
        HttpExecutor.execute(interviewApplyRequest);
    }

    /**
     * 加载时间数据
     */
    private void loadDateOptions() {
        //选项1：日期
        List<DateOption> nextThirtyDays = DateUtils.getNextThirtyDays(21);
        // Keeps the three lists parallel by date index. For index i, timeOptions[i] holds that
        // day's period labels and periodOptions[i][j] holds the time slots for label j.
        dateOptions.addAll(nextThirtyDays);

        for (DateOption dateOption : nextThirtyDays) { //遍历每个日期选项
            //选项2：上午下午
            ArrayList<String> amPmOptions = DateUtils.getPeriodOptions(dateOption.getValue());
            //选项3：具体时间
            ArrayList<ArrayList<String>> morningNightHourOptions = new ArrayList<>();
            timeOptions.add(amPmOptions); //逐条填充

            for (String amPmItem : amPmOptions) { //遍历每个[上午(下午)]选项
                ArrayList<String> hourOptions = new ArrayList<>();
                // Any label other than the morning one gets the 13 to 21 range, so the period list
                // is assumed to hold only morning and afternoon labels.
                if (amPmItem.equals("上午")) {
                    //如果是 [上午]选项,把当天的上午选项填充9-12点；
                    hourOptions.addAll(DateUtils.buildTimeSlots(dateOption.getValue(), 9, 12));
                } else {
                    //如果是 [下午]选项,把当天的下午选项填充13-21点；
                    hourOptions.addAll(DateUtils.buildTimeSlots(dateOption.getValue(), 13, 21));
                }
                morningNightHourOptions.add(hourOptions);
            }
            periodOptions.add(morningNightHourOptions);
        }
    }

    private void buildDefaultDates() {
        // Assist start and end times must match this pattern. The parsed start becomes the only
        // date entry, so the picker shows one day.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HH:mm");
        Date defaultStart = DateUtils.parseDate(selectedAssist.getStartTime(), format);
        Date defaultEnd = DateUtils.parseDate(selectedAssist.getEndTime(), format);
        DateTime dateTimeStart = new DateTime(defaultStart.getTime());
        DateTime dateTimeEnd = new DateTime(defaultEnd.getTime());
        DateOption dateOption = new DateOption(dateTimeStart);
        dateOptions.add(dateOption);
        ArrayList<String> amPmOptions = DateUtils.getPeriodOptions(dateTimeStart, dateTimeEnd);
        ArrayList<ArrayList<String>> morningNightHourOptions = new ArrayList<>();
        timeOptions.add(amPmOptions);
        // With two periods, morning slots run from the start to 12:30 and afternoon slots from
        // 13:00 to the end. Both cutoffs are built from the end time's calendar day.
        if (amPmOptions.size() > 1) {
            ArrayList<String> hourOptions = new ArrayList<>();
            hourOptions.addAll(DateUtils.buildSlotsBetween(dateTimeStart, new DateTime(dateTimeEnd.toString("yyyy-MM-dd")).plusHours(12).plusMinutes(30)));
            morningNightHourOptions.add(hourOptions);
            //选项2：下午
            ArrayList<String> afternoonHourOptions = new ArrayList<>();
            afternoonHourOptions.addAll(DateUtils.buildSlotsBetween(new DateTime(dateTimeEnd.toString("yyyy-MM-dd")).plusHours(13), dateTimeEnd));
            morningNightHourOptions.add(afternoonHourOptions);

        } else {
            ArrayList<String> hourOptions = new ArrayList<>();
            hourOptions.addAll(DateUtils.buildSlotsBetween(dateTimeStart, dateTimeEnd));
            morningNightHourOptions.add(hourOptions);
        }
        periodOptions.add(morningNightHourOptions);
    }

    private void showAssistPicker() {
        // This report is sent before the finishing check, so it goes out even when no dialog is
        // shown.
        ActionReporter.postActionWithParam("interview_apply_popup", "B");
        if (isFinishing()) {
            return;
        }
        // A null mTvName means views are not bound, so no dialog is attached to the activity.
        if (mTvName == null) return;
        if (timeDialog == null) {
            timeDialog = new GeekSelectInterviewTimeDialog(this, interviewAssists);
            timeDialog.show();
            //设置点击按钮事件
            timeDialog.setTimeClickListener(new GeekSelectInterviewTimeDialog.OnTimeClickListener() {
                @Override
                public void onClick(View v, int position) {
                    switch (v.getId()) {
                        case R.id.close:
                            if (timeDialog != null) {
                                timeDialog.dismiss();
                            }
                            break;
                        case R.id.apply:
                            // Position -1 means no suggestion is selected yet. The dialog then
                            // stays open with a toast.
                            if (position == -1) {
                                T.s("请选择面试时间", Toast.LENGTH_SHORT);
                                return;
                            }
                            if (timeDialog != null) {
                                timeDialog.dismiss();
                            }
                            // The lists are cleared so showDatePicker rebuilds them from this
                            // suggestion alone through buildDefaultDates.
                            selectedAssist = interviewAssists.get(position);
                            dateOptions.clear();
                            timeOptions.clear();
                            periodOptions.clear();
                            applyType = "B";
                            showDatePicker();

                            break;
                        case R.id.back:
                            applyType = "B_other_A";
                            ActionReporter.postAction("interview_apply_other_time");
                            if (timeDialog != null) {
                                timeDialog.dismiss();
                            }
                            dateOptions.clear();
                            timeOptions.clear();
                            periodOptions.clear();
                            showDefaultDatePicker();
                            break;
                    }
                }
            });
        } else {
            if (!timeDialog.isShowing()) {
                timeDialog.show();
            }
        }
    }

    /**
     * 展示推荐时间
     */
    private void showDatePicker() {

        // Builds from selectedAssist only when the lists are empty. Callers clear them first, or
        // the previous table is shown again.
        if (dateOptions == null || dateOptions.isEmpty()) {
            buildDefaultDates();
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ActionReporter.postActionWithParam("interview_apply_ok", applyType);
                //返回的分别是三个级别的选中位置
                DateTime chosenDate = dateOptions.get(options1).getValue();
                String period = timeOptions.get(options1).get(options2);
                String chosenHour = periodOptions.get(options1).get(options2).get(options3);
                setInterviewTime(chosenDate, chosenHour, period);
                refreshApplyButton();
            }
        }).setTitleColor(Color.parseColor("#333333"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleText("选择面试时间")
                .build();
        pvOptions.setPicker(dateOptions, timeOptions, periodOptions);
        pvOptions.show();
    }

    /**
     * 展示默认时间
     */
    private void showDefaultDatePicker() {

        // Refills the 21-day table only if it was cleared. Otherwise the lists built in onCreate
        // are reused.
        if (dateOptions == null || dateOptions.isEmpty()) loadDateOptions();

        // The popup report with "A" is sent only for the plain flow. The "B_other_A" path was
        // already reported from the suggestion dialog.
        if(applyType.equals("A")){
            ActionReporter.postActionWithParam("interview_apply_popup", "A");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                ActionReporter.postActionWithParam("interview_apply_ok", applyType);
                //返回的分别是三个级别的选中位置
                DateTime chosenDate = dateOptions.get(options1).getValue();
                String period = timeOptions.get(options1).get(options2);
                String chosenHour = periodOptions.get(options1).get(options2).get(options3);
                setInterviewTime(chosenDate, chosenHour, period);
                refreshApplyButton();
            }
        }).setTitleColor(Color.parseColor("#333333"))
                .setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleText("选择面试时间")
                .build();
        pvOptions.setPicker(dateOptions, timeOptions, periodOptions);
        pvOptions.show();
    }

    private void showJobPicker() {
        // With no jobs loaded yet, the picker is not shown at all.
        if (jobList == null) {
            return;
        }
        if (jobList.size() == 0) {
            return;
        }
        ArrayList<String> jobs = new ArrayList<>();
        for (Job job : jobList) {
            jobs.add(ChatYueAct.formatJob(job));
        }
        StringPickerDialog stringPickerDialog = new StringPickerDialog(this, jobs, "选择面试工作", 0, "", new StringPickerDialog.StringPickerListener() {
            @Override
            public void onConfirm(int index, String item) {
                Logger.log(BaseActivity.TAG, "选择面试工作[%d][%s]", index, item);
                //内容选择 处理逻辑
                if (jobList == null || index >= jobList.size()) {
                    return;
                }
                selectedJob = jobList.get(index);
                if (selectedJob == null) {
                    return;
                }
                String jobTitle = selectedJob.getTitle();
                // Titles over five characters are cut to five plus "...". For example, a
                // seven-character title shows its first five characters, then "...", then the
                // salary in brackets.
                if (jobTitle.length() > 5) {
                    jobTitle = jobTitle.substring(0, 5).concat("...");
                }
                mTvJob.setText(jobTitle + "（" + selectedJob.salaryDesc + "）");

                // Company name and address are updated only when both the job's shop and the boss
                // data from the response are present. Otherwise the previous text stays.
                if (selectedJob.userBossShop != null && applyResp != null && applyResp.user != null && applyResp.user.userBoss != null) {
                    if (!TextUtils.isEmpty(selectedJob.userBossShop.branchName)) {
                        mTvYueShopName.setText(String.format("%s(%s)", applyResp.user.userBoss.companyName, selectedJob.userBossShop.branchName));
                    } else {
                        mTvYueShopName.setText(String.format("%s", applyResp.user.userBoss.companyName));
                    }
                    mTvAddress.setText(String.format("%s%s%s", selectedJob.userBossShop.extraCity, selectedJob.userBossShop.extraDistrict, selectedJob.userBossShop.extraAddress));
                }
                refreshApplyButton();
            }

            @Override
            public void onCancel() {
                Logger.log(BaseActivity.TAG, "选择面试工作 取消");
            }
        });
        stringPickerDialog.show();
    }

    private void sendInterviewInvite() {
        // Besides the network, the chat channel must be ready, because the invite is sent as a
        // chat message.
        if (!isNetworkAvailable(this) || !ChatSender.isChannelReady() || selectedJob == null) {
            T.ss("请连接网络后重试");
            return;
        }

        // Company, boss name, phone and address are taken from the labels, so what the user sees
        // is exactly what is sent.
        chatYue.companyName = mTvYueShopName.getText().toString().trim();
        chatYue.bossName = mTvName.getText().toString().trim();
        UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        if (userBean != null) {
            chatYue.geekName = userBean.name;
        }
        chatYue.phone = mTvTel.getText().toString().trim();
        chatYue.address = mTvAddress.getText().toString();
        chatYue.defaultAddr = false;
        // Each send gets a fresh clientId from MiscUtils.buildSign.
        chatYue.clientId = MiscUtils.buildSign();

        chatYue.jobId = selectedJob.jobId;
        chatYue.jobTitle = selectedJob.title;
        String jsonStrYue = GsonHolder.getGson().toJson(chatYue);
        ContactBean contactBean = new ContactBean();
        contactBean.friendId = bossId;//对方id
        contactBean.friendIdentity = ROLE.BOSS.get();//对方身份
        showProgressDialog("加载中");

        ChatSender.requestExchangeResume(contactBean, jsonStrYue, new ChatSendCallback() {
            @Override
            public void onComplete(boolean isSuccess, ContactBean contactBean, ChatBean chatBean) {
                // Unless the job is null, the rest runs whether or not sending succeeded. Only the
                // success report depends on isSuccess.
                if(selectedJob == null) return;
                if (isSuccess && selectedJob != null) {
                    ActionReporter.postActionWithTwoParams("interview_apply_success", String.valueOf(bossId), String.valueOf(selectedJob.jobId));
                }
                // The preference key includes the user id, so the punctuality warning flag is
                // stored per account.
                SP.get().putBoolean("need_show_interview_punctuality_warning_" + UserSession.getUid(), true);
                EventBus.getDefault().post(new PunctualityWarningEvent());
                dismissProgressDialog();
                EventBus.getDefault().post(new ChatMessageEvent(chatBean));
                EventBus.getDefault().post(new InterviewFilter());
                //从面试卡片过来的不在跳转聊天页面
                if(!getIntent().getBooleanExtra("fromChat",false)) {
                    ChatNewActivity.start(GeekInterviewApplyAct.this, bossId, selectedJob.jobId, ROLE.BOSS.get(), "");
                }
                finish();
            }
        });
    }

    /**
     * The button is enabled only when all three are set: chatYue has a date, a job is selected,
     * and the time label is not blank. The early returns cover views or payload not yet created.
     */
    private void refreshApplyButton() {
        if (chatYue == null) return;
        if (mTvTime == null) return;
        if (TextUtils.isEmpty(chatYue.date)) {
            setApplyEnabled(false);
            return;
        }
        if (selectedJob == null) {
            setApplyEnabled(false);
            return;
        }
        String timeStr = mTvTime.getText().toString().trim();
        if (TextUtils.isEmpty(timeStr)) {
            setApplyEnabled(false);
            return;
        }
        setApplyEnabled(true);
    }

    private void setInterviewTime(DateTime day, String chooseTime, String period) {
        // The slot must have an "H:mm" shape. Any other shape fails when parsing the hour or
        // minute.
        String[] split = chooseTime.split(":");
        int hour = Integer.parseInt(split[0]);
        int min = Integer.parseInt(split[1]);
        DateTime selectedTime;
        if (period.equals("上午")) {
            selectedTime = day.withHourOfDay(hour).withMinuteOfHour(min);
        } else {
            // Non-morning slots add 12 hours, capped at 23. For example, "3:00" gives 15:00, while
            // "12:00" would give 24 and become 23:00.
            hour += 12;
            if (hour > 23) {
                hour = 23;
            }
            selectedTime = day.withHourOfDay(hour).withMinuteOfHour(min);
        }
        if (chatYue == null) return;
        if (mTvTime == null) return;
        // The payload date and the label use the same formatter, so refreshApplyButton's date
        // check and the apply check on the label agree.
        chatYue.date = DateUtils.formatDateWithPeriod(selectedTime);
        chatYue.dateTime = selectedTime.getMillis();
        mTvTime.setText(DateUtils.formatDateWithPeriod(selectedTime));
        mTvTime.setTextColor(Color.parseColor("#646464"));
    }

    private void setApplyEnabled(boolean isNormal) {
        if (mTvApply == null) return;
        // When disabled, the button is made unclickable and shown with the plain grey background.
        // When enabled, it gets the selector background.
        mTvApply.setClickable(isNormal);
        if (isNormal) {
            mTvApply.setBackgroundResource(R.drawable.selector_gray_corner_1dp_yellow);
        } else {
            mTvApply.setBackgroundResource(R.drawable.rect_gray_corner_1dp);
        }
    }
}
