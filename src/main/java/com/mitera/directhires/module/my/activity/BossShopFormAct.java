package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.adapter.PhotoGridAdapter;
import com.mitera.directhires.module.my.entity.PhotoAddBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.views.MGridView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A form about one of the boss's shops: its name, branch, address, size and a grid of up to 9
 * photos followed by an add tile. Subclasses say where the photos come from and what is done with
 * a picked one.
 */
public abstract class BossShopFormAct extends BaseActivity
        implements View.OnClickListener, PhotoGridAdapter.PhotoGridListener {

    static final int MAX_PHOTOS = 9;

    TextView tvShopName;
    MGridView gvPhotos;
    TextView tvTitle;
    TextView tvBranchShopName;
    TextView tvShopAddress;
    MTextView tvShopScale;
    TextView mTvCancelAuth;
    View mTvChangeShop;

    /** The grid's rows: the photos, then the add tile. */
    final List<Object> photoItems = new ArrayList<>();
    /** The photo picked last, swapped for its smaller copy before the upload. */
    File photoFile;
    /** The picked photos still waiting; each is taken once the one before it is done. */
    private final List<String> pendingPhotos = new ArrayList<>();
    LocationService locationService;
    private PhotoGridAdapter photoAdapter;

    /** The shop's photos shown in the grid. */
    protected abstract List<PicBigBean> photos();

    /** A photo was picked into {@link #photoFile}: shrink and upload it. */
    protected abstract void onPhotoPicked();

    /** Gives the photo grid its adapter and the listener of its rows. */
    void setUpPhotoGrid(AdapterView.OnItemClickListener listener) {
        photoAdapter = new PhotoGridAdapter(this, photoItems, this);
        gvPhotos.setAdapter(photoAdapter);
        gvPhotos.setOnItemClickListener(listener);
    }

    /** The grid shows the photos, then the add tile while fewer than 9 are there. */
    void refreshPhotoGrid() {
        List<PicBigBean> photos = photos();
        photoItems.clear();
        photoItems.addAll(photos);
        if (photos.size() < MAX_PHOTOS) {
            photoItems.add(new PhotoAddBean());
        }
        photoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAddPhotoClick() {
        ImagePicker.pickImages(this, MAX_PHOTOS - photos().size(), paths -> {
            if (paths != null && !paths.isEmpty()) {
                pendingPhotos.addAll(paths);
                takeNextPhoto();
            }
        });
    }

    /** Shrinks and uploads the next picked photo, one at a time, as they share photoFile. */
    private void takeNextPhoto() {
        if (!pendingPhotos.isEmpty()) {
            photoFile = new File(pendingPhotos.remove(0));
            onPhotoPicked();
        }
    }

    /** Each upload ends by closing its progress dialog, success or not: the next photo follows. */
    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        takeNextPhoto();
    }

    /** Uploads a photo of a shop; the callback gets the server's answer. */
    void uploadPhoto(File file, RequestCallback callback) {
        String url = ApiConfig.URL_PIC_UPLOAD;
        Params p = new Params();
        p.put("file", file);
        p.put("type", "2");
        getHttpClient().post(url, Request.buildParams(url, p), callback);
    }

    /** Opens the text input for one field; the text comes back as INPUT_DATA. */
    void input(int requestCode, String title, String value, int length) {
        Intent intent = new Intent(this, InputActivity.class);
        intent.putExtra("INPUT_TITLE", title);
        intent.putExtra("INPUT_DATA", value == null ? "" : value);
        intent.putExtra("INPUT_LENGTH", length);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        if (locationService != null) {
            locationService.stop();
        }
        pendingPhotos.clear();
        super.onDestroy();
    }
}
