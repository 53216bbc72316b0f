/*
 * Builds and fills one keyword-search result card for a user. createView inflates the card and
 * caches its child views in a KeywordCardHolder, and bindView copies one User into them. The
 * avatar and cover load from URLs, and the gender picks one of two icons. The city and
 * work-experience lines are optional. The names in the geek profile's did-job list become colored
 * keyword tags.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.CommonConfig;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.MTextView;

import java.util.ArrayList;
import java.util.List;

public class FindC2GeekItemUtils {

    private LayoutInflater inflater;

    public FindC2GeekItemUtils(Context context) {

        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View createView(KeywordCardHolder holder) {
        // Inflated with a null parent, so the caller attaches the returned view itself.
        View view = inflater.inflate(R.layout.item_find_keyword_result, null);
        if (holder == null) {
            return view;
        }
        holder.avatarImage = view.findViewById(R.id.iv_avator);
        holder.logoImage = view.findViewById(R.id.iv_cover);
        holder.secondText = view.findViewById(R.id.distance_view_2);
        holder.firstText = view.findViewById(R.id.tv_name);
        holder.thirdText = view.findViewById(R.id.tv_age);
        holder.fifthText = view.findViewById(R.id.fifth_text);
        holder.iconImage = view.findViewById(R.id.iv_sex);
        holder.fourthText = view.findViewById(R.id.tv_personal_info);
        holder.keywordView = view.findViewById(R.id.did_job_view);

        return view;
    }

    public void bindView(KeywordCardHolder holder, User item, int pos) {
        if (holder == null) {
            return;
        }

        if (item == null) {
            return;
        }

        holder.avatarImage.setImageURI(ImageUrlHelper.toUri(item.getHeaderTiny()));
        holder.logoImage.setImageURI(ImageUrlHelper.toUri(item.getCoverUrl()));

        holder.secondText.setText(item.getDistanceDesc());

        holder.firstText.setText(item.getName());
        if (item.getGender() == 1) {//女(1)
            holder.iconImage.setImageResource(R.mipmap.gy_geek_3x);

        } else {//男   默认
            holder.iconImage.setImageResource(R.mipmap.gy_geek_2x);
        }

        // The age is shown with the age suffix appended, e.g. 30 gives 30岁.
        holder.thirdText.setText(item.getAge() + "岁");
        // The city line is removed from the layout when empty and turned back on otherwise, which
        // also restores it on a reused card.
        if (TextUtils.isEmpty(item.getCityName())) {
            holder.fifthText.setVisibility(View.GONE);
        } else {
            holder.fifthText.setVisibility(View.VISIBLE);
            holder.fifthText.setText(item.getCityName());
        }
        //经验
        if (item.getUserGeek() != null) {
            // Shows the work-year description with a suffix appended. Without a geek profile, this
            // text keeps whatever an earlier bind set.
            holder.fourthText.setText(item.getUserGeek().getWorkYearDes() + "经验");
        }

        StringBuffer tagStr = new StringBuffer();
        //标签 已经完成的
        if (item.getUserGeek() != null) {
            // Copies only each entry's name into a new list for the tag view. A null or empty list
            // leaves the keyword view as it was.
            ArrayList<CommonConfig> didJob = (ArrayList) item.getUserGeek().getDidJob();
            if (didJob != null && didJob.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < didJob.size(); i++) {
                    list.add(didJob.get(i).getName());
                }
                holder.keywordView.setColoredTags(list);
            }
        }


    }
}
