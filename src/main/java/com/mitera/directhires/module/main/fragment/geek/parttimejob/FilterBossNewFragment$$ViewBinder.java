/*
 * Binds the filter panel's views into a FilterBossNewFragment and routes their clicks to it. bind
 * passes the fragment, the Finder and the inflated root to a new ViewBinding. Its constructor
 * looks up each id, stores the cast view in the matching fragment field, keeps the raw view in its
 * own field and attaches a listener that forwards to the fragment's onClick. The returned
 * ViewBinding is the state shared between binding and unbinding. unbind uses the kept views to
 * detach their listeners, then nulls the fragment's fields and its own, and it may run only once
 * per bind.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitera.directhires.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Implements ButterKnife's ViewBinder contract for the fragment and any subtype of it; the class
 * keeps no state of its own, so one instance can serve every bind call.
 */
public class FilterBossNewFragment$$ViewBinder<T extends FilterBossNewFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Each call builds a fresh ViewBinding, so every inflated view tree gets its own Unbinder; the
    // caller has to keep that Unbinder to undo exactly this binding.
    return new ViewBinding<>(target, finder, source);
  }
  
  /**
   * Pairs the fragment with the views it was bound to and holds them until unbind; it is static,
   * so it keeps no reference to an outer binder instance.
   */
  protected static class ViewBinding<T extends FilterBossNewFragment>
    implements Unbinder
  {
    /**
     * Set first in the constructor and cleared last in unbind; null here means this binding has
     * already been undone.
     */
    protected T target;
    /**
     * Each of these fields holds one bound view so unbind can remove its click listener. Views are
     * paired with ids by the assignments in the constructor, not by declaration order, so match a
     * field to its id by reading the assignment there.
     */
    private View view2131755259;
    private View view2131755599;
    private View view2131757185;
    private View view2131758288;
    private View view2131758289;
    private View view2131758290;
    private View view2131758291;
    private View view2131758292;
    private View view2131758293;
    private View view2131758294;
    private View view2131758296;
    private View view2131758297;
    private View view2131758298;
    private View view2131758300;
    private View view2131758301;
    private View view2131758302;
    private View view2131758303;
    private View view2131758304;
    private View view2131758305;
    private View view2131758308;
    private View view2131758309;
    private View view2131758310;
    private View view2131758311;
    
    /**
     * source is the inflated root passed to ButterKnife.bind. findRequiredView throws
     * IllegalStateException with the given description when an id is absent, so every view bound
     * here must exist in the inflated layout.
     */
    protected ViewBinding(final T target, Finder finder, Object source)
    {
      this.target = target;
      // Each block repeats four steps: find the required view, cast it into the fragment field,
      // keep the raw view for unbind, and attach a click listener. castView raises
      // IllegalStateException naming the field if the view's class does not fit the field type.
      // Adding a view means adding a field, one such block, and both clearing lines in unbind.
      View view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
      target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
      this.view2131755599 = view;
      // ButterKnife's DebouncingOnClickListener shares one enabled flag across all of its
      // instances. A second click on any bound view is dropped until the first click's re-enable
      // post has run on the main thread, and doClick is reached only for accepted clicks.
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          // The listener captures the constructor's final target parameter, not this.target.
          // Nulling this.target in unbind therefore does not stop it; only removing the listener
          // does.
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_age_1, "field 'tvAge1' and method 'onClick'");
      target.tvAge1 = finder.castView(view, R.id.tv_age_1, "field 'tvAge1'");
      this.view2131758288 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_age_2, "field 'tvAge2' and method 'onClick'");
      target.tvAge2 = finder.castView(view, R.id.tv_age_2, "field 'tvAge2'");
      this.view2131758289 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_age_3, "field 'tvAge3' and method 'onClick'");
      target.tvAge3 = finder.castView(view, R.id.tv_age_3, "field 'tvAge3'");
      this.view2131758290 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_age_4, "field 'tvAge4' and method 'onClick'");
      target.tvAge4 = finder.castView(view, R.id.tv_age_4, "field 'tvAge4'");
      this.view2131758291 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_age_5, "field 'tvAge5' and method 'onClick'");
      target.tvAge5 = finder.castView(view, R.id.tv_age_5, "field 'tvAge5'");
      this.view2131758292 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_age_6, "field 'tvAge6' and method 'onClick'");
      target.tvAge6 = finder.castView(view, R.id.tv_age_6, "field 'tvAge6'");
      this.view2131758293 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_age_7, "field 'tvAge7' and method 'onClick'");
      target.tvAge7 = finder.castView(view, R.id.tv_age_7, "field 'tvAge7'");
      this.view2131758294 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      // The three gender views are bound here one after another, but the fragment builds its
      // gender list from its own fields. Reordering these blocks does not change the positions the
      // fragment uses.
      view = finder.findRequiredView(source, R.id.tv_sex_1, "field 'tvSex1' and method 'onClick'");
      target.tvSex1 = finder.castView(view, R.id.tv_sex_1, "field 'tvSex1'");
      this.view2131758296 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sex_male, "field 'tvSexMale' and method 'onClick'");
      target.tvSexMale = finder.castView(view, R.id.tv_sex_male, "field 'tvSexMale'");
      this.view2131758297 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sex_female, "field 'tvSexFemale' and method 'onClick'");
      target.tvSexFemale = finder.castView(view, R.id.tv_sex_female, "field 'tvSexFemale'");
      this.view2131758298 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_work_experience_1, "field 'tvWorkExperience1' and method 'onClick'");
      target.tvWorkExperience1 = finder.castView(view, R.id.tv_work_experience_1, "field 'tvWorkExperience1'");
      this.view2131758300 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_work_experience_2, "field 'tvWorkExperience2' and method 'onClick'");
      target.tvWorkExperience2 = finder.castView(view, R.id.tv_work_experience_2, "field 'tvWorkExperience2'");
      this.view2131758301 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_work_experience_3, "field 'tvWorkExperience3' and method 'onClick'");
      target.tvWorkExperience3 = finder.castView(view, R.id.tv_work_experience_3, "field 'tvWorkExperience3'");
      this.view2131758302 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_work_experience_4, "field 'tvWorkExperience4' and method 'onClick'");
      target.tvWorkExperience4 = finder.castView(view, R.id.tv_work_experience_4, "field 'tvWorkExperience4'");
      this.view2131758303 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_work_experience_5, "field 'tvWorkExperience5' and method 'onClick'");
      target.tvWorkExperience5 = finder.castView(view, R.id.tv_work_experience_5, "field 'tvWorkExperience5'");
      this.view2131758304 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_work_experience_6, "field 'tvWorkExperience6' and method 'onClick'");
      target.tvWorkExperience6 = finder.castView(view, R.id.tv_work_experience_6, "field 'tvWorkExperience6'");
      this.view2131758305 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sort_1, "field 'tvSort1' and method 'onClick'");
      target.tvSort1 = finder.castView(view, R.id.tv_sort_1, "field 'tvSort1'");
      this.view2131758308 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sort_2, "field 'tvSort2' and method 'onClick'");
      target.tvSort2 = finder.castView(view, R.id.tv_sort_2, "field 'tvSort2'");
      this.view2131758309 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_sort_3, "field 'tvSort3' and method 'onClick'");
      target.tvSort3 = finder.castView(view, R.id.tv_sort_3, "field 'tvSort3'");
      this.view2131758310 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onClick'");
      target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'");
      this.view2131758311 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      // tv_ok is bound after tv_reset, but its raw view goes into a field declared first; only the
      // assignment ties the field to this id.
      view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
      target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
      this.view2131755259 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
      // The root ll_main gets a listener as well, so taps on its own area reach onClick. Taps on
      // the clickable child views are handled by those children and do not reach it.
      view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onClick'");
      target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
      this.view2131757185 = view;
      view.setOnClickListener(new DebouncingOnClickListener()
      {
        public void doClick(View v)
        {
          target.onClick(v);
        }
      });
    }
    
    @Override
    public void unbind()
    {
      // The null check makes a repeated unbind throw before it touches the already cleared fields.
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // The fragment fields are cleared before the listeners, so the fragment no longer reaches
      // the old view tree through them. Any later use of these fields, including from onClick,
      // sees null.
      target.ivClose = null;
      target.tvAge1 = null;
      target.tvAge2 = null;
      target.tvAge3 = null;
      target.tvAge4 = null;
      target.tvAge5 = null;
      target.tvAge6 = null;
      target.tvAge7 = null;
      target.tvSex1 = null;
      target.tvSexMale = null;
      target.tvSexFemale = null;
      target.tvWorkExperience1 = null;
      target.tvWorkExperience2 = null;
      target.tvWorkExperience3 = null;
      target.tvWorkExperience4 = null;
      target.tvWorkExperience5 = null;
      target.tvWorkExperience6 = null;
      target.tvSort1 = null;
      target.tvSort2 = null;
      target.tvSort3 = null;
      target.tvReset = null;
      target.tvOk = null;
      target.llMain = null;
      // Removing each listener drops the path from the view back to the fragment through the
      // captured target. Nulling the kept reference then lets this binding release the view.
      this.view2131755599.setOnClickListener(null);
      this.view2131755599 = null;
      this.view2131758288.setOnClickListener(null);
      this.view2131758288 = null;
      this.view2131758289.setOnClickListener(null);
      this.view2131758289 = null;
      this.view2131758290.setOnClickListener(null);
      this.view2131758290 = null;
      this.view2131758291.setOnClickListener(null);
      this.view2131758291 = null;
      this.view2131758292.setOnClickListener(null);
      this.view2131758292 = null;
      this.view2131758293.setOnClickListener(null);
      this.view2131758293 = null;
      this.view2131758294.setOnClickListener(null);
      this.view2131758294 = null;
      this.view2131758296.setOnClickListener(null);
      this.view2131758296 = null;
      this.view2131758297.setOnClickListener(null);
      this.view2131758297 = null;
      this.view2131758298.setOnClickListener(null);
      this.view2131758298 = null;
      this.view2131758300.setOnClickListener(null);
      this.view2131758300 = null;
      this.view2131758301.setOnClickListener(null);
      this.view2131758301 = null;
      this.view2131758302.setOnClickListener(null);
      this.view2131758302 = null;
      this.view2131758303.setOnClickListener(null);
      this.view2131758303 = null;
      this.view2131758304.setOnClickListener(null);
      this.view2131758304 = null;
      this.view2131758305.setOnClickListener(null);
      this.view2131758305 = null;
      this.view2131758308.setOnClickListener(null);
      this.view2131758308 = null;
      this.view2131758309.setOnClickListener(null);
      this.view2131758309 = null;
      this.view2131758310.setOnClickListener(null);
      this.view2131758310 = null;
      this.view2131758311.setOnClickListener(null);
      this.view2131758311 = null;
      this.view2131755259.setOnClickListener(null);
      this.view2131755259 = null;
      this.view2131757185.setOnClickListener(null);
      this.view2131757185 = null;
      // Cleared last, so the null check treats the binding as undone only after every fragment
      // field and listener has been cleared.
      this.target = null;
    }
  }
}
