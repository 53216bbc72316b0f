/*
 * Hosts the crop screen. It reads the input URI and toolbar styling from the launching intent and
 * builds the app bar. It then reads the input image's bounds to pick HugeUCropFragment for very
 * large images or UCropFragment otherwise, handing either one the intent extras. The crop menu
 * item forwards to the fragment through CropCallback, and the fragment reports back through
 * UCropFragmentCallback to toggle a progress dialog and to deliver the result. onCreate must run
 * setupViews before setupAppBar and initFragment, because both read the fields it fills.
 */
package com.yalantis.ucrop;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yalantis.ucrop.callback.CropCallback;
import com.mitera.directhires.R;

import java.io.FileDescriptor;
import java.io.IOException;

public class UCropActivity extends AppCompatActivity implements UCropFragmentCallback {

    /**
     * Used by HugeUCropFragment as the compression quality when the launch extras give none.
     */
    public static final int DEFAULT_COMPRESS_QUALITY = 90;

    /**
     * The fragment is added under this tag so that cropAndSaveImage can look it up later.
     */
    private static final String TAG_FRAGMENT = "TAG_FRAGMENT";
    /**
     * Multiplier applied to the screen diagonal in isHugeImage.
     */
    public static final int FACTOR = 4;

    /**
     * Created on first use in loadingProgress, then reused for both show and dismiss.
     */
    private ProgressDialog progressBar;

    private int mStatusBarColor;
    private int mToolbarColor;
    private String mToolbarTitle;
    @DrawableRes
    private int mToolbarCancelDrawable;
    @DrawableRes
    private int mToolbarCropDrawable;
    private int mToolbarWidgetColor;

    private Uri inputUri;

    /**
     * replace keeps at most one crop fragment in the container; commitAllowingStateLoss lets the
     * commit go ahead even after the activity's state has been saved.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.ll_container, fragment, TAG_FRAGMENT);
        transaction.commitAllowingStateLoss();
    }

    // An image is huge when either side exceeds FACTOR times the screen diagonal.
    private boolean isHugeImage(int width, int height) {
        Display display = getWindowManager().getDefaultDisplay();
        int widthPixels = display.getWidth();
        int heightPixels = display.getHeight();
        double distance = Math.sqrt(Math.pow(widthPixels, 2) + Math.pow(heightPixels, 2));
        // The cast applies to distance alone, so the diagonal is truncated before it is
        // multiplied. A 1080x1920 display gives sqrt(4852800) ≈ 2202.9, truncated to 2202, times 4
        // = 8808, so an image 9000 px wide counts as huge.
        int factor = (int) distance * FACTOR;
        if (width > factor || height > factor) {
            return true;
        }
        return false;
    }

    /**
     * With inJustDecodeBounds, only outWidth and outHeight are filled and no pixels are allocated.
     * Unreadable bounds stay -1 and lead to UCropFragment. An IOException leaves the container
     * empty.
     */
    private void initFragment() {
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(inputUri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
            parcelFileDescriptor.close();
            if (isHugeImage(options.outWidth, options.outHeight)) {
                addFragment(HugeUCropFragment.newInstance(getIntent().getExtras()));
            } else {
                addFragment(UCropFragment.newInstance(getIntent().getExtras()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }

    /**
     * Reads fields set by setupViews and views from the content layout, so both setupViews and
     * setContentView must run first.
     */
    private void setupAppBar() {
        setStatusBarColor(mStatusBarColor);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mToolbarColor);
        toolbar.setTitleTextColor(mToolbarWidgetColor);

        final TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTextColor(mToolbarWidgetColor);
        toolbarTitle.setText(mToolbarTitle);

        // mutate gives this drawable its own state, so the color filter does not tint other users
        // of the same resource.
        Drawable toolbarCancelDrawable = ContextCompat.getDrawable(this, mToolbarCancelDrawable).mutate();
        toolbarCancelDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(toolbarCancelDrawable);

        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Only fills fields. Missing extras fall back to resource colors and icons, and a missing
     * title falls back to the edit-photo string.
     */
    private void setupViews(@NonNull Intent intent) {
        inputUri = intent.getParcelableExtra("com.zhihu.matisse.InputUri");

        mStatusBarColor = intent.getIntExtra("com.zhihu.matisse.StatusBarColor", ContextCompat.getColor(this, R.color.ucrop_color_statusbar));
        mToolbarColor = intent.getIntExtra("com.zhihu.matisse.ToolbarColor", ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        mToolbarWidgetColor = intent.getIntExtra("com.zhihu.matisse.UcropToolbarWidgetColor", ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));

        mToolbarCancelDrawable = intent.getIntExtra("com.zhihu.matisse.UcropToolbarCancelDrawable", R.drawable.ucrop_ic_cross);
        mToolbarCropDrawable = intent.getIntExtra("com.zhihu.matisse.UcropToolbarCropDrawable", R.drawable.ucrop_ic_done);

        mToolbarTitle = intent.getStringExtra("com.zhihu.matisse.UcropToolbarTitleText");
        mToolbarTitle = mToolbarTitle != null ? mToolbarTitle : getResources().getString(R.string.ucrop_label_edit_photo);

    }

    /**
     * Does nothing when no fragment carries the tag or when the tagged fragment is not a
     * CropCallback.
     */
    protected void cropAndSaveImage() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_FRAGMENT);
        if (fragment == null) {
            return;
        }
        if (fragment instanceof CropCallback) {
            ((CropCallback) fragment).onCropListener();
        }
    }

    @Override
    public void loadingProgress(boolean showLoader) {
        if (isFinishing()) {
            return;
        }
        if (progressBar == null) {
            progressBar = new ProgressDialog(this);
            progressBar.setTitle("剪切中...");
        }
        if (showLoader) {
            progressBar.show();
        } else {
            progressBar.dismiss();
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ucrop_activity_photobox);

        setupViews(getIntent());
        setupAppBar();
        initFragment();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);

        MenuItem menuItemCrop = menu.findItem(R.id.menu_crop);
        Drawable cropDrawable = ContextCompat.getDrawable(this, mToolbarCropDrawable);
        if (cropDrawable != null) {
            cropDrawable.mutate();
            cropDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            menuItemCrop.setIcon(cropDrawable);
        }
        return true;
    }

    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        switch (result.mResultCode) {
            case RESULT_OK:
                setResult(result.mResultCode, result.mResultData);
                break;
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The crop item starts cropping, and the home (navigation) icon behaves like the back
        // button.
        int i = item.getItemId();
        if (i == R.id.menu_crop) {
            cropAndSaveImage();
        } else if (i == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The crop item is made visible again each time the menu is prepared.
        menu.findItem(R.id.menu_crop).setVisible(true);
        return super.onPrepareOptionsMenu(menu);
    }
}
