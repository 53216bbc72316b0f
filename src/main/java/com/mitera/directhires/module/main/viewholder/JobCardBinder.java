/*
 * Turns a Job into a job card. inflateView inflates the card layout and stores each child view in
 * a JobCardHolder2. bindData then copies the job's title, area, kind, company, boss pictures,
 * salary, contact and badges into those views. The two must run in that order on the same holder,
 * because bindData writes straight to the holder's fields. Most views get a setting in both
 * branches of each visible/gone choice, so one holder can be bound again for another job. The
 * activity drives inflation and opens the chat screen from the jump text, while payCardEnabled
 * gates the status overlay.
 */
package com.mitera.directhires.module.main.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.module.contacts.activity.ChatBaseActivity;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.main.entity.UserPicture;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.widget.T;

public class JobCardBinder {
    public static final String TAG = "i";
    /**
     * Used both to get the inflater and as the context that starts the chat activity.
     */
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * When false, the status overlay is never shown, whatever the job's payCardStatus.
     */
    private boolean payCardEnabled;

    public JobCardBinder(Activity activity, boolean payCardEnabled) {
        this.activity = activity;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.payCardEnabled = payCardEnabled;
    }

    public View inflateView(JobCardHolder2 holder) {
        View view = inflater.inflate(R.layout.fragment_card_job_item, null);
        // With a null holder the bare inflated view is returned and no child views are looked up.
        if (holder == null) {
            return view;
        }
        // Each ID must exist in fragment_card_job_item, since bindData calls methods on these
        // fields without null checks.
        holder.headerImage = view.findViewById(R.id.img_header);
        holder.bottomImage = view.findViewById(R.id.img_bottom);
        holder.kindIcon = view.findViewById(R.id.img_kind);
        holder.jumpText = view.findViewById(R.id.txt_jump);
        holder.companyText = view.findViewById(R.id.txt_company);
        holder.nameText = view.findViewById(R.id.txt_name);
        holder.addressText = view.findViewById(R.id.txt_address);
        holder.distanceText = view.findViewById(R.id.txt_distance);
        holder.titleText = view.findViewById(R.id.txt_title);
        holder.pictureLayout = view.findViewById(R.id.picture_container);
        holder.footerLayout = view.findViewById(R.id.footer_container);
        holder.overlayLayout = view.findViewById(R.id.overlay_layout);
        holder.firstPicture = view.findViewById(R.id.img_first);
        holder.secondPicture = view.findViewById(R.id.img_second);
        holder.thirdPicture = view.findViewById(R.id.img_third);
        holder.fourthPicture = view.findViewById(R.id.img_fourth);
        holder.fifthPicture = view.findViewById(R.id.img_fifth);
        holder.pictureDivider = view.findViewById(R.id.picture_divider);
        holder.salaryText = view.findViewById(R.id.txt_salary);
        holder.contactText = view.findViewById(R.id.txt_contact);
        holder.statusIcon = view.findViewById(R.id.txt_status_icon);
        holder.bizIcon = view.findViewById(R.id.img_biz);
        holder.stateView = view.findViewById(R.id.layout_chat_failed);
        return view;
    }

