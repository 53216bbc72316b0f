/*
 * Binds the avatar-preview screen's views into the activity's fields and wires three of them to
 * the activity's onClick. bind() creates a GodAvatarTryBinding. Its constructor lets the parent
 * binder run first, then looks up each view by id in source through the Finder. It stores eight
 * views as plain fields and also keeps the three clickable views (try, tip, complete) in private
 * fields. unbind() reverses this: it clears every field on the activity and then removes the click
 * listeners it installed, so bind must come before unbind.
 */
package com.mitera.directhires.module.main.fragment.geek.godavatar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.nbase.NBaseActivity$$ViewBinder;
import com.mitera.directhires.views.MTextView;

public class GodAvatarTryActivity$$ViewBinder<T extends GodAvatarTryActivity> extends NBaseActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Each call makes a fresh binding object; the returned Unbinder is what later releases the
        // views and listeners.
        return new GodAvatarTryBinding<>(target, finder, source);
    }

    protected static class GodAvatarTryBinding<T extends GodAvatarTryActivity> extends NBaseActivity$$ViewBinder.ActivityBackClickUnbinder<T> {

        /**
         * Held only so unbind() can detach the listener from the exact view that received it.
         */
        private View tryView;
        private View tipView;
        private View completeDoView;

        /**
         * Every lookup here is required: if an id is missing from the inflated layout, the Finder
         * fails with the quoted description, which names the field and, for clickable views, the
         * onClick method that needed it.
         */
        protected GodAvatarTryBinding(T target, Finder finder, Object source) {
            super(target, finder, source);
            target.titleTvText = finder.findRequiredViewAsType(source, R.id.title_tv_text, "field 'titleTvText'", MTextView.class);
            target.titleIvBack =
                finder.findRequiredViewAsType(source, R.id.title_iv_back, "field 'titleIvBack'", ImageView.class);
            target.titleIvBtn1 =
                finder.findRequiredViewAsType(source, R.id.title_iv_btn1, "field 'titleIvBtn1'", ImageView.class);
            target.titleIvBtn2 =
                finder.findRequiredViewAsType(source, R.id.title_iv_btn2, "field 'titleIvBtn2'", ImageView.class);
            target.titleTvBtn3 = finder.findRequiredViewAsType(source, R.id.title_tv_btn3, "field 'titleTvBtn3'",
                MTextView.class);
            target.llOperations =
                finder.findRequiredViewAsType(source, R.id.ll_operations, "field 'llOperations'", LinearLayout.class);
            target.ivAvatar =
                finder.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", SimpleDraweeView.class);
            target.ivAvatarGod =
                finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", ImageView.class);
            View view;
            // The same View is both cast into the typed field and given the listener, so one
            // lookup serves both uses.
            view = finder.findRequiredView(source, R.id.tv_try, "field 'tvTry' and method 'onClick'");
            target.tvTry = finder.castView(view, R.id.tv_try, "field 'tvTry'");
            tryView = view;
            // The debouncing listener collapses rapid repeated taps before forwarding to onClick,
            // so a quick double tap on the try button does not toggle the preview twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            target.tvComplete =
                finder.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
            view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
            target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
            tipView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_complete_do, "field 'tvCompleteDo' and method 'onClick'");
            target.tvCompleteDo = finder.castView(view, R.id.tv_complete_do, "field 'tvCompleteDo'");
            completeDoView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    target.onClick(view);
                }
            });
        }

        @Override
        public void unbind() {
            // The target is read into a local before super.unbind(), so the remaining lines can
            // still reach the activity even if the parent clears its own reference.
            T target = this.target;

            super.unbind();

            target.titleTvText = null;
            target.titleIvBack = null;
            target.titleIvBtn1 = null;
            target.titleIvBtn2 = null;
            target.titleTvBtn3 = null;
            target.llOperations = null;
            target.ivAvatar = null;
            target.ivAvatarGod = null;
            target.tvTry = null;
            target.tvComplete = null;
            target.tvTip = null;
            target.tvCompleteDo = null;

            // Detaching listeners drops the anonymous classes that capture the target, so these
            // views stop holding the activity.
            tryView.setOnClickListener(null);
            tryView = null;
            tipView.setOnClickListener(null);
            tipView = null;
            completeDoView.setOnClickListener(null);
            completeDoView = null;
        }
    }
}
