/*
 * Lets the user pick up to five job-type tags and hands their codes back to the screen that
 * started it. onCreate sets the layout and title, then calls findViews and then setupGridViews.
 * The grids feed one shared selectedLevels list: tags come straight from the level grid, or from a
 * CategoryDialog opened from the category grid that calls back into onLevelSelected, and tapping a
 * selected tag removes it. The title's confirm action runs submitSelection, which checks the list
 * and the network, puts two encodings of the codes into the launching intent and finishes with
 * RESULT_OK.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.dialog.CategoryDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.my.adapter.LevelListAdapter2;
import com.mitera.directhires.module.my.adapter.LevelPickerAdapter;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.List;

public class GeekIdoAct extends BaseActivity implements View.OnClickListener, CategoryDialog.OnCategoryPickListener{
    private GridView selectedGridView, levelGridView, subLevelGridView;
    private LevelListAdapter2 levelAdapter;
    private LevelListAdapter2 subLevelAdapter;
    private LevelPickerAdapter selectedAdapter;
    /**
     * The selected grid's adapter is built over this list, so every add or remove has to be
     * followed by notifyDataSetChanged before the grid redraws.
     */
    private ArrayList<LevelBean> selectedLevels = new ArrayList<>();


    /**
     * Must run after findViews, since it sets adapters on the three grid fields. The level grid
     * shows only the sub-list of the first level group, and gets no adapter when that group list
     * is null, empty or starts with null.
     */
    private void setupGridViews() {
        List list = CommonConfigManager.getInstance().getCategoryList();
        List levels = CommonConfigManager.getInstance().getLevelGroupList();
        if(levels != null && levels.size() > 0 && levels.get(0) != null) {
            levelAdapter = new LevelListAdapter2(this, (ArrayList<LevelBean>) ((LevelBean) levels.get(0)).subCommonConfigList);
            levelGridView.setAdapter(levelAdapter);
            levelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LevelBean bean = levelAdapter.getLevel(position);
                    // Caps the selection at five and rejects a tag whose code matches one already
                    // chosen. With four selected, a new tag makes five and the next tap only shows
                    // the limit toast. An empty list skips the duplicate scan.
                    if(selectedLevels.size() < 5 && selectedLevels.size() > 0) {
                        for (int i = 0; i < selectedLevels.size(); i++) {
                            if(selectedLevels.get(i).code.equals(bean.code)) {
                                T.sl("标签已存在");
                                return;
                            }
                        }
                        selectedLevels.add(bean);
                        selectedAdapter.notifyDataSetChanged();
                    } else if(selectedLevels.size() == 0) {
                        selectedLevels.add(bean);
                        selectedAdapter.notifyDataSetChanged();
                    } else {
                        T.sl("最多只能选5个");
                    }
                }
            });
        }

        if(list != null && list.size() > 0) {
            subLevelAdapter = new LevelListAdapter2(this, (ArrayList<LevelBean>) list);
            subLevelGridView.setAdapter(subLevelAdapter);
            subLevelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CategoryDialog categoryDialog = new CategoryDialog(GeekIdoAct.this);
                    // The dialog is filled with the tapped category's own sub-list, and its picks
                    // arrive in onLevelSelected because this activity is its listener.
                    categoryDialog.setLevels((ArrayList<LevelBean>) subLevelAdapter.getLevel(position).subCommonConfigList);
                    categoryDialog.setOnCategoryPickListener(GeekIdoAct.this);
                    categoryDialog.show();
                }
            });
        }


        // Created after the two click listeners above, which use it; they only run on taps, and by
        // then this assignment has happened.
        selectedAdapter = new LevelPickerAdapter(this, selectedLevels);
        selectedGridView.setAdapter(selectedAdapter);
        selectedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes selectedLevels directly, because the selected grid's adapter is
                // built over that same list.
                selectedLevels.remove(position);
                selectedAdapter.notifyDataSetChanged();

            }
        });
        // A transparent selector hides the press highlight on the selected-tag grid.
        selectedGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    private void findViews() {
        selectedGridView = (GridView)findViewById(R.id.grid_selected);
        levelGridView = (GridView)findViewById(R.id.grid_levels);
        subLevelGridView = (GridView)findViewById(R.id.grid_sub_levels);

    }

    /**
     * Same five-tag cap as the level grid's tap handler, but here a tag counts as a duplicate only
     * when both its code and its name match a chosen one.
     */
    public void onLevelSelected(LevelBean bean) {
        if(selectedLevels.size() < 5 && selectedLevels.size() > 0) {
            for (int i = 0; i < selectedLevels.size(); i++) {
                if(selectedLevels.get(i).code.equals(bean.code) && selectedLevels.get(i).name.equals(bean.name)) {
                    T.sl("标签已存在");
                    return;
                }
            }
            selectedLevels.add(bean);
            selectedAdapter.notifyDataSetChanged();
        } else if(selectedLevels.size() == 0) {
            selectedLevels.add(bean);
            selectedAdapter.notifyDataSetChanged();
        } else {
            T.sl("最多只能选5个");
        }
    }

    /**
     * An empty selection or a missing connection only shows a toast; the screen stays open and no
     * result is set.
     */
    private void submitSelection() {
        if(selectedLevels.size() <= 0)
        {
            T.ss("请选择职位类型");
            return;
        }
        if(!isNetworkAvailable(this)){
            T.ss("网络未连接，请设置网络。数据保存");
            return;
        }
        // sb gets the codes comma-joined inside brackets and joinedCodes gets them joined by '#',
        // with the last index skipping the separator: codes 101 and 205 give "[101,205]" and
        // "101#205".
        StringBuffer sb = new StringBuffer();
        StringBuffer joinedCodes = new StringBuffer();
        sb.append("[");
        for(int i = 0; i < selectedLevels.size(); i++){
            if(i == selectedLevels.size() - 1){
                sb.append(selectedLevels.get(i).code);
                joinedCodes.append(selectedLevels.get(i).code);
            }else {
                sb.append(selectedLevels.get(i).code);
                sb.append(",");
                joinedCodes.append(selectedLevels.get(i).code);
                joinedCodes.append("#");
            }
        }
        sb.append("]");
        Logger.debug(TAG,  sb.toString());
        // The extras go onto the intent that started this activity, and that intent is returned as
        // the result data.
        Intent intent = getIntent();
        intent.putExtra("com.mitera.directhires.DATA_STRING", sb.toString());
        intent.putExtra("sb1", joinedCodes.toString());
        setResult(Activity.RESULT_OK, intent);
        ActivityLauncher.finishActivity(this, 3);

    }
    //判断是否有网
    @Override
    public boolean isNetworkAvailable(Activity activity)
    {
        // Returns true at the first network entry whose state is CONNECTED. It returns false when
        // no ConnectivityManager is available, when the info array is null, or when no entry is
        // connected. Each entry's state and type are printed before it is tested.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        }
        else
        {
            // 获取所有网络连接的信息
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();

            if (info != null)
            {
                for (int i = 0; i < info.length; i++)
                {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the title's cancel view is handled. It finishes without calling setResult, so the
        // caller gets no codes.
        switch (v.getId()) {
            case R.id.tv_title_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_geek_ido);
        // The activity itself is passed as a title listener, which routes the cancel view to
        // onClick. The listener passed with the ic_help_sure drawable runs submitSelection.
        initTitle("我做过", true, (View.OnClickListener) this, R.drawable.ic_help_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSelection();

            }
        }, 0, null, null, null);
        findViews();
        setupGridViews();

    }

}