    /**
     * Leaves the views as they were when holder, job or job.user is null, because almost every
     * step below reads job.user.
     */
    public void bindData(JobCardHolder2 holder, final Job job, int pos) {
        if (holder == null) {
            return;
        }
        if (job == null) {
            return;
        }

        if (job.user == null) {
            return;
        }

        holder.headerImage.setImageURI(ImageUrlHelper.toUri(job.user.getHeaderTiny()));
        holder.bottomImage.setImageURI(ImageUrlHelper.toUri(job.user.getBottomUrl()));
        //职位名称
        holder.titleText.setText(job.title);
        //城市
        if (!TextUtils.isEmpty(job.addrArea)) {
            holder.addressText.setVisibility(View.VISIBLE);
            holder.addressText.setText(job.addrArea);
        } else {
            holder.addressText.setVisibility(View.GONE);
        }
        // 实习/全职标识
        if (job.kind == 1) {
            if (job.status == 0) {
                holder.kindIcon.setImageResource(R.mipmap.ic_kind_full_time);
            } else {
                holder.kindIcon.setImageResource(R.mipmap.ic_kind_full_time_disable);
            }
        } else if (job.kind == 2) {
            if (job.status == 0) {
                holder.kindIcon.setImageResource(R.mipmap.ic_kind_practice);
            } else {
                holder.kindIcon.setImageResource(R.mipmap.ic_kind_practice_disable);
            }
        }
        //距离
        holder.distanceText.setText(job.user.getDistanceDesc());

        //公司名称：有子公司时显示“公司名称(子公司名称)”，无子公司时只显示公司名称
        if (job.user.getUserBoss() != null) {
            if (!TextUtils.isEmpty(job.user.getUserBoss().getBranchName())) {
                holder.companyText.setText(job.user.getUserBoss().getCompanyName() + "(" +
                        job.user.getUserBoss().getBranchName() + ")");
            } else {
                holder.companyText.setText(job.user.getUserBoss().getCompanyName());
            }
        }
        //姓名 | 职务
        if (job.user.getUserBoss() != null) {
            // With no boss record, the name and company texts keep whatever they showed before.
            holder.nameText.setText(job.user.getName() + " | " + job.user.getUserBoss().getJobTitle());
        }

        // The picture strip shows only when the boss has a non-empty picture list.
        if (job.user.getUserBoss() != null && job.user.getUserBoss().getUserPictureList() != null && job.user.getUserBoss().getUserPictureList().size() > 0) {
            holder.pictureLayout.setVisibility(View.VISIBLE);
            holder.pictureDivider.setVisibility(View.VISIBLE);
            // All five slots are hidden first so a rebind never keeps a slot from the previous
            // job; the loop then reveals one slot per non-null picture, chosen by its list index.
            holder.firstPicture.setVisibility(View.GONE);
            holder.secondPicture.setVisibility(View.GONE);
            holder.thirdPicture.setVisibility(View.GONE);
            holder.fourthPicture.setVisibility(View.GONE);
            holder.fifthPicture.setVisibility(View.GONE);
            int size = job.user.getUserBoss().getUserPictureList().size();
            for (int i = 0; i < size; i++) {
                UserPicture item = job.user.getUserBoss().getUserPictureList().get(i);
                // A null entry leaves its slot hidden and later pictures keep their own index, so
                // with [p0, null, p2] the first and third slots show.
                if (item == null) {
                    continue;
                }
                switch (i) {
                    case 0:
                        holder.firstPicture.setVisibility(View.VISIBLE);
                        holder.firstPicture.setImageURI(ImageUrlHelper.toUri(item.tinyUrl));
                        break;
                    case 1:
                        holder.secondPicture.setVisibility(View.VISIBLE);
                        holder.secondPicture.setImageURI(ImageUrlHelper.toUri(item.tinyUrl));
                        break;
                    case 2:
                        holder.thirdPicture.setVisibility(View.VISIBLE);
                        holder.thirdPicture.setImageURI(ImageUrlHelper.toUri(item.tinyUrl));
                        break;
                    case 3:
                        holder.fourthPicture.setVisibility(View.VISIBLE);
                        holder.fourthPicture.setImageURI(ImageUrlHelper.toUri(item.tinyUrl));
                        break;
                    case 4:
                        holder.fifthPicture.setVisibility(View.VISIBLE);
                        holder.fifthPicture.setImageURI(ImageUrlHelper.toUri(item.tinyUrl));
                        break;
                    // Pictures past index 4 have no slot and are not shown.
                    default:
                        break;
                }
            }
        } else {
            holder.pictureLayout.setVisibility(View.GONE);
            holder.firstPicture.setVisibility(View.GONE);
            holder.secondPicture.setVisibility(View.GONE);
            holder.thirdPicture.setVisibility(View.GONE);
            holder.fourthPicture.setVisibility(View.GONE);
            holder.fifthPicture.setVisibility(View.GONE);
            holder.pictureDivider.setVisibility(View.GONE);
        }

        holder.jumpText.setText(job.jumpDesc);
        // Status 0 gives the jump text a chat click handler, the contact icon, the bottom
        // background and a #ff5151 salary colour; any other status shows the finished label, the
        // whole background and a #808080 salary colour.
        if (job.status == 0) {
            holder.statusIcon.setVisibility(View.GONE);
            holder.jumpText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (job != null && job.user != null && job.user.getUserBoss() != null) {
                        // Reports the tap with the boss's user id and the job id as strings before
                        // opening the chat.
                        ActionReporter.postActionWithTwoParams("F1_job_chat", job.user.getUserBoss().getUserId() + "", job.jobId + "");
                    }
                    if (job.status == 0) {
                        // Opens the chat with the job's userId and jobId, the BOSS role value,
                        // job.lid and a fixed source label.
                        ChatBaseActivity.startChatActivity(activity, job.userId, job.jobId, ROLE.BOSS.get(), job.lid, "F1-geek-flowpage");
                    } else {
                        T.ss("职位已失效，不能继续开聊");
                    }
                }
            });
            holder.contactText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_card_contact, 0, 0, 0);
            holder.jumpText.setBackgroundResource(R.drawable.icon_card_bottom_bg);
            holder.salaryText.setTextColor(Color.parseColor("#ff5151"));
        } else { //已结束
            holder.contactText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_card_restore_polling, 0, 0, 0);
            holder.statusIcon.setVisibility(View.VISIBLE);
            holder.statusIcon.setImageResource(R.mipmap.ic_finished_lable);
            // Clearing the listener matters when this holder was last bound to an open job, whose
            // handler would otherwise still open that job's chat.
            holder.jumpText.setOnClickListener(null);
            holder.jumpText.setBackgroundResource(R.drawable.icon_card_bottom_whole_bg);
            holder.salaryText.setTextColor(Color.parseColor("#808080"));
        }

        //薪资
        holder.salaryText.setText(job.salaryDesc);

        // 联系方式，第4到7位用****遮挡
        if (TextUtils.isEmpty(job.contact)) {
            holder.contactText.setVisibility(View.GONE);
        } else {
            StringBuilder builder = new StringBuilder(job.contact);
            // Only contacts longer than seven characters are masked: indices 3 to 6 become ****,
            // so 13812345678 shows as 138****5678, while a seven-character value shows as is.
            if (builder.length() > 7) {
                builder.replace(3, 7, "****");
            }
            holder.contactText.setText(builder.toString());
            holder.contactText.setVisibility(View.VISIBLE);
        }

        if (job.user != null && job.user.userBoss != null) {
            // bizSuggested equal to 1 wins over bizStatus; the icon is hidden only when neither is
            // 1, and with no userBoss it keeps its last state.
            if (job.user.userBoss.bizSuggested == 1) {
                holder.bizIcon.setVisibility(View.VISIBLE);
                holder.bizIcon.setImageResource(R.mipmap.ic_biz_suggested);
            } else if (job.user.userBoss.bizStatus == 1 ) {
                holder.bizIcon.setVisibility(View.VISIBLE);
                holder.bizIcon.setImageResource(R.mipmap.ic_biz_on);
            } else {
                holder.bizIcon.setVisibility(View.GONE);
            }
        }

        // This step runs last, so the overlay's address and distance visibility overrides the
        // earlier hiding of an empty address; the overlay appears only when payCardStatus is 2 and
        // payCardEnabled is true.
        if (job.payCardStatus == 2 && payCardEnabled) {
            holder.showStatusOverlay();
        } else {
            holder.hideStatusOverlay();
        }
    }

}
