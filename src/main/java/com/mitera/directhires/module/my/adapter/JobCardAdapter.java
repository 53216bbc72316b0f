/*
 * Binds Job items into a job card. The card shows the title, the company with its branch, the
 * boss's shop tags, the salary and an address line. Only the title is set when the Job has no
 * User; everything else needs a User and its UserBoss. The job status chooses the look: status 0
 * uses white tags and the normal icons and hides the decorator, while any other status uses solid
 * tags, grey icons and shows the decorator. The job kind decides which address goes in the address
 * line.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.common.adapter.CommonViewHolder;
import com.mitera.directhires.module.main.entity.CommonConfig;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.views.KeywordView;
import com.monch.lbase.util.LText;

import java.util.ArrayList;
import java.util.List;

public class JobCardAdapter extends CommonViewAdapter<Object> {

    public JobCardAdapter(Context context, List<Object> data) {
        super(context, data, R.layout.view_bossdetail_job_item);
        this.context = context;
    }

    @Override
    protected void convert(final CommonViewHolder holder, Object data) {
        if (data instanceof Job) {
            final Job item = (Job) data;
            // The title is set before the User check, so a Job without a user still shows its
            // title. The other views keep what they showed in their earlier binding.
            holder.setText(R.id.tv_jobtitle, item.getTitle());
            User user = item.getUser();
            if (user != null) {
                final UserBoss userBoss = user.getUserBoss();
                StringBuffer sb = new StringBuffer("");
                // For example, company C with branch B gives "C(B)", and with an empty branch it
                // gives just "C".
                sb.append(userBoss.getCompanyName());

                if (!LText.empty(userBoss.getBranchName())) {
                    sb.append("(");
                    sb.append(userBoss.getBranchName());
                    sb.append(")");
                }
                holder.setText(R.id.tv_department, sb.toString());
                KeywordView keywordView = (KeywordView) holder.getView(R.id.ll_tags);
                // The tags are the names of the boss's shop lures, in list order. getShopLures()
                // must not return null.
                List<String> tagNames = new ArrayList<>();
                List<CommonConfig> shopLureList = userBoss.getShopLures();
                for (int i = 0; i < shopLureList.size(); i++) {
                    tagNames.add(shopLureList.get(i).getName());
                }
                // The keyword view is cleared before the tags are set, so tags from a recycled row
                // are not added on top of this job's tags.
                keywordView.removeAllViews();
                TextView salaryTv = (TextView) holder.getView(R.id.tv_salary);
                TextView addrTV = (TextView) holder.getView(R.id.tv_addr);
                Drawable jobSalaryDrawable = null;
                Drawable addrDrawable = null;
                // Status 0 and every other value set the same views: the tag style, both icons and
                // the decorator's visibility. Each branch therefore fully overwrites what a
                // recycled row showed.
                if (item.getStatus() == 0) {
                    keywordView.setWhiteTags(tagNames);
                    jobSalaryDrawable = context.getResources().getDrawable(R.drawable.icon_cjmy_cm_salary);
                    addrDrawable = context.getResources().getDrawable(R.drawable.icon_cjmy_cm_location);
                    salaryTv.setCompoundDrawablesWithIntrinsicBounds(jobSalaryDrawable, null, null, null);
                    addrTV.setCompoundDrawablesWithIntrinsicBounds(addrDrawable, null, null, null);
                    holder.getView(R.id.rl_decorator).setVisibility(View.GONE);
                } else {
                    keywordView.setSolidTags(tagNames);
                    jobSalaryDrawable = context.getResources().getDrawable(R.drawable.icon_cjmy_cm_salary_gary);
                    addrDrawable = context.getResources().getDrawable(R.drawable.icon_cjmy_cm_location_gary);
                    salaryTv.setCompoundDrawablesWithIntrinsicBounds(jobSalaryDrawable, null, null, null);
                    addrTV.setCompoundDrawablesWithIntrinsicBounds(addrDrawable, null, null, null);
                    holder.getView(R.id.rl_decorator).setVisibility(View.VISIBLE);
                }
                salaryTv.setText(item.salaryDesc);
                // Kind 1 uses the boss's address and kind 2 uses the job's own address. Both are
                // joined to the distance with " | ". For example, "1.2km" and "Main Rd" give
                // "1.2km | Main Rd", and an empty distance gives " | Main Rd". Any other kind
                // leaves the address text unchanged.
                if (item.getKind() == 1) {
                    StringBuilder addrSb = new StringBuilder();
                    if (!TextUtils.isEmpty(user.getDistanceDesc())) {
                        addrSb.append(user.getDistanceDesc());
                    }
                    if (!TextUtils.isEmpty(userBoss.getAddress())) {
                        addrSb.append(" | ");
                        addrSb.append(userBoss.getAddress());
                    }
                    addrTV.setText(addrSb.toString());
                } else if (item.getKind() == 2) {
                    StringBuilder addrSb = new StringBuilder();
                    if (!TextUtils.isEmpty(user.getDistanceDesc())) {
                        addrSb.append(user.getDistanceDesc());
                    }
                    if (!TextUtils.isEmpty(item.address)) {
                        addrSb.append(" | ");
                        addrSb.append(item.address);
                    }
                    addrTV.setText(addrSb.toString());
                }
            }
        }
    }
}
