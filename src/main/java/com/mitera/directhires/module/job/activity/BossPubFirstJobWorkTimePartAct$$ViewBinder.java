/*
 * Binds the part-time work-time screen's views into the activity's fields and routes their clicks,
 * using Butter Knife's Finder on a source object. bind only creates a ViewBinding, and its
 * constructor does all the work: it looks up every view by id and stores it in the activity field.
 * For the fifteen clickable views it also attaches a debounced listener that forwards to the
 * activity's single onClick. The ViewBinding keeps its own references to those clickable views so
 * that unbind can later null every activity field and detach each listener. Binding must finish
 * before the activity reads any bound field, and unbind may run only once.
 */
package com.mitera.directhires.module.job.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.views.PartJobWorkTimeSelectDateLayout1;
import com.mitera.directhires.views.PartJobWorkTimeSelectDateLayout2;
import com.mitera.directhires.views.PartJobWorkTimeSelectTimeLayout1;
import com.mitera.directhires.views.PartJobWorkTimeSelectTimeLayout2;
import com.lordera.http.R;

/**
 * 兼职发布时间选择页面
 *
 */
public class BossPubFirstJobWorkTimePartAct$$ViewBinder<T extends BossPubFirstJobWorkTimePartAct> implements ViewBinder<T> {
    /**
     * Returns a new Unbinder on each call. All lookups happen at once in the ViewBinding
     * constructor, so a layout that lacks any listed id fails here rather than when the view is
     * first used.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        return new ViewBinding<>(target, finder, source);
    }

    /**
     * Holds the bound activity and the clickable views. target also acts as the bound or unbound
     * flag, because it becomes null only after unbind.
     */
    protected static class ViewBinding<T extends BossPubFirstJobWorkTimePartAct> implements Unbinder {
        protected T target;

        /**
         * These fifteen views are kept only so unbind can remove their listeners. They point at
         * the same views as the matching activity fields, but they are cleared separately from
         * them.
         */
        private View viewTvAllDay;
        private View viewTvWorkDay;
        private View viewTvHoliday;
        private View viewTvDayLow;
        private View viewTvDayHigh;
        private View viewLlDayLow;
        private View viewLlDayHigh;
        private View viewLlTimeLow;
        private View viewLlTimeHigh;
        private View viewTvTimeLow;
        private View viewTvTimeHigh;
        private View viewIvPartTimeShort;
        private View viewTvPartTimeShort;
        private View viewIvPartTimeLong;
        private View viewTvPartTimeLong;

