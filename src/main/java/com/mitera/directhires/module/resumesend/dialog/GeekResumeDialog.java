/*
 * Shows one job seeker's resume in a centred dialog and forwards its action buttons to two
 * caller-supplied listeners. The constructor only stores the resume and its id. onCreate inflates
 * the layout, looks up every view in initViews and then fills them in bindData, so bindData must
 * not run before initViews. The resume appears in a content panel that replaces a loading panel,
 * and showEmptyState reverses that swap to show an empty message instead. Button taps arrive at
 * onClick, which maps each button to an int action code for OnResumeClickListener or
 * OnActionListener.
 */
package com.mitera.directhires.module.resumesend.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.main.entity.UserPicture;
import com.mitera.directhires.module.my.adapter.ExperienceAdapter2;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.EduExperienceComparator;
import com.mitera.directhires.utils.WorkExperienceComparator;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MListView;
import com.monch.lbase.util.LText;

import java.util.Collections;
import java.util.List;

import net.api.ResumeDetailHolder;

public class GeekResumeDialog extends Dialog
        implements View.OnClickListener {
    /**
     * Kept as the context for the experience list adapters built in bindData.
     */
    Activity activity;
    private ImageView closeButton;
    private TextView jobNameText;

    private TextView nameText;
    private ImageView genderIcon;
    private TextView addressText;
    private TextView ageText;
    private TextView degreeText;
    private TextView workYearText;
    private TextView hometownText;
    private TextView summaryText;
    private MListView workList;
    private MListView eduList;

    private TextView workExpEmptyText;
    private TextView eduExpEmptyText;
    private TextView pictureEmptyText;

    private SimpleDraweeView avatarView;
    private SimpleDraweeView firstPicture;
    private SimpleDraweeView secondPicture;
    private SimpleDraweeView thirdPicture;

    private TextView chatButton;
    private TextView requestButton;
    private TextView acceptButton;
    private TextView interviewButton;
    private ImageView stampView;
    private TextView emptyView;

    private LinearLayout contentLayout;
    private LinearLayout loadingLayout;

    /**
     * May be null or lack its user or userGeek part, in which case bindData changes nothing.
     */
    private ResumeDetailHolder.ResumeDetail resumeData;
    /**
     * Used only in the interview action report, next to the resume owner's user id.
     */
    private long resumeId;

    private OnResumeClickListener resumeClickListener;
    private OnActionListener actionListener;

    private String requestClassName = Request.class.getName();
    private Request request = new Request(requestClassName);

    /**
     * Uses the transparent dialog style. Views are not looked up here because the layout is
     * inflated later, in onCreate.
     */
    public GeekResumeDialog(@NonNull Activity context, ResumeDetailHolder.ResumeDetail resumeData, long resumeId) {
        super(context, R.style.dialog_transparent);
        activity = context;
        this.resumeData = resumeData;
        this.resumeId = resumeId;
    }

    /**
     * Must run after setContentView, since each lookup reads the inflated layout. It also makes
     * this dialog the single click handler for the close button and the four action buttons.
     */
    private void initViews() {
        stampView = findViewById(R.id.ivStamp);
        closeButton = findViewById(R.id.ivClose);
        jobNameText = findViewById(R.id.tvJobName);
        nameText = findViewById(R.id.tvName);
        genderIcon = findViewById(R.id.ivGenderIcon);
        addressText = findViewById(R.id.tvGeekAddr);
        ageText = findViewById(R.id.tvAge);
        degreeText = findViewById(R.id.tvDegree);
        workYearText = findViewById(R.id.tvWorkYear);
        hometownText = findViewById(R.id.tvHometown);
        summaryText = findViewById(R.id.tvSummary);
        workList = findViewById(R.id.lvWorkExp);
        eduList = findViewById(R.id.lvEduExp);

        firstPicture = findViewById(R.id.ivFirstPic);
        secondPicture = findViewById(R.id.ivSecondPic);
        thirdPicture = findViewById(R.id.ivThirdPic);

        workExpEmptyText = findViewById(R.id.tvWorkExpEmpty);
        eduExpEmptyText = findViewById(R.id.tvEduExpEmpty);
        pictureEmptyText = findViewById(R.id.tvPicEmpty);

        contentLayout = findViewById(R.id.llResumeContent);
        loadingLayout = findViewById(R.id.llResumeLoading);

        chatButton = findViewById(R.id.tvChat);
        requestButton = findViewById(R.id.tvRequest);
        acceptButton = findViewById(R.id.tvAccept);
        interviewButton = findViewById(R.id.tvInterview);

        avatarView = findViewById(R.id.sdvAvatar);

        emptyView = findViewById(R.id.tvEmpty);

        closeButton.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        requestButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        interviewButton.setOnClickListener(this);
    }

    /**
     * Copies resume fields into the views and then swaps the loading panel for the content panel.
     * It returns with no change when the resume, its user or its userGeek part is null, so the
     * panels keep the visibility the layout gave them.
     */
    public void bindData() {
        if (resumeData == null || resumeData.user == null || resumeData.userGeek == null)
            return;

        avatarView.setImageURI(ImageUrlHelper.toUri(resumeData.user.getHeaderTiny()));

        jobNameText.setText(resumeData.jobName);
        nameText.setText(resumeData.user.getName());

        // Gender code 1 shows the ic_man drawable and 2 the ic_feminine drawable. Any other value
        // hides the icon, so no stale image is left showing.
        switch (resumeData.user.getGender()) {
            case 1:
                genderIcon.setVisibility(View.VISIBLE);
                genderIcon.setImageResource(R.drawable.ic_man);
                break;

            case 2:
                genderIcon.setVisibility(View.VISIBLE);
                genderIcon.setImageResource(R.drawable.ic_feminine);
                break;

            default:
                genderIcon.setVisibility(View.GONE);
                break;
        }

        addressText.setText(resumeData.userGeek.getAddrArea());
        // Concatenating with an empty string turns the int age into text. Passing the int straight
        // to setText would make Android read it as a string resource id.
        ageText.setText("" + resumeData.user.getAge());
        degreeText.setText(resumeData.userGeek.getDegreeDes());

        // When the work-year description is empty and the year count is 0 or less, the fixed label
        // in the last branch is shown.
        StringBuilder strBuilder = new StringBuilder();
        if (!LText.empty(resumeData.userGeek.getWorkYearDes())) {
            strBuilder.append(resumeData.userGeek.getWorkYearDes()).append("");
        } else if (resumeData.userGeek.getWorkYear() > 0) {
            strBuilder.append(resumeData.userGeek.getWorkYearDes()).append("");
        } else {
            strBuilder.append("0年");
        }

        workYearText.setText(strBuilder.toString());
        hometownText.setText(resumeData.user.getHometown());
        summaryText.setText(resumeData.summary);

        // The raw List is sorted in place by WorkExperienceComparator before it goes to the
        // adapter. A null or empty list leaves the work list view without an adapter.
        List workList = resumeData.userGeek.getWorkExperienceList();
        if (workList == null || workList.size() == 0) {
            workExpEmptyText.setVisibility(View.GONE);
        } else {
            Collections.sort(workList, new WorkExperienceComparator());
            ExperienceAdapter2 workAdapter = new ExperienceAdapter2(activity, workList);
            // The local workList shadows the list view field of the same name, so the field must
            // be reached through this.
            this.workList.setAdapter(workAdapter);
        }

        List eduList = resumeData.userGeek.getEduExperienceList();
        if (eduList == null || eduList.size() == 0) {
            eduExpEmptyText.setVisibility(View.GONE);
        } else {
            // Education entries are sorted in place by EduExperienceComparator and shown with the
            // same ExperienceAdapter2 type.
            Collections.sort(eduList, new EduExperienceComparator());
            ExperienceAdapter2 eduAdapter = new ExperienceAdapter2(activity, eduList);
            this.eduList.setAdapter(eduAdapter);
        }

        List<UserPicture> imgs = resumeData.userGeek.getUserPictureList();
        if (imgs == null || imgs.size() == 0) {
            pictureEmptyText.setVisibility(View.GONE);
        } else {
            // Cases 3, 2 and 1 have no break, so each falls through to the cases below it. With
            // two pictures, case 2 sets the second slot and case 1 then sets the first, leaving
            // the third slot unset. Lists with more than three pictures reach default, which fills
            // only the first three slots.
            switch (imgs.size()) {
                case 3:
                    thirdPicture.setImageURI(ImageUrlHelper.toUri(imgs.get(2).tinyUrl));

                case 2:
                    secondPicture.setImageURI(ImageUrlHelper.toUri(imgs.get(1).tinyUrl));

                case 1:
                    firstPicture.setImageURI(ImageUrlHelper.toUri(imgs.get(0).tinyUrl));

                case 0:
                    break;

                default:
                    firstPicture.setImageURI(ImageUrlHelper.toUri(imgs.get(0).tinyUrl));
                    secondPicture.setImageURI(ImageUrlHelper.toUri(imgs.get(1).tinyUrl));
                    thirdPicture.setImageURI(ImageUrlHelper.toUri(imgs.get(2).tinyUrl));
                    break;
            }
        }

        // Reached only after a full bind, so the content panel replaces the loading panel only
        // when there is data to show.
        contentLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Hides the content panel and shows the loading panel together with the empty message, for
     * when no resume data is available.
     */
    public void showEmptyState() {
        contentLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.actionListener = onActionListener;
    }

    public void setOnResumeClickListener(OnResumeClickListener resumeClickListener) {
        this.resumeClickListener = resumeClickListener;
    }

    @Override
    public void onClick(View v) {
        // Action codes: for OnResumeClickListener, 0 means chat and 1 means request; for
        // OnActionListener, 0 means accept and 1 means interview. A tap is ignored when the
        // matching listener is not set.
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;

            case R.id.tvChat:
                if (resumeClickListener != null) {
                    resumeClickListener.onClick(0);
                }
                break;

            case R.id.tvRequest:
                if (resumeClickListener != null) {
                    resumeClickListener.onClick(1);
                    // The stamp appears only when a listener received the request tap. Nothing in
                    // this class hides it again.
                    stampView.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tvAccept:
                if (actionListener != null) {
                    actionListener.onClick(0);
                }
                break;

            case R.id.tvInterview:
                if (actionListener != null) {
                    actionListener.onClick(1);
                    if (resumeData != null) {
                        // Reports the interview tap with the resume owner's user id and the resume
                        // id, both as strings. The report is skipped when resumeData is null, but
                        // the listener has already been called by then.
                        ActionReporter.postActionWithTwoParams("resume_Interview", resumeData.userId + "", resumeId + "");
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_resume_geek);
        initViews();
        bindData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) ;
        dismiss();
        return false;
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            lp.width = ScreenConfig.screenWidth * 9 / 10;
        } else {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Receives action 0 for the accept button and 1 for the interview button.
     */
    public interface OnActionListener {
        void onClick(int action);
    }

    /**
     * Receives action 0 for the chat button and 1 for the request button.
     */
    public interface OnResumeClickListener {
        void onClick(int action);
    }
}
