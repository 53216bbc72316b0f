/*
 * Takes the basic-info picker result and writes gender, birthday, hometown and hometownId into the
 * shared registration entity. It reports how long the pick took since
 * BossRegistInfoAct.getBaseInfoStartTime(). Then it shows a "gender/birthday/place" summary in
 * mTvBaseInfo. The birthday is stored as a yyyyMMdd integer, but the summary shows the string the
 * picker passed in.
 */
package com.mitera.directhires.module.regist.boss;

import android.text.TextUtils;

import com.mitera.directhires.module.common.picker.BaseInfoPicker;
import com.mitera.directhires.module.common.picker.entity.GenderItem;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;
import com.mitera.directhires.utils.ActionReporter;

import java.text.SimpleDateFormat;

class BossRegistInfoAct$5 implements BaseInfoPicker.OnPickListener {
    final BossRegistInfoAct activity;

    BossRegistInfoAct$5(BossRegistInfoAct activity) {
        this.activity = activity;
    }

    public void onPicked(GenderItem gender, String birthday, LevelBean province, LevelBean city) {
        BossResitInfoUtil.getInstance().getBossResitInfoEntity().gender = gender.getGender();
        BossResitInfoUtil.getInstance().getBossResitInfoEntity().genderDesc = gender.getGenderDesc();
        // An empty birthday leaves the stored value unchanged.
        if (!TextUtils.isEmpty(birthday)) {
            // The conversion runs through a Date. For example, "1990-05-17" is parsed, formatted
            // as "19900517", and stored as the int 19900517.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
             try {
                SimpleDateFormat destDateFormat = new SimpleDateFormat("yyyyMMdd");
                String date = destDateFormat.format(dateFormat.parse(birthday));
                BossResitInfoUtil.getInstance().getBossResitInfoEntity().birthday = Integer.parseInt(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Reports elapsed milliseconds since the base-info timer started.
        ActionReporter.postActionWithTwoParams("comptime", "synparts", String.valueOf(System.currentTimeMillis() - BossRegistInfoAct.getBaseInfoStartTime()));
        BossResitInfoUtil.getInstance().getBossResitInfoEntity().hometown = province.getName() + " · " + city.getName();
        // hometown is built as "province · city". city.code must be numeric, and parseLong sits
        // outside the try, so a non-numeric code throws out of onPicked before the summary is set.
        BossResitInfoUtil.getInstance().getBossResitInfoEntity().hometownId = Long.parseLong(city.code);
        // A hometown that contains any of these four names shows only the province name in the
        // summary. For example, male, "1990-05-17" and 北京 give "男/1990-05-17/北京".
        if (BossResitInfoUtil.getInstance().getBossResitInfoEntity().hometown.contains("北京")
                || BossResitInfoUtil.getInstance().getBossResitInfoEntity().hometown.contains("上海")
                || BossResitInfoUtil.getInstance().getBossResitInfoEntity().hometown.contains("天津")
                || BossResitInfoUtil.getInstance().getBossResitInfoEntity().hometown.contains("重庆")) {
            this.activity.mTvBaseInfo.setText(String.format("%s/%s/%s", new Object[]{BossResitInfoUtil.getInstance().getBossResitInfoEntity().genderDesc, birthday, province.getName()}));
        } else {
            this.activity.mTvBaseInfo.setText(String.format("%s/%s/%s", new Object[]{BossResitInfoUtil.getInstance().getBossResitInfoEntity().genderDesc, birthday, BossResitInfoUtil.getInstance().getBossResitInfoEntity().hometown}));
        }

    }
}
