/*
 * Binds the views and click handlers of a BossNewShopAddAct through ButterKnife. bind hands the
 * finder, target and source to ShopAddActBinding. Its constructor looks up each required view by
 * id and stores nine of them in fields of the activity. It also routes clicks on six views to the
 * activity's single onClick method through debouncing listeners. The binding keeps its own
 * references to those six clickable views so that unbind can detach their listeners. unbind clears
 * the activity's fields and listeners and then drops the target, so it can succeed only once per
 * binding.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MGridView;
import com.mitera.directhires.views.MTextView;

public class BossNewShopAddAct$$ViewBinder<T extends BossNewShopAddAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call creates a new binding, and the returned Unbinder is the only handle that can
        // later detach these listeners.
        return new ShopAddActBinding(target, finder, source);
    }

    protected static class ShopAddActBinding<T extends BossNewShopAddAct> implements Unbinder {
        /**
         * The six View fields below are set only for views that received a click listener. unbind
         * dereferences every one of them, so they must stay non-null until then.
         */
        private View tvNextView;
        private View tvAddLocationView;
        private View llShopNameView;
        private View llBranchShopNameView;
        private View llScaleSelectView;
        private View llShopLocationView;
        protected T target;

        protected ShopAddActBinding(final T target, Finder finder, Object source) {
            this.target = target;
            // The quoted description names the field in ButterKnife's error when the id is missing
            // from the source or the view has the wrong class.
            target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
            target.gvPhotos = finder.findRequiredViewAsType(source, R.id.gv_photos, "field 'gvPhotos'", MGridView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.tvBranchShopName = finder.findRequiredViewAsType(source, R.id.tv_branch_shop_name, "field 'tvBranchShopName'", TextView.class);
            target.tvShopAddress = finder.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
            target.tvShopScale = finder.findRequiredViewAsType(source, R.id.tv_shop_scale, "field 'tvShopScale'", MTextView.class);
            // tvNext is both a field and a click source. It is found untyped first, cast for the
            // field, and kept in the binding for its listener.
            View tvNext = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
            target.tvNext = finder.castView(tvNext, R.id.tv_next, "field 'tvNext'");
            this.tvNextView = tvNext;
            // DebouncingOnClickListener ignores a click that arrives before an earlier one has
            // been handled, so rapid taps reach onClick once.
            tvNext.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    // All six listeners call the same onClick, which has to tell the views apart
                    // by their ids.
                    target.onClick(view);
                }
            });
            target.mTvCancelAuth = finder.findRequiredViewAsType(source, R.id.tv_cancel_auth, "field 'mTvCancelAuth'", TextView.class);
            // This view is found without the typed lookup, so no class check is applied to it.
            target.mTvChangeShop = finder.findRequiredView(source, R.id.tv_update_shop_location, "field 'mTvChangeShop'");
            // tvAddLocation and the four layouts below are not stored on the activity. Only the
            // binding keeps them, so their listeners can be removed.
            View tvAddLocation = finder.findRequiredView(source, R.id.tv_add_location, "method 'onClick'");
            this.tvAddLocationView = tvAddLocation;
            tvAddLocation.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            View llShopName = finder.findRequiredView(source, R.id.ll_shop_name, "method 'onClick'");
            this.llShopNameView = llShopName;
            llShopName.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            View llBranchShopName = finder.findRequiredView(source, R.id.ll_branch_shop_name, "method 'onClick'");
            this.llBranchShopNameView = llBranchShopName;
            llBranchShopName.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            View llScaleSelect = finder.findRequiredView(source, R.id.ll_scale_select, "method 'onClick'");
            this.llScaleSelectView = llScaleSelect;
            llScaleSelect.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            View llShopLocation = finder.findRequiredView(source, R.id.ll_shop_location, "method 'onClick'");
            this.llShopLocationView = llShopLocation;
            llShopLocation.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            // Copying target into a local lets the null check catch a second unbind, which throws
            // instead of clearing again.
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.tvShopName = null;
            target.gvPhotos = null;
            target.tvTitle = null;
            target.tvBranchShopName = null;
            target.tvShopAddress = null;
            target.tvShopScale = null;
            target.tvNext = null;
            target.mTvCancelAuth = null;
            target.mTvChangeShop = null;
            // Each listener is removed before its reference is dropped, so the view no longer
            // calls back into the activity.
            this.tvNextView.setOnClickListener(null);
            this.tvNextView = null;
            this.tvAddLocationView.setOnClickListener(null);
            this.tvAddLocationView = null;
            this.llShopNameView.setOnClickListener(null);
            this.llShopNameView = null;
            this.llBranchShopNameView.setOnClickListener(null);
            this.llBranchShopNameView = null;
            this.llScaleSelectView.setOnClickListener(null);
            this.llScaleSelectView = null;
            this.llShopLocationView.setOnClickListener(null);
            this.llShopLocationView = null;
            // Clearing target last marks this binding as spent for the check at the top.
            this.target = null;
        }
    }
}
