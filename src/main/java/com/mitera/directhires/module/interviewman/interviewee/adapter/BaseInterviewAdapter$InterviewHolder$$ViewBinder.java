/*
 * Wires the view fields of a BaseInterviewAdapter.InterviewHolder to the views inside one row, and
 * later clears them. bind hands the finder, target and source to a new InterviewHolderBinding,
 * whose constructor looks up each view by resource id and stores it on the holder. unbind nulls
 * those same fields and forgets the target, so one binding can be unbound only once.
 */
package com.mitera.directhires.module.interviewman.interviewee.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.views.MTextView;

public class BaseInterviewAdapter$InterviewHolder$$ViewBinder<T extends BaseInterviewAdapter.InterviewHolder> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, T target, Object source) {
      return new BaseInterviewAdapter$InterviewHolder$$ViewBinder.InterviewHolderBinding<>(target, finder, source);
   }

   protected static class InterviewHolderBinding<T extends BaseInterviewAdapter.InterviewHolder> implements Unbinder {
      protected T target;

      /**
       * The holder is kept as target before any lookup runs; if a lookup fails, the fields already
       * assigned stay on the holder and no Unbinder is returned.
       */
      protected InterviewHolderBinding(T holder, Finder finder, Object source) {
         this.target = holder;
         // findRequiredViewAsType fails when the id is absent from source or the view is not of
         // the given class; the quoted text names the field in that failure message.
         holder.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
         holder.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
         holder.tvAge = finder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
         holder.tvJobTitle = finder.findRequiredViewAsType(source, R.id.tv_job_title, "field 'tvJobTitle'", TextView.class);
         holder.tvComment = finder.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
         holder.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
         holder.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
         holder.tvThink = finder.findRequiredViewAsType(source, R.id.tvThink, "field 'tvThink'", MTextView.class);
         holder.tvWantToGo = finder.findRequiredViewAsType(source, R.id.tvWantToGo, "field 'tvWantToGo'", MTextView.class);
         // llHandle and vCenterLine are plain View fields, so findRequiredView is used and no
         // class check is made.
         holder.llHandle = finder.findRequiredView(source, R.id.llHandle, "field 'llHandle'");
         holder.llRoot = finder.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
         holder.vCenterLine = finder.findRequiredView(source, R.id.vCenterLine, "field 'vCenterLine'");
         holder.ivVip = finder.findRequiredViewAsType(source, R.id.ivVip, "field 'ivVip'", SimpleDraweeView.class);
      }

      @Override
      public void unbind() {
         BaseInterviewAdapter.InterviewHolder holder = this.target;
         // A null target means unbind already ran, so a second call throws instead of silently
         // doing nothing.
         if(holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
         } else {
            holder.ivAvatar = null;
            holder.tvName = null;
            holder.tvAge = null;
            holder.tvJobTitle = null;
            holder.tvComment = null;
            holder.tvTime = null;
            holder.tvAddress = null;
            holder.tvThink = null;
            holder.tvWantToGo = null;
            holder.llHandle = null;
            holder.llRoot = null;
            holder.vCenterLine = null;
            holder.ivVip = null;
            // Dropping the target last is what makes any later unbind call hit the exception
            // above.
            this.target = null;
         }
      }
   }
}