        /**
         * Each clickable view goes through the same three steps. First findRequiredView runs, with
         * a description string that names the field and onClick and appears in the error if the id
         * is absent. Then castView converts it to the field's declared type. Last, a click
         * listener is attached. Views without clicks use findRequiredViewAsType instead, which
         * finds and casts in one call.
         */
        protected ViewBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.tv_all_day, "field 'mTvDayTypeAllDay' and method 'onClick'");
            target.mTvDayTypeAllDay = finder.castView(view, R.id.tv_all_day, "field 'mTvDayTypeAllDay'");
            viewTvAllDay = view;
            // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
            // doClick passes the clicked view on, so onClick can switch on its id. The listener
            // captures target, which is why unbind has to detach it.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_week_work, "field 'mTvDayTypeWorkDay' and method 'onClick'");
            target.mTvDayTypeWorkDay = finder.castView(view, R.id.tv_week_work, "field 'mTvDayTypeWorkDay'");
            viewTvWorkDay = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_weekend, "field 'mTvDayTypeHoliDay' and method 'onClick'");
            target.mTvDayTypeHoliDay = finder.castView(view, R.id.tv_weekend, "field 'mTvDayTypeHoliDay'");
            viewTvHoliday = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            // These five views get fields but no listener here. The title bar reports through its
            // own TitleBarListener, and the four pickers report through listeners the activity
            // attaches in setupListeners.
            target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", GCommonTitleBar.class);
            target.mViewDate1 = finder.findRequiredViewAsType(source, R.id.date_layout1, "field 'mViewDate1'", PartJobWorkTimeSelectDateLayout1.class);
            target.mViewDate2 = finder.findRequiredViewAsType(source, R.id.date_layout2, "field 'mViewDate2'", PartJobWorkTimeSelectDateLayout2.class);
            target.mViewTime1 = finder.findRequiredViewAsType(source, R.id.time_layout1, "field 'mViewTime1'", PartJobWorkTimeSelectTimeLayout1.class);
            target.mViewTime2 = finder.findRequiredViewAsType(source, R.id.time_layout2, "field 'mViewTime2'", PartJobWorkTimeSelectTimeLayout2.class);
            // Both the label text and its surrounding row are bound for each of the low/high date
            // and time slots. Both route to onClick, which treats each pair as one tab.
            view = finder.findRequiredView(source, R.id.tv_day_low, "field 'mTvDayLow' and method 'onClick'");
            target.mTvDayLow = finder.castView(view, R.id.tv_day_low, "field 'mTvDayLow'");
            viewTvDayLow = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_day_high, "field 'mTvDayHigh' and method 'onClick'");
            target.mTvDayHigh = finder.castView(view, R.id.tv_day_high, "field 'mTvDayHigh'");
            viewTvDayHigh = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            // The rows are bound as LinearLayout so the activity can swap their backgrounds when a
            // tab is selected.
            view = finder.findRequiredView(source, R.id.ll_day_low, "field 'mLlDayLow' and method 'onClick'");
            target.mLlDayLow = finder.castView(view, R.id.ll_day_low, "field 'mLlDayLow'");
            viewLlDayLow = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_day_high, "field 'mLlDayHigh' and method 'onClick'");
            target.mLlDayHigh = finder.castView(view, R.id.ll_day_high, "field 'mLlDayHigh'");
            viewLlDayHigh = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_time_low, "field 'mLlTimeLow' and method 'onClick'");
            target.mLlTimeLow = finder.castView(view, R.id.ll_time_low, "field 'mLlTimeLow'");
            viewLlTimeLow = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.ll_time_high, "field 'mLlTimeHigh' and method 'onClick'");
            target.mLlTimeHigh = finder.castView(view, R.id.ll_time_high, "field 'mLlTimeHigh'");
            viewLlTimeHigh = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_time_low, "field 'mTvTimeLow' and method 'onClick'");
            target.mTvTimeLow = finder.castView(view, R.id.tv_time_low, "field 'mTvTimeLow'");
            viewTvTimeLow = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_time_high, "field 'mTvTimeHigh' and method 'onClick'");
            target.mTvTimeHigh = finder.castView(view, R.id.tv_time_high, "field 'mTvTimeHigh'");
            viewTvTimeHigh = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            // The icon and the text of each duration option are clickable separately. onClick maps
            // both members of a pair to the same choice.
            view = finder.findRequiredView(source, R.id.iv_part_time_short, "field 'mIvPartTimeShort' and method 'onClick'");
            target.mIvPartTimeShort = finder.castView(view, R.id.iv_part_time_short, "field 'mIvPartTimeShort'");
            viewIvPartTimeShort = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_part_time_short, "field 'mTvPartTimeShort' and method 'onClick'");
            target.mTvPartTimeShort = finder.castView(view, R.id.tv_part_time_short, "field 'mTvPartTimeShort'");
            viewTvPartTimeShort = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.iv_part_time_long, "field 'mIvPartTimeLong' and method 'onClick'");
            target.mIvPartTimeLong = finder.castView(view, R.id.iv_part_time_long, "field 'mIvPartTimeLong'");
            viewIvPartTimeLong = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_part_time_long, "field 'mTvPartTimeLong' and method 'onClick'");
            target.mTvPartTimeLong = finder.castView(view, R.id.tv_part_time_long, "field 'mTvPartTimeLong'");
            viewTvPartTimeLong = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
            // The remaining views are only shown or hidden by the activity, so they get fields
            // without listeners.
            target.mTvLongTip = finder.findRequiredViewAsType(source, R.id.tv_long_tip, "field 'mTvLongTip'", TextView.class);
            target.mTvLongTip1 = finder.findRequiredViewAsType(source, R.id.tv_long_tip1, "field 'mTvLongTip1'", TextView.class);
            target.mTvLongTip2 = finder.findRequiredViewAsType(source, R.id.tv_long_tip2, "field 'mTvLongTip2'", TextView.class);
            target.mTvLongTip3 = finder.findRequiredViewAsType(source, R.id.tv_long_tip3, "field 'mTvLongTip3'", TextView.class);
            target.LlDate = finder.findRequiredViewAsType(source, R.id.LlDate, "field 'LlDate'", LinearLayout.class);
            // findRequiredView with no type returns a plain View, which matches these fields'
            // type, so no cast is needed.
            target.mViewShortPadding = finder.findRequiredView(source, R.id.view_short_padding, "field 'mViewShortPadding'");
            target.mViewLongPadding = finder.findRequiredView(source, R.id.view_long_padding, "field 'mViewLongPadding'");
        }

        /**
         * Undoes the constructor in three stages. It clears the activity's fields, then detaches
         * and forgets each clickable view, and finally drops target.
         */
        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds target already null and throws, so each ViewBinding supports
            // exactly one unbind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // All 27 bound fields are nulled, including the views without listeners. The activity
            // must not touch any bound view after unbinding.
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
            target.mTvLongTip3 = null;
            target.LlDate = null;
            target.mViewShortPadding = null;
            target.mViewLongPadding = null;

            // Setting the listener to null removes the anonymous listener that holds target. After
            // that, the views no longer keep the activity reachable through it.
            viewTvAllDay.setOnClickListener(null);
            viewTvAllDay = null;
            viewTvWorkDay.setOnClickListener(null);
            viewTvWorkDay = null;
            viewTvHoliday.setOnClickListener(null);
            viewTvHoliday = null;
            viewTvDayLow.setOnClickListener(null);
            viewTvDayLow = null;
            viewTvDayHigh.setOnClickListener(null);
            viewTvDayHigh = null;
            viewLlDayLow.setOnClickListener(null);
            viewLlDayLow = null;
            viewLlDayHigh.setOnClickListener(null);
            viewLlDayHigh = null;
            viewLlTimeLow.setOnClickListener(null);
            viewLlTimeLow = null;
            viewLlTimeHigh.setOnClickListener(null);
            viewLlTimeHigh = null;
            viewTvTimeLow.setOnClickListener(null);
            viewTvTimeLow = null;
            viewTvTimeHigh.setOnClickListener(null);
            viewTvTimeHigh = null;
            viewIvPartTimeShort.setOnClickListener(null);
            viewIvPartTimeShort = null;
            viewTvPartTimeShort.setOnClickListener(null);
            viewTvPartTimeShort = null;
            viewIvPartTimeLong.setOnClickListener(null);
            viewIvPartTimeLong = null;
            viewTvPartTimeLong.setOnClickListener(null);
            viewTvPartTimeLong = null;

            // target is cleared last, making it the marker that the null check at the start of
            // unbind tests.
            this.target = null;
        }
    }
}
