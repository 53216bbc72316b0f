/*
 * Shows a header with two recommendation blocks of three rows each. Boss rows show an avatar, a
 * name and position line, a last-chat time and a job title. Job rows show a title, a kind label
 * and a company with distance. Construction inflates the layout into the view and binds all fields
 * through ButterKnife. A caller then passes an InterviewRecommend to each row setter, which stores
 * it as the shared recommendation that click handling reads. Taps on boss right tips go to the
 * InterviewActionCallback and are reported through ActionReporter, while row taps start the boss
 * or job detail activity.
 */
package com.mitera.directhires.module.interviewman.geek;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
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
import com.mitera.directhires.module.interviewman.boss.entity.InterviewRecommend;
import com.mitera.directhires.module.interviewman.interviewee.bean.InterviewActionCallback;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

/**
 * View fields are public so the binder in the same package can assign them; they are null until
 * init has bound them, and again after an unbind.
 */
public class GeekInterviewEmptyHeader extends LinearLayout {

    /**
     * Saved in init and used as the launch context for the detail activities.
     */
    private Context context;
    private LinearLayout rootView;
    /**
     * Shared by all six row setters: whichever setter ran last decides which lists onClick,
     * openBossDetail and openJobDetail index into.
     */
    public InterviewRecommend recommendation;
    /**
     * May stay null, in which case right-tip taps on boss rows return early.
     */
    public InterviewActionCallback actionListener;
    /**
     * Assigned only by the (Context, String) constructor. It is null otherwise, which sends
     * openJobDetail to the interview extras.
     */
    private String sourceTag;
    @BindView(R.id.tv_empty_tip)
    public TextView tv_empty_tip;
    @BindView(R.id.tv_empty_tip2)
    public TextView tv_empty_tip2;
    @BindView(R.id.tv_go_view)
    public TextView tv_go_view;

    @BindView(R.id.ll_recommand_boss)
    public LinearLayout ll_recommand_boss;

    @BindView(R.id.tv_tip1_boss)
    public TextView tv_tip1_boss;
    @BindView(R.id.tv_tip2_boss)
    public TextView tv_tip2_boss;

    @BindView(R.id.rl_item1_boss)
    public RelativeLayout rl_item1_boss;
    @BindView(R.id.rl_item2_boss)
    public RelativeLayout rl_item2_boss;
    @BindView(R.id.rl_item3_boss)
    public RelativeLayout rl_item3_boss;

    @BindView(R.id.iv_avatar1_boss)
    public SimpleDraweeView iv_avatar1_boss;
    @BindView(R.id.tv_name1_boss)
    public MTextView tv_name1_boss;
    @BindView(R.id.tv_name_right_tip1_boss)
    public TextView tv_name_right_tip1_boss;
    @BindView(R.id.tv_job_title1_boss)
    public MTextView tv_job_title1_boss;
    @BindView(R.id.tv_tip_right1_boss)
    public TextView tv_tip_right1_boss;

    @BindView(R.id.iv_avatar2_boss)
    public SimpleDraweeView iv_avatar2_boss;
    @BindView(R.id.tv_name2_boss)
    public MTextView tv_name2_boss;
    @BindView(R.id.tv_name_right_tip2_boss)
    public TextView tv_name_right_tip2_boss;
    @BindView(R.id.tv_job_title2_boss)
    public MTextView tv_job_title2_boss;
    @BindView(R.id.tv_tip_right2_boss)
    public TextView tv_tip_right2_boss;

    @BindView(R.id.iv_avatar3_boss)
    public SimpleDraweeView iv_avatar3_boss;
    @BindView(R.id.tv_name3_boss)
    public MTextView tv_name3_boss;
    @BindView(R.id.tv_name_right_tip3_boss)
    public TextView tv_name_right_tip3_boss;
    @BindView(R.id.tv_job_title3_boss)
    public MTextView tv_job_title3_boss;
    @BindView(R.id.tv_tip_right3_boss)
    public TextView tv_tip_right3_boss;

    //----------牛人投递列表沟通推荐
    @BindView(R.id.ll_recommand_job)
    public LinearLayout ll_recommand_job;

    @BindView(R.id.tv_tip1_job)
    public TextView tv_tip1_job;
    @BindView(R.id.tv_tip2_job)
    public TextView tv_tip2_job;

