/*
 * Builds and fills one credit task row. createView inflates the row and caches its views in a
 * ServiceItemHolder, and bindView sets the title, the description and the image loaded from the
 * picture URL.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import net.api.credit.CreditTaskBean;

public class CreditRightTaskItemUtils {

    private LayoutInflater inflater;
    private Context context;

    public CreditRightTaskItemUtils(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View createView(ServiceItemHolder holder) {
        // Inflated with a null parent, so the caller attaches the returned view itself.
        View view = inflater.inflate(R.layout.item_credit_right_list, null);
        if (holder == null) {
            return view;
        }
        holder.imageView = view.findViewById(R.id.iv_image);
        holder.titleView = view.findViewById(R.id.tv_title);
        holder.subtitleView = view.findViewById(R.id.tv_subtitle);
        holder.actionView = view.findViewById(R.id.ll_action);

        return view;
    }

    /**
     * Needs a holder filled by createView. A null holder or item returns without touching the row,
     * and pos and totalItem do not change the output.
     */
    public void bindView(ServiceItemHolder holder, CreditTaskBean item, int pos, int totalItem) {
        if (holder == null) {
            return;
        }
        if (item == null) {
            return;
        }

        holder.titleView.setText(item.title);
        holder.subtitleView.setText(item.desc);
        holder.imageView.setImageURI(ImageUrlHelper.toUri(item.picImg));


    }
}
