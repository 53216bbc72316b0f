/*
 * Reacts to avatar upload progress. A progress dialog shows on start and closes on failure or
 * success. On success the tiny and large URLs go into the shared entity, the complete state is
 * refreshed, and the avatar and its "uploaded, tap to change" hint are updated.
 */
package com.mitera.directhires.module.regist.boss;

import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.utils.image.ImageUrlHelper;

class BossRegistInfoAct$8 implements ImagePicker.UploadCallback {
    final BossRegistInfoAct activity;

    BossRegistInfoAct$8(BossRegistInfoAct activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
        this.activity.dismissProgressDialog();
    }

    @Override
    public void onStart() {
        this.activity.showProgressDialog("头像上传中，请稍候");
    }

    @Override
    public void onSuccess(PicBigBean bean) {
        this.activity.dismissProgressDialog();
        // mAvatar is null once the views are unbound, and then the upload result is dropped
        // without being stored.
        if (this.activity.mAvatar != null) {
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().headerTiny = bean.tinyUrl;
            BossResitInfoUtil.getInstance().getBossResitInfoEntity().headerLarge = bean.url;
            BossRegistInfoAct.updateCompleteState(this.activity);
            this.activity.mAvatar.setImageURI(ImageUrlHelper.toUri(bean.tinyUrl));
            this.activity.mTvAvatarHit.setText("已上传，点击可修改");
        }

    }
}
