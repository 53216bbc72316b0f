/*
 * Turns each User item that carries a UserBoss into a boss card. The card shows header and level
 * images, a name line, the distance, the company with an optional branch, one nested row per hot
 * job, and a speak tap target. Items that are not a User, and Users whose UserBoss is null, are
 * skipped, so a recycled row keeps whatever it showed before. The speak click picks how a chat
 * starts: it uses the job stored on an existing contact, goes straight to the only job, or opens a
 * position picker when there are several jobs.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.common.adapter.CommonViewHolder;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.contacts.activity.SelectPositionAct;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

public class BossCardAdapter extends CommonViewAdapter<Object> {

    public BossCardAdapter(Context context, List<Object> data) {
        super(context, data, R.layout.view_bossdetail_card_item);
    }

    @Override
    protected void convert(final CommonViewHolder holder, Object data) {
        if (data instanceof User) {
            final User user = (User) data;
            final UserBoss userBoss = user.getUserBoss();
            if (userBoss != null) {
                // The name line joins the name and job title with " | " only when the name is
                // non-empty. For example, name N and title T give "N | T", name N with no title
                // gives "N", and an empty name leaves the line blank even if a title exists.
                StringBuffer sb = new StringBuffer("");
                if (!LText.empty(user.getName())) {
                    sb.append(user.getName());
                }
                if (!LText.empty(sb.toString()) && !LText.empty(userBoss.getJobTitle())) {
                    sb.append(" | ");
                    sb.append(userBoss.getJobTitle());
                }

                SimpleDraweeView headerView = (SimpleDraweeView) holder.getView(R.id.iv_header);
                headerView.setImageURI(ImageUrlHelper.toUri(user.getHeaderTiny()));

                SimpleDraweeView imgLevel = (SimpleDraweeView) holder.getView(R.id.iv_level);
                imgLevel.setImageURI(ImageUrlHelper.toUri(user.getBottomUrl()));

                holder.setText(R.id.tv_name, sb.toString());
                holder.setText(R.id.tv_dis, user.getDistanceDesc());
                StringBuilder addrSb = new StringBuilder();
                // The company name is appended as is, and the branch is wrapped in parentheses
                // only when it is non-empty. For example, company C with branch B gives "C(B)",
                // and with no branch it gives "C".
                addrSb.append(userBoss.getCompanyName());
                addrSb.append(LText.empty(userBoss.getBranchName()) ? "" : ("(" + userBoss.getBranchName() + ")"));
                holder.setText(R.id.tv_department, addrSb.toString());

                LinearLayout hotJobLayout = (LinearLayout) holder.getView(R.id.ll_hotjob);
                MTextView hotTitleTv;
                MTextView jobSalaryTv;
                View view;
                ImageView jobKindIcon;
                // Card rows are recycled, so the hot-job rows added for an earlier item must be
                // removed first. Without this, job rows would pile up each time the row is bound
                // again.
                hotJobLayout.removeAllViews();
                // getHotJobs() must not return null here. Null entries inside the list are skipped
                // and add no row.
                int hotJobSize = userBoss.getHotJobs().size();
                for (int i = 0; i < hotJobSize; i++) {
                    Job item = userBoss.getHotJobs().get(i);
                    if (item != null) {
                        // The row is inflated with no parent. Its root layout attributes are not
                        // applied, and addView gives it default layout params.
                        view = LayoutInflater.from(context).inflate(R.layout.view_bossdetail_hotjob_item, null);
                        jobKindIcon = (ImageView) view.findViewById(R.id.iv_joblogo);
                        hotTitleTv = (MTextView) view.findViewById(R.id.tv_jobtitle);
                        jobSalaryTv = (MTextView) view.findViewById(R.id.tv_salary);
                        // Only kinds 1 and 2 set an icon. Any other kind keeps the icon from the
                        // freshly inflated layout, because each row is new and never recycled.
                        if (item.getKind() == 1) {
                            jobKindIcon.setImageResource(R.drawable.icon_cjmy_ico_parttime);
                        } else if (item.getKind() == 2) {
                            jobKindIcon.setImageResource(R.drawable.icon_cjmy_ico_intern);
                        }
                        hotTitleTv.setText(item.getTitle());
                        jobSalaryTv.setText(item.salaryDesc);
                        hotJobLayout.addView(view);
                    }
                }

                // A new listener is set on every bind so that it captures this item's user and
                // userBoss, not those of an earlier item shown in the same row.
                holder.getView(R.id.ll_speak).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ArrayList<Job> totalJobs = userBoss.getTotalJobs();
                        // A contact that already exists with this boss, looked up in the BOSS
                        // role, takes priority. Its stored jobId is used even when totalJobs is
                        // null or empty.
                        ContactBean bean = ContactManager.getInstance().queryContactByFriendId(userBoss.getUserId(), ROLE.BOSS.get());
                        if (bean != null) {
                            long jobId = bean.jobId;
                            ChatBaseActivity.startChat(context, user.getUid(), jobId, ROLE.BOSS.get(), user.lid, "F3-geek-follow-boss");
                        } else if (totalJobs != null && totalJobs.size() == 1) {
                            long jobId = totalJobs.get(0).getJobId();
                            ChatBaseActivity.startChat(context, user.getUid(), jobId, ROLE.BOSS.get(), user.lid, "F3-geek-follow-boss");
                        } else if (totalJobs != null && totalJobs.size() > 1) {//选择职位
                            SelectPositionAct.startSelect(context, user.getUid(), user.lid, "F3-geek-follow-boss", totalJobs);
                        } else {
                            // This is reached when there is no contact and totalJobs is null or
                            // empty. A fixed message is passed to T.ss and no chat is started.
                            T.ss("店长当前没有在线职位");
                        }
                    }
                });
            }
        }
    }
}
