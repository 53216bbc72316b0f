/*
 * Binds every view field of CreditLevelIntroAct to its view in the given source and routes clicks
 * on nine of those views to the activity's single onClick handler. bind only creates a
 * ViewUnbinder, and that constructor does every lookup at once, so a missing view fails during
 * binding rather than at first use. The unbinder keeps the target plus the nine clickable views,
 * because unbind needs them to detach the listeners. unbind may run only once: it clears each
 * bound field on the target, removes each click listener, then drops the target so that a second
 * call fails.
 */
package com.mitera.directhires.module.credit.activity;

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

/**
 * Accepts CreditLevelIntroAct or a subclass as the target; all binding work happens in the
 * returned unbinder's constructor, and the same object later releases it.
 */
public class CreditLevelIntroAct$$ViewBinder<T extends CreditLevelIntroAct> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // source is passed on untouched to the Finder, which decides how views are looked up in
        // it.
        return new ViewUnbinder<>(target, finder, source);
    }

    /**
     * Holds the state that unbind needs: the target whose fields were filled and each view that
     * was given a click listener.
     */
    protected static class ViewUnbinder<T extends CreditLevelIntroAct> implements Unbinder {
        /**
         * Non-null from construction until unbind finishes; null afterwards marks the bindings as
         * cleared.
         */
        protected T target;

        /**
         * Nine views that got a click listener, in binding order: the back icon, the five level
         * icons and the three promote and how-to texts. They are kept only so unbind can remove
         * those listeners.
         */
        private View view2131755907;
        private View view2131756309;
        private View view2131756312;
        private View view2131756315;
        private View view2131756318;
        private View view2131756321;
        private View view2131756329;
        private View view2131756331;
        private View view2131756333;

        /**
         * target is final because each anonymous click listener below captures it to call onClick.
         */
        protected ViewUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            // findRequiredView throws if the id is absent from source; the description string
            // names the field and the method for that error message.
            view = finder.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onClick'");
            // castView converts to the field's declared type, so a view of another type fails here
            // instead of at first use.
            target.mIvBack = finder.castView(view, R.id.mIvBack, "field 'mIvBack'");
            // The same view is also stored here because unbind nulls the target's fields first and
            // could not reach the listener through them afterwards.
            view2131755907 = view;
            // ButterKnife's debouncing listener drops a second click that arrives before the first
            // has been processed, so a fast double tap does not run onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // All nine listeners call the same onClick, which tells the views apart by
                    // their id.
                    target.onClick(v);
                }
            });
            // Views without a click handler are looked up and typed in one call; no reference is
            // kept here, because unbind only needs to null the field.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
            target.tvSave = finder.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
            // Plain View field, so no cast to a narrower type is needed.
            target.view_shadow_below_title = finder.findRequiredView(source, R.id.view_shadow_below_title, "field 'view_shadow_below_title'");
            target.ivArrowSelect1 = finder.findRequiredViewAsType(source, R.id.iv_arrow_select1, "field 'ivArrowSelect1'", ImageView.class);
            target.ivArrowSelect2 = finder.findRequiredViewAsType(source, R.id.iv_arrow_select2, "field 'ivArrowSelect2'", ImageView.class);
            target.ivArrowSelect3 = finder.findRequiredViewAsType(source, R.id.iv_arrow_select3, "field 'ivArrowSelect3'", ImageView.class);
            target.ivArrowSelect4 = finder.findRequiredViewAsType(source, R.id.iv_arrow_select4, "field 'ivArrowSelect4'", ImageView.class);
            target.ivArrowSelect5 = finder.findRequiredViewAsType(source, R.id.iv_arrow_select5, "field 'ivArrowSelect5'", ImageView.class);
            // Level icons one to five are bound in the same pattern: field, stored reference, then
            // listener.
            view = finder.findRequiredView(source, R.id.iv_icon_level_flag1, "field 'ivIconLevelFlag1' and method 'onClick'");
            target.ivIconLevelFlag1 = finder.castView(view, R.id.iv_icon_level_flag1, "field 'ivIconLevelFlag1'");
            view2131756309 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_icon_level_flag2, "field 'ivIconLevelFlag2' and method 'onClick'");
            target.ivIconLevelFlag2 = finder.castView(view, R.id.iv_icon_level_flag2, "field 'ivIconLevelFlag2'");
            view2131756312 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_icon_level_flag3, "field 'ivIconLevelFlag3' and method 'onClick'");
            target.ivIconLevelFlag3 = finder.castView(view, R.id.iv_icon_level_flag3, "field 'ivIconLevelFlag3'");
            view2131756315 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_icon_level_flag4, "field 'ivIconLevelFlag4' and method 'onClick'");
            target.ivIconLevelFlag4 = finder.castView(view, R.id.iv_icon_level_flag4, "field 'ivIconLevelFlag4'");
            view2131756318 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_icon_level_flag5, "field 'ivIconLevelFlag5' and method 'onClick'");
            target.ivIconLevelFlag5 = finder.castView(view, R.id.iv_icon_level_flag5, "field 'ivIconLevelFlag5'");
            view2131756321 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            // No click listeners are attached from here until tv_promote_credit.
            target.ivIconCreditTop = finder.findRequiredViewAsType(source, R.id.iv_icon_credit_top, "field 'ivIconCreditTop'", ImageView.class);
            target.tvCreditLevelTitle = finder.findRequiredViewAsType(source, R.id.tv_credit_level_title, "field 'tvCreditLevelTitle'", TextView.class);
            target.tvCreditLevelNextTime = finder.findRequiredViewAsType(source, R.id.tv_credit_level_next_time, "field 'tvCreditLevelNextTime'", TextView.class);
            target.tvCreditLevelTitleRightBottom = finder.findRequiredViewAsType(source, R.id.tv_credit_level_title_right_bottom, "field 'tvCreditLevelTitleRightBottom'", TextView.class);
            target.tvLevel1 = finder.findRequiredViewAsType(source, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
            target.tvLevel2 = finder.findRequiredViewAsType(source, R.id.tv_level2, "field 'tvLevel2'", TextView.class);
            target.tvLevel3 = finder.findRequiredViewAsType(source, R.id.tv_level3, "field 'tvLevel3'", TextView.class);
            target.tvLevel4 = finder.findRequiredViewAsType(source, R.id.tv_level4, "field 'tvLevel4'", TextView.class);
            target.tvLevel5 = finder.findRequiredViewAsType(source, R.id.tv_level5, "field 'tvLevel5'", TextView.class);
            target.tvCreditRightNum = finder.findRequiredViewAsType(source, R.id.tv_credit_right_num, "field 'tvCreditRightNum'", TextView.class);
            target.tvHasNotRight = finder.findRequiredViewAsType(source, R.id.tv_has_not_right, "field 'tvHasNotRight'", TextView.class);
            target.ivHasRight = finder.findRequiredViewAsType(source, R.id.iv_has_right, "field 'ivHasRight'", ImageView.class);
            // The lookup fails unless the view under lv_sort is an MListView.
            target.lvSort = finder.findRequiredViewAsType(source, R.id.lv_sort, "field 'lvSort'", MListView.class);
            // The three remaining clickable texts follow the same pattern as the back icon and the
            // level icons.
            view = finder.findRequiredView(source, R.id.tv_promote_credit, "field 'tvPromoteCredit' and method 'onClick'");
            target.tvPromoteCredit = finder.castView(view, R.id.tv_promote_credit, "field 'tvPromoteCredit'");
            view2131756329 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.rlCreditRightTitle = finder.findRequiredViewAsType(source, R.id.rl_credit_right_title, "field 'rlCreditRightTitle'", RelativeLayout.class);
            // Plain View, like the shadow under the title.
            target.viewPaddingBottom = finder.findRequiredView(source, R.id.view_padding_bottom, "field 'viewPaddingBottom'");
            target.llPromoteCredit = finder.findRequiredViewAsType(source, R.id.ll_promote_credit, "field 'llPromoteCredit'", LinearLayout.class);
            view = finder.findRequiredView(source, R.id.tv_promote_credit3, "field 'tvPromoteCredit3' and method 'onClick'");
            target.tvPromoteCredit3 = finder.castView(view, R.id.tv_promote_credit3, "field 'tvPromoteCredit3'");
            view2131756331 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_how_to_promote, "field 'tvHowToPromote' and method 'onClick'");
            target.tvHowToPromote = finder.castView(view, R.id.tv_how_to_promote, "field 'tvHowToPromote'");
            view2131756333 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }

        @Override
        public void unbind() {
            // Local copy, so the null check and the field clearing both work on one reference.
            T target = this.target;
            // A second unbind throws instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            // Fields are nulled so the activity holds no view references after unbind; the nine
            // clickable views stay reachable through this object until the listener clean-up
            // below.
            target.mIvBack = null;
            target.tvTitle = null;
            target.tvSave = null;
            target.view_shadow_below_title = null;
            target.ivArrowSelect1 = null;
            target.ivArrowSelect2 = null;
            target.ivArrowSelect3 = null;
            target.ivArrowSelect4 = null;
            target.ivArrowSelect5 = null;
            target.ivIconLevelFlag1 = null;
            target.ivIconLevelFlag2 = null;
            target.ivIconLevelFlag3 = null;
            target.ivIconLevelFlag4 = null;
            target.ivIconLevelFlag5 = null;
            target.ivIconCreditTop = null;
            target.tvCreditLevelTitle = null;
            target.tvCreditLevelNextTime = null;
            target.tvCreditLevelTitleRightBottom = null;
            target.tvLevel1 = null;
            target.tvLevel2 = null;
            target.tvLevel3 = null;
            target.tvLevel4 = null;
            target.tvLevel5 = null;
            target.tvCreditRightNum = null;
            target.tvHasNotRight = null;
            target.ivHasRight = null;
            target.lvSort = null;
            target.tvPromoteCredit = null;
            target.rlCreditRightTitle = null;
            target.viewPaddingBottom = null;
            target.llPromoteCredit = null;
            target.tvPromoteCredit3 = null;
            target.tvHowToPromote = null;

            // Removing each listener breaks the link from the view to its anonymous listener,
            // which captures target; the stored reference is then dropped too.
            view2131755907.setOnClickListener(null);
            view2131755907 = null;
            view2131756309.setOnClickListener(null);
            view2131756309 = null;
            view2131756312.setOnClickListener(null);
            view2131756312 = null;
            view2131756315.setOnClickListener(null);
            view2131756315 = null;
            view2131756318.setOnClickListener(null);
            view2131756318 = null;
            view2131756321.setOnClickListener(null);
            view2131756321 = null;
            view2131756329.setOnClickListener(null);
            view2131756329 = null;
            view2131756331.setOnClickListener(null);
            view2131756331 = null;
            view2131756333.setOnClickListener(null);
            view2131756333 = null;

            // Done last, so the check above makes any later unbind call fail.
            this.target = null;
        }
    }
}
