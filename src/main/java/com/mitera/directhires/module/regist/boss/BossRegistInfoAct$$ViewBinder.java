/*
 * Binds BossRegistInfoAct's views and clicks in the Butter Knife style. bind creates a
 * ViewBinding. Its constructor looks up each required view in source, assigns it to the matching
 * target field, and attaches debouncing click listeners to six views, each forwarding to
 * target.onClick. The binding keeps those six views itself so unbind can detach the listeners,
 * then clears the target's fields and its own. unbind works once and throws on a second call.
 */
package com.mitera.directhires.module.regist.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.views.MScrollView;
import com.lordera.http.R;

public class BossRegistInfoAct$$ViewBinder<T extends BossRegistInfoAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each bind call makes a new binding, and the returned Unbinder is the only handle that
        // can release it.
        return new ViewBinding<>(target, finder, source);
    }

    /**
     * The view* fields hold the views that carry listeners, including the layouts that have no
     * field on the target.
     */
    protected static class ViewBinding<T extends BossRegistInfoAct> implements Unbinder {
        private View viewEtName;
        private View viewLayoutAvatar;
        private View viewPersonDetail;
        private View viewLayoutPosition;
        private View viewLayoutShop;
        private View viewLayoutComplete;
        /**
         * Becomes null in unbind and is then the sign that the bindings are cleared.
         */
        protected T target;

        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;
            View view;
            // A missing view, or one of the wrong type, makes the finder throw. The quoted text
            // names the field in that error.
            target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", GCommonTitleBar.class);
            target.mAvatar = finder.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", SimpleDraweeView.class);
            // et_name is both a field and a click source. It is found once as a View and then
            // cast, so the stored field and the listener share one view.
            view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onClick'");
            target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
            this.viewEtName = view;
            // DebouncingOnClickListener ignores rapid repeat clicks before calling doClick, which
            // keeps a double tap from running onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.mTvBaseInfo = finder.findRequiredViewAsType(source, R.id.tv_base_info, "field 'mTvBaseInfo'", TextView.class);
            target.mTvAvatarHit = finder.findRequiredViewAsType(source, R.id.tv_avatar_hit, "field 'mTvAvatarHit'", TextView.class);
            target.mTvShop = finder.findRequiredViewAsType(source, R.id.tv_shop, "field 'mTvShop'", TextView.class);
            target.mTvPosition = finder.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
            target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", MScrollView.class);
            // These three are looked up without a type check. The scroll listener fades mTvTip and
            // mTvTipSub.
            target.mTvTip = finder.findRequiredView(source, R.id.tv_one_toast, "field 'mTvTip'");
            target.mTvTipSub = finder.findRequiredView(source, R.id.tv_one_toast_sub, "field 'mTvTipSub'");
            target.mTvComplete = finder.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete'");
            // The five layouts below only route clicks to onClick and get no target field. The
            // binding's own fields are their only reference.
            view = finder.findRequiredView(source, R.id.layout_avatar, "method 'onClick'");
            this.viewLayoutAvatar = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.person_detail, "method 'onClick'");
            this.viewPersonDetail = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.layout_position, "method 'onClick'");
            this.viewLayoutPosition = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.layout_shop, "method 'onClick'");
            this.viewLayoutShop = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.layout_complete, "method 'onClick'");
            this.viewLayoutComplete = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // A second unbind fails loudly instead of running against cleared state.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            this.target.mTitle = null;
            this.target.mAvatar = null;
            this.target.mEtName = null;
            this.target.mTvBaseInfo = null;
            this.target.mTvAvatarHit = null;
            this.target.mTvShop = null;
            this.target.mTvPosition = null;
            this.target.mScrollView = null;
            this.target.mTvTip = null;
            this.target.mTvTipSub = null;
            this.target.mTvComplete = null;
            // Each listener is removed before its reference is dropped, because the listener holds
            // the target.
            this.viewEtName.setOnClickListener(null);
            this.viewEtName = null;
            this.viewLayoutAvatar.setOnClickListener(null);
            this.viewLayoutAvatar = null;
            this.viewPersonDetail.setOnClickListener(null);
            this.viewPersonDetail = null;
            this.viewLayoutPosition.setOnClickListener(null);
            this.viewLayoutPosition = null;
            this.viewLayoutShop.setOnClickListener(null);
            this.viewLayoutShop = null;
            this.viewLayoutComplete.setOnClickListener(null);
            this.viewLayoutComplete = null;
            // Cleared last, after every field and listener is released.
            this.target = null;
        }
    }

}
