/*
 * Lists the boss's purchase records from purchase/history, sending the lid string from the
 * launching intent. The parse step turns each record into one display line. onComplete hands those
 * lines to a plain ArrayAdapter and shows the empty text when there are none or the request fails.
 */
package com.mitera.directhires.module.main.fragment.boss;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The boss's purchase records: what was bought, when and for how much, newest first as the
 * server lists them.
 */
public class PurchaseHistoryAct extends BaseActivity {

    private ListView listView;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_purchase_history);
        listView = findViewById(R.id.lv_purchase_history);
        tvEmpty = findViewById(R.id.tv_purchase_empty);
        ((TextView) findViewById(R.id.tv_purchase_title)).setText("购买记录");
        load();
    }

    private void load() {
        String url = ApiConfig.api("purchase/history");
        Params params = new Params();
        // getStringExtra gives a String or null, and the result is passed through String.valueOf.
        params.put("lid", String.valueOf(getIntent().getStringExtra("lid")));
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject json, String raw) throws JSONException, AutoLoginException {
                if (json == null) {
                    return null;
                }
                // The rows are built in the parse step, off the main thread.
                List<String> rows = new ArrayList<>();
                JSONArray records = json.optJSONArray("records");
                if (records != null) {
                    for (int i = 0; i < records.length(); i++) {
                        // An entry that is not an object makes getJSONObject throw JSONException
                        // out of this method.
                        JSONObject record = records.getJSONObject(i);
                        // Each row reads name, time and price separated by two spaces, e.g. "A  t
                        // 9"; a missing key adds "".
                        rows.add(record.optString("name") + "  " + record.optString("time") + "  " + record.optString("price"));
                    }
                }
                // The message goes at index 0 and the rows at index 1; onComplete checks for
                // exactly two entries.
                return new Object[]{Request.parseMessage(json), rows};
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void onComplete(Object... results) {
                // On failure the empty text shows and the list is left as it was.
                if (results == null || results.length != 2 || !Request.isSuccess((Request.RequestMessage) results[0])) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                List<String> rows = (List<String>) results[1];
                // simple_list_item_1 shows each string as one text row.
                listView.setAdapter(new ArrayAdapter<>(PurchaseHistoryAct.this, android.R.layout.simple_list_item_1, rows));
                // A successful reply with no records still shows the empty text.
                tvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                // A network failure shows the error and the empty text.
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
