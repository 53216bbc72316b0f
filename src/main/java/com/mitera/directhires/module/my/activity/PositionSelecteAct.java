/*
 * Lets the user pick a position level, either from a grid of top-level categories or from a grid
 * of hot jobs fetched from the server. Tapping a category opens a CategoryDialog of its
 * subcategories. Both paths end in finishWithLevel, which puts the chosen LevelBean into the
 * launching intent as RESULT_LEVEL and finishes with RESULT_OK. onCreate must find the views
 * before it fills the category grid and starts the hot-job request, because both use the view
 * fields.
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
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.dialog.CategoryDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.my.adapter.LevelListAdapter2;
import com.mitera.directhires.module.my.entity.HotJobRes;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PositionSelecteAct extends BaseActivity implements View.OnClickListener, CategoryDialog.OnCategoryPickListener {

    private GridView hotJobGrid;
    private GridView categoryGrid;

    private LevelListAdapter2 categoryAdapter;
    /**
     * Set only when the response has sub-items; the hot grid's click listener reads items from it
     * by position.
     */
    private LevelListAdapter2 hotAdapter;

    private MTextView hotTitleView;

    /**
     * Taken from the EDIT_TITLE extra and shown as the screen title.
     */
    private String editTitle;


    private void finishWithLevel(LevelBean levelBean) {
        // The launching intent is reused as the result, so its extras also go back to the caller
        // alongside RESULT_LEVEL.
        Intent intent = getIntent();
        intent.putExtra("RESULT_LEVEL", levelBean);
        setResult(RESULT_OK, intent);
        ActivityLauncher.finishActivity(this, 3);
    }

    private void initCategoryGrid() {
        // Categories come from the shared config list; when it is null or empty, the grid gets no
        // adapter and no click listener.
        ArrayList<LevelBean> categoryList = (ArrayList<LevelBean>) CommonConfigManager.getInstance().getConfigList();
        if (categoryList != null && categoryList.size() > 0) {
            categoryAdapter = new LevelListAdapter2(PositionSelecteAct.this, categoryList);
            categoryGrid.setAdapter(categoryAdapter);

            categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A new dialog is built on each tap with the tapped category's sub-list, and
                    // this activity receives the pick in onLevelSelected.
                    CategoryDialog categoryDialog = new CategoryDialog(PositionSelecteAct.this);
                    categoryDialog.setCategoryList((ArrayList<LevelBean>) categoryAdapter.getLevel(position).subCommonConfigList);
                    categoryDialog.setOnCategoryPickListener(PositionSelecteAct.this);
                    categoryDialog.showDialog();
                }
            });
        }
    }

    private void initViews() {
        categoryGrid = (GridView) findViewById(R.id.gv_category);
        hotTitleView = (MTextView) findViewById(R.id.tv_hot_title);
        hotJobGrid = (GridView) findViewById(R.id.gv_hot_job);
    }

    private void loadHotJobs() {
        String url = ApiConfig.URL_HOT_JOB;
        Params params = new Params();
        // Parsing runs in onParseByChildThread, which gives onComplete a two-element array: a
        // RequestMessage for a server error, or null plus the parsed HotJobRes.
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onComplete(Object... o) {
                if (o == null) {
                    return;
                }
                // A result of any other shape is ignored and leaves the hot section as laid out.
                if (o.length != 2) {
                    return;
                }

                RequestMessage msg = (RequestMessage) o[0];
                // A server error shows its message and leaves the hot section untouched.
                if (msg != null) {
                    T.ss(msg.message);
                    return;
                }

                HotJobRes res = (HotJobRes) o[1];
                if (res != null && res.hot != null && res.hot.size() > 0) {
                    //热门
                    hotJobGrid.setVisibility(View.VISIBLE);
                    hotTitleView.setVisibility(View.VISIBLE);

                    // Only the first hot group is used, and its sub-list fills the grid.
                    LevelBean hotLevelBean = res.hot.get(0);
                    if (hotLevelBean != null) {

                        if (hotLevelBean.subCommonConfigList != null && hotLevelBean.subCommonConfigList.size() > 0) {

                            hotAdapter = new LevelListAdapter2(PositionSelecteAct.this, (ArrayList<LevelBean>) hotLevelBean.subCommonConfigList);
                            hotJobGrid.setAdapter(hotAdapter);

                            hotJobGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    EventTracker.track("F3_b_releasejob_recommend", null, null);// 统计
                                    LevelBean level = hotAdapter.getLevel(position);
                                    finishWithLevel(level);
                                }
                            });
                        } else {
                            // A group without sub-items hides both the title and the grid.
                            hotJobGrid.setVisibility(View.GONE);
                            hotTitleView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    hotJobGrid.setVisibility(View.GONE);
                    hotTitleView.setVisibility(View.GONE);
                }

            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject response, String resp) throws JSONException, AutoLoginException, MException {
                RequestMessage error = Request.parseErrorMessage(response);
                if (error != null)
                    return new Object[]{error, -1};
                else {
                    HotJobRes res = GsonHolder.getGson().fromJson(resp, HotJobRes.class);
                    // Gson returns null for an empty body; an empty HotJobRes sends onComplete
                    // down its hide path instead.
                    if (res == null) {
                        res = new HotJobRes();
                    }
                    return new Object[]{error, res};
                }
            }
        });
    }


    @Override
    public void onLevelSelected(LevelBean levelBean) {
        finishWithLevel(levelBean);
    }

    @Override
    public void onClick(View v) {
        // Only the back image id is handled; it closes the screen without setting a result.
        switch (v.getId()) {

            case R.id.common_img_back:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initTitle, which shows it.
        editTitle = getIntent().getStringExtra("EDIT_TITLE");

        setContentView(R.layout.activity_position_selecte);
        initTitle(editTitle, true);

        initViews();
        initCategoryGrid();
        loadHotJobs();

    }

}
