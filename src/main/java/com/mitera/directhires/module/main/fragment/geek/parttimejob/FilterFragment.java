/*
 * Shows one filter panel for part-time job listings, chosen by the integer mType in the arguments:
 * a pay-type list (3), a sort-order list (4) or a two-level district and area picker (1). The
 * factory methods store the type and the preselected value or district data. onCreateView reads
 * mType and inflates the matching layout before binding views, and onActivityCreated then restores
 * the selection and installs adapters. Clicks in the pay, sort and area lists post a
 * FilterConfirmEvent with isConfirm false, district clicks only swap the area list, and the
 * confirm button posts the same event with isConfirm true.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.mitera.directhires.R;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter.FilterAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.Area;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.District;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.PayTypeEntity;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.SortFilter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterConfirmEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class FilterFragment extends Fragment implements OnItemClickListener {
    @Nullable
    @BindView(R.id.list_view)
    ListView listView;
    @Nullable
    @BindView(R.id.fl_filter)
    View mViewParent;
    /**
     * Set from the arguments in onCreateView; onActivityCreated runs later and branches on it, so
     * both switches depend on that call order.
     */
    int mType;
    private FilterAdapter sortAdapter;
    private FilterAdapter payTypeAdapter;
    /**
     * Label of the chosen pay type, compared with equals against entity labels; null when the
     * argument was absent and nothing has been clicked.
     */
    private String payType;
    /**
     * Stays -1 until a pay type is clicked or a matching label is restored; -1 is also the code of
     * the preselected first entry, so it means no restriction.
     */
    private int payTypeCode = -1;
    /**
     * Starts at 1, the code of the preselected default entry, until a sort entry is clicked or a
     * matching label is restored.
     */
    private int sortTypeCode = 1;
    private String sortType;

    @Nullable
    @BindView(R.id.list_view_district)
    ListView listViewDistrict;
    @Nullable
    @BindView(R.id.list_view_area)
    ListView listViewArea;
    @Nullable
    @BindView(R.id.ll_city)
    View mViewCity;

    //省市区
    private String districtName;
    /**
     * Null until an area is clicked or passed in, and reset when a different district is picked,
     * so an area from the old district is never sent with the new one.
     */
    private String areaName;
    /**
     * Maps each district's disName to its area list in the order the districts arrive; filled by
     * loadDistricts and read whenever the area list is rebuilt. A repeated disName keeps the areas
     * of the last such district.
     */
    LinkedHashMap<String, ArrayList<Area>> areaMap = new LinkedHashMap<String, ArrayList<Area>>();
    private FilterAdapter districtAdapter;
    private FilterAdapter areaAdapter;
    /**
     * onItemClick indexes this list by the clicked position, so it must be the same list the
     * district adapter shows.
     */
    ArrayList<District> districts;

    /**
     * For the pay and sort panels; selectedValue is matched against entry labels in
     * onActivityCreated, so it must equal a label exactly to restore its code.
     */
    public static FilterFragment newInstance(int type, String selectedValue) {
        Bundle args = new Bundle();
        args.putInt("mType", type);
        args.putString("type", selectedValue);
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For the city panel (type 1). The list is copied into an ArrayList because Bundle stores
     * parcelable lists only as ArrayList; district and area may be null.
     */
    public static FilterFragment newInstanceWithDistricts(int type, List<District> districts, String district, String area) {
        ArrayList<District> arrayDistricts = new ArrayList<>(districts);
        Bundle args = new Bundle();
        args.putInt("mType", type);
        args.putParcelableArrayList("array", arrayDistricts);
        args.putString("district", district);
        args.putString("area", area);
        FilterFragment fragment = new FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void loadDistricts() {
        // Only the type-1 branch of onActivityCreated calls this, so areaMap stays empty for the
        // other panels.
        districts = getArguments().getParcelableArrayList("array");
        for (District district : districts) {
            areaMap.put(district.disName, district.areas);
        }
    }

    /**
     * Builds fresh entities on each call: onActivityCreated calls it once to look up the code for
     * the restored label and again for the adapter, so the two lists share no objects. The first
     * entry is preselected with code -1, the rest carry codes 0 to 3.
     */
    private ArrayList<PayTypeEntity> createPayTypeList() {
        ArrayList<PayTypeEntity> list = new ArrayList<>();
        PayTypeEntity entity = new PayTypeEntity();
        entity.payType = "结算方式不限";
        entity.isSelect = true;
        entity.type = -1;
        list.add(entity);

        entity = new PayTypeEntity();
        entity.payType = "完工结";
        entity.type = 0;
        list.add(entity);

        entity = new PayTypeEntity();
        entity.payType = "日结";
        entity.type = 1;
        list.add(entity);

        entity = new PayTypeEntity();
        entity.payType = "周结";
        entity.type = 2;
        list.add(entity);

        entity = new PayTypeEntity();
        entity.payType = "月结";
        entity.type = 3;
        list.add(entity);
        return list;
    }

    /**
     * Same scheme as the pay list, with codes 1 to 3; the first label comes from a string
     * resource, so getString needs the fragment attached.
     */
    private ArrayList<SortFilter> createSortTypeList() {
        ArrayList<SortFilter> list = new ArrayList<>();
        SortFilter entity = new SortFilter();
        entity.sortType = getString(R.string.default_text_sort_job);
        entity.isSelect = true;
        entity.type = 1;
        list.add(entity);

        entity = new SortFilter();
        entity.sortType = "距离最近";
        entity.type = 2;
        list.add(entity);

        entity = new SortFilter();
        entity.sortType = "最新发布";
        entity.type = 3;
        list.add(entity);
        return list;
    }

    /**
     * Resets isSelect on every area of every district, not only the one shown; returns early when
     * the map is empty, as it is for the pay and sort panels.
     */
    private void clearAreaSelection() {
        if (areaMap == null) return;
        if (areaMap.size() == 0) return;
        Set<String> set = areaMap.keySet();
        for (String key : set) {
            ArrayList<Area> list = areaMap.get(key);
            for (Area area : list) {
                area.isSelect = false;
            }
        }
    }

    @Optional
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String selectedValue = getArguments().getString("type");
        // Restores the code from the label: when selectedValue is null or matches no label, the
        // field keeps its default of -1 or 1. Example: a label equal to the third pay entry sets
        // payTypeCode to 1.
        switch (mType) {
            case 3:
                payType = selectedValue;
                for (PayTypeEntity e : createPayTypeList()) {
                    if (e.payType.equals(selectedValue)) payTypeCode = e.type;
                }
                break;
            case 4:
                sortType = selectedValue;
                for (SortFilter e : createSortTypeList()) {
                    if (e.sortType.equals(selectedValue)) sortTypeCode = e.type;
                }
                break;
        }
        // One listener serves all three lists; onItemClick tells them apart by the parent's view
        // id.
        if (listView != null) listView.setOnItemClickListener(this);
        if (listViewDistrict != null) listViewDistrict.setOnItemClickListener(this);
        if (listViewArea != null) listViewArea.setOnItemClickListener(this);
        switch (mType) {
            case 3:
                payTypeAdapter = new FilterAdapter(createPayTypeList());
                payTypeAdapter.setSelectedValue(payType);
                // listView is used here without a null check, so the pay and sort layouts must
                // contain list_view.
                listView.setAdapter(payTypeAdapter);
                break;
            case 4:
                sortAdapter = new FilterAdapter(createSortTypeList());
                sortAdapter.setSelectedValue(sortType);
                listView.setAdapter(sortAdapter);
                break;
            case 1:
                loadDistricts();
                districtName = getArguments().getString("district");
                areaName = getArguments().getString("area");
                districtAdapter = new FilterAdapter(districts);
                listViewDistrict.setAdapter(districtAdapter);
                // Without a known passed district, assumes some district's disName equals the
                // default string; otherwise areaMap.get hands null to the area adapter.
                String defaultDistrict = getResources().getString(R.string.default_text_district);
                String shownDistrict = areaMap.containsKey(districtName) ? districtName : defaultDistrict;
                districtAdapter.setSelectedValue(shownDistrict);
                areaAdapter = new FilterAdapter(areaMap.get(shownDistrict));
                listViewArea.setAdapter(areaAdapter);
                // With no area passed, the default district string is also offered as the area
                // selection.
                areaAdapter.setSelectedValue(TextUtils.isEmpty(areaName) ? defaultDistrict : areaName);
                break;

        }
    }

    @OnClick
    public void onClick(View view) {
        // Only the confirm button is handled; the event carries whatever selection the list clicks
        // left behind.
        switch (view.getId()) {
            case R.id.btn_confirm:
                postFilterEvent(true);
                break;

        }
    }

    /**
     * Copies all selection state into one event whatever mType is, so subscribers read only the
     * fields that match event.type. confirm is true for the confirm button and false for live
     * updates from item clicks.
     */
    public void postFilterEvent(boolean confirm) {
        FilterConfirmEvent event = new FilterConfirmEvent();
        event.type = mType;
        event.districtName = districtName;
        event.areaName = areaName;
        event.payTypeCode = payTypeCode;
        event.sortTypeCode = sortTypeCode;
        event.payType = payType;
        event.sortType = sortType;
        event.isConfirm = confirm;
        EventBus.getDefault().post(event);
    }

    @Nullable
    @Optional
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mType = getArguments().getInt("mType");
        View view;
        // The type-3 branch and the default inflate the same layout; only type 1 uses the city
        // layout.
        switch (mType) {
            case 1:
                view = inflater.inflate(R.layout.fragment_filter_city, container, false);
                break;
            case 3:
                view = inflater.inflate(R.layout.fragment_filter, container, false);
                break;
            default:
                view = inflater.inflate(R.layout.fragment_filter, container, false);
                break;
        }

        ButterKnife.bind(this, view);
        // Hides the container and city views only when the layout has both; if either lookup
        // returned null, nothing is hidden.
        if (mViewParent != null && mViewCity != null) {
            mViewParent.setVisibility(View.GONE);
            mViewCity.setVisibility(View.GONE);

        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.list_view:
                // The class of the clicked item, not mType, decides which selection changes; the
                // matching adapter is the one onActivityCreated created for this panel.
                Object selected = parent.getAdapter().getItem(position);

                if (selected instanceof PayTypeEntity) {
                    PayTypeEntity entity = (PayTypeEntity) selected;
                    payTypeCode = entity.type;
                    payType = entity.payType;
                    payTypeAdapter.setSelectedValue(payType);
                } else if (selected instanceof SortFilter) {
                    SortFilter entity = (SortFilter) selected;
                    sortTypeCode = entity.type;
                    sortType = entity.sortType;
                    sortAdapter.setSelectedValue(sortType);
                }
                postFilterEvent(false);
                break;

            case R.id.list_view_district://省市
                // Picking a different district drops the area choice and clears every area's flag;
                // clicking the current district again keeps it.
                if (!districts.get(position).disName.equals(districtName)) {
                    areaName = null;
                    clearAreaSelection();
                }
                districtName = districts.get(position).disName;

                districtAdapter.setSelectedValue(districtName);
                // The area adapter is replaced, not updated, so areaAdapter always refers to the
                // adapter now on screen, which the area branch below relies on.
                areaAdapter = new FilterAdapter(areaMap.get(districtName));
                listViewArea.setAdapter(areaAdapter);
                break;
            case R.id.list_view_area://区

                // Clears flags in all districts before the adapter is given the new area, so at
                // most the new area keeps a flag.
                clearAreaSelection();
                Area area = (Area) parent.getAdapter().getItem(position);
                areaName = area.areaName;
                areaAdapter.setSelectedValue(areaName);
                postFilterEvent(false);
                break;
            default:
                break;
        }
    }
}
