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
import com.mitera.directhires.views.MTextView;

/**
 * Binds InterviewEvaluationAct's view fields by id and wires avatar and back-arrow clicks to
 * onCheck.
 */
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
     * Held only so unbind can detach the listeners from the two clickable views.
     */
    private View avatarView;

    private View backView;

    protected Binding(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws if the id is absent from the inflated layout. The description
      // string names the field and method in that error.
      view = finder.findRequiredView(source, 2131756226, "field 'avatar' and method 'onCheck'");
      target.avatar = finder.castView(view, 2131756226, "field 'avatar'");
      avatarView = view;
      // The debouncing listener drops rapid repeat clicks, so a double tap doesn't open the detail
      // page twice.
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onCheck(p0);
        }
      });
      target.ivAvatarGod = finder.findRequiredViewAsType(source, 2131755918, "field 'ivAvatarGod'", SimpleDraweeView.class);
      target.tvName = finder.findRequiredViewAsType(source, 2131755265, "field 'tvName'", TextView.class);
      target.tvAgeGender = finder.findRequiredViewAsType(source, 2131756533, "field 'tvAgeGender'", TextView.class);
      target.tvJobTitle = finder.findRequiredViewAsType(source, 2131755563, "field 'tvJobTitle'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, 2131755947, "field 'tvTime'", TextView.class);
      target.tvAddress = finder.findRequiredViewAsType(source, 2131756418, "field 'tvAddress'", TextView.class);
      view = finder.findRequiredView(source, 2131755607, "field 'titleIvBack' and method 'onCheck'");
      target.titleIvBack = finder.castView(view, 2131755607, "field 'titleIvBack'");
      backView = view;
      view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
        public void doClick(View p0) {
          target.onCheck(p0);
        }
      });
      target.titleTvText = finder.findRequiredViewAsType(source, 2131755729, "field 'titleTvText'", MTextView.class);
      target.titleIvBtn1 = finder.findRequiredViewAsType(source, 2131756084, "field 'titleIvBtn1'", ImageView.class);
      target.titleIvBtn2 = finder.findRequiredViewAsType(source, 2131756085, "field 'titleIvBtn2'", ImageView.class);
      target.titleTvBtn3 = finder.findRequiredViewAsType(source, 2131756086, "field 'titleTvBtn3'", MTextView.class);
      target.llOperations = finder.findRequiredViewAsType(source, 2131756083, "field 'llOperations'", LinearLayout.class);
      target.ratingBar = finder.findRequiredViewAsType(source, 2131756532, "field 'ratingBar'", RatingBar.class);
      // Looked up without a type cast because the field is a plain View.
      target.line = finder.findRequiredView(source, 2131755820, "field 'line'");
      target.linEvaluation = finder.findRequiredViewAsType(source, 2131756432, "field 'linEvaluation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind may run only once. A second call throws.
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

      // Clearing the listeners stops the views from holding the activity through the anonymous
      // listeners.
      avatarView.setOnClickListener(null);
      avatarView = null;
      backView.setOnClickListener(null);
      backView = null;

      this.target = null;
    }
  }
}
