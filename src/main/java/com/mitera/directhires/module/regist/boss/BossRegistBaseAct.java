package com.mitera.directhires.module.regist.boss;

import android.os.Bundle;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.activity.UserInfoUpdater;
import com.mitera.directhires.service.LocationService;
import com.monch.lbase.net.Params;

/**
 * Base of the screens that register a boss. It keeps the device location while the screen lives,
 * and submitBossInfo sends what the subclass collected in three calls: the role becomes boss
 * (BossRegistBaseAct$2), the personal info is updated (afterRoleSaved), then the shop info is
 * posted and the app moves on (BossRegistBaseAct$3).
 */
public abstract class BossRegistBaseAct extends BaseActivity {

    protected static final String TAG = "BossRegist";

    /** The device location, sent with the shop info as userLat and userLng. */
    double userLatitude;
    double userLongitude;

    private LocationService locationService;

    /** The answers collected so far; submitBossInfo sends them. */
    public abstract BossResitInfoEntity getBossInfo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locationService = new LocationService(this, true);
        locationService.setOnLocationCallback(new BossRegistBaseAct$1(this));
        locationService.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationService != null) {
            locationService.stop();
        }
    }

    /** Sends the collected answers, starting with the change of role to boss. */
    protected void submitBossInfo() {
        showProgressDialog("正在提交");
        String url = ApiConfig.CHANGE_IDENTITY_URL;
        Params params = new Params();
        params.put("identity", String.valueOf(ROLE.BOSS.get()));
        new Request(TAG).get(url, Request.buildParams(url, params), new BossRegistBaseAct$2(this));
    }

    /** Once the role is boss: updates the personal info; its success posts the shop info. */
    static void afterRoleSaved(BossRegistBaseAct activity) {
        BossResitInfoEntity info = activity.getBossInfo();
        Params params = new Params();
        params.put("name", info.name);
        params.put("headerLarge", info.headerLarge);
        params.put("headerTiny", info.headerTiny);
        params.put("gender", String.valueOf(info.gender));
        params.put("genderDesc", info.genderDesc);
        params.put("hometown", info.hometown);
        params.put("hometownId", String.valueOf(info.hometownId));
        params.put("birthday", String.valueOf(info.birthday));
        UserInfoUpdater.getInstance(new BossRegistBaseAct$3(activity)).updateUserInfo(params, 6);
    }

    /** Called after the registration went through and the next screen was opened. */
    protected void onRegistSuccess() {
    }
}
