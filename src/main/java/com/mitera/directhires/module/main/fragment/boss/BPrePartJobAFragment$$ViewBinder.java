/*
 * Connects the fragment's view fields to views found in a layout source, and later disconnects
 * them. bind passes the Finder and source to a new ViewBinding. Its constructor looks up 25 views
 * by resource id, casts each to its declared type and stores it directly in the target's fields.
 * The returned Unbinder keeps the target until unbind sets every one of those fields back to null.
 * Between the two calls the target's fields hold live views, which the callbacks in this package
 * read.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;

/**
 * Every call builds a fresh ViewBinding, so each bind returns its own Unbinder tied to that one
 * target and source.
 */
public class BPrePartJobAFragment$$ViewBinder<T extends BPrePartJobAFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ViewBinding<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a non-null target field means the bindings are live,
   * and null means they have been cleared.
   */
  protected static class ViewBinding<T extends BPrePartJobAFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses the required variant, so a missing id or a view of another class stops
     * binding with an exception instead of leaving a null field; the quoted text names the field
     * in that message.
     */
    protected ViewBinding(T target, Finder finder, Object source) {
      this.target = target;

      target.imageview1 = finder.findRequiredViewAsType(source, R.id.imageview1, "field 'imageview1'", SimpleDraweeView.class);
      target.tvJob1 = finder.findRequiredViewAsType(source, R.id.tvJob1, "field 'tvJob1'", TextView.class);
      target.imageview2 = finder.findRequiredViewAsType(source, R.id.imageview2, "field 'imageview2'", SimpleDraweeView.class);
      target.tvJob2 = finder.findRequiredViewAsType(source, R.id.tvJob2, "field 'tvJob2'", TextView.class);
      target.imageview3 = finder.findRequiredViewAsType(source, R.id.imageview3, "field 'imageview3'", SimpleDraweeView.class);
      target.tvJob3 = finder.findRequiredViewAsType(source, R.id.tvJob3, "field 'tvJob3'", TextView.class);
      target.imageview4 = finder.findRequiredViewAsType(source, R.id.imageview4, "field 'imageview4'", SimpleDraweeView.class);
      target.tvJob4 = finder.findRequiredViewAsType(source, R.id.tvJob4, "field 'tvJob4'", TextView.class);
      target.imageview5 = finder.findRequiredViewAsType(source, R.id.imageview5, "field 'imageview5'", SimpleDraweeView.class);
      target.tvJob5 = finder.findRequiredViewAsType(source, R.id.tvJob5, "field 'tvJob5'", TextView.class);
      // Field and id names differ from here on: tvNum comes from tv_num, and the ll fields below
      // come from underscored ids.
      target.tvNum = finder.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
      target.tvPubPartJob = finder.findRequiredViewAsType(source, R.id.tvPubPartJob, "field 'tvPubPartJob'", TextView.class);
      target.llImageview1 = finder.findRequiredViewAsType(source, R.id.ll_imageview1, "field 'llImageview1'", LinearLayout.class);
      target.llImageview2 = finder.findRequiredViewAsType(source, R.id.ll_imageview2, "field 'llImageview2'", LinearLayout.class);
      target.llImageview3 = finder.findRequiredViewAsType(source, R.id.ll_imageview3, "field 'llImageview3'", LinearLayout.class);
      target.llImageview4 = finder.findRequiredViewAsType(source, R.id.ll_imageview4, "field 'llImageview4'", LinearLayout.class);
      target.llImageview5 = finder.findRequiredViewAsType(source, R.id.ll_imageview5, "field 'llImageview5'", LinearLayout.class);
      target.llImg1 = finder.findRequiredViewAsType(source, R.id.ll_img1, "field 'llImg1'", LinearLayout.class);
      target.llImg2 = finder.findRequiredViewAsType(source, R.id.ll_img2, "field 'llImg2'", LinearLayout.class);
      target.llImg3 = finder.findRequiredViewAsType(source, R.id.ll_img3, "field 'llImg3'", LinearLayout.class);
      target.llImg4 = finder.findRequiredViewAsType(source, R.id.ll_img4, "field 'llImg4'", LinearLayout.class);
      target.llImg5 = finder.findRequiredViewAsType(source, R.id.ll_img5, "field 'llImg5'", LinearLayout.class);
      // These three radar images are the ones the load callback animates and later stops; ivRadar
      // also gets a new image resource when the last card's animation ends.
      target.ivRadar = finder.findRequiredViewAsType(source, R.id.ivRadar, "field 'ivRadar'", ImageView.class);
      target.ivRadarReal1 = finder.findRequiredViewAsType(source, R.id.ivRadarReal1, "field 'ivRadarReal1'", ImageView.class);
      target.ivRadarReal2 = finder.findRequiredViewAsType(source, R.id.ivRadarReal2, "field 'ivRadarReal2'", ImageView.class);
    }

    /**
     * Called once the views go away; the fields must not be read after this.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second unbind fails here instead of silently nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imageview1 = null;
      target.tvJob1 = null;
      target.imageview2 = null;
      target.tvJob2 = null;
      target.imageview3 = null;
      target.tvJob3 = null;
      target.imageview4 = null;
      target.tvJob4 = null;
      target.imageview5 = null;
      target.tvJob5 = null;
      target.tvNum = null;
      target.tvPubPartJob = null;
      target.llImageview1 = null;
      target.llImageview2 = null;
      target.llImageview3 = null;
      target.llImageview4 = null;
      target.llImageview5 = null;
      target.llImg1 = null;
      target.llImg2 = null;
      target.llImg3 = null;
      target.llImg4 = null;
      target.llImg5 = null;
      target.ivRadar = null;
      target.ivRadarReal1 = null;
      target.ivRadarReal2 = null;

      // Clearing the target last releases the fragment reference and arms the guard above for any
      // later call.
      this.target = null;
    }
  }
}
