/*
 * Binds the interview evaluation screen's views into the activity's fields and routes clicks on
 * the avatar and the back button to the activity's onCheck method. bind creates a Binding, and its
 * constructor looks up each view by resource id through the Finder. It stores each view on the
 * target and keeps the two clickable views so their listeners can be removed later. unbind
 * reverses all of this: it nulls every field it set, clears both listeners and drops the target,
 * so a second call throws IllegalStateException.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class InterviewEvaluationAct$$ViewBinder<T extends InterviewEvaluationAct>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new Binding<>(target, finder, source);
  }

  protected static class Binding<T extends InterviewEvaluationAct>
      implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the avatar's click listener; the activity holds its own
     * reference in target.avatar.
     */
    private View avatarView;

    /**
     * Same role as avatarView, for the title bar's back view.
     */
    private View backView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the handler, so a lookup failure reports
      // what needed this id.
      view = finder.findRequiredView(source, R.id.ivAatar, "field 'avatar' and method 'onCheck'");
      target.avatar = finder.castView(view, R.id.ivAatar, "field 'avatar'");
      avatarView = view;
      // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, so
      // onCheck does not fire twice for a double tap.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onCheck(p0);
        }
      });
      target.ivAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvAgeGender = finder.findRequiredViewAsType(source, R.id.tvAgeGender, "field 'tvAgeGender'", TextView.class);
      target.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
      view = finder.findRequiredView(source, R.id.title_back, "field 'titleIvBack' and method 'onCheck'");
      target.titleIvBack = finder.castView(view, R.id.title_back, "field 'titleIvBack'");
      backView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onCheck(p0);
        }
      });
      target.titleTvText = finder.findRequiredViewAsType(source, R.id.titleTvText, "field 'titleTvText'", MTextView.class);
      target.titleIvBtn1 = finder.findRequiredViewAsType(source, R.id.titleIvBtn1, "field 'titleIvBtn1'", ImageView.class);
      target.titleIvBtn2 = finder.findRequiredViewAsType(source, R.id.titleIvBtn2, "field 'titleIvBtn2'", ImageView.class);
      target.titleTvBtn3 = finder.findRequiredViewAsType(source, R.id.titleTvBtn3, "field 'titleTvBtn3'", MTextView.class);
      target.llOperations = finder.findRequiredViewAsType(source, R.id.llOperations, "field 'llOperations'", LinearLayout.class);
      target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
      // Bound as a plain View with no cast, because the target field is declared as View.
      target.line = finder.findRequiredView(source, R.id.line, "field 'line'");
      target.linEvaluation = finder.findRequiredViewAsType(source, R.id.linEvaluation, "field 'linEvaluation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // this.target is nulled at the end of unbind, so this guard makes a second unbind fail fast
      // instead of dereferencing cleared state.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.avatar = null;
      target.ivAvatarGod = null;
      target.tvName = null;
      target.tvAgeGender = null;
      target.tvJobTitle = null;
      target.tvTime = null;
      target.tvAddress = null;
      target.titleIvBack = null;
      target.titleTvText = null;
      target.titleIvBtn1 = null;
      target.titleIvBtn2 = null;
      target.titleTvBtn3 = null;
      target.llOperations = null;
      target.ratingBar = null;
      target.line = null;
      target.linEvaluation = null;

      // Clearing the listeners stops the views from calling back into a target whose fields are
      // now null.
      avatarView.setOnClickListener(null);
      avatarView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
