/*
 * Lets the user pick a city from a grid of hot cities fetched from the server and returns the
 * choice to the caller. onCreate sets the layout and title, finds the grid and sends one request.
 * A successful, non-null result creates a new grid adapter and installs a row click listener.
 * Tapping a row puts the chosen HotCity in the "city" extra, sets RESULT_OK and finishes the
 * screen.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.my.adapter.HotCityAdapter;
import com.mitera.directhires.module.my.entity.HotCity;
import com.mitera.directhires.module.my.entity.HotCityRes;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotCitySelectAct extends BaseActivity implements View.OnClickListener {
    private GridView cityGrid;
    /**
     * Replaced on each successful load; the click listener reads rows through this field.
     */
    HotCityAdapter cityAdapter;

    private void loadCities() {
        String url = ApiConfig.URL_HOT_CITY;
        Params params = new Params();
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... os) {
                // A null or malformed result shows the network toast. A response whose message is
                // not a success leaves the grid empty without any notice.
                if (os == null || os.length != 2) {
                    T.ss("网络连接异常，数据提交失败");
                } else {
                    Request.RequestMessage msg = (Request.RequestMessage) os[0];
                    if (Request.isSuccess(msg)) {
                        List<HotCity> result = (ArrayList<HotCity>) os[1];
                        if (result != null) {
                            // The raw List cast passes the city list to the adapter's constructor.
                            cityAdapter = new HotCityAdapter(HotCitySelectAct.this, (List) result);
                            cityGrid.setAdapter(cityAdapter);
                            cityGrid
                                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view,
                                                                int position, long id) {
                                            HotCity cityData = cityAdapter
                                                    .getHotCity(position);
                                            // When getHotCity returns null, the tap is ignored and
                                            // the screen stays open.
                                            if (cityData != null) {
                                                Intent data = new Intent();
                                                // The caller reads the chosen city from the "city"
                                                // extra of the result intent.
                                                data.putExtra("city", cityData);
                                                setResult(RESULT_OK, data);
                                                finish();
                                            }
                                        }
                                    });
                        }
                    }
                }
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json, String traceID) throws JSONException, AutoLoginException, MException {
                // When a message is parsed, the payload is null. Otherwise a null HotCityRes gives
                // a null result, and onComplete then leaves the grid without an adapter.
                if (json == null) {
                    return null;
                }
                Request.RequestMessage msg = Request.parseMessage(json);
                if (msg != null) {
                    return new Object[]{msg, null};
                }
                HotCityRes hotCityRes = GsonHolder.getGson().fromJson(traceID, HotCityRes.class);
                ArrayList<HotCity> result = null;
                if (hotCityRes != null) {
                    result = hotCityRes.result;
                }
                return new Object[]{msg, result};
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hot_city_layout);
        initTitle("热门城市", true);

        // Must be set before loadCities, since the completion callback uses it.
        cityGrid = (GridView) findViewById(R.id.hot_city_list);

        // Cities are requested once; the screen has no retry path after a failure.
        loadCities();
    }

}
