/*
 * Shows one list of fixed filter options (age, gender or work experience, chosen by an argument)
 * and reports each choice over the default EventBus as a FilterChangedEvent. newInstance stores
 * which list to show and the label that should start selected. onCreateView reads the list kind
 * before binding, and onActivityCreated builds the matching option list, marks the starting label
 * and attaches the adapter. Each tap updates that kind's type and label and posts the whole
 * selection state; the reset row posts the same state flagged as a reset. The unbinder saved at
 * creation is released in onDestroyView.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter.FilterAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.AgeFilter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.GenderFilter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WorkExpFilterItem;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterChangedEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FilterBossFragment extends Fragment implements AdapterView.OnItemClickListener {


    @Nullable
    @BindView(R.id.list_view)
    ListView listView;

    // 5 = age, 6 = gender, 7 = work experience
    int filterType;
    /**
     * Only the adapter matching filterType is ever created; the other two stay null in a given
     * instance.
     */
    private FilterAdapter ageAdapter, genderAdapter, workExpAdapter;
    /**
     * Zero matches the type of the unrestricted first entry in every option list, so an untouched
     * filter reports no restriction.
     */
    private int selectedAgeType = 0;
    private int selectedGenderType = 0;
    private int selectedWorkExpType = 0;

    /**
     * Labels of the current choice for each kind; the active kind's label is seeded from the
     * "type" argument and handed to the adapter to mark the starting row.
     */
    private String selectedAgeText;
    private String selectedGenderText;
    private String selectedWorkExpText;
    Unbinder unbinder;

    /**
     * mType picks the list (see filterType) and type is the label to show as selected; for
     * example, newInstance(6, "女") opens the gender list with that entry marked.
     */
    public static FilterBossFragment newInstance(int mType, String type) {
        Bundle bundle = new Bundle();
        bundle.putInt("mType", mType);
        bundle.putString("type", type);
        FilterBossFragment fragment = new FilterBossFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each option's type equals its position in the list, so position 3 yields type 3 with label
     * 25-30岁; only the first, unrestricted entry starts with isSelect set.
     */
    private ArrayList<AgeFilter> buildAgeItems() {
        ArrayList<AgeFilter> ageFilters = new ArrayList<>();
        AgeFilter ageFilter = new AgeFilter();
        ageFilter.ageType = "年龄不限";
        ageFilter.isSelect = true;
        ageFilter.type = 0;
        ageFilters.add(ageFilter);
        ageFilter = new AgeFilter();
        ageFilter.ageType = "20岁以下";
        ageFilter.type = 1;
        ageFilters.add(ageFilter);
        ageFilter = new AgeFilter();
        ageFilter.ageType = "20-25岁";
        ageFilter.type = 2;
        ageFilters.add(ageFilter);
        ageFilter = new AgeFilter();
        ageFilter.ageType = "25-30岁";
        ageFilter.type = 3;
        ageFilters.add(ageFilter);
        ageFilter = new AgeFilter();
        ageFilter.ageType = "30-40岁";
        ageFilter.type = 4;
        ageFilters.add(ageFilter);
        ageFilter = new AgeFilter();
        ageFilter.ageType = "40-50岁";
        ageFilter.type = 5;
        ageFilters.add(ageFilter);
        ageFilter = new AgeFilter();
        ageFilter.ageType = "50岁以上";
        ageFilter.type = 6;
        ageFilters.add(ageFilter);
        return ageFilters;
    }

    /**
     * Three options with types 0 to 2 in list order; the first is the unrestricted choice and
     * starts selected.
     */
    private ArrayList<GenderFilter> buildGenderItems() {
        ArrayList<GenderFilter> genderFilters = new ArrayList<>();
        GenderFilter genderFilter = new GenderFilter();
        genderFilter.genderType = "性别不限";
        genderFilter.isSelect = true;
        genderFilter.type = 0;
        genderFilters.add(genderFilter);
        genderFilter = new GenderFilter();
        genderFilter.genderType = "女";
        genderFilter.type = 1;
        genderFilters.add(genderFilter);
        genderFilter = new GenderFilter();
        genderFilter.genderType = "男";
        genderFilter.type = 2;
        genderFilters.add(genderFilter);
        return genderFilters;
    }

    /**
     * Six options with types 0 to 5 in list order; the first is unrestricted and starts selected.
     */
    private ArrayList<WorkExpFilterItem> buildWorkExpItems() {
        ArrayList<WorkExpFilterItem> workExpFilterItems = new ArrayList<>();
        WorkExpFilterItem workExpFilterItem = new WorkExpFilterItem();
        workExpFilterItem.workExpType = "工作经验不限";
        workExpFilterItem.isSelect = true;
        workExpFilterItem.type = 0;
        workExpFilterItems.add(workExpFilterItem);
        workExpFilterItem = new WorkExpFilterItem();
        workExpFilterItem.workExpType = "1年以下";
        workExpFilterItem.type = 1;
        workExpFilterItems.add(workExpFilterItem);
        workExpFilterItem = new WorkExpFilterItem();
        workExpFilterItem.workExpType = "1-3年";
        workExpFilterItem.type = 2;
        workExpFilterItems.add(workExpFilterItem);
        workExpFilterItem = new WorkExpFilterItem();
        workExpFilterItem.workExpType = "3-5年";
        workExpFilterItem.type = 3;
        workExpFilterItems.add(workExpFilterItem);
        workExpFilterItem = new WorkExpFilterItem();
        workExpFilterItem.workExpType = "5-10年";
        workExpFilterItem.type = 4;
        workExpFilterItems.add(workExpFilterItem);
        workExpFilterItem = new WorkExpFilterItem();
        workExpFilterItem.workExpType = "10年以上";
        workExpFilterItem.type = 5;
        workExpFilterItems.add(workExpFilterItem);
        return workExpFilterItems;
    }

    @Optional
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // filterType was already read in onCreateView, which runs before this callback, so the
        // seeding switch below sees the right kind.
        String type = getArguments().getString("type");
        switch (filterType) {
            case 5:
                selectedAgeText = type;
                break;
            case 6:
                selectedGenderText = type;
                break;
            case 7:
                selectedWorkExpText = type;
                break;
            default:
                break;
        }
        if (listView != null) {
            listView.setOnItemClickListener(this);
        }
        // Any filterType other than 5, 6 or 7 leaves the list without an adapter.
        switch (filterType) {
            case 5:
                ageAdapter = new FilterAdapter(buildAgeItems());
                ageAdapter.setSelected(5, selectedAgeText);
                listView.setAdapter(ageAdapter);
                break;
            case 6:
                genderAdapter = new FilterAdapter(buildGenderItems());
                genderAdapter.setSelected(6, selectedGenderText);
                listView.setAdapter(genderAdapter);
                break;
            case 7:
                workExpAdapter = new FilterAdapter(buildWorkExpItems());
                workExpAdapter.setSelected(7, selectedWorkExpText);
                listView.setAdapter(workExpAdapter);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_reset)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reset:
                postResetEvent();
                break;
        }
    }

    @Nullable
    @Optional
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Read here, before the layout is inflated and bound, because every later callback
        // switches on filterType.
        filterType = getArguments().getInt("mType");
        View layout = inflater.inflate(R.layout.fragment_filter_boss, container, false);
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    /**
     * Pairs with the bind in onCreateView; the binder throws if unbind runs twice, so the binding
     * must not be released anywhere else.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.list_view:
                // The item comes from whichever adapter is attached, so the cast below must agree
                // with filterType; for example, with filterType 6 the item is a GenderFilter.
                Object selected = parent.getAdapter().getItem(position);
                switch (filterType) {
                    case 5:
                        EventTracker.track("F1_b_filter_age_selected", null, null);
                        final AgeFilter ageFilter = (AgeFilter) selected;
                        selectedAgeType = ageFilter.type;
                        selectedAgeText = ageFilter.ageType;
                        ageAdapter.setSelected(5, selectedAgeText);
                        break;
                    case 6:

                        final GenderFilter genderFilter = (GenderFilter) selected;
                        selectedGenderType = genderFilter.type;
                        selectedGenderText = genderFilter.genderType;
                        genderAdapter.setSelected(6, selectedGenderText);
                        EventTracker.track("F1_b_filter_gender_selected", null, null);
                        break;
                    case 7:

                        final WorkExpFilterItem workExpFilterItem = (WorkExpFilterItem) selected;
                        selectedWorkExpType = workExpFilterItem.type;
                        selectedWorkExpText = workExpFilterItem.workExpType;
                        workExpAdapter.setSelected(7, selectedWorkExpText);
                        EventTracker.track("F1_b_filter_year_selected", null, null);
                        break;
                    default:
                        break;
                }
                // Posted after every tap on the list, carrying all three kinds even though this
                // instance changes only one.
                postFilterEvent();
                break;
        }

    }

    /**
     * Subscribers receive both the numeric type and the label for each kind; the kinds not shown
     * here keep type 0 and a null label.
     */
    private void postFilterEvent() {
        FilterChangedEvent filterChangedEvent = new FilterChangedEvent();
        filterChangedEvent.filterType = filterType;
        filterChangedEvent.ageType = selectedAgeType;
        filterChangedEvent.genderType = selectedGenderType;
        filterChangedEvent.workExpType = selectedWorkExpType;

        filterChangedEvent.ageText = selectedAgeText;
        filterChangedEvent.genderText = selectedGenderText;
        filterChangedEvent.workExpText = selectedWorkExpText;

        EventBus.getDefault().post(filterChangedEvent);
    }

    /**
     * Carries the same current selection as postFilterEvent, and only isReset tells them apart;
     * the fragment's own selections are not cleared here.
     */
    private void postResetEvent() {
        FilterChangedEvent event = new FilterChangedEvent();
        event.filterType = filterType;
        event.ageType = selectedAgeType;
        event.genderType = selectedGenderType;
        event.workExpType = selectedWorkExpType;
        event.ageText = selectedAgeText;
        event.genderText = selectedGenderText;
        event.workExpText = selectedWorkExpText;
        event.isReset = true;
        EventBus.getDefault().post(event);
    }
}
