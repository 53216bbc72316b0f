/*
 * Shows a two-level district/area picker and turns the user's area choice into a job filter event.
 * The district list comes from the "array" argument, or from districts if it was set first. It is
 * indexed by name into districtAreas, and each list view gets a FilterAdapter. A district tap
 * swaps the area adapter to that district's areas. An area tap clears old selection flags, records
 * name and code, posts a JobFilterEvent through GFindFragentNew and closes the filter. Views must
 * be bound in onCreateView before onActivityCreated attaches listeners and builds the lists.
 */
package com.mitera.directhires.module.main.fragment.geek.filter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Optional;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.main.fragment.geek.GFindFragentNew;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter.FilterAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.Area;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.JobFilterEvent;
import com.mitera.directhires.utils.ActionReporter;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

public class BusinessAreaF1Fragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "BusinessAreaF1Fragment";
    /**
     * Maps district name to its area list, in the order districts arrive. A later district with
     * the same name replaces the earlier list but keeps the first one's position.
     */
    LinkedHashMap<String, ArrayList<Area>> districtAreas = new LinkedHashMap<>();
    /**
     * Public, so a caller can set it before the lists are built; loadDistricts only reads the
     * argument while this is still null.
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
    @BindView(R.id.lin_container)
    LinearLayout linContainer;
    private String selectedDistrict;
    private String selectedArea;
    private String selectedAreaCode;
    /**
     * Only read and cleared in onHiddenChanged; a non-empty value makes the next unhide rebuild
     * both lists.
     */
    private ArrayList<District> savedDistricts;

    /**
     * Stores the city and district list under the "city" and "array" keys that onActivityCreated
     * and loadDistricts read back.
     */
    public static BusinessAreaF1Fragment newInstance(ArrayList<District> array, String city) {

        Bundle args = new Bundle();
        args.putString("city", city);
        args.putParcelableArrayList("array", array);
        BusinessAreaF1Fragment fragment = new BusinessAreaF1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every setupLists call. Repeated calls put the same keys again, so the map is
     * overwritten, not grown.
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
     * Resets isSelect on every area of every district, so an area picked before, even under
     * another district, no longer shows as selected. An empty map returns at once.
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
     * Sends whatever selection fields hold. selectedDistrict stays null if an area is tapped
     * before any district row.
     */
    private void applyFilter() {
        JobFilterEvent event = new JobFilterEvent();
        event.districtName = selectedDistrict;
        event.areaName = selectedArea;
        event.areaCode = selectedAreaCode;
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
        super.onActivityCreated(savedInstanceState);
        listViewDistrict.setOnItemClickListener(this);
        listViewArea.setOnItemClickListener(this);
        setupLists();
        getArguments().getString("city");

        // Tapping the container closes the filter without posting any event, so the previous
        // filter stays in effect.
        linContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GFindFragentNew.closeFilter(getActivity());
            }
        });
    }

    /**
     * For change_city, the tracking event is sent only when the session role is GEEK; keyBack
     * closes the filter.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.change_city:
                if (UserSession.getRole() == ROLE.GEEK) {
                    EventTracker.track("F1_c_change_location_city", null, null);
                }
                break;
            case R.id.keyBack:
                GFindFragentNew.closeFilter(getActivity());
                break;
        }
    }

    @Optional
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_area_f1, container, false);
        ButterKnife.bind(this, view);
        return view;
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
        // Both lists share this listener, so the parent's view id tells which list was tapped.
        switch (parent.getId()) {
            case R.id.list_view_district:
                // The position indexes districts directly because the district adapter was built
                // from that same list.
                selectedDistrict = districts.get(position).disName;
                districtAdapter.setSelection(1, selectedDistrict);
                // A new adapter replaces the old one, so the area list starts without the previous
                // district's highlight.
                areaAdapter = new FilterAdapter(districtAreas.get(selectedDistrict));
                listViewArea.setAdapter(areaAdapter);
                break;
            case R.id.list_view_area:
                // clear selection
                clearSelection();

                // The item comes from the tapped list's own adapter, which is the current
                // district's area list.
                Area item = (Area) parent.getAdapter().getItem(position);
                selectedArea = item.areaName;
                selectedAreaCode = item.areaCode;
                areaAdapter.setSelectedName(selectedArea);
                applyFilter();

                // Reported after the filter is posted, with the district as the first value and
                // the area as the second.
                ActionReporter.postActionWithTwoParams("F1_change_business", selectedDistrict, selectedArea);
                break;
        }

    }

}
