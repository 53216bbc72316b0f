/*
 * Shows the logged-in user's small avatar twice in a dialog, plus an extra image that is revealed
 * after loading. onCreate binds the views through ButterKnife, then loads headerTiny into ivAvatar
 * with a controller whose onFinalImageSet makes ivAvatarGod_ visible. It also sets the same URI
 * directly on ivAvatarGod. dismiss releases the binding.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.utils.image.ImageUrlHelper;

public class TakeGodAvatarDialog extends Dialog {
    Context context;
    Unbinder unbinder;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.iv_avatar_god)
    SimpleDraweeView ivAvatarGod;
    @BindView(R.id.iv_avatar_god_)
    ImageView ivAvatarGod_;

    public TakeGodAvatarDialog(Context context) {
        super(context, R.style.alert_dialog);
        this.context = context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the bound fields; afterwards the listener's null check on ivAvatarGod_ keeps a
        // late image callback from touching the view.
        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_god_avatar);

        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        // Binding after setContentView lets ButterKnife find the views; the user fetched above is
        // only read further down.
        unbinder = ButterKnife.bind(this);

        PipelineDraweeControllerBuilder controller =   Fresco.newDraweeControllerBuilder()
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        if(ivAvatarGod_ != null) {
                            ivAvatarGod_.setVisibility(View.VISIBLE);
                        }
                    }
                });
        controller.setUri(ImageUrlHelper.toUri(user.headerTiny));

        ivAvatar.setController(controller.build());

        // No listener is attached here, so ivAvatarGod's own load never changes ivAvatarGod_.
        ivAvatarGod.setImageURI(ImageUrlHelper.toUri(user.headerTiny));
    }
}
