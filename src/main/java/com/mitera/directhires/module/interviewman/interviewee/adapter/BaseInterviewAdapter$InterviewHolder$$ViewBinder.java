package com.mitera.directhires.module.interviewman.interviewee.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.MTextView;

/**
 * Binds the InterviewHolder fields to views found by id in the source.
 */
public class BaseInterviewAdapter$InterviewHolder$$ViewBinder<T extends BaseInterviewAdapter.InterviewHolder> implements ViewBinder<T> {
   @Override
   public Unbinder bind(Finder finder, T target, Object source) {
      return new BaseInterviewAdapter$InterviewHolder$$ViewBinder.InterviewHolderBinding<>(target, finder, source);
   }

   protected static class InterviewHolderBinding<T extends BaseInterviewAdapter.InterviewHolder> implements Unbinder {
      protected T target;

      /**
       * Every lookup is required, so a missing view or one of the wrong class fails here, and the
       * error names the quoted field. Keep each id with its own field, because the class check
       * cannot catch two views of the same type that are swapped.
       */
      protected InterviewHolderBinding(T holder, Finder finder, Object source) {
         this.target = holder;
         holder.ivAvatar = (SimpleDraweeView)finder.findRequiredViewAsType(source, 2131755262, "field 'ivAvatar'", SimpleDraweeView.class);
         holder.tvName = (TextView)finder.findRequiredViewAsType(source, 2131755265, "field 'tvName'", TextView.class);
         holder.tvAge = (TextView)finder.findRequiredViewAsType(source, 2131755359, "field 'tvAge'", TextView.class);
         holder.tvJobTitle = (TextView)finder.findRequiredViewAsType(source, 2131755563, "field 'tvJobTitle'", TextView.class);
         holder.tvComment = (TextView)finder.findRequiredViewAsType(source, 2131757619, "field 'tvComment'", TextView.class);
         holder.tvTime = (TextView)finder.findRequiredViewAsType(source, 2131755947, "field 'tvTime'", TextView.class);
         holder.tvAddress = (TextView)finder.findRequiredViewAsType(source, 2131756418, "field 'tvAddress'", TextView.class);
         holder.tvThink = (MTextView)finder.findRequiredViewAsType(source, 2131757894, "field 'tvThink'", MTextView.class);
         holder.tvWantToGo = (MTextView)finder.findRequiredViewAsType(source, 2131757896, "field 'tvWantToGo'", MTextView.class);
         holder.llHandle = finder.findRequiredView(source, 2131757893, "field 'llHandle'");
         holder.llRoot = (LinearLayout)finder.findRequiredViewAsType(source, 2131757892, "field 'llRoot'", LinearLayout.class);
         holder.vCenterLine = finder.findRequiredView(source, 2131757895, "field 'vCenterLine'");
         holder.ivVip = (SimpleDraweeView)finder.findRequiredViewAsType(source, 2131755556, "field 'ivVip'", SimpleDraweeView.class);
      }

      @Override
      public void unbind() {
         BaseInterviewAdapter.InterviewHolder holder = this.target;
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
            // Cleared after the fields, so the guard above reports a finished unbind only once
            // every field is reset.
            this.target = null;
         }
      }
   }
}
