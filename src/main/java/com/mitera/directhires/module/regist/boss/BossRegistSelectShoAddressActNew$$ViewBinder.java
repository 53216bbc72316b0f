/*
 * Binds the shop-address activity's title bar, address label, house-number field and next button
 * to its fields by resource id, and sends clicks on the address row to the activity's onClick.
 * bind creates one SelectShopAddressBinding, which does every lookup in its constructor. The
 * binding keeps the target and the clicked row so unbind can clear them later. unbind may run at
 * most once per binding, because a second call throws.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.lordera.http.R;

public class BossRegistSelectShoAddressActNew$$ViewBinder<T extends BossRegistSelectShoAddressActNew> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new SelectShopAddressBinding<>(target, finder, source);
    }

    protected static class SelectShopAddressBinding<T extends BossRegistSelectShoAddressActNew> implements Unbinder {
        protected T target;
        private View view;

        /**
         * If an id is missing from source or the view has the wrong type, the lookup throws an
         * exception naming the quoted field or method, so a layout change fails here rather than
         * as a later null.
         */
        protected SelectShopAddressBinding(final T target, Finder finder, Object source) {
            this.target = target;
            target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", GCommonTitleBar.class);
            target.mTvShopAddress = finder.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
            target.mEtShopAddressNoName = finder.findRequiredViewAsType(source, R.id.et_shop_address_no_name, "field 'mEtShopAddressNoName'", EditText.class);
            target.mTvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'mTvNext'", TextView.class);
            // The row is kept in a field only so unbind can detach its listener.
            // DebouncingOnClickListener drops rapid repeat taps before they reach onClick.
            View view2 = finder.findRequiredView(source, R.id.ll_shop_address, "method 'onClick'");
            this.view = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mTitle = null;
                t.mTvShopAddress = null;
                t.mEtShopAddressNoName = null;
                t.mTvNext = null;
                // Clearing the listener drops the listener's reference to the target along with
                // the view's.
                this.view.setOnClickListener(null);
                this.view = null;
                this.target = null;
                return;
            }
            // Reached only when target is already null, meaning this binding was unbound before.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
