package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.adapter.PhotoGridAdapter;
import com.mitera.directhires.module.my.entity.PhotoAddBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.views.MGridView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import net.api.BossShopResp;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A boss adds another shop of their company: the shop name, a branch name, the address picked on
 * the map (ChoosePlaceActivity), the size and up to 9 photos. "下一步" checks them in that order and
 * sends the shop to the server (shop/add).
 */
public class BossNewShopAddAct extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.PhotoGridListener {

    private static final int REQ_SHOP_NAME = 1;
    private static final int REQ_BRANCH_NAME = 2;
    private static final int REQ_ADDRESS = 3;
    private static final int MAX_PHOTOS = 9;

    TextView tvShopName;
    MGridView gvPhotos;
    TextView tvTitle;
    TextView tvBranchShopName;
    TextView tvShopAddress;
    MTextView tvShopScale;
    TextView tvNext;
    TextView mTvCancelAuth;
    View mTvChangeShop;

    /** The photos uploaded so far (BossNewShopAddAct$4 adds to it). */
    List<PicBigBean> photoList = new ArrayList<>();
    /** True while PhotoCompressTask shrinks a photo. */
    boolean compressing;

    private final List<Object> photoItems = new ArrayList<>();
    private PhotoGridAdapter photoAdapter;
    private File photoFile;
    private final Handler handler = new Handler(new BossNewShopAddAct$3(this));
    private String shopName;
    private String branchName;
    private String address;
    private String extraCity;
    private String extraDistrict;
    private double lat;
    private double lng;
    private int scale;
    private LocationService locationService;

    @Override
    protected void onDestroy() {
        locationService.stop();
        super.onDestroy();
    }

