/*
 * Shows a candidate's resume in a fixed-width dialog and, on confirm, sends a delivery request for
 * one job to one boss. The constructor stores the resume, job id and boss user id. onCreate binds
 * the views and fills in name, gender, summary line, home area and intro; fillResume then adds the
 * avatar, the sorted work and education lists and up to three photos. Confirm reports an action
 * chosen by isResumeDelivery and starts deliverResume, and the request is kept so that dismiss can
 * cancel it. On success an ApplyResultEvent is posted on the default EventBus and the dialog
 * closes itself.
 */
package com.mitera.directhires.module.resumesend.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.DialogAct;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.main.activity.jobselect.ApplyResultEvent;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserGeek;
import com.mitera.directhires.module.main.entity.UserPicture;
import com.mitera.directhires.module.my.adapter.ExperienceAdapter2;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.EduExperienceComparator;
import com.mitera.directhires.utils.WorkExperienceComparator;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MListView;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.Collections;
import java.util.List;

import net.api.DeliverResumeRequest;
import net.api.DeliverResumeResponse;
import net.api.ResumeResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

public class CResumeDialog extends Dialog implements View.OnClickListener {

    /**
     * Set by the caller before the confirm button is tapped. It only picks which action name is
     * reported; the request sent is the same either way.
     */
    public boolean isResumeDelivery;
    Activity activity;
    ResumeResponse.Resume resume;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.fl_avatar)
    FrameLayout mFlAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.tv_intro_title)
    TextView mTvIntroTitle;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.view_below_intro)
    View mViewBelowIntro;
    @BindView(R.id.tv_did_title)
    TextView mTvDidTitle;
    @BindView(R.id.lv_did)
    MListView mLvDid;
    @BindView(R.id.view_below_did)
    View mViewBelowDid;
    @BindView(R.id.tv_edu_title)
    TextView mTvEduTitle;
    @BindView(R.id.lv_edu)
    MListView mLvEdu;
    @BindView(R.id.view_below_edu)
    View mViewBelowEdu;
    @BindView(R.id.tv_photo_title)
    TextView mTvPhotoTitle;
    @BindView(R.id.sl_detail_info)
    ScrollView mSlDetailInfo;
    @BindView(R.id.iv_1)
    SimpleDraweeView mIv1;
    @BindView(R.id.iv_2)
    SimpleDraweeView mIv2;
    @BindView(R.id.iv_3)
    SimpleDraweeView mIv3;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;

    long jobId;
    long bossUserId;

    /**
     * Holds the latest delivery request so that dismiss can cancel it. It is null until the first
     * confirm tap.
     */
    DeliverResumeRequest request;

    public CResumeDialog(@NonNull Activity activity, ResumeResponse.Resume resume,
                         long jobId, long bossUserId) {
        // The activity serves as the dialog context. It is also kept for the experience adapters,
        // the progress dialog and the finishing check in the success callback.
        super(activity, R.style.fullScreenDialogTheme);
        this.resume = resume;
        this.activity = activity;
        this.jobId = jobId;
        this.bossUserId = bossUserId;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // the back key is swallowed so the dialog can only be closed by its buttons
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Other keys return false without calling the superclass, so they are reported as not
        // handled.
        return false;
    }

    @Override
    public void dismiss() {
        // Once a request exists, cancelRequest runs on every dismiss, including the dismiss made
        // from the success callback.
        super.dismiss();
        if (request != null) {
            request.cancelRequest();
        }
    }

    @Override
    public void show() {
        // super.show() creates the dialog on its first display, so the window exists and holds its
        // content before its size is changed here.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        if (ScreenConfig.screenWidth > 0) {
            // Integer math: a 1080-pixel screen gives 1080 * 9 / 10 = 972, and 1081 also gives 972
            // because the division truncates. A zero or negative width falls back to the full
            // parent width.
            params.width = ScreenConfig.screenWidth * 9 / 10;
        } else {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    @Override
    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onClick(View v) {

        // Both ids reach this method through the debounced listeners attached at bind time.
        switch (v.getId()) {
            case R.id.tv_confirm:
                // Both branches send the boss user id and job id as strings; only the action name
                // differs.
                if (isResumeDelivery)
                    ActionReporter.postActionWithThreeParams("delivery", "delivery_resume", String.valueOf(bossUserId), String.valueOf(jobId));
                else
                    ActionReporter.postActionWithThreeParams("delivery", "delivery_next", String.valueOf(bossUserId), String.valueOf(jobId));

                deliverResume();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_c_resume_send);
        ButterKnife.bind(this);

        // When the resume has no user, the method returns right after binding. The summary, intro
        // and everything fillResume would set stay empty.
        User user = resume.user;
        if (user == null) return;

        String name = user.getName();

        mTvName.setText(name);

        mIvGender.setVisibility(View.VISIBLE);
        // Gender 1 or 2 picks an icon, and any other value hides the icon.
        switch (user.getGender()) {
            case 1:
                mIvGender.setVisibility(View.VISIBLE);
                mIvGender.setImageResource(R.drawable.ic_male);
                break;
            case 2:
                mIvGender.setVisibility(View.VISIBLE);
                mIvGender.setImageResource(R.drawable.ic_female);
                break;
            default:
                mIvGender.setVisibility(View.GONE);
                break;
        }

        StringBuilder builder = new StringBuilder();

        // Example: age 25 with a geek profile gives "25 | degree | years | jobName", and without
        // one it gives "25 | jobName". Segments are appended straight from the getters, so a null
        // string value appears as the text null.
        builder.append(user.getAge()).append(" | ");

        UserGeek userGeek = resume.userGeek;
        if (userGeek != null) {
            builder.append(userGeek.getDegreeDes()).append(" | ").append(userGeek.getWorkYearDes()).append(" | ");
        }

        builder.append(resume.jobName);
        mTvSummary.setText(builder.toString());

        // With no geek profile the line ends with the separator, for example a city name followed
        // by the dot and nothing after it.
        mTvHome.setText(user.cityName + "·" + (userGeek != null ? userGeek.addrArea : ""));

        mTvIntro.setText(resume.summary);

        // Receives the same resume. Its own checks also require userGeek, so a resume without one
        // keeps only the fields set above.
        fillResume(resume);
    }

    private void fillResume(ResumeResponse.Resume mResume) {

        // A missing user or geek profile stops here, leaving the avatar, both lists and the photos
        // in their layout state.
        if (mResume == null || mResume.user == null || mResume.userGeek == null) return;


        mIvAvatar.setImageURI(ImageUrlHelper.toUri(mResume.user.getHeaderTiny()));

        // The list is sorted in place with WorkExperienceComparator before it is handed to the
        // adapter, so the rows appear in that order.
        List workExperienceList = mResume.userGeek.getWorkExperienceList();
        if (workExperienceList != null) {
            Collections.sort(workExperienceList, new WorkExperienceComparator());
        }
        if (workExperienceList != null && workExperienceList.size() != 0) {
            ExperienceAdapter2 workAdapter = new ExperienceAdapter2(activity, workExperienceList);
            mLvDid.setAdapter(workAdapter);
        } else {
            // A missing or empty list hides the section title and the list view together.
            mTvDidTitle.setVisibility(View.GONE);
            mLvDid.setVisibility(View.GONE);
        }

        List eduExperienceList = mResume.userGeek.getEduExperienceList();
        if (eduExperienceList != null) {
            Collections.sort(eduExperienceList, new EduExperienceComparator());
        }
        if (eduExperienceList != null && eduExperienceList.size() != 0) {
            ExperienceAdapter2 adapter = new ExperienceAdapter2(activity, eduExperienceList);
            mLvEdu.setAdapter(adapter);
        } else {
            mTvEduTitle.setVisibility(View.GONE);
            mLvEdu.setVisibility(View.GONE);
        }

        List<UserPicture> userPictureList = mResume.userGeek.getUserPictureList();
        // Photos are optional: when there are none, the photo title is hidden.
        if (userPictureList == null || userPictureList.size() == 0) {
            mTvPhotoTitle.setVisibility(View.GONE);
        } else {
            if (userPictureList != null) {
                if (userPictureList.size() > 0) {
                    // At most three pictures are shown, in list order. With two pictures only the
                    // first two views get an image, and any picture past the third is ignored.
                    mIv1.setImageURI(ImageUrlHelper.toUri(userPictureList.get(0).tinyUrl));
                }

                if (userPictureList.size() > 1) {
                    mIv2.setImageURI(ImageUrlHelper.toUri(userPictureList.get(1).tinyUrl));
                }

                if (userPictureList.size() > 2) {
                    mIv3.setImageURI(ImageUrlHelper.toUri(userPictureList.get(2).tinyUrl));
                }
            }

        }

    }

    private void deliverResume() {

        // The callback drives the progress dialog: onStart shows it and onComplete hides it.
        // onFailed shows a toast only when the reason has text.
        request = new DeliverResumeRequest(new ApiCallback<DeliverResumeResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                DialogAct.showProgress(activity, "加载中...");
            }

            @Override
            public void onComplete() {
                DialogAct.dismissProgress();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.ss(reason.getErrReason());
                }
            }

            @Override
            public void onSuccess(ApiData<DeliverResumeResponse> response) {

                // A missing or finishing activity means the screen is going away, so no report,
                // event or dismiss happens.
                if (activity == null || activity.isFinishing()) return;

                ActionReporter.postActionWithThreeParamsNoLog("deliverer_success", "delivery_next", String.valueOf(bossUserId), String.valueOf(jobId));

                DeliverResumeResponse delivery = response.resp;
                // Listeners receive the apply count and interview id from the response, together
                // with the job id this dialog was created for.
                EventBus.getDefault().post(new ApplyResultEvent(delivery.applyCount, delivery.interviewId, jobId));

                //发送完成后，关闭弹框
                CResumeDialog.this.dismiss();
            }
        });

        // The ids must be set before execute, which is the call that sends the request.
        request.bossUserId = bossUserId;
        request.jobId = jobId;
        request.resumeId = resume.id;

        HttpExecutor.execute(request);
    }

}
