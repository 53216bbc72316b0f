/*
 * Feeds a list into rows of two kinds: items that are Job objects, and everything else, which gets
 * an advert holder. getItemViewType picks type 0 for a Job and 1 otherwise, getLayoutIdForType
 * turns that type into a layout, and createViewHolderForType builds the matching holder.
 * ViewHolderG fills a job row from the Job and its user's boss profile. It also tags three
 * clickable views with the Job, so onClick can start a chat or open the boss detail screen for
 * that job. The activity and the page source given to the constructor are passed on to the
 * holders.
 */
package com.mitera.directhires.module.main.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.adapter.f1bholder.ViewHolderAdv;
import com.mitera.directhires.module.main.adapter.f1bholder.ViewHolderData;
import com.mitera.directhires.module.main.entity.CommonConfig;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.UserBoss;
import com.mitera.directhires.module.main.entity.UserPicture;
import com.mitera.directhires.utils.TextStyleUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.KeywordViewSingleLine;
import com.mitera.directhires.views.keyword.LabeledFlag;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

public class AdapterF1C extends BaseListAdapter<Job, BaseViewHolder<Job>> {

    private Activity activity;
    /**
     * Passed only to the advert holder.
     */
    private String pageSource;
    /**
     * Stored by setSelectedId and returned as an Object by getSelectedId; row binding does not
     * read it.
     */
    private long selectedId;

    public AdapterF1C(Activity activity, String pageSource) {
        this.activity = activity;
        this.pageSource = pageSource;
    }

    @Override
    protected BaseViewHolder<Job> createViewHolder(View itemLayout) {
        return null;
    }

