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
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.BossDetailRes;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.main.entity.UserPicture;
import com.mitera.directhires.module.my.adapter.PhotoGridAdapter;
import com.mitera.directhires.module.my.entity.PhotoAddBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MGridView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;

import net.callback.ActionResponse;
import net.callback.ApiCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A boss edits one of their shops: the shop is loaded from the server (boss/detail with the shop
 * id) and shows its name, branch, address, size and photos. The branch name is changed in
 * BossEditBranchShopNameAct, photos are added (uploaded, then attached to the shop) and removed
 * here, and a shop under review can have its authentication cancelled.
 */
public class BossShopEditAct extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.PhotoGridListener {

    public static final String TAG = "BossShopEditAct";
    private static final int REQ_BRANCH_NAME = 1;
    private static final int MAX_PHOTOS = 9;

    TextView tvShopName;
    MGridView gvPhotos;
    TextView tvTitle;
    TextView tvBranchShopName;
    TextView tvShopAddress;
    MTextView tvShopScale;
    View tvNext;
    ImageView ivArrow0;
    LinearLayout ll_top_tip;
    TextView tv_photos_tip;
    TextView tvBranchShopAddressTitle;
    LoadingLayout mLoading;
    TextView mTvCancelAuth;
    View mTvChangeShop;

    /** The shop's photos (BossShopEditAct$3 and $5 keep it in step with the grid). */
    List<PicBigBean> shopPics = new ArrayList<>();
    /** True while a photo is being uploaded. */
    boolean isUploading;

    private final List<Object> gridItems = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    private long shopId;
    private BossDetailRes bossDetail;
    private UserBossShop shop;
    private File photoFile;
    private PicBigBean uploadedPic;
    private final Handler handler = new Handler(new BossShopEditAct$2(this));
    private LocationService locationService;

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
        photoAdapter = new PhotoGridAdapter(this, gridItems, this);
        gvPhotos.setAdapter(photoAdapter);
        gvPhotos.setOnItemClickListener(new BossShopEditAct$7(this));
        mLoading.showLoading();
        tvShopName.post(new BossShopEditAct$8(this));
    }

    @Override
    protected void onDestroy() {
        if (locationService != null) {
            locationService.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_branch_name) {
            Intent intent = new Intent(this, InputActivity.class);
            intent.putExtra("INPUT_TITLE", "分店名称");
            intent.putExtra("INPUT_DATA", shop == null ? "" : shop.branchName);
            intent.putExtra("INPUT_LENGTH", 10);
            startActivityForResult(intent, REQ_BRANCH_NAME);
        } else if (id == R.id.tv_cancel_auth) {
            new DialogBtnMax2(this, new BossShopEditAct$10(this)).setTitle("取消认证")
                .setContent("取消后该店铺需重新认证，确定取消吗？").setNegativeText("再想想").setPositiveText("确定").show();
        } else if (id == R.id.ll_branch_address || id == R.id.tv_change_shop) {
            locationService = new LocationService(this, true);
            locationService.setOnLocationCallback(new BossShopEditAct$6(this));
            locationService.start();
        }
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
    public void onAddPhotoClick() {
        ImagePicker.pickImages(this, MAX_PHOTOS - shopPics.size(), paths -> {
            if (paths != null && !paths.isEmpty()) {
                photoFile = new File(paths.get(0));
                showProgressDialog("正在上传...");
                handler.sendEmptyMessage(1);
            }
        });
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

    /** The grid shows the photos, then the add tile while fewer than 9 are there. */
    private void refreshViews() {
        gridItems.clear();
        gridItems.addAll(shopPics);
        if (shopPics.size() < MAX_PHOTOS) {
            gridItems.add(new PhotoAddBean());
        }
        photoAdapter.notifyDataSetChanged();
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
        String url = ApiConfig.URL_PIC_UPLOAD;
        Params p = new Params();
        p.put("file", file);
        p.put("type", "2");
        act.getHttpClient().post(url, Request.buildParams(url, p), new BossShopEditAct$3(act));
    }

    static PicBigBean getUploadedPic(BossShopEditAct act) {
        return act.uploadedPic;
    }

    static void setUploadedPic(BossShopEditAct act, PicBigBean pic) {
        act.uploadedPic = pic;
    }

    static void notifyPhotosChanged(BossShopEditAct act) {
        act.isUploading = false;
        act.refreshViews();
    }

    /** Attaches an uploaded photo to the shop. */
    static void submitPhoto(BossShopEditAct act, Params params) {
        String url = ApiConfig.PICTURE_ADD;
        act.getHttpClient().post(url, Request.buildParams(url, params), new BossShopEditAct$14(act, false));
    }

    static List<Object> getGridItems(BossShopEditAct act) {
        return act.gridItems;
    }

    /** Removes a photo on the server; BossShopEditAct$5 drops it from the grid. */
    static void deletePhoto(BossShopEditAct act, int position) {
        PicBigBean pic = (PicBigBean) act.gridItems.get(position);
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
        act.refreshViews();
    }
}
