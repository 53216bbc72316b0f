/*
 * Shows the logged-in user's small avatar in a dialog and reveals a badge image once the avatar
 * has loaded. onCreate looks up the stored login user and wires the close control to open
 * GodAvatarDiscriptionActivity before dismissing. It also builds a Fresco controller whose
 * listener makes godAvatarView visible when the final image is set. All of this happens in
 * onCreate, so it runs when the dialog is first shown.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.main.fragment.geek.godavatar.GodAvatarDiscriptionActivity;
import com.mitera.directhires.utils.image.ImageUrlHelper;

public class GodAvatarDialog extends Dialog {
    Activity activity;
    SimpleDraweeView avatarView;
    ImageView godAvatarView;

    public GodAvatarDialog(Activity activity) {
        super(activity, R.style.alert_dialog);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_new_god_avatar);

        UserBean user = UserBean.getLoginUser(UserSession.getUid());
        avatarView = findViewById(R.id.iv_avatar);
        godAvatarView = findViewById(R.id.iv_avatar_god);

        // Closing is not a plain dismiss: it first starts the description screen from the host
        // activity.
        findViewById(R.id.iv_close_).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GodAvatarDiscriptionActivity.start(activity);
                dismiss();
            }
        });

        PipelineDraweeControllerBuilder controller =   Fresco.newDraweeControllerBuilder()
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        super.onFinalImageSet(id, imageInfo, anim);
                        if(godAvatarView != null) {
                            godAvatarView.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Uses headerTiny of the login user fetched above, converted by ImageUrlHelper.
        controller.setUri(ImageUrlHelper.toUri(user.headerTiny));
        avatarView.setController(controller.build());
    }
}
