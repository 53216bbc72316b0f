/*
 * Shows how much of one purchased phone gift pack has been used and on whom. onCreate reads the
 * pack id from the Intent, binds views and fetches the pack with one GET request. The response is
 * parsed in onParseByChildThread, which copies the pack's totals, name, picture and type into
 * fields and passes the used-item list on. onComplete then fills the count texts and title from
 * those fields, and fills the list or shows the empty panel. Tapping a row opens that entry's
 * detail page, the intro link opens the instructions screen for the pack type, and the use button
 * returns to the main screen's first tab.
 */
package com.mitera.directhires.module.giftpacks;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.giftpacks.entity.GiftPackListResult;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.adapter.UsedGiftPackAdapter;
import com.mitera.directhires.module.main.entity.FindBossGeekUsedGiftPackV2;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用礼包详情
 */
public class GiftPacksUsedDetailAct extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.ll_no_use_data)
    LinearLayout llNoUseData;
    @BindView(R.id.tv_gift_pack_phone_total_num)
    TextView tvGiftPackPhoneTotalNum;
    @BindView(R.id.tv_gift_pack_phone_used_num)
    TextView tvGiftPackPhoneUsedNum;
    @BindView(R.id.tv_gift_pack_phone_unused_num)
    TextView tvGiftPackPhoneUnusedNum;
    @BindView(R.id.iv_phone_gift_pack_left)
    SimpleDraweeView ivPhoneGiftPackLeft;
    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_use_tip)
    TextView tvUseTip;
    @BindView(R.id.tv_intro)
    MTextView tvIntro;

    /**
     * Created on the first load that returns items, then reused on later loads.
     */
    private UsedGiftPackAdapter adapter;
    /**
     * Holds only FindBossGeekUsedGiftPackV2 entries, which onItemClick casts back by position.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Stays -1 when the Intent has no Card_Coupons_ID extra; loadOrderPack then returns without
     * making a request.
     */
    private long couponId = -1;

    //几个礼包总数，来自于接口orderpack-> amount
    private int totalAmount = -1;
    //已使用个数，计算orderpack-> amount - orderpack -> surplusAmount
    private int usedAmount = -1;

    private String packName = "";
    private String packPic = "";
    private String packTypeText = "";
    private String contentText = "";
    /**
     * 1 shows total, used and remaining counts; 2 shows total and recommended counts. The value is
     * -1 until a response with an orderPack arrives, and at -1 refreshCounts changes no count
     * text.
     */
    private int packType = -1;

    private void readCouponId() {
        Intent intent = getIntent();
        if (intent != null) {
            couponId = intent.getLongExtra("Card_Coupons_ID", -1L);
        }
    }

    private void setupClicks() {
        tvIntro.setOnClickListener(this);
        tvIntro.setUnderline();
        tvUse.setOnClickListener(this);
    }

    /**
     * The id is sent as the orderPackId query parameter. The progress dialog shown here is
     * dismissed in both onComplete and onFaild.
     */
    private void loadOrderPack(long orderPackId) {
        if (orderPackId < 0) {
            return;
        }
        showProgressDialog("加载中，请稍后");
        String url = ApiConfig.URL_GIFT_PACK_USED_DETAIL;
        Params params = new Params();
        params.put("orderPackId", orderPackId + "");

        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... response) {
                dismissProgressDialog();
                // Anything other than the two-element array built in onParseByChildThread is
                // reported as a network failure.
                if (response == null || response.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                    return;
                }
                // Counts and title refresh before the success check, so they also update when the
                // server reported an error, using whatever values the fields already hold.
                refreshCounts();
                if (Request.isSuccess((RequestMessage) response[0])) {
                    @SuppressWarnings("unchecked")
                    List<FindBossGeekUsedGiftPackV2> result = (List<FindBossGeekUsedGiftPackV2>) response[1];
                    tvUse.setVisibility(View.VISIBLE);
                    tvUseTip.setVisibility(View.VISIBLE);
                    tvIntro.setVisibility(View.VISIBLE);
                    // An empty or missing list shows the no-data panel but leaves the earlier
                    // items and adapter contents unchanged.
                    if (result != null && result.size() != 0) {
                        listView.setVisibility(View.VISIBLE);
                        llNoUseData.setVisibility(View.GONE);
                        items.clear();
                        items.addAll(result);
                        refreshList();
                    } else {
                        listView.setVisibility(View.GONE);
                        llNoUseData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String responseString)
                    throws JSONException, AutoLoginException, MException {
                if (response == null) {
                    return null;
                }
                // A non-null message is returned with no list, so onComplete's success check
                // decides and the list is not touched on error.
                RequestMessage rs = Request.parseErrorMessage(response);
                if (rs != null) {
                    return new Object[]{rs, null};
                }

                GiftPackListResult bean = GsonHolder.getGson().fromJson(responseString, GiftPackListResult.class);
                if (bean.orderPack != null) {
                    totalAmount = bean.orderPack.amount;
                    // Used is derived from what is left: for amount 10 and surplusAmount 3,
                    // usedAmount is 7, and refreshCounts shows 10 - 7 = 3 remaining.
                    usedAmount = totalAmount - bean.orderPack.surplusAmount;
                    packName = bean.orderPack.name;
                    packPic = bean.orderPack.pic;
                    packTypeText = bean.orderPack.packTypeStr;
                    contentText = bean.orderPack.contentStr;
                    packType = bean.orderPack.packType;
                }
                // Index 0 carries the error message, null on this path, and index 1 the used-item
                // list; this is the layout onComplete reads.
                return new Object[]{rs, bean.result};
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                dismissProgressDialog();
            }
        });
    }

    private void refreshCounts() {
        if (packType == 1) {
            // The -1 defaults mean nothing was parsed, so the type 1 texts keep their layout
            // values until both counts are known.
            if (totalAmount >= 0 && usedAmount >= 0) {
                tvGiftPackPhoneUsedNum.setVisibility(View.VISIBLE);
                tvGiftPackPhoneTotalNum.setText(buildTotalText());
                tvGiftPackPhoneUsedNum.setText("已使用：" + usedAmount + "个");
                tvGiftPackPhoneUnusedNum.setText(buildRemainText(totalAmount - usedAmount));
            }
        } else if (packType == 2) {
            // Type 2 hides the used line and reuses the remaining line to show the used count as
            // recommendations.
            tvGiftPackPhoneUsedNum.setVisibility(View.GONE);
            tvGiftPackPhoneTotalNum.setText(buildTotalText());
            tvGiftPackPhoneUnusedNum.setText("已推荐： " + usedAmount + "个");
        }
        // The title is replaced only when both parts arrived, for example type text A and name B
        // give "A-B"; otherwise the title set in onCreate stays.
        if (!TextUtils.isEmpty(packName) && !TextUtils.isEmpty(packTypeText)) {
            initTitle(packTypeText + "-" + packName, true);
        }
        if (!TextUtils.isEmpty(packPic)) {
            ivPhoneGiftPackLeft.setImageURI(ImageUrlHelper.toUri(packPic));
        }
    }

    @NonNull
    private Spanned buildRemainText(int remain) {
        // Html.fromHtml lets only the number part be coloured red inside the label.
        return Html.fromHtml("剩余：<font color=#ff5151>" + remain + "个</font>");
    }

    @NonNull
    private Spanned buildTotalText() {
        // With an empty contentText, only the fixed label comes before the red total.
        String desc = "";
        if (!TextUtils.isEmpty(contentText)) {
            desc = contentText;
        }
        return Html.fromHtml("礼包含" + desc + "：<font color=#ff5151>" + totalAmount + "个</font>");
    }

    /**
     * The item click listener is attached once, together with the adapter. Later loads replace the
     * adapter's items and notify it instead of building a new adapter.
     */
    private void refreshList() {
        if (adapter == null) {
            adapter = new UsedGiftPackAdapter(this, items, false);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(this);
        } else {
            adapter.clearItems();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_intro) {
            Intent intent = new Intent(this, GiftPacksInstructionAct.class);
            intent.putExtra(GiftPacksInstructionAct.TYPE_EXTRA_KEY, packType);
            ActivityLauncher.start(this, intent);
        } else if (v.getId() == R.id.tv_use) {
            // The tap is tracked before leaving; this screen then closes and MainActivity starts
            // with tab "0".
            EventTracker.track("F3_b_phone_box_mine_gouse", null, null);
            finish();
            Intent mainIntent = new Intent(this, MainActivity.class);
            // NEW_TASK combined with CLEAR_TASK clears the existing activities of the task, so
            // MainActivity becomes its only activity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainIntent.putExtra("tab", "0");
            ActivityLauncher.startWithTransition(this, mainIntent, true, 1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id must be read before the request at the end of onCreate, and views must be bound
        // before setupClicks touches them.
        readCouponId();
        setContentView(R.layout.act_gift_pack_used_detail);
        initTitle("超值电话礼包", true);
        ButterKnife.bind(this);
        setupClicks();
        loadOrderPack(couponId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows exist only after a load filled items, so an empty list means there is nothing to
        // open.
        if (items == null || items.size() == 0) {
            return;
        }
        FindBossGeekUsedGiftPackV2 bean = (FindBossGeekUsedGiftPackV2) items.get(position);
        Intent intent = new Intent(this, GeekDetailNewAct.class);
        // The chosen row's uid goes in as the geek id, along with the current user's id and fixed
        // source tags.
        intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", bean.uid);
        intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
        intent.putExtra("lid", "F3-boss-phonebox");
        intent.putExtra("lid2", "F3-boss-phonebox");
        intent.putExtra("from", "boss");
        ActivityLauncher.start(this, intent);
    }
}
