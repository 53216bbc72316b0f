/*
 * Shows the user's shielded shops, lets them unshield one, and opens the search screen to add
 * more. onCreate installs the adapter and then calls loadShieldList. That fetches page 1 and
 * refreshes the header count, the rows, the shield count cached on the logged-in user, and whether
 * the add button is enabled against the server's maximum. A successful unshield, and a RESULT_OK
 * from the search screen, both reload the list the same way.
 */
package com.mitera.directhires.module.shopShield.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.shopShield.adapter.ShopShieldAdapter;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import net.api.ShieldListRequest;
import net.api.ShieldListResponse;
import net.api.UnshieldRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

public class ShopShieldAct extends BaseActivity {
    @BindView(R.id.lv_shop_shield)
    ListView mLvShopShield;
    @BindView(R.id.ll_no_shop_shield)
    LinearLayout mLlNoShopShield;
    @BindView(R.id.tv_add_shop_shield)
    TextView mTvAddShopShield;
    @BindView(R.id.title_bar)
    GCommonTitleBar mTitleBar;
    private ShopShieldAdapter adapter;
    private TextView headerTextView;
    private View headerView;

    /**
     * Starts the screen with no result expected.
     */
    public static void start(Context act) {
        Intent intent = new Intent(act, ShopShieldAct.class);
        act.startActivity(intent);
    }

    /**
     * Adds the header on every call, so the caller must remove it first, as loadShieldList does.
     * The text shows the given count.
     */
    private void updateHeaderText(int totalCount) {
        if (headerView == null) {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            assert inflater != null;
            headerView = inflater.inflate(R.layout.header_shop_shield_list, null);
            headerTextView = headerView.findViewById(R.id.tv_shield_count);
        }
        if (headerTextView != null) {
            headerTextView.setText(String.format("已屏蔽%s位店长", totalCount));
        }
        mLvShopShield.addHeaderView(headerView);
    }

    /**
     * Row taps are sent to the adapter's listener, which reports the action and unshields the boss
     * with that id.
     */
    private void initAdapter() {
        adapter = new ShopShieldAdapter();
        adapter.setListener(new ShopShieldAdapter.ItemClickListener() {
            @Override
            public void onClick(View view, long id) {
                ActionReporter.postActionWithTwoParams("pop_shielding", "shield_boss", String.valueOf(id));
                removeShield(id);
            }
        });
        mLvShopShield.setAdapter(adapter);
    }

    /**
     * Shows a dialog while the request runs, then on success reloads the whole list instead of
     * removing the row locally.
     */
    public void removeShield(long id) {
        showProgressDialog("正在取消屏蔽...");
        UnshieldRequest request = new UnshieldRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.sl(reason.getErrReason());
                }
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> apiData) {
                loadShieldList();
            }
        });
        request.id = id;
        HttpExecutor.execute(request);
    }

    /**
     * Fetches only page 1 and shows no progress dialog. The rows, the header, the cached count and
     * the add button are all rebuilt from this one response.
     */
    public void loadShieldList() {
        ShieldListRequest request = new ShieldListRequest(new ApiCallback<ShieldListResponse>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.sl(reason.getErrReason());
                }
            }

            @Override
            public void onSuccess(ApiData<ShieldListResponse> apiData) {
                if (apiData.resp == null || apiData.resp.getList() == null || isFinishing()) {
                    T.sl("数据有问题");
                    return;
                }
                if (apiData.resp.getList().size() > 0) {
                    mLvShopShield.setVisibility(View.VISIBLE);
                    mLlNoShopShield.setVisibility(View.GONE);
                    // The old header is removed before updateHeaderText adds it again, so reloads
                    // don't stack duplicate headers.
                    if (headerView != null) {
                        mLvShopShield.removeHeaderView(headerView);
                    }
                    // The count shown is the size of the returned list, not a server-side total.
                    updateHeaderText(apiData.resp.getList().size());
                } else {
                    mLvShopShield.setVisibility(View.GONE);
                    mLlNoShopShield.setVisibility(View.VISIBLE);
                }
                // The rows are replaced in both branches, so an empty response also empties the
                // adapter.
                adapter.getData().clear();
                adapter.addData(apiData.resp.getList());
                // keep the cached shield count of the logged-in user in sync
                UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
                // The cached count is only written when a logged-in user record is found.
                if (userBean != null) {
                    userBean.blackCount = apiData.resp.getList().size();
                    userBean.save();
                }
                // Reaching the server's maximum disables the add button. For example, 20 entries
                // with maxCount 20 disables it, while 19 keeps it enabled.
                if (apiData.resp.getList().size() >= apiData.resp.getMaxCount()) {
                    mTvAddShopShield.setBackgroundColor(Color.parseColor("#cccccc"));
                    mTvAddShopShield.setEnabled(false);
                    mTvAddShopShield.setText("屏蔽数量已达上限");
                } else {
                    mTvAddShopShield.setBackgroundResource(R.drawable.bg_base_color_shape);
                    mTvAddShopShield.setText("添加屏蔽店长");
                    mTvAddShopShield.setEnabled(true);
                }

            }
        });
        request.page = 1;
        HttpExecutor.execute(request);
    }

    /**
     * Any RESULT_OK reloads the list; requestCode is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            loadShieldList();
        }
    }

    @OnClick({R.id.tv_add_shop_shield})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_shop_shield:
                ActionReporter.postActionWithParam("append_shielding", "shield_boss");
                // The current row count is passed as alreadyShieldSize, so the search screen's cap
                // includes the shields already shown here.
                SearchShopShieldAct.start(this, adapter.getData().size());
                break;
            default:
                break;
        }
    }

    /**
     * The views are bound before initAdapter uses mLvShopShield, and the adapter exists before
     * loadShieldList's callback fills it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_shop_shield);
        ButterKnife.bind(this);
        initAdapter();
        loadShieldList();
    }
}
