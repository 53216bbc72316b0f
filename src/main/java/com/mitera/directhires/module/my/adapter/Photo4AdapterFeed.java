/*
 * Shows a grid of photo cells in which a PhotoAddBean item is an add button and every other item
 * is a photo. getItemType and getViewTypeCount split the two kinds so that recycled views keep a
 * matching holder. getView inflates the layout for the item's kind and wires the add or delete
 * click once. On every call it sizes the cell, and for photos it loads the image and records the
 * position on the delete icon. Add and delete taps go to the Context when it implements the
 * listener interfaces.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.module.my.entity.PhotoAddBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.monch.lbase.util.Scale;

import java.util.List;

public class Photo4AdapterFeed extends BaseAdapter {
    private ViewGroup.LayoutParams addLayoutParams;
    private ViewGroup.LayoutParams normalLayoutParams;
    /**
     * Both listeners are set only in the constructor, and only when the Context implements the
     * interface; otherwise the matching taps do nothing.
     */
    private OnAddClickListener addListener;
    private OnDeleteListener deleteListener;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The caller's list is held by reference, not copied, so every call reads its current
     * contents.
     */
    private List<? extends Object> items;

    public interface OnAddClickListener {
        void onAddClick();
    }

    /**
     * An empty common type for the two holders, so a row's tag can be read back as one type before
     * the instanceof checks.
     */
    class BaseViewHolder {
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public Photo4AdapterFeed(Context context, List<? extends Object> items) {
        if (context instanceof OnAddClickListener) {
            this.addListener = (OnAddClickListener) context;
        }
        if (context instanceof OnDeleteListener) {
            this.deleteListener = (OnDeleteListener) context;
        }
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * A PhotoAddBean maps to 0 and anything else to 1; each value must lie from 0 to
     * getViewTypeCount() - 1, which is why that count is 2.
     */
    protected int getItemType(int position) {
        if (this.items.get(position) instanceof PhotoAddBean) {
            return 0;
        }
        return 1;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        return getItemType(position);
    }

    public int getViewTypeCount() {
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        BaseViewHolder holder;
        // ListView hands back a convertView only of the same view type, so the holder in its tag
        // matches the item's kind and the click listeners set here stay valid.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                view = this.inflater.inflate(R.layout.view_feed4my_add, parent, false);
                holder = new ViewHolderADD(view);
                ((ViewHolderADD) holder).addIV.setImageResource(R.mipmap.ic_add_img);
                ((ViewHolderADD) holder).addIV.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (Photo4AdapterFeed.this.addListener != null) {
                            Photo4AdapterFeed.this.addListener.onAddClick();
                        }
                    }
                });
            } else {
                view = this.inflater.inflate(R.layout.view_feed4my_normal, parent, false);
                holder = new ViewHolderNormal(view);
                ((ViewHolderNormal) holder).delIV.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (Photo4AdapterFeed.this.deleteListener != null) {
                            // The delete icon's tag holds the position written on every bind
                            // below, so a recycled cell reports its current position, not the one
                            // it was created at.
                            Photo4AdapterFeed.this.deleteListener.onDelete(Integer.parseInt(v.getTag().toString()));
                        }
                    }
                });
            }
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (BaseViewHolder) view.getTag();
        }
        if (holder instanceof ViewHolderADD) {
            if (this.addLayoutParams == null) {
                this.addLayoutParams = ((ViewHolderADD) holder).addIV.getLayoutParams();
            }
            if (this.addLayoutParams != null) {
                // Four square cells share the width left after 96dp of padding
                int size = (int) (((float) (App.get().getDisplayWidth() - Scale.dip2px(this.context, 96.0f))) / 4.0f);
                // For example, with a display width of 1080 and dip2px returning 288 for 96, size
                // is (1080 - 288) / 4 = 198; the int cast drops any fraction.
                this.addLayoutParams.width = size;
                this.addLayoutParams.height = size;
                ((ViewHolderADD) holder).addIV.setLayoutParams(this.addLayoutParams);
                ((ViewHolderADD) holder).addIV.invalidate();
            }
        } else if (holder instanceof ViewHolderNormal) {
            ((ViewHolderNormal) holder).delIV.setTag(Integer.valueOf(position));
            if (this.normalLayoutParams == null) {
                this.normalLayoutParams = ((ViewHolderNormal) holder).avaterSDV.getLayoutParams();
            }
            if (this.normalLayoutParams != null) {
                int size = (int) (((float) (App.get().getDisplayWidth() - Scale.dip2px(this.context, 96.0f))) / 4.0f);
                this.normalLayoutParams.width = size;
                this.normalLayoutParams.height = size;
                ((ViewHolderNormal) holder).avaterSDV.setLayoutParams(this.normalLayoutParams);
                ((ViewHolderNormal) holder).avaterSDV.invalidate();
            }
            // A Uri item goes to ImageUrlHelper.imagePath as its string; items that are neither
            // Uri nor PicBigBean keep whatever image the recycled cell showed last.
            if (this.items.get(position) instanceof Uri) {
                ((ViewHolderNormal) holder).avaterSDV.setImageURI(ImageUrlHelper.imagePath(this.items.get(position).toString()));
            } else if (this.items.get(position) instanceof PicBigBean) {
                PicBigBean bigBean = (PicBigBean) this.items.get(position);
                try {
                    // tinyUrl is used when it is non-empty, otherwise url; an exception while
                    // setting the image is printed and the cell keeps its previous image.
                    if (TextUtils.isEmpty(bigBean.tinyUrl)) {
                        ((ViewHolderNormal) holder).avaterSDV.setImageURI(ImageUrlHelper.imagePath(bigBean.url));
                    } else {
                        ((ViewHolderNormal) holder).avaterSDV.setImageURI(ImageUrlHelper.imagePath(bigBean.tinyUrl));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return view;
    }

    class ViewHolderNormal extends BaseViewHolder {
        @BindView(R.id.avaterSDV)
        public SimpleDraweeView avaterSDV;
        @BindView(R.id.img_delete)
        public ImageView delIV;

        public ViewHolderNormal(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }

    class ViewHolderADD extends BaseViewHolder {
        @BindView(R.id.addIV)
        public ImageView addIV;

        public ViewHolderADD(View view) {
            super();
            ButterKnife.bind(this, view);
        }
    }
}
