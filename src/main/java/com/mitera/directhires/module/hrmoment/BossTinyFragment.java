/*
 * Shows one active boss as a compact card. newInstance stores the boss entity and an lid string in
 * the arguments bundle. onCreateView inflates the card and binds its views, and onActivityCreated,
 * which runs after it, reads the arguments back and fills every label. A tap on the share label
 * posts an event carrying the boss's user id and opens a share dialog; a tap anywhere else on the
 * card opens the boss detail page in a web view. shareBoss writes two static ShareHelper fields,
 * so those values are shared beyond this fragment.
 */
package com.mitera.directhires.module.hrmoment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.hrmoment.entity.MomentTimestamp;
import com.mitera.directhires.module.main.entity.ResBossGroup;
import com.mitera.directhires.module.my.entity.ShareTextBean;
import com.mitera.directhires.module.share.ShareHelper;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.image.ImageUrlHelper;

import org.greenrobot.eventbus.EventBus;

public class BossTinyFragment extends Fragment {
    @BindView(R.id.ivAatar)
    SimpleDraweeView avatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job_title)
    TextView tvJobTitle;
    @BindView(R.id.tv_desc_r_moment_boss_tiny)
    TextView tvDesc;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_share_r_moment_boss_tiny)
    TextView tvShare;
    @BindView(R.id.tv_shared_count)
    TextView tvSharedCount;
    @BindView(R.id.tv_shared_me)
    TextView tvSharedMe;
    /**
     * Both are filled only in onActivityCreated from the arguments. The click handlers read them,
     * so they are null before that callback.
     */
    ResBossGroup.CityActiveBossListBean boss;
    String lid;

    /**
     * Set in onCreateView and released in onDestroyView. The two calls must stay paired, because
     * unbinding twice throws.
     */
    Unbinder unbinder;

    /**
     * Arguments survive fragment recreation, so boss and lid are read back from the bundle rather
     * than kept in fields set here. boss must be Parcelable for putParcelable.
     */
    public static BossTinyFragment newInstance(ResBossGroup.CityActiveBossListBean boss, String lid) {
        Bundle bundle = new Bundle();
        BossTinyFragment fragment = new BossTinyFragment();
        bundle.putParcelable("boss", boss);
        bundle.putString("lid", lid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_r_moment_boss_tiny, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already bound by onCreateView at this point, so the setters below can use them
        // directly.
        boss = getArguments().getParcelable("boss");
        lid = getArguments().getString("lid");
        avatar.setImageURI(ImageUrlHelper.toUri(boss.headerTiny));
        tvName.setText(boss.name);
        tvJobTitle.setText(boss.jobTitle);
        StringBuilder descSb = new StringBuilder();
        // Company name and company kind are each cut to five characters plus an ellipsis when
        // longer. For example, "ABCDEFGH" becomes "ABCDE...", while a five-character value stays
        // whole, giving something like "ABCDE... | Tech".
        descSb.append(boss.companyName.length() > 5 ? boss.companyName.substring(0, 5) + "..." : boss.companyName)
                .append(" | ")
                .append(boss.companyKindDesc.length() > 5 ? boss.companyKindDesc.substring(0, 5) + "..." : boss.companyKindDesc);
        tvDesc.setText(descSb.toString());
        tvCity.setText(boss.cityName);
        // The shared-count label is hidden at zero, but its text is still set unconditionally on
        // the next line.
        tvSharedCount.setVisibility(boss.shareCount > 0 ? View.VISIBLE : View.GONE);
        tvSharedCount.setText("分享过" + boss.shareCount + "个人");
        // shareMe is compared with 1 exactly; any other value hides the label.
        tvSharedMe.setVisibility(boss.shareMe == 1 ? View.VISIBLE : View.GONE);
    }

    @OnClick(
            {R.id.ivAatar, R.id.tv_name, R.id.tv_job_title, R.id.tv_desc_r_moment_boss_tiny,
                    R.id.tv_city, R.id.tv_share_r_moment_boss_tiny, R.id.tv_shared_count,
                    R.id.tv_shared_me, R.id.tv_confirm_filter,
            })
    public void onClick(View view) {
        switch (view.getId()) {
            // The event is posted before the dialog opens. The MomentTimestamp carries the boss
            // user id in its timestamp field.
            case R.id.tv_share_r_moment_boss_tiny:
                postShareEvent(boss.userId);
                shareBoss();
                break;
            // Every other bound view shares one target: the base URL plus boss/detail/ plus the
            // user id. For example, user 42 gives the base URL followed by "boss/detail/42".
            case R.id.tv_name:
            case R.id.tv_job_title:
            case R.id.tv_city:
            case R.id.ivAatar:
            case R.id.tv_confirm_filter:
            case R.id.tv_desc_r_moment_boss_tiny:
            case R.id.tv_shared_count:
            case R.id.tv_shared_me:
                WebViewActivity.start(getActivity(), ApiConfig.getBaseUrl() + "boss/detail/" + boss.userId);
                break;
        }
    }

    /**
     * Builds the share payload from the boss's share fields. The optional path and avatar picture
     * are set only when non-empty; otherwise they are left unset.
     */
    private void shareBoss() {
        if (boss == null) {
            return;
        }
        ShareHelper shareHelper = new ShareHelper(getActivity());
        shareHelper.setImageUrl(boss.headerTiny);
        shareHelper.setShareUrl(boss.wap_share_url);
        if (!TextUtils.isEmpty(boss.programePicUrl)) {
            shareHelper.setAvatarUrl(boss.programePicUrl);
        }
        // shareExtra and shareDefault are written on the class, not the instance. They are visible
        // to any ShareHelper and stay set after this fragment is gone.
        ShareHelper.shareExtra = lid;
        ShareTextBean shareTextBean = new ShareTextBean();
        if (!TextUtils.isEmpty(boss.programmeUrl)) {
            shareTextBean.path = boss.programmeUrl;
        }
        shareTextBean.wxTitle = boss.wap_share_title;
        shareTextBean.smsTitle = boss.sms_share_content;
        shareTextBean.wbTitle = boss.wap_share_content_url;
        shareTextBean.wxDesc = boss.wap_share_content;
        shareHelper.setShareText(shareTextBean);
        if (boss != null) ShareHelper.shareDefault = String.valueOf(boss.userId);
        shareHelper.showDialog("NA10");
    }

    /**
     * Uses MomentTimestamp's timestamp field to carry the friend's user id. Subscribers on the
     * default EventBus receive it.
     */
    private void postShareEvent(int friendUserId) {
        MomentTimestamp timestamp = new MomentTimestamp();
        timestamp.timestamp = friendUserId;
        EventBus.getDefault().post(timestamp);
    }
}
