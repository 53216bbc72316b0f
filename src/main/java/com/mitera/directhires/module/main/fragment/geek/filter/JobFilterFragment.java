/*
 * A filter panel where the user picks one sort option in the RadioGroup mGp0 and one of eight
 * other options whose exclusivity is handled in code. Views are bound in onCreateView and released
 * in onDestroyView. Each option button holds a numeric code in its tag, and selectedTag remembers
 * the current one. Done builds a JobFilterEvent from the checked sort button's tag and selectedTag
 * and hands it to GFindFragentNew.closeFilter; close hands over null instead.
 */
package com.mitera.directhires.module.main.fragment.geek.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.fragment.geek.GFindFragentNew;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.JobFilterEvent;

/**
 * 筛选职位
 */
public class JobFilterFragment extends Fragment {

    View rootView;
    /**
     * Starts at 0; set from the clicked button's tag, from mRb0's tag on reset, or to the index
     * given to restoreSelection.
     */
    private int selectedTag;
    private Unbinder unbinder;

    @BindView(R.id.rg0)
    RadioGroup mGp0;
    @BindView(R.id.rg1)
    RelativeLayout mGp1;
    @BindView(R.id.rb_goodjob)
    RadioButton mRb0;
    @BindView(R.id.rb_nearest)
    RadioButton mRb1;
    @BindView(R.id.rb_educationup)
    RadioButton mRb2;
    @BindView(R.id.rb_educationbottom)
    RadioButton mRb3;
    @BindView(R.id.rb_fulltime)
    RadioButton mRb4;
    @BindView(R.id.rb_parttime)
    RadioButton mRb5;
    @BindView(R.id.rb_day)
    RadioButton mRb6;
    @BindView(R.id.rb_week)
    RadioButton mRb7;
    @BindView(R.id.rb_standerd)
    RadioButton mStander;
    @BindView(R.id.rb_distance)
    RadioButton mDistance;
    @BindView(R.id.rb_lasted)
    RadioButton mLasted;


    public static JobFilterFragment newInstance() {
        return new JobFilterFragment();
    }

    /**
     * 清除所有选项的选择
     */
    private void clearSelection(){
        // All eight are unchecked because no RadioGroup does it for them; every selection path
        // calls this before checking one button.
        mRb0.setChecked(false);
        mRb1.setChecked(false);
        mRb2.setChecked(false);
        mRb3.setChecked(false);
        mRb4.setChecked(false);
        mRb5.setChecked(false);
        mRb6.setChecked(false);
        mRb7.setChecked(false);
    }

    /**
     * radioButtonTag is a child index in mGp1 and groupTag a 1-based child index in mGp0. For
     * example, restoreSelection(2, 3) checks mGp1's child 3, checks mGp0's child 1 and sets
     * selectedTag to 3. The call does nothing while views are unbound or when radioButtonTag is
     * negative.
     */
    public void restoreSelection(int groupTag,int radioButtonTag){
        if (mGp1 != null){
            if (radioButtonTag < 0){
                return;
            }
            clearSelection();
            // The child at that index must be a RadioButton with an id.
            RadioButton mRadioButton = (RadioButton) mGp1.findViewById(mGp1.getChildAt(radioButtonTag).getId());
            mRadioButton.setChecked(true);
            mGp0.check(mGp0.getChildAt(groupTag - 1).getId());
            selectedTag = radioButtonTag;
        }
    }

    @OnClick({R.id.close, R.id.back, R.id.btn_filter_reset, R.id.btn_filter_done})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                // A null event tells closeFilter that no new filter was chosen.
                GFindFragentNew.closeFilter(getActivity(),null);
                break;
            case R.id.back:
                GFindFragentNew.backFromFilter(getActivity());
                break;
            case R.id.btn_filter_reset:
                EventTracker.track("F1_c_filter_reset",null,null);
                clearSelection();
                // Reset returns to the defaults: mRb0 is checked, its tag becomes selectedTag, and
                // the first sort option is checked.
                mRb0.setChecked(true);
                selectedTag = Integer.parseInt(mRb0.getTag().toString());
                mGp0.check(mGp0.getChildAt(0).getId());
                break;
            case R.id.btn_filter_done:
                EventTracker.track("F1_c_filter_done",null,null);
                JobFilterEvent event = new JobFilterEvent();
                // A sort button must be checked; with none checked the id is -1 and no button is
                // found.
                RadioButton mRadioButton = ButterKnife.findById(rootView,mGp0.getCheckedRadioButtonId());
                // The tag must be an integer string, or parseInt throws; for example, tag "2"
                // gives sortType 2.
                event.sortType = Integer.parseInt(mRadioButton.getTag().toString());
                event.salaryType = selectedTag;
                GFindFragentNew.closeFilter(getActivity(), event);
                break;
        }
    }

    @OnClick({R.id.rb_nearest,R.id.rb_goodjob, R.id.rb_educationup, R.id.rb_educationbottom,
            R.id.rb_fulltime, R.id.rb_parttime, R.id.rb_day, R.id.rb_week})
    public void onClick(RadioButton rb) {
        // Clearing first keeps exactly one of the eight checked.
        clearSelection();
        rb.setChecked(true);
        selectedTag = Integer.parseInt(rb.getTag().toString());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.fragment_filter,container,false);
        // Binding must follow inflation, since it looks the views up inside rootView.
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the view fields, which is what restoreSelection checks before touching
        // views.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        rootView = null;
    }
}
