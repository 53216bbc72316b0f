/*
 * Shows the district/area picker with a title bar, the current city name and a change-city entry,
 * and posts the chosen area as a job filter. Districts come from the "array" argument, or from
 * districts if it was set first. They are indexed by name, and each list view gets a
 * FilterAdapter. A district tap reloads the area list; an area tap clears old flags, posts a
 * JobFilterEvent and closes the filter. Binding happens in onCreateView and is undone in
 * onDestroyView through the stored Unbinder.
 */
package com.mitera.directhires.module.main.fragment.geek.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.cityselect.SelectCityAct;
import com.mitera.directhires.module.main.fragment.geek.GFindFragentNew;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter.FilterAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.Area;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.JobFilterEvent;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.views.MTextView;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class BusinessAreaFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "BusinessAreaFragment";
    /**
     * Maps district name to area list in arrival order. Duplicate names keep the first position
     * but the last list.
     */
    LinkedHashMap<String, ArrayList<Area>> districtAreas = new LinkedHashMap<>();
    /**
     * Public, so a caller can set it before the lists are built; otherwise loadDistricts takes it
     * from the "array" argument.
     */
    public ArrayList<District> districts;
    @SuppressWarnings("unused")
    private FilterAdapter districtAdapter;
    @SuppressWarnings("unused")
    private FilterAdapter areaAdapter;
    @BindView(R.id.list_view_district)
    ListView listViewDistrict;
    @BindView(R.id.list_view_area)
    ListView listViewArea;
    @BindView(R.id.tvCityName)
    TextView tvCityName;
    @BindView(R.id.keyBack)
    ImageView mIcBack;
    @BindView(R.id.mTvTitle)
    MTextView mTvTitle;
    @BindView(R.id.rightText)
    TextView mIcShare;
    private String selectedDistrict;
    private String selectedArea;
    /**
     * Only read and cleared in onHiddenChanged; a non-empty value triggers one list rebuild on the
     * next unhide.
     */
    private ArrayList<District> savedDistricts;
    /**
     * Held from onCreateView to onDestroyView so the bound view fields can be released with the
     * view.
     */
    private Unbinder unbinder;

    /**
     * Called from every setupLists, so repeated calls re-put the same keys instead of adding
     * entries.
     */
    private void loadDistricts() {
        if (districts == null) {
            districts = getArguments().getParcelableArrayList("array");
        }
        if (districts != null) {
            for (District district : districts) {
                districtAreas.put(district.disName, district.areas);
            }
        } else {
            Logger.log(TAG, "array is null");
        }
    }

    /**
     * Resets isSelect across every district's areas, so only the area picked next can show as
     * selected; an empty map returns at once.
     */
    private void clearSelection() {
        if (districtAreas == null || districtAreas.size() == 0) return;
        Set<String> districtNameSet = districtAreas.keySet();
        for (String districtName : districtNameSet) {
            ArrayList<Area> areas = districtAreas.get(districtName);
            for (Area area : areas) {
                area.isSelect = false;
            }
        }
    }

    /**
     * Unlike the F1 variant, no area code is sent. selectedDistrict is null if an area was tapped
     * before any district.
     */
    private void applyFilter() {
        JobFilterEvent event = new JobFilterEvent();
        event.districtName = selectedDistrict;
        event.areaName = selectedArea;
        GFindFragentNew.postFilterEvent(getActivity(), event);
        GFindFragentNew.closeFilter(getActivity());
    }

    @SuppressWarnings("unused")
    public void setupLists() {
        loadDistricts();
        districtAdapter = new FilterAdapter(districts);
        listViewDistrict.setAdapter(districtAdapter);
        districtAdapter.setSelection(1, getString(R.string.string_cityarea_filter_all));

        areaAdapter = new FilterAdapter(districtAreas.get(getString(R.string.string_cityarea_filter_all)));
        listViewArea.setAdapter(areaAdapter);
        areaAdapter.setSelection(2, getString(R.string.string_cityarea_filter_all));
    }

    @Override
    @Optional
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has bound the views, which every call below depends on.
        super.onActivityCreated(savedInstanceState);
        mIcBack.setImageResource(R.mipmap.icon_back);
        mIcShare.setVisibility(View.GONE);
        mTvTitle.setText("切换位置");
        listViewDistrict.setOnItemClickListener(this);
        listViewArea.setOnItemClickListener(this);
        setupLists();
        // The city name comes only from arguments, so it must be supplied under the "city" key by
        // whoever creates this fragment.
        String city = getArguments().getString("city");
        tvCityName.setText(city);
    }

    @OnClick({R.id.keyBack, R.id.change_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.keyBack:
                GFindFragentNew.closeFilter(getActivity());
                break;
            //切换到其他城市
            case R.id.change_city:
                if (UserSession.getRole() == ROLE.GEEK) {
                    EventTracker.track("F1_c_change_location_city", null, null);
                }
                SelectCityAct.launch(getActivity(), tvCityName.getText().toString(), true);
                break;
        }
    }

    @Optional
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_area, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && savedDistricts != null && savedDistricts.size() > 0) {
            setupLists();
            savedDistricts = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the parent id decides which list was tapped.
        switch (parent.getId()) {
            case R.id.list_view_district:
                // The position maps straight into districts because the district adapter was built
                // from that list.
                selectedDistrict = districts.get(position).disName;
                districtAdapter.setSelection(1, selectedDistrict);
                areaAdapter = new FilterAdapter(districtAreas.get(selectedDistrict));
                listViewArea.setAdapter(areaAdapter);
                break;
            case R.id.list_view_area:
                // clear selection
                clearSelection();

                // The item is read from the tapped list's current adapter, which holds the
                // selected district's areas.
                Area item = (Area) parent.getAdapter().getItem(position);
                selectedArea = item.areaName;
                areaAdapter.setSelectedName(selectedArea);
                applyFilter();

                // Reported after the filter is posted, with the district and area names as the two
                // values.
                ActionReporter.postActionWithTwoParams("F1_change_business", selectedDistrict, selectedArea);
                break;
        }

    }


}
