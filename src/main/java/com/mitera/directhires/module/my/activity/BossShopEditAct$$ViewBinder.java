/*
 * Connects the views of a BossShopEditAct layout to fields on that activity and sends clicks on
 * eight views to its single onClick method, then undoes all of it on unbind. bind hands the work
 * to ViewUnbinder, whose constructor looks up each view by id in source through the Finder and
 * stores it on the target. It also keeps every view that gets a click listener in a private field
 * so that listener can be removed later. The returned Unbinder is the only handle for cleanup:
 * unbind must follow bind, and a second call throws IllegalStateException.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.MGridView;
import com.mitera.directhires.views.MTextView;

/**
 * Generic over subclasses of BossShopEditAct, so one binder serves any of them; every field and
 * the onClick call are reached through T.
 */
public class BossShopEditAct$$ViewBinder<T extends BossShopEditAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Binding happens eagerly in the constructor, so a missing required view fails during bind
        // rather than at first use.
        return new ViewUnbinder<>(target, finder, source);
    }

    /**
     * Holds the target plus each view that got a listener, so unbind can reverse everything this
     * constructor set up.
     */
    protected static class ViewUnbinder<T extends BossShopEditAct> implements Unbinder {
        /**
         * unbind sets this to null, and that null is what marks the bindings as already cleared.
         */
        protected T target;

        /**
         * Each of these fields keeps a view that received a click listener, so unbind can detach
         * it; views stored only on the target have no counterpart here.
         */
        private View next;
        private View cancelAuth;
        private View changeShop;
        private View intro;
        private View top;
        private View branchName;
        private View shopScale;
        private View branchAddress;

        protected ViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails if the id is absent or the view has another type, and
            // the quoted description names the field in that error.
            target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
            target.gvPhotos = finder.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhotos'", MGridView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.tvBranchShopName = finder.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchShopName'", TextView.class);
            target.tvShopAddress = finder.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
            target.tvShopScale = finder.findRequiredViewAsType(source, R.id.tv_shop_scale, "field 'tvShopScale'", MTextView.class);
            // ll_bottom is both stored as tvNext and given a listener, so it is looked up once as
            // a plain View, then cast for the field; the description covers both uses.
            View view = finder.findRequiredView(source, R.id.ll_bottom, "field 'tvNext' and method 'onClick'");
            target.tvNext = finder.castView(view, R.id.ll_bottom, "field 'tvNext'");
            next = view;
            // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
            // one is still being debounced, then forwards to target.onClick, which must tell views
            // apart by v's id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.ivArrow0 = finder.findRequiredViewAsType(source, R.id.iv_arrow0, "field 'ivArrow0'", ImageView.class);
            // The field ll_top_tip is bound to the id rl_topTip; the id and the field name differ,
            // so keep this pairing when either one is renamed.
            target.ll_top_tip = finder.findRequiredViewAsType(source, R.id.rl_topTip, "field 'll_top_tip'", LinearLayout.class);
            target.tv_photos_tip = finder.findRequiredViewAsType(source, R.id.tv_photos_tip, "field 'tv_photos_tip'", TextView.class);
            target.tvBranchShopAddressTitle = finder.findRequiredViewAsType(source, R.id.tv_branch_address_title, "field 'tvBranchShopAddressTitle'", TextView.class);
            target.mLoading = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoading'", LoadingLayout.class);
            view = finder.findRequiredView(source, R.id.tv_cancel_auth, "field 'mTvCancelAuth' and method 'onClick'");
            target.mTvCancelAuth = finder.castView(view, R.id.tv_cancel_auth, "field 'mTvCancelAuth'");
            cancelAuth = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_change_shop, "field 'mTvChangeShop' and method 'onClick'");
            // mTvChangeShop takes the View directly with no cast, unlike tvNext and mTvCancelAuth.
            target.mTvChangeShop = view;
            changeShop = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // This view and the four after it have no field on the target: the listener is their
            // only binding, and their private fields exist only so unbind can remove it.
            view = finder.findRequiredView(source, R.id.rel_introl, "method 'onClick'");
            intro = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_top, "method 'onClick'");
            top = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_branch_name, "method 'onClick'");
            branchName = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_shop_scale, "method 'onClick'");
            shopScale = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_branch_address, "method 'onClick'");
            branchAddress = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The null check makes unbind one-shot: a second call throws instead of calling
            // setOnClickListener on views that were already nulled.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every view field on the target is nulled, so the target no longer holds views from
            // this layout after unbind.
            target.tvShopName = null;
            target.gvPhotos = null;
            target.tvTitle = null;
            target.tvBranchShopName = null;
            target.tvShopAddress = null;
            target.tvShopScale = null;
            target.tvNext = null;
            target.ivArrow0 = null;
            target.ll_top_tip = null;
            target.tv_photos_tip = null;
            target.tvBranchShopAddressTitle = null;
            target.mLoading = null;
            target.mTvCancelAuth = null;
            target.mTvChangeShop = null;
            // Removing each listener drops the view's link to the listener object, which captures
            // target.
            next.setOnClickListener(null);
            next = null;
            cancelAuth.setOnClickListener(null);
            cancelAuth = null;
            changeShop.setOnClickListener(null);
            changeShop = null;
            intro.setOnClickListener(null);
            intro = null;
            top.setOnClickListener(null);
            top = null;
            branchName.setOnClickListener(null);
            branchName = null;
            shopScale.setOnClickListener(null);
            shopScale = null;
            branchAddress.setOnClickListener(null);
            branchAddress = null;

            // Cleared last, after all fields and listeners, so the already-cleared check only
            // trips once every binding is gone.
            this.target = null;
        }
    }
}
