/*
 * Wires the invite fragment's views for ButterKnife. bind builds a Binding that looks up seven
 * views in source by id and stores them on the fragment's fields. It also attaches click listeners
 * to the two tappable views, and both forward to the fragment's onClick. The Binding keeps its own
 * references to those two views so that unbind can detach their listeners after the fragment's
 * fields are nulled. unbind must run once per bind; a second call finds target already null and
 * throws.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

public class GInviteFriendFragment$$ViewBinder<T extends GInviteFriendFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new Binding<>(target, finder, source);
    }

    /**
     * Holds the target until unbind; a null target marks this binding as already released.
     */
    protected static class Binding<T extends GInviteFriendFragment> implements Unbinder {
        protected T target;
        private View infoCompleteView;
        private View tipGoView;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            target.mIvTip = finder.findRequiredViewAsType(source, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
            target.mIvDashLine = finder.findRequiredViewAsType(source, R.id.iv_dash_line, "field 'mIvDashLine'", ImageView.class);
            target.mTvCompleteTip = finder.findRequiredViewAsType(source, R.id.tv_complete_tip, "field 'mTvCompleteTip'", TextView.class);
            target.mIvGodTip = finder.findRequiredViewAsType(source, R.id.iv_god_tip, "field 'mIvGodTip'", ImageView.class);
            target.mTvFindTip = finder.findRequiredViewAsType(source, R.id.tv_find_tip, "field 'mTvFindTip'", TextView.class);
            // The description names both the field and the method, so if tv_info_complete is
            // missing the lookup fails with an error that points at both uses. The one lookup
            // feeds both the field cast and the listener.
            View view = finder.findRequiredView(source, R.id.tv_info_complete, "field 'mTvInfoComplete' and method 'onClick'");
            target.mTvInfoComplete = finder.castView(view, R.id.tv_info_complete, "field 'mTvInfoComplete'");
            infoCompleteView = view;
            // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
            // onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            View tipGo = finder.findRequiredView(source, R.id.iv_tip_go, "field 'mIvTipGo' and method 'onClick'");
            target.mIvTipGo = finder.castView(tipGo, R.id.iv_tip_go, "field 'mIvTipGo'");
            tipGoView = tipGo;
            tipGo.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            T t = this.target;
            if (t != null) {
                t.mIvTip = null;
                t.mIvDashLine = null;
                t.mTvCompleteTip = null;
                t.mIvGodTip = null;
                t.mTvFindTip = null;
                t.mTvInfoComplete = null;
                t.mIvTipGo = null;
                // Listeners are removed through the Binding's own view references because the
                // fragment fields were already nulled above.
                infoCompleteView.setOnClickListener(null);
                infoCompleteView = null;
                tipGoView.setOnClickListener(null);
                tipGoView = null;
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
