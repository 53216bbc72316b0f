/*
 * Builds and fills job-seeker rows. createView inflates the row and stores its children in a
 * GeekItemHolder, and bindView writes one FindBossGeekUsedGiftPackV2 into them. Plain fields are
 * set directly. The wanted-job and past-job lines get colored spans from the offsets that come
 * with their names. The call button leads to dialPhone, which asks for confirmation before opening
 * the dialer or asking for the call permission. Only the inflater and activity are kept between
 * calls.
 */
package com.mitera.directhires.module.main.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.entity.FindBossGeekUsedGiftPackV2;
import com.mitera.directhires.utils.PermissionUtils;
import com.mitera.directhires.utils.StringUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

public class GeekItemUtils {

    private LayoutInflater inflater;

    private Activity activity;

    public GeekItemUtils(Activity activity) {
        this.activity = activity;

        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * 让用户接受是否要拨打当前电话
     *
     * @param phone 电话号码
     */
    private void dialPhone(final String phone) {
        // The dialog shows the number itself. On confirm, the dialer opens only if CALL_PHONE is
        // already granted. Otherwise a permission request with code 504 is made, and nothing is
        // dialed in this call. Cancel only records a tracking event.
        ConfirmDialog dialog = new ConfirmDialog(activity, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                if (PermissionUtils.hasPermission(activity, Manifest.permission.CALL_PHONE)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.addCategory("android.intent.category.DEFAULT");
                    // The tel: prefix turns the number into the URI form that ACTION_DIAL reads.
                    intent.setData(ImageUrlHelper.toUri("tel:" + phone));
                    activity.startActivity(intent);
                } else {
                    PermissionUtils.requestPermissions(activity, 504, Manifest.permission.CALL_PHONE);
                }
            }

            @Override
            public void onCancel() {
                EventTracker.track("F1_c_jobdetail_call_confirm_no", null, null);
            }

        });
        dialog.setNegativeText("取消");
        dialog.setPositiveText("拨打");
        dialog.setContent(phone);
        dialog.show();
    }

    /**
     * Inflates item_geek2 without a parent, and a null holder gets the bare view. viewEnabled sets
     * whether the contact text and tag panel are shown. It is applied only here and never in
     * bindView, so each row keeps the choice it was created with.
     */
    public View createView(GeekItemHolder holder, boolean viewEnabled) {
        View view = inflater.inflate(R.layout.item_geek2, null);

        if (holder == null) return view;

        // avatarView maps to iv_icon and coverView to iv_avatar. bindView loads headImg into the
        // first and coverUrl into the second.
        holder.avatarView = view.findViewById(R.id.iv_icon);
        holder.coverView = view.findViewById(R.id.iv_avatar);
        holder.distanceView = view.findViewById(R.id.tv_distance);
        holder.nameView = view.findViewById(R.id.tv_name);
        holder.considerBadge = view.findViewById(R.id.iv_consider_part);
        holder.helperBadge = view.findViewById(R.id.iv_help);
        holder.wantJobView = view.findViewById(R.id.tv_job_want);
        holder.infoView = view.findViewById(R.id.tv_info);
        holder.didJobView = view.findViewById(R.id.tv_job_did);
        holder.contactView = view.findViewById(R.id.tv_contact);
        holder.contactView.setVisibility(viewEnabled
                ? View.VISIBLE : View.GONE);
        holder.extraView = view.findViewById(R.id.ll_tag_panel);
        holder.extraView.setVisibility(viewEnabled
                ? View.VISIBLE : View.GONE);
        holder.helperIcon = view.findViewById(R.id.iv_help_1);
        holder.callButton = view.findViewById(R.id.iv_call);


        return view;
    }

    /**
     * Returns without change for a null holder or seeker, and never reads position. Every text
     * view is overwritten, but the helper and consider badges can keep state from an earlier bind.
     */
    public void bindView(GeekItemHolder holder, final FindBossGeekUsedGiftPackV2 geekV2, int position) {
        if (holder == null) return;
        if (geekV2 == null) return;

        holder.avatarView.setImageURI(ImageUrlHelper.toUri(geekV2.headImg));

        holder.coverView.setImageURI(ImageUrlHelper.toUri(geekV2.coverUrl));

        // Area and distance are joined with a middle dot, so area A and 2km give "A · 2km". With
        // no area, only the distance is shown.
        if (TextUtils.isEmpty(geekV2.addrArea)) holder.distanceView.setText(geekV2.distanceDesc);
        else holder.distanceView.setText(geekV2.addrArea + " · " + geekV2.distanceDesc);

        holder.nameView.setText(geekV2.name);

        // Joins gender, age with its years suffix, degree and experience with slashes, e.g. 男 /
        // 25岁 / 本科 / 3年.
        StringBuilder builder = new StringBuilder();
        builder.append(geekV2.genderDesc)
                .append(" / ").append(geekV2.age)
                .append("岁 / ").append(geekV2.degreeDesc)
                .append(" / ").append(geekV2.experienceDesc);
        holder.infoView.setText(builder.toString());
        // Spans are used only when there is a name and at least one offset. Each offset colors
        // startIdx up to endIdx, with endIdx excluded. An empty color falls back to red, and
        // otherwise the hex string is split into red, green and blue parts. The indices must lie
        // inside the name, because setSpan rejects ranges outside the text. A name with no offsets
        // is shown plain, and a missing list clears the text.
        if (geekV2.wantJobNameList != null && !TextUtils.isEmpty(geekV2.wantJobNameList.name) && geekV2.wantJobNameList.offsets != null && geekV2.wantJobNameList.offsets.size() > 0) {
            SpannableString spannableString = new SpannableString(geekV2.wantJobNameList.name);
            for (int i = 0; i < geekV2.wantJobNameList.offsets.size(); i++) {
                if (TextUtils.isEmpty(geekV2.wantJobNameList.offsets.get(i).color))
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), geekV2.wantJobNameList.offsets.get(i).startIdx, geekV2.wantJobNameList.offsets.get(i).endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else {
                    int[] colors = StringUtils.parseHexColorRgb(geekV2.wantJobNameList.offsets.get(i).color);
                    spannableString.setSpan(new ForegroundColorSpan(Color.rgb(colors[0], colors[1], colors[2])), geekV2.wantJobNameList.offsets.get(i).startIdx, geekV2.wantJobNameList.offsets.get(i).endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.wantJobView.setText(spannableString);
        } else if (geekV2.wantJobNameList != null && !TextUtils.isEmpty(geekV2.wantJobNameList.name)) {
            holder.wantJobView.setText(geekV2.wantJobNameList.name);
        } else {
            holder.wantJobView.setText("");
        }

        // Past jobs follow the same three cases as wanted jobs.
        if (geekV2.didJobList != null && !TextUtils.isEmpty(geekV2.didJobList.name) && geekV2.didJobList.offsets != null && geekV2.didJobList.offsets.size() > 0) {
            SpannableString spannableString = new SpannableString(geekV2.didJobList.name);
            for (int i = 0; i < geekV2.didJobList.offsets.size(); i++) {
                if (TextUtils.isEmpty(geekV2.didJobList.offsets.get(i).color))
                    spannableString.setSpan(new ForegroundColorSpan(Color.RED), geekV2.didJobList.offsets.get(i).startIdx, geekV2.didJobList.offsets.get(i).endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                else {
                    int[] colors = StringUtils.parseHexColorRgb(geekV2.didJobList.offsets.get(i).color);
                    spannableString.setSpan(new ForegroundColorSpan(Color.rgb(colors[0], colors[1], colors[2])), geekV2.didJobList.offsets.get(i).startIdx, geekV2.didJobList.offsets.get(i).endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.didJobView.setText(spannableString);
        } else if (geekV2.didJobList != null && !TextUtils.isEmpty(geekV2.didJobList.name)) {
            holder.didJobView.setText(geekV2.didJobList.name);
        } else {
            holder.didJobView.setText("");
        }

        // Type 0 hides the helper icon. Any other value shows it and sets the helper badge image,
        // but leaves the badge's visibility as it was.
        if (geekV2.flushHelperType == 0){
            holder.helperIcon.setVisibility(View.GONE);
        }else {
            holder.helperIcon.setVisibility(View.VISIBLE);
            holder.helperBadge.setImageResource(R.mipmap.bg_help_1);
        }

        // Values other than 0 and 1 leave the consider badge as the previous bind left it.
        if (geekV2.considerPart == 0){
            holder.considerBadge.setVisibility(View.GONE);
        }else if (geekV2.considerPart == 1){
            holder.considerBadge.setVisibility(View.VISIBLE);
            holder.considerBadge.setImageResource(R.mipmap.bg_consider_1);
        }

        holder.callButton.setVisibility(View.VISIBLE);
        // A tap with an empty account does nothing. Otherwise the tap is tracked and the
        // confirmation dialog opens.
        holder.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(geekV2.account)) {
                    EventTracker.track("F3_b_phone_box_mine_call", null, null);
                    dialPhone(geekV2.account);
                }
            }
        });
    }
}
