/*
 * Presents a two-level district and area picker and reports choices over the default EventBus as
 * AreaFilterEvent. newInstance packs the district list into the arguments. onActivityCreated
 * unpacks it, indexes each district's areas by name and fills both lists starting from the "no
 * limit" entry. Picking a district swaps the area list to that district's areas without posting
 * anything. Picking an area marks it selected and posts the district and area, while the reset row
 * posts the same fields with isAll set.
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

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter.FilterAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.Area;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.AreaFilterEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterAreaFragment extends Fragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.list_view_district)
    ListView listViewDistrict;

    @BindView(R.id.list_view_area)
    ListView listViewArea;


    /**
     * Keyed by district name in argument order; a repeated name keeps its first position, but its
     * later area list replaces the earlier one.
     */
    LinkedHashMap<String, ArrayList<Area>> areasByDistrict = new LinkedHashMap<>();
    ArrayList<District> districts;
    private String selectedDistrict;
    private String selectedArea;
    private FilterAdapter areaAdapter;
    private FilterAdapter districtAdapter;


    public static FilterAreaFragment newInstance(List<District> data) {


        // Copied into an ArrayList because Bundle stores parcelable lists only as ArrayList.
        ArrayList<District> array = new ArrayList<>(data);
        Bundle args = new Bundle();
        args.putParcelableArrayList("array", array);
        FilterAreaFragment fragment = new FilterAreaFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void loadDistricts() {
        // Reads the list back from the arguments on each call; running again after the view is
        // recreated overwrites the same keys rather than duplicating them.
        districts = getArguments().getParcelableArrayList("array");
        for (District district : districts) {
            areasByDistrict.put(district.disName, district.areas);
        }
    }


    @Override
    @Optional
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (listViewDistrict != null) {
            listViewDistrict.setOnItemClickListener(this);
        }
        if (listViewArea != null) {
            listViewArea.setOnItemClickListener(this);
        }
        loadDistricts();

        districtAdapter = new FilterAdapter(districts);
        listViewDistrict.setAdapter(districtAdapter);
        // The initial selection is the "no limit" label, and the area list starts from the map
        // entry whose district name is that same label, so the data is expected to contain such a
        // district.
        districtAdapter.setSelected(getString(R.string.txt_no_limit));
        String districtName1 = getResources().getString(R.string.txt_no_limit);
        areaAdapter = new FilterAdapter(areasByDistrict.get(districtName1));
        listViewArea.setAdapter(areaAdapter);
        areaAdapter.setSelected(getString(R.string.txt_no_limit));
    }


    @OnClick(R.id.ll_reset)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reset:
                postFilterResult(true);
                break;
        }
    }

    @Override
    @Optional
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_filter_area, container, false);
        ButterKnife.bind(this, layout);
        return layout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.list_view_district:
                selectedDistrict = districts.get(position).disName;
                districtAdapter.setSelected(selectedDistrict);

                // A new adapter is built for each district choice; selectedArea is left as it is,
                // so a later reset still carries the previous area name.
                areaAdapter = new FilterAdapter(areasByDistrict.get(selectedDistrict));
                listViewArea.setAdapter(areaAdapter);
                break;
            case R.id.list_view_area:
                // Area flags are cleared across every district, not just the one shown, so at most
                // one area stays marked once the adapter records the new choice.
                clearAreaSelection();
                selectedArea = ((Area) parent.getAdapter().getItem(position)).areaName;
                areaAdapter.setSelected(selectedArea);
                postFilterResult(false);
                break;
        }

    }

    private void clearAreaSelection() {
        if (areasByDistrict == null) {
            return;
        }
        if (areasByDistrict.size() == 0) {
            return;
        }
        Iterator<String> keys = areasByDistrict.keySet().iterator();
        String key;
        while (keys.hasNext()) {
            key = keys.next();
            ArrayList<Area> areas = areasByDistrict.get(key);
            for (Area area : areas) {
                area.isSelect = false;
            }
        }
    }

    /**
     * Both the reset row and an area tap post the current district and area names; only isAll
     * tells subscribers which of the two happened.
     */
    public void postFilterResult(boolean isAll) {
        AreaFilterEvent event = new AreaFilterEvent();
        event.districtName = selectedDistrict;
        event.areaName = selectedArea;
        event.isAll = isAll;
        EventBus.getDefault().post(event);
    }


}
