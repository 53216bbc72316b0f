/*
 * Shows a list of two-text rows and leaves it to each subclass to decide what fills the list.
 * onCreate sets up the layout, binds a BaseAdapter to the shared rows list and forwards row taps
 * to onRowClick. Its last step is load, so subclasses may call showRows or loadRows from there.
 * loadRows fetches JSON, turns the named array into rows on the worker thread and passes them to
 * showRows on completion. On failure it toasts the error and shows an empty list. showRows
 * replaces rows as a whole and shows the empty view when no rows are left.
 */
package com.mitera.directhires.module.contacts.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the chat's titled lists: each row a title and a description, loaded from the API
 * server or given by the screen; an empty list shows "暂无数据".
 */
abstract class ChatListBaseAct extends BaseActivity {
    /**
     * Backing store that the adapter reads live and showRows replaces. Each entry must have at
     * least two elements, {title, description}, because getView reads indexes 0 and 1 without a
     * length check.
     */
    private final List<String[]> rows = new ArrayList<>();
    private ListView listView;
    private TextView emptyView;
    private BaseAdapter adapter;

    /** The title of the screen. */
    protected abstract String getScreenTitle();

    /** Fills the list: showRows, or loadRows from the API. */
    protected abstract void load();

    /** A row was tapped. */
    protected void onRowClick(int position) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_simple_list);
        initTitle(getScreenTitle(), true);
        listView = findViewById(R.id.chat_list_view);
        emptyView = findViewById(R.id.chat_list_empty);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return rows.size();
            }

            @Override
            public Object getItem(int position) {
                return rows.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Views are recycled and inflated only when none is offered, so both texts below
                // are set again on every call to overwrite the previous row's content.
                if (convertView == null) {
                    convertView = LayoutInflater.from(ChatListBaseAct.this).inflate(R.layout.item_chat_simple_row, parent, false);
                }
                String[] row = rows.get(position);
                ((TextView) convertView.findViewById(R.id.chat_row_title)).setText(row[0]);
                ((TextView) convertView.findViewById(R.id.chat_row_desc)).setText(row[1]);
                return convertView;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onRowClick(position);
            }
        });
        // Called last because showRows uses adapter and emptyView; a subclass calling showRows
        // from load before they were assigned would hit null fields.
        load();
    }

    /** Shows the rows, each {title, description}. */
    protected void showRows(List<String[]> list) {
        // Clears first, then copies the caller's elements in, so later changes to the passed list
        // do not reach the shown rows; a null list would make addAll throw.
        rows.clear();
        rows.addAll(list);
        adapter.notifyDataSetChanged();
        // The empty view is visible exactly when rows is empty, including after a failed load,
        // which passes an empty list.
        emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the rows from an API path: the answer's array under listKey, each item's titleKey and
     * descKey.
     */
    protected void loadRows(String path, Params params, final String listKey, final String titleKey, final String descKey) {
        String url = ApiConfig.api(path);
        showProgressDialog("加载中");
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) {
                List<String[]> list = new ArrayList<>();
                // optJSONArray gives null when the key is missing or is not an array; the loop
                // condition checks this, so the result is then an empty list. For example,
                // {"evaluations":[{"name":"A","content":"B"},5]} gives one row {"A","B"}, because
                // the number 5 is not an object and is skipped.
                JSONArray array = json.optJSONArray(listKey);
                for (int i = 0; array != null && i < array.length(); i++) {
                    JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        // optString yields an empty string for a missing key, so a row's texts are
                        // never null.
                        list.add(new String[]{item.optString(titleKey), item.optString(descKey)});
                    }
                }
                // The list is wrapped as the single result, which onComplete reads back as
                // results[0].
                return new Object[]{list};
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void onComplete(Object... results) {
                // The progress dialog is dismissed on both the success path and the failure path,
                // so it never stays up after an answer.
                dismissProgressDialog();
                showRows((List<String[]>) results[0]);
            }

            @Override
            protected void onFaild(Failed failed) {
                dismissProgressDialog();
                T.ss(failed.error());
                // An empty list clears any previous rows and brings up the empty view instead of
                // keeping stale data.
                showRows(new ArrayList<String[]>());
            }
        });
    }
}
