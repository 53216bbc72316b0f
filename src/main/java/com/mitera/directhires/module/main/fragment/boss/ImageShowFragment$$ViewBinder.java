/*
 * Binds the image fragment's two views from a source view and clears them again. bind creates an
 * ImageShowBinding, whose constructor looks up the photo view and progress bar by id and stores
 * them on the fragment; its unbind sets those fields back to null.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.R;

import uk.co.senab.photoview.PhotoView;

public class ImageShowFragment$$ViewBinder<T extends ImageShowFragment>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(butterknife.internal.Finder finder, final T target,
      Object source) {
    return new ImageShowBinding<>(target, finder, source);
  }

  protected static class ImageShowBinding<T extends ImageShowFragment> implements
      Unbinder {
    protected T target;

    protected ImageShowBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.ivImage = finder.findRequiredViewAsType(source, R.id
          .iv_image, "field 'ivImage'", PhotoView.class);
      target.mProgress = finder.findRequiredViewAsType(source, R.id
          .progress, "field 'mProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first one already cleared target.
      if (target == null) throw new IllegalStateException("Bindings already " +
          "cleared.");

      target.ivImage = null;
      target.mProgress = null;

      this.target = null;
    }
  }
}
