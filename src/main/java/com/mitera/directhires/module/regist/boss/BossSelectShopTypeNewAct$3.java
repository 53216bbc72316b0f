/*
 * Receives the server's follow-up for a chosen shop type name and finishes the selection. With no
 * configs, or on failure, it stores the name and selects the original position. With configs it
 * shows a ChoiceDialog of the non-null tags. Picking a tag selects the list entry with the same
 * code, and choosing none falls back to the original name and position. name and position are
 * fixed when the callback is created.
 */
package com.mitera.directhires.module.regist.boss;

import cn.pedant.SweetAlert.OtherTag;

import com.mitera.directhires.common.dialog.ChoiceDialog;
import com.lordera.http.ApiData;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.api.ShopTypeResponse;
import net.callback.ApiCallback;

class BossSelectShopTypeNewAct$3 extends ApiCallback<ShopTypeResponse> {
    final BossSelectShopTypeNewAct activity;
    final String name;
    final int position;

    BossSelectShopTypeNewAct$3(BossSelectShopTypeNewAct activity, String name, int position) {
        this.activity = activity;
        this.name = name;
        this.position = position;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void handleInChildThread(ApiData<ShopTypeResponse> apiData) {
    }

    @Override
    public void onSuccess(ApiData<ShopTypeResponse> apiData) {
        // A null response or body ends here, with nothing selected and no dialog shown.
        if (apiData != null && apiData.resp != null) {
            if (apiData.resp.configs == null || apiData.resp.configs.size() <= 0) {
                this.activity.setShopTypeName(this.name);
                BossSelectShopTypeNewAct.selectShopType(this.activity, this.position);
                return;
            }
            ChoiceDialog choiceDialog = new ChoiceDialog(this.activity, new ChoiceDialog.ChoiceListener() {
                public void onTagSelected(OtherTag otherTag) {
                    // A null tag, or a null or empty type list, does nothing. Otherwise the loop
                    // selects only the first entry whose code equals the tag's code, and if none
                    // matches nothing is selected.
                    if (!(otherTag == null || BossSelectShopTypeNewAct.getShopTypes(BossSelectShopTypeNewAct$3.this.activity) == null || BossSelectShopTypeNewAct.getShopTypes(BossSelectShopTypeNewAct$3.this.activity).size() <= 0)) {
                        for (int i = 0; i < BossSelectShopTypeNewAct.getShopTypes(BossSelectShopTypeNewAct$3.this.activity).size(); i++) {
                            if (otherTag.code.equals(BossSelectShopTypeNewAct.getShopTypes(BossSelectShopTypeNewAct$3.this.activity).get(i).code)) {
                                BossSelectShopTypeNewAct.selectShopType(BossSelectShopTypeNewAct$3.this.activity, i);
                                return;
                            }
                        }
                    }
                }

                public void onNoneSelected(OtherTag otherTag) {
                    BossSelectShopTypeNewAct$3.this.activity.setShopTypeName(BossSelectShopTypeNewAct$3.this.name);
                    BossSelectShopTypeNewAct.selectShopType(BossSelectShopTypeNewAct$3.this.activity, BossSelectShopTypeNewAct$3.this.position);
                }
            });
            // Null configs are skipped, so the dialog receives only real tags.
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < apiData.resp.configs.size(); i++) {
                OtherTag otherTag = apiData.resp.configs.get(i);
                if (otherTag != null) {
                    arrayList.add(otherTag);
                }
            }
            choiceDialog.setTags(arrayList);
            // The text passed here labels the none-of-these option, which leads to onNoneSelected.
            choiceDialog.show("都不是");
        }
    }

    @Override
    public void onFailed(ErrorReason errorReason) {
        // A failed request still completes the choice with the name and position the callback was
        // created with.
        this.activity.setShopTypeName(this.name);
        BossSelectShopTypeNewAct.selectShopType(this.activity, this.position);
    }

    @Override
    public void onComplete() {
    }
}
