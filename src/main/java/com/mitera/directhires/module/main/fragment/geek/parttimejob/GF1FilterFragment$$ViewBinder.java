/*
 * Connects a GF1FilterFragment to its inflated views. The Binding constructor copies each
 * looked-up view into the fragment's fields and routes confirm-button clicks to the fragment's
 * onClick, and unbind reverses both steps. The five list and container views are looked up as
 * optional, so a layout lacking one leaves that field null, while the confirm button is required.
 * Binding keeps the target and the button so that unbind can detach them, and unbind may run only
 * once.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.view.View;
import android.widget.ListView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class GF1FilterFragment$$ViewBinder<T extends GF1FilterFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends GF1FilterFragment> implements Unbinder {

        protected T target;
        private View confirmView;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // Optional lookups give null when the id is not in the layout, which is why the
            // fragment null-checks these fields before using them.
            View listView = finder.findOptionalViewAsType(source, R.id.list_view_standby1, "field 'listView'", ListView.class);
            target.listView = (ListView) listView;
            View listViewDistrict = finder.findOptionalViewAsType(source, R.id.list_view_district, "field 'listViewDistrict'", ListView.class);
            target.listViewDistrict = (ListView) listViewDistrict;
            View listViewArea = finder.findOptionalViewAsType(source, R.id.list_view_area, "field 'listViewArea'", ListView.class);
            target.listViewArea = (ListView) listViewArea;
            View mViewParent = finder.findOptionalView(source, R.id.fl_filter);
            target.mViewParent = mViewParent;
            View mViewCity = finder.findOptionalView(source, R.id.ll_city);
            target.mViewCity = mViewCity;
            View view;
            // Unlike the optional views above, the confirm button must exist in every layout this
            // binder is used with.
            view = finder.findRequiredView(source, R.id.tv_confirm_filter, "method 'onClick'");
            confirmView = view;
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
            // The first call nulls target at its end, so a second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.listView = null;
            target.listViewDistrict = null;
            target.listViewArea = null;
            target.mViewParent = null;
            target.mViewCity = null;

            // The listener captures the fragment, so removing it keeps the button from holding the
            // fragment after unbinding.
            confirmView.setOnClickListener(null);
            confirmView = null;


            this.target = null;
        }
    }
}
