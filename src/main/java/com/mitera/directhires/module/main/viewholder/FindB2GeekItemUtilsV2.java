/*
 * Builds and fills one job-seeker card on the employer side. createView inflates the card, caches
 * its views in a GeekItemHolder, and uses the login flag to decide once whether the contact button
 * and its action area are shown. bindView then writes one FindBossGeekV2 into those views and
 * attaches the contact click. The click handler reads the logged-in user and any stored contact at
 * tap time. It then either opens a chat directly or sends the user to pick one of their jobs
 * first. Offset ranges in the data become a colored span on the wanted-job line and the bottom
 * line.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.contacts.activity.SelectPositionAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.entity.ContactBean;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.a.ContactManager;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

public class FindB2GeekItemUtilsV2 {
    private LayoutInflater inflater;
    private Context context;

    public FindB2GeekItemUtilsV2(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View createView(GeekItemHolder holder, boolean isLogin) {
        View view = inflater.inflate(R.layout.item_find_boss_geek_info_v2, null);
        if (holder == null) {
            return view;
        }
        holder.avatarView = view.findViewById(R.id.iv_avator);
        holder.coverView = view.findViewById(R.id.iv_cover);
        holder.distanceView = view.findViewById(R.id.distance_view_2);

        holder.nameView = view.findViewById(R.id.tv_name);
        holder.helperBadge = view.findViewById(R.id.img_helper);
        holder.considerBadge = view.findViewById(R.id.iv_consider_icon);
        holder.wantJobView = view.findViewById(R.id.tv_want_job);
        holder.infoView = view.findViewById(R.id.tv_personal_info);
        holder.didJobView = view.findViewById(R.id.did_job_view);
        holder.contactView = view.findViewById(R.id.tv_connect);
        // Login visibility is fixed here, and bindView never changes it, so a card created while
        // logged out keeps the button hidden.
        holder.contactView.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        holder.extraView = view.findViewById(R.id.ll_connect_action);
        holder.extraView.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        holder.helperIcon = view.findViewById(R.id.iv_helper);

        return view;
    }

    public void bindView(GeekItemHolder holder, final FindBossGeekV2 geek, int pos) {
        if (holder == null) {
            return;
        }
        if (geek == null) {
            return;
        }

        holder.avatarView.setImageURI(ImageUrlHelper.toUri(geek.headImg));
        holder.coverView.setImageURI(ImageUrlHelper.toUri(geek.coverUrl));
        // Area and distance are joined with " · " when an area exists, e.g. area A and distance D
        // give A · D. Otherwise only the distance shows.
        if (TextUtils.isEmpty(geek.addrArea)) {
            holder.distanceView.setText(geek.distanceDesc);
        } else {
            holder.distanceView.setText(geek.addrArea + " · " + geek.distanceDesc);
        }
        holder.nameView.setText(geek.name);

        // Gender 1 selects one prefix and any other value selects the other. Age, degree and
        // experience follow, separated by " / ", so age 25 appears as 25岁.
        if (geek.gender == 1) {
            holder.infoView.setText("女 / " + geek.age + "岁 / " + geek.degreeDesc + " / " + geek.experienceDesc);
        } else {
            holder.infoView.setText("男 / " + geek.age + "岁 / " + geek.degreeDesc + " / " + geek.experienceDesc);
        }

        if (geek.expect != null) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(geek.expect.name);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c_43A6FD));
            // Only the first offset range is used. If start reaches or end passes the name's length,
            // the plain name is shown instead of a highlight.
            if (geek.expect.offsets != null && geek.expect.offsets.size() > 0) {
                int start = geek.expect.offsets.get(0).startIdx;
                int end = geek.expect.offsets.get(0).endIdx;

                if (!TextUtils.isEmpty(geek.expect.name) && ((start >= geek.expect.name.length()) || end > geek.expect.name.length())) {
                    holder.wantJobView.setText(geek.expect.name);
                } else {
                    spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.wantJobView.setText(spannableString);
                }

            } else {
                holder.wantJobView.setText(geek.expect.name);
            }
        } else {
            // Clearing the text keeps a reused card from showing the previous geek's wanted job.
            holder.wantJobView.setText("");
        }

        if (geek.bottomDesc != null) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(geek.bottomDesc.name);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.c_43A6FD));
            // Only the first offset range is colored, from startIdx up to endIdx exclusive. For
            // example, 2 and 5 color the characters at 2, 3 and 4.
            if (geek.bottomDesc.offsets != null && geek.bottomDesc.offsets.size() > 0) {
                spannableString.setSpan(colorSpan, geek.bottomDesc.offsets.get(0).startIdx, geek.bottomDesc.offsets.get(0).endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.didJobView.setText(spannableString);
            } else {
                holder.didJobView.setText(geek.bottomDesc.name);
            }
        } else {
            // Cleared for the same reuse reason as the wanted-job line.
            holder.didJobView.setText("");
        }
        // Any nonzero flushHelperType shows both the helper icon and the helper badge, and zero
        // hides both.
        if (geek.flushHelperType == 0) {
            holder.helperIcon.setVisibility(View.GONE);
            holder.helperBadge.setVisibility(View.GONE);
        } else {
            holder.helperIcon.setVisibility(View.VISIBLE);
            holder.helperBadge.setVisibility(View.VISIBLE);
        }

        // viewWay 1 and 3 each pick their own badge image. Any other value hides the badge.
        if (geek.viewWay == 1) {
            holder.considerBadge.setVisibility(View.VISIBLE);
            holder.considerBadge.setImageResource(R.mipmap.ic_interesting_you);
        } else if (geek.viewWay == 3) {
            holder.considerBadge.setVisibility(View.VISIBLE);
            holder.considerBadge.setImageResource(R.mipmap.ic_interesting_each_other);
        } else {
            holder.considerBadge.setVisibility(View.GONE);
        }

        // A new listener is set on every bind and captures the final geek parameter, so a reused
        // card always chats with the geek from its latest bind.
        holder.contactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user is looked up at click time, not at bind time. Without a logged-in user
                // or a boss profile, the tap does nothing.
                UserBean user = UserBean.getLoginUser(UserSession.getUid());

                if (user != null && user.userBoss != null) {
                    ArrayList<Job> totalJobList = user.userBoss.totalJobs;

                    // A stored contact for this geek, looked up under the geek role, supplies the
                    // job id of the earlier chat.
                    ContactBean contact = ContactManager.getInstance().queryContactByFriendId(geek.userId, ROLE.GEEK.get());
                    if (contact != null) {//直接开聊 就是有过聊天记录
                        long jobId = contact.jobId;
                        ChatBaseActivity.startChat(context, geek.userId, jobId, ROLE.GEEK.get(), (geek.lid), "F3-boss-follow");
                    } else {
                        // With no stored contact, the job count decides. Exactly one job opens the
                        // chat with that job. Several jobs open the position picker with the whole
                        // list. No jobs or a null list shows a toast instead.
                        if (totalJobList != null && totalJobList.size() == 1) {
                            long jobId = totalJobList.get(0).getJobId();
                            ChatBaseActivity.startChat(context, geek.userId, jobId, ROLE.GEEK.get(), (geek.lid), "F3-boss-follow");
                        } else if (totalJobList != null && totalJobList.size() > 1) {
                            SelectPositionAct.launch(context, geek.userId, (geek.lid), "F3-boss-follow", totalJobList);
                        } else {
                            T.ss("没有发布职位，不能开聊");
                        }
                    }
                }

            }
        });
    }
}
