/*
 * Public view references for a shop row: the same seven views as ShopHolder, plus a divider view.
 */
package com.mitera.directhires.module.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ShopExtendedHolder {
    public TextView titleView;
    public ImageView iconView;
    public TextView linkView;
    public TextView addressView;
    public TextView authView;
    public ImageView editIcon;
    public ImageView arrowIcon;
    public View divider;
}
