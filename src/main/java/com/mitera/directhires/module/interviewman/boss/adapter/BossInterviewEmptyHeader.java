/*
 * Shows a header with empty-list tips and up to three recommended candidates, and turns taps on it
 * into navigation, listener calls and action reports. Either constructor inflates
 * item_header_maininterview_boss_empty into this layout and binds its views through ButterKnife,
 * which routes all seven clickable views to onClick. Callers then fill rows 1 to 3 with
 * setInterviewRecommand1 to 3, which also store the recommendation the click handlers read. They
 * also set the action listener that receives tip taps. Row taps open GeekDetailNewAct, tip taps
 * call the listener and report, and the go view reports and opens CardCouponsShopAct.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.cardticket.activity.CardCouponsShopAct;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewActionListener;
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

/**
 * @des:boss端请求列表无数据header
 */

public class BossInterviewEmptyHeader extends LinearLayout {
    @BindView(R.id.tv_empty_tip)
    public TextView tv_empty_tip;
    @BindView(R.id.tv_empty_tip2)
    public TextView tv_empty_tip2;
    @BindView(R.id.tv_go_view)
    public TextView tv_go_view;
    @BindView(R.id.ll_recommand)
    public LinearLayout ll_recommand;
    @BindView(R.id.tv_tip1)
    public TextView tv_tip1;
    @BindView(R.id.tv_tip2)
    public TextView tv_tip2;

    @BindView(R.id.rl_item1)
    public RelativeLayout rl_item1;
    @BindView(R.id.rl_item2)
    public RelativeLayout rl_item2;
    @BindView(R.id.rl_item3)
    public RelativeLayout rl_item3;


    //-----item1-----
    @BindView(R.id.iv_avatar1)
    public SimpleDraweeView iv_avatar1;
    @BindView(R.id.tv_name1)
    public MTextView tv_name1;
    @BindView(R.id.tv_name_right_tip1)
    public TextView tv_name_right_tip1;
    @BindView(R.id.tv_job_title1)
    public MTextView tv_job_title1;
    @BindView(R.id.tv_tip_right1)
    public TextView tv_tip_right1;
    //-----end----
    //-----item2-----
    @BindView(R.id.iv_avatar2)
    public SimpleDraweeView iv_avatar2;
    @BindView(R.id.tv_name2)
    public MTextView tv_name2;
    @BindView(R.id.tv_name_right_tip2)
    public TextView tv_name_right_tip2;
    @BindView(R.id.tv_job_title2)
    public MTextView tv_job_title2;
    @BindView(R.id.tv_tip_right2)
    public TextView tv_tip_right2;
    //-----end----
    //-----item3-----
    @BindView(R.id.iv_avatar3)
    public SimpleDraweeView iv_avatar3;
    @BindView(R.id.tv_name3)
    public MTextView tv_name3;
    @BindView(R.id.tv_name_right_tip3)
    public TextView tv_name_right_tip3;
    @BindView(R.id.tv_job_title3)
    public MTextView tv_job_title3;
    @BindView(R.id.tv_tip_right3)
    public TextView tv_tip_right3;
    //-----end----

    private Context context;
    /**
     * Sent as the last argument of every action report from this header. Only the two-argument
     * constructor sets it, and it is public so callers may set it later.
     */
    public String fromPage;
    /**
     * Because this view is passed as root with attachment, LayoutInflater returns the root itself,
     * so rootView is this header and the cast to LinearLayout always holds.
     */
    private LinearLayout rootView;
    /**
     * Shared by the three row setters and the click handlers, with geekList positions 0, 1 and 2
     * backing rows 1, 2 and 3.
     */
    public InterviewRecommend recommendation;
    /**
     * Read only when a tip is clicked; while it is null, tip clicks do nothing.
     */
    public InterviewActionListener actionListener;

