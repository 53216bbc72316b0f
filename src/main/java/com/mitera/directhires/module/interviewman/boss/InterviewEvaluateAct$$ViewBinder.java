/*
 * Connects the interview evaluation screen's views to the activity's fields and wires three of
 * them to its click handler, then undoes that on unbind. bind creates a holder whose constructor
 * looks up each view by id in source through the Finder, casts it to the field's type and stores
 * it on target. The holder keeps its own references to the three clickable views so unbind can
 * still detach their listeners after the fields are cleared. unbind nulls every field and those
 * references, and a second call throws because target is already null by then.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.ratingbar.XLHRatingBar;

public class InterviewEvaluateAct$$ViewBinder<T extends InterviewEvaluateAct> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The returned holder is the only handle for releasing these bindings; calling unbind on it
    // clears every field set by the constructor.
    return new InterviewEvaluateAct$$ViewBinder.ViewBinderHolder<T>(target, finder, source);
  }

  /**
   * Holds target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class ViewBinderHolder<T extends InterviewEvaluateAct> implements Unbinder {
    protected T target;

    /**
     * This and the two view fields below keep the clickable views apart from target's fields, so
     * unbind can remove their listeners after nulling the fields themselves.
     */
    private View titleIvBackView;

    private View ivAatarView;

    private View rbSaveView;

    protected ViewBinderHolder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names the field and the handler method, so a failed lookup can
      // report which binding had no matching view in source.
      view = finder.findRequiredView(source, R.id.title_back, "field 'titleIvBack' and method 'onClick'");
      target.titleIvBack = finder.castView(view, R.id.title_back, "field 'titleIvBack'");
      titleIvBackView = view;
      // The debouncing listener filters rapid repeat clicks and passes the clicked view to
      // doClick, so target.onClick can tell the sources apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      // Fields without a click handler use findRequiredViewAsType, which finds and casts in one
      // step, so no holder reference is kept for them.
      target.titleTvText = finder.findRequiredViewAsType(source, R.id.titleTvText, "field 'titleTvText'", MTextView.class);
      target.titleIvBtn1 = finder.findRequiredViewAsType(source, R.id.titleIvBtn1, "field 'titleIvBtn1'", ImageView.class);
      target.titleIvBtn2 = finder.findRequiredViewAsType(source, R.id.titleIvBtn2, "field 'titleIvBtn2'", ImageView.class);
      target.titleTvBtn3 = finder.findRequiredViewAsType(source, R.id.titleTvBtn3, "field 'titleTvBtn3'", MTextView.class);
      target.llOperations = finder.findRequiredViewAsType(source, R.id.llOperations, "field 'llOperations'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.ivAatar, "field 'ivAatar' and method 'onClick'");
      target.ivAatar = finder.castView(view, R.id.ivAatar, "field 'ivAatar'");
      ivAatarView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.ivAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvAgeGender = finder.findRequiredViewAsType(source, R.id.tvAgeGender, "field 'tvAgeGender'", TextView.class);
      target.rbOntime = finder.findRequiredViewAsType(source, R.id.rbOntime, "field 'rbOntime'", RadioButton.class);
      target.rbLate = finder.findRequiredViewAsType(source, R.id.rbLate, "field 'rbLate'", RadioButton.class);
      target.rbNotCome = finder.findRequiredViewAsType(source, R.id.rbNotCome, "field 'rbNotCome'", RadioButton.class);
      target.rbPrepared = finder.findRequiredViewAsType(source, R.id.rbPrepared, "field 'rbPrepared'", RadioButton.class);
      target.rbNotSure = finder.findRequiredViewAsType(source, R.id.rbNotSure, "field 'rbNotSure'", RadioButton.class);
      target.rbNo = finder.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
      target.etComment = finder.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
      // The save view follows the same pattern as the back and avatar views, because it needs both
      // a field and a click listener.
      view = finder.findRequiredView(source, R.id.rbSave, "field 'rbSave' and method 'onClick'");
      target.rbSave = finder.castView(view, R.id.rbSave, "field 'rbSave'");
      rbSaveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
      target.tvInputCount = finder.findRequiredViewAsType(source, R.id.tvInputCount, "field 'tvInputCount'", TextView.class);
      target.rgSuitable = finder.findRequiredViewAsType(source, R.id.rgSuitable, "field 'rgSuitable'", RadioGroup.class);
      target.rgTime = finder.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
      target.ratingBar = finder.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", XLHRatingBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind a second time throws instead of silently doing nothing, since target is
      // nulled at the end of the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleIvBack = null;
      target.titleTvText = null;
      target.titleIvBtn1 = null;
      target.titleIvBtn2 = null;
      target.titleTvBtn3 = null;
      target.llOperations = null;
      target.ivAatar = null;
      target.ivAvatarGod = null;
      target.tvName = null;
      target.tvAgeGender = null;
      target.rbOntime = null;
      target.rbLate = null;
      target.rbNotCome = null;
      target.rbPrepared = null;
      target.rbNotSure = null;
      target.rbNo = null;
      target.etComment = null;
      target.rbSave = null;
      target.tvInputCount = null;
      target.rgSuitable = null;
      target.rgTime = null;
      target.ratingBar = null;

      // Removing the listeners matters because each anonymous listener captures target, and the
      // views would otherwise keep the activity reachable.
      titleIvBackView.setOnClickListener(null);
      titleIvBackView = null;
      ivAatarView.setOnClickListener(null);
      ivAatarView = null;
      rbSaveView.setOnClickListener(null);
      rbSaveView = null;

      // Nulling target last is what makes any later unbind fail at the check above.
      this.target = null;
    }
  }
}
