/*
 * Shows one filter panel for a part-time job list, chosen by the integer mType argument: 1 shows a
 * district list beside an area list, 3 a fixed list of salary ranges, and 4 three sort orders.
 * onCreateView reads the kind and inflates the matching layout, then onActivityCreated wires item
 * clicks and fills the lists with FilterAdapter instances. Each click in onItemClick records the
 * chosen label and code in this fragment's fields and calls postFilter, which copies them all into
 * a FilterEvent on the default EventBus. The confirm button posts the same event with isConfirm
 * set.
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
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.PayTypeEntity;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.SortFilter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterEvent;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class GF1FilterFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Nullable
    @BindView(R.id.list_view_standby1)
    ListView listView;
    /**
     * Set from the mType argument in onCreateView; onActivityCreated and postFilter both read it.
     * A value other than 1, 3 or 4 inflates the salary layout but leaves every list without an
     * adapter.
     */
    int fragmentType;//1:区域  3:工资 4:排序
    private FilterAdapter districtAdapter;
    private FilterAdapter areaAdapter;
    private FilterAdapter payTypeAdapter;
    private FilterAdapter sortAdapter;
    @Nullable
    @BindView(R.id.fl_filter)
    View mViewParent;
    @Nullable
    @BindView(R.id.ll_city)
    View mViewCity;
    @Nullable
    @BindView(R.id.list_view_district)
    ListView listViewDistrict;
    @Nullable
    @BindView(R.id.list_view_area)
    ListView listViewArea;
    /**
     * Maps each district's disName to its areas and is filled in list order by initDistricts. The
     * area list is swapped by looking up the selected district's name here, so two districts with
     * the same name share the later one's areas.
     */
    LinkedHashMap<String, ArrayList<Area>> areasByDistrict = new LinkedHashMap<>();
    ArrayList<District> districts;


    /**
     * Labels of the current choices, sent unchanged in every FilterEvent; each stays null until it
     * is set by the type argument or by a click.
     */
    private String selectedDistrict;
    private String selectedArea;
    private String payType;
    private String sortType;

    /**
     * Type codes of the last clicked pay or sort entry; -1 means no row has been clicked yet, even
     * when the initial label came from the type argument.
     */
    private int payTypeIndex = -1;//记录工资类型
    private int sortIndex = -1;


    /**
     * Packs the panel kind and the initially selected label into arguments. Kind 1 also reads a
     * district list under the "array" key, which this factory does not set, so the caller must add
     * it to the arguments before onActivityCreated runs.
     */
    public static GF1FilterFragment newInstance(int mType, String type) {

        Bundle args = new Bundle();
        args.putInt("mType", mType);
        args.putString("type", type);
        GF1FilterFragment fragment = new GF1FilterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 区域区县数据初始化
     */
    private void initDistricts() {
        districts = getArguments().getParcelableArrayList("array");
        for (District district : districts) {
            areasByDistrict.put(district.disName, district.areas);
        }

    }

    /**
     * 工资数据初始化
     */
    private ArrayList<PayTypeEntity> buildPayTypes() {
        // Eight entries with type codes 0 to 7 in list order, so each code equals the row
        // position: for example, the third row "1500-3000" carries 2. The first, no-limit entry
        // starts selected.
        ArrayList<PayTypeEntity> payTypes = new ArrayList<>();
        PayTypeEntity payTypeNobound = new PayTypeEntity();
        payTypeNobound.payType = "薪资不限";
        payTypeNobound.isSelect = true;
        payTypeNobound.type = 0;
        payTypes.add(payTypeNobound);

        PayTypeEntity below1500 = new PayTypeEntity();
        below1500.payType = "1500以下";
        below1500.type = 1;
        payTypes.add(below1500);

        PayTypeEntity pay1500to3000 = new PayTypeEntity();
        pay1500to3000.payType = "1500-3000";
        pay1500to3000.type = 2;
        payTypes.add(pay1500to3000);

        PayTypeEntity pay3000to5000 = new PayTypeEntity();
        pay3000to5000.payType = "3000-5000";
        pay3000to5000.type = 3;
        payTypes.add(pay3000to5000);

        PayTypeEntity pay5000to8000 = new PayTypeEntity();
        pay5000to8000.payType = "5000-8000";
        pay5000to8000.type = 4;
        payTypes.add(pay5000to8000);

        PayTypeEntity pay8000to10000 = new PayTypeEntity();
        pay8000to10000.payType = "8000-10000";
        pay8000to10000.type = 5;
        payTypes.add(pay8000to10000);

        PayTypeEntity pay1000to15000 = new PayTypeEntity();
        pay1000to15000.payType = "10000-15000";
        pay1000to15000.type = 6;
        payTypes.add(pay1000to15000);

        PayTypeEntity up15000 = new PayTypeEntity();
        up15000.payType = "15000以上";
        up15000.type = 7;
        payTypes.add(up15000);
        return payTypes;
    }

    private ArrayList<SortFilter> buildSortTypes() {
        // Three entries with type codes 1 to 3, so each sort code is its row position plus one.
        // The first entry takes its label from a string resource and starts selected.
        ArrayList<SortFilter> sortFilters = new ArrayList<>();
        SortFilter all = new SortFilter();
        all.sortType = getString(R.string.intelligence_sort);
        all.isSelect = true;
        all.type = 1;
        sortFilters.add(all);
        SortFilter distanceNearest = new SortFilter();
        distanceNearest.sortType = "距离最近";
        distanceNearest.type = 2;
        sortFilters.add(distanceNearest);
        SortFilter newRelease = new SortFilter();
        newRelease.sortType = "最新发布";
        newRelease.type = 3;
        sortFilters.add(newRelease);
        return sortFilters;
    }


    /**
     * Resets isSelect on every area of every district, not only on the areas shown now. Returns at
     * once if the map is null or empty.
     */
    private void clearAreaSelection(){
        if(areasByDistrict == null || areasByDistrict.size() == 0){
            return;
        }
        for(String district: areasByDistrict.keySet()){
            ArrayList<Area>areas = areasByDistrict.get(district);
            for(Area area : areas){
                area.isSelect = false;
            }
        }
    }



    /**
     * 发送通知
     */
    public void postFilter(boolean isConfirm) {
        // Snapshots all current selections whatever the panel kind, so fields this panel never
        // sets go out as null or -1. fragmentType identifies which panel posted.
        FilterEvent event = new FilterEvent();
        event.filterType = fragmentType;
        event.district = selectedDistrict;
        event.area = selectedArea;
        event.payTypeIndex = payTypeIndex;
        event.sortIndex = sortIndex;
        event.payType = payType;
        event.sortType = sortType;
        event.isConfirm = isConfirm;
        EventBus.getDefault().post(event);
    }

    @Optional
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The type argument becomes the initial pay or sort label so the adapter can mark it.
        // fragmentType is already set here because onCreateView runs before this callback.
        String type = getArguments().getString("type");
        switch (fragmentType) {

            case 3:
                payType = type;
                break;
            case 4:
                sortType = type;
                break;
        }
        // All three lists share this fragment as their listener, and onItemClick tells them apart
        // by the list's view id.
        if (listView != null) {
            listView.setOnItemClickListener(this);
        }
        if (listViewDistrict != null) {
            listViewDistrict.setOnItemClickListener(this);

        }
        if (listViewArea != null) {
            listViewArea.setOnItemClickListener(this);
        }
        switch (fragmentType) {
            case 1:
                initDistricts();
                // Kind 1 starts with the district named by the filter_all string marked, and the
                // area list shows the areas stored under that same name. The argument list
                // therefore needs a district with that name for the area list to get data.
                districtAdapter = new FilterAdapter(districts);
                listViewDistrict.setAdapter(districtAdapter);
                districtAdapter.setSelected(getString(R.string.filter_all));
                String firstDis = getResources().getString(R.string.filter_all);
                areaAdapter = new FilterAdapter(areasByDistrict.get(firstDis));
                listViewArea.setAdapter(areaAdapter);
                areaAdapter.setSelected(getString(R.string.filter_all));
                break;

            case 3:
                payTypeAdapter = new FilterAdapter(buildPayTypes());
                payTypeAdapter.setSelected(payType);
                listView.setAdapter(payTypeAdapter);
                break;
            case 4:
                sortAdapter = new FilterAdapter(buildSortTypes());
                sortAdapter.setSelected(sortType);
                listView.setAdapter(sortAdapter);

                break;
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the confirm button reaches this case. It posts with isConfirm true, while row
            // clicks post with false.
            case R.id.tv_confirm_filter:
                postFilter(true);
                break;
        }
    }

    @Nullable
    @Optional
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v;
        // The kind is read first because both the layout choice here and onActivityCreated later
        // switch on it.
        fragmentType = getArguments().getInt("mType");

        switch (fragmentType) {

            case 1:
                v = inflater.inflate(R.layout.v_filter_area, container, false);
                break;
            case 3:
                v = inflater.inflate(R.layout.v_filter_salary, container, false);
                break;
            // Kind 4 and any unknown kind reuse the salary layout.
            default:
                v = inflater.inflate(R.layout.v_filter_salary, container, false);
                break;
        }
        ButterKnife.bind(this, v);
        // Both containers are hidden only when the layout provides both, since either optional
        // view is null in a layout that lacks it.
        if (mViewParent != null && mViewCity != null) {
            mViewParent.setVisibility(View.GONE);
            mViewCity.setVisibility(View.GONE);
        }
        return v;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on the id of the clicked list; a list with any other id is ignored.
        switch (parent.getId()) {
            case R.id.list_view_standby1:
                Object selected = parent.getAdapter().getItem(position);
                // The single shared list holds either pay or sort entries depending on the panel
                // kind, so the entry's class decides which fields change. For example, clicking
                // "3000-5000" sets payTypeIndex to 3 and payType to "3000-5000".
                if (selected instanceof PayTypeEntity) {
                    PayTypeEntity item = (PayTypeEntity) selected;
                    payTypeIndex = item.type;
                    payType = item.payType;
                    payTypeAdapter.setSelected(payType);

                } else if (selected instanceof SortFilter) {
                    SortFilter item = (SortFilter) selected;
                    sortIndex = item.type;
                    sortType = item.sortType;
                    sortAdapter.setSelected(sortType);
                }
                // Posted even when the entry is neither type, which resends the unchanged state.
                postFilter(false);
                break;


            case R.id.list_view_district:
                // The position indexes districts directly, so the adapter must keep the same
                // order. Changing district posts nothing and clears the previous selectedArea.
                selectedDistrict = districts.get(position).disName;
                selectedArea = null;
                districtAdapter.setSelected(selectedDistrict);
                areaAdapter = new FilterAdapter(areasByDistrict.get(selectedDistrict));
                listViewArea.setAdapter(areaAdapter);
                break;

            case R.id.list_view_area:
                //首先清空
                clearAreaSelection();
                // Unlike the district case, the area is read from the attached adapter, so it
                // always matches the list shown now.
                Area item = (Area) parent.getAdapter().getItem(position);
                selectedArea = item.areaName;
                areaAdapter.setSelected(selectedArea);
                postFilter(false);
                break;
        }
    }

}
