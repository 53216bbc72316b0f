/*
 * Shop-row view references that BossShopItemUtils.createView fills and bindView writes each
 * UserBossShop into.
 */
package com.mitera.directhires.module.main.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

public class ShopHolder {
    public TextView titleView;
    public ImageView iconView;
    public TextView linkView;
    public TextView addressView;
    public TextView authView;
    public ImageView editIcon;
    public ImageView arrowIcon;
}
