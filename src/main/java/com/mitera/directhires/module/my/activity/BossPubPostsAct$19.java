/*
 * Loads the boss's shops and rebuilds the activity's shop picker from the response. The picker
 * layout is shown only when there is more than one shop. The shop list is refilled with a "全部"
 * entry of id -1 followed by the server's shops, and entries matching the selected shop id are
 * flagged. An item click listener is installed that stores the picked shop, closes the list,
 * updates the name label and refreshes the jobs. Failures are ignored.
 */
package com.mitera.directhires.module.my.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.utils.ActionReporter;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.api.BossAllShopResponse;
import net.callback.ApiCallback;

class BossPubPostsAct$19 extends ApiCallback<BossAllShopResponse> {
    final BossPubPostsAct activity;

    BossPubPostsAct$19(BossPubPostsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(ApiData<BossAllShopResponse> data) {
        // A response lacking a body, userBoss or the shop list changes nothing, so the picker
        // keeps its previous state.
        if (data != null && data.resp != null) {
            BossAllShopResponse bossAllShopResponse = data.resp;
            if (bossAllShopResponse != null && bossAllShopResponse.userBoss != null && bossAllShopResponse.userBossShops != null) {
                // The picker is visible only with more than one shop, otherwise gone; the
                // name click listener is set again on each response.
                if (bossAllShopResponse.userBossShops.size() > 1) {
                    BossPubPostsAct.getShopSelectLayout(this.activity).setVisibility(View.VISIBLE);
                    BossPubPostsAct.getShopNameView(this.activity).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BossPubPostsAct.toggleShopList(activity);
                        }
                    });
                } else {
                    BossPubPostsAct.getShopSelectLayout(this.activity).setVisibility(View.GONE);
                }
                // The list is cleared before refilling, so a repeated response does not stack on
                // earlier entries. For example, two server shops give three entries, the first
                // being the placeholder.
                BossPubPostsAct.getShopList(this.activity).clear();
                UserBossShop userBossShopFull = new UserBossShop();
                userBossShopFull.branchName = "全部";
                userBossShopFull.userBossShopId = -1;
                BossPubPostsAct.getShopList(this.activity).add(userBossShopFull);
                for (UserBossShop userBossShop : bossAllShopResponse.userBossShops) {
                    BossPubPostsAct.getShopList(this.activity).add(userBossShop);
                }
                // Each entry whose id equals the stored selected id is flagged. If the stored id
                // is -1, the placeholder is the one flagged.
                for (UserBossShop userBossShop2 : (List<UserBossShop>) (List) BossPubPostsAct.getShopList(this.activity)) {
                    if (userBossShop2.userBossShopId == BossPubPostsAct.getSelectedShopId(this.activity)) {
                        userBossShop2.isSelected = true;
                    }
                }
                BossPubPostsAct.getShopListView(this.activity).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int postion, long id) {
                        Object item = adapterView.getItemAtPosition(postion);
                        if (item instanceof UserBossShop) {
                            UserBossShop shopCheck = (UserBossShop) item;
                            // The id is stored before the report, so the reported value is the
                            // newly picked id, for example "-1" for the placeholder.
                            BossPubPostsAct.setSelectedShopId(activity, shopCheck.userBossShopId);
                            ActionReporter.postActionWithParam("jobm_store_change", BossPubPostsAct.getSelectedShopId(activity) + "");
                            BossPubPostsAct.toggleShopList(activity);
                            BossPubPostsAct.getShopNameView(activity).setText(shopCheck.branchName);
                            // The red highlight (255, 92, 91) is applied only when the label
                            // differs from the placeholder text, and nothing here resets the
                            // colour.
                            if (!BossPubPostsAct.getShopNameView(activity).getText().equals("全部")) {
                                BossPubPostsAct.getShopNameView(activity).setTextColor(Color.rgb(255, 92, 91));
                            }
                            activity.refreshJobs();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onFailed(ErrorReason errReason) {
    }
}