    @BindView(R.id.rl_item1_job)
    public RelativeLayout rl_item1_job;
    @BindView(R.id.rl_item2_job)
    public RelativeLayout rl_item2_job;
    @BindView(R.id.rl_item3_job)
    public RelativeLayout rl_item3_job;

    @BindView(R.id.iv_avatar1_job)
    public SimpleDraweeView iv_avatar1_job;
    @BindView(R.id.tv_name1_job)
    public MTextView tv_name1_job;
    @BindView(R.id.tv_name_right_tip1_job)
    public TextView tv_name_right_tip1_job;
    @BindView(R.id.tv_job_title1_job)
    public TextView tv_job_title1_job;
    @BindView(R.id.tv_tip_right1_job)
    public TextView tv_tip_right1_job;

    @BindView(R.id.iv_avatar2_job)
    public SimpleDraweeView iv_avatar2_job;
    @BindView(R.id.tv_name2_job)
    public MTextView tv_name2_job;
    @BindView(R.id.tv_name_right_tip2_job)
    public TextView tv_name_right_tip2_job;
    @BindView(R.id.tv_job_title2_job)
    public TextView tv_job_title2_job;
    @BindView(R.id.tv_tip_right2_job)
    public TextView tv_tip_right2_job;

    @BindView(R.id.iv_avatar3_job)
    public SimpleDraweeView iv_avatar3_job;
    @BindView(R.id.tv_name3_job)
    public MTextView tv_name3_job;
    @BindView(R.id.tv_name_right_tip3_job)
    public TextView tv_name_right_tip3_job;
    @BindView(R.id.tv_job_title3_job)
    public TextView tv_job_title3_job;
    @BindView(R.id.tv_tip_right3_job)
    public TextView tv_tip_right3_job;

    public GeekInterviewEmptyHeader(Context context) {
        super(context);
        init(context, null);
    }

