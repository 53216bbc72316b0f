/*
 * Shows one FindBossGeekV2 in a row and offers a static way to open that person's detail screen.
 * The constructor finds the five views once; bindData fills them from the item and does nothing
 * for any other type, so the views keep what they showed before. openGeekDetail does not use the
 * holder at all: it builds an Intent for GeekDetailNewAct from the person, the signed-in user's id
 * from UserSession and the job, and launches it through ActivityLauncher.
 */
package com.mitera.directhires.module.main.adapter.f1bholder;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.utils.image.ImageUrlHelper;

/**
 * A job seeker row of the boss's find lists (item_boss; any other item leaves it as it was): avatar, name, age, education and
 * experience, the job they want and the distance.
 */
public class ViewHolderData extends BaseViewHolder {

    private final SimpleDraweeView ivAvatar;
    private final TextView tvName;
    private final TextView tvInfo;
    private final TextView tvWant;
    private final TextView tvDistance;

    public ViewHolderData(View itemView) {
        ivAvatar = itemView.findViewById(R.id.iv_avatar);
        tvName = itemView.findViewById(R.id.tv_name);
        tvInfo = itemView.findViewById(R.id.tv_geek_info);
        tvWant = itemView.findViewById(R.id.tv_want_job);
        tvDistance = itemView.findViewById(R.id.tv_distance_desc);
    }

    @Override
    public void bindData(Object item, int position) {
        if (!(item instanceof FindBossGeekV2)) {
            return;
        }
        FindBossGeekV2 geek = (FindBossGeekV2) item;
        ivAvatar.setImageURI(ImageUrlHelper.toUri(geek.headImg));
        tvName.setText(geek.name);
        // For example, age 25, degreeDesc "本科" and experienceDesc "3年" give "25岁 | 本科 | 3年".
        tvInfo.setText(String.format("%s岁 | %s | %s", geek.age, geek.degreeDesc, geek.experienceDesc));
        // A missing expect shows an empty line instead of failing on the null.
        tvWant.setText(geek.expect == null ? "" : geek.expect.name);
        // The area is added only when present: distance "1.2km" with area "朝阳" shows "1.2km · 朝阳",
        // and an empty area shows "1.2km" alone.
        if (TextUtils.isEmpty(geek.addrArea)) {
            tvDistance.setText(geek.distanceDesc);
        } else {
            tvDistance.setText(String.format("%s · %s", geek.distanceDesc, geek.addrArea));
        }
    }

    /** Opens the job seeker's detail for the signed-in boss, about the job that the find tab has selected. */
    public static void openGeekDetail(Activity activity, FindBossGeekV2 geek, Job job) {
        // Without an activity or a person there is nothing to launch, so the call returns without
        // doing anything.
        if (activity == null || geek == null) {
            return;
        }
        Intent intent = new Intent(activity, GeekDetailNewAct.class);
        intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", geek.userId);
        // DATA_ID carries the current session's uid, while the person's own id goes in
        // DATA_GEEK_ID.
        intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
        intent.putExtra("lid", geek.lid);
        // A null job still opens the screen, with jobId 0.
        intent.putExtra("jobId", job == null ? 0 : job.jobId);
        intent.putExtra("from", "boss");
        ActivityLauncher.startActivity(activity, intent);
    }
}
