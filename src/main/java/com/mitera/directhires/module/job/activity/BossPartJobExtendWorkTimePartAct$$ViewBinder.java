/*
 * Connects the views of the part-time work-time screen to the fields of
 * BossPartJobExtendWorkTimePartAct and routes four of them to its onClick. bind creates an
 * ActBinding. Its constructor looks up every view by id in the given source and writes it into the
 * target's fields. Four clickable views also get a debouncing click listener and are kept in the
 * binding. unbind reverses this: it nulls every target field, detaches the four listeners and
 * clears the target, so it works only once per binding. The content view must be set before bind
 * runs, or the required lookups fail.
 */
package com.mitera.directhires.module.job.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.views.PartJobWorkTimeSelectDateLayout1;
import com.mitera.directhires.views.PartJobWorkTimeSelectDateLayout2;
import com.mitera.directhires.views.PartJobWorkTimeSelectTimeLayout1;
import com.mitera.directhires.views.PartJobWorkTimeSelectTimeLayout2;

public class BossPartJobExtendWorkTimePartAct$$ViewBinder<T extends BossPartJobExtendWorkTimePartAct> implements ViewBinder<T> {

    /**
     * Each call builds a separate ActBinding, and that binding is the Unbinder that releases
     * exactly the views this call bound.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new ActBinding<T>(target, finder, source);
    }

    /**
     * Keeps its own references to the four clickable views because unbind nulls the target's
     * fields first and still needs the views to remove their listeners.
     */
    protected static class ActBinding<T extends BossPartJobExtendWorkTimePartAct> implements Unbinder {
        /**
         * Non-null from construction until unbind; null afterwards marks the binding as cleared.
         */
        protected T target;

        private View partTimeShortIconView;
        private View partTimeShortTextView;
        private View partTimeLongIconView;
        private View partTimeLongTextView;

