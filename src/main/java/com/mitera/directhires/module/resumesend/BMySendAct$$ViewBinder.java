/*
 * Wires BMySendAct's layout into the activity. The unbinder's constructor looks up the list,
 * empty-state layout, title, share text, back icon and go text by id and stores each in the
 * target's field. It also gives the back icon a debounced click listener that calls the target's
 * onClick. unbind nulls all of those fields and removes the listener, and it may run only once.
 */
package com.mitera.directhires.module.resumesend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class BMySendAct$$ViewBinder<T extends BMySendAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        Unbinder unbinder = new BMySendActUnbinder(target, finder, source);
        return unbinder;
    }

    protected static class BMySendActUnbinder<T extends BMySendAct> implements Unbinder {
        protected T target;
        private View icBackView;

        protected BMySendActUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType throws if the id is missing or the view is not of the given
            // class, so renaming or retyping one of these views in the layout fails when the
            // activity binds.
            target.lvList = finder.findRequiredViewAsType(source,
                    R.id.lv_list, "field 'lvList'", SwipeRefreshListView.class);
            target.llNodata = finder.findRequiredViewAsType(source, R.id.ll_nodata,
                    "field 'llNodata'", LinearLayout.class);
            target.mTitleTxt = finder.findRequiredViewAsType(source, R.id.tv_title,
                    "field 'mTitleTxt'", MTextView.class);
            target.icShare = finder.findRequiredViewAsType(source, R.id.ic_share,
                    "field 'icShare'", TextView.class);
            // The back icon is both a field and a click source, so it is found once as a plain
            // View, then cast for the field and also kept in icBackView for unbind.
            View view = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method " +
                    "'onClick'");
            target.mIcBack = (ImageView) finder.castView(view, R.id.ic_back, "field 'mIcBack'");
            this.icBackView = view;
            // Only the back icon gets a click listener from this binder; the other bound views are
            // only stored.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvGoF1 = finder.findRequiredViewAsType(source, R.id.tv_go_f1,
                    "field 'tvGoF1'", TextView.class);
        }

        @Override
        public void unbind() {
            // A null target marks the bindings as already cleared, so a second call throws instead
            // of touching nulled fields.
            if (this.target != null) {
                T t = this.target;
                t.lvList = null;
                t.llNodata = null;
                t.mTitleTxt = null;
                t.icShare = null;
                t.mIcBack = null;
                t.tvGoF1 = null;
                this.icBackView.setOnClickListener(null);
                this.icBackView = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
