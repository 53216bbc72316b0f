/*
 * Lists each shop address of a boss and reacts to a tap on one according to uiType. Callers open
 * it through start, whose extras parseIntent reads back in onCreate. If the passed BossDetailRes
 * already holds shops, they are shown directly. Otherwise requestShops loads them from the server
 * and marks the one whose id matches selectedShopId. With uiType 0 a tap posts the shop on
 * EventBus and closes the screen, with uiType 1 it opens a map of that shop, and other values do
 * nothing.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.main.entity.BossDetailRes;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.my.adapter.BossShopAdapter;
import com.mitera.directhires.module.my.event.BossShopEvent;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MListView;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.callback.ApiCallback;
import net.api.BossAllShopRequest;
import net.api.BossAllShopResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：查看boss所有门店的地址
 */
public class BossAllShopAddressAct extends BaseActivity implements View.OnClickListener {

    BossAllShopRequest request;
    /**
     * Selects tap behaviour: 0 picks a shop for the caller, 1 shows it on a map.
     */
    private int uiType = 0;
    private BossShopAdapter adapter;
    /**
     * Request type sent to the server; parseIntent falls back to 2 when the intent carries none.
     */
    private int type = 2;
    private List<UserBossShop> shops = new ArrayList<>();
    @BindView(R.id.lv_shops_address)
    MListView lvShopsAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Shop id to mark as selected in server results; 0 when not supplied.
     */
    private long selectedShopId = 0L;
    private BossDetailRes bossDetail;

    /**
     * Passing a null detailRes, or one without shops, makes the screen fetch the shops itself.
     */
    public static void start(Activity context, int type, long selectedShopId, int uiType, BossDetailRes detailRes) {
        Intent intent = new Intent();
        intent.setClass(context, BossAllShopAddressAct.class);
        intent.putExtra("type", type);
        intent.putExtra("KEY_SELECTED_SHOP_ID", selectedShopId);
        intent.putExtra("ui_type", uiType);
        intent.putExtra("KEY_USER_BOSS", detailRes);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_all_shop_address);
        ButterKnife.bind(this);
        parseIntent();
        tvTitle.setText("全部工作地址");
        // Shops taken from the passed detail are shown as given; unlike the server path, no
        // isSelected flag is set here.
        if(bossDetail!=null && bossDetail.userBossShops != null){
            this.shops = bossDetail.userBossShops;
            adapter = new BossShopAdapter(this, shops, uiType);
            lvShopsAddress.setAdapter(adapter);
        }else{
            requestShops(type);
        }

        lvShopsAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                Object obj = parent.getItemAtPosition(position);
                // Only UserBossShop items react; any other item at the tapped position is ignored.
                if (obj instanceof UserBossShop) {
                    if(uiType==0){
                        ActionReporter.postAction("pubjob_worksite_click");
                        UserBossShop s = (UserBossShop) obj;
                        BossShopEvent e = new BossShopEvent();
                        e.shop = s;
                        EventBus.getDefault().post(e);
                        finish();
                    }else if(uiType == 1){
                        UserBossShop s = (UserBossShop) obj;
                        ActionReporter.postActionWithTwoParams("allstore_addr_select",s.userBossShopId+"",position + "");
                        // The map label appends the house number to the address only when one is
                        // present, with no separator between the two strings.
                        if (!TextUtils.isEmpty(s.houseNumber)) {
                            BossMapShow.start(BossAllShopAddressAct.this, s.lat, s.lng, s.extraAddress + s.houseNumber, s.distanceDesc, s.branchName);
                        } else {
                            BossMapShow.start(BossAllShopAddressAct.this, s.lat, s.lng, s.extraAddress, s.distanceDesc, s.branchName);
                        }
                    }
                }
            }
        });
    }

    private void requestShops(int type) {
        request = new BossAllShopRequest(new ApiCallback<BossAllShopResponse>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ErrorReason errReason) {

            }

            @Override
            public void onSuccess(ApiData<BossAllShopResponse> apiData) {
                // The list is replaced only when the response, its boss and its shop list are all
                // present. Otherwise, and on failure, the screen keeps its current list.
                if (apiData != null) {
                    BossAllShopResponse resp = apiData.resp;
                    if (resp != null && resp.userBoss != null && resp.userBossShops != null) {
                        shops = resp.userBossShops;
                        for(UserBossShop s : shops){
                            // Ids compare as longs, so with the default selected id of 0 only a
                            // shop whose id is 0 gets marked.
                            if(s.userBossShopId == selectedShopId){
                                s.isSelected = true;
                            }
                        }
                        // A fresh adapter is built for each successful response rather than
                        // updating the old one.
                        adapter = new BossShopAdapter(BossAllShopAddressAct.this, shops, uiType);
                        lvShopsAddress.setAdapter(adapter);
                    }
                }
            }
        });
        request.type = type;
        HttpExecutor.execute(request);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 2);
            selectedShopId  = intent.getLongExtra("KEY_SELECTED_SHOP_ID",0);
            uiType = intent.getIntExtra("ui_type", 0);
            bossDetail = (BossDetailRes)intent.getSerializableExtra("KEY_USER_BOSS");
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back area is wired to this method, through the binder's click listener.
            case R.id.ll_back:
                finish();
        }
    }
}
