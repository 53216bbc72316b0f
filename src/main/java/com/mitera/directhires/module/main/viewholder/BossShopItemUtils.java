/*
 * Builds and fills one boss-shop list row. createView inflates the row and stores its children in
 * a ShopHolder, and bindView writes one UserBossShop into those views, with the layout set by a
 * display mode and the approval status. The auth button calls authenticateShop, which may wait for
 * a location result before opening the auth screen. The instance also keeps state across binds.
 * Binding the default shop (id 0) sets defaultShopVerified, and the auth button of any other shop
 * reads it, so that tap sees the most recent default-shop bind.
 */
package com.mitera.directhires.module.main.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.bossAuth.dialog.DialogLocationWarning;
import com.mitera.directhires.module.main.entity.UserBossShop;
import com.mitera.directhires.module.my.activity.BossShopEditAct;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;

public class BossShopItemUtils {
    private LayoutInflater inflater;

    private Activity activity;

    // 默认店铺是否已认证
    private boolean defaultShopVerified = true;

    // 定位服务
    private LocationService locationService;

    /**
     * Only the inflater and activity are set here. defaultShopVerified starts true, so other shops
     * are not blocked until a default shop is bound. locationService stays null until a location
     * check is needed.
     */
    public BossShopItemUtils(Activity activity) {
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.activity = activity;
    }

    /**
     * Inflates item_boss_shop without a parent, so the caller attaches it. A null holder gets the
     * bare view and no child lookups are done.
     */
    public View createView(ShopHolder holder) {
        View view = inflater.inflate(R.layout.item_boss_shop, null);

        if (holder == null) return view;

        holder.titleView = view.findViewById(R.id.tv_title);
        holder.iconView = view.findViewById(R.id.iv_icon);
        holder.linkView = view.findViewById(R.id.tv_link);
        holder.addressView = view.findViewById(R.id.tv_address);
        holder.authView = view.findViewById(R.id.tv_auth);
        holder.editIcon = view.findViewById(R.id.ic_edit_shop);
        holder.arrowIcon = view.findViewById(R.id.ic_arrow);

        return view;
    }

    /**
     * Returns without change for a null holder or shop, and never reads position or size. A mode
     * other than 0 or 1 keeps the title size and icon visibility from the row's earlier bind.
     */
    public void bindView(ShopHolder holder, final UserBossShop shop, int position, int size, int mode) {
        if (holder == null) return;
        if (shop == null) return;

        // Mode 0 uses a 20sp title with the edit link and edit icon. Mode 1 uses a 16sp title with
        // only the arrow.
        if (mode == 0) {
            holder.titleView.setTextSize(20);
            holder.linkView.setVisibility(View.VISIBLE);
            holder.editIcon.setVisibility(View.VISIBLE);
            holder.arrowIcon.setVisibility(View.GONE);
        } else if (mode == 1) {
            holder.titleView.setTextSize(16);
            holder.linkView.setVisibility(View.GONE);
            holder.editIcon.setVisibility(View.GONE);
            holder.arrowIcon.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(shop.branchName);

        // Status 0 shows the start-verification label, and status 2 or any unknown value shows the
        // re-verify label. Statuses 1 and 3 hide the button.
        if (shop.approveStatus == 0) {
            holder.iconView.setImageResource(R.mipmap.img_not_verified);
            holder.authView.setVisibility(View.VISIBLE);
            holder.authView.setText("开始认证");
        } else if (shop.approveStatus == 1) {
            holder.iconView.setImageResource(R.mipmap.img_verified);
            holder.authView.setVisibility(View.GONE);
        } else if (shop.approveStatus == 2) {
            holder.iconView.setImageResource(R.mipmap.img_verify_failure);
            holder.authView.setVisibility(View.VISIBLE);
            holder.authView.setText("重新认证");
        } else if (shop.approveStatus == 3) {
            holder.iconView.setImageResource(R.mipmap.img_verifying);
            holder.authView.setVisibility(View.GONE);
        } else {
            holder.iconView.setImageResource(R.mipmap.img_to_be_verified);
            holder.authView.setVisibility(View.VISIBLE);
            holder.authView.setText("重新认证");
        }

        // The link text and the edit icon both open the shop editor for this id and pass this
        // class name as the source.
        holder.linkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BossShopEditAct.start(activity, shop.userBossShopId, "BossShopItemUtils");
            }
        });

        holder.editIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BossShopEditAct.start(activity, shop.userBossShopId, "BossShopItemUtils");
            }
        });

        if (shop.userBossShopId == 0) {
            SpannableString spannableString;
            // The house number is appended right after the address, with no separator.
            if (!TextUtils.isEmpty(shop.houseNumber)) {
                spannableString = new SpannableString("[默认] " + shop.extraAddress + shop.houseNumber);
            } else {
                spannableString = new SpannableString("[默认] " + shop.extraAddress);
            }
            // The span from 0 to 4 covers exactly the four characters of the bracketed prefix. If
            // the prefix text changes, these bounds must change with it.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2884ff")), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.addressView.setText(spannableString);

            holder.authView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActionReporter.postActionWithParam("start_authentication", shop.userBossShopId + "");
                    authenticateShop(shop.userBossShopId);
                }
            });

            // Only status 1 counts as verified. Every other status sets the flag false.
            if (shop.approveStatus == 1) {
                defaultShopVerified = true;
            } else {
                defaultShopVerified = false;
            }
        } else {
            if (!TextUtils.isEmpty(shop.houseNumber)) {
                holder.addressView.setText(shop.extraAddress + shop.houseNumber);
            } else {
                holder.addressView.setText(shop.extraAddress);
            }

            // On a non-default shop, verification starts only once the default shop is verified.
            // Otherwise a toast asks the user to verify it first, and no action is reported.
            holder.authView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!defaultShopVerified) {
                        T.sl("请先认证默认店铺");
                        return;
                    }
                    ActionReporter.postActionWithParam("start_authentication", shop.userBossShopId + "");
                    authenticateShop(shop.userBossShopId);
                }
            });
        }

        // Mode 1 hides the auth button here, overriding the visibility chosen from the status
        // above.
        if (mode == 0) {
        } else if (mode == 1) {
            holder.authView.setVisibility(View.GONE);
        }
    }

    /**
     * When the navigator asks for a location check, the stored service is replaced and the flow
     * waits for its callback. Type 12 shows the location warning, type 0 opens the auth screen,
     * and any other type does nothing. The return stops the direct open below from also running.
     */
    private void authenticateShop(final long shopId) {
        if (BossAuthNavigator.needsLocationCheck()) {
            locationService = new LocationService(activity, true);
            locationService.setOnLocationCallback(new LocationService.LocationCallback() {
                @Override
                public void onLocationCallback(boolean issucc, LocationService.LocationBean bean, int type) {
                    if (type == 12) {
                        if (activity != null) new DialogLocationWarning(activity).show();
                    } else if (type == 0) {
                        openAuthentication(shopId);
                    }
                }
            });

            locationService.start();

            return;
        }

        openAuthentication(shopId);
    }

    private void openAuthentication(long shopId) {
        BossAuthNavigator.startAuth(activity, shopId);
    }
}
