/*
 * Connects BossInterviewEmptyHeader's public view fields and click handling to an inflated view
 * tree. bind creates a HeaderBinding whose constructor looks up each required id in the source and
 * stores the view in the matching field of the target. For the seven clickable views it also keeps
 * its own reference and installs a debouncing listener that forwards to target.onClick. unbind
 * undoes this: it nulls the view fields, removes the seven listeners through the kept references
 * and drops the target. Each binding is built once and unbound once, and a second unbind throws.
 */
package com.mitera.directhires.module.interviewman.boss.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class BossInterviewEmptyHeader$$ViewBinder<T extends BossInterviewEmptyHeader> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned Unbinder holds the only references to the clickable views outside the header,
    // so it must be kept to undo the binding later.
    return new HeaderBinding<>(target, finder, source);
  }

  /**
   * State lives here rather than in the binder, so each bind call gets its own target and click
   * references.
   */
  protected static class HeaderBinding<T extends BossInterviewEmptyHeader> implements Unbinder {
    protected T target;

    /**
     * The seven click-target fields duplicate views the target also holds. unbind nulls the
     * target's fields before it removes listeners, so it needs its own references to reach those
     * views.
     */
    private View tipRight1ClickTarget;

    private View tipRight2ClickTarget;

    private View tipRight3ClickTarget;

    private View goViewClickTarget;

    private View item1ClickTarget;

    private View item2ClickTarget;

    private View item3ClickTarget;

    protected HeaderBinding(final T target, Finder finder, Object source) {
      this.target = target;

      // One local is reused for every clickable view, and each value is copied into its own
      // click-target field before the next lookup replaces it.
      View view;
      target.tv_empty_tip = finder.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tv_empty_tip'", TextView.class);
      target.tv_empty_tip2 = finder.findRequiredViewAsType(source, R.id.tv_empty_tip2, "field 'tv_empty_tip2'", TextView.class);
      // findRequiredView plus castView is used instead of findRequiredViewAsType because the
      // uncast View is also needed for the listener and the click-target field. A missing id makes
      // ButterKnife throw, with this description in the message.
      view = finder.findRequiredView(source, R.id.tv_go_view, "field 'tv_go_view' and method 'onClick'");
      target.tv_go_view = finder.castView(view, R.id.tv_go_view, "field 'tv_go_view'");
      goViewClickTarget = view;
      // The debouncing listener drops taps that arrive while an earlier click is still being
      // handled, so a rapid double tap does not run onClick twice.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All seven listeners call the same method, and onClick tells them apart by the clicked
          // view's id.
          target.onClick(p0);
        }
      });
      target.ll_recommand = finder.findRequiredViewAsType(source, R.id.ll_recommand, "field 'll_recommand'", LinearLayout.class);
      target.tv_tip1 = finder.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tv_tip1'", TextView.class);
      target.tv_tip2 = finder.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tv_tip2'", TextView.class);
      // Rows 1 to 3 are clickable as a whole, and their listeners are wired the same way as the go
      // view's.
      view = finder.findRequiredView(source, R.id.rl_item1, "field 'rl_item1' and method 'onClick'");
      target.rl_item1 = finder.castView(view, R.id.rl_item1, "field 'rl_item1'");
      item1ClickTarget = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_item2, "field 'rl_item2' and method 'onClick'");
      target.rl_item2 = finder.castView(view, R.id.rl_item2, "field 'rl_item2'");
      item2ClickTarget = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rl_item3, "field 'rl_item3' and method 'onClick'");
      target.rl_item3 = finder.castView(view, R.id.rl_item3, "field 'rl_item3'");
      item3ClickTarget = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Avatar, name, time and job title views of each row are only looked up and cast, with no
      // listener attached.
      target.iv_avatar1 = finder.findRequiredViewAsType(source, R.id.iv_avatar1, "field 'iv_avatar1'", SimpleDraweeView.class);
      target.tv_name1 = finder.findRequiredViewAsType(source, R.id.tv_name1, "field 'tv_name1'", MTextView.class);
      target.tv_name_right_tip1 = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip1, "field 'tv_name_right_tip1'", TextView.class);
      target.tv_job_title1 = finder.findRequiredViewAsType(source, R.id.tv_job_title1, "field 'tv_job_title1'", MTextView.class);
      // Each row's right-hand tip gets its own listener, separate from the row's, so onClick can
      // handle it differently.
      view = finder.findRequiredView(source, R.id.tv_tip_right1, "field 'tv_tip_right1' and method 'onClick'");
      target.tv_tip_right1 = finder.castView(view, R.id.tv_tip_right1, "field 'tv_tip_right1'");
      tipRight1ClickTarget = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_avatar2 = finder.findRequiredViewAsType(source, R.id.iv_avatar2, "field 'iv_avatar2'", SimpleDraweeView.class);
      target.tv_name2 = finder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tv_name2'", MTextView.class);
      target.tv_name_right_tip2 = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip2, "field 'tv_name_right_tip2'", TextView.class);
      target.tv_job_title2 = finder.findRequiredViewAsType(source, R.id.tv_job_title2, "field 'tv_job_title2'", MTextView.class);
      view = finder.findRequiredView(source, R.id.tv_tip_right2, "field 'tv_tip_right2' and method 'onClick'");
      target.tv_tip_right2 = finder.castView(view, R.id.tv_tip_right2, "field 'tv_tip_right2'");
      tipRight2ClickTarget = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.iv_avatar3 = finder.findRequiredViewAsType(source, R.id.iv_avatar3, "field 'iv_avatar3'", SimpleDraweeView.class);
      target.tv_name3 = finder.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", MTextView.class);
      target.tv_name_right_tip3 = finder.findRequiredViewAsType(source, R.id.tv_name_right_tip3, "field 'tv_name_right_tip3'", TextView.class);
      target.tv_job_title3 = finder.findRequiredViewAsType(source, R.id.tv_job_title3, "field 'tv_job_title3'", MTextView.class);
      view = finder.findRequiredView(source, R.id.tv_tip_right3, "field 'tv_tip_right3' and method 'onClick'");
      target.tv_tip_right3 = finder.castView(view, R.id.tv_tip_right3, "field 'tv_tip_right3'");
      tipRight3ClickTarget = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. The check makes a repeated call fail with a clear
      // message instead of reaching the already-nulled click targets.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, any access to these fields from the header sees null.
      target.tv_empty_tip = null;
      target.tv_empty_tip2 = null;
      target.tv_go_view = null;
      target.ll_recommand = null;
      target.tv_tip1 = null;
      target.tv_tip2 = null;
      target.rl_item1 = null;
      target.rl_item2 = null;
      target.rl_item3 = null;
      target.iv_avatar1 = null;
      target.tv_name1 = null;
      target.tv_name_right_tip1 = null;
      target.tv_job_title1 = null;
      target.tv_tip_right1 = null;
      target.iv_avatar2 = null;
      target.tv_name2 = null;
      target.tv_name_right_tip2 = null;
      target.tv_job_title2 = null;
      target.tv_tip_right2 = null;
      target.iv_avatar3 = null;
      target.tv_name3 = null;
      target.tv_name_right_tip3 = null;
      target.tv_job_title3 = null;
      target.tv_tip_right3 = null;

      // Each listener is removed before its reference is dropped, because the anonymous listeners
      // hold the target and would otherwise keep the header reachable from the views.
      goViewClickTarget.setOnClickListener(null);
      goViewClickTarget = null;
      item1ClickTarget.setOnClickListener(null);
      item1ClickTarget = null;
      item2ClickTarget.setOnClickListener(null);
      item2ClickTarget = null;
      item3ClickTarget.setOnClickListener(null);
      item3ClickTarget = null;
      tipRight1ClickTarget.setOnClickListener(null);
      tipRight1ClickTarget = null;
      tipRight2ClickTarget.setOnClickListener(null);
      tipRight2ClickTarget = null;
      tipRight3ClickTarget.setOnClickListener(null);
      tipRight3ClickTarget = null;

      // Clearing target last marks this binding as spent for the guard above.
      this.target = null;
    }
  }
}
