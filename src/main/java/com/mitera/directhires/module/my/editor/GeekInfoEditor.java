/*
 * Declares the job-seeker profile edits a screen can request. Names, salary, descriptions, wanted
 * and past jobs, and education or work entries are edited by launching a screen. Picked gender,
 * work years, status and degree are applied to a bean and label. Birthday, photo and avatar
 * choices open dialogs. GeekInfoEditorImpl implements it for one activity.
 */
package com.mitera.directhires.module.my.editor;

import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.common.dialog.DatePickerDialog;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.entity.EduExperienceBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.WorkExperienceBean;
import com.mitera.directhires.utils.ImagePicker;

public interface GeekInfoEditor {
    void editNickName(TextView nickNameTv);
    void editSalaryRange(GeekInfoBean geekInfoBean, TextView statusTv);
    void setGender(UserBean userBean, int gender, TextView genderTv);
    void editBirthday(UserBean userBean, final TextView ageTv, DatePickerDialog.DatePickListener datePickListener);
    /**
     * canDel is forwarded to the entry editor, and the add methods open the same editors with no
     * entry at all.
     */
    void editEduExperience(EduExperienceBean eduExperienceBean, boolean canDel);
    void editWorkExperience(WorkExperienceBean workExperienceBean, boolean canDel);
    void showPhotoChooseDialog(GeekInfoBean geekInfoBean);
    void editAvatar(SimpleDraweeView headerIv, ImagePicker.TakePhotoCallback takePhotoCallback, ImagePicker.SingleSelectCallback singleSelectCallback);
    void editRealName(String name);
    void editSelfDescription(GeekInfoBean bean, TextView mSelfDescIV);
    void setWorkYear(GeekInfoBean geekInfoBean, LevelBean item, TextView mJobStatusTv);
    void editWantedJob(GeekInfoBean bean);
    void editPastJob(GeekInfoBean bean);
    void setStatus(GeekInfoBean geekInfoBean, LevelBean item, TextView degreeTv);
    void setDegree(GeekInfoBean geekInfoBean, LevelBean item, TextView degreeTv);
    void addEduExperience();
    void addWorkExperience();
}
