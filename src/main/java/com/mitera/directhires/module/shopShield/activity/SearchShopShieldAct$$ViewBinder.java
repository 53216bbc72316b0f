/*
 * Binds the search screen's views into the activity's fields and sends taps on two of them to its
 * onClick. It also undoes that binding when asked. bind returns a ViewBinding whose constructor
 * looks up each required view in source through the Finder and assigns it to the matching field of
 * the target. The confirm view and the clear icon are also kept in this object's own fields, so
 * unbind can detach their listeners after the target's fields are cleared. unbind can run once; it
 * ends by nulling target, so a second call throws.
 */
package com.mitera.directhires.module.shopShield.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;

public class SearchShopShieldAct$$ViewBinder<T extends SearchShopShieldAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends SearchShopShieldAct> implements Unbinder {
        protected T target;

        /**
         * Kept here because the target's field is nulled during unbind, while this listener still
         * has to be removed afterwards.
         */
        private View shieldShopView;

        /**
         * Holds the clear icon for the same reason, so its listener can be detached in unbind.
         */
        private View clearView;

        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            target.mLvShopShield = finder.findRequiredViewAsType(source, R.id.lv_shop_shield, "field 'mLvShopShield'", ListView.class);
            target.mClNoShopShield = finder.findRequiredViewAsType(source, R.id.cl_no_shop_shield, "field 'mClNoShopShield'", ConstraintLayout.class);
            view = finder.findRequiredView(source, R.id.tv_shield_shop, "field 'mTvShieldShop' and method 'onClick'");
            target.mTvShieldShop = finder.castView(view, R.id.tv_shield_shop, "field 'mTvShieldShop'");
            shieldShopView = view;
            // ButterKnife's debouncing listener drops a second tap that arrives right after the
            // first, so one tap causes at most one onClick.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mClOriginalState = finder.findRequiredViewAsType(source, R.id.cl_original_state, "field 'mClOriginalState'", ConstraintLayout.class);
            target.mEtSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
            target.mTvNoShopHint = finder.findRequiredViewAsType(source, R.id.tv_no_shop_hint, "field 'mTvNoShopHint'", TextView.class);
            view = finder.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onClick'");
            target.mIvClear = finder.castView(view, R.id.iv_clear, "field 'mIvClear'");
            clearView = view;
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
            // A null target means unbind has already run, so repeated unbinding fails loudly
            // instead of passing silently.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mLvShopShield = null;
            target.mClNoShopShield = null;
            target.mTvShieldShop = null;
            target.mClOriginalState = null;
            target.mEtSearch = null;
            target.mTvNoShopHint = null;
            target.mIvClear = null;
            target.mTitleBar = null;

            // Detaching the listeners lets go of the anonymous classes, which capture target, so
            // they no longer keep the activity reachable through these views.
            shieldShopView.setOnClickListener(null);
            shieldShopView = null;
            clearView.setOnClickListener(null);
            clearView = null;

            this.target = null;
        }
    }
}
