/*
 * Shows the boss's shops in a ListView backed by the shops list. The list is filled once from a
 * BossAllShopRequest started in onCreate and answered by ShopsLoaded. A tap on a UserBossShop row
 * opens BossShopEditAct for that shop's id.
 */
package com.mitera.directhires.module.my.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.my.adapter.BossShopAdapter;
import com.monch.lbase.widget.T;

import net.api.BossAllShopRequest;
import net.api.BossAllShopResponse;
import net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The boss's shops ("我的门店"), from the server; a tap opens the shop for editing.
 */
public class BossMyShopsAct extends BaseActivity {

    /**
     * Typed Object to match BossShopAdapter. ShopsLoaded replaces the contents in place, so the
     * adapter keeps the same list instance.
     */
    private final List<Object> shops = new ArrayList<>();
    private BossShopAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_my_shops);
        initTitle("我的门店", true);
        ListView listView = (ListView) findViewById(R.id.lv_boss_my_shops);
        adapter = new BossShopAdapter(this, shops, 0);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The item comes from the list view itself, and a row that is not a UserBossShop is
            // ignored.
            Object item = parent.getItemAtPosition(position);
            if (item instanceof UserBossShop) {
                BossShopEditAct.start(this, ((UserBossShop) item).userBossShopId, "BossMyShopsAct");
            }
        });
        HttpExecutor.execute(new BossAllShopRequest(new ShopsLoaded()));
    }

    /** Shows the shops of the answer. */
    class ShopsLoaded extends ApiCallback<BossAllShopResponse> {
        @Override
        public void onSuccess(ApiData<BossAllShopResponse> data) {
            // An answer arriving while the screen finishes, or one without a shop list, leaves the
            // current rows untouched.
            if (isFinishing() || data == null || data.resp == null || data.resp.userBossShops == null) {
                return;
            }
            shops.clear();
            shops.addAll(data.resp.userBossShops);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(ErrorReason reason) {
            // A failure keeps the existing rows and shows the server's reason only when one is
            // given.
            if (reason != null) {
                T.ss(reason.getErrReason());
            }
        }
    }
}
