/*
 * Carries out the job-seeker profile edits for one FragmentActivity. Text and list fields are
 * edited by launching InputActivity, SalaryRangeAct, GeekIWantNewAct, GeekEduEditAct or
 * GeekJobEditAct through ActivityLauncher.startForResult, with the current values as extras.
 * Picked gender, work years, status and degree are written straight into the bean and a TextView.
 * Every public method first checks that the activity exists and is not finishing. Editing and
 * adding an education or work entry share one screen and one number (105, 104), and the add path
 * sends no entry.
 */
package com.mitera.directhires.module.my.editor;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.common.dialog.AvatarPickDialog;
import com.mitera.directhires.common.dialog.DatePickerDialog;
import com.mitera.directhires.common.dialog.DatePickerDialog.DatePickListener;
import com.mitera.directhires.common.dialog.PhotoChooseDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.GeekEduEditAct;
import com.mitera.directhires.module.my.activity.GeekIWantNewAct;
import com.mitera.directhires.module.my.activity.GeekJobEditAct;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.activity.SalaryRangeAct;
import com.mitera.directhires.module.my.entity.EduExperienceBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.WorkExperienceBean;
import com.mitera.directhires.utils.ImagePicker;
import com.monch.lbase.util.LText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GeekInfoEditorImpl implements GeekInfoEditor {
    /**
     * Set once and used for every intent and dialog; when it is null, all public methods return at
     * once.
     */
    private FragmentActivity activity;

    public GeekInfoEditorImpl(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Prefills the label's trimmed text and launches InputActivity with INPUT_LENGTH 5 and number
     * 0, the same extras as the boss nickname edit. It has no alive check of its own, so callers
     * must check first.
     */
    private void openNameInput(TextView mNickNameTv) {
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("INPUT_TITLE", activity.getString(R.string.boss_edit_boss_my_name));
        intent.putExtra("IS_INPUT_SAVE", false);
        intent.putExtra("INPUT_DATA", mNickNameTv.getText().toString().trim());
        intent.putExtra("INPUT_LENGTH", 5);
        intent.putExtra("IS_INPUT_MORE", false);
        ActivityLauncher.startForResult(activity, intent, 0, 3);
    }

    private boolean isActivityAlive() {
        return activity != null && !activity.isFinishing();
    }

    @Override
    public void editNickName(TextView nickNameTv) {
        if (!isActivityAlive()) {
            return;
        }
        // Both roles reach the same openNameInput call, so the role check does not change the
        // outcome.
        if (UserSession.getRole() == ROLE.GEEK) {
            openNameInput(nickNameTv);
        } else {
            openNameInput(nickNameTv);
        }
    }

    @Override
    public void editSalaryRange(GeekInfoBean geekInfoBean, TextView statusTv) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == geekInfoBean) {
            return;
        }
        Intent intent = new Intent(activity, SalaryRangeAct.class);
        intent.putExtra("INPUT_TITLE", "薪资范围");
        // Top, low and salary type come from the bean, so the range screen opens on the current
        // values.
        intent.putExtra("INPUT_TOP", geekInfoBean.salaryTop);
        intent.putExtra("INPUT_LOW", geekInfoBean.salaryLow);
        intent.putExtra("SALARYTYPE", geekInfoBean.salaryType);
        intent.putExtra("lid", "1");
        ActivityLauncher.startForResult(activity, intent, 2, 1);
    }

    @Override
    public void setGender(UserBean userBean, int gender, TextView genderTv) {
        if (!isActivityAlive()) {
            return;
        }
        if (userBean == null) {
            return;
        }

        // Only 1 and 2 are accepted, shown as 女 and 男; any other value leaves both the bean and
        // the label untouched.
        if (gender == 1) {
            userBean.gender = gender;
            genderTv.setText("女");
        } else if (gender == 2) {
            userBean.gender = gender;
            genderTv.setText("男");
        }
    }

    @Override
    public void editBirthday(UserBean userBean, final TextView ageTv, final DatePickListener datePickListener) {
        if (!isActivityAlive()) {
            return;
        }
        if (userBean == null) {
            return;
        }

        // The birthday is held as a yyyyMMdd number, so 19900315 presets year 1990, month 3
        // (Calendar's zero-based 2 plus 1) and day 15.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = null;
        // A birthday of 0 or less leaves calendar null, so the dialog keeps its own default date.
        // If parsing fails, the calendar already holds the current time, so the dialog opens on
        // today.
        if (userBean.birthday > 0) {
            try {
                calendar = Calendar.getInstance();
                // Default lenient parsing rolls an out-of-range value such as 19901301 into
                // January 1991 instead of throwing.
                calendar.setTime(sdf.parse(userBean.birthday + ""));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity);
        if (calendar != null) {
            datePickerDialog.year = calendar.get(Calendar.YEAR);
            datePickerDialog.month = calendar.get(Calendar.MONTH) + 1;
            datePickerDialog.day = calendar.get(Calendar.DATE);
        }
        // The caller's listener receives the chosen date; this method writes nothing into the bean
        // or the age label.
        datePickerDialog.setListener(datePickListener);
        datePickerDialog.show();
    }

    @Override
    public void editEduExperience(EduExperienceBean eduExperienceBean, boolean canDel) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == eduExperienceBean) {
            return;
        }
        Intent intent = new Intent(activity, GeekEduEditAct.class);
        // The entry travels as an extra with canDelete, under 105, the same number
        // addEduExperience uses for this screen.
        intent.putExtra("EduExperienceBean", eduExperienceBean);
        intent.putExtra("canDelete", canDel);
        ActivityLauncher.startForResult(activity, intent, 105, 1);
    }

    @Override
    public void editWorkExperience(WorkExperienceBean workExperienceBean, boolean canDel) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == workExperienceBean) {
            return;
        }
        Intent intent = new Intent(activity, GeekJobEditAct.class);
        // Same pattern as the education edit, sharing 104 with addWorkExperience.
        intent.putExtra("WorkExperienceBean", workExperienceBean);
        intent.putExtra("canDelete", canDel);
        ActivityLauncher.startForResult(activity, intent, 104, 1);
    }

    @Override
    public void showPhotoChooseDialog(final GeekInfoBean geekInfoBean) {
        if (!isActivityAlive()) {
            return;
        }
        new PhotoChooseDialog(activity).show();
    }

    @Override
    public void editAvatar(SimpleDraweeView headerIv, ImagePicker.TakePhotoCallback takePhotoCallback, ImagePicker.SingleSelectCallback singleSelectCallback) {
        if (!isActivityAlive()) {
            return;
        }
        // Camera and album choices use ImagePicker's cropping calls with the caller's callbacks,
        // and cancelling does nothing.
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

    @Override
    public void editRealName(String name) {
        if (!isActivityAlive()) {
            return;
        }
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("INPUT_TITLE", activity.getString(R.string.boss_info_realname));
        intent.putExtra("IS_INPUT_SAVE", false);
        // Prefilled with the given name, with INPUT_LENGTH 50 and an INPUT_TYPE_KEY value passed
        // through unchanged.
        intent.putExtra("INPUT_DATA", name);
        intent.putExtra("INPUT_LENGTH", 50);
        intent.putExtra("IS_INPUT_MORE", false);
        intent.putExtra("INPUT_TYPE_KEY", 65282);
        ActivityLauncher.startForResult(activity, intent, 1, 3);
    }

    @Override
    public void editSelfDescription(GeekInfoBean bean, TextView mSelfDescIV) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == bean) {
            return;
        }
        // Uses the same long-text extras as the boss declaration but without IS_CAN_RETURN_EMPTY,
        // prefilled from the bean's declaration field.
        Intent intent = new Intent(activity, InputActivity.class);
        intent.putExtra("INPUT_TITLE", "自我描述");
        intent.putExtra("IS_INPUT_SAVE", false);
        intent.putExtra("INPUT_DATA", bean.declaration);
        intent.putExtra("INPUT_LENGTH", 1000);
        intent.putExtra("IS_INPUT_MORE", true);
        ActivityLauncher.startForResult(activity, intent, 103, 3);
    }

    @Override
    public void setWorkYear(GeekInfoBean geekInfoBean, LevelBean item, TextView mJobStatusTv) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == geekInfoBean) {
            return;
        }
        // editName, not name, feeds both the label and workYearDes, and the whole item is kept in
        // workYearConfig beside its numeric code.
        mJobStatusTv.setText(item.editName);
        geekInfoBean.workYearConfig = item;
        geekInfoBean.workYear = LText.getInt(item.code);
        geekInfoBean.workYearDes = item.editName;
    }

    @Override
    public void editWantedJob(GeekInfoBean bean) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == bean) {
            return;
        }
        // editWantedJob and editPastJob open the same screen with the bean; only EDIT_TITLE (我想找
        // or 我做过), the number (102 or 101) and the lid extra, sent only here, tell them apart.
        Intent intent = new Intent(activity, GeekIWantNewAct.class);
        intent.putExtra("lid", "f3");
        intent.putExtra("GeekInfoBean", bean);
        intent.putExtra("EDIT_TITLE", "我想找");
        ActivityLauncher.startForResult(activity, intent, 102, 1);
    }

    @Override
    public void editPastJob(GeekInfoBean bean) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == bean) {
            return;
        }
        Intent intent = new Intent(activity, GeekIWantNewAct.class);
        intent.putExtra("GeekInfoBean", bean);
        intent.putExtra("EDIT_TITLE", "我做过");
        ActivityLauncher.startForResult(activity, intent, 101, 1);
    }

    @Override
    public void setStatus(GeekInfoBean geekInfoBean, LevelBean item, TextView degreeTv) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == geekInfoBean) {
            return;
        }
        // Only the numeric status is stored; unlike setDegree, no description field is written.
        degreeTv.setText(item.name);
        geekInfoBean.status = LText.getInt(item.code);
    }

    @Override
    public void setDegree(GeekInfoBean geekInfoBean, LevelBean item, TextView degreeTv) {
        if (!isActivityAlive()) {
            return;
        }
        if (null == geekInfoBean) {
            return;
        }
        // The label uses the name field while degreeDes comes from getName().
        degreeTv.setText(item.name);
        geekInfoBean.degree = LText.getInt(item.code);
        geekInfoBean.degreeDes = item.getName();
    }

    @Override
    public void addWorkExperience() {
        if (!isActivityAlive()) {
            return;
        }
        // The event is recorded before launching, and GeekJobEditAct starts with no
        // WorkExperienceBean, only lid "prof".
        EventTracker.track("F3_c_profile_add_exp", null, null);

        Intent intent = new Intent(activity, GeekJobEditAct.class);
        intent.putExtra("lid", "prof");
        ActivityLauncher.startForResult(activity, intent, 104, 1);
    }

    @Override
    public void addEduExperience() {
        if (!isActivityAlive()) {
            return;
        }
        // Mirrors addWorkExperience for education, sharing 105 with editEduExperience.
        EventTracker.track("F3_c_profile_add_edu", null, null);

        Intent intent = new Intent(activity, GeekEduEditAct.class);
        intent.putExtra("lid", "prof");
        ActivityLauncher.startForResult(activity, intent, 105, 1);
    }
}
