/*
 * Binds the unpaid-order screen's empty-state layout, pull-refresh list and title bar by id, and
 * releases them in unbind. The empty-state layout is also clickable: its debounced listener
 * forwards to the activity's onClick. ViewBinding keeps that view only so it can detach the
 * listener later. unbind nulls the three fields, drops the listener and then clears target, so a
 * second call throws.
 */
package com.mitera.directhires.module.pay.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;
import com.lordera.http.R;

public class MyUnPayOrderListAct$$ViewBinder<T extends MyUnPayOrderListAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends MyUnPayOrderListAct> implements Unbinder {
        protected T target;
        /**
         * Held only so that unbind can remove the click listener.
         */
        private View noPayDataView;

        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;
            
            View view = finder.findRequiredView(source, R.id.ll_no_pay_data,
                    "field 'mLlNoPayData' and method 'onClick'");
            target.mLlNoPayData = finder.castView(view, R.id.ll_no_pay_data,
                    "field 'mLlNoPayData'");
            this.noPayDataView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // The cast to SwipeRefreshListView is checked, so a view of another type fails binding
            // with this description.
            target.mLvListview = finder.findRequiredViewAsType(source, R.id.lv_refresh_list, "field 'mLvListview'",
                    SwipeRefreshListView.class);
            // The title id comes from com.lordera.http.R, not the app's R class.
            target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'",
                    GCommonTitleBar.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // The null target marks a binding that was already released.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            
            target.mLlNoPayData = null;
            target.mLvListview = null;
            target.mTitle = null;
            // The listener is removed through the held view, because the activity's mLlNoPayData
            // field was nulled above.
            this.noPayDataView.setOnClickListener(null);
            this.noPayDataView = null;
            this.target = null;
        }
    }
}
