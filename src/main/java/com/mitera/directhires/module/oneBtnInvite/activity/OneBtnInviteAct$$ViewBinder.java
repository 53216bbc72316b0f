/*
 * Connects the invite screen's layout to its activity. bind passes the finder, target and source
 * to ActBinding, whose constructor looks up each view by id and stores it in the matching target
 * field. For nine views it also attaches a click listener that forwards to target.onClick. The
 * binding keeps its own references to those nine clickable views so that unbind can strip their
 * listeners later. unbind must run at most once, after binding: it nulls every target field it
 * set, detaches the listeners and drops the target, and a second call throws.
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

/**
 * @Description: ButterKnife 生成的 ViewBinder
 */
public class OneBtnInviteAct$$ViewBinder<T extends OneBtnInviteAct> implements ViewBinder<T> {

    /**
     * Returns a new binding on each call; the caller keeps the returned Unbinder and calls unbind
     * once the views are no longer needed.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ActBinding<>(target, finder, source);
    }

    /**
     * Holds the bound activity and the clickable views; target is the only link back to the
     * activity and becomes null once unbind has run.
     */
    protected static class ActBinding<T extends OneBtnInviteAct> implements Unbinder {
        protected T target;
        /**
         * Kept only so unbind can remove the listener set on the back view; each other View field
         * below serves the same purpose for its own clickable view.
         */
        private View ivBackView;
        private View tvMyOneBtnInviteView;
        private View tvPersonNum1OuterView;
        private View tvPersonNum2OuterView;
        private View tvPersonNum3OuterView;
        private View tvPersonNum4OuterView;
        private View tvOneBtnInviteTip1BottomView;
        private View ivFirstView;
        /**
         * The select-all row has no activity field, so this field is the sole reference that lets
         * unbind detach its listener.
         */
        private View selectAllView;

        protected ActBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails with the quoted field description if the id is absent
            // from source or the view has another type, so every id used here must exist in the
            // layout.
            target.lvList = finder.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", SwipeRefreshListView.class);
            View view;
            // Views that also take clicks are fetched once with findRequiredView and then cast
            // into the field, so the field and the listener share the same view instance.
            view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
            target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
            ivBackView = view;
            // The debouncing listener suppresses rapid repeat taps; every clickable view routes to
            // the same target.onClick, which must tell the views apart by the one passed in.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_my_one_btn_invite, "field 'tvMyOneBtnInvite' and method 'onClick'");
            target.tvMyOneBtnInvite = finder.castView(view, R.id.tv_my_one_btn_invite, "field 'tvMyOneBtnInvite'");
            tvMyOneBtnInviteView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.llPersonNumOuter = finder.findRequiredViewAsType(source, R.id.ll_person_num_outer, "field 'llPersonNumOuter'", LinearLayout.class);

            target.rlTitle = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
            target.rlTitleBackground = finder.findRequiredViewAsType(source, R.id.rl_title_background, "field 'rlTitleBackground'", RelativeLayout.class);

            view = finder.findRequiredView(source, R.id.tv_person_num_1_outer, "field 'tvPersonNum1Outer' and method 'onClick'");
            target.tvPersonNum1Outer = finder.castView(view, R.id.tv_person_num_1_outer, "field 'tvPersonNum1Outer'");
            tvPersonNum1OuterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_person_num_2_outer, "field 'tvPersonNum2Outer' and method 'onClick'");
            target.tvPersonNum2Outer = finder.castView(view, R.id.tv_person_num_2_outer, "field 'tvPersonNum2Outer'");
            tvPersonNum2OuterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_person_num_3_outer, "field 'tvPersonNum3Outer' and method 'onClick'");
            target.tvPersonNum3Outer = finder.castView(view, R.id.tv_person_num_3_outer, "field 'tvPersonNum3Outer'");
            tvPersonNum3OuterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_person_num_4_outer, "field 'tvPersonNum4Outer' and method 'onClick'");
            target.tvPersonNum4Outer = finder.castView(view, R.id.tv_person_num_4_outer, "field 'tvPersonNum4Outer'");
            tvPersonNum4OuterView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            // Fields that take no clicks use findRequiredViewAsType, which checks the id and the
            // type in one call.
            target.tvSelectedNumBottom = finder.findRequiredViewAsType(source, R.id.tv_selected_num_bottom, "field 'tvSelectedNumBottom'", TextView.class);
            target.ivSelectAll = finder.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
            target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_one_btn_invite_tip_1_bottom, "field 'tvOneBtnInviteTip1Bottom' and method 'onClick'");
            target.tvOneBtnInviteTip1Bottom = finder.castView(view, R.id.tv_one_btn_invite_tip_1_bottom, "field 'tvOneBtnInviteTip1Bottom'");
            tvOneBtnInviteTip1BottomView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.tvOneBtnInviteTip2Bottom = finder.findRequiredViewAsType(source, R.id.tv_one_btn_invite_tip_2_bottom, "field 'tvOneBtnInviteTip2Bottom'", TextView.class);
            view = finder.findRequiredView(source, R.id.iv_first, "field 'ivFirst' and method 'onClick'");
            target.ivFirst = finder.castView(view, R.id.iv_first, "field 'ivFirst'");
            ivFirstView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
            // padding30 is stored as a plain View, with no cast to a narrower type.
            target.padding30 = finder.findRequiredView(source, R.id.padding_30, "field 'padding30'");
            // This view is bound only for its click; no activity field receives it.
            view = finder.findRequiredView(source, R.id.ll_select_all_bottom, "method 'onClick'");
            selectAllView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }

        @Override
        public void unbind() {
            // Reading target into a local first lets the null check detect a repeated unbind.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulls exactly the set of fields the constructor filled, so the activity keeps no
            // views from this layout after unbinding.
            target.lvList = null;
            target.ivBack = null;
            target.tvMyOneBtnInvite = null;
            target.tvTitle = null;
            target.llPersonNumOuter = null;
            target.rlTitle = null;
            target.rlTitleBackground = null;
            target.tvPersonNum1Outer = null;
            target.tvPersonNum2Outer = null;
            target.tvPersonNum3Outer = null;
            target.tvPersonNum4Outer = null;
            target.tvSelectedNumBottom = null;
            target.ivSelectAll = null;
            target.tvPrice = null;
            target.tvOneBtnInviteTip1Bottom = null;
            target.tvOneBtnInviteTip2Bottom = null;
            target.ivFirst = null;
            target.ivEmpty = null;
            target.padding30 = null;
            // Each listener is cleared before its reference is dropped, because the anonymous
            // listeners capture target, and the views would otherwise keep pointing back at the
            // activity.
            ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            tvMyOneBtnInviteView.setOnClickListener(null);
            this.tvMyOneBtnInviteView = null;
            tvPersonNum1OuterView.setOnClickListener(null);
            this.tvPersonNum1OuterView = null;
            tvPersonNum2OuterView.setOnClickListener(null);
            this.tvPersonNum2OuterView = null;
            tvPersonNum3OuterView.setOnClickListener(null);
            this.tvPersonNum3OuterView = null;
            tvPersonNum4OuterView.setOnClickListener(null);
            this.tvPersonNum4OuterView = null;
            tvOneBtnInviteTip1BottomView.setOnClickListener(null);
            this.tvOneBtnInviteTip1BottomView = null;
            ivFirstView.setOnClickListener(null);
            this.ivFirstView = null;
            selectAllView.setOnClickListener(null);
            this.selectAllView = null;

            // Clearing target last makes any later unbind call hit the exception above.
            this.target = null;
        }
    }
}
