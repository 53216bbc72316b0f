/*
 * Connects GMyFragment's view fields and its click handler to the inflated layout, and later
 * disconnects them. bind creates a ViewBinderHolder. Its constructor looks up twenty-one views by
 * resource id and stores them into the fragment's fields. It also gives thirteen views a
 * debouncing click listener that forwards every click to target.onClick. Seven of the clicked
 * views are also stored as fields; the other six only receive clicks. The holder keeps its own
 * reference to each clicked view so that unbind can detach the listeners, then clears the
 * fragment's fields and its own target, after which a second unbind call throws.
 */
package com.mitera.directhires.module.main.fragment.geek;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.module.main.fragment.common.weight.AdViewPage;
import com.lordera.http.R;

/**
 * Holds no state of its own: every bind call builds a fresh holder, so each binding gets its own
 * Unbinder and its own set of stored views.
 */
public class GMyFragment$$ViewBinder<T extends GMyFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinderHolder<>(target, finder, source);
  }

  /**
   * Lives for one binding and holds the target fragment plus the clicked views; its target field
   * also serves as the bound/unbound flag that unbind checks.
   */
  protected static class ViewBinderHolder<T extends GMyFragment> implements Unbinder {
    protected T target;

    /**
     * Each view field here keeps one clicked view so that unbind can remove its listener; these
     * fields are separate from the fragment's fields, and the six views that only receive clicks
     * are reachable only through them.
     */
    private View view2131757571;

    private View view2131757570;

    private View view2131757466;

    private View view2131757562;

    private View view2131757563;

    private View view2131757564;

    private View view2131757568;

    private View view2131757561;

    private View view2131756673;

    private View view2131757572;

    private View view2131757567;

    private View view2131757566;

    private View view2131757565;

    /**
     * Binds everything in one pass; if any lookup throws, the fields assigned before it stay set
     * and no Unbinder is returned to the caller.
     */
    protected ViewBinderHolder(final T target, Finder finder, Object source) {
      this.target = target;

      // Reused scratch variable for the views that need both a field and a click listener, or a
      // listener alone.
      View view;
      // findRequiredView throws when the id is absent from the source layout and puts the quoted
      // description in the message, so a layout missing any of these views fails at bind time
      // instead of leaving a null field.
      target.mViewTitle = finder.findRequiredView(source, R.id.title, "field 'mViewTitle'");
      // findRequiredViewAsType also checks the view's class, so a view of another type fails here
      // rather than at its first use in the fragment.
      target.mSimpleDraweeView = finder.findRequiredViewAsType(source, R.id.iv_avatar_small, "field 'mSimpleDraweeView'", SimpleDraweeView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.mTvInterviewCount = finder.findRequiredViewAsType(source, R.id.tv_interview_count, "field 'mTvInterviewCount'", TextView.class);
      // For views that have both a field and a click handler, the view is found once and castView
      // converts it to the field's type, so a single lookup serves both.
      view = finder.findRequiredView(source, R.id.tv_interview_schedule, "field 'tvInterviewSchedule' and method 'onClick'");
      target.tvInterviewSchedule = finder.castView(view, R.id.tv_interview_schedule, "field 'tvInterviewSchedule'");
      // Stored before the listener is set, so unbind always has the view whose listener it must
      // clear.
      view2131757571 = view;
      // DebouncingOnClickListener ignores further clicks until the current one has been handed
      // off, so a fast double tap calls onClick once; the anonymous listener captures target,
      // which is why unbind detaches it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked view is passed on unchanged, and GMyFragment.onClick picks its action by
          // v.getId().
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_my_favourite, "field 'tvMyFavourite' and method 'onClick'");
      target.tvMyFavourite = finder.castView(view, R.id.tv_my_favourite, "field 'tvMyFavourite'");
      view2131757570 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // tv_god_head is both a field, so the fragment can hide it, and a click source.
      view = finder.findRequiredView(source, R.id.tv_god_head, "field 'tvGodHead' and method 'onClick'");
      target.tvGodHead = finder.castView(view, R.id.tv_god_head, "field 'tvGodHead'");
      view2131757466 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Image, scroll, pager and refresh views are stored with their concrete types, which the
      // fragment needs for setImageURI, scroll listening, the ad carousel and the refresh spinner.
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
      target.ivAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class);
      target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", AdViewPage.class);
      target.mSwipeRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.tv_money_d, "field 'mTvMoneyD' and method 'onClick'");
      target.mTvMoneyD = finder.castView(view, R.id.tv_money_d, "field 'mTvMoneyD'");
      view2131757562 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_task, "field 'mTvTask' and method 'onClick'");
      target.mTvTask = finder.castView(view, R.id.tv_task, "field 'mTvTask'");
      view2131757563 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_auth, "field 'mTvAuth' and method 'onClick'");
      target.mTvAuth = finder.castView(view, R.id.tv_auth, "field 'mTvAuth'");
      view2131757564 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_makedb, "field 'mTvMakeDb' and method 'onClick'");
      target.mTvMakeDb = finder.castView(view, R.id.tv_makedb, "field 'mTvMakeDb'");
      view2131757568 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // These five text views only display data: they get fields but no listener.
      target.mTvJobStatus = finder.findRequiredViewAsType(source, R.id.tv_geek_job_status, "field 'mTvJobStatus'", TextView.class);
      target.mTvDeliverHint = finder.findRequiredViewAsType(source, R.id.tv_deliver_hint, "field 'mTvDeliverHint'", TextView.class);
      target.mTvEmail = finder.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
      target.mTvHotLine = finder.findRequiredViewAsType(source, R.id.tv_hotline, "field 'mTvHotLine'", TextView.class);
      target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
      // From here on, views only receive the click listener; the fragment has no field for them,
      // so each description names just the method.
      view = finder.findRequiredView(source, R.id.tv_profile_edit, "method 'onClick'");
      view2131757561 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_want, "method 'onClick'");
      view2131756673 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_my_delivery, "method 'onClick'");
      view2131757572 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_approve_img, "method 'onClick'");
      view2131757567 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_task_center_img, "method 'onClick'");
      view2131757566 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_db_img, "method 'onClick'");
      view2131757565 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // Read into a local so the null check and the field clearing below use the same reference.
      T target = this.target;
      // target is nulled at the end of unbind, so a second call fails here instead of touching the
      // views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, any fragment code that reads these fields sees null, which is what
      // GMyFragment's null checks on mSwipeRefreshLayout and mTvMakeDb allow for.
      target.mViewTitle = null;
      target.mSimpleDraweeView = null;
      target.tvTitle = null;
      target.mTvInterviewCount = null;
      target.tvInterviewSchedule = null;
      target.tvMyFavourite = null;
      target.tvGodHead = null;
      target.ivAvatar = null;
      target.ivAvatarGod = null;
      target.mScrollView = null;
      target.mViewPager = null;
      target.mSwipeRefreshLayout = null;
      target.mTvMoneyD = null;
      target.mTvTask = null;
      target.mTvAuth = null;
      target.mTvMakeDb = null;
      target.mTvJobStatus = null;
      target.mTvDeliverHint = null;
      target.mTvEmail = null;
      target.mTvHotLine = null;
      target.mTvTime = null;

      // Each listener is removed before the holder drops its reference, because the listener
      // captures target and would otherwise keep the fragment reachable from the view.
      view2131757571.setOnClickListener(null);
      view2131757571 = null;
      view2131757570.setOnClickListener(null);
      view2131757570 = null;
      view2131757466.setOnClickListener(null);
      view2131757466 = null;
      view2131757562.setOnClickListener(null);
      view2131757562 = null;
      view2131757563.setOnClickListener(null);
      view2131757563 = null;
      view2131757564.setOnClickListener(null);
      view2131757564 = null;
      view2131757568.setOnClickListener(null);
      view2131757568 = null;
      view2131757561.setOnClickListener(null);
      view2131757561 = null;
      view2131756673.setOnClickListener(null);
      view2131756673 = null;
      view2131757572.setOnClickListener(null);
      view2131757572 = null;
      view2131757567.setOnClickListener(null);
      view2131757567 = null;
      view2131757566.setOnClickListener(null);
      view2131757566 = null;
      view2131757565.setOnClickListener(null);
      view2131757565 = null;

      // Marks this binding as cleared for the check at the top of unbind.
      this.target = null;
    }
  }
}
