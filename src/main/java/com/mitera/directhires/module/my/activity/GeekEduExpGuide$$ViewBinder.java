/*
 * Binds GeekEduExpGuide's views the ButterKnife way. bind creates a holder whose constructor first
 * lets the NBaseActivity binder set up the inherited bindings, then looks up each required view,
 * assigns it to the target's field and routes four clickable views to target.onClick. unbind
 * undoes this: it clears the inherited bindings, nulls every target field, and removes and forgets
 * the four click listeners.
 */
package com.mitera.directhires.module.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mitera.directhires.R;
import com.mitera.directhires.nbase.NBaseActivity$$ViewBinder;
import com.mitera.directhires.views.MTextView;

/**
 * The type bound ties the binder to GeekEduExpGuide, so the target fields and onClick it uses must
 * exist there with compatible types.
 */
public class GeekEduExpGuide$$ViewBinder<T extends GeekEduExpGuide> extends NBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call binds at once and returns a new holder; the caller keeps it and calls unbind
        // to release the views.
        return new GuideViewHolder<>(target, finder, source);
    }

    /**
     * Only the four views with click listeners are kept here, so unbind can detach those
     * listeners; the others are stored only on the target.
     */
    protected static class GuideViewHolder<T extends GeekEduExpGuide> extends NBaseActivity$$ViewBinder.ActivityBackClickUnbinder<T> {
        private View backView;
        private View btn2View;
        private View expView;
        private View eduView;

        protected GuideViewHolder(final T target, Finder finder, Object source) {
            super(target, finder, source);
            // findRequiredView throws if the id is missing; the description string names the field
            // and method for that error.
            View backVieww = finder.findRequiredView(source, R.id.iv_back, "field 'titleIvBack' and method 'onClick'");
            target.titleIvBack = finder.castView(backVieww, R.id.iv_back, "field 'titleIvBack'");
            this.backView = backVieww;
            // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
            // onClick.
            backVieww.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // Views without click handlers use findRequiredViewAsType, which combines lookup and
            // cast.
            target.titleTvText = finder.findRequiredViewAsType(source, R.id.tv_title_text, "field 'titleTvText'", MTextView.class);
            View btn2Vieww = finder.findRequiredView(source, R.id.iv_btn2, "field 'titleIvBtn2' and method 'onClick'");
            target.titleIvBtn2 = finder.castView(btn2Vieww, R.id.iv_btn2, "field 'titleIvBtn2'");
            this.btn2View = btn2Vieww;
            btn2Vieww.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.ivWork = finder.findRequiredViewAsType(source, R.id.iv_work, "field 'ivWork'", ImageView.class);
            target.ivEdu = finder.findRequiredViewAsType(source, R.id.iv_edu, "field 'ivEdu'", ImageView.class);
            target.ivEduDone = finder.findRequiredViewAsType(source, R.id.iv_edu_done, "field 'ivEduDone'", ImageView.class);
            target.ivExpDone = finder.findRequiredViewAsType(source, R.id.iv_exp_done, "field 'ivExpDone'", ImageView.class);
            View expVieww = finder.findRequiredView(source, R.id.tv_expirence, "field 'tvExpirence' and method 'onClick'");
            target.tvExpirence = finder.castView(expVieww, R.id.tv_expirence, "field 'tvExpirence'");
            this.expView = expVieww;
            expVieww.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            View eduVieww = finder.findRequiredView(source, R.id.tv_edu, "field 'tvEdu' and method 'onClick'");
            target.tvEdu = finder.castView(eduVieww, R.id.tv_edu, "field 'tvEdu'");
            this.eduView = eduVieww;
            eduVieww.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // Reads the target before super.unbind() runs the inherited cleanup.
            GeekEduExpGuide target = (GeekEduExpGuide) this.target;
            super.unbind();
            target.titleIvBack = null;
            target.titleTvText = null;
            target.titleIvBtn2 = null;
            target.ivWork = null;
            target.ivEdu = null;
            target.ivEduDone = null;
            target.ivExpDone = null;
            target.tvExpirence = null;
            target.tvEdu = null;
            // unbind must run at most once, since a second call would dereference the views nulled
            // here.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.btn2View.setOnClickListener(null);
            this.btn2View = null;
            this.expView.setOnClickListener(null);
            this.expView = null;
            this.eduView.setOnClickListener(null);
            this.eduView = null;
        }
    }
}
