/*
 * Shows a grid of shop types handed in by the launching intent and returns the tapped entry to the
 * caller as the "SHOP_TYPE_SELECTED" result. Each tap first checks the boss auth status from
 * BossAuthNavigator: status 0 or 1 asks for confirmation with a warning, and any other status
 * proceeds at once. The entry named "其他类型" opens an input dialog instead. The typed text is sent
 * as a ShopTypeRequest query, and the server's candidate types are offered in a ChoiceDialog. The
 * text can also be posted to URL_SHOP_TYPE_ADD by submitShopType, and the tapped entry itself is
 * returned.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;

import cn.pedant.SweetAlert.OtherTag;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ChoiceDialog;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.InputDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.my.adapter.LevelListAdapter;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.ShopTypeRequest;
import net.api.ShopTypeResponse;
import net.callback.ApiCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the grid's item listener in initViews, so every grid tap arrives in onItemClick.
 */
public class BossSelectShopTypeAct extends BaseActivity implements
        OnItemClickListener {
    private GridView shopTypeGrid;
    private ImageView backButton;
    /**
     * Starts as an empty list but is replaced by the list deserialized from the extras. Positions
     * from the grid index straight into it. The padding entry is appended after the adapter has
     * been built with this list.
     */
    private List<LevelBean> shopTypes = new ArrayList<LevelBean>();
    private LevelListAdapter shopTypeAdapter;
    /**
     * Passed to the adapter; it stays 0 when there is no "Bundle" extra or the key is absent,
     * since getInt defaults to 0.
     */
    private int lastSelectedIndex = 0;

    private int authState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_job_choice_gird);
        // Order matters: initViews builds the adapter from shopTypes, so the extras must be read
        // first, and setupGrid needs both the grid and the adapter.
        readIntentExtras();
        initViews();
        setupGrid();
    }

    private void readIntentExtras() {
        shopTypes.clear();
        Intent intent = getIntent();
        Bundle intentExtras = intent.getBundleExtra("Bundle");
        if (intentExtras != null) {
            // Bundle.getSerializable returns null for a missing key, so shopTypes can become null
            // here; padToEvenCount checks for that.
            shopTypes = (List<LevelBean>) intentExtras.getSerializable("SHOP_TYPE_LIST");
            lastSelectedIndex = intentExtras.getInt("SHOP_TYPE_LAST_SELECTED");
            authState = intentExtras.getInt("SHOP_ATUH_STATE");
        }
    }

    private void initViews() {
        shopTypeGrid = (GridView) findViewById(R.id.grid);
        shopTypeGrid.setOnItemClickListener(this);

        shopTypeAdapter = new LevelListAdapter(shopTypes, lastSelectedIndex);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setupGrid() {
        padToEvenCount();
        shopTypeGrid.setAdapter(shopTypeAdapter);
    }

    /**
     * Appends one blank LevelBean when the count is odd. For example, 5 types become 6 cells so
     * the last row is full. onItemClick ignores taps on any entry whose name is null or empty.
     */
    private void padToEvenCount() {
        if (shopTypes != null && shopTypes.size() > 0
                && (shopTypes.size() % 2 == 1)) {
            LevelBean tempShopTypeBean = new LevelBean();
            shopTypes.add(tempShopTypeBean);
        }
    }

    /**
     * The extra carries the whole LevelBean at that index, not just its name. It finishes the
     * activity, so every path that calls it ends the screen.
     */
    private void returnSelectedType(int position) {
        Intent intent = new Intent();
        intent.putExtra("SHOP_TYPE_SELECTED", shopTypes.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Reassigned on each call to checkAndSubmitShopType, so it refers only to the latest request.
     */
    ShopTypeRequest shopTypeRequest;

    /**
     * Sends the typed text to the server. If the server returns candidate types, the user can pick
     * one of them instead. "都不是" saves the typed text and returns the entry at position. With no
     * candidates, or when the request fails, the text is saved and returned directly.
     */
    private void checkAndSubmitShopType(final String shopType, final int position, final boolean needReAuth) {
        shopTypeRequest = new ShopTypeRequest(new ApiCallback<ShopTypeResponse>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                BossSelectShopTypeAct.this.submitShopType(shopType);
                BossSelectShopTypeAct.this.returnSelectedType(position);
            }

            @Override
            public void handleInChildThread(ApiData<ShopTypeResponse> apiData) {
            }

            @Override
            public void onSuccess(ApiData<ShopTypeResponse> apiData) {
                // When apiData or its response is null, nothing is saved or returned and the
                // activity stays open.
                if (apiData != null && apiData.resp != null) {
                    //服务器返回的信息不为空，并且有可选的类型
                    if (apiData.resp.configs != null && apiData.resp.configs.size() > 0) {
                        ChoiceDialog choiceDialog = new ChoiceDialog(BossSelectShopTypeAct.this, new ChoiceDialog.ChoiceListener() {
                            @Override
                            public void onTagSelected(OtherTag otherTag) {
                                // 选择了其中一个可选项
                                if (otherTag != null && shopTypes != null && shopTypes.size() > 0) {
                                    // Matches the chosen tag to a grid entry by code. If no entry
                                    // has that code, the method returns without finishing, so the
                                    // screen stays open.
                                    for (int i = 0; i < shopTypes.size(); i++) {
                                        if (otherTag.code.equals(shopTypes.get(i).code)) {
                                            BossSelectShopTypeAct.this.returnSelectedType(i);
                                            return;
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onNoneSelected(OtherTag otherTag) {
                                BossSelectShopTypeAct.this.submitShopType(shopType);
                                BossSelectShopTypeAct.this.returnSelectedType(position);
                            }
                        });
                        // Null entries in configs are dropped before the tags are shown.
                        List<OtherTag> list = new ArrayList<>();
                        for (int i = 0; i < apiData.resp.configs.size(); i++) {
                            if (apiData.resp.configs.get(i) != null) {
                                list.add(apiData.resp.configs.get(i));
                            }
                        }
                        choiceDialog.setTags(list);
                        choiceDialog.show("都不是");
                        // This return stops the direct save below from running while the dialog is
                        // waiting for the user's choice.
                        return;
                    }
                    //服务器返回的信息为空，直接创建并返回
                    BossSelectShopTypeAct.this.submitShopType(shopType);
                    BossSelectShopTypeAct.this.returnSelectedType(position);
                }
            }

            @Override
            public void onComplete() {
            }
        });
        shopTypeRequest.query = shopType;
        HttpExecutor.execute(shopTypeRequest);
    }


    /**
     * 将自己输入的类型提交给服务器保存
     */
    public void submitShopType(final String shopType) {

        // Sends "type" = "1" and the typed text as "f1". The parsed result is not read in
        // onComplete, so only a failed request reaches the user, as a toast from onFaild.
        String url = ApiConfig.URL_SHOP_TYPE_ADD;
        Params params = new Params();
        params.put("type", "1");
        params.put("f1", shopType); // 输入的店铺类型

        Params request = Request.buildParams(url, params);
        getHttpClient().post(url, request, new RequestCallback() {
            @Override
            protected void onComplete(Object... objects) {

            }

            @Override
            protected Object[] onParseByChildThread(JSONObject jsonObject, String json) throws JSONException, AutoLoginException {

                // A null JSON body yields a null result array; a parsed message yields {message,
                // -1}; otherwise {null, null}.
                if (jsonObject == null)
                    return null;

                RequestMessage requestMessage = Request.parseMessage(jsonObject);
                if (requestMessage != null) {
                    return new Object[]{requestMessage, -1};
                }
                return new Object[]{null, null};
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
            }
        });

    }

    /**
     * Only the entry named exactly "其他类型" asks for free text. Any other entry is returned
     * immediately. needReAuth is only passed on to checkAndSubmitShopType.
     */
    private void chooseShopType(final int position, final boolean needReAuth) {
        if ("其他类型".equals(shopTypes.get(position).name)) {
            final InputDialog inputDialog = new InputDialog(BossSelectShopTypeAct.this, new InputDialog.InputListener() {
                @Override
                public void onConfirm(String text, String userSelectId) {
                    BossSelectShopTypeAct.this.checkAndSubmitShopType(text, position, needReAuth);
                }

                @Override
                public void onCancel() {
                }
            });
            inputDialog.setHint("请输入2-10个字的店铺类型");
            inputDialog.show();
            // Returning here keeps the entry from being returned before the user confirms the
            // input dialog.
            return;
        }
        BossSelectShopTypeAct.this.returnSelectedType(position);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position,
                            long id) {
        // Skips blank cells, which include the padding entry added by padToEvenCount.
        if (TextUtils.isEmpty(shopTypes.get(position).name)) {
            return;
        }
        // A local read from BossAuthNavigator, separate from the authState field read from the
        // extras. Statuses 0 and 1 show different warning texts, and both pass needReAuth = true
        // on confirm. Cancel leaves the screen open.
        int authState = BossAuthNavigator.getStatus();
        if (authState == 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(BossSelectShopTypeAct.this, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    BossSelectShopTypeAct.this.chooseShopType(position, true);
                }

                @Override
                public void onCancel() {

                }
            });
            confirmDialog.setNegativeText("取消");
            confirmDialog.setPositiveText("确定");
            confirmDialog.setContent("修改店铺类型将导致店铺认证失效，失效后职位将被下线，需重新认证才可继续使用，确定要修改么？");
            confirmDialog.show();
        } else if (authState == 1) {
            ConfirmDialog confirmDialog = new ConfirmDialog(BossSelectShopTypeAct.this, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    BossSelectShopTypeAct.this.chooseShopType(position, true);
                }

                @Override
                public void onCancel() {

                }
            });
            confirmDialog.setNegativeText("取消");
            confirmDialog.setPositiveText("确定");
            confirmDialog.setContent("修改店铺类型将导致店铺认证材料失效，需要重新认证，确定要修改么？");
            confirmDialog.show();
        } else {
            // Every status other than 0 and 1 chooses without a warning and with needReAuth =
            // false.
            chooseShopType(position, false);
        }
    }
}
