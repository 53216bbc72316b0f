/*
 * Wires the BossTinyFragment layout to its fields and click handler through ButterKnife's
 * ViewBinder contract. bind hands the target, finder and source to BossTinyUnbinder, whose
 * constructor does every lookup; unbind later reverses them. The target's view fields are valid
 * only between those two calls. Each of the nine clickable views funnels into the single
 * target.onClick, which tells them apart by view id.
 */
package com.mitera.directhires.module.hrmoment;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;

public class BossTinyFragment$$ViewBinder<T extends BossTinyFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // A new unbinder is made per call, so each inflated view tree gets its own set of listener
        // references. The returned object is the only handle that can release them.
        return new BossTinyUnbinder<>(target, finder, source);
    }

    /**
     * Owns the listener references for one binding. target is non-null from construction until
     * unbind, and its null value doubles as the already-unbound marker.
     */
    protected static class BossTinyUnbinder<T extends BossTinyFragment> implements Unbinder {
        protected T target;

        /**
         * These nine View fields keep each clicked view so unbind can detach its listener even
         * after the target's own fields are nulled. The last of them has no matching target field
         * at all.
         */
        private View view2131756226;

        private View view2131755265;

        private View view2131755563;

        private View view2131757292;

        private View view2131755818;

        private View view2131756682;

        private View view2131757293;

        private View view2131757294;

        private View view2131756392;

        /**
         * Each block repeats the same steps. findRequiredView fails with the quoted description if
         * the id is absent from source, castView checks the type against the declared field, the
         * view is stored for unbind, and a DebouncingOnClickListener forwards to target.onClick. A
         * layout change that drops any of these ids therefore breaks binding of the whole
         * fragment.
         */
        protected BossTinyUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.ivAatar, "field 'avatar' and method 'onClick'");
            target.avatar = finder.castView(view, R.id.ivAatar, "field 'avatar'");
            view2131756226 = view;
            // The debouncing listener drops rapid repeat clicks, so a double tap opens one screen
            // rather than two. target is final so the inner class can capture it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
            target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
            view2131755265 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_job_title, "field 'tvJobTitle' and method 'onClick'");
            target.tvJobTitle = finder.castView(view, R.id.tv_job_title, "field 'tvJobTitle'");
            view2131755563 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_desc_r_moment_boss_tiny, "field 'tvDesc' and method 'onClick'");
            target.tvDesc = finder.castView(view, R.id.tv_desc_r_moment_boss_tiny, "field 'tvDesc'");
            view2131757292 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
            target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
            view2131755818 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_share_r_moment_boss_tiny, "field 'tvShare' and method 'onClick'");
            target.tvShare = finder.castView(view, R.id.tv_share_r_moment_boss_tiny, "field 'tvShare'");
            view2131756682 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_shared_count, "field 'tvSharedCount' and method 'onClick'");
            target.tvSharedCount = finder.castView(view, R.id.tv_shared_count, "field 'tvSharedCount'");
            view2131757293 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_shared_me, "field 'tvSharedMe' and method 'onClick'");
            target.tvSharedMe = finder.castView(view, R.id.tv_shared_me, "field 'tvSharedMe'");
            view2131757294 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // tv_confirm_filter gets only a listener. The fragment declares no field for it, so
            // nothing is cast or assigned, and unbind has no field to clear for it.
            view = finder.findRequiredView(source, R.id.tv_confirm_filter, "method 'onClick'");
            view2131756392 = view;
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
            // A second unbind lands here because this.target was nulled at the end of the first
            // one. Calling unbind twice is an error, not a no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Clearing the target's fields first means any later access from the fragment sees
            // null rather than a detached view.
            target.avatar = null;
            target.tvName = null;
            target.tvJobTitle = null;
            target.tvDesc = null;
            target.tvCity = null;
            target.tvShare = null;
            target.tvSharedCount = null;
            target.tvSharedMe = null;

            // Listeners are removed through the stored references, which is why the constructor
            // kept them. Nulling each reference afterwards lets the view tree be collected.
            view2131756226.setOnClickListener(null);
            view2131756226 = null;
            view2131755265.setOnClickListener(null);
            view2131755265 = null;
            view2131755563.setOnClickListener(null);
            view2131755563 = null;
            view2131757292.setOnClickListener(null);
            view2131757292 = null;
            view2131755818.setOnClickListener(null);
            view2131755818 = null;
            view2131756682.setOnClickListener(null);
            view2131756682 = null;
            view2131757293.setOnClickListener(null);
            view2131757293 = null;
            view2131757294.setOnClickListener(null);
            view2131757294 = null;
            view2131756392.setOnClickListener(null);
            view2131756392 = null;

            // Nulling target last drops the fragment reference and arms the guard at the top of
            // unbind.
            this.target = null;
        }
    }
}
