/*
 * Lets a job seeker fill in a part-time resume. onCreate binds the views, reads the LID extra and
 * calls loadIntention; a successful response fills the identity buttons, the time text and the
 * wanted-work text through fillIntention. Tapping the time row opens one reused WorkTimeDialog
 * whose callback overwrites the time fields. Tapping the wanted-work row starts
 * GeekPartJobChooseAct with request code 1000, and onActivityResult turns its result into the
 * wanted-work text. Submit checks identity, time and work text, sends them through
 * UserInfoManager, then on success updates the cached login user, posts PartTimeIntentChangedEvent
 * and closes the screen.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.module.common.dialog.WorkTimeDialog;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.PartTimeIntentChangedEvent;
import com.mitera.directhires.module.my.entity.PartTimeIntent;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.DateUtils;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.callback.ApiCallback;
import net.api.GeekIntentionDetailRequest;
import net.api.GeekIntentionDetailResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 填写兼职简历页面
 */
public class PartTimeJobResumeCreateActivity extends BaseActivity {

    /**
     * Passed to GeekPartJobChooseAct as the caller tag.
     */
    public static final String TAG = PartTimeJobResumeCreateActivity.class.getSimpleName();

    @BindView(R.id.title_bar)
    GCommonTitleBar mTitleBar;

    @BindView(R.id.rb_student)
    RadioButton mRbStudent;//学生
    @BindView(R.id.rb_student_no)
    RadioButton mRbStudentNo;//非学生
    @BindView(R.id.rg_identity)
    RadioGroup mRgIdentity;//在校生／非在校生

    @BindView(R.id.tv_part_time_job_time)
    TextView mTvPartTimeJobTime;//可兼职时间
    @BindView(R.id.tv_want_do)
    TextView mTvWantDo;//感兴趣的工作

    /**
     * These hold the time codes that are sent on submit and parsed back with Integer.parseInt, so
     * they must stay numeric strings. They are set either from the server response or from the
     * dialog.
     */
    private String startTime, endTime;
    /**
     * These defaults, together with partTimeStatus 3, are what the dialog first shows when neither
     * the server range nor an earlier pick has replaced them.
     */
    private String startClock = "06:00";
    private String endClock = "当日 18:00";
    private int partTimeStatus = 3;
    /**
     * Filled by DateUtils.formatTimeRange: index 0 is the start text and index 1 is the end text,
     * which may be empty.
     */
    private String[] timeRange;//时间段名称

    private GeekIntentionDetailResponse.PartimeIntentInfoBean partTimeIntent;
    private GeekIntentionDetailResponse.GeekUserExtra userGeekExtra;

    /**
     * Set once the user picks a time, so that reopening the dialog no longer resets the clocks
     * from timeRange.
     */
    private boolean timeChanged = false;
    /**
     * Comes from the LID extra. The value "1" selects one report key in onViewClicked, and any
     * non-empty value is reported on submit.
     */
    private String lid;

    WorkTimeDialog timeDialog;