    /** Opens the form with the company's name as the shop name. */
    public static void launch(Activity activity, String companyName) {
        Intent intent = new Intent(activity, BossNewShopAddAct.class);
        intent.putExtra("companyName", companyName);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_boss_new_shop_add);
        ButterKnife.bind(this);
        shopName = getIntent().getStringExtra("companyName");
        tvTitle.setText("添加店铺");
        tvShopName.setText(shopName);
        photoAdapter = new PhotoGridAdapter(this, photoItems, this);
        gvPhotos.setAdapter(photoAdapter);
        gvPhotos.setOnItemClickListener(new BossNewShopAddAct$1(this));
        refreshPhotoGrid();
        // The address starts from where the boss is, when the location is allowed.
        locationService = new LocationService(this, true);
        locationService.setOnLocationCallback(new BossNewShopAddAct$5(this, System.currentTimeMillis()));
        locationService.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_shop_name) {
            input(REQ_SHOP_NAME, "店铺名称", shopName, 20);
        } else if (id == R.id.ll_branch_shop_name) {
            input(REQ_BRANCH_NAME, "分店名称", branchName, 10);
        } else if (id == R.id.ll_shop_location || id == R.id.tv_add_location) {
            ChoosePlaceActivity.launch(this, "BossNewShopAddAct", REQ_ADDRESS, 0);
        } else if (id == R.id.ll_scale_select) {
            String[] scales = {"1-20人", "20-99人", "100-499人", "500人以上"};
            new android.app.AlertDialog.Builder(this).setItems(scales, (dialog, which) -> {
                scale = which + 1;
                tvShopScale.setText(scales[which]);
            }).show();
        } else if (id == R.id.tv_next) {
            submit();
        }
    }

    /** Opens the text input for one field. */
    private void input(int requestCode, String title, String value, int length) {
        Intent intent = new Intent(this, InputActivity.class);
        intent.putExtra("INPUT_TITLE", title);
        intent.putExtra("INPUT_DATA", value == null ? "" : value);
        intent.putExtra("INPUT_LENGTH", length);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_SHOP_NAME) {
            shopName = data.getStringExtra("INPUT_DATA");
            tvShopName.setText(shopName);
        } else if (requestCode == REQ_BRANCH_NAME) {
            branchName = data.getStringExtra("INPUT_DATA");
            tvBranchShopName.setText(branchName);
        } else if (requestCode == REQ_ADDRESS) {
            address = data.getStringExtra("extraAddress");
            extraCity = data.getStringExtra("extraCity");
            extraDistrict = data.getStringExtra("extraDistrict");
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lng", 0);
            tvShopAddress.setText(address);
        }
    }

    /** Checks the fields in screen order and sends the shop. */
    private void submit() {
        if (TextUtils.isEmpty(shopName)) {
            T.ss("请填写店铺名称");
            return;
        }
        if (TextUtils.isEmpty(branchName)) {
            T.ss("请填写分店名称");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            T.ss("请选择店铺地址");
            return;
        }
        ShopAddRequest request = new ShopAddRequest(new BossNewShopAddAct$2(this));
        request.companyName = shopName;
        request.branchName = branchName;
        request.extraAddress = address;
        request.extraCity = extraCity;
        request.extraDistrict = extraDistrict;
        request.lat = lat;
        request.lng = lng;
        request.companyScale = scale;
        StringBuilder pics = new StringBuilder();
        for (PicBigBean pic : photoList) {
            pics.append(pics.length() > 0 ? "," : "").append(pic.url);
        }
        request.pics = pics.toString();
        HttpExecutor.execute(request);
    }

    @Override
    public void onAddPhotoClick() {
        ImagePicker.pickImages(this, MAX_PHOTOS - photoList.size(), paths -> {
            if (paths != null && !paths.isEmpty()) {
                photoFile = new File(paths.get(0));
                compressing = true;
                showProgressDialog("正在上传...");
                new Thread(new PhotoCompressTask(this)).start();
            }
        });
    }

    /** Uploads a shrunk photo; BossNewShopAddAct$4 adds it to the grid. */
    private void uploadPhoto(File file) {
        String url = ApiConfig.URL_PIC_UPLOAD;
        Params p = new Params();
        p.put("file", file);
        p.put("type", "2");
        getHttpClient().post(url, Request.buildParams(url, p), new BossNewShopAddAct$4(this));
    }

    /** The grid shows the photos, then the add tile while fewer than 9 are there. */
    private void refreshPhotoGrid() {
        photoItems.clear();
        photoItems.addAll(photoList);
        if (photoList.size() < MAX_PHOTOS) {
            photoItems.add(new PhotoAddBean());
        }
        photoAdapter.notifyDataSetChanged();
    }

    /** A request to add a shop; its public fields are the parameters. */
    public static class ShopAddRequest extends ApiRequest<BossShopResp> {
        public String companyName;
        public String branchName;
        public String extraAddress;
        public String extraCity;
        public String extraDistrict;
        public double lat;
        public double lng;
        public int companyScale;
        public String pics;

        ShopAddRequest(ApiCallback<BossShopResp> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("shop/add");
        }
    }

    static List<Object> getPhotoItems(BossNewShopAddAct act) {
        return act.photoItems;
    }

    static void removePhoto(BossNewShopAddAct act, int position) {
        act.photoList.remove(act.photoItems.get(position));
        act.refreshPhotoGrid();
    }

    static void refreshPhotoGrid(BossNewShopAddAct act) {
        act.refreshPhotoGrid();
    }

    static void onPhotoUploaded(BossNewShopAddAct act) {
        act.compressing = false;
        T.ss("上传成功");
    }

    static File getPhotoFile(BossNewShopAddAct act) {
        return act.photoFile;
    }

    static void setPhotoFile(BossNewShopAddAct act, File file) {
        act.photoFile = file;
        act.compressing = false;
    }

    static Handler getHandler(BossNewShopAddAct act) {
        return act.handler;
    }

    static void uploadPhoto(BossNewShopAddAct act, File file) {
        act.uploadPhoto(file);
    }

    /** The shop was added: the boss's shop lists reload. */
    static void onShopAdded(BossNewShopAddAct act, long shopId) {
        T.ss("添加成功");
        com.mitera.directhires.module.my.event.BossShopEvent event = new com.mitera.directhires.module.my.event.BossShopEvent();
        EventBus.getDefault().post(event);
    }

    /** The boss's position is known: it becomes the address until one is picked on the map. */
    static void onLocationReady(BossNewShopAddAct act, long startTime) {
        LocationService.LocationBean bean = LocationService.location;
        if (bean != null && TextUtils.isEmpty(act.address)) {
            act.address = bean.poiName;
            act.extraCity = bean.city;
            act.lat = bean.latitude;
            act.lng = bean.longitude;
            act.tvShopAddress.setText(act.address);
        }
    }
}
