/*
 * Binds the shop-info activity's title bar, shop-name and branch-name fields, scale label, next
 * button and scale row to its fields by resource id. bind returns one ShopInfoBinding, which
 * performs all six lookups in its constructor. unbind nulls those six fields and then the target.
 * Unlike the address binder, this one attaches no click listener.
 */
package com.mitera.directhires.module.regist.boss;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.lordera.http.R;

public class BossRegistShopInfoAct$$ViewBinder<T extends BossRegistShopInfoAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ShopInfoBinding<>(target, finder, source);
    }

    protected static class ShopInfoBinding<T extends BossRegistShopInfoAct> implements Unbinder {
        protected T target;

        /**
         * A missing id or a wrong view type makes findRequiredViewAsType throw with the quoted
         * field name, before later fields are assigned.
         */
        protected ShopInfoBinding(T target, Finder finder, Object source) {
            this.target = target;
            target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", GCommonTitleBar.class);
            target.mEtShopName = finder.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", EditText.class);
            target.mEtBranchShopName = finder.findRequiredViewAsType(source, R.id.et_branch_shop_name, "field 'mEtBranchShopName'", EditText.class);
            target.mTvShopScaleName = finder.findRequiredViewAsType(source, R.id.tv_shop_scale_name, "field 'mTvShopScaleName'", TextView.class);
            target.mTvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
            target.mRlShopScale = finder.findRequiredViewAsType(source, R.id.rl_shop_scale, "field 'mRlShopScale'", RelativeLayout.class);
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mTitle = null;
                t.mEtShopName = null;
                t.mEtBranchShopName = null;
                t.mTvShopScaleName = null;
                t.mTvNext = null;
                t.mRlShopScale = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