    @Override
    protected BaseViewHolder<Job> createViewHolderForType(View view, int viewType) {
        // Type 0 gets a job row and type 1 an advert row; getItemViewType yields only these two,
        // and any other type falls back to a data holder.
        switch (viewType) {
            case 0:
                return new ViewHolderG(view, activity);
            case 1:
                return new ViewHolderAdv(view, activity, pageSource);
            default:
                return new ViewHolderData(view);
        }
    }

    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_f1c_job;
    }

    @Override
    protected int getLayoutIdForType(int viewType) {
        // Keyed on the view type: type 1 (an advert) gets one layout, while type 0 (a job) and
        // any other type share the other.
        switch (viewType) {
            case 0:
                return R.layout.item_f1c_job;
            case 1:
                return R.layout.item_boss_adv;
            default:
                return R.layout.item_f1c_job;

        }
    }

    /**
     * The long is autoboxed to a Long when it is returned as an Object.
     */
    protected Object getSelectedId() {
        return selectedId;
    }

    protected int getHeaderCount() {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof Job) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }


    static class ViewHolderG extends BaseViewHolder<Job> {
        @BindView(R.id.divider_line_header)
        View mDividerLineHeader;
        @BindView(R.id.tv_job_name)
        TextView mTvJobName;
        @BindView(R.id.tv_salary_desc)
        TextView mTvSalaryDesc;
        @BindView(R.id.tv_shop_name)
        TextView mTvShopName;

        @BindView(R.id.iv_photo_1)
        SimpleDraweeView mIvPhoto1;
        @BindView(R.id.iv_photo_2)
        SimpleDraweeView mIvPhoto2;
        @BindView(R.id.iv_photo_3)
        SimpleDraweeView mIvPhoto3;
        @BindView(R.id.kv_shop_welfare)
        KeywordViewSingleLine mKvShopWelfare;
        @BindView(R.id.tv_distance_desc)
        TextView mTvDistanceDesc;

        @BindView(R.id.tv_tag)
        TextView mTvTag;
        @BindView(R.id.iv_shop_man_avatar)
        SimpleDraweeView mIvShopManAvatar;
        @BindView(R.id.iv_v)
        SimpleDraweeView mIvV;
        @BindView(R.id.tv_shop_man_title)
        TextView mTvShopManTitle;
        @BindView(R.id.tv_chat)
        TextView mTvChat;

        Activity activity;

        ViewHolderG(View itemView, Activity activity) {
            // Binding must come before any bindData call, since every view field is null until
            // then.
            ButterKnife.bind(this, itemView);
            this.activity = activity;
        }

        @Override
        public void bindData(Job data, int position) {
            // A null job leaves the recycled row showing whatever the previous bind set; a job
            // without a user only updates the click tags.
            if (data == null) {
                return;
            }
            // Tags are set before the user check, so the click handlers get the Job even when it
            // has no user.
            mTvChat.setTag(data);
            mIvShopManAvatar.setTag(data);
            mTvShopManTitle.setTag(data);
            if (data.user == null) {
                return;
            }

            mIvShopManAvatar.setImageURI(ImageUrlHelper.toUri(data.user.getHeaderTiny()));
            mIvV.setImageURI(ImageUrlHelper.toUri(data.user.headBottomUrl));
            mTvJobName.setText(data.title);
            // With no area the line is just the distance, e.g. "2km"; with area "East" it becomes
            // "2km · East".
            if (TextUtils.isEmpty(data.addrArea)) {
                mTvDistanceDesc.setText(String.format("%s", data.user.getDistanceDesc()));
            } else {
                mTvDistanceDesc.setText(String.format("%s · %s", data.user.getDistanceDesc(), data.addrArea));
            }
            if (TextUtils.isEmpty(data.specialTag)) {
                mTvTag.setVisibility(View.GONE);
            } else {
                mTvTag.setVisibility(View.VISIBLE);
            }
            // The text is set even when the tag is hidden, so it never keeps a previous row's
            // text.
            mTvTag.setText(data.specialTag);

            UserBoss userBoss = null;
            if (data.user != null) {
                userBoss = data.user.getUserBoss();
            }
            if (userBoss != null) {
                // A branch, when present, is appended in parentheses, e.g. "Shop(North)". A result
                // over 20 characters is cut to its first 20 plus "...", so a 26-character name
                // becomes 23 characters.
                String shopName = !TextUtils.isEmpty(userBoss.getBranchName()) ? userBoss.getCompanyName() + "(" + userBoss.getBranchName() + ")"
                        : userBoss.getCompanyName();
                if (shopName.length() > 20) {
                    shopName = shopName.substring(0, 20) + "...";
                }
                mTvShopName.setText(shopName);
            } else {
                mTvShopName.setText("");
            }
            if (userBoss != null) {
                // Two spaces pad each side of the bar. indexOf finds the first "|", so for the
                // name "Ann" it is index 5 and only range 5 to 6 is grayed. A "|" inside the name
                // would be grayed instead.
                String shopManTitle = data.user.getName() + "  |  " + userBoss.getJobTitle();
                mTvShopManTitle.setText(shopManTitle);
                int index = shopManTitle.indexOf("|");
                if (index != -1) {
                    TextStyleUtils.highlightRange(mTvShopManTitle, index, index + 1, "#cccccc");
                }
                List<CommonConfig> shopLures = userBoss.getShopLures();
                //亮点
                if (shopLures != null && shopLures.size() > 0) {
                    // Each lure becomes an unhighlighted flag. With no lures, mKvShopWelfare is
                    // cleared.
                    List<LabeledFlag> flags = new ArrayList<>();
                    for (CommonConfig shopLure : shopLures) {
                        flags.add(new LabeledFlag(shopLure.getName(), false));
                    }
                    mKvShopWelfare.setKeywords(flags);
                } else {
                    mKvShopWelfare.setKeywords(new ArrayList<LabeledFlag>());
                }
            } else {
                mTvShopManTitle.setText("");
                mKvShopWelfare.setKeywords(new ArrayList<LabeledFlag>());
            }
            // Pictures come only from the boss profile; with no boss or no list, all three photo
            // views are hidden.
            List<UserPicture> userPictureList = userBoss != null ? userBoss.getUserPictureList() : null;
            if (userPictureList != null) {
                mIvPhoto1.setVisibility(View.VISIBLE);
                mIvPhoto2.setVisibility(View.VISIBLE);
                mIvPhoto3.setVisibility(View.VISIBLE);
                // Whatever pictures exist are spread over the three slots: three or more show 0,
                // 1, 2; two show 0, 1, 0; one shows 0, 0, 0. An empty list makes the views visible
                // without setting any image, so they keep the recycled row's pictures.
                if (userPictureList.size() > 2) {
                    mIvPhoto1.setImageURI(ImageUrlHelper.toUri(userPictureList.get(0).tinyUrl));
                    ImageUrlHelper.showImage(mIvPhoto2, ImageUrlHelper.toUri(userPictureList.get(1).tinyUrl), 6, 25);
                    ImageUrlHelper.showImage(mIvPhoto3, ImageUrlHelper.toUri(userPictureList.get(2).tinyUrl), 6, 25);
                } else if (userPictureList.size() > 1) {
                    mIvPhoto1.setImageURI(ImageUrlHelper.toUri(userPictureList.get(0).tinyUrl));
                    ImageUrlHelper.showImage(mIvPhoto2, ImageUrlHelper.toUri(userPictureList.get(1).tinyUrl), 6, 25);
                    ImageUrlHelper.showImage(mIvPhoto3, ImageUrlHelper.toUri(userPictureList.get(0).tinyUrl), 6, 25);
                } else if (userPictureList.size() > 0) {
                    mIvPhoto1.setImageURI(ImageUrlHelper.toUri(userPictureList.get(0).tinyUrl));
                    ImageUrlHelper.showImage(mIvPhoto2, ImageUrlHelper.toUri(userPictureList.get(0).tinyUrl), 6, 25);
                    ImageUrlHelper.showImage(mIvPhoto3, ImageUrlHelper.toUri(userPictureList.get(0).tinyUrl), 6, 25);
                }
            } else {
                mIvPhoto1.setVisibility(View.GONE);
                mIvPhoto2.setVisibility(View.GONE);
                mIvPhoto3.setVisibility(View.GONE);
            }
            mTvSalaryDesc.setText(data.salaryDesc);
        }


        @OnClick({R.id.tv_chat, R.id.iv_shop_man_avatar, R.id.tv_shop_man_title})
        public void onClick(View view) {
            Job job;
            switch (view.getId()) {
                case R.id.tv_chat:
                    job = (Job) view.getTag();
                    // Only a job with status 0 opens a chat, as the boss role and with a fixed
                    // source label; any other status passes a fixed message to T.ss instead.
                    if (job.status == 0) {
                        ChatBaseActivity.startChat(activity, job.userId, job.jobId, ROLE.BOSS.get(), job.lid, "F1-geek-flowpage");
                    } else {
                        T.ss("职位已失效，不能继续开聊");
                    }
                    break;
                case R.id.iv_shop_man_avatar:
                case R.id.tv_shop_man_title:
                    job = (Job) view.getTag();
                    // The avatar and the title line both open the boss detail screen for this
                    // job's user.
                    BossDetailNewAct.start(activity, job.userId, job.jobId, job.lid, job.lid);
                    break;
            }

        }
    }
}
