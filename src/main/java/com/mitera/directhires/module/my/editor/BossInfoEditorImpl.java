/*
 * Carries out the boss-profile edits for one FragmentActivity. Text fields go to InputActivity
 * through ActivityLauncher.startForResult, with the current value, a title and INPUT_LENGTH as
 * extras. Company kind and scale are written straight into the BossInfoBean and a label. Photo,
 * keyword and avatar choices open dialogs or LureKeywordsAct. Every public method first checks
 * that the held activity exists and is not finishing, and otherwise does nothing. Each launch
 * passes its own number to startForResult (11, 0, 2, 8).
 */
package com.mitera.directhires.module.my.editor;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.AvatarPickDialog;
import com.mitera.directhires.common.dialog.PhotoChooseDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.activity.LureKeywordsAct;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.util.LText;

import java.util.ArrayList;

public class BossInfoEditorImpl implements BossInfoEditor {
    public static final String TAG = "a";
    /**
     * Set once in the constructor and used to build every intent and dialog, so a null activity
     * turns every method into a no-op.
     */
    private FragmentActivity activity;

    public BossInfoEditorImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Guards every public method so nothing is shown or started from an activity that is gone or
     * closing.
     */
    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void editJobTitle(BossInfoBean bossInfoBean, MTextView jobTitleTv) {
        if(!isActivityAlive()){
            return;
        }
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("INPUT_TITLE", activity.getString(R.string.send_job_title_text));
        intent.putExtra("IS_INPUT_SAVE", false);
        intent.putExtra("INPUT_DATA", bossInfoBean.jobTitle);
        intent.putExtra("INPUT_LENGTH", 7);
        intent.putExtra("IS_INPUT_MORE", false);
        intent.putExtra("selectkeys", "selectkeys");
        ActivityLauncher.startForResult(activity, intent, 11, 3);
    }

    @Override
    public void editNickName(MTextView bossNickNameTv) {
        if(!isActivityAlive()){
            return;
        }
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("INPUT_TITLE", activity.getString(R.string.boss_edit_boss_my_name));
        intent.putExtra("IS_INPUT_SAVE", false);
        // The prefill is read from the label, trimmed, not from a bean, so it is whatever the
        // screen currently shows.
        intent.putExtra("INPUT_DATA", bossNickNameTv.getText().toString().trim());
        intent.putExtra("INPUT_LENGTH", 5);
        intent.putExtra("IS_INPUT_MORE", false);
        ActivityLauncher.startForResult(activity, intent, 0, 3);
    }

    @Override
    public void editDeclaration(BossInfoBean bossInfoBean, MTextView declarationTv) {
        if(!isActivityAlive()){
            return;
        }
        if (null == bossInfoBean) {
            return;
        }
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("INPUT_TITLE", "关于本店");
        intent.putExtra("IS_INPUT_SAVE", false);
        intent.putExtra("INPUT_DATA", bossInfoBean.declaration);
        intent.putExtra("INPUT_LENGTH", 1000);
        intent.putExtra("IS_INPUT_MORE", true);
        // Only this launch in the class sets IS_CAN_RETURN_EMPTY, alongside INPUT_LENGTH 1000 and
        // IS_INPUT_MORE true.
        intent.putExtra("IS_CAN_RETURN_EMPTY", true);
        ActivityLauncher.startForResult(activity, intent, 2, 3);
    }

    @Override
    public void setCompanyKind(BossInfoBean bossInfoBean, LevelBean companyItem, MTextView companyTv) {
        if(!isActivityAlive()){
            return;
        }
        if (null == bossInfoBean) {
            return;
        }
        // Label, numeric kind and description are updated together; the code string goes through
        // LText.getInt and the name is reused as the description.
        companyTv.setText(companyItem.name);
        bossInfoBean.companyKind = LText.getInt(companyItem.code);
        bossInfoBean.companyKindDesc = companyItem.name;
    }

    @Override
    public void setCompanyScale(BossInfoBean bossInfoBean, LevelBean companySizeItem, MTextView cityTv) {
        if(!isActivityAlive()){
            return;
        }
        if (null == bossInfoBean) {
            return;
        }
        cityTv.setText(companySizeItem.name);
        // Integer.valueOf throws NumberFormatException if the code is null or not a decimal
        // number, e.g. "3" gives 3 but "3a" throws, and by then the label has already been set.
        bossInfoBean.companyScale = Integer.valueOf(companySizeItem.code);
    }

    @Override
    public void showPhotoChooseDialog(BossInfoBean bossInfoBean) {
        if(!isActivityAlive()){
            return;
        }
        new PhotoChooseDialog(activity).show();
    }

    @Override
    public void editLureKeywords(BossInfoBean mBossInfoBean, KeywordView mKeywordsView, String from) {
        if(!isActivityAlive()){
            return;
        }
        Intent lureKeywordsIntent = new Intent(activity, LureKeywordsAct.class);
        lureKeywordsIntent.putExtra("com.mitera.directhires.DATA_BOOLEAN", false);
        // An empty or missing source is left out of the intent rather than sent as an empty
        // string.
        if (!LText.empty(from)) {
            lureKeywordsIntent.putExtra("com.mitera.directhires.DATA_STRING", from);
        }

        // The lures are copied into a new ArrayList so the Serializable extra is not the bean's
        // own list object, and a null list becomes empty, so LureKeywordsAct always receives a
        // list.
        ArrayList<LevelBean> shopLures;
        if (mBossInfoBean.shopLures == null) {
            shopLures = new ArrayList<>();
        } else {
            shopLures = new ArrayList<>(mBossInfoBean.shopLures);
        }
        lureKeywordsIntent.putExtra("shopLures", shopLures);

        ActivityLauncher.startForResult(activity, lureKeywordsIntent, 8, 3);
    }

    @Override
    public void editAvatar(SimpleDraweeView mBossAvatarIv, ImagePicker.TakePhotoCallback takePhotoCallback, ImagePicker.SingleSelectCallback singleSelectCallback) {
        if(!isActivityAlive()){
            return;
        }
        // Both the camera and album choices go through ImagePicker's cropping calls with the
        // caller's callbacks, and cancelling does nothing.
        new AvatarPickDialog(activity, new AvatarPickDialog.AvatarPickListener() {
            @Override
            public void onCancel() {
                //空实现
            }

            @Override
            public void onTakePhoto() {
                ImagePicker.takePhotoCropped(activity, takePhotoCallback);
            }

            @Override
            public void onPickFromAlbum() {
                ImagePicker.pickCroppedImage(activity, singleSelectCallback);
            }
        }).show();
    }
}