        protected ActBinding(final T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType throws, naming the quoted field, when the id is absent from
            // the layout or the view is not of the given class, so a layout change breaks binding
            // at once instead of leaving a null field.
            target.mTvDayTypeAllDay = finder.findRequiredViewAsType(source, R.id.tv_time_day_type_alldays, "field 'mTvDayTypeAllDay'", TextView.class);
            target.mTvDayTypeWorkDay = finder.findRequiredViewAsType(source, R.id.tv_time_day_type_workdays, "field 'mTvDayTypeWorkDay'", TextView.class);
            target.mTvDayTypeHoliDay = finder.findRequiredViewAsType(source, R.id.tv_time_day_type_holidays, "field 'mTvDayTypeHoliDay'", TextView.class);
            // The title bar id comes from the com.lordera.http R class, not the app's R.
            target.mTitleBar = finder.findRequiredViewAsType(source, com.lordera.http.R.id.title, "field 'mTitleBar'", GCommonTitleBar.class);
            target.mViewDate1 = finder.findRequiredViewAsType(source, R.id.view_date1, "field 'mViewDate1'", PartJobWorkTimeSelectDateLayout1.class);
            target.mViewDate2 = finder.findRequiredViewAsType(source, R.id.view_date2, "field 'mViewDate2'", PartJobWorkTimeSelectDateLayout2.class);
            target.mViewTime1 = finder.findRequiredViewAsType(source, R.id.view_time1, "field 'mViewTime1'", PartJobWorkTimeSelectTimeLayout1.class);
            target.mViewTime2 = finder.findRequiredViewAsType(source, R.id.view_time2, "field 'mViewTime2'", PartJobWorkTimeSelectTimeLayout2.class);
            target.mTvDayLow = finder.findRequiredViewAsType(source, R.id.tv_day_low, "field 'mTvDayLow'", TextView.class);
            target.mTvDayHigh = finder.findRequiredViewAsType(source, R.id.tv_day_high, "field 'mTvDayHigh'", TextView.class);
            target.mLlDayLow = finder.findRequiredViewAsType(source, R.id.ll_day_low, "field 'mLlDayLow'", LinearLayout.class);
            target.mLlDayHigh = finder.findRequiredViewAsType(source, R.id.ll_day_high, "field 'mLlDayHigh'", LinearLayout.class);
            target.mLlTimeLow = finder.findRequiredViewAsType(source, R.id.ll_time_low, "field 'mLlTimeLow'", LinearLayout.class);
            target.mLlTimeHigh = finder.findRequiredViewAsType(source, R.id.ll_time_high, "field 'mLlTimeHigh'", LinearLayout.class);
            target.mTvTimeLow = finder.findRequiredViewAsType(source, R.id.tv_time_low, "field 'mTvTimeLow'", TextView.class);
            target.mTvTimeHigh = finder.findRequiredViewAsType(source, R.id.tv_time_high, "field 'mTvTimeHigh'", TextView.class);


            // Clickable views are first found as plain View so the same instance can be cast into
            // the target field, stored for unbind and given a listener; the description names both
            // the field and onClick because one lookup serves both.
            View partTimeShortIconView = finder.findRequiredView(source, R.id.iv_part_time_short, "field 'mIvPartTimeShort' and method 'onClick'");
            // castView casts to the type declared by the target field it is assigned to.
            target.mIvPartTimeShort = finder.castView(partTimeShortIconView, R.id.iv_part_time_short, "field 'mIvPartTimeShort'");
            this.partTimeShortIconView = partTimeShortIconView;
            ((View)partTimeShortIconView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            View partTimeShortTextView = finder.findRequiredView(source, R.id.tv_part_time_short, "field 'mTvPartTimeShort' and method 'onClick'");
            target.mTvPartTimeShort = finder.castView(partTimeShortTextView, R.id.tv_part_time_short, "field 'mTvPartTimeShort'");
            this.partTimeShortTextView = partTimeShortTextView;
            ((View)partTimeShortTextView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            View partTimeLongIconView = finder.findRequiredView(source, R.id.iv_part_time_long, "field 'mIvPartTimeLong' and method 'onClick'");
            target.mIvPartTimeLong = finder.castView(partTimeLongIconView, R.id.iv_part_time_long, "field 'mIvPartTimeLong'");
            this.partTimeLongIconView = partTimeLongIconView;
            ((View)partTimeLongIconView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
            View partTimeLongTextView = finder.findRequiredView(source, R.id.tv_part_time_long, "field 'mTvPartTimeLong' and method 'onClick'");
            target.mTvPartTimeLong = finder.castView(partTimeLongTextView, R.id.tv_part_time_long, "field 'mTvPartTimeLong'");
            this.partTimeLongTextView = partTimeLongTextView;
            ((View)partTimeLongTextView).setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });

            target.mTvLongTip = finder.findRequiredViewAsType(source, R.id.tv_long_tip, "field 'mTvLongTip'", TextView.class);
            target.mTvLongTip1 = finder.findRequiredViewAsType(source, R.id.tv_long_tip1, "field 'mTvLongTip1'", TextView.class);
            target.mTvLongTip2 = finder.findRequiredViewAsType(source, R.id.tv_long_tip2, "field 'mTvLongTip2'", TextView.class);
            target.LlDate = finder.findRequiredViewAsType(source, R.id.Ll_workDate, "field 'LlDate'", LinearLayout.class);
            // These two are bound as plain View, so no type check applies to them.
            target.mViewShortPadding = finder.findRequiredView(source, R.id.part_time_shot_padding_view, "field 'mViewShortPadding'");
            target.mViewLongPadding = finder.findRequiredView(source, R.id.part_time_long_padding_view, "field 'mViewLongPadding'");
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind on the same binding throws here instead of failing later on the
            // already-nulled view references.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            target.mTvDayTypeAllDay = null;
            target.mTvDayTypeWorkDay = null;
            target.mTvDayTypeHoliDay = null;
            target.mTitleBar = null;
            target.mViewDate1 = null;
            target.mViewDate2 = null;
            target.mViewTime1 = null;
            target.mViewTime2 = null;
            target.mTvDayLow = null;
            target.mTvDayHigh = null;
            target.mLlDayLow = null;
            target.mLlDayHigh = null;
            target.mLlTimeLow = null;
            target.mLlTimeHigh = null;
            target.mTvTimeLow = null;
            target.mTvTimeHigh = null;
            target.mIvPartTimeShort = null;
            target.mTvPartTimeShort = null;
            target.mIvPartTimeLong = null;
            target.mTvPartTimeLong = null;
            target.mTvLongTip = null;
            target.mTvLongTip1 = null;
            target.mTvLongTip2 = null;
            target.LlDate = null;
            target.mViewShortPadding = null;
            target.mViewLongPadding = null;

            // Listeners are removed before the references are dropped because each anonymous
            // listener captures target and would otherwise keep the activity reachable from the
            // view.
            partTimeShortIconView.setOnClickListener(null);
            partTimeShortIconView = null;
            partTimeShortTextView.setOnClickListener(null);
            partTimeShortTextView = null;
            partTimeLongIconView.setOnClickListener(null);
            partTimeLongIconView = null;
            partTimeLongTextView.setOnClickListener(null);
            partTimeLongTextView = null;

            // Clearing target last makes any later unbind hit the check above.
            this.target = null;
        }
    }
}
