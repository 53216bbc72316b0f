/*
 * Shows a centered dialog offering one or two packs. Each pack row has an image, an edition label,
 * an optional pack-type line and a use-button background. The constructor stores the pack list and
 * callback. onCreate inflates the layout, binds the views and calls refreshPacks to fill the rows.
 * A click on a pack row hands that pack to the callback and dismisses, while the close icon only
 * dismisses. show sizes the window to 86% of the screen width.
 */
package com.mitera.directhires.module.secondemploy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.utils.image.ImageUrlHelper;

import java.util.List;

import net.api.PackListResponse;

public class SecondEmployUseDialog extends Dialog {


    public ImageView mIvClose;
    public SimpleDraweeView mIv1;
    public SimpleDraweeView mIv2;
    TextView mTvType1;
    TextView mTvType2;
    TextView mTvPacktype1;
    TextView mTvPacktype2;
    TextView mTvUse1;
    TextView mTvUse2;
    RelativeLayout mRl2;


    private Context context;
    /**
     * The constructor stores the caller's list itself. Clicks read entries 0 and 1 from it, so the
     * list must still match the rows that refreshPacks filled.
     */
    List<PackListResponse.PackItem> packs;
    PackSelectCallback callback;



    public SecondEmployUseDialog(@NonNull Activity context,  List<PackListResponse.PackItem> packs,PackSelectCallback callback) {
        super(context, R.style.CenterDialog);
        this.context = context;
        this.callback = callback;
        this.packs = packs;
    }


    /**
     * Fills rows only for lists of size one or two. A null, empty or longer list leaves every view
     * as the layout defines it, including the second row's visibility.
     */
    private void refreshPacks(){
        if (packs!=null && packs.size()>0){
            if (packs.size() == 1){
                // With one pack the second row is hidden. A hidden row receives no clicks, so rl2
                // cannot reach packs.get(1).
                mRl2.setVisibility(View.GONE);
                mIv1.setImageURI(ImageUrlHelper.toUri(packs.get(0).url));
                // Type 1 shows the enterprise label and background, and type 2 the normal ones;
                // any other type leaves the label text and button background from the layout.
                if (packs.get(0).type == 1){
                    mTvType1.setText("企业版");
                    mTvUse1.setBackgroundResource(R.drawable.bg_second_employ_use_enterprise);
                } else if (packs.get(0).type == 2){
                    mTvType1.setText("普通版");
                    mTvUse1.setBackgroundResource(R.drawable.bg_second_employ_use_normal);
                }
                // The pack-type line is shown only for a non-empty packType and is hidden
                // otherwise, so no leftover layout text appears.
                if (!TextUtils.isEmpty(packs.get(0).packType)){
                    mTvPacktype1.setVisibility(View.VISIBLE);
                    mTvPacktype1.setText(packs.get(0).packType);
                } else{
                    mTvPacktype1.setVisibility(View.GONE);
                }

            }else if(packs.size() == 2){
                // With two packs the second row is made visible, and both rows are filled the same
                // way: pack 0 into the first set of views and pack 1 into the second.
                mRl2.setVisibility(View.VISIBLE);
                mIv1.setImageURI(ImageUrlHelper.toUri(packs.get(0).url));
                if (packs.get(0).type == 1){
                    mTvType1.setText("企业版");
                    mTvUse1.setBackgroundResource(R.drawable.bg_second_employ_use_enterprise);
                } else if (packs.get(0).type == 2){
                    mTvType1.setText("普通版");
                    mTvUse1.setBackgroundResource(R.drawable.bg_second_employ_use_normal);
                }
                if (!TextUtils.isEmpty(packs.get(0).packType)){
                    mTvPacktype1.setVisibility(View.VISIBLE);
                    mTvPacktype1.setText(packs.get(0).packType);
                } else{
                    mTvPacktype1.setVisibility(View.GONE);
                }
                mIv2.setImageURI(ImageUrlHelper.toUri(packs.get(1).url));
                if (packs.get(1).type == 1){
                    mTvType2.setText("企业版");
                    mTvUse2.setBackgroundResource(R.drawable.bg_second_employ_use_enterprise);
                } else if (packs.get(1).type == 2){
                    mTvType2.setText("普通版");
                    mTvUse2.setBackgroundResource(R.drawable.bg_second_employ_use_normal);
                }
                if (!TextUtils.isEmpty(packs.get(1).packType)){
                    mTvPacktype2.setVisibility(View.VISIBLE);
                    mTvPacktype2.setText(packs.get(1).packType);
                } else{
                    mTvPacktype2.setVisibility(View.GONE);
                }

            }

        }
    }


    @OnClick
    public void onClick(View view) {
            // Branches on the view id; ids not listed do nothing.
            switch (view.getId()){
                case R.id.iv_close:
                    dismiss();
                    break;
                // Selecting a pack notifies the callback first, if one is set, then dismisses;
                // with a null callback the dialog still dismisses.
                case R.id.rl1:
                    if (callback!=null){
                        callback.onPackSelected(packs.get(0));
                    }
                    dismiss();
                    break;

                case R.id.rl2:
                    if (callback!=null){
                        callback.onPackSelected(packs.get(1));
                    }
                    dismiss();
                    break;
            }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; here it comes after super.onCreate
        // but before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_second_employ_use);
        ButterKnife.bind(this);
        // Runs after binding, because refreshPacks writes into the bound views.
        refreshPacks();
    }




    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams wlp = dialogWindow.getAttributes();
        if (ScreenConfig.screenWidth > 0) {
            // For example, a 1080-pixel screen gives 1080 * 86 / 100 = 928 pixels (928.8
            // truncated).
            wlp.width = ScreenConfig.screenWidth * 86 / 100;
        } else {
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(wlp);
    }

    public interface PackSelectCallback{
        void onPackSelected(PackListResponse.PackItem item);
    }



}
