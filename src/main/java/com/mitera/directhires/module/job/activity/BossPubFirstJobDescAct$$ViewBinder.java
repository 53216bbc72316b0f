/*
 * Binds the views of the first job-description publishing screen to the activity's fields and
 * wires up its click handlers. bind creates a ViewBinding, whose constructor finds each view in
 * source by resource id, stores it in the matching target field, and attaches click forwarding to
 * four text views. unbind reverses this. The binding keeps its own references to the four
 * clickable views, so their listeners can still be removed after the target fields are cleared.
 * Each binding can be unbound only once.
 */
package com.mitera.directhires.module.job.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.lordera.http.R;

public class BossPubFirstJobDescAct$$ViewBinder<T extends BossPubFirstJobDescAct>
    implements ViewBinder<T>
{

    /**
     * Each call returns a new binding. The caller must later call unbind on it to clear the
     * activity's view fields.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        return new ViewBinding<>(target, finder, source);
    }

    protected static class ViewBinding<T extends BossPubFirstJobDescAct>
        implements Unbinder
    {

        /**
         * unbind sets this to null, which is how a second unbind call is detected.
         */
        protected T target;
        private View completeFullView;
        private View completePartView;
        private View jobTemplateFullView;
        private View jobTemplatePartView;

        @Override
        public void unbind()
        {
            // A second unbind call fails here, before it would dereference the view references
            // that the first call already cleared.
            if(target == null)
                throw new IllegalStateException("Bindings already cleared.");
            BossPubFirstJobDescAct act = target;
            act.mTitleBar = null;
            act.mTvCompleteFull = null;
            act.mTvCompletePart = null;
            act.mTvJobTemplateFull = null;
            act.mTvJobTemplatePart = null;
            act.mClFull = null;
            act.mClPart = null;
            act.mEtJobDescFull = null;
            act.mEtJobDescPart = null;
            act.mTvSizeFull = null;
            act.mTvSizePart = null;
            // Listeners are detached before the references are dropped, so the anonymous listeners
            // that capture target no longer hang off the views.
            completeFullView.setOnClickListener(null);
            completeFullView = null;
            completePartView.setOnClickListener(null);
            completePartView = null;
            jobTemplateFullView.setOnClickListener(null);
            jobTemplateFullView = null;
            jobTemplatePartView.setOnClickListener(null);
            jobTemplatePartView = null;
            target = null;
        }

        protected ViewBinding(final T target, Finder finder, Object source)
        {
            this.target = target;
            // Required lookups throw if source lacks the id or the view has the wrong type, so a
            // layout that drops one of these ids fails at bind time.
            target.mTitleBar = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", GCommonTitleBar.class);
            // One lookup serves both the field and the click listener, and the description names
            // both uses so an error about a missing view reports each of them.
            View view = finder.findRequiredView(source, R.id.tv_complete_full, "field 'mTvCompleteFull' and method 'onClick'");
            target.mTvCompleteFull = finder.castView(view, R.id.tv_complete_full, "field 'mTvCompleteFull'");
            completeFullView = view;
            // All four clickable views forward to the same target.onClick, which must tell them
            // apart by the view it receives. The debouncing wrapper drops clicks that follow one
            // another too quickly.
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View v)
                {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_complete_part, "field 'mTvCompletePart' and method 'onClick'");
            target.mTvCompletePart = finder.castView(view, R.id.tv_complete_part, "field 'mTvCompletePart'");
            completePartView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View v)
                {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_job_template_full, "field 'mTvJobTemplateFull' and method 'onClick'");
            target.mTvJobTemplateFull = finder.castView(view, R.id.tv_job_template_full, "field 'mTvJobTemplateFull'");
            jobTemplateFullView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View v)
                {
                    target.onClick(v);
                }
            });
            view = finder.findRequiredView(source, R.id.tv_job_template_part, "field 'mTvJobTemplatePart' and method 'onClick'");
            target.mTvJobTemplatePart = finder.castView(view, R.id.tv_job_template_part, "field 'mTvJobTemplatePart'");
            jobTemplatePartView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {

                public void doClick(View v)
                {
                    target.onClick(v);
                }
            });
            // The remaining views are bound without listeners, so unbind only nulls their fields.
            target.mClFull = finder.findRequiredViewAsType(source, R.id.cl_full, "field 'mClFull'", ConstraintLayout.class);
            target.mClPart = finder.findRequiredViewAsType(source, R.id.cl_part, "field 'mClPart'", ConstraintLayout.class);
            target.mEtJobDescFull = finder.findRequiredViewAsType(source, R.id.et_job_desc_full, "field 'mEtJobDescFull'", TextView.class);
            target.mEtJobDescPart = finder.findRequiredViewAsType(source, R.id.et_job_desc_part, "field 'mEtJobDescPart'", TextView.class);
            target.mTvSizeFull = finder.findRequiredViewAsType(source, R.id.tv_size_full, "field 'mTvSizeFull'", TextView.class);
            target.mTvSizePart = finder.findRequiredViewAsType(source, R.id.tv_size_part, "field 'mTvSizePart'", TextView.class);
        }
    }

}
