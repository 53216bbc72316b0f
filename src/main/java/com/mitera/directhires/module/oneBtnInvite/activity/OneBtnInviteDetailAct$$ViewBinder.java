/*
 * Binds the detail activity's views and click handlers through a Finder, and undoes that binding
 * later. bind does no lookup itself: it returns an InnerUnbinder, and that constructor finds each
 * required view by id in source, casts it and stores it in the target's fields. Five views get a
 * debounced listener that forwards to target.onClick. The unbinder keeps its own references to
 * those five views so that unbind can detach their listeners after the target's fields are
 * cleared. unbind works once only, and a second call throws.
 */
package com.mitera.directhires.module.oneBtnInvite.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

public class OneBtnInviteDetailAct$$ViewBinder<T extends OneBtnInviteDetailAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // All lookups and listener setup happen in the InnerUnbinder constructor, so binding is
        // done when this returns.
        return new OneBtnInviteDetailAct$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    /**
     * Owns the binding for one target: the target reference plus every view that received a click
     * listener.
     */
    protected static class InnerUnbinder<T extends OneBtnInviteDetailAct> implements Unbinder {
        protected T target;
        /**
         * These five fields exist only so unbind can remove the listeners. The target's own fields
         * are nulled first, and the back view has no target field at all.
         */
        private View viewMyOneBtnInvite;
        private View viewAll;
        private View viewChating;
        private View viewGoInviteMore;
        private View viewBack;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;
            // findRequired* lookups throw rather than return null when the view is absent, and the
            // quoted text names the field in that error.
            target.lvList = finder.<SwipeRefreshListView>findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", SwipeRefreshListView.class);
            // One lookup serves both the field and the click handler, and the same view is kept in
            // the unbinder for unbind.
            View view = finder.findRequiredView(source, R.id.tv_my_one_btn_invite, "field 'tvMyOneBtnInvite' and method 'onClick'");
            target.tvMyOneBtnInvite = finder.castView(view, R.id.tv_my_one_btn_invite, "field 'tvMyOneBtnInvite'");
            this.viewMyOneBtnInvite = view;
            // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the
            // current one has been handled.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.llAllOut = finder.findRequiredViewAsType(source, R.id.ll_all_out, "field 'llAllOut'", LinearLayout.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
            target.rlTitleBackground = finder.findRequiredViewAsType(source, R.id.rl_title_background, "field 'rlTitleBackground'", RelativeLayout.class);
            view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
            target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
            this.viewAll = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_chating, "field 'tvChating' and method 'onClick'");
            target.tvChating = finder.castView(view, R.id.tv_chating, "field 'tvChating'");
            this.viewChating = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.lineAll = finder.findRequiredView(source, R.id.line_all, "field 'lineAll'");
            target.lineChating = finder.findRequiredView(source, R.id.line_chating, "field 'lineChating'");
            view = finder.findRequiredView(source, R.id.tv_go_invite_more, "field 'tvGoInviteMore' and method 'onClick'");
            target.tvGoInviteMore = finder.castView(view, R.id.tv_go_invite_more, "field 'tvGoInviteMore'");
            this.viewGoInviteMore = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
            // Back is bound only for its click handler. It is stored here and not on the target.
            View view2 = finder.findRequiredView(source, R.id.back, "method 'onClick'");
            this.viewBack = view2;
            view2.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            // target doubles as the bound flag, so a second unbind fails here instead of
            // dereferencing cleared views.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.lvList = null;
            target.tvMyOneBtnInvite = null;
            target.llAllOut = null;
            target.tvTitle = null;
            target.rlTitle = null;
            target.rlTitleBackground = null;
            target.tvAll = null;
            target.tvChating = null;
            target.lineAll = null;
            target.lineChating = null;
            target.tvGoInviteMore = null;
            target.ivEmpty = null;
            // Listeners are detached through the unbinder's own references, because the matching
            // target fields are already null.
            this.viewMyOneBtnInvite.setOnClickListener(null);
            this.viewMyOneBtnInvite = null;
            this.viewAll.setOnClickListener(null);
            this.viewAll = null;
            this.viewChating.setOnClickListener(null);
            this.viewChating = null;
            this.viewGoInviteMore.setOnClickListener(null);
            this.viewGoInviteMore = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            // Cleared last so that the guard above catches any later call.
            this.target = null;
        }
    }
}
