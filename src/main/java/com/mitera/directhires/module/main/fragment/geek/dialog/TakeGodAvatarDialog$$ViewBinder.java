/*
 * Binds and releases the three avatar views of TakeGodAvatarDialog for ButterKnife. bind returns
 * an InnerUnbinder that looks up iv_avatar and iv_avatar_god as SimpleDraweeView and
 * iv_avatar_god_ as ImageView, failing if any is missing or of another type. unbind clears all
 * three fields and drops the target, so a later unbind throws IllegalStateException.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class TakeGodAvatarDialog$$ViewBinder<T extends TakeGodAvatarDialog> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends TakeGodAvatarDialog> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
            target.ivAvatarGod = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatarGod'", SimpleDraweeView.class);
            // The id with the trailing underscore is a separate view from iv_avatar_god, and it is
            // the one TakeGodAvatarDialog reveals after the avatar loads.
            target.ivAvatarGod_ = finder.findRequiredViewAsType(source, R.id.iv_avatar_god_, "field 'ivAvatarGod_'", ImageView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            target.ivAvatar = null;
            target.ivAvatarGod = null;
            target.ivAvatarGod_ = null;
            this.target = null;
        }
    }
}
