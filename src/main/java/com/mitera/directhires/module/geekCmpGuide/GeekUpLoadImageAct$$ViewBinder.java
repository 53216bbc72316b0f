/*
 * Binds the upload activity's eight view fields to the views found in the source by id, and sends
 * clicks on the jump, tip icon and complete views to the activity's onClick. All binding happens
 * in the holder's constructor, so views are looked up as soon as bind is called. The holder keeps
 * the three clickable views so that unbind can detach their listeners. Unbind then nulls every
 * bound field and the target, and a second unbind throws IllegalStateException.
 */
package com.mitera.directhires.module.geekCmpGuide;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lordera.http.R;

public class GeekUpLoadImageAct$$ViewBinder<T extends GeekUpLoadImageAct> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder,final T target,Object source) {
        // The returned holder is the handle the caller keeps in order to call unbind later.
        return new UnbinderHolder<T>(target,finder,source);
    }

    protected static class UnbinderHolder<T extends GeekUpLoadImageAct> implements Unbinder {
        /**
         * Cleared by unbind, so a null target marks bindings that have already been released.
         */
        protected T target;

        /**
         * Kept only so unbind can remove this view's click listener.
         */
        private View jumpView;
        private View tipIconView;
        private View cmpView;

        protected UnbinderHolder(final T target,Finder finder,Object source) {
            this.target = target;

            View view;

            // findRequiredView fails when the id is absent, and the description string names the
            // field and method in that error.
            view = finder.findRequiredView(source,com.mitera.directhires.R.id.tv_jump,"field 'mTvJump' and method 'onClick'");
            target.mTvJump = finder.castView(view,com.mitera.directhires.R.id.tv_jump,"field 'mTvJump'");
            jumpView = view;
            // A debouncing listener drops a click that comes too soon after another, so a double
            // tap does not run onClick twice.
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            // These views get no listener, so the found-and-cast view is stored directly and no
            // extra reference is kept.
            target.mTvTip = finder.findRequiredViewAsType(source,com.mitera.directhires.R.id.tv_tip,"field 'mTvTip'",TextView.class);
            target.mTop = finder.findRequiredViewAsType(source,R.id.top,"field 'mTop'",ConstraintLayout.class);

            view = finder.findRequiredView(source,com.mitera.directhires.R.id.iv_tip,"field 'mIvTip' and method 'onClick'");
            target.mIvTip = finder.castView(view,com.mitera.directhires.R.id.iv_tip,"field 'mIvTip'");
            tipIconView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });

            target.mTvTip2 = finder.findRequiredViewAsType(source,com.mitera.directhires.R.id.tv_tip2,"field 'mTvTip2'",TextView.class);
            target.mGridView = finder.findRequiredViewAsType(source,com.mitera.directhires.R.id.gv_pic,"field 'mGridView'",GridView.class);
            target.mTvUploadCountTip = finder.findRequiredViewAsType(source,com.mitera.directhires.R.id.tv_upload_count_tip,"field 'mTvUploadCountTip'",TextView.class);

            view = finder.findRequiredView(source,com.mitera.directhires.R.id.tv_cmp,"field 'mTvCmp' and method 'onClick'");
            target.mTvCmp = finder.castView(view,com.mitera.directhires.R.id.tv_cmp,"field 'mTvCmp'");
            cmpView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }


        @Override
        public void unbind() {
            // Guards against a second unbind, because target is nulled at the end of the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");


            target.mTvJump = null;
            target.mTvTip = null;
            target.mTop = null;
            target.mIvTip = null;
            target.mTvTip2 = null;
            target.mGridView = null;
            target.mTvUploadCountTip = null;
            target.mTvCmp = null;

            // Listeners are removed so the views no longer hold the anonymous listeners, which
            // capture the target.
            jumpView.setOnClickListener(null);
            jumpView = null;
            tipIconView.setOnClickListener(null);
            tipIconView = null;
            cmpView.setOnClickListener(null);
            cmpView = null;

            target = null;
        }
    }
}
