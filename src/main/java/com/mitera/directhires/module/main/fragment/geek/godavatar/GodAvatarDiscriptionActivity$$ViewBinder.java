/*
 * Extends the base activity binder so GodAvatarDiscriptionActivity gets the base bindings plus its
 * title text and three avatar views. bind returns a DiscriptionBinder, which runs the superclass
 * constructor first and then finds each view by id. unbind clears these four fields after the
 * superclass has released its own.
 */
package com.mitera.directhires.module.main.fragment.geek.godavatar;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.nbase.NBaseActivity$$ViewBinder;
import com.mitera.directhires.views.MTextView;

public class GodAvatarDiscriptionActivity$$ViewBinder<T extends GodAvatarDiscriptionActivity>
        extends NBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new DiscriptionBinder(target, finder, source);
    }

    protected static class DiscriptionBinder<T extends GodAvatarDiscriptionActivity>
            extends NBaseActivity$$ViewBinder.ActivityBackClickUnbinder<T> {
        protected DiscriptionBinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // Each lookup throws if the id is missing or the view has another type.
            target.titleTvText = (finder.findRequiredViewAsType(source, R.id.tv_title_center, "field 'titleTvText'", MTextView.class));
            target.ivAvatar = (finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class));
            target.ivAvatarGod = (finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class));
            target.ivAvatarGod_ = (finder.findRequiredViewAsType(source, R.id.iv_avatar_god_, "field 'ivAvatarGod_'", ImageView.class));
        }

        @Override
        public void unbind() {
            // this.target is copied into a local before super.unbind(), so these fields can still
            // be nulled however the superclass handles its own reference.
            GodAvatarDiscriptionActivity target = (GodAvatarDiscriptionActivity) this.target;
            super.unbind();
            target.titleTvText = null;
            target.ivAvatar = null;
            target.ivAvatarGod = null;
            target.ivAvatarGod_ = null;
        }
    }
}
