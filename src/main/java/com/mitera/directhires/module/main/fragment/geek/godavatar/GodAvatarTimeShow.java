/*
 * A screen that shows the logged-in user's tiny header image in ivAvatar through a Fresco
 * controller. The controller reveals the badge ivAvatarGod only once the final image has been set.
 * Tapping tvTip opens GodAvatarDiscriptionActivity. start opens this screen with a plain intent,
 * and setupContent expects the views to be bound already.
 */
package com.mitera.directhires.module.main.fragment.geek.godavatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.nbase.NBaseActivity;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

public class GodAvatarTimeShow extends NBaseActivity {

    @BindView(R.id.iv_title_center_back)
    ImageView titleIvBack;
    @BindView(R.id.tv_title_center)
    MTextView titleTvText;//标题
    @BindView(R.id.iv_title_right_0)
    ImageView titleIvBtn1;
    @BindView(R.id.iv_title_right_1)
    ImageView titleIvBtn2;
    @BindView(R.id.iv_title_right_edit)
    MTextView titleTvBtn3;
    @BindView(R.id.ll_options)
    LinearLayout llOperations;

    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;//用户头像
    @BindView(R.id.iv_avatar_god)
    ImageView ivAvatarGod;//大神标志
    @BindView(R.id.tv_tip)
    MTextView tvTip;

    /**
     * The intent has no extras; the screen gets the user from the session.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GodAvatarTimeShow.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        titleTvText.setText("黄金头像");
        // The user must exist for the current uid, because headerTiny is dereferenced without a
        // check.
        final UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(new BaseControllerListener<ImageInfo>() {
            // Fires when the final image arrives; the null check covers views already unbound by
            // then.
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if(ivAvatarGod != null){
                    ivAvatarGod.setVisibility(View.VISIBLE);
                }
            }
        }).setUri(ImageUrlHelper.toUri(userBean.headerTiny)).build();
        // Unlike the description screen, the image and the badge-revealing listener share the
        // single avatar view here.
        ivAvatar.setController(controller);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_avatar_show_time;
    }

    @OnClick({R.id.tv_tip})
    public void onClick(View v) {
        // Only tv_tip is bound to this handler; any other id falls through and is ignored.
        switch (v.getId()) {
            case R.id.tv_tip:
                GodAvatarDiscriptionActivity.start(this);
                break;
        }
    }
}
