/*
 * Connects the views of a HotJobPayAct layout to the activity's fields and sends their clicks to
 * it. bind creates a Binding, and its constructor does every lookup at once through the Finder,
 * writing each view into a field of the target. Six clickable views also get a listener that
 * forwards to target.onClick. Binding keeps its own references to those six views so that unbind
 * can detach the listeners after the target fields are nulled. unbind may run only once per
 * Binding: it clears the target reference, and a second call throws.
 */
package com.mitera.directhires.module.hotjob.activity;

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
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;

/**
 * T is bounded to HotJobPayAct so the code can write the activity's view fields and call its
 * onClick directly, which requires those members to be visible from this package.
 */
public class HotJobPayAct$$ViewBinder<T extends HotJobPayAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All binding work happens in the Binding constructor, so the caller must keep the
        // returned Unbinder and call unbind when the views go away.
        return new Binding<>(target, finder, source);
    }

    protected static class Binding<T extends HotJobPayAct> implements Unbinder {
        /**
         * The bound object, which unbind sets to null; that null is how a repeated unbind is
         * detected.
         */
        protected T target;
        /**
         * These are this object's own references to the clicked views, kept so unbind can still
         * reach them to remove listeners. The bg view is held only here, since it has no field on
         * the target.
         */
        private View viewIcBack;
        private View viewIcShare;
        private View viewBg;
        private View viewTvGoTry;
        private View viewTvGoBuy;
        private View viewTvGoBuy2;

        protected Binding(final T target, Finder finder, Object source) {
            this.target = target;
            // Each required lookup throws when the id is absent from source or the view has the
            // wrong type, and the quoted text names the field in that message.
            target.mListView = finder.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", MListView.class);
            target.svParent = finder.findRequiredViewAsType(source, R.id.sv_parent, "field 'svParent'", MScrollView.class);
            target.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
            target.tvJobSalary = finder.findRequiredViewAsType(source, R.id.tv_job_salary, "field 'tvJobSalary'", TextView.class);
            target.tvHotjobTip1 = finder.findRequiredViewAsType(source, R.id.tv_hotjob_tip1, "field 'tvHotjobTip1'", TextView.class);
            target.llTwoBtn = finder.findRequiredViewAsType(source, R.id.ll_two_btn, "field 'llTwoBtn'", LinearLayout.class);
            target.llOneBtn = finder.findRequiredViewAsType(source, R.id.ll_one_btn, "field 'llOneBtn'", LinearLayout.class);
            // Each clickable view is looked up once and then cast, so the same View object becomes
            // the target field, the stored reference and the host of the listener.
            View findRequiredView = finder.findRequiredView(source, R.id.tv_go_buy2, "field 'tvGoBuy2' and method 'onClick'");
            target.tvGoBuy2 = finder.castView(findRequiredView, R.id.tv_go_buy2, "field 'tvGoBuy2'");
            this.viewTvGoBuy2 = findRequiredView;
            // The debouncing listener drops extra clicks that arrive before the first one has been
            // handled. Every listener here calls the same onClick, so the target must tell the
            // buttons apart by the view it receives.
            findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            View findRequiredView2 = finder.findRequiredView(source, R.id.tv_go_buy, "field 'tvGoBuy' and method 'onClick'");
            target.tvGoBuy = finder.castView(findRequiredView2, R.id.tv_go_buy, "field 'tvGoBuy'");
            this.viewTvGoBuy = findRequiredView2;
            findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            View findRequiredView3 = finder.findRequiredView(source, R.id.tv_go_try, "field 'tvGoTry' and method 'onClick'");
            target.tvGoTry = finder.castView(findRequiredView3, R.id.tv_go_try, "field 'tvGoTry'");
            this.viewTvGoTry = findRequiredView3;
            findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.ivOffline = finder.findRequiredViewAsType(source, R.id.iv_offline, "field 'ivOffline'", ImageView.class);
            target.tvDays = finder.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
            target.rlHotJobInfo = finder.findRequiredViewAsType(source, R.id.rl_hot_job_info, "field 'rlHotJobInfo'", RelativeLayout.class);
            target.ivHotJobStatus = finder.findRequiredViewAsType(source, R.id.iv_hot_job_status, "field 'ivHotJobStatus'", ImageView.class);
            target.tvJobHotJob = finder.findRequiredViewAsType(source, R.id.tv_job_hot_job, "field 'tvJobHotJob'", TextView.class);
            target.tvPeopleCountHotJob = finder.findRequiredViewAsType(source, R.id.tv_people_count_hot_job, "field 'tvPeopleCountHotJob'", TextView.class);
            target.tvSalaryHotJob = finder.findRequiredViewAsType(source, R.id.tv_salary_hot_job, "field 'tvSalaryHotJob'", TextView.class);
            target.tvUpdateTimeHotJob = finder.findRequiredViewAsType(source, R.id.tv_update_time_hot_job, "field 'tvUpdateTimeHotJob'", TextView.class);
            target.tvPartJobPaytypeHotJob = finder.findRequiredViewAsType(source, R.id.tv_part_job_paytype_hot_job, "field 'tvPartJobPaytypeHotJob'", TextView.class);
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MTextView.class);
            View findRequiredView4 = finder.findRequiredView(source, R.id.ic_share, "field 'icShare' and method 'onClick'");
            target.icShare = finder.castView(findRequiredView4, R.id.ic_share, "field 'icShare'");
            this.viewIcShare = findRequiredView4;
            findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.tvCollect = finder.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", ImageView.class);
            target.tvTimeSurplus = finder.findRequiredViewAsType(source, R.id.tv_time_surplus, "field 'tvTimeSurplus'", TextView.class);
            View findRequiredView5 = finder.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onClick'");
            target.icBack = finder.castView(findRequiredView5, R.id.ic_back, "field 'icBack'");
            this.viewIcBack = findRequiredView5;
            findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.viewShadowBelowTitle = finder.findRequiredViewAsType(source, R.id.view_shadow_below_title, "field 'viewShadowBelowTitle'", ImageView.class);
            // The bg view is only clickable and is not stored on the target, so target.onClick can
            // see it only through its view argument.
            View findRequiredView6 = finder.findRequiredView(source, R.id.bg, "method 'onClick'");
            this.viewBg = findRequiredView6;
            findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            // Reads target once into a local so the null check and all the clearing use the same
            // reference.
            T t = this.target;
            if (t != null) {
                // Nulling these fields drops the target's references to the bound views.
                t.mListView = null;
                t.svParent = null;
                t.tvJobTitle = null;
                t.tvJobSalary = null;
                t.tvHotjobTip1 = null;
                t.llTwoBtn = null;
                t.llOneBtn = null;
                t.tvGoBuy2 = null;
                t.tvGoBuy = null;
                t.tvGoTry = null;
                t.ivOffline = null;
                t.tvDays = null;
                t.rlHotJobInfo = null;
                t.ivHotJobStatus = null;
                t.tvJobHotJob = null;
                t.tvPeopleCountHotJob = null;
                t.tvSalaryHotJob = null;
                t.tvUpdateTimeHotJob = null;
                t.tvPartJobPaytypeHotJob = null;
                t.tvTitle = null;
                t.icShare = null;
                t.tvCollect = null;
                t.tvTimeSurplus = null;
                t.icBack = null;
                t.viewShadowBelowTitle = null;
                // Each anonymous listener captures target, so removing the listeners stops the
                // views from keeping the target reachable; the stored view fields are cleared too.
                this.viewTvGoBuy2.setOnClickListener(null);
                this.viewTvGoBuy2 = null;
                this.viewTvGoBuy.setOnClickListener(null);
                this.viewTvGoBuy = null;
                this.viewTvGoTry.setOnClickListener(null);
                this.viewTvGoTry = null;
                this.viewIcShare.setOnClickListener(null);
                this.viewIcShare = null;
                this.viewIcBack.setOnClickListener(null);
                this.viewIcBack = null;
                this.viewBg.setOnClickListener(null);
                this.viewBg = null;
                // Clearing target last marks this Binding as spent for the check above.
                this.target = null;
                return;
            }
            // Reached on a second unbind, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