    public GeekInterviewEmptyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GeekInterviewEmptyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GeekInterviewEmptyHeader(Context context,String sourceTag) {
        super(context);
        init(context, null);
        // Assigned after init, which does not read it.
        this.sourceTag = sourceTag;
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // With a non-null root the inflater attaches the layout and returns that root, which is
        // this header. So rootView is the header itself, and the cast holds because the class
        // extends LinearLayout.
        this.rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_header_interview_geek_empty, this);
        // A layout missing any bound id throws here, during construction, so every setter can
        // assume its views exist.
        ButterKnife.bind(this, rootView);
    }

    public void setGeekInterviewActionListener(InterviewActionCallback actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Needs bossList to hold at least one entry; index 0 fills row 1. The name line joins name and
     * position with a bar (userName "A" and userPosition "B" give "A|B") and passes 7 to
     * setEllipsizedText. The job title is wrapped in the corner brackets and passed with 13.
     */
    public void setInterviewRecommandBoss1(InterviewRecommend recommandBoss){
        this.recommendation = recommandBoss;

        iv_avatar1_boss.setImageURI(ImageUrlHelper.toUri(recommandBoss.bossList.get(0).userAvatar));
        tv_name1_boss.setEllipsizedText(recommandBoss.bossList.get(0).userName + "|" + recommandBoss.bossList.get(0).userPosition,7);
        tv_name_right_tip1_boss.setText(recommandBoss.bossList.get(0).lastChatTimeStr);
        tv_job_title1_boss.setEllipsizedText("沟通职位「" + recommandBoss.bossList.get(0).jobTitle + "」",13);
    }

    /**
     * Same as row 1 but reads index 1, so bossList needs at least two entries; it also replaces
     * recommendation with this argument.
     */
    public void setInterviewRecommandBoss2(InterviewRecommend recommandBoss){
        this.recommendation = recommandBoss;

        iv_avatar2_boss.setImageURI(ImageUrlHelper.toUri(recommandBoss.bossList.get(1).userAvatar));
        tv_name2_boss.setEllipsizedText(recommandBoss.bossList.get(1).userName + "|" + recommandBoss.bossList.get(1).userPosition,7);
        tv_name_right_tip2_boss.setText(recommandBoss.bossList.get(1).lastChatTimeStr);
        tv_job_title2_boss.setEllipsizedText("沟通职位「" + recommandBoss.bossList.get(1).jobTitle + "」",13);
    }

    /**
     * Reads index 2, so bossList needs at least three entries.
     */
    public void setInterviewRecommandBoss3(InterviewRecommend recommandBoss){
        this.recommendation = recommandBoss;

        iv_avatar3_boss.setImageURI(ImageUrlHelper.toUri(recommandBoss.bossList.get(2).userAvatar));
        tv_name3_boss.setEllipsizedText(recommandBoss.bossList.get(2).userName + "|" + recommandBoss.bossList.get(2).userPosition,7);
        tv_name_right_tip3_boss.setText(recommandBoss.bossList.get(2).lastChatTimeStr);
        tv_job_title3_boss.setEllipsizedText("沟通职位「" + recommandBoss.bossList.get(2).jobTitle + "」",13);
    }

    /**
     * Fills job row 1 from jobList index 0; the company line requires user and userBoss of that
     * entry to be non-null.
     */
    public void setInterviewRecommandJob1(InterviewRecommend recommendation){
        this.recommendation = recommendation;

        tv_name1_job.setEllipsizedText(recommendation.jobList.get(0).title,6);
        showJobKindTip(recommendation,0);
        // distanceDesc is inserted as given after the fixed distance label, separated from the
        // company name by a slash.
        tv_job_title1_job.setText(recommendation.jobList.get(0).user.userBoss.getCompanyName() + " / 距离我" + recommendation.jobList.get(0).distanceDesc);
    }

    public void setInterviewRecommandJob2(InterviewRecommend recommendation){
        this.recommendation = recommendation;

        tv_name2_job.setEllipsizedText(recommendation.jobList.get(1).title,6);
        showJobKindTip(recommendation,1);
        tv_job_title2_job.setText(recommendation.jobList.get(1).user.userBoss.getCompanyName() + " / 距离我" + recommendation.jobList.get(1).distanceDesc);
    }

    public void setInterviewRecommandJob3(InterviewRecommend recommendation){
        this.recommendation = recommendation;

        tv_name3_job.setEllipsizedText(recommendation.jobList.get(2).title,6);
        showJobKindTip(recommendation,2);
        tv_job_title3_job.setText(recommendation.jobList.get(2).user.userBoss.getCompanyName() + " / 距离我" + recommendation.jobList.get(2).distanceDesc);
    }

    /**
     * Builds the kind label for job row i (0 to 2) as HTML and renders it through Html.fromHtml so
     * the kind word gets its font colour. For kind 1 with jobCount 3, the text is the coloured
     * word followed by a bar and a count segment containing 3. Any other kind leaves the label
     * view unchanged, so it keeps its earlier text. An i outside 0 to 2 builds the text but writes
     * nothing.
     */
    private void showJobKindTip(InterviewRecommend recommendation, int i) {
        if (recommendation.jobList.get(i).kind == 1) {//全职
            String full = "（<font color=#ff5151>全职</font>| 招" + recommendation.jobList.get(i).jobCount + "名）";
            // A count of zero or below drops the bar and count segment, leaving only the coloured
            // word in full-width parentheses.
            if (recommendation.jobList.get(i).jobCount <= 0) {
                full = "（<font color=#ff5151>全职</font>）";
            }
            Spanned fullSpanned = Html.fromHtml(full);
            if (i == 0) {
                tv_name_right_tip1_job.setText(fullSpanned);
            } else if (i == 1) {
                tv_name_right_tip2_job.setText(fullSpanned);
            }else if (i == 2) {
                tv_name_right_tip3_job.setText(fullSpanned);
            }
        } else if (recommendation.jobList.get(i).kind == 2) {//兼职
            String part = "（<font color=#ff5151>兼职</font>| 招" + recommendation.jobList.get(i).jobCount + "名）";
            if (recommendation.jobList.get(i).jobCount <= 0) {
                part = "（<font color=#ff5151>兼职</font>）";
            }
            Spanned partSpanned = Html.fromHtml(part);
            if (i == 0) {
                tv_name_right_tip1_job.setText(partSpanned);
            } else if (i == 1) {
                tv_name_right_tip2_job.setText(partSpanned);
            }else if (i == 2) {
                tv_name_right_tip3_job.setText(partSpanned);
            }
        }
    }

    @OnClick({R.id.rl_item1_boss,
            R.id.rl_item2_boss,
            R.id.rl_item3_boss,
            R.id.tv_tip_right1_boss,
            R.id.tv_tip_right2_boss,
            R.id.tv_tip_right3_boss,
            R.id.rl_item1_job,
            R.id.rl_item2_job,
            R.id.rl_item3_job})
    public void onClick(View view) {
        // The three boss right tips hand a boss entry to actionListener; boss rows and job rows
        // open detail screens for index 0, 1 or 2.
        switch (view.getId()) {
            case R.id.tv_tip_right1_boss:
                // Returns without action when there is no listener or no boss data. Otherwise
                // applyInterview runs before the event is reported, so an exception from the
                // callback skips the report.
                if(actionListener == null || recommendation == null || recommendation.bossList == null || recommendation.bossList.size() <= 0){
                    return;
                }
                actionListener.applyInterview(recommendation.bossList.get(0));
                // userId and jobId are turned into strings with + "" to fill the two report
                // parameters.
                ActionReporter.postActionWithTwoParams("C_block_interview_apply", recommendation.bossList.get(0).userId + "", recommendation.bossList.get(0).jobId + "");
                break;
            case R.id.tv_tip_right2_boss:
                if(actionListener == null || recommendation == null || recommendation.bossList == null || recommendation.bossList.size() <= 0){
                    return;
                }
                // Second row: reads index 1 of bossList.
                actionListener.applyInterview(recommendation.bossList.get(1));
                ActionReporter.postActionWithTwoParams("C_block_interview_apply", recommendation.bossList.get(1).userId + "", recommendation.bossList.get(1).jobId + "");
                break;
            case R.id.tv_tip_right3_boss:
                if(actionListener == null || recommendation == null || recommendation.bossList == null || recommendation.bossList.size() <= 0){
                    return;
                }
                actionListener.applyInterview(recommendation.bossList.get(2));
                ActionReporter.postActionWithTwoParams("C_block_interview_apply", recommendation.bossList.get(2).userId + "", recommendation.bossList.get(2).jobId + "");
                break;
            case R.id.rl_item1_boss:
                // Row taps need only recommendation data, not actionListener.
                openBossDetail(0);
                break;
            case R.id.rl_item2_boss:
                openBossDetail(1);
                break;
            case R.id.rl_item3_boss:
                openBossDetail(2);
                break;

            case R.id.rl_item1_job:
                openJobDetail(0);
                break;
            case R.id.rl_item2_job:
                openJobDetail(1);
                break;
            case R.id.rl_item3_job:
                openJobDetail(2);
                break;
        }
    }

    /**
     * Opens the boss detail screen for bossList entry index, passing the boss id, the current
     * user's id from UserSession and fixed lid and lid2 tags. The guard covers null and empty
     * lists; index must also lie within the list.
     */
    private void openBossDetail(int index) {
        if(recommendation != null && recommendation.bossList != null && recommendation.bossList.size() > 0){
            Intent intent = new Intent(context, BossDetailNewAct.class);
            // userId goes through its string form and Long.parseLong, so that text must be a
            // decimal long or a NumberFormatException is thrown.
            intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", Long.parseLong(recommendation.bossList.get(index).userId + ""));
            intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
            intent.putExtra("lid", "interview");
            intent.putExtra("lid2", "interview_block");
            ActivityLauncher.startActivity(context, intent);
        }
    }

    /**
     * Opens the job detail screen for jobList entry index. bossId is added only when the entry's
     * user and userBoss are present, so the receiving screen may get no bossId extra.
     */
    private void openJobDetail(int index) {
        if(recommendation != null && recommendation.jobList != null && recommendation.jobList.size() > 0){
            Intent intent = new Intent(context, BossJobDetailAct.class);
            intent.putExtra("jobid", recommendation.jobList.get(index).getJobId());
            if(recommendation.jobList.get(index).getUser() != null && recommendation.jobList.get(index).getUser().getUserBoss() != null){
                intent.putExtra("bossId", recommendation.jobList.get(index).getUser().getUserBoss().getUserId());
            }
            // Putting the constant first means a null sourceTag compares false instead of
            // throwing, which sends it to the else branch.
            if ("GMySendAct".equals(sourceTag)) {
                intent.putExtra("lid", "F3-geek-delivery");
                intent.putExtra("lid2", "delivery-recommond");
            }else {
                intent.putExtra("lid", "interview");
                intent.putExtra("lid2", "interview_block");
            }
            ActivityLauncher.startActivity(context, intent);
        }
    }
}
