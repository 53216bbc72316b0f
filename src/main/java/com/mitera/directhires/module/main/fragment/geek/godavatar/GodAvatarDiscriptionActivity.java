/*
 * A screen that shows the logged-in user's tiny header image twice: directly in ivAvatar, and
 * through a Fresco controller in ivAvatarGod. The controller's listener reveals the badge view
 * ivAvatarGod_ only after the final image has been set, so the badge never appears over an empty
 * frame. start opens the screen with a plain intent. setupContent reads bound views, so it must
 * run after view binding.
 */
package com.mitera.directhires.module.main.fragment.geek.godavatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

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

public class GodAvatarDiscriptionActivity extends NBaseActivity {

    @BindView(R.id.tv_title_center)
    MTextView titleTvText;//标题
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;//用户头像
    @BindView(R.id.iv_avatar_god)
    SimpleDraweeView ivAvatarGod;//大神头像
    @BindView(R.id.iv_avatar_god_)
    ImageView ivAvatarGod_;//大神标志


    /**
     * The intent carries no extras; the screen takes everything from the current session.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, GodAvatarDiscriptionActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        titleTvText.setText(R.string.string_god_avatar_description);
        // The user is looked up by the session uid and must exist, because headerTiny is read
        // without a null check.
        UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setControllerListener(new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (ivAvatarGod_ != null) {
                    ivAvatarGod_.setVisibility(View.VISIBLE);
                }
            }
        }).setUri(ImageUrlHelper.toUri(userBean.headerTiny)).build();
        // Only ivAvatarGod gets the listener, so the badge follows that view's load, not
        // ivAvatar's.
        ivAvatarGod.setController(controller);
        ivAvatar.setImageURI(ImageUrlHelper.toUri(userBean.headerTiny));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_avatar_description;
    }
}
