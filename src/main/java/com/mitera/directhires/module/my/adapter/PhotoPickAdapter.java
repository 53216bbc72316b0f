/*
 * Backs a four-column photo picker grid of mixed items. A PhotoAddBean becomes an "add" cell whose
 * tap calls OnAddClickListener, and a Uri or PicBigBean becomes a photo cell shown in a
 * SimpleDraweeView. resolveViewType drives both the creation of a cell and its later binding, and
 * the two reported view types keep recycled views within their own kind. All cells are forced to
 * one square size computed in the constructor.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.my.entity.PhotoAddBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.utils.StringUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.techwolf.lib.tlog.Logger;

import java.util.List;

public class PhotoPickAdapter extends BaseAdapter {
    public static final String TAG = "q";
    private Context context;
    private List<? extends Object> items;
    private OnAddClickListener listener;
    private LayoutInflater inflater;
    /**
     * This LayoutParams is taken from the first cell bound and reused for all cells, each bind
     * resetting width and height to itemWidth.
     */
    private ViewGroup.LayoutParams itemLayoutParams;
    int itemWidth;

    public PhotoPickAdapter(Context context, List<? extends Object> items, OnAddClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        int size = context.getResources().getDimensionPixelSize(R.dimen.margin_list_item_photo_left_right);
        // Cell side is the display width minus the left/right margin dimension, split into four
        // with integer division. For example, 1080 px with a 60 px margin gives 1020 / 4 = 255.
        itemWidth = (App.get().getDisplayWidth() - size) / 4;
    }

    // 0: the "add photo" cell, 1: a photo
    protected int resolveViewType(int position) {
        // Any item that is not a PhotoAddBean is treated as a photo cell, whatever its class.
        if (items.get(position) instanceof PhotoAddBean) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PhotoPickViewHolder holder;
        if (convertView == null) {
            holder = new PhotoPickViewHolder();
            // Both kinds inflate the same layout and differ only in which holder field keeps the
            // image view. The add icon is loaded once here, on creation.
            if (getItemViewType(position) == 0) {
                convertView = inflater.inflate(R.layout.list_item_photo_grid, parent, false);
                holder.addImage = (SimpleDraweeView) convertView.findViewById(R.id.pic_item);
                holder.addImage.setImageURI(StringUtils.buildResourceUri(R.mipmap.ic_photo_add));
            } else {
                convertView = inflater.inflate(R.layout.list_item_photo_grid, parent, false);
                holder.photoImage = (SimpleDraweeView) convertView.findViewById(R.id.pic_item);
            }
            convertView.setTag(holder);
        } else {
            holder = (PhotoPickViewHolder) convertView.getTag();
        }

        // The add cell is resized and its click listener replaced on each bind. A tap reaches the
        // OnAddClickListener only when one was supplied.
        if (getItemViewType(position) == 0) {
            if (itemLayoutParams == null) {
                itemLayoutParams = holder.addImage.getLayoutParams();
            }
            itemLayoutParams.width = itemLayoutParams.height = itemWidth;
            if (itemLayoutParams != null && holder.addImage != null) {
                holder.addImage.setLayoutParams(itemLayoutParams);
                holder.addImage.invalidate();
            }
            if (holder.addImage != null) {
                holder.addImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAddClickListener();
                        }
                    }
                });
                return convertView;
            }
        } else if (getItemViewType(position) == 1) {
            // Photo cells take the same shared square size, applied only when layout parameters
            // exist.
            if (itemLayoutParams == null) {
                itemLayoutParams = holder.photoImage.getLayoutParams();
            }
            if (itemLayoutParams != null) {
                itemLayoutParams.width = itemLayoutParams.height = itemWidth;
                if (holder != null && holder.photoImage != null) {
                    holder.photoImage.setLayoutParams(itemLayoutParams);
                    holder.photoImage.invalidate();
                }
            }
            // A Uri is loaded directly, and a PicBigBean loads its tinyUrl through ImageUrlHelper.
            // Other item types leave the recycled cell's old image in place.
            if (items.get(position) instanceof Uri) {
                if (holder != null && holder.photoImage != null) {
                    holder.photoImage.setImageURI((Uri) items.get(position));
                    return convertView;
                }
            } else if (items.get(position) instanceof PicBigBean) {
                PicBigBean picBigBean = (PicBigBean) items.get(position);
                // Failures while converting or loading the URL are printed and swallowed, so the
                // cell is still returned with its previous image.
                try {
                    if (holder == null || holder.photoImage == null) {
                        return convertView;
                    }
                    holder.photoImage.setImageURI(ImageUrlHelper.toUri(picBigBean.tinyUrl));
                    Logger.log(TAG, String.format("tinyUrl[%s]", picBigBean.tinyUrl));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return convertView;
        } else {
            return convertView;
        }
        return convertView;
    }

    /**
     * Each view fills only one of the two fields, matching the kind it was inflated for.
     */
    class PhotoPickViewHolder {
        SimpleDraweeView addImage;
        SimpleDraweeView photoImage;
    }

    /**
     * Tap callback for the add cell. getView calls it only when a non-null listener was passed to
     * the constructor.
     */
    public interface OnAddClickListener {
        public void onAddClickListener();
    }
}
