/*
 * Shows one interview to the job seeker and routes the screen's buttons. onCreate binds the
 * layout, keeps the caller's "from" name in fromPage (empty when absent), then calls the base
 * screen's loadInterview; the base screen gets its response callback from detailCallback. Views
 * are filled by bindDetail from the inherited interview field, and every button but back does
 * nothing while that field is null. The static methods at the end give classes of this package
 * access to the private fromPage and bindDetail.
 */
package com.mitera.directhires.module.interviewman.interviewee.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.DialogInterviewGeekRefuseReason;
import com.mitera.directhires.module.interviewman.InterviewDetailBaseAct;
import com.mitera.directhires.module.interviewman.geek.InterviewAllAct;
import com.mitera.directhires.module.interviewman.interviewee.request.InterviewActionRequest;
import com.mitera.directhires.utils.image.ImageUrlHelper;

import net.api.InterviewDetailResponse;
import net.callback.ApiCallback;

/**
 * A job seeker's interview: the boss, shop, job, time and place; while it waits for an answer
 * the agree and refuse buttons, once scheduled the cancel entry, once held the evaluate button.
 */
public class GeekInterviewDetailActivity extends InterviewDetailBaseAct {

    TextView tvShopName;
    TextView tvContactPhone;
    TextView mTvChat;
    SimpleDraweeView ivVip;
    TextView mTvRefuse;
    TextView mTvAgress;
    TextView mTvName;
    View mTvNavigation;
    View mLinTopFromB;
    View mLinTopFromC;
    ImageView ivTitleBack;
    TextView mTvInterviewTipStatus;
    ImageView mIvTip;

    InterviewDetailResponse detailResponse;
    /** The simple name of the screen that opened this one. */
    private String fromPage;

    /** Opens the interview; from is the simple name of the calling screen. */
    public static void start(Context context, long interviewId, String from) {
        start(context, GeekInterviewDetailActivity.class, interviewId, from);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geek_interview_detail);
        // Binding comes after setContentView, because it works on the views of the layout just
        // set.
        ButterKnife.bind(this);
        fromPage = getIntent().getStringExtra("from");
        // An absent extra becomes "", so code that reads fromPage through getFromPage never gets
        // null.
        if (fromPage == null) {
            fromPage = "";
        }
        // Loading starts last, once the layout is bound and fromPage is set.
        loadInterview();
    }

    @Override
    protected ApiCallback<InterviewDetailResponse> detailCallback(boolean showLoading) {
        // The showLoading flag is passed on unchanged to the callback object, which also gets this
        // screen.
        return new GeekInterviewDetailActivity$1(this, showLoading);
    }

    /** Shows the loaded interview. */
    private void bindDetail() {
        // Until the detail arrives there is nothing to show.
        if (interview == null) {
            return;
        }
        // The boss's avatar, name and address are set only when srcUser (and, for the address,
        // userBoss) is present; otherwise those views keep what they showed before.
        if (interview.srcUser != null) {
            avatar.setImageURI(ImageUrlHelper.toUri(interview.srcUser.headerTiny));
            mTvName.setText(interview.srcUser.name);
            if (interview.srcUser.userBoss != null) {
                tvAddress.setText(interview.srcUser.userBoss.addrArea);
            }
        }
        tvShopName.setText(interview.company);
        tvContactPhone.setText(interview.phone);
        // The status part (which buttons and tip are shown) is left to the base screen's
        // bindStatus, with a listener object built on this screen.
        bindStatus(new GeekInterviewDetailActivity$5(this));
    }

    public void onClick(View v) {
        int id = v.getId();
        // Back is handled first so it works even before the interview has loaded.
        if (id == R.id.iv_title_back) {
            finish();
        } else if (interview == null) {
            return;
        } else if (id == R.id.tv_refuse) {
            // A refusal first asks for a reason in a dialog; the dialog's listener gets this
            // screen.
            new DialogInterviewGeekRefuseReason(this, new GeekInterviewDetailActivity$2(this)).show();
        } else if (id == R.id.tv_agree) {
            new InterviewActionRequest(new GeekInterviewDetailActivity$3(this)).agree(interview.interviewId);
        } else if (id == R.id.tv_contact_phone) {
            // The interview's phone number goes into the confirm dialog's listener, and the dialog
            // is titled "拨打电话".
            ConfirmDialog dialog = new ConfirmDialog(this, new GeekInterviewDetailActivity$4(this, interview.phone));
            dialog.setTitle("拨打电话");
            dialog.show();
        } else if (id == R.id.tv_navigation) {
            InterviewAllAct.startNavigation(this, interview);
        } else if (id == R.id.tv_evaluate) {
            GeekInterviewCommentActivity.start(this, interview);
        }
    }

    /**
     * Package-level reads of the private fromPage.
     */
    static String getFromPage(GeekInterviewDetailActivity activity) {
        return activity.fromPage;
    }

    /**
     * Package-level access to the private bindDetail.
     */
    static void bindDetail(GeekInterviewDetailActivity activity) {
        activity.bindDetail();
    }
}
