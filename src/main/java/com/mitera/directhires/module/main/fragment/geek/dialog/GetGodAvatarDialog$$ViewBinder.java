/*
 * Binds GetGodAvatarDialog's two avatar views and its take button to the dialog, and undoes that
 * binding later. bind() creates a binding object. Its constructor finds each view in the source by
 * id, stores it in the dialog's fields and routes the button's clicks to onTake(). unbind() then
 * nulls those fields and detaches the listener. A binding can be unbound once, and a second call
 * throws.
 */
package com.mitera.directhires.module.main.fragment.geek.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

public class GetGodAvatarDialog$$ViewBinder<T extends GetGodAvatarDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new GetGodAvatarDialogBinding(target, finder, source);
  }

  protected static class GetGodAvatarDialogBinding<T extends GetGodAvatarDialog> implements Unbinder {
    protected T target;
    private View takeView;

    /**
     * Each required lookup fails if the layout lacks the id or the view has another type, so the
     * layout must hold all three ids before binding.
     */
    protected GetGodAvatarDialogBinding(final T target, Finder finder, Object source) {
      this.target = target;
      target.ivAvatar = finder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
      target.ivAvatar_god = finder.findRequiredViewAsType(source, R.id.iv_avatar_god, "field 'ivAvatar_god'", ImageView.class);
      View view = finder.findRequiredView(source, R.id.bt_take, "method 'onTake'");
      this.takeView = view;
      // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
      // re-enables it, so rapid taps reach onTake() once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTake();
        }
      });
    }

    @Override
    public void unbind() {
      // target doubles as the bound flag: it is non-null only between construction and the first
      // unbind().
      T t = this.target;
      if (t != null) {
        t.ivAvatar = null;
        t.ivAvatar_god = null;
        // The anonymous listener captures target, so clearing it drops the button's reference to
        // the dialog.
        this.takeView.setOnClickListener(null);
        this.takeView = null;
        this.target = null;
        return;
      }
      throw new IllegalStateException("Bindings already cleared.");
    }
  }
}
