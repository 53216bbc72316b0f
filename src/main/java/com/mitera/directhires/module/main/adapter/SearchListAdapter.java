/*
 * Turns search results into three kinds of list rows: adverts, job posts and companies.
 * getItemViewType chooses a type code for each item, and getLayoutIdForType and
 * createViewHolderForType turn that code into a layout and a holder whose views ButterKnife fills.
 * getView lets the base adapter produce the row, then passes the holder stored as the row's tag,
 * the item and its position to bindView. bindView fills the views and wires clicks that open
 * detail screens, start a chat, open an advert URL, or remove an advert from the data list and
 * refresh.
 */
package com.mitera.directhires.module.main.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.activity.BossJobDetailAct;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ShopZpUtil;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.techwolf.lib.tlog.Logger;

import net.api.SearchTagsData;

/**
 * Items are SearchTagsData.Item and holders extend BaseViewHolder. The type code (0 advert, 1 job,
 * 2 company) ties together the type, layout and holder methods, so all three must agree.
 */
public class SearchListAdapter extends BaseHolderAdapter<SearchTagsData.Item, SearchListAdapter.BaseViewHolder> {

    public static final String TAG = "SearchListAdapter";
    /**
     * Used to finish the search screen, read theme colours, inflate hot-job rows and start every
     * screen opened from a row.
     */
    private Activity activity;

