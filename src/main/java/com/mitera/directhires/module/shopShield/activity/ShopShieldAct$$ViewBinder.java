/*
 * Binds the shield list screen's list, empty panel, add button and title bar into the activity's
 * fields, and sends taps on the add button to its onClick. unbind clears those fields and removes
 * the button's listener. It can run once, since target is nulled at the end and a second call
 * throws.
 */
package com.mitera.directhires.module.shopShield.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;

public class ShopShieldAct$$ViewBinder<T extends ShopShieldAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends ShopShieldAct> implements Unbinder {
        protected T target;

        /**
         * The add button is kept here so unbind can still remove its listener after the target's
         * field is set to null.
         */
        private View addShopShieldView;

        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.mLvShopShield = finder.findRequiredViewAsType(source, R.id.lv_shop_shield, "field 'mLvShopShield'", ListView.class);
            target.mLlNoShopShield = finder.findRequiredViewAsType(source, R.id.ll_no_shop_shield, "field 'mLlNoShopShield'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_add_shop_shield, "field 'mTvAddShopShield' and method 'onClick'");
            target.mTvAddShopShield = finder.castView(view, R.id.tv_add_shop_shield, "field 'mTvAddShopShield'");
            addShopShieldView = view;
            // The debouncing listener drops a rapid second tap, so the search screen is not opened
            // twice from one double tap.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", GCommonTitleBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A null target means unbind already ran, so the second call fails instead of passing
            // silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mLvShopShield = null;
            target.mLlNoShopShield = null;
            target.mTvAddShopShield = null;
            target.mTitleBar = null;

            // Removing the listener releases the anonymous class that captures target.
            addShopShieldView.setOnClickListener(null);
            addShopShieldView = null;

            this.target = null;
        }
    }
}
