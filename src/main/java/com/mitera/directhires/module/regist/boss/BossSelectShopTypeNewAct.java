package com.mitera.directhires.module.regist.boss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.dialog.InputDialog;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.regist.boss.adapter.SelectShopTypeAdapter;
import com.mitera.directhires.module.regist.boss.entity2.BossResitInfoUtil;
import com.lordera.http.HttpExecutor;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;

import java.util.ArrayList;
import java.util.List;

import net.api.ShopTypeRequest;

/**
 * Boss registration, shop type step: a grid of the configured shop types. "其他类型" asks for a
 * typed type, which the server may match to a configured one (BossSelectShopTypeNewAct$3). The
 * chosen type is written into the draft and the address step opens.
 */
public class BossSelectShopTypeNewAct extends BaseActivity {

    private static final String TAG = "BossSelectShopTypeNewAct";

    GCommonTitleBar mTitleBar;
    TextView mTvTipOne;
    TextView mTvTipTwo;
    RecyclerView mRvShopType;
    NestedScrollView mScrollView;

    private List<LevelBean> shopTypes;
    private SelectShopTypeAdapter shopTypeAdapter;
    private long startTime;

    static List<LevelBean> getShopTypes(BossSelectShopTypeNewAct activity) {
        return activity.shopTypes;
    }

    static SelectShopTypeAdapter getShopTypeAdapter(BossSelectShopTypeNewAct activity) {
        return activity.shopTypeAdapter;
    }

    static long getStartTime(BossSelectShopTypeNewAct activity) {
        return activity.startTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_select_shop_type_new);
        ButterKnife.bind(this);
        startTime = System.currentTimeMillis();
        mTitleBar.getCenterTextView().setAlpha(0f);
        mScrollView.setOnScrollChangeListener(new BossSelectShopTypeNewAct$1(this));
        List<LevelBean> configured = CommonConfigManager.getInstance().getShopTypeList();
        shopTypes = configured == null ? new ArrayList<LevelBean>() : new ArrayList<>(configured);
        int chosen = BossResitInfoUtil.getInstance().getBossResitInfoEntity().companyKind;
        for (LevelBean type : shopTypes) {
            type.isSelected = chosen > 0 && String.valueOf(chosen).equals(type.code);
        }
        shopTypeAdapter = new SelectShopTypeAdapter(shopTypes, this);
        shopTypeAdapter.setShopTypeClickListener(new BossSelectShopTypeNewAct$2(this));
        mRvShopType.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShopType.setNestedScrollingEnabled(false);
        mRvShopType.setAdapter(shopTypeAdapter);
    }

    /** A type was tapped: "其他类型" asks for the type first, any other is chosen at once. */
    static void changeShopType(BossSelectShopTypeNewAct activity, int position) {
        LevelBean type = activity.shopTypes.get(position);
        if ("其他类型".equals(type.name)) {
            InputDialog inputDialog = new InputDialog(activity, new BossSelectShopTypeNewAct$5(activity, position));
            inputDialog.setHint("请输入2-10个字的店铺类型");
            inputDialog.show();
            return;
        }
        selectShopType(activity, position);
    }

    /** Asks the server whether the typed type matches configured ones (BossSelectShopTypeNewAct$3). */
    static void submitShopTypeName(BossSelectShopTypeNewAct activity, String name, int position) {
        ShopTypeRequest request = new ShopTypeRequest(new BossSelectShopTypeNewAct$3(activity, name, position));
        request.query = name;
        HttpExecutor.execute(request);
    }

    /** Sends the typed type to the server to be saved. */
    void setShopTypeName(String name) {
        String url = ApiConfig.URL_SHOP_TYPE_ADD;
        Params params = new Params();
        params.put("type", "1");
        params.put("f1", name);
        new Request(TAG).post(url, Request.buildParams(url, params), new BossSelectShopTypeNewAct$4(this));
    }

    /** Writes the type at position into the draft and opens the address step. */
    static void selectShopType(BossSelectShopTypeNewAct activity, int position) {
        LevelBean type = activity.shopTypes.get(position);
        BossResitInfoEntity info = BossResitInfoUtil.getInstance().getBossResitInfoEntity();
        info.companyKind = LText.getInt(type.code);
        activity.startActivity(new Intent(activity, BossRegistSelectShoAddressActNew.class));
    }
}
