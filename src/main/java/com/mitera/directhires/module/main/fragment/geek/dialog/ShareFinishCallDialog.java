/*
 * After a phone call, offers to share the other party's detail page, with the title, link and
 * share keys chosen by the current role. Callers must set targetId, geekName, shareName and
 * jobName before the first show, because onCreate reads them when it sets up the views. Geek users
 * get the boss-detail share and other roles get the geek-detail share, and each path stores a
 * per-user, per-target flag in SP. dismiss releases the ButterKnife binding and, for non-geek
 * roles, tracks a cancel event.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.SP;

public class ShareFinishCallDialog extends Dialog {
    Context context;
    Unbinder unbinder;
    @BindView(R.id.share_title)
    MTextView shareTitle;
    @BindView(R.id.tv_share)
    MTextView tvShare;
    /**
     * Appended to the share link and used in the SP key; a value of 0 or below skips the SP flag.
     */
    public long targetId;
    public String geekName;
    /**
     * Passed to ShareHelper as the image URL.
     */
    public String shareName;
    public String jobName;

    public ShareFinishCallDialog(Context context) {
        super(context, R.style.alert_dialog);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the views bound in onCreate, so dismiss relies on onCreate having set unbinder
        // first.
        unbinder.unbind();
        // The share button also calls dismiss, so a non-geek share records both the share event
        // and this cancel event.
        if (UserSession.getRole() == ROLE.GEEK) {
            return;
        }
        EventTracker.track("F2_b_chat_call_share_cancel", null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_finish_call_share);
        // Must come after setContentView so the annotated views exist when ButterKnife looks them
        // up.
        unbinder = ButterKnife.bind(this);
        if (UserSession.getRole() == ROLE.GEEK) {
            setupGeekShare();
        } else {
            setupBossShare();
        }
    }

    private void setupGeekShare() {
        shareTitle.setText("您刚刚与"+geekName+"老板电话联系过这个工作了，觉得不错可以帮他分享一下哦～");
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    EventTracker.track("F2_c_chat_share", null, null);
                    // Requires the context given to the constructor to be an Activity, because
                    // ShareHelper is built from one.
                    ShareHelper shareHelper = new ShareHelper((Activity) context);
                    shareHelper.setImageUrl(shareName);
                    shareHelper.setShareUrl("https://m.shopjobs.example/boss/detail/" + targetId);
                    ShareTextBean bean = new ShareTextBean();
                    bean.wxTitle = "我在易工作聊到一个好店长，他们店有多个职位正在急招，感兴趣的朋友可以直接点进来报名哦~";
                    bean.wxDesc = "易工作";
                    shareHelper.setShareText(bean);
                    // These static ShareHelper fields are set just before share(0) so that call
                    // sees this dialog's values; shareDefault is the target id as text.
                    ShareHelper.shareExtra = "release-share";
                    ShareHelper.shareKey = "NA8";
                    ShareHelper.shareDefault = String.valueOf(targetId);
                    shareHelper.share(0);
                }
                dismiss();
            }
        });

        if (targetId > 0) {
            // The key is uid + "_" + targetId, so uid 7 and target 42 give "7_42". The boss path
            // inserts "_boss_", so the two flags never share a key.
            SP.get().putBoolean(UserSession.getUid() + "_" + targetId, true);
        }
    }

    private void setupBossShare() {
        shareTitle.setText("您刚刚与求职者"+geekName+"电话联系了，觉得Ta不错可以帮帮忙分享一下哦～");
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    EventTracker.track("F2_b_chat_call_share", null, null);
                    ShareHelper shareHelper = new ShareHelper((Activity) context);
                    shareHelper.setImageUrl(shareName);
                    shareHelper.setShareUrl("https://m.shopjobs.example/geek/detail/" + targetId);
                    ShareTextBean bean = new ShareTextBean();
                    if (!TextUtils.isEmpty(jobName)) {
                        // With jobName set, the title names the job twice; an empty or null
                        // jobName falls back to the generic title.
                        bean.wxTitle = "分享一个找" + jobName + "工作的靠谱青年，招" + jobName + "的老板看过来~~";
                    } else {
                        bean.wxTitle = "分享一枚急找服务业工作的好青年，随时可以入职，老板们进来看看~~";
                    }
                    bean.wxDesc = "易工作";
                    shareHelper.setShareText(bean);
                    ShareHelper.shareExtra = "release-share-b";
                    ShareHelper.shareKey = "NA1";
                    shareHelper.share(0);
                }
                dismiss();
            }
        });

        if (targetId > 0) {
            SP.get().putBoolean(UserSession.getUid() + "_boss_" + targetId, true);
        }
    }
}
