/*
 * Shows a three-column grid of picture thumbnails from a list that may hold UserPicture and
 * PicBigBean objects. The constructor derives a cell width from the display width minus a content
 * padding and gives it to AvatarSizeBinder, which creates each cell. getView then loads each
 * item's image into its cell through a Fresco controller resized to the binder's size.
 * getPictureUrls gathers image URLs from the same list, in order.
 */
package com.mitera.directhires.module.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.main.entity.UserPicture;
import com.mitera.directhires.module.main.viewholder.AvatarHolder;
import com.mitera.directhires.module.main.viewholder.AvatarSizeBinder;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.util.LList;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends BaseAdapter {
    public static final String TAG = "l";

    /**
     * Elements of any type other than UserPicture or PicBigBean still count as cells, but they get
     * no image and no URL.
     */
    private List<? extends Object> items;
    int itemWidth;
    private AvatarSizeBinder viewFactory;

    public PictureAdapter(Context context, List<? extends Object> items) {
        this.items = items;
        int pd = context.getResources().getDimensionPixelSize(R.dimen.content_padding_x);
        // Integer division floors the width: with a 1080px display and 30px padding, each cell is
        // (1080 - 30) / 3 = 350px.
        itemWidth = (App.get().getDisplayWidth() - pd) / 3;
        viewFactory = new AvatarSizeBinder(context, itemWidth);
    }

    /**
     * Walks the items in order and keeps the URL of each UserPicture (via getUrl) and each
     * PicBigBean, skipping null elements, other types and empty or null URLs; with a null or empty
     * list it returns an empty list, never null.
     */
    public ArrayList<String> getPictureUrls() {
        ArrayList<String> imageUrls = new ArrayList<>();
        if (items != null && items.size() > 0) {
            for (int index = 0; index < items.size(); index++) {
                if (items.get(index) != null && items.get(index) instanceof UserPicture) {
                    UserPicture pic = (UserPicture) items.get(index);
                    if (!TextUtils.isEmpty(pic.getUrl())) {
                        imageUrls.add(pic.getUrl());
                    }
                } else if (items.get(index) != null && items.get(index) instanceof PicBigBean) {
                    PicBigBean bigBean = (PicBigBean) items.get(index);
                    if (!TextUtils.isEmpty(bigBean.url)) {
                        imageUrls.add(bigBean.url);
                    }
                }
            }
        }
        return imageUrls;
    }

    @Override
    public int getCount() {
        return LList.getCount(items);
    }

    @Override
    public Object getItem(int position) {
        return LList.getElement(items, position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        AvatarHolder vh;
        if (convertView == null) {
            vh = new AvatarHolder();
            view = viewFactory.createView(vh, parent);
            // The holder is stored under the R.id.view_holder key rather than the plain tag, and
            // is read back with the same key when the view is recycled.
            view.setTag(R.id.view_holder, vh);
        } else {
            view = convertView;
            vh = (AvatarHolder) view.getTag(R.id.view_holder);
        }

        Uri uri = null;
        if (getItem(position) != null && getItem(position) instanceof UserPicture) {
            UserPicture pictureBean = (UserPicture) getItem(position);
            // UserPicture cells load the small tinyUrl, while PicBigBean cells load their full
            // url.
            uri = ImageUrlHelper.toUri(pictureBean.tinyUrl);
            Logger.log(TAG, "image :" + pictureBean.getUrl(), new Object[0]);
        } else if (getItem(position) != null && getItem(position) instanceof PicBigBean) {
            PicBigBean bigBean = (PicBigBean) getItem(position);
            uri = ImageUrlHelper.toUri(bigBean.url);
        }
        int size = viewFactory.size;
        // With no URI the controller is cleared, so a recycled cell shows no image.
        if (uri != null) {
            // ResizeOptions make Fresco decode the image at roughly size by size pixels instead of
            // the source resolution.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setResizeOptions(new ResizeOptions(size, size))
                    .build();// 以设置分辨率
            // Passing the view's current controller as the old one lets Fresco reuse it when a
            // recycled cell gets a new image.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest).setOldController(vh.avatarImage.getController()).build();
            vh.avatarImage.setController(controller);
        } else {
            vh.avatarImage.setController(null);
        }
        return view;
    }
}
