/*
 * Binds SecondEmployUseDialog's close icon, two pack images, their title, sub-title and use text
 * views, and the second pack row into the dialog's fields. It also attaches debouncing click
 * listeners to the close icon and both pack rows, and all three forward to the dialog's onClick,
 * which picks the action by view id. The first pack row gets a listener but no field; the unbinder
 * keeps it, with the other two clickable views, only to detach listeners. unbind clears all ten
 * fields and the three listeners, and throws if the bindings were already cleared.
 */
package com.mitera.directhires.module.secondemploy.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class SecondEmployUseDialog$$ViewBinder<T extends SecondEmployUseDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new UseDialogUnbinder(target, finder, source);
    }

    protected static class UseDialogUnbinder<T extends SecondEmployUseDialog> implements Unbinder {
        private View secondPackView;
        private View firstPackView;
        private View closeView;
        protected T target;

        protected UseDialogUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The close icon is both a field and a click target, so one required lookup is cast to
            // ImageView and reused for the listener.
            View view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");

            target.mIvClose = ((ImageView) finder.castView(view, R.id.iv_close, "field 'mIvClose'"));
            this.closeView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // Both image ids must be SimpleDraweeView instances in the layout; otherwise the type
            // check makes binding fail.
            target.mIv1 = (finder.findRequiredViewAsType(source, R.id.iv1, "field 'mIv1'", SimpleDraweeView.class));
            target.mIv2 = (finder.findRequiredViewAsType(source, R.id.iv2, "field 'mIv2'", SimpleDraweeView.class));
            // The tv_title ids map to the mTvType fields and the tv_sub_title ids to the
            // mTvPacktype fields. refreshPacks writes the edition label into the first and the
            // pack type into the second.
            target.mTvType1 = (finder.findRequiredViewAsType(source, R.id.tv_title1, "field 'mTvType1'", TextView.class));
            target.mTvType2 = (finder.findRequiredViewAsType(source, R.id.tv_title2, "field 'mTvType2'", TextView.class));
            target.mTvPacktype1 = (finder.findRequiredViewAsType(source, R.id.tv_sub_title1, "field 'mTvPacktype1'", TextView.class));
            target.mTvPacktype2 = (finder.findRequiredViewAsType(source, R.id.tv_sub_title2, "field 'mTvPacktype2'", TextView.class));
            target.mTvUse1 = (finder.findRequiredViewAsType(source, R.id.tv_use1, "field 'mTvUse1'", TextView.class));
            target.mTvUse2 = (finder.findRequiredViewAsType(source, R.id.tv_use2, "field 'mTvUse2'", TextView.class));
            // rl2 is stored as mRl2 because refreshPacks shows or hides it depending on how many
            // packs there are.
            view = finder.findRequiredView(source, R.id.rl2, "field 'mRl2' and method 'onClick'");

            target.mRl2 = ((RelativeLayout) finder.castView(view, R.id.rl2, "field 'mRl2'"));
            this.secondPackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // The dialog never shows or hides rl1, so it needs only a listener and no field.
            view = finder.findRequiredView(source, R.id.rl1, "method 'onClick'");
            this.firstPackView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // The kept views stay reachable through this unbinder, so clearing the dialog's fields
            // first does not prevent their listeners from being detached below.
            if (this.target != null) {
                this.target.mIvClose = null;
                this.target.mIv1 = null;
                this.target.mIv2 = null;
                this.target.mTvType1 = null;
                this.target.mTvType2 = null;
                this.target.mTvPacktype1 = null;
                this.target.mTvPacktype2 = null;
                this.target.mTvUse1 = null;
                this.target.mTvUse2 = null;
                this.target.mRl2 = null;

                this.closeView.setOnClickListener(null);
                this.closeView = null;
                this.secondPackView.setOnClickListener(null);
                this.secondPackView = null;
                this.firstPackView.setOnClickListener(null);
                this.firstPackView = null;

                this.target = null;
                return;
            }
            // Reached only when unbind runs a second time on the same unbinder.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