    public SearchListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        // The untyped factory yields no holder. Holders here come from createViewHolderForType,
        // which knows the row type.
        return null;
    }

    @Override
    protected BaseViewHolder createViewHolderForType(View itemView, int viewType) {
        // The codes match getItemViewType. An unknown code falls back to a job holder, while
        // getLayoutIdForType returns layout 0 for the same code.
        switch (viewType) {
            case 0:
                return new ViewHolderAd(itemView);
            case 1:
                return new ViewHolderJob(itemView);
            case 2:
                return new ViewHolderShop(itemView);
            default:
                return new ViewHolderJob(itemView);
        }
    }

    /**
     * Gives the advert code 0 as the default type.
     */
    protected int getDefaultViewType() {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires getItemViewType to return values from 0 up to this count minus one.
        // Adding a row kind means raising this and extending both switches.
        return 3;
    }

    // 0: ad, 1: job, 2: shop
    @Override
    public int getItemViewType(int position) {
        // Items without a positive advert id become job rows, or company rows when only company is
        // set. An item with neither falls back to job. For example, ad.id = 0 with job set gives
        // 1. A null item, or one whose ad id is positive, gives 0, and bindView then leaves a null
        // item's row unbound.
        SearchTagsData.Item item = (SearchTagsData.Item) getItem(position);
        if (item != null && (item.ad == null || item.ad.id <= 0)) {
            if (item.job != null) {
                return 1;
            } else if (item.company != null) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    @Override
    protected int getLayoutId() {
        // Same layout as the job row type.
        return R.layout.item_boss_with_activity_with_professions_big_pic;
    }

    @Override
    protected int getLayoutIdForType(int viewType) {
        // Each layout must contain every id that the holder for that type binds, or ButterKnife
        // throws when the holder is built.
        switch (viewType) {
            case 0:
                return R.layout.item_search_ad;
            case 1:
                return R.layout.item_boss_with_activity_with_professions_big_pic;
            case 2:
                return R.layout.item_shop_list_new;
            default:
                return 0;
        }
    }

    /**
     * Left empty: binding needs the row position, which this callback lacks, so it happens in
     * bindView from getView.
     */
    @Override
    protected void bindItem(BaseViewHolder holder, SearchTagsData.Item data) {

    }

    /** Rows are bound with their position, which the close button of an advert removes. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Rows are recycled, so bindView must set every view state that differs between items.
        // Anything a branch skips keeps the previous item's value.
        bindView((BaseViewHolder) view.getTag(), (SearchTagsData.Item) getItem(position), position);
        return view;
    }

    protected void bindView(final BaseViewHolder holder0, final SearchTagsData.Item item, final int position) {

        // A null item leaves the recycled row exactly as it was last bound.
        if (item == null) return;

        if (holder0 instanceof ViewHolderAd) {
            ViewHolderAd holder = (ViewHolderAd) holder0;
            if (item.ad == null) {
                return;
            }
            holder.mIvAd.setImageURI(ImageUrlHelper.toUri(item.ad.img));
            // The position is stored on the close view and read back on click. Each rebind
            // overwrites it, so the listener uses the row's current position.
            holder.mIvClose.setTag(position);
            holder.mIvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: an advert bound at position 3 has tag 3. A click removes entry 3
                    // and refreshes, and the rows below move up and get new tags when rebound.
                    int localPosition = Integer.parseInt(v.getTag().toString());
                    // Skips the removal if the list has shrunk below the stored position since the
                    // row was bound.
                    if (localPosition < getCount()) {
                        getData().remove(localPosition);
                        notifyDataSetChanged();
                    }
                }
            });
            holder.mIvAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the banner closes the search screen, reports the search_part_banner
                    // action, then opens the advert URL with the same activity.
                    activity.finish();
                    ActionReporter.postAction("search_part_banner");
                    if (item != null && item.ad != null) {
                        ShopZpUtil.openUrl(activity, item.ad.url);
                    } else {
                        Logger.info(TAG, "data.ad.url is null");
                    }
                }
            });
        } else if (holder0 instanceof ViewHolderJob) {
            ViewHolderJob holder = (ViewHolderJob) holder0;
            // A job row whose item has no job keeps its recycled contents.
            final SearchTagsData.Item.Job jobInfo = item.job;
            if (jobInfo == null) {
                return;
            }
            // 头像
            if (jobInfo != null && jobInfo.user != null) {
                holder.mIvAvatar.setImageURI(ImageUrlHelper.toUri(jobInfo.user.headerTiny));
                holder.mIvAuthentication.setImageURI(ImageUrlHelper.toUri(jobInfo.user.bottomUrl));
                if (jobInfo.user.userBoss != null) {
                    // The company name is written into the title view first. When jobTitle is
                    // present, the code below overwrites it. For example, with a null jobTitle the
                    // row shows the company name as its title.
                    holder.mTvCodedec.setText(jobInfo.user.userBoss.companyName);
                }
            }
            // A null title yields an empty builder, but that builder is shown only when jobTitle
            // exists.
            SpannableStringBuilder spanString = new SpannableStringBuilder(jobInfo.jobTitle != null ? jobInfo.jobTitle.name : "");
            ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_theme));
            if (jobInfo.jobTitle != null) {
                if (jobInfo.jobTitle.offsets != null && jobInfo.jobTitle.offsets.size() > 0) {
                    // Only the first offset range is coloured with the theme colour; later ranges
                    // are ignored. Both indices must fit the name, or setSpan throws. For example,
                    // name "Cook helper" with offsets (0, 4) colours "Cook".
                    spanString.setSpan(span, jobInfo.jobTitle.offsets.get(0).startIdx, jobInfo.jobTitle.offsets.get(0).endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.mTvCodedec.setText(spanString);
                } else {
                    holder.mTvCodedec.setText(jobInfo.jobTitle.name);
                }
            }

            // 兼职标志
            if (jobInfo.kind == 1) {
                holder.mIvFulltime.setImageResource(R.mipmap.icon_fulltime);
            } else if (jobInfo.kind == 2) {
                holder.mIvFulltime.setImageResource(R.mipmap.icon_parttime);
            }

            // 距离
            holder.mTvDistanceDesc.setText(jobInfo.user != null ? jobInfo.user.distanceDesc : null);
            // 公司名
            if (jobInfo.user != null && jobInfo.user.userBoss != null) {
                if (!TextUtils.isEmpty(jobInfo.user.userBoss.branchName)) {
                    // The branch goes in parentheses after the company name. For example, "Acme"
                    // and "East" give "Acme(East)".
                    holder.mTvCompanyName.setText(jobInfo.user.userBoss.companyName + "(" + jobInfo.user.userBoss.branchName + ")");
                } else {
                    holder.mTvCompanyName.setText(jobInfo.user.userBoss.companyName);
                }
                // The area line is shown only when there is text and is hidden otherwise, so
                // recycled rows do not keep an old area.
                if (!TextUtils.isEmpty(jobInfo.user.userBoss.addrArea)) {
                    holder.mTvArea.setVisibility(View.VISIBLE);
                    holder.mTvArea.setText(jobInfo.user.userBoss.addrArea);
                } else {
                    holder.mTvArea.setVisibility(View.GONE);
                }
            }
            // 公司相关人名
            if (jobInfo.user != null && jobInfo.user.userBoss != null) {
                // Produces "name / title", for example "Alex / Manager". Without userBoss the name
                // view is not touched.
                holder.mTvName.setText(String.format("%s / %s", jobInfo.user.name, jobInfo.user.userBoss.jobTitle));
            }
            // 电话
            holder.mTvTel.setText(jobInfo.contact);
            // The phone line is hidden when there is no contact text.
            holder.mTvTel.setVisibility(TextUtils.isEmpty(jobInfo.contact) ? View.GONE : View.VISIBLE);

            // 进入详情
            holder.mLlJob.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (jobInfo.kind == 1) {
                        Intent intent = new Intent(activity, BossJobDetailAct.class);
                        intent.putExtra("jobid", jobInfo.jobId);
                        intent.putExtra("bossId", jobInfo.userId);
                        intent.putExtra("lid", jobInfo.lid);
                        intent.putExtra("lid2", "F1-geek-searchpage");
                        ActivityLauncher.startActivity(activity, intent);
                    } else {
                        BossJobDetailAct.launch(activity, jobInfo.jobId, jobInfo.userId, jobInfo.lid, 2);
                    }
                }
            });

            // 图片列表
            if (jobInfo.user != null && jobInfo.user.userBoss != null && jobInfo.user.userBoss.userPictureList != null && jobInfo.user.userBoss.userPictureList.size() > 0) {
                holder.mGvPhotos.setVisibility(View.VISIBLE);
                holder.mLine.setVisibility(View.VISIBLE);
                holder.mIvPhoto0.setVisibility(View.GONE);
                holder.mIvPhoto1.setVisibility(View.GONE);
                holder.mIvPhoto2.setVisibility(View.GONE);
                holder.mIvPhoto3.setVisibility(View.GONE);
                holder.mIvPhoto4.setVisibility(View.GONE);
                for (int i = 0, size = jobInfo.user.userBoss.userPictureList.size(); i < size; i++) {
                    final SearchTagsData.Item.Job.User.UserBoss.Picture picture = jobInfo.user.userBoss.userPictureList.get(i);
                    // A null entry keeps its own slot hidden. For example, [a, null, c] shows
                    // slots 0 and 2.
                    if (picture != null) {
                        switch (i) {
                            case 0:
                                holder.mIvPhoto0.setVisibility(View.VISIBLE);
                                holder.mIvPhoto0.setImageURI(ImageUrlHelper.toUri(picture.tinyUrl));
                                // A photo tap opens the same job detail as tapping the job area.
                                holder.mIvPhoto0.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (jobInfo.kind == 1) {
                                            Intent intent = new Intent(activity, BossJobDetailAct.class);
                                            intent.putExtra("jobid", jobInfo.jobId);
                                            intent.putExtra("bossId", jobInfo.userId);
                                            intent.putExtra("lid", jobInfo.lid);
                                            intent.putExtra("lid2", "F1-geek-searchpage");
                                            ActivityLauncher.startActivity(activity, intent);
                                        } else {
                                            BossJobDetailAct.launch(activity, jobInfo.jobId, jobInfo.userId, jobInfo.lid, 2);
                                        }
                                    }
                                });
                                break;
                            case 1:
                                holder.mIvPhoto1.setVisibility(View.VISIBLE);
                                holder.mIvPhoto1.setImageURI(ImageUrlHelper.toUri(picture.tinyUrl));
                                holder.mIvPhoto1.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (jobInfo.kind == 1) {
                                            Intent intent = new Intent(activity, BossJobDetailAct.class);
                                            intent.putExtra("jobid", jobInfo.jobId);
                                            intent.putExtra("bossId", jobInfo.userId);
                                            intent.putExtra("lid", jobInfo.lid);
                                            intent.putExtra("lid2", "F1-geek-searchpage");
                                            ActivityLauncher.startActivity(activity, intent);
                                        } else {
                                            BossJobDetailAct.launch(activity, jobInfo.jobId, jobInfo.userId, jobInfo.lid, 2);
                                        }
                                    }
                                });
                                break;
                            case 2:
                                holder.mIvPhoto2.setVisibility(View.VISIBLE);
                                holder.mIvPhoto2.setImageURI(ImageUrlHelper.toUri(picture.tinyUrl));
                                holder.mIvPhoto2.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (jobInfo.kind == 1) {
                                            Intent intent = new Intent(activity, BossJobDetailAct.class);
                                            intent.putExtra("jobid", jobInfo.jobId);
                                            intent.putExtra("bossId", jobInfo.userId);
                                            intent.putExtra("lid", jobInfo.lid);
                                            intent.putExtra("lid2", "F1-geek-searchpage");
                                            ActivityLauncher.startActivity(activity, intent);
                                        } else {
                                            BossJobDetailAct.launch(activity, jobInfo.jobId, jobInfo.userId, jobInfo.lid, 2);
                                        }
                                    }
                                });
                                break;
                            case 3:
                                holder.mIvPhoto3.setVisibility(View.VISIBLE);
                                holder.mIvPhoto3.setImageURI(ImageUrlHelper.toUri(picture.tinyUrl));
                                holder.mIvPhoto3.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (jobInfo.kind == 1) {
                                            Intent intent = new Intent(activity, BossJobDetailAct.class);
                                            intent.putExtra("jobid", jobInfo.jobId);
                                            intent.putExtra("bossId", jobInfo.userId);
                                            intent.putExtra("lid", jobInfo.lid);
                                            intent.putExtra("lid2", "F1-geek-searchpage");
                                            ActivityLauncher.startActivity(activity, intent);
                                        } else {
                                            BossJobDetailAct.launch(activity, jobInfo.jobId, jobInfo.userId, jobInfo.lid, 2);
                                        }
                                    }
                                });
                                break;
                            case 4:
                                holder.mIvPhoto4.setVisibility(View.VISIBLE);
                                holder.mIvPhoto4.setImageURI(ImageUrlHelper.toUri(picture.tinyUrl));
                                holder.mIvPhoto4.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        if (jobInfo.kind == 1) {
                                            Intent intent = new Intent(activity, BossJobDetailAct.class);
                                            intent.putExtra("jobid", jobInfo.jobId);
                                            intent.putExtra("bossId", jobInfo.userId);
                                            intent.putExtra("lid", jobInfo.lid);
                                            intent.putExtra("lid2", "F1-geek-searchpage");
                                            ActivityLauncher.startActivity(activity, intent);
                                        } else {
                                            BossJobDetailAct.launch(activity, jobInfo.jobId, jobInfo.userId, jobInfo.lid, 2);
                                        }
                                    }
                                });
                                break;
                            // Pictures after the fifth have no slot and are skipped.
                            default:
                                break;
                        }
                    }
                }
            } else {
                // With no pictures, the grid, its line and every slot are hidden, clearing what a
                // recycled row may show.
                holder.mGvPhotos.setVisibility(View.GONE);
                holder.mIvPhoto0.setVisibility(View.GONE);
                holder.mIvPhoto1.setVisibility(View.GONE);
                holder.mIvPhoto2.setVisibility(View.GONE);
                holder.mIvPhoto3.setVisibility(View.GONE);
                holder.mIvPhoto4.setVisibility(View.GONE);
                holder.mLine.setVisibility(View.GONE);
            }
            // 立即沟通
            holder.mTvBtn.setText(jobInfo.jumpDesc);
            holder.mTvSalary.setText(jobInfo.salaryDesc);
            holder.mTvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a chat with the job's poster in the boss role, passing the job id,
                    // lid and the search-page source tag.
                    ChatBaseActivity.startChat(activity, jobInfo.userId, jobInfo.jobId, ROLE.BOSS.get(), jobInfo.lid, "F1-geek-searchpage");
                }
            });
        } else if (holder0 instanceof ViewHolderShop) {
            // Company rows read company.user, companyName and hometown without null checks, so
            // items typed 2 need all three set. Type 2 itself is chosen only when company is
            // non-null.
            final SearchTagsData.Item.Company company = item.company;
            ViewHolderShop holder = (ViewHolderShop) holder0;
            holder.mIvAvatar.setImageURI(ImageUrlHelper.toUri(company.user.headerTiny));
            holder.mIvAuthentication.setImageURI(ImageUrlHelper.toUri(company.user.bottomUrl));


            // Same first-range highlight as the job title. The offsets must lie within
            // companyName.name.
            SpannableStringBuilder spanString = new SpannableStringBuilder(company.companyName.name);
            ForegroundColorSpan span = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_theme));
            if (company.companyName.offsets != null && company.companyName.offsets.size() > 0) {
                spanString.setSpan(span, company.companyName.offsets.get(0).startIdx, company.companyName.offsets.get(0).endIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvCompanyName.setText(spanString);
            } else {
                holder.mTvCompanyName.setText(company.companyName.name);
            }

            SpannableStringBuilder homeTownName = new SpannableStringBuilder(company.hometown.name);
            ForegroundColorSpan homeTownSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_theme));
            // The hometown line is shown only when it has highlight offsets. A hometown name
            // without offsets is hidden.
            if (company.hometown.offsets != null && company.hometown.offsets.size() > 0) {
                homeTownName.setSpan(homeTownSpan, company.hometown.offsets.get(0).startIdx, company.hometown.offsets.get(0).endIdx,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.mTvHometown.setText(homeTownName);
                holder.mTvHometown.setVisibility(View.VISIBLE);
            } else {
                holder.mTvHometown.setVisibility(View.GONE);
            }
            // 公司相关人名
            if (company.user.userBoss != null)
                holder.mTvName.setText(String.format("%s / %s", company.user.name, company.user.userBoss.jobTitle));

            // 距离
            holder.mTvDistanceDesc.setText(company.distanceDesc);

            // The recycled row still holds the previous company's job rows and boss listener. Both
            // are cleared first, so a company with no jobs ends up with an empty list and a boss
            // area that does nothing.
            holder.mLlHotjobSet.removeAllViews();
            holder.mRelBoss.setOnClickListener(null);
            if (company.jobVOList != null) {
                for (int i = 0, size = company.jobVOList.size(); i < size; i++) {
                    final SearchTagsData.Item.Company.JobItem companyJob = company.jobVOList.get(i);
                    if (companyJob != null) {
                        // Each non-null job gets a freshly inflated row, so its salary and divider
                        // start from the layout defaults.
                        View itemView = LayoutInflater.from(activity).inflate(R.layout.item_employer_hot_job, null);
                        ImageView kindIv = itemView.findViewById(R.id.iv_flag);
                        if (companyJob.kind == 1) {
                            kindIv.setImageResource(R.mipmap.icon_fulltime);
                        } else if (companyJob.kind == 2) {
                            kindIv.setImageResource(R.mipmap.icon_parttime);
                        }
                        TextView jobNameTv = itemView.findViewById(R.id.tv_codedec);
                        if (companyJob.jobTitle != null) {
                            if (companyJob.jobTitle.offsets != null && companyJob.jobTitle.offsets.size() > 0) {
                                SpannableStringBuilder jobNameSpan = new SpannableStringBuilder(companyJob.jobTitle.name);
                                ForegroundColorSpan jobNamespan = new ForegroundColorSpan(activity.getResources().getColor(R.color.app_theme));
                                jobNameSpan.setSpan(jobNamespan, companyJob.jobTitle.offsets.get(0).startIdx, companyJob.jobTitle.offsets.get(0).endIdx,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                jobNameTv.setText(jobNameSpan);
                            } else {
                                jobNameTv.setText(companyJob.jobTitle.name);
                            }
                        }
                        TextView salaryTv = itemView.findViewById(R.id.tv_salary);
                        // 薪资
                        switch (companyJob.salaryType) {
                            case 0:
                                // 月薪
                                salaryTv.setText(companyJob.lowSalary + "-" + companyJob.highSalary + "元/月");
                                break;
                            case 1:
                                // 日薪
                                salaryTv.setText(companyJob.lowSalary + "元/日");
                                break;
                            case 2:
                                // 时薪
                                salaryTv.setText(companyJob.lowSalary + "元/时");
                                break;
                            case 6:
                                salaryTv.setText(companyJob.salaryDesc);

                                break;
                            default:
                                break;
                        }
                        // The last index hides its divider. If the last entry is null, it is
                        // skipped, and the row before it keeps its divider.
                        if (i == size - 1) {
                            itemView.findViewById(R.id.view_divider).setVisibility(View.GONE);
                        } else {
                            itemView.findViewById(R.id.view_divider).setVisibility(View.VISIBLE);
                        }
                        // Tapping a job row opens its detail screen. The lid extra is added only
                        // when it is not empty.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 进入职位详情
                                Intent intent = new Intent(activity, BossJobDetailAct.class);
                                intent.putExtra("jobid", companyJob.jobId);
                                intent.putExtra("bossId", companyJob.userId);
                                if (companyJob != null && !TextUtils.isEmpty(companyJob.lid))
                                    intent.putExtra("lid", companyJob.lid);
                                intent.putExtra("lid2", "F1-geek-searchpage");
                                Logger.info(TAG, "jobid" + companyJob.jobId + "bossId" + companyJob.userId);
                                ActivityLauncher.startActivity(activity, intent);
                            }
                        });

                        // Reassigned on every pass of the loop, so the boss area ends up using the
                        // last non-null job's userId and lid. For example, with three jobs it
                        // opens the boss of the third. The current user's id from UserSession is
                        // sent along with the boss id.
                        holder.mRelBoss.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 进入老板详情
                                Intent intent = new Intent(activity, BossDetailNewAct.class);
                                intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", companyJob.userId);
                                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                                intent.putExtra("lid", companyJob.lid);
                                intent.putExtra("lid2", "geek-job-detail");
                                ActivityLauncher.startActivity(activity, intent);
                            }
                        });

                        // The row is added in list order, so the screen shows jobs in the order of
                        // jobVOList.
                        holder.mLlHotjobSet.addView(itemView);
                    }
                }
            }
        }
    }

    /**
     * Shared type for the three holders, so the adapter can take any of them and bindView can tell
     * them apart with instanceof.
     */
    static class BaseViewHolder {
    }

    /**
     * Holds a company row's views. The ids must exist in item_shop_list_new, the layout chosen for
     * type 2.
     */
    static class ViewHolderShop extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        SimpleDraweeView mIvAvatar;
        @BindView(R.id.iv_authentication)
        SimpleDraweeView mIvAuthentication;
        @BindView(R.id.rl_flag)
        RelativeLayout mRlFlag;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.tv_distance_desc)
        TextView mTvDistanceDesc;
        @BindView(R.id.tv_hometown)
        TextView mTvHometown;
        @BindView(R.id.ll_hotjob_set)
        LinearLayout mLlHotjobSet;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.view_divider)
        View mDivider;
        @BindView(R.id.rel_communication_btn)
        View mRelBoss;

        ViewHolderShop(View root) {
            // ButterKnife fills the annotated fields from the row view and throws if a required id
            // is missing or has the wrong class.
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holds an advert row's banner and close views from item_search_ad.
     */
    static class ViewHolderAd extends BaseViewHolder {

        @BindView(R.id.iv_ad)
        SimpleDraweeView mIvAd;
        @BindView(R.id.iv_close)
        ImageView mIvClose;

        ViewHolderAd(View root) {
            ButterKnife.bind(this, root);
        }
    }

    /**
     * Holds a job row's views from the type 1 layout. That layout needs every id listed here,
     * including all five photo slots.
     */
    static class ViewHolderJob extends BaseViewHolder {

        @BindView(R.id.tv_codedec)
        TextView mTvCodedec;
        @BindView(R.id.ll_job_info)
        LinearLayout mLlJob;
        @BindView(R.id.iv_flag)
        ImageView mIvFulltime;
        @BindView(R.id.tv_distance_desc)
        TextView mTvDistanceDesc;
        @BindView(R.id.tv_salary)
        TextView mTvSalary;
        @BindView(R.id.tv_location)
        TextView mTvArea;
        @BindView(R.id.tv_company_name)
        TextView mTvCompanyName;
        @BindView(R.id.line)
        View mLine;
        @BindView(R.id.iv_photo0)
        SimpleDraweeView mIvPhoto0;
        @BindView(R.id.iv_photo1)
        SimpleDraweeView mIvPhoto1;
        @BindView(R.id.iv_photo2)
        SimpleDraweeView mIvPhoto2;
        @BindView(R.id.iv_photo3)
        SimpleDraweeView mIvPhoto3;
        @BindView(R.id.iv_photo4)
        SimpleDraweeView mIvPhoto4;
        @BindView(R.id.gv_photos)
        RelativeLayout mGvPhotos;
        @BindView(R.id.iv_avatar)
        SimpleDraweeView mIvAvatar;
        @BindView(R.id.iv_authentication)
        SimpleDraweeView mIvAuthentication;
        @BindView(R.id.rl_flag)
        RelativeLayout mRlFlag;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.btn_chat)
        TextView mTvBtn;
        @BindView(R.id.tv_tel)
        TextView mTvTel;
        @BindView(R.id.view_divider)
        View mDivider;


        ViewHolderJob(View root) {
            ButterKnife.bind(this, root);
        }
    }
}
