/*
 * Shows gift pack usage instructions as bundled images chosen by the pack type passed in the
 * starting Intent. onCreate reads the type, measures the screen, inflates the layout and binds the
 * views, in that order. It then either puts four resource images straight into the four views
 * (type 1) or loads two images through Fresco controllers (type 2). Those controllers' listeners
 * resize the first two views to full screen width, keeping each image's aspect ratio. The screen
 * width stored by measureScreen is what those listeners read when the images finish loading.
 */
package com.mitera.directhires.module.giftpacks;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.utils.image.ImageUrlHelper;

public class GiftPacksInstructionAct extends BaseActivity {
    /**
     * Starts at 1, but readGiftType overwrites it with -1 when the extra is missing, and then
     * neither branch in onCreate shows any image.
     */
    public int giftType = 1;
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Intent extra key for the pack type; GiftPacksUsedDetailAct puts its packType under this key.
     */
    public static String TYPE_EXTRA_KEY = "TYPE_GIFT_PACK";

    @BindView(R.id.iv_intro_1)
    SimpleDraweeView ivIntro1;
    @BindView(R.id.iv_intro_2)
    SimpleDraweeView ivIntro2;
    @BindView(R.id.iv_intro_3)
    SimpleDraweeView ivIntro3;
    @BindView(R.id.iv_intro_4)
    SimpleDraweeView ivIntro4;

    private void readGiftType() {
        Intent intent = getIntent();
        giftType = intent.getIntExtra(TYPE_EXTRA_KEY, -1);
    }

    private void showIntroImages() {
        ivIntro1.setImageURI(ImageUrlHelper.toUri("res:///" + R.mipmap.ic_gift_pack_intro_1));
        ivIntro2.setImageURI(ImageUrlHelper.toUri("res:///" + R.mipmap.ic_gift_pack_intro_2));
        ivIntro3.setImageURI(ImageUrlHelper.toUri("res:///" + R.mipmap.ic_gift_pack_intro_3));
        ivIntro4.setImageURI(ImageUrlHelper.toUri("res:///" + R.mipmap.ic_gift_pack_intro_4));
    }

    /**
     * 两张图片按屏幕宽度等比例缩放
     */
    private void loadScaledImages() {
        // Only ivIntro1 and ivIntro2 get images in this mode; ivIntro3 and ivIntro4 are left
        // without one.
        AbstractDraweeController mImageController1 = Fresco.newDraweeControllerBuilder()
                .setUri(ImageUrlHelper.toUri("res:///" + R.mipmap.ic_gift_pack_intro_5))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        // Guards against the bound field having been cleared before the image
                        // finished loading.
                        if (ivIntro1 == null) {
                            return;
                        }
                        int width = imageInfo.getWidth(); // 原图的宽
                        int height = imageInfo.getHeight(); // 原图的高

                        // Keeps the source aspect ratio at full screen width: a 750x1334 image on
                        // a 1080-pixel-wide screen gives 1080*1334/750 = 1920 after integer
                        // division. Multiplying first avoids losing precision to an early
                        // division.
                        int imgHeight = screenWidth * height / width;//等比例后的高度
                        ViewGroup.LayoutParams layoutParams = ivIntro1.getLayoutParams();
                        layoutParams.height = imgHeight;
                        layoutParams.width = screenWidth;
                        ivIntro1.setLayoutParams(layoutParams);
                    }
                })
                .build();
        // Setting the controller starts the load; the listener above resizes the view once the
        // decoded size is known.
        ivIntro1.setController(mImageController1);
        AbstractDraweeController mImageController2 = Fresco.newDraweeControllerBuilder()
                .setUri(ImageUrlHelper.toUri("res:///" + R.mipmap.ic_gift_pack_intro_6))
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        if (ivIntro2 == null) {
                            return;
                        }
                        int width = imageInfo.getWidth(); // 原图的宽
                        int height = imageInfo.getHeight(); // 原图的高

                        int imgHeight = screenWidth * height / width;//等比例后的高度
                        ViewGroup.LayoutParams layoutParams = ivIntro2.getLayoutParams();
                        layoutParams.height = imgHeight;
                        layoutParams.width = screenWidth;
                        ivIntro2.setLayoutParams(layoutParams);
                    }
                })
                .build();
        ivIntro2.setController(mImageController2);
    }

    /**
     * Must run before any load completes, since the resize listeners read screenWidth; onCreate
     * calls it before the images are requested.
     */
    private void measureScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The type is read first so the branch at the end of onCreate knows which image set to
        // show.
        readGiftType();
        measureScreen();
        setContentView(R.layout.act_gift_pack_instruction);
        initTitle("使用说明", true);
        // Binding must follow setContentView so the intro views exist to be looked up; both image
        // methods dereference them.
        ButterKnife.bind(this);
        if (giftType == 1) {
            showIntroImages();
        } else if (giftType == 2) {
            loadScaledImages();
        }
    }
}
