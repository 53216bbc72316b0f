/*
 * Collects a new shop's details into fields of this activity and sends them in a ShopAddRequest.
 * Shop and branch names come back from input screens, and the address from ChoosePlaceActivity;
 * onActivityResult tells them apart by their REQ_ codes. The size is picked from a dialog. Until a
 * place is picked, the location callback BossNewShopAddAct$5 can fill the address from
 * LocationService. Photos start in onPhotoPicked, which shrinks them on a PhotoCompressTask
 * thread. The uploaded photos in photoList are sent as one comma-joined string of urls.
 */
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
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.service.LocationService;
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
public class BossNewShopAddAct extends BossShopFormAct {

    /**
     * Request codes for the screens opened from onClick; onActivityResult matches each answer by
     * these.
     */
    private static final int REQ_SHOP_NAME = 1;
    private static final int REQ_BRANCH_NAME = 2;
    private static final int REQ_ADDRESS = 3;

    TextView tvNext;

    /** The photos uploaded so far (BossNewShopAddAct$4 adds to it). */
    List<PicBigBean> photoList = new ArrayList<>();
    /** True while PhotoCompressTask shrinks a photo. */
    boolean compressing;

    /**
     * Built on the main thread, so messages sent to it from other threads are handled there by
     * BossNewShopAddAct$3.
     */
    private final Handler handler = new Handler(new BossNewShopAddAct$3(this));
    /**
     * Starts as the companyName extra passed to launch. It is null if that extra is missing, and
     * submit rejects that.
     */
    private String shopName;
    private String branchName;
    private String address;
    private String extraCity;
    private String extraDistrict;
    /**
     * Stay 0 until a place or location supplies them, since getDoubleExtra defaults to 0 when the
     * picked result lacks them.
     */
    private double lat;
    private double lng;
    /**
     * 1 to 4 once picked (the dialog index plus one), so 0 means not chosen yet.
     */
    private int scale;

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
        setUpPhotoGrid(new BossNewShopAddAct$1(this));
        refreshPhotoGrid();
        // The address starts from where the boss is, when the location is allowed.
        locationService = new LocationService(this, true);
        // The time the lookup started is handed to the callback along with this activity.
        locationService.setOnLocationCallback(new BossNewShopAddAct$5(this, System.currentTimeMillis()));
        locationService.start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_shop_name) {
            // The current value and a length limit go to the input screen: 20 characters for the
            // shop name, 10 for the branch.
            input(REQ_SHOP_NAME, "店铺名称", shopName, 20);
        } else if (id == R.id.ll_branch_shop_name) {
            input(REQ_BRANCH_NAME, "分店名称", branchName, 10);
        } else if (id == R.id.ll_shop_location || id == R.id.tv_add_location) {
            ChoosePlaceActivity.launch(this, "BossNewShopAddAct", REQ_ADDRESS, 0);
        } else if (id == R.id.ll_scale_select) {
            String[] scales = {"1-20人", "20-99人", "100-499人", "500人以上"};
            new android.app.AlertDialog.Builder(this).setItems(scales, (dialog, which) -> {
                // Stored one above the list index so 0 can mean unset; for example, picking 20-99人
                // (index 1) stores 2.
                scale = which + 1;
                tvShopScale.setText(scales[which]);
            }).show();
        } else if (id == R.id.tv_next) {
            submit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen, or one without data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQ_SHOP_NAME) {
            // The input screen answers under INPUT_DATA; an empty answer is accepted here and
            // caught later by submit.
            shopName = data.getStringExtra("INPUT_DATA");
            tvShopName.setText(shopName);
        } else if (requestCode == REQ_BRANCH_NAME) {
            branchName = data.getStringExtra("INPUT_DATA");
            tvBranchShopName.setText(branchName);
        } else if (requestCode == REQ_ADDRESS) {
            // A picked place replaces any address taken from the location, together with city,
            // district and coordinates.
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
        // Only the first missing field is reported, in the order name, branch, address, size;
        // nothing is sent until all four pass.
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
        if (scale == 0) {
            T.ss("请选择店铺规模");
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
        // Urls are joined with commas in photo order: two photos a and b give "a,b", and no photos
        // give an empty string.
        StringBuilder pics = new StringBuilder();
        for (PicBigBean pic : photoList) {
            pics.append(pics.length() > 0 ? "," : "").append(pic.url);
        }
        request.pics = pics.toString();
        HttpExecutor.execute(request);
    }

    @Override
    protected List<PicBigBean> photos() {
        return photoList;
    }

    /** The photo is shrunk on a thread of its own, then uploaded. */
    @Override
    protected void onPhotoPicked() {
        // Marks a compression in progress before the thread starts; setPhotoFile and
        // onPhotoUploaded clear the flag again.
        compressing = true;
        showProgressDialog("正在上传...");
        new Thread(new PhotoCompressTask(this)).start();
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

    /**
     * The static methods below take the activity as an argument and reach its fields and methods
     * for code that holds only the instance.
     */
    static List<Object> getPhotoItems(BossNewShopAddAct act) {
        return act.photoItems;
    }

    static void removePhoto(BossNewShopAddAct act, int position) {
        // Removes the grid item at that position from photoList, then redraws the grid. If that
        // item is not in photoList, only the redraw happens.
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
        // Storing the shrunk file also ends the compressing state.
        act.photoFile = file;
        act.compressing = false;
    }

    static Handler getHandler(BossNewShopAddAct act) {
        return act.handler;
    }

    /** Uploads a shrunk photo; BossNewShopAddAct$4 adds it to the grid. */
    static void uploadPhoto(BossNewShopAddAct act, File file) {
        act.uploadPhoto(file, new BossNewShopAddAct$4(act));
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
        // Applies only while no address is set, so a place picked on the map is never overwritten.
        // The district is left as it was.
        if (bean != null && TextUtils.isEmpty(act.address)) {
            act.address = bean.poiName;
            act.extraCity = bean.city;
            act.lat = bean.latitude;
            act.lng = bean.longitude;
            act.tvShopAddress.setText(act.address);
        }
    }
}