    /**
     * Starts the screen only from an Activity context; with any other context the call does
     * nothing.
     */
    public static void launch(Context context, String lid) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, PartTimeJobResumeCreateActivity.class);
            intent.putExtra("LID", lid);
            context.startActivity(intent);
        }
    }


    private void initView() {
    }

    /**
     * 获取兼职简历信息
     */
    private void loadIntention() {
        GeekIntentionDetailRequest request = new GeekIntentionDetailRequest(new ApiCallback<GeekIntentionDetailResponse>() {
            @Override
            public void onFailed(ErrorReason reason) {
                // A failure is shown only when it carries a non-null error text; otherwise nothing
                // is shown.
                if (reason != null && reason.getErrReason() != null) {
                    T.ss(reason.getErrReason());
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("正在获取数据...");
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }


            @Override
            public void onSuccess(ApiData<GeekIntentionDetailResponse> data) {
                if (data != null && data.resp != null && data.resp.partimeIntentInfo != null) {
                    // The response can arrive after the screen has closed; a finishing activity or
                    // a null bound view means there is nothing to fill.
                    if (isFinishing() || mTitleBar == null) {
                        return;
                    }


                    partTimeIntent = data.resp.partimeIntentInfo;
                    userGeekExtra = data.resp.userGeekExtra;
                    fillIntention();
                }
            }

        });

        HttpExecutor.execute(request);
    }


    /**
     * 填充数据
     */
    private void fillIntention() {
        // Identity code 1 checks the non-student button and code 2 checks the student button. Any
        // other code leaves both unchecked, which submit then rejects.
        switch (partTimeIntent.identity) {
            case 1:
                mRbStudentNo.setChecked(true);
                break;
            case 2:
                mRbStudent.setChecked(true);
                break;
            default:
                break;
        }


        partTimeStatus = partTimeIntent.partimeStatus;
        // Keeping the server codes as strings lets submit send them unchanged if the user never
        // opens the time dialog.
        startTime = String.valueOf(partTimeIntent.startTime4);
        endTime = String.valueOf(partTimeIntent.endTime4);
        timeRange = DateUtils.formatTimeRange(partTimeIntent.startTime4, partTimeIntent.endTime4);

        StringBuilder sb = new StringBuilder();
        // Separators are added only when timeRange[1] is non-empty. For example, status text S
        // with ["06:00", "18:00"] gives "S / 06:00 - 18:00".
        sb.append(partTimeIntent.getPartTimeStatusStr()).append(TextUtils.isEmpty(timeRange[1]) ? "" : " / ").append(timeRange[0]).append(TextUtils.isEmpty(timeRange[1]) ? "" : " - ").append(timeRange[1]);
        mTvPartTimeJobTime.setText(sb.toString());

        // With no positions, the wanted-work text keeps its current value, so submit may still
        // reject it as empty.
        if (partTimeIntent.userPosition != null && partTimeIntent.userPosition.size() > 0) {
            StringBuilder sbCategory = new StringBuilder();
            // A missing extra block, or allPartJob equal to 2, shows the all-jobs label instead of
            // the selected names.
            if (userGeekExtra == null || userGeekExtra.allPartJob == 2) {
                sbCategory.append("看全部兼职");
            } else {
                for (GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean userPositionBean : partTimeIntent.userPosition) {
                    if (userPositionBean.selected == 1) {
                        sbCategory.append(userPositionBean.name).append("/");
                    }
                }
                // Drops the trailing slash: names A and B build "A/B/", which becomes "A/B". An
                // empty builder is left as it is.
                if (sbCategory.length() > 1) {
                    sbCategory.delete(sbCategory.length() - 1, sbCategory.length());
                }
            }

            mTvWantDo.setText(sbCategory.toString());
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not RESULT_OK are ignored, so the wanted-work text keeps its earlier
        // value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:  // 选择工作
                    if (data != null) {
                        ArrayList<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> userPositionInfoList = data.getParcelableArrayListExtra("job");

                        StringBuilder sb = new StringBuilder();
                        // The all-jobs flag takes priority over the returned list, matching the
                        // label that fillIntention uses.
                        boolean isLookAllJob = data.getBooleanExtra("result_is_look_all_job", false);
                        if (isLookAllJob) {
                            sb.append("看全部兼职");
                        } else {
                            for (GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean userPositionInfo : userPositionInfoList) {
                                if (userPositionInfo.selected == 1) {
                                    sb.append(userPositionInfo.name).append("/");
                                }
                            }

                            // Removes the trailing slash the same way fillIntention does, so
                            // "A/B/" becomes "A/B".
                            if (sb.length() > 1) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                        }

                        mTvWantDo.setText(sb.toString());
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_time_job_resume_create);
        // Views are bound before loadIntention runs, so the response callback finds them set.
        ButterKnife.bind(this);

        lid = getIntent().getStringExtra("LID");
        initView();
        loadIntention();

    }


    @OnClick({R.id.rl_part_time_job_time, R.id.rl_want_do, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_part_time_job_time://兼职时间

                // The dialog and its listener are built only once and then reused; later taps only
                // reseed its time and show it.
                if (timeDialog == null) {

                    timeDialog = new WorkTimeDialog(PartTimeJobResumeCreateActivity.this);
                    timeDialog.setOnTimeListener(new WorkTimeDialog.WorkTimeListener() {
                        @Override
                        public void onTimeSelected(String startTime, String endTime, String startClockTxt, String endClockTxt, int partTimeStatus) {

                            // The picked values replace both the codes sent on submit and the
                            // clock texts the dialog shows next time.
                            PartTimeJobResumeCreateActivity.this.startTime = startTime;
                            PartTimeJobResumeCreateActivity.this.endTime = endTime;
                            PartTimeJobResumeCreateActivity.this.partTimeStatus = partTimeStatus;
                            PartTimeJobResumeCreateActivity.this.startClock = startClockTxt;
                            PartTimeJobResumeCreateActivity.this.endClock = endClockTxt;

                            StringBuilder sb = new StringBuilder();
                            // Statuses 1, 2 and 3 get their labels here; any other value leaves
                            // only the separator and the clocks.
                            switch (partTimeStatus) {
                                case 1:
                                    sb.append("工作日");
                                    break;
                                case 2:
                                    sb.append("双休日");
                                    break;
                                case 3:
                                    sb.append("全时段");
                                    break;
                                default:
                                    break;
                            }
                            sb.append(" / ");
                            sb.append(startClockTxt).append("-").append(endClockTxt);
                            mTvPartTimeJobTime.setText(sb.toString());
                            timeChanged = true;
                        }
                    });
                    timeDialog.setOutsideCancelable(false);

                }

                // Until the user picks a time, each opening seeds the clocks from the server
                // range. An empty side is skipped, so its default or earlier value stays.
                if (timeRange != null && !TextUtils.isEmpty(timeRange[0]) && !timeChanged) {
                    startClock = timeRange[0];//初始进去
                }
                if (timeRange != null && !TextUtils.isEmpty(timeRange[1]) && !timeChanged) {
                    endClock = timeRange[1];//初始进去
                }

                timeDialog.setTime(startClock, endClock, partTimeStatus);


                // Keeps an already open dialog from being shown a second time.
                if (!timeDialog.isDialogShowing()) {
                    timeDialog.showDialog();
                }
                break;
            case R.id.rl_want_do:

                // Both branches use request code 1000, which onActivityResult handles; only the
                // report key depends on lid.
                if (!TextUtils.isEmpty(lid) && lid.equals("1")) {
                    GeekPartJobChooseAct.startForResult(PartTimeJobResumeCreateActivity.this, TAG, "i-part-resume-1", 1000); //兼职选择工作
                } else {
                    GeekPartJobChooseAct.startForResult(PartTimeJobResumeCreateActivity.this, TAG, "i-part-resume-2", 1000); //兼职选择工作
                }

                break;
            case R.id.tv_submit:

                // The checks run in this order, and the first one that fails shows its message and
                // stops the submit.
                if (!mRbStudent.isChecked() && !mRbStudentNo.isChecked()) {
                    T.ss("请选择身份");
                    return;
                }

                if (TextUtils.isEmpty(mTvPartTimeJobTime.getText())) {
                    T.ss("请选择时间");
                    return;
                }

                if (TextUtils.isEmpty(mTvWantDo.getText())) {
                    T.ss("请选择感兴趣的工作");
                    return;
                }

                if (!TextUtils.isEmpty(lid)) {
                    ActionReporter.postActionWithParam("i-part-resume", lid);
                }

                UserInfoManager userInfoManager = new UserInfoManager();
                // The checked radio button's tag carries the identity code as a string; the check
                // above requires one of the two buttons to be checked.
                userInfoManager.queryPartJobIntentionByCode((String) mRgIdentity.findViewById(mRgIdentity.getCheckedRadioButtonId()).getTag()
                        , "3"
                        , String.valueOf(partTimeStatus)
                        , startTime
                        , endTime
                        , new UserInfoManager.PartJobIntentionListener() {
                            @Override
                            public void onSuccess() {
                                // The cached user is changed only when it already has a part-time
                                // intent, but the event and finish happen in every case.
                                UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                                if (userBean != null && userBean.userGeek != null && userBean.userGeek.partimeIntent != null) {
                                    PartTimeIntent partimeIntent = userBean.userGeek.partimeIntent;
                                    partimeIntent.setViewWay(3);
                                    partimeIntent.setPartimeStatus(partTimeStatus);
                                    partimeIntent.setCompletedFlag(true);
                                    // The same tag and time strings sent to the server are parsed
                                    // back to ints for the cached copy.
                                    partimeIntent.setIdentity(Integer.parseInt((String) mRgIdentity.findViewById(mRgIdentity.getCheckedRadioButtonId()).getTag()));
                                    partimeIntent.setStartTime4(Integer.parseInt(startTime));
                                    partimeIntent.setEndTime4(Integer.parseInt(endTime));
                                    userBean.save();
                                }
                                // Posted after the save, so listeners that read the cached user
                                // see the new values.
                                EventBus.getDefault().post(new PartTimeIntentChangedEvent());
                                finish();
                            }

                            @Override
                            public void onStart() {
                                PartTimeJobResumeCreateActivity.this.showProgressDialog("正在保存......");
                            }

                            @Override
                            public void onFinish() {
                                PartTimeJobResumeCreateActivity.this.dismissProgressDialog();
                            }
                        });

                break;
            default:
                break;
        }
    }


}
