/*
 * Lets a user build a short list of position labels, shows it in a removable grid, and either
 * saves it to the server or hands it back to the caller. onCreate reads the intent extras first,
 * because they fix the title, the selection cap and any pre-filled labels. It then finds the
 * views, wraps selectedLevels in an adapter and wires three source grids into that one list. Those
 * grids are a featured sub-list, the full category list that opens a CategoryDialog, and the
 * user's own positions fetched by a POST. Every add path shares the same cap and duplicate rules.
 * The title-bar action picks the save or return path from the "from" extra.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import cn.pedant.SweetAlert.OtherTag;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.dialog.CategoryDialog;
import com.mitera.directhires.common.dialog.SelectDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.my.adapter.LevelGridAdapter;
import com.mitera.directhires.module.my.adapter.LevelListAdapter2;
import com.mitera.directhires.module.my.adapter.LevelPickerAdapter;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.UserPositionList;
import com.mitera.directhires.utils.GsonHolder;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the callback of each SelectDialog it builds and as the pick
 * listener of each CategoryDialog, so choices made in those dialogs come back into the shared
 * selectedLevels list.
 */
public class GeekIWantAct extends BaseActivity implements View.OnClickListener, SelectDialog.ConnectivityCallback, CategoryDialog.OnCategoryPickListener {
    private TextView tipView;
    private GridView selectedGrid;
    private GridView primaryGrid;
    private LevelListAdapter2 primaryAdapter;
    private GridView secondaryGrid;
    private GridView userPositionGrid;
    private LevelGridAdapter userPositionAdapter;
    private LevelListAdapter2 secondaryAdapter;
    private LevelPickerAdapter selectedAdapter;
    /**
     * The same list instance backs selectedAdapter, so each add or remove must be followed by
     * notifyDataSetChanged. Its order is the order the labels are serialised in when saving or
     * returning.
     */
    private ArrayList<LevelBean> selectedLevels = new ArrayList<>();// 点击过的已选标签
    /**
     * Config tree searched by name whenever a featured or user-position label is tapped, to find
     * every category entry with that name.
     */
    private ArrayList<LevelBean> commonConfigs;
    private GeekInfoBean geekInfo;
    private String editTitle;
    public String labelId;
    public String fromPage = "";
    /**
     * Set to 5 for "我想找" and 10 for "我做过" in readIntentData; any other title keeps 5. Add paths
     * refuse new labels once the list size reaches this value.
     */
    private int maxSelectCount = 5;//当前最多可以选多少个标签，默认为编辑“我想找”
    /**
     * Rebuilt on each tap; a size above one means the tapped name exists under several parent
     * categories and the user must choose between them.
     */
    public ArrayList<LevelBean> matchedSubLevels;//匹配到的子标签，如果数量大于1，则弹出选择对话框


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before anything else; "main" selects saving to the server, any other value,
        // including null, selects returning the result through the intent.
        fromPage = getIntent().getStringExtra("from");

        super.onCreate(savedInstanceState);

        // Must run before initViews and before the adapter is created: initViews reads editTitle
        // for the tip text, and the pre-filled labels must already be in the list.
        readIntentData();

        // The cast requires the manager to hand back an ArrayList at runtime.
        commonConfigs = (ArrayList<LevelBean>) CommonConfigManager.getInstance().getConfigList();

