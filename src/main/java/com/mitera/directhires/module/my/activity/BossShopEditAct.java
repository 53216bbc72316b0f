package com.mitera.directhires.module.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.common.dialog.SelectListBottomDialog;
import com.mitera.directhires.module.common.dialog.entity.SelectBean;
import com.mitera.directhires.module.main.entity.BossDetailRes;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.main.entity.UserPicture;
import com.mitera.directhires.module.my.event.TypeTitleModel;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.views.LoadingLayout;
import com.monch.lbase.net.Params;

import net.api.BossShopResp;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A boss edits one of their shops: the shop is loaded from the server (boss/detail with the shop
 * id) and shows its name, branch, address, size and photos. The branch name is changed in
 * InputActivity, the shop's name in BossEditBranchShopNameAct and its size in a list; photos are
 * added (uploaded, then attached to the shop) and removed here, and a shop under review can have
 * its authentication cancelled. "完成" closes the screen, every change being sent at once.
 */
public class BossShopEditAct extends BossShopFormAct {

    public static final String TAG = "BossShopEditAct";
    private static final int REQ_BRANCH_NAME = 1;

    View tvNext;
    ImageView ivArrow0;
    LinearLayout ll_top_tip;
    TextView tv_photos_tip;
    TextView tvBranchShopAddressTitle;
    LoadingLayout mLoading;

    /** The shop's photos (BossShopEditAct$3 and $5 keep it in step with the grid). */
    List<PicBigBean> shopPics = new ArrayList<>();
    /** True while a photo is being uploaded. */
    boolean isUploading;

    private long shopId;
    private BossDetailRes bossDetail;
    private UserBossShop shop;
    private PicBigBean uploadedPic;
    private final Handler handler = new Handler(new BossShopEditAct$2(this));