    /**
     * Used when the view is inflated from XML. initView sets context, but fromPage stays null
     * here, so every report sent from this header then carries null as its last parameter.
     */
    public BossInterviewEmptyHeader(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * fromPage is assigned after binding. Click handlers read it only when a click arrives, so
     * this order has no effect on them.
     */
    public BossInterviewEmptyHeader(final Context context, String fromPage) {
        super(context);
        this.context = context;
        initView(context, null);
        this.fromPage = fromPage;
    }

    /**
     * Opens GeekDetailNewAct for the candidate at index, passing that candidate's id,
     * UserSession.getUid() and fixed lid, lid2 and from extras. The id goes through its string
     * form: userId 12345 becomes "12345" and then 12345L, and a form that is not a decimal long
     * makes parseLong throw NumberFormatException. Nothing happens when recommendation or its list
     * is null or the list is empty.
     */
    private void openGeekDetail(int index) {
        if (recommendation != null && recommendation.geekList != null && recommendation.geekList.size() > 0) {
            Intent intent = new Intent(context, GeekDetailNewAct.class);
            intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", Long.parseLong(recommendation.geekList.get(index).userId + ""));
            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
            intent.putExtra("lid", "interview");
            intent.putExtra("lid2", "interview_block");
            intent.putExtra("from", "");
            ActivityLauncher.startActivity(context, intent);
        }
    }

    private void initView(Context context, AttributeSet attrs) {
        this.context = context;
        // Inflation adds the layout's children under this header, and binding must follow so the
        // ids exist when they are looked up.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_header_maininterview_boss_empty, this);
        // Fills the @BindView fields and wires the @OnClick ids through the header's binder; a
        // required id missing from the layout fails here.
        ButterKnife.bind(this, rootView);
    }

    @OnClick({R.id.tv_go_view, R.id.rl_item1, R.id.rl_item2, R.id.rl_item3, R.id.tv_tip_right1, R.id.tv_tip_right2, R.id.tv_tip_right3})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tip n acts on geekList element n - 1. For tv_tip_right1, element 0 goes to
            // yueInerview and is then reported with its userId and jobId as strings, an empty
            // third argument and fromPage. The report follows the listener call, so it runs only
            // after that call returns.
            case R.id.tv_tip_right1:
                if (actionListener != null && recommendation != null && recommendation.geekList != null && recommendation.geekList.size() > 0) {
                    actionListener.yueInerview(recommendation.geekList.get(0));
                    String geekId = recommendation.geekList.get(0).userId + "";
                    String jobId = recommendation.geekList.get(0).jobId + "";
                    ActionReporter.postActionWithFourParams("interview-recmmond_click", geekId, "", jobId, fromPage);
                }
                break;
            // Same as tip 1, using element 1.
            case R.id.tv_tip_right2:
                if (actionListener != null && recommendation != null && recommendation.geekList != null && recommendation.geekList.size() > 0) {
                    actionListener.yueInerview(recommendation.geekList.get(1));
                    String geekId = recommendation.geekList.get(1).userId + "";
                    String jobId = recommendation.geekList.get(1).jobId + "";
                    ActionReporter.postActionWithFourParams("interview-recmmond_click", geekId, "", jobId, fromPage);
                }
                break;
            // Same as tip 1, using element 2.
            case R.id.tv_tip_right3:
                if (actionListener != null && recommendation != null && recommendation.geekList != null && recommendation.geekList.size() > 0) {
                    actionListener.yueInerview(recommendation.geekList.get(2));
                    String geekId = recommendation.geekList.get(2).userId + "";
                    String jobId = recommendation.geekList.get(2).jobId + "";
                    ActionReporter.postActionWithFourParams("interview-recmmond_click", geekId, "", jobId, fromPage);
                }
                break;
            // Rows 1 to 3 open the detail screen for elements 0 to 2.
            case R.id.rl_item1:
                openGeekDetail(0);
                break;
            case R.id.rl_item2:
                openGeekDetail(1);
                break;
            case R.id.rl_item3:
                openGeekDetail(2);
                break;
            // Needs no recommendation: it reports "see_click" with two empty arguments and
            // fromPage, then launches CardCouponsShopAct with false and null.
            case R.id.tv_go_view:
                ActionReporter.postActionWithThreeParamsNoLog("see_click", "", "", fromPage);
                CardCouponsShopAct.launch(context, false, null);
                break;
        }
    }

    /**
     * Stored for the tip clicks, so it may be set before or after the rows are filled.
     */
    public void setBossInterviewActionListener(InterviewActionListener listener) {
        actionListener = listener;
    }

    /**
     * Stores the recommendation for clicks and fills row 1 from geekList element 0. It sets the
     * avatar URI, the name with limit 5, lastChatTimeStr, and the job title behind a fixed label
     * with limit 12, so the list must hold at least one element. Each setter overwrites
     * recommendation, so if the setters receive different objects, clicks use the one passed last.
     */
    public void setInterviewRecommand1(InterviewRecommend interviewRecommand) {
        recommendation = interviewRecommand;
        iv_avatar1.setImageURI(ImageUrlHelper.toUri(interviewRecommand.geekList.get(0).userAvatar));
        tv_name1.setEllipsizedText(interviewRecommand.geekList.get(0).userName, 5);
        tv_name_right_tip1.setText(interviewRecommand.geekList.get(0).lastChatTimeStr);
        tv_job_title1.setEllipsizedText("沟通职位: " + interviewRecommand.geekList.get(0).jobTitle, 12);
    }

    /**
     * Fills row 2 from element 1, so the list needs at least two elements, and it replaces
     * recommendation again.
     */
    public void setInterviewRecommand2(InterviewRecommend interviewRecommand) {
        recommendation = interviewRecommand;
        iv_avatar2.setImageURI(ImageUrlHelper.toUri(interviewRecommand.geekList.get(1).userAvatar));
        tv_name2.setEllipsizedText(interviewRecommand.geekList.get(1).userName, 5);
        tv_name_right_tip2.setText(interviewRecommand.geekList.get(1).lastChatTimeStr);
        tv_job_title2.setEllipsizedText("沟通职位: " + interviewRecommand.geekList.get(1).jobTitle, 12);
    }

    /**
     * Fills row 3 from element 2, so the list needs at least three elements.
     */
    public void setInterviewRecommand3(InterviewRecommend interviewRecommand) {
        recommendation = interviewRecommand;
        iv_avatar3.setImageURI(ImageUrlHelper.toUri(interviewRecommand.geekList.get(2).userAvatar));
        tv_name3.setEllipsizedText(interviewRecommand.geekList.get(2).userName, 5);
        tv_name_right_tip3.setText(interviewRecommand.geekList.get(2).lastChatTimeStr);
        tv_job_title3.setEllipsizedText("沟通职位: " + interviewRecommand.geekList.get(2).jobTitle, 12);
    }
}
