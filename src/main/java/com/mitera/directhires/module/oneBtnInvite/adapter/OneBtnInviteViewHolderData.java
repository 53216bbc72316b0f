/*
 * Fills one invite-list row from a FindBossGeekV2. The row shows avatar and cover images, name,
 * gender icon, an age/degree/experience line with grey separators, distance with area, keyword
 * flags, a special tag, the selection icon and a bottom label. Views are bound through Butter
 * Knife in the constructor, and bindData then sets every view for one item. Taps on the avatar,
 * the cover image and the select area all pass the same item to the adapter's
 * OnInviteClickListener, so the listener decides what a tap means.
 */
package com.mitera.directhires.module.oneBtnInvite.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.module.main.entity.FindBossGeekV2;
import com.mitera.directhires.module.main.entity.GeekBottomDescBean;
import com.mitera.directhires.utils.TextStyleUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.KeywordViewSingleLine;
import com.mitera.directhires.views.keyword.LabeledFlag;

import java.util.ArrayList;
import java.util.List;

public class OneBtnInviteViewHolderData extends BaseViewHolder<FindBossGeekV2> {
    @BindView(R.id.iv_avatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_base_info_b_my_send_new_item)
    TextView mTvBaseInfo;
    @BindView(R.id.tv_done_tip)
    TextView mTvDoneTip;
    @BindView(R.id.kv_work_done)
    KeywordViewSingleLine mKvWorkDone;
    @BindView(R.id.tv_tag)
    TextView mTvTag;
    @BindView(R.id.tv_distance_desc_one_btn_invite)
    TextView mTvDistanceDesc;
    @BindView(R.id.tv_can_dial)
    TextView mTvCanDial;
    @BindView(R.id.iv_tel)
    View mIvTel;
    @BindView(R.id.iv_avatar_god)
    SimpleDraweeView mIvAvatarGod;
    @BindView(R.id.iv_select_2)
    ImageView mIvSelect;
    @BindView(R.id.ll_select)
    LinearLayout mLlSelect;
    @BindView(R.id.tv_view_status)
    TextView mTvViewStatus;

    private OnInviteClickListener listener;

    public OneBtnInviteViewHolderData(View itemView, OnInviteClickListener listener) {
        // Must run before bindData, because every view field stays null until Butter Knife assigns
        // it.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    @Override
    public void bindData(final FindBossGeekV2 item, int position) {
        // A null item leaves the views exactly as the previous bind set them.
        if (item == null) {
            return;
        }


        mIvAvatar.setImageURI(ImageUrlHelper.toUri(item.headImg));
        mIvAvatarGod.setImageURI(ImageUrlHelper.toUri(item.coverUrl));
        // With distanceDesc "1.2km" and addrArea "Chaoyang", the text becomes "1.2km · Chaoyang".
        // An empty or null area shows the distance alone.
        if (TextUtils.isEmpty(item.addrArea)) {
            mTvDistanceDesc.setText(item.distanceDesc);
        } else {
            mTvDistanceDesc.setText(String.format("%s · %s", item.distanceDesc, item.addrArea));
        }

        mTvName.setText(item.name);
        if (item.gender == 1) {
            mIvGender.setBackgroundResource(R.mipmap.ic_gender_male);
        } else if (item.gender == 2) {
            mIvGender.setBackgroundResource(R.mipmap.ic_gender_female);
        } else {
            // Any gender other than 1 or 2 sets background resource 0, so no icon from an earlier
            // bind remains.
            mIvGender.setBackgroundResource(0);
        }

        // For age 25, degreeDesc "本科" and experienceDesc "3年", this gives "25岁  |  本科  |  3年". A
        // null field is printed as the text "null".
        String baseInfo = String.format("%s岁  |  %s  |  %s", item.age, item.degreeDesc, item.experienceDesc);
        mTvBaseInfo.setText(baseInfo);
        // grey out the "|" separators
        int baseInfoIndex1 = baseInfo.indexOf("|");
        // The format string itself contains two bars, so this check and the one below always pass.
        // In the example above, the bars sit at indices 5 and 12.
        if (baseInfoIndex1 != -1) {
            TextStyleUtils.highlightRange(mTvBaseInfo, baseInfoIndex1, baseInfoIndex1 + 1, "#cccccc");
        }

        // The search starts one past the first bar so that it finds the second one.
        // highlightTwoRanges then receives both one-character ranges.
        int baseInfoIndex2 = baseInfo.indexOf("|", baseInfoIndex1 + 1);
        if (baseInfoIndex2 != -1) {
            TextStyleUtils.highlightTwoRanges(mTvBaseInfo, baseInfoIndex1, baseInfoIndex1 + 1, baseInfoIndex2, baseInfoIndex2 + 1, "#cccccc");
        }

        GeekBottomDescBean geekBottomDescBean = item.geekBottomDesc;
        List<LabeledFlag> flags = new ArrayList<>();
        // Without geekBottomDesc the list stays empty, and the keyword view is hidden below.
        if (geekBottomDescBean != null) {
            List<String> keywords = geekBottomDescBean.name;
            int flaggedIndex = geekBottomDescBean.position;
            // Only the keyword whose index equals flaggedIndex is flagged. A position outside
            // 0..size-1 flags none.
            for (int i = 0; i < keywords.size(); i++) {
                String keyword = keywords.get(i);
                flags.add(new LabeledFlag(keyword, flaggedIndex == i));
            }
        }

        // An empty keyword list hides the view instead of showing an empty strip.
        if (flags.size() > 0) {
            mKvWorkDone.setKeywords(flags);
            mKvWorkDone.setVisibility(View.VISIBLE);
        } else {
            mKvWorkDone.setVisibility(View.GONE);
        }

        mTvTag.setText(item.specialTag);
        // setText runs before the visibility check, so an empty tag also clears text left from an
        // earlier bind.
        if (TextUtils.isEmpty(item.specialTag)) {
            mTvTag.setVisibility(View.GONE);
        } else {
            mTvTag.setVisibility(View.VISIBLE);
        }

        // This holder never changes isSelected itself. The icon follows a changed flag only after
        // bindData runs again.
        if (item.isSelected) {
            mIvSelect.setImageResource(R.mipmap.ic_invite_selected);
        } else {
            mIvSelect.setImageResource(R.mipmap.ic_invite_unselected);
        }

        mTvDoneTip.setText(item.bottomDescLabel);

        // Each bind installs new listeners that capture the current item, so a tap reports the
        // item most recently bound to this row.
        mLlSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });

        mIvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });

        mIvAvatarGod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(item);
                }
            }
        });


    }

    /**
     * Callback for taps on a row's select area, avatar or cover image; all three pass the bound
     * item.
     */
    public interface OnInviteClickListener {
        void onClick(FindBossGeekV2 item);
    }
}