    /** Opens the shop with this id; from names the screen that opened it. */
    public static void start(Context context, long shopId, String from) {
        Intent intent = new Intent(context, BossShopEditAct.class);
        intent.putExtra("userBossShopId", shopId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_shop_edit);
        ButterKnife.bind(this);
        shopId = getIntent().getLongExtra("userBossShopId", 0);
        tvTitle.setText("店铺信息");
        setUpPhotoGrid(new BossShopEditAct$7(this));
        mLoading.showLoading();
        tvShopName.post(new BossShopEditAct$8(this));
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_branch_name) {
            input(REQ_BRANCH_NAME, "分店名称", shop == null ? "" : shop.branchName, 10);
        } else if (id == R.id.tv_cancel_auth) {
            new DialogBtnMax2(this, new BossShopEditAct$10(this)).setTitle("取消认证")
                .setContent("取消后该店铺需重新认证，确定取消吗？").setCancelText("再想想").setConfirmText("确定").show();
        } else if (id == R.id.ll_branch_address || id == R.id.tv_change_shop) {
            locationService = new LocationService(this, true);
            locationService.setOnLocationCallback(new BossShopEditAct$6(this));
            locationService.start();
        } else if (id == R.id.ll_top && bossDetail != null && bossDetail.userBoss != null) {
            BossEditBranchShopNameAct.launch(this, 1, bossDetail.userBoss.companyName,
                    shop != null && shop.approveStatus == 1, shop != null && shop.defaultStatus == 1, shopId);
        } else if (id == R.id.ll_shop_scale) {
            List<SelectBean> scales = new ArrayList<>();
            for (LevelBean scale : CommonConfigManager.getInstance().getCompanyScaleList()) {
                scales.add(new SelectBean(scale.name, scale.name.equals(tvShopScale.getText().toString()), scale.code));
            }
            SelectListBottomDialog dialog = new SelectListBottomDialog(this, scales, false);
            dialog.setOnItemSelectListener((scale, position) -> {
                tvShopScale.setText(scale.getName());
                updateShop(null, Integer.valueOf(scale.getCode()));
            });
            dialog.show();
        } else if (id == R.id.ll_bottom) {
            finish();
        }
    }

    /** The shop's name typed in BossEditBranchShopNameAct (type 1) is sent to the server. */
    @Subscribe
    public void onShopNameEdited(TypeTitleModel event) {
        if (event.type != 1) {
            return;
        }
        tvShopName.setText(event.title);
        updateShop(event.title, null);
    }

    /** Sends the shop's new name or size (the other null); BossShopEditAct$13 takes the answer. */
    private void updateShop(String companyName, Integer companyScale) {
        ShopUpdateRequest request = new ShopUpdateRequest(new BossShopEditAct$13(this));
        request.userBossShopId = shopId;
        request.companyName = companyName;
        request.companyScale = companyScale;
        HttpExecutor.execute(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_BRANCH_NAME && resultCode == RESULT_OK && data != null && shop != null) {
            shop.branchName = data.getStringExtra("INPUT_DATA");
            tvBranchShopName.setText(shop.branchName);
            Params p = new Params();
            p.put("userBossShopId", String.valueOf(shopId));
            p.put("branchName", shop.branchName);
            String url = ApiConfig.api("shop/update");
            getHttpClient().post(url, Request.buildParams(url, p), new BossShopEditAct$14(this, true));
        }
    }

    @Override
    protected List<PicBigBean> photos() {
        return shopPics;
    }

    /** The handler (BossShopEditAct$2) shrinks and uploads the photo. */
    @Override
    protected void onPhotoPicked() {
        showProgressDialog("正在上传...");
        handler.sendEmptyMessage(1);
    }

    /** Loads the shop from the server. */
    private void requestShopDetail(long id) {
        String url = ApiConfig.URL_BOSS_DETAIL;
        Params p = new Params();
        p.put("userBossShopId", String.valueOf(id));
        getHttpClient().get(url, Request.buildParams(url, p), new BossShopEditAct$11(this));
    }

    /** Shows the shop of the answer whose id is this screen's. */
    private void showShopInfo(BossDetailRes detail) {
        shop = null;
        if (detail.userBossShops != null) {
            for (UserBossShop s : detail.userBossShops) {
                if (s.userBossShopId == shopId) {
                    shop = s;
                }
            }
        }
        if (detail.userBoss != null) {
            tvShopName.setText(detail.userBoss.companyName);
            tvShopScale.setText(detail.userBoss.companyScaleDesc);
            if (detail.userBoss.userPictureList != null) {
                shopPics.clear();
                for (UserPicture pic : detail.userBoss.userPictureList) {
                    PicBigBean bean = new PicBigBean();
                    bean.pid = pic.pid;
                    bean.url = pic.url;
                    bean.tinyUrl = pic.tinyUrl;
                    shopPics.add(bean);
                }
            }
        }
        if (shop != null) {
            tvBranchShopName.setText(shop.branchName);
            tvShopAddress.setText(TextUtils.isEmpty(shop.houseNumber) ? shop.extraAddress : shop.extraAddress + shop.houseNumber);
            mTvCancelAuth.setVisibility(shop.approveStatus == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /** A request to cancel a shop's pending authentication; its public fields are the parameters. */
    public static class CancelAuthRequest extends ApiRequest<ActionResponse> {
        public long userBossShopId;

        CancelAuthRequest(ApiCallback<ActionResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("shop/auth/cancel");
        }
    }

    /** A change of the shop's name or size; its public fields that are set are the parameters. */
    public static class ShopUpdateRequest extends ApiRequest<BossShopResp> {
        public long userBossShopId;
        public String companyName;
        public Integer companyScale;

        ShopUpdateRequest(ApiCallback<BossShopResp> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("shop/update");
        }
    }

    static void requestShopDetail(BossShopEditAct act, long id) {
        act.requestShopDetail(id);
    }

    static long getShopId(BossShopEditAct act) {
        return act.shopId;
    }

    static File getPhotoFile(BossShopEditAct act) {
        return act.photoFile;
    }

    /** CompressPhotoTask swaps in the smaller copy it saved, so the upload sends that. */
    static void setPhotoFile(BossShopEditAct act, File file) {
        act.photoFile = file;
    }

    static Handler getHandler(BossShopEditAct act) {
        return act.handler;
    }

    /** Uploads a photo; BossShopEditAct$3 then attaches it to the shop. */
    static void uploadPhoto(BossShopEditAct act, File file) {
        act.isUploading = true;
        act.uploadPhoto(file, new BossShopEditAct$3(act));
    }

    static PicBigBean getUploadedPic(BossShopEditAct act) {
        return act.uploadedPic;
    }

    static void setUploadedPic(BossShopEditAct act, PicBigBean pic) {
        act.uploadedPic = pic;
    }

    static void notifyPhotosChanged(BossShopEditAct act) {
        act.isUploading = false;
        act.refreshPhotoGrid();
    }

    /** Attaches an uploaded photo to the shop. */
    static void submitPhoto(BossShopEditAct act, Params params) {
        String url = ApiConfig.PICTURE_ADD;
        act.getHttpClient().post(url, Request.buildParams(url, params), new BossShopEditAct$4(act));
    }

    static List<Object> getGridItems(BossShopEditAct act) {
        return act.photoItems;
    }

    /** Removes a photo on the server; BossShopEditAct$5 drops it from the grid. */
    static void deletePhoto(BossShopEditAct act, int position) {
        PicBigBean pic = (PicBigBean) act.photoItems.get(position);
        act.showProgressDialog("正在删除...");
        String url = ApiConfig.URL_PIC_DELETE;
        Params p = new Params();
        p.put("pid", String.valueOf(pic.pid));
        act.getHttpClient().post(url, Request.buildParams(url, p), new BossShopEditAct$5(act, position));
    }

    static void cancelAuthentication(BossShopEditAct act, long id) {
        CancelAuthRequest request = new CancelAuthRequest(new BossShopEditAct$1(act, id));
        request.userBossShopId = id;
        HttpExecutor.execute(request);
    }

    /** The boss's position is known: the shop is loaded again with it. */
    static void onLocationSuccess(BossShopEditAct act) {
        act.tvShopName.post(new BossShopEditAct$9(act));
    }

    static void setBossDetail(BossShopEditAct act, BossDetailRes detail) {
        act.bossDetail = detail;
    }

    static BossDetailRes getBossDetail(BossShopEditAct act) {
        return act.bossDetail;
    }

    static void showShopInfo(BossShopEditAct act, BossDetailRes detail) {
        act.showShopInfo(detail);
    }

    static void refreshViews(BossShopEditAct act) {
        act.refreshPhotoGrid();
    }
}
