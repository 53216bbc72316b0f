/*
 * Binds the views of GeekBaseInfoAct to its fields and its click handler through ButterKnife's
 * ViewBinder contract. bind creates a Binding, which looks up each view by id in the given source,
 * stores it in the matching field on the target, and gives nine of the views a debouncing listener
 * that forwards clicks to target.onClick. The Binding keeps its own reference to each of those
 * nine clickable views so that unbind can detach their listeners. unbind then nulls all twelve
 * target fields and the target itself, so it may run only once per Binding.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

/**
 * Holds no state, and each bind call returns a new Binding. The same activity can therefore be
 * bound again after an earlier Binding has been unbound.
 */
public class GeekBaseInfoAct$$ViewBinder<T extends com.mitera.directhires.module.my.activity.GeekBaseInfoAct> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new GeekBaseInfoAct$$ViewBinder.Binding<>(target, finder, source);
    }

    protected static class Binding<T extends com.mitera.directhires.module.my.activity.GeekBaseInfoAct> implements Unbinder {
        /**
         * Non-null from construction until unbind. unbind checks it for null to reject a second
         * call.
         */
        protected T target;

        /**
         * Each of these fields keeps one clicked view so that unbind can remove its listener. For
         * the rl_avatar, rl_birth, rl_name, rl_gender, rl_weixin and rl_hometown views, these
         * fields are the only references, because the target has no field for them.
         */
        private View view2131756215;

        private View view2131755260;

        private View view2131755263;

        private View view2131755266;

        private View view2131755269;

        private View view2131755272;

        private View view2131755868;

        private View view2131755870;

        private View view2131755607;

        /**
         * Every lookup runs at once here. These are ButterKnife's required lookups, so a layout
         * missing any of these ids fails during binding rather than on the first click.
         */
        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;

            // Scratch variable that holds each clickable view between its lookup and being stored
            // and given a listener.
            View view;
            // findRequiredViewAsType casts the view to the field's type. The quoted description
            // names the field in the error ButterKnife raises when the id is absent.
            target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
            target.tvGender = finder.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
            target.tvBirth = finder.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvBirth'", TextView.class);
            target.tvWeiXin = finder.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeiXin'", TextView.class);
            target.tvHometown = finder.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
            target.tvWorkYear = finder.findRequiredViewAsType(source, R.id.tv_work_year, "field 'tvWorkYear'", TextView.class);
            target.tvEdu = finder.findRequiredViewAsType(source, R.id.tv_edu, "field 'tvEdu'", TextView.class);
            // One lookup serves both the field and the click binding, so its description names
            // both.
            view = finder.findRequiredView(source, R.id.ic_back, "field 'mIcBack' and method 'onClick'");
            // castView gives the view the field's declared type, so mIcBack receives it as an
            // ImageView.
            target.mIcBack = finder.castView(view, R.id.ic_back, "field 'mIcBack'");
            view2131755607 = view;
            // The debouncing listener drops a rapid repeat click. doClick passes the view on to
            // the single onClick method, which tells the rows apart by view id.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", MTextView.class);
            view = finder.findRequiredView(source, R.id.rl_edu, "field 'mRlEdu' and method 'onClick'");
            // The field is a plain View, so it is assigned without a cast.
            target.mRlEdu = view;
            view2131755868 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_work_year, "field 'mRlWorkYear' and method 'onClick'");
            target.mRlWorkYear = view;
            view2131755870 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            // A click-only binding with no target field, so view2131755260 is the only place this
            // view is kept.
            view = finder.findRequiredView(source, R.id.rl_avatar, "method 'onClick'");
            view2131755260 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_birth, "method 'onClick'");
            view2131755269 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_name, "method 'onClick'");
            view2131755263 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
            view2131755266 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_weixin, "method 'onClick'");
            view2131756215 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.rl_hometown, "method 'onClick'");
            view2131755272 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            // Read into a local so the null check and the field clearing work on the same
            // reference.
            T target = this.target;
            // A second unbind reaches this point with target already null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Releases the activity's references to its views so they can be collected after
            // unbind.
            target.tvName = null;
            target.ivAvatar = null;
            target.tvGender = null;
            target.tvBirth = null;
            target.tvWeiXin = null;
            target.tvHometown = null;
            target.tvWorkYear = null;
            target.tvEdu = null;
            target.mIcBack = null;
            target.mTvTitle = null;
            target.mRlEdu = null;
            target.mRlWorkYear = null;

            // Listeners are detached through the Binding's own fields, because six of these views
            // are not reachable from the target.
            view2131755607.setOnClickListener(null);
            view2131755607 = null;
            view2131755868.setOnClickListener(null);
            view2131755868 = null;
            view2131755870.setOnClickListener(null);
            view2131755870 = null;
            view2131755260.setOnClickListener(null);
            view2131755260 = null;
            view2131755269.setOnClickListener(null);
            view2131755269 = null;
            view2131755263.setOnClickListener(null);
            view2131755263 = null;
            view2131755266.setOnClickListener(null);
            view2131755266 = null;
            view2131756215.setOnClickListener(null);
            view2131756215 = null;
            view2131755272.setOnClickListener(null);
            view2131755272 = null;

            // Cleared last. This is what makes any later unbind call throw.
            this.target = null;
        }
    }
}