        setContentView(R.layout.geek_info_want);
        // The right-hand help icon is the confirm action; its click routes to one of the two
        // finishing paths below.
        initTitle(editTitle, true, this, R.mipmap.ic_tip_help, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "main".equals(...) is used so that a missing "from" extra falls to the return
                // path instead of throwing.
                if ("main".equals(fromPage)) {
                    saveWantPositions();
                } else {
                    returnEditResult();
                }
            }
        }, 0, null, null, null);
        // Runs after setContentView because it looks the grids up in the inflated layout.
        initViews();

        // Created before bindConfigGrids, which calls notifyDataSetChanged on this adapter.
        selectedAdapter = new LevelPickerAdapter(this, selectedLevels);
        selectedGrid.setAdapter(selectedAdapter);

        // 绑定网格的数据适配
        bindConfigGrids();
        // Asynchronous; the user-position grid is filled or hidden only when the response arrives.
        loadUserPositions();
    }

    /**
     * Builds '#'-joined names and codes from the selection, stores them back on geekInfo as fresh
     * LevelBeans, and sends the codes and names to the server. Example: selection [{name A, code
     * 1}, {name B, code 2}] gives names "A#B", codes "1#2", wantWork "[1,2]" and wantWorkStr
     * ["A","B"].
     */
    private void saveWantPositions() {
        // An empty selection never reaches the server.
        if (selectedLevels.size() <= 0) {
            T.ss("请选择职位类型");
            return;
        }

        if (!isNetworkAvailable(GeekIWantAct.this)) {
            T.ss("网络未连接，请设置网络。数据保存");
            return;
        }
        StringBuffer names = new StringBuffer();//职位名称（格式：名称1#名称2#名称3）
        StringBuffer codes = new StringBuffer();//职位code值（格式：code1#code2#code3）
        StringBuffer strings = new StringBuffer();//职位code值（格式：[code1,code2,code3]）
        StringBuffer newcodes = new StringBuffer();
        strings.append("[");

        // The last element is appended without a separator, so the joined strings carry no
        // trailing '#' or ','.
        for (int i = 0; i < selectedLevels.size(); i++) {
            if (i == selectedLevels.size() - 1) {
                names.append(selectedLevels.get(i).name);
                codes.append(selectedLevels.get(i).code);
                strings.append(selectedLevels.get(i).code);
                newcodes.append(selectedLevels.get(i).code);
            } else {
                names.append(selectedLevels.get(i).name).append("#");
                codes.append(selectedLevels.get(i).code).append("#");
                strings.append(selectedLevels.get(i).code).append(",");
                newcodes.append(selectedLevels.get(i).code).append("#");
            }
        }
        strings.append("]");

        // Splitting the joined strings gives parallel arrays whose index i pairs each name with
        // its code.
        String[] nameSplit = names.toString().split("#");
        String[] codeSplit = codes.toString().split("#");
        ArrayList<LevelBean> levels = new ArrayList<>();
        List<String> userList = new ArrayList<>();
        for (int i = 0; i < nameSplit.length; i++) {
            LevelBean temp = new LevelBean();
            temp.name = nameSplit[i];
            temp.code = codeSplit[i];
            levels.add(temp);
            userList.add(nameSplit[i]);
        }
        // The local bean is replaced before the request is sent, so it holds the new list whatever
        // the server answers.
        geekInfo.wantUserPosition = levels;


        Params params = new Params();
        StringBuilder temp = new StringBuilder();
        // Turns "1#2" into "[1,2]", the bracketed comma list the server field receives.
        temp.append("[").append(codes.toString().replace("#", ",")).append("]");
        params.put("wantWork", temp.toString());
        // Gson writes the String array as a JSON array of the names.
        params.put("wantWorkStr", GsonHolder.getGson().toJson(nameSplit));
        // labelId comes from the "lid" extra and may be null.
        params.put("lid", labelId);
        saveWantInfo(params);
    }

    private void saveWantInfo(Params params) {
        // The progress dialog is dismissed in both onComplete and onFaild, so it never outlives
        // the request.
        showProgressDialog("正在保存数据");
        final String url = ApiConfig.URL_SAVE_WANT_WORK;
        // A GET to the save endpoint, with the query built by Request.buildParams from the url and
        // params.
        getHttpClient().get(url,
                Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... result) {
                        dismissProgressDialog();
                        Request.RequestMessage message = (Request.RequestMessage) result[0];

                        // Only a successful message sets RESULT_OK and closes the screen; any
                        // other outcome leaves the user here with the selection intact.
                        if (Request.isSuccess(message)) {
                            setResult(RESULT_OK);
                            ActivityLauncher.finishActivity(GeekIWantAct.this, 3);
                        }
                    }

                    @Override
                    protected void onFaild(Failed failed) {
                        dismissProgressDialog();
                    }

                    // Returns null for a null body; otherwise a one-element array holding the
                    // parsed message, which onComplete reads as result[0].
                    @Override
                    protected Object[] onParseByChildThread(JSONObject obj, String resultStateCode) throws JSONException, AutoLoginException {
                        if (obj == null)
                            return null;

                        Request.RequestMessage message = Request.parseMessage(obj);

                        if (message != null) {
                            return new Object[]{message};
                        }

                        return new Object[]{message};
                    }
                });
    }

    /**
     * Reads "lid", the serialised GeekInfoBean and "EDIT_TITLE". A new empty bean stands in when
     * the intent carries none.
     */
    private void readIntentData() {
        labelId = getIntent().getStringExtra("lid");
        geekInfo = (GeekInfoBean) getIntent().getSerializableExtra("GeekInfoBean");
        editTitle = getIntent().getStringExtra("EDIT_TITLE");

        if (geekInfo == null) {
            geekInfo = new GeekInfoBean();
        }

        // "我想找" pre-fills from the want list with a cap of 5. "我做过" pre-fills from the done list,
        // only when that list is non-empty, with a cap of 10. Any other title starts empty with
        // the default cap.
        if ("我想找".equals(editTitle)) {
            maxSelectCount = 5;
            this.selectedLevels.addAll(geekInfo.wantUserPosition);
        } else if ("我做过".equals(editTitle)) {
            maxSelectCount = 10;
            if (geekInfo.doneUserPosition != null && geekInfo.doneUserPosition.size() > 0) {
                this.selectedLevels.addAll(geekInfo.doneUserPosition);
            }
        }
    }

    /**
     * Same checks and '#' joining as saveWantPositions, but the result goes back to the caller
     * instead of the server. Example: labels {A,1},{B,2} return RESULT_NAMES "A#B" and
     * RESULT_CODES "1#2".
     */
    private void returnEditResult() {
        if (selectedLevels.size() <= 0) {
            T.ss("请选择职位类型");
            return;
        }

        if (!isNetworkAvailable(GeekIWantAct.this)) {
            T.ss("网络未连接，请设置网络。数据保存");
            return;
        }

        StringBuffer names = new StringBuffer();//职位名称（格式：名称1#名称2#名称3）
        StringBuffer codes = new StringBuffer();//职位code值（格式：code1#code2#code3）
        StringBuffer strings = new StringBuffer();//职位code值（格式：[code1,code2,code3]）
        StringBuffer newcodes = new StringBuffer();
        strings.append("[");

        for (int i = 0; i < selectedLevels.size(); i++) {
            if (i == selectedLevels.size() - 1) {
                names.append(selectedLevels.get(i).name);
                codes.append(selectedLevels.get(i).code);
                strings.append(selectedLevels.get(i).code);
                newcodes.append(selectedLevels.get(i).code);
            } else {
                names.append(selectedLevels.get(i).name).append("#");
                codes.append(selectedLevels.get(i).code).append("#");
                strings.append(selectedLevels.get(i).code).append(",");
                newcodes.append(selectedLevels.get(i).code).append("#");
            }
        }
        strings.append("]");

        // Reuses the launching intent, so its original extras travel back with the results. "from"
        // is overwritten with "edit_from_my".
        Intent intent = getIntent();
        intent.putExtra("RESULT_NAMES", names.toString());
        intent.putExtra("RESULT_CODES", codes.toString());
        intent.putExtra("from", "edit_from_my");
        // lid is only echoed back when it holds text.
        if (!TextUtils.isEmpty(labelId)) {
            intent.putExtra("lid", labelId);
        }
        setResult(RESULT_OK, intent);

        ActivityLauncher.finishActivity(GeekIWantAct.this, 3);
    }


    /**
     * Wires the featured grid, the category grid and the remove-on-tap behaviour of the selected
     * grid.
     */
    private void bindConfigGrids() {
        List<LevelBean> primaryList = CommonConfigManager.getInstance().getConfigList();
        // The first entry of this list supplies the featured grid, while getConfigList feeds the
        // category grid.
        List<LevelBean> secondaryList = CommonConfigManager.getInstance().getPrimaryConfigList();
        if (secondaryList != null) {
            // get(0) requires this list to have at least one element.
            if (secondaryList.get(0) != null) {
                List<LevelBean> levels = secondaryList.get(0).subCommonConfigList;
                primaryAdapter = new LevelListAdapter2(this, (ArrayList<LevelBean>) levels);
                primaryGrid.setAdapter(primaryAdapter);
                primaryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Compares the tapped name with every sub-entry of every config category.
                        // Each match has parentName set to its category, which changes the shared
                        // config objects. Example: a name listed under two categories yields two
                        // matches and a choice dialog.
                        matchedSubLevels = new ArrayList<>();
                        LevelBean level = primaryAdapter.getLevel(position);
                        if (level != null && commonConfigs != null && commonConfigs.size() > 0) {
                            for (LevelBean ll : commonConfigs) {
                                if (ll != null && ll.subCommonConfigList != null && ll.subCommonConfigList.size() > 0) {
                                    for (LevelBean ee : ll.subCommonConfigList) {
                                        if (ee != null && level.name.equals(ee.name)) {
                                            ee.parentName = ll.name;
                                            matchedSubLevels.add(ee);
                                        }
                                    }
                                }
                            }
                        }
                        // Copies each match into an OtherTag carrying parentName, name and code so
                        // the dialog can show which category each entry belongs to.
                        if (matchedSubLevels != null && matchedSubLevels.size() > 1) {
                            SelectDialog dialog = new SelectDialog(GeekIWantAct.this, GeekIWantAct.this);
                            ArrayList<OtherTag> sss = new ArrayList<>();
                            for (LevelBean levelBean : matchedSubLevels) {
                                if (levelBean != null) {
                                    OtherTag str = new OtherTag();
                                    str.parentName = levelBean.parentName;
                                    str.name = levelBean.name;
                                    str.code = levelBean.code;
                                    sss.add(str);
                                }
                            }
                            dialog.setItems(sss);
                            // Passes the tapped name to the dialog along with the candidate
                            // entries.
                            dialog.selectedName = level.name;
                            dialog.showDialog();
                        } else {
                            // With zero or one match, the tapped level itself is added, not the
                            // matched entry. A label counts as a duplicate only when both code and
                            // name equal an existing one. An empty list always accepts the label.
                            // Example: cap 5 with 5 selected reaches the limit message.
                            if (selectedLevels.size() < maxSelectCount && selectedLevels.size() > 0) {
                                // 过滤重复的标签
                                for (int i = 0; i < selectedLevels.size(); i++) {
                                    if (selectedLevels.get(i).code.equals(level.code)) {
                                        if (selectedLevels.get(i).name.equals(level.name)) {
                                            T.sl("标签已存在");
                                            return;
                                        }
                                    }
                                }

                                selectedLevels.add(level);
                                selectedAdapter.notifyDataSetChanged();
                            } else if (selectedLevels.size() == 0) {
                                selectedLevels.add(level);
                                selectedAdapter.notifyDataSetChanged();
                            } else {
                                T.sl("最多只能选" + maxSelectCount + "个");
                            }
                        }
                    }
                });
            }

        }

        // Each category tap opens a CategoryDialog listing that category's sub-entries, with this
        // activity registered to receive the pick.
        if (primaryList != null && primaryList.size() > 0) {
            secondaryAdapter = new LevelListAdapter2(this, (ArrayList<LevelBean>) primaryList);
            secondaryGrid.setAdapter(secondaryAdapter);
            secondaryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    CategoryDialog catDialog = new CategoryDialog(GeekIWantAct.this);
                    LevelBean level = secondaryAdapter.getLevel(position);
                    catDialog.setLevels((java.util.ArrayList<LevelBean>) level.subCommonConfigList);
                    catDialog.setOnCategoryPickListener(GeekIWantAct.this);
                    catDialog.showDialog();
                }
            });
        }

        // 设置已选区域的数据
        selectedAdapter.notifyDataSetChanged();
        // The tap position equals the list index because the adapter wraps selectedLevels
        // directly.
        selectedGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedLevels.remove(position);
                selectedAdapter.notifyDataSetChanged();
            }
        });
        // A transparent selector removes the press highlight on the selected grid.
        selectedGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * POSTs for the user's own positions, converts them to LevelBeans and shows them in a grid
     * whose taps follow the same matching and add rules as the featured grid.
     */
    private void loadUserPositions() {
        final String url = ApiConfig.URL_USER_POSITION_LIST;
        Params params = new Params();

        getHttpClient().post(url,
                Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected void onComplete(Object... result) {
                        // The parser below always returns two elements, so this check only filters
                        // a null or differently shaped result.
                        if (result == null) {
                            return;
                        } else if (result.length != 2) {
                            return;
                        }

                        // A non-null message means the server reported one. Its text is passed on,
                        // and the grid keeps its layout state.
                        Request.RequestMessage message = (Request.RequestMessage) result[0];
                        if (message != null) {
                            T.ss(message.message);
                            return;
                        }

                        // An empty or missing list hides the grid instead of showing an empty one.
                        UserPositionList list = (UserPositionList) result[1];
                        if (list.getUserPositionList() == null || list.getUserPositionList().size() <= 0) {
                            userPositionGrid.setVisibility(View.GONE);
                            return;
                        }

                        java.util.ArrayList<LevelBean> userPositionLevels = new java.util.ArrayList<>();
                        for (int i = 0; i < list.getUserPositionList().size(); i++) {
                            LevelBean bean = new LevelBean();
                            bean.name = list.getUserPositionList().get(i).name;
                            // The code is turned into a String so later equality checks compare it
                            // as text with config codes.
                            bean.code = list.getUserPositionList().get(i).code + "";
                            userPositionLevels.add(bean);
                        }

                        userPositionGrid.setVisibility(View.VISIBLE);
                        userPositionAdapter = new LevelGridAdapter(GeekIWantAct.this, userPositionLevels);
                        userPositionGrid.setAdapter(userPositionAdapter);
                        // Same name matching as the featured grid, but here a label is a duplicate
                        // when only its code equals an existing one's.
                        userPositionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                LevelBean level = userPositionAdapter.getLevel(position);
                                matchedSubLevels = new ArrayList<>();
                                if (level != null && commonConfigs != null && commonConfigs.size() > 0) {
                                    for (LevelBean ll : commonConfigs) {
                                        if (ll != null && ll.subCommonConfigList != null && ll.subCommonConfigList.size() > 0) {
                                            for (LevelBean ee : ll.subCommonConfigList) {
                                                if (ee != null && level.name.equals(ee.name)) {
                                                    ee.parentName = ll.name;
                                                    matchedSubLevels.add(ee);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (matchedSubLevels != null && matchedSubLevels.size() > 1) {
                                    SelectDialog dialog = new SelectDialog(GeekIWantAct.this, GeekIWantAct.this);
                                    ArrayList<OtherTag> sss = new ArrayList<>();
                                    for (LevelBean levelBean : matchedSubLevels) {
                                        if (levelBean != null) {
                                            OtherTag str = new OtherTag();
                                            str.parentName = levelBean.parentName;
                                            str.name = levelBean.name;
                                            str.code = levelBean.code;
                                            sss.add(str);
                                        }
                                    }
                                    dialog.setItems(sss);
                                    dialog.selectedName = level.name;
                                    dialog.showDialog();
                                } else {
                                    if (selectedLevels.size() < maxSelectCount && selectedLevels.size() > 0) {
                                        // 过滤重复的标签
                                        for (int i = 0; i < selectedLevels.size(); i++) {
                                            if (selectedLevels.get(i).code.equals(level.code)) {
                                                T.sl("标签已存在");
                                                return;
                                            }
                                        }

                                        selectedLevels.add(level);
                                        selectedAdapter.notifyDataSetChanged();
                                    } else if (selectedLevels.size() == 0) {
                                        selectedLevels.add(level);
                                        selectedAdapter.notifyDataSetChanged();
                                    } else {
                                        T.sl("最多只能选" + maxSelectCount + "个");
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    protected void onFaild(Failed failed) {
                        T.ss(failed.error());
                    }

                    @Override
                    protected Object[] onParseByChildThread(JSONObject obj, String resultStateCode) throws JSONException, AutoLoginException, MException {
                        Request.RequestMessage requestMessage = Request.parseMessage(obj);
                        // -1 fills the second slot so the result still has the two elements
                        // onComplete expects.
                        if (requestMessage != null)
                            return new Object[]{requestMessage, -1};

                        // The list is parsed from the resultStateCode string with Gson. A null
                        // parse becomes an empty instance, so onComplete reaches its empty-list
                        // branch.
                        UserPositionList result = GsonHolder.getGson().fromJson(resultStateCode, UserPositionList.class);

                        if (result == null)
                            result = new UserPositionList();

                        return new Object[]{requestMessage, result};
                    }
                });
    }

    /**
     * Looks up the grids and the tip view. The tip text matches the cap set in readIntentData, and
     * other titles keep the layout's own text.
     */
    private void initViews() {
        // 取到布局资源
        selectedGrid = (GridView) findViewById(R.id.grid_positions_selected);
        primaryGrid = (GridView) findViewById(R.id.grid_positions_primary1);
        userPositionGrid = (GridView) findViewById(R.id.grid_positions_primary);
        secondaryGrid = (GridView) findViewById(R.id.grid_positions_secondary);
        tipView = (TextView) findViewById(R.id.tips);
        if ("我想找".equals(editTitle)) {
            tipView.setText("最多可选5个");
        } else if ("我做过".equals(editTitle)) {
            tipView.setText("最多可选10个");
        }
    }

    /**
     * The left title icon closes the screen without calling setResult, so the caller gets
     * Android's default RESULT_CANCELED.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ltitle_iv_left: {
                finish();
            }
            break;
        }
    }

    /**
     * Returns true as soon as any entry from getAllNetworkInfo is CONNECTED, printing the state
     * and type of each entry checked. A missing manager or an empty array gives false.
     */
    @Override
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取所有网络连接的信息
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    System.out.println(i + "===状态===" + info[i].getState());
                    System.out.println(i + "===类型===" + info[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Handles a choice from the match dialog. A null tag is ignored. Only name and code are copied
     * into a new LevelBean, so parentName is dropped. The cap and duplicate rules match the
     * featured grid.
     */
    public void onItemSelected(OtherTag bean) {
        if (bean != null) {
            Logger.log(TAG, bean.toString());
            LevelBean level = new LevelBean();
            level.name = bean.name;
            level.code = bean.code;

            if (selectedLevels.size() < maxSelectCount && selectedLevels.size() > 0) {
                // 过滤重复的标签
                for (int i = 0; i < selectedLevels.size(); i++) {
                    if (selectedLevels.get(i).code.equals(level.code)) {
                        if (selectedLevels.get(i).name.equals(level.name)) {
                            T.sl("标签已存在");
                            return;
                        }
                    }
                }

                selectedLevels.add(level);
                selectedAdapter.notifyDataSetChanged();
            } else if (selectedLevels.size() == 0) {
                selectedLevels.add(level);
                selectedAdapter.notifyDataSetChanged();
            } else {
                T.sl("最多只能选" + maxSelectCount + "个");
            }
        }
    }

    /**
     * Handles a pick from the category dialog. The given LevelBean instance is added to the list
     * as is, under the same cap and code-plus-name duplicate rules.
     */
    public void onLevelSelected(LevelBean levelBean) {

        if (selectedLevels.size() < maxSelectCount && selectedLevels.size() > 0) {
            // 过滤重复的标签
            for (int i = 0; i < selectedLevels.size(); i++) {
                if (selectedLevels.get(i).code.equals(levelBean.code)) {
                    if (selectedLevels.get(i).name.equals(levelBean.name)) {
                        T.sl("标签已存在");
                        return;
                    }
                }
            }

            selectedLevels.add(levelBean);
            selectedAdapter.notifyDataSetChanged();
        } else if (selectedLevels.size() == 0) {
            selectedLevels.add(levelBean);
            selectedAdapter.notifyDataSetChanged();
        } else {
            T.sl("最多只能选" + maxSelectCount + "个");
        }
    }
}
