/*
 * Shows the logged-in user's large avatar and reveals an overlay image once that avatar has
 * loaded, with a button to take it. onCreate() inflates the layout and looks up the user by the
 * session uid. It then binds the views with ButterKnife and gives Fresco a controller whose
 * listener makes ivAvatar_god visible when the final image is set. Tapping the button runs
 * onTake(), which dismisses (and so unbinds), clears avatarVisible and notifies the
 * OnTakeListener. setOnTakeListener() must be called before the button can be tapped, because
 * onTake() calls the listener without a null check.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import com.mitera.directhires.R;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.utils.image.ImageUrlHelper;

public class GetGodAvatarDialog extends Dialog {
    Context context;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.iv_avatar_god)
    ImageView ivAvatar_god;
    Unbinder unbinder;
    /**
     * Starts true and is set false only by onTake(). Being public, it lets other code see whether
     * the avatar was taken.
     */
    public boolean avatarVisible = true;
    OnTakeListener listener;

    public GetGodAvatarDialog(Context context) {
        super(context, R.style.common_dialog);
        this.context = context;
    }

    public void setOnTakeListener(OnTakeListener listener) {
        this.listener = listener;
    }

    /**
     * Unbinds on every dismiss, but the binding allows only one unbind, so dismiss is expected
     * once per onCreate().
     */
    @Override
    public void dismiss() {
        super.dismiss();
        unbinder.unbind();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_get_god_avatar);
        // headerLarge is read before binding and becomes the Fresco URI below after
        // ImageUrlHelper.toUri() converts it.
        UserBean bean = UserBean.getLoginUser(UserSession.getUid());
        String headerLarge = bean.headerLarge;
        unbinder = ButterKnife.bind(this);

        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                        @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                // The check covers a final image that arrives after dismiss() has unbound and
                // nulled the view field.
                if (ivAvatar_god != null) {
                    ivAvatar_god.setVisibility(View.VISIBLE);
                }
            }
        };

        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(ImageUrlHelper.toUri(headerLarge))
                .build();

        ivAvatar.setController(controller);
    }

    /**
     * Dismisses first, so the views are unbound, then sets avatarVisible to false before the
     * listener runs, so the listener already sees false.
     */
    @OnClick
    public void onTake() {
        dismiss();
        avatarVisible = false;
        listener.onAvatarTaken();
    }

    public interface OnTakeListener {
        void onAvatarTaken();
    }
}
