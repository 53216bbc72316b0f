/*
 * Declares the boss-profile edits a screen can ask for. Text fields are edited by launching an
 * input screen, company kind and scale are applied to a bean and a label, and photo, keyword and
 * avatar choices open pickers. BossInfoEditorImpl implements it.
 */
package com.mitera.directhires.module.my.editor;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.module.my.entity.BossInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.MTextView;

public interface BossInfoEditor {
    void editJobTitle(BossInfoBean bossInfoBean, MTextView jobTitleTv);
    void editNickName(MTextView bossNickNameTv);
    void editDeclaration(BossInfoBean bossInfoBean, MTextView declarationTv);
    /**
     * The setters change the bean and the label in one call, while the edit methods only launch a
     * screen and change no field themselves.
     */
    void setCompanyKind(BossInfoBean bossInfoBean, LevelBean companyItem, MTextView companyTv);
    void setCompanyScale(BossInfoBean bossInfoBean, LevelBean companySizeItem, MTextView cityTv);
    void showPhotoChooseDialog(BossInfoBean bossInfoBean);
    void editLureKeywords(BossInfoBean mBossInfoBean, KeywordView mKeywordsView, String from);
    void editAvatar(SimpleDraweeView mBossAvatarIv, ImagePicker.TakePhotoCallback takePhotoCallback, ImagePicker.SingleSelectCallback singleSelectCallback);
}
