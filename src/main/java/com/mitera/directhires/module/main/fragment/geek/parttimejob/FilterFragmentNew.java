/*
 * Shows a single-choice list of filter entities passed in the arguments and reports choices on the
 * EventBus as a FilterItemEvent. newInstance stores the list, onCreateView binds the views, and
 * onActivityCreated hands the list to a FilterAdapterNew. An item click marks the item and posts
 * it, while the confirm button posts an event with no entity.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.mitera.directhires.module.main.fragment.geek.parttimejob.adapter.FilterAdapterNew;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.FilerBaseEntity;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.FilterItemEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FilterFragmentNew extends Fragment implements OnItemClickListener {

    @BindView(R.id.list_view)
    ListView listView;
    private FilterAdapterNew adapter;
    private ArrayList<FilerBaseEntity> entities;

    public static FilterFragmentNew newInstance(List<FilerBaseEntity> entities) {
        ArrayList<FilerBaseEntity> arrayList = new ArrayList<>(entities);
        Bundle args = new Bundle();
        args.putParcelableArrayList("array", arrayList);
        FilterFragmentNew fragment = new FilterFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A negative position leaves event.entity unset, which is how the confirm button sends an
     * event without an item; any other position reads the entity from the adapter.
     */
    public void postItemSelection(int position) {
        FilterItemEvent event = new FilterItemEvent();
        if (position > -1) {
            FilerBaseEntity entity = (FilerBaseEntity) adapter.getItem(position);
            event.entity = entity;
        }
        EventBus.getDefault().post(event);
    }

    @Optional
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // adapter is assigned after the listener is set, but clicks only arrive once setAdapter
        // has run, so onItemClick sees a non-null adapter.
        listView.setOnItemClickListener(this);
        adapter = new FilterAdapterNew();
        entities = getArguments().getParcelableArrayList("array");
        adapter.setData(entities);
        listView.setAdapter(adapter);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                postItemSelection(-1);
                break;
        }
    }

    @Optional
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only FilerBaseEntity items get marked, but an event is posted for every click.
        Object obj = parent.getAdapter().getItem(position);
        if (obj instanceof FilerBaseEntity) {
            adapter.selectItem(position);
        }
        postItemSelection(position);
    }
}
