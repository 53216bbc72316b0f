/*
 * Shows a filter panel with four single-choice groups (age, gender, work experience, sort) plus
 * reset, confirm and close buttons, and reports the chosen filter through EventBus. onCreateView
 * inflates the layout, binds the views and collects each group into an ordered list whose
 * positions match the index fields. Every tap goes to onClick, which updates the group's index,
 * highlight, numeric code and label. Reset only repaints the first option of each group and marks
 * the groups as pending. Confirm (fillDefaults) turns the still-pending groups into their defaults
 * and posts action 3, while close or a background tap repaints the stored indices when a reset is
 * pending and posts action 1.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.AgeFilter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.GenderFilter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.SortFilter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WorkExpFilterItem;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterChangedEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FilterBossNewFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView. Each view creation
     * gets a new one, and calling unbind twice on the same one throws.
     */
    Unbinder unbinder;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_age_1)
    TextView tvAge1;
    @BindView(R.id.tv_age_2)
    TextView tvAge2;
    @BindView(R.id.tv_age_3)
    TextView tvAge3;
    @BindView(R.id.tv_age_4)
    TextView tvAge4;
    @BindView(R.id.tv_age_5)
    TextView tvAge5;
    @BindView(R.id.tv_age_6)
    TextView tvAge6;
    @BindView(R.id.tv_age_7)
    TextView tvAge7;
    @BindView(R.id.tv_sex_1)
    TextView tvSex1;
    @BindView(R.id.tv_sex_male)
    TextView tvSexMale;
    @BindView(R.id.tv_sex_female)
    TextView tvSexFemale;
    @BindView(R.id.tv_work_experience_1)
    TextView tvWorkExperience1;
    @BindView(R.id.tv_work_experience_2)
    TextView tvWorkExperience2;
    @BindView(R.id.tv_work_experience_3)
    TextView tvWorkExperience3;
    @BindView(R.id.tv_work_experience_4)
    TextView tvWorkExperience4;
    @BindView(R.id.tv_work_experience_5)
    TextView tvWorkExperience5;
    @BindView(R.id.tv_work_experience_6)
    TextView tvWorkExperience6;
    @BindView(R.id.tv_sort_1)
    TextView tvSort1;
    @BindView(R.id.tv_sort_2)
    TextView tvSort2;
    @BindView(R.id.tv_sort_3)
    TextView tvSort3;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Position of the highlighted option in each group, the same position as in the matching list.
     * Close repaints from these when a reset was not confirmed, and reset itself leaves them
     * unchanged.
     */
    private int ageIndex = 0;
    private int sexIndex = 0;
    private int workExpIndex = 0;
    private int sortIndex = 0;

    private int fragmentType;
    /**
     * Filled by initViewLists; list order is the position passed to the highlight methods. For
     * example, ageViews position 0 is tv_age_1 and sexViews position 1 is tv_sex_male.
     */
    private ArrayList<TextView> ageViews = new ArrayList<>();
    private ArrayList<TextView> sexViews = new ArrayList<>();
    private ArrayList<TextView> workExpViews = new ArrayList<>();
    private ArrayList<TextView> sortViews = new ArrayList<>();
    /**
     * Set by reset and cleared by confirm or close; while it is true, the highlights on screen may
     * differ from the index and value fields.
     */
    public boolean resetPending = false;
    // Groups still showing the reset defaults; a click in a group takes that group out of them.
    private boolean ageResetPending, sexResetPending, workExpResetPending, sortResetPending;
    /**
     * Stores the int under mType and the string under type. onCreateView calls
     * getArguments().getInt, so an instance created without an argument bundle fails there.
     */
    public static FilterBossNewFragment newInstance(int inputType, String inputTitle) {
        Bundle args = new Bundle();
        args.putInt("mType", inputType);
        args.putString("type", inputTitle);
        FilterBossNewFragment fragment = new FilterBossNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //设置view的color，以及底色
    private void highlightAge(int position) {
        for (int i = 0; i < ageViews.size(); i++) {
            if (i == position) {
                ageViews.get(i).setBackgroundResource(R.drawable.shape_band_bg);
                ageViews.get(i).setTextColor(Color.rgb(255, 92, 91));

            } else {
                ageViews.get(i).setBackgroundResource(R.drawable.shape_rect_solid_f5_corner_3);
                ageViews.get(i).setTextColor(Color.rgb(102, 102, 102));

            }
        }
    }


    /**
     * Same pattern for the three gender views. Position here is the list position, not the gender
     * code: male is position 1 although its code is 2.
     */
    private void highlightSex(int position) {
        for (int i = 0; i < sexViews.size(); i++) {
            if (i == position) {
                sexViews.get(i).setBackgroundResource(R.drawable.shape_band_bg);
                sexViews.get(i).setTextColor(Color.rgb(255, 92, 91));

            } else {
                sexViews.get(i).setBackgroundResource(R.drawable.shape_rect_solid_f5_corner_3);
                sexViews.get(i).setTextColor(Color.rgb(102, 102, 102));
            }
        }
    }

    private void highlightWorkExp(int position) {
        for (int i = 0; i < workExpViews.size(); i++) {
            if (i == position) {
                workExpViews.get(i).setBackgroundResource(R.drawable.shape_band_bg);
                workExpViews.get(i).setTextColor(Color.rgb(255, 92, 91));

            } else {
                workExpViews.get(i).setBackgroundResource(R.drawable.shape_rect_solid_f5_corner_3);
                workExpViews.get(i).setTextColor(Color.rgb(102, 102, 102));
            }
        }
    }

    /**
     * Same pattern for the three sort views; each sort code is one above its position.
     */
    private void highlightSort(int position) {
        for (int i = 0; i < sortViews.size(); i++) {
            if (i == position) {
                sortViews.get(i).setBackgroundResource(R.drawable.shape_band_bg);
                sortViews.get(i).setTextColor(Color.rgb(255, 92, 91));

            } else {
                sortViews.get(i).setBackgroundResource(R.drawable.shape_rect_solid_f5_corner_3);
                sortViews.get(i).setTextColor(Color.rgb(102, 102, 102));
            }
        }
    }

    /**
     * Numeric codes sent in every event; each starts at its group's first option. sortValue starts
     * at 1 because the first sort option's code is 1, not 0.
     */
    private int ageValue = 0;
    private int sexValue = 0;
    private int workExpValue = 0;
    private int sortValue = 1;
    /**
     * Labels sent with the codes. They stay null until an option in that group is tapped or a
     * pending reset is confirmed, so a close before any tap posts null labels.
     */
    private String ageText;
    private String sexText;
    private String workExpText;
    private String sortText;
    /**
     * Copies the current codes and labels into a new event, with inputType as its action (1 for
     * close, 3 for confirm in this class), and posts it to the default EventBus; no field changes
     * here.
     */
    private void postFilterEvent(int inputType){
        FilterChangedEvent event = new FilterChangedEvent();
        event.action = inputType;
        event.ageValue = ageValue;
        event.genderValue = sexValue;
        event.workExpValue = workExpValue;
        event.sortValue = sortValue;
        event.ageText = ageText;
        event.genderText = sexText;
        event.workExpText = workExpText;
        event.sortText = sortText;
        EventBus.getDefault().post(event);
    }

    /**
     * Must run after ButterKnife.bind, because it reads the bound fields. Clearing first keeps a
     * recreated view from adding a second set of entries behind the stale ones. The final
     * resetSelections paints each group's first option, while the index fields keep their earlier
     * positions.
     */
    public void initViewLists() {
        ageViews.clear();
        sexViews.clear();
        workExpViews.clear();
        sortViews.clear();
        ageViews.add(tvAge1);
        ageViews.add(tvAge2);
        ageViews.add(tvAge3);
        ageViews.add(tvAge4);
        ageViews.add(tvAge5);
        ageViews.add(tvAge6);
        ageViews.add(tvAge7);
        sexViews.add(tvSex1);
        sexViews.add(tvSexMale);
        sexViews.add(tvSexFemale);
        workExpViews.add(tvWorkExperience1);
        workExpViews.add(tvWorkExperience2);
        workExpViews.add(tvWorkExperience3);
        workExpViews.add(tvWorkExperience4);
        workExpViews.add(tvWorkExperience5);
        workExpViews.add(tvWorkExperience6);
        sortViews.add(tvSort1);
        sortViews.add(tvSort2);
        sortViews.add(tvSort3);
        resetSelections();
    }

    // Applies the default values if a reset is pending, then posts the current filter
    public void fillDefaults(AgeFilter ageItem, GenderFilter sexItem, WorkExpFilterItem workExpItem, SortFilter sortItem){
            // Only groups untouched since the last reset fall back to defaults, because a tap
            // after reset has already set that group's value. The item objects are fresh carriers
            // from onClick. Example: reset, tap tv_age_3, then confirm: age keeps index 2 and code
            // 2, gender and work experience become 0, and sort becomes 1.
            if(resetPending){
                if(ageResetPending){
                    ageIndex = 0;
                    ageItem.ageType = "年龄不限";
                    ageItem.type = 0;
                    ageValue = ageItem.type;
                    ageText = ageItem.ageType;
                }

                if(sexResetPending){
                    sexIndex = 0;
                    sexItem.genderType = "性别不限";
                    sexItem.type = 0;
                    sexValue = sexItem.type;
                    sexText = sexItem.genderType;
                }

                if(workExpResetPending){
                    workExpIndex = 0;
                    workExpItem.workExpType = "工作经验不限";
                    workExpItem.type = 0;
                    workExpValue = workExpItem.type;
                    workExpText = workExpItem.workExpType;
                }

                if(sortResetPending){
                    sortIndex = 0;
                    sortItem.sortType = "综合排序";
                    sortItem.type = 1;
                    sortValue = sortItem.type;
                    sortText = sortItem.sortType;
                }
            }
        resetPending = false;
        // Posts even when no reset was pending, so confirm always reports the current filter.
        postFilterEvent(3);
    }

    /**
     * Repaints only: indices, codes and labels are left as they are, which is what lets close
     * restore the earlier highlights.
     */
    public void resetSelections(){
        highlightAge(0);
        highlightSex(0);
        highlightWorkExp(0);
        highlightSort(0);
    }


    @Optional
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.iv_close, R.id.tv_age_1, R.id.tv_age_2, R.id.tv_age_3, R.id.tv_age_4, R.id.tv_age_5, R.id.tv_age_6, R.id.tv_age_7,
            R.id.tv_sex_1, R.id.tv_sex_male, R.id.tv_sex_female,
            R.id.tv_work_experience_1, R.id.tv_work_experience_2, R.id.tv_work_experience_3, R.id.tv_work_experience_4, R.id.tv_work_experience_5, R.id.tv_work_experience_6, R.id.tv_sort_1, R.id.tv_sort_2, R.id.tv_sort_3, R.id.tv_reset, R.id.tv_ok, R.id.ll_main})
    public void onClick(View view) {
        // Fresh carrier objects for each tap; only the values copied from them into the fields
        // last beyond this call.
        AgeFilter ageItem = new AgeFilter();
        GenderFilter sexItem = new GenderFilter();
        WorkExpFilterItem workExpItem = new WorkExpFilterItem();
        SortFilter sortItem = new SortFilter();
        // A tap on an option takes its group out of a pending reset before the switch runs. Reset,
        // confirm, close and the background are in no list, so they change no flag here.
        if (ageViews.contains(view)) ageResetPending = false;
        if (sexViews.contains(view)) sexResetPending = false;
        if (workExpViews.contains(view)) workExpResetPending = false;
        if (sortViews.contains(view)) sortResetPending = false;
        switch (view.getId()) {
            case R.id.iv_close:
            // A tap on the background closes the same way: action 1, earlier highlights repainted
            // when a reset is pending.
            case R.id.ll_main: {
                // Restore the previous highlights when a reset was not confirmed
                if(resetPending){
                    // Example: with tv_age_3 chosen (ageIndex 2), reset paints tv_age_1 and close
                    // repaints tv_age_3. Reset did not change codes or labels, so the posted event
                    // matches the restored highlights. A group tapped after the reset keeps its
                    // new choice.
                    highlightAge(ageIndex);
                    highlightSex(sexIndex);
                    highlightWorkExp(workExpIndex);
                    highlightSort(sortIndex);
                }
                resetPending = false;
                postFilterEvent(1);
                break;
            }
            // Each option case sets index, highlight, code and label together. The four must
            // agree, because close repaints from the index while events send the code and label.
            // Age codes equal the position, 0 to 6.
            case R.id.tv_age_1: {
                ageIndex = 0;
                highlightAge(0);
                ageItem.ageType = "年龄不限";
                ageItem.type = 0;
                ageValue = ageItem.type;
                ageText = ageItem.ageType;
                break;
            }
            case R.id.tv_age_2: {
                ageIndex = 1;
                highlightAge(1);
                ageItem.ageType = "20岁以下";
                ageItem.type = 1;
                ageValue = ageItem.type;
                ageText = ageItem.ageType;
                break;
            }
            case R.id.tv_age_3: {
                ageIndex = 2;
                highlightAge(2);
                ageItem.ageType = "20-25岁";
                ageItem.type = 2;
                ageValue = ageItem.type;
                ageText = ageItem.ageType;
                break;
            }
            case R.id.tv_age_4: {
                ageIndex = 3;
                highlightAge(3);
                ageItem.ageType = "25-30岁";
                ageItem.type = 3;
                ageValue = ageItem.type;
                ageText = ageItem.ageType;
                break;
            }
            case R.id.tv_age_5: {
                ageIndex = 4;
                highlightAge(4);
                ageItem.ageType = "30-40岁";
                ageItem.type = 4;
                ageValue = ageItem.type;
                ageText = ageItem.ageType;
                break;
            }
            case R.id.tv_age_6: {
                ageIndex = 5;
                highlightAge(5);
                ageItem.ageType = "40-50岁";
                ageItem.type = 5;
                ageValue = ageItem.type;
                ageText = ageItem.ageType;
                break;
            }
            case R.id.tv_age_7: {
                ageIndex = 6;
                highlightAge(6);
                ageItem.ageType = "50岁以上";
                ageItem.type = 6;
                ageValue = ageItem.type;
                ageText = ageItem.ageType;
                break;
            }
            case R.id.tv_sex_1: {
                sexIndex = 0;
                highlightSex(0);
                sexItem.genderType = "性别不限";
                sexItem.type = 0;
                sexValue = sexItem.type;
                sexText = sexItem.genderType;
                break;
            }
            // Gender codes differ from positions: male is position 1 with code 2, and female is
            // position 2 with code 1.
            case R.id.tv_sex_male: {
                sexIndex = 1;
                highlightSex(1);
                sexItem.genderType = "男";
                sexItem.type = 2;
                sexValue = sexItem.type;
                sexText = sexItem.genderType;
                break;
            }
            case R.id.tv_sex_female: {
                sexIndex = 2;
                highlightSex(2);
                sexItem.genderType = "女";
                sexItem.type = 1;
                sexValue = sexItem.type;
                sexText = sexItem.genderType;
                break;
            }
            // Work experience codes equal the position, 0 to 5.
            case R.id.tv_work_experience_1: {
                workExpIndex = 0;
                highlightWorkExp(0);
                workExpItem.workExpType = "工作经验不限";
                workExpItem.type = 0;
                workExpValue = workExpItem.type;
                workExpText = workExpItem.workExpType;
                break;
            }
            case R.id.tv_work_experience_2: {

                workExpIndex = 1;
                highlightWorkExp(1);
                workExpItem.workExpType = "1年以下";
                workExpItem.type = 1;
                workExpValue = workExpItem.type;
                workExpText = workExpItem.workExpType;
                break;
            }
            case R.id.tv_work_experience_3: {

                workExpIndex = 2;
                highlightWorkExp(2);
                workExpItem.workExpType = "1-3年";
                workExpItem.type = 2;
                workExpValue = workExpItem.type;
                workExpText = workExpItem.workExpType;
                break;
            }
            case R.id.tv_work_experience_4: {

                workExpIndex = 3;
                highlightWorkExp(3);
                workExpItem.workExpType = "3-5年";
                workExpItem.type = 3;
                workExpValue = workExpItem.type;
                workExpText = workExpItem.workExpType;
                break;
            }
            case R.id.tv_work_experience_5: {

                workExpIndex = 4;
                highlightWorkExp(4);
                workExpItem.workExpType = "5-10年";
                workExpItem.type = 4;
                workExpValue = workExpItem.type;
                workExpText = workExpItem.workExpType;
                break;
            }
            case R.id.tv_work_experience_6: {

                workExpIndex = 5;
                highlightWorkExp(5);
                workExpItem.workExpType = "10年以上";
                workExpItem.type = 5;
                workExpValue = workExpItem.type;
                workExpText = workExpItem.workExpType;
                break;
            }
            // Sort codes are the position plus one: 1, 2 and 3.
            case R.id.tv_sort_1: {
                sortIndex = 0;
                highlightSort(0);
                sortItem.sortType = "综合排序";
                sortItem.type = 1;
                sortValue = sortItem.type;
                sortText = sortItem.sortType;
                break;
            }
            case R.id.tv_sort_2: {
                sortIndex = 1;
                highlightSort(1);
                sortItem.sortType = "距离最近";
                sortItem.type = 2;
                sortValue = sortItem.type;
                sortText = sortItem.sortType;
                break;
            }
            case R.id.tv_sort_3: {
                sortIndex = 2;
                highlightSort(2);
                sortItem.sortType = "最近活跃";
                sortItem.type = 3;
                sortValue = sortItem.type;
                sortText = sortItem.sortType;
                break;
            }
            case R.id.tv_reset: {
                // The highlights change at once, but codes and labels change only when confirm
                // runs fillDefaults; nothing is posted here.
                resetSelections();
                resetPending = true;
                ageResetPending = true;
                sexResetPending = true;
                workExpResetPending = true;
                sortResetPending = true;
                break;
            }
            case R.id.tv_ok: {
                // fillDefaults clears resetPending and posts action 3 whether or not a reset was
                // pending.
                fillDefaults(ageItem, sexItem, workExpItem, sortItem);
                break;
            }

        }
    }

    @Optional
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs the argument bundle that newInstance sets.
        fragmentType = getArguments().getInt("mType");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_filter_boss_new, container, false);
        // Binding must come before initViewLists, which reads the bound fields; otherwise the
        // lists would hold nulls and the first highlight call would throw.
        unbinder = ButterKnife.bind(this, view);
        initViewLists();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and detaches the click listeners, so no tap reaches onClick after
        // this. The lists keep the old views until initViewLists clears them on the next
        // onCreateView.
        unbinder.unbind();
    }
}
