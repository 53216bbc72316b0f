/*
 * Fills card rows for job seekers with an avatar, name and age, distance, and a joined list of
 * jobs they have done. An item is bound only if it is a User whose geek profile and did-job list
 * are both present. setData swaps the backing list without refreshing the view.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;

import com.mitera.directhires.R;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.common.adapter.CommonViewHolder;
import com.mitera.directhires.module.main.entity.CommonConfig;
import com.mitera.directhires.module.main.entity.User;

import java.util.List;

public class GeekCardAdapter extends CommonViewAdapter<Object> {

    public GeekCardAdapter(Context context, List<Object> mDatas) {
        super(context, mDatas, R.layout.item_boss_card);
    }

    /** Shows another list; the caller then notifies the change. */
    public void setData(List<Object> data) {
        this.mDatas = data;
    }

    @Override
    protected void convert(CommonViewHolder holder, Object item) {
        // A non-User item, a missing geek profile or a null job list each return before any view
        // in the row is written.
        if (!(item instanceof User)) {
            return;
        }
        User user = (User) item;
        if (user.getUserGeek() == null) {
            return;
        }
        if (user.getUserGeek().getDidJob() == null) {
            return;
        }
        List<CommonConfig> didList = ((User) item).getUserGeek().getDidJob();
        StringBuffer sb = new StringBuffer("");
        // Puts 、 between job names but not after the last one: [A, B, C] becomes A、B、C. An empty
        // list leaves nothing after "我做过：".
        for (int i = 0; i < didList.size(); i++) {
            if (i != didList.size() - 1) {
                sb.append(didList.get(i).getName()).append("、");
            } else {
                sb.append(didList.get(i).getName());
            }
        }
        holder.setImageUrl(R.id.iv_header, user.getHeaderTiny())
                .setText(R.id.tv_des, user.getName() + " | " + user.getAge() + "岁")
                .setText(R.id.tv_distance, user.getDistanceDesc())
                .setText(R.id.tv_job_des, "我做过：" + sb.toString());
    }
}
