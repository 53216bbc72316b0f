/*
 * Screen where a job seeker picks up to five part-time job intentions, or the single "see all
 * part-time jobs" option, and then submits the choice. onCreate reads the from_type and LID extras
 * and fetches the intention detail; onSuccess stores the position list and calls setupJobList,
 * which builds the grid, the horizontal strip of selected items and their listeners. selectedJobs
 * holds the current choice, the beans' selected flags drive the grid, and refreshSelected copies
 * selectedJobs into the strip and updates the complete button. Choosing "其他" opens an input dialog
 * whose confirm and choice callbacks add custom positions, and submitSelection sends the result
 * and finishes with RESULT_OK.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.OtherTag;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ChoiceDialog;
import com.mitera.directhires.common.dialog.InputDialog;
import com.mitera.directhires.common.widget.GCommonTitleBar;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.interviewman.interviewee.view.HorizontalListView;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.fragment.geek.adapter.GeekPartJobSelectedAdapter;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.FragmentPartTimeJobSet;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.PartJobFindFragment;
import com.mitera.directhires.module.my.adapter.PartTimeIntentAdapter;
import com.mitera.directhires.module.my.entity.LevelListResult;
import com.mitera.directhires.module.my.event.CompletePartResumeEvent;
import com.mitera.directhires.module.my.event.WantsJobSelection;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.views.LoadingLayout;
import com.mitera.directhires.views.NoScrollGridView;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;

import net.api.GeekIntentionDetailRequest;
import net.api.GeekIntentionDetailResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 找兼职-选择兼职职位
 */

public class GeekPartJobChooseAct extends BaseActivity implements ChoiceDialog.ChoiceListener, InputDialog.InputListener {

    public static final String TAG = "GeekPartJobChooseAct";
    
    @BindView(R.id.gv_job)
    NoScrollGridView mGvJob;
    @BindView(R.id.ll_loading)
    LoadingLayout mLoading;
    @BindView(R.id.title_bar)
    GCommonTitleBar mTitleBar;
    @BindView(R.id.tv_all_job)
    TextView mTvAllJob;
    @BindView(R.id.hlv_selected)
    HorizontalListView mHlvSelected;
    @BindView(R.id.btn_complete)
    TextView mTvComplete;

    /**
     * Caller tag, compared with other screens' TAG values to choose the title bar layout and which
     * events to post on exit.
     */
    private String fromType;
    /**
     * Taken from the starting intent; when it is non-empty, a successful submit reports the chosen
     * codes together with it.
     */
    private String lid;
    private PartTimeIntentAdapter jobGridAdapter;
    /**
     * Server list shown in the grid; it is handed to the grid adapter, and code here changes
     * beans' selected flags or inserts at index 0 and then notifies that adapter.
     */
    private ArrayList<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> allPositions;
    /**
     * Current choice in pick order, capped at five by the grid click handler; in see-all mode it
     * holds only one synthetic entry with code 99999999, and every check for that mode looks at
     * index 0.
     */
    private ArrayList<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> selectedJobs = new ArrayList<>();
    private GeekPartJobSelectedAdapter selectedAdapter;
    private GeekIntentionDetailResponse.GeekUserExtra userGeekExtra;
    /**
     * Set by submitSelection: 2 for see-all mode and 1 for an explicit list; it also becomes the
     * boolean result extra.
     */
    private int lookAllJob;
    GeekIntentionDetailRequest partimeIntentRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_part_job_choose);
        ButterKnife.bind(this);

        fromType = getIntent().getStringExtra("from_type");
        lid = getIntent().getStringExtra("LID");

        initTitleBar();
        requestIntention();
    }

    /**
     * Linear scan that matches on code only and returns the last matching index, or -1. Names are
     * ignored, so a custom entry sharing a code with a grid item counts as the same entry.
     */
    private int indexOfPosition(GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean data) {
        int res = -1;
        for (int i = 0; i < selectedJobs.size(); ++i) {
            if (selectedJobs.get(i).code == data.code) {
                res = i;
            }
        }
        return res;
    }

    /**
     * Both launchers put the same two extras; only startForResult lets the caller receive the
     * result set in submitSelection.
     */
    public static void start(Activity activity, String from_type,String lid) {
        Intent intent = new Intent();
        intent.setClass(activity, GeekPartJobChooseAct.class);
        intent.putExtra("from_type", from_type);
        intent.putExtra("LID",lid);
        activity.startActivity(intent);
    }

    public static void startForResult(Activity activity, String from_type,String lid, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, GeekPartJobChooseAct.class);
        intent.putExtra("from_type", from_type);
        intent.putExtra("LID",lid);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 全选兼职
     */
    private void selectAllJob(boolean isAll) {
        // Entering or leaving see-all mode always empties the selection first, so that mode never
        // mixes with specific positions.
        selectedJobs.clear();
        if (isAll) {
            // The synthetic entry's code 99999999 is the marker that other methods test at index
            // 0.
            GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean userPositionBean = new GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean();
            userPositionBean.code = 99999999;
            userPositionBean.name = "看全部兼职";
            userPositionBean.selected = 1;
            selectedJobs.add(userPositionBean);
            refreshSelected();

            // Clearing every grid bean's flag keeps the grid in line with the single-entry
            // selection; this needs allPositions and jobGridAdapter, which exist only after
            // setupJobList has run.
            for (GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean beanInfo : allPositions) {
                beanInfo.selected = 0;
            }
            jobGridAdapter.notifyDataSetChanged();

            mTvAllJob.setBackgroundColor(Color.parseColor("#FF8700"));
            mTvAllJob.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            // Leaving see-all mode only restyles the text here, because selectedJobs is already
            // empty; callers refresh the strip themselves.
            mTvAllJob.setBackgroundResource(R.drawable.btn_blue_r2_outline);
            mTvAllJob.setTextColor(Color.parseColor("#666666"));

        }
    }

    private void initTitleBar() {
        // Shows the back image only for the part-job find fragment and part-time resume creation
        // callers; other callers get the grey right-hand text instead.
        if (PartJobFindFragment.TAG.equals(fromType)|| PartTimeJobResumeCreateActivity.TAG.equals(fromType)) {
            mTitleBar.getLeftImageButton().setVisibility(View.VISIBLE);
            mTitleBar.getRightTextView().setVisibility(View.GONE);
        } else {
            mTitleBar.getLeftImageButton().setVisibility(View.GONE);
            mTitleBar.getRightTextView().setVisibility(View.VISIBLE);
            mTitleBar.getRightTextView().setTextColor(Color.parseColor("#999999"));
        }

        mTitleBar.setTitleBarListener(new GCommonTitleBar.TitleBarListener() {
            @Override
            public void onClicked(View view, int direction, String extra) {
                switch (direction) {
                // Direction 3 finishes the screen. For the part-time job set caller it also posts
                // the resume-complete event with action value 1, while a successful submit reports
                // 2.
                case 3:
                    finish();
                    if (FragmentPartTimeJobSet.sourceTag.equals(fromType)) {
                        EventBus.getDefault().post(new CompletePartResumeEvent());
                        ActionReporter.postActionWithParam("comp-part-resume-2", "1");
                    }
                    break;
                case 2:
                    finish();
                    break;
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void requestIntention() {
        // onStart, onFailed and onSuccess switch the loading layout between its states; the null
        // checks skip this when the view field is not set.
        partimeIntentRequest = new GeekIntentionDetailRequest(new ApiCallback<GeekIntentionDetailResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                if (mLoading != null) {
                    mLoading.showLoading();
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (mLoading != null) {
                    mLoading.showError();
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(ApiData<GeekIntentionDetailResponse> apiData) {
                if (mLoading != null) {
                    mLoading.showContent();
                }

                // If any level of the response is missing, the content stays without a grid;
                // setupJobList runs only when partimeIntentInfo is present.
                if (apiData != null) {
                    GeekIntentionDetailResponse geekIntentionDetailResponse = apiData.resp;
                    if (geekIntentionDetailResponse != null) {
                        if (geekIntentionDetailResponse.partimeIntentInfo != null) {
                            allPositions = geekIntentionDetailResponse.partimeIntentInfo.userPosition;
                            userGeekExtra = geekIntentionDetailResponse.userGeekExtra;
                            // 刷新界面
                            setupJobList();
                        }
                    }
                }

            }
        });
        HttpExecutor.execute(partimeIntentRequest);

    }

    private void setupJobList() {
        if (allPositions == null) {
            return;
        }

        // Both adapters are created here after data arrives; later handlers rely on them, and
        // selectAllJob touches jobGridAdapter.
        selectedAdapter = new GeekPartJobSelectedAdapter();
        selectedAdapter.setOnDeleteListener(new GeekPartJobSelectedAdapter.OnDeleteListener() {
            @Override
            public void onDelete(int pos) {
                // Deleting from the strip in see-all mode leaves that mode. Otherwise the grid
                // bean that matches both the code and the name of the removed entry is unchecked,
                // so a custom entry that reuses a grid item's code does not clear that item.
                if (selectedJobs.size() == 1 && selectedJobs.get(0).code == 99999999) {
                    selectAllJob(false);
                } else {
                    for (GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean beanInfo : allPositions) {
                        if (beanInfo.code == selectedJobs.get(pos).code) {
                            if (beanInfo.name.equals(selectedJobs.get(pos).name)) {
                                beanInfo.selected = 0;
                                break;
                            }
                        }
                    }
                    jobGridAdapter.notifyDataSetChanged();
                }
                // The bounds check matters because the see-all branch has already emptied the
                // list. Example: pos 0 with size 0 gives -1 >= 0, which is false, so nothing is
                // removed.
                if (selectedJobs.size() - 1 >= pos) {
                    selectedJobs.remove(pos);
                }
                refreshSelected();
            }
        });
        mHlvSelected.setAdapter(selectedAdapter);

        jobGridAdapter = new PartTimeIntentAdapter(this, allPositions);
        mGvJob.setAdapter(jobGridAdapter);

        // 处理选中的标签
        if (userGeekExtra != null && userGeekExtra.allPartJob == 2) {
            // 选中全部
            selectAllJob(true);
        } else {
            // Otherwise the beans the server already flagged form the first selection, in list
            // order.
            for (GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean beanInfo : allPositions) {
                if (beanInfo.selected == 1) {
                    selectedJobs.add(beanInfo);
                }
            }
            // The strip is filled directly because it is still empty; the see-all branch reaches
            // refreshSelected through selectAllJob instead.
            selectedAdapter.addData(selectedJobs);
            selectedAdapter.notifyDataSetChanged();

            updateCompleteButton();
        }
        
        // 选中意向职位
        mGvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean bean = jobGridAdapter.getUserPosition(position);
                // Any grid tap first leaves see-all mode and empties the selection, so a tap after
                // see-all starts a fresh list.
                if (selectedJobs.size() > 0 && selectedJobs.get(0).code == 99999999) {
                    selectAllJob(false);
                }
                if (bean != null) {
                    // "其他" opens a name input instead of toggling; it is refused at five picks
                    // because its result would add a sixth.
                    if (bean.name.equals("其他") && selectedJobs.size() == 5) {
                        T.ss("最多只能选5个");
                        return;
                    }
                    if ("其他".equals(bean.name)) {
                        //输入职位名称
                        InputDialog dialog = new InputDialog(GeekPartJobChooseAct.this,GeekPartJobChooseAct.this);
                        // The item's code travels through the dialog and comes back as the
                        // bean_code argument of onConfirm.
                        dialog.code = bean.code + "";
                        dialog.showDialog();
                        return;
                    }
                    // Toggle: an unselected code is added while fewer than five are chosen, and an
                    // already selected one is removed. Example: with five selected, tapping an
                    // unselected item shows the limit toast and returns before any refresh.
                    int toSwitchIndex = indexOfPosition(bean);
                    if (toSwitchIndex < 0) {
                        if(selectedJobs.size() < 5){
                            selectedJobs.add(bean);
                            jobGridAdapter.getUserPosition(position).selected = 1;
                        }else {
                            T.ss("最多只能选5个");
                            return;
                        }
                    } else {
                        selectedJobs.remove(toSwitchIndex);
                        jobGridAdapter.getUserPosition(position).selected = 0;
                    }
                    refreshSelected();
                    jobGridAdapter.notifyDataSetChanged();
                }

                // Also reached when bean is null, so the button shows the state after a possible
                // exit from see-all mode.
                updateCompleteButton();
            }
        });
    }

    /**
     * 刷新已选择的职位
     */
    private void refreshSelected() {
        // Rebuilds the strip from selectedJobs instead of patching it; before setupJobList nothing
        // happens, not even the button update.
        if (selectedAdapter != null) {
            selectedAdapter.getData().clear();
            selectedAdapter.addData(selectedJobs);
            selectedAdapter.notifyDataSetChanged();
            updateCompleteButton();
        }

    }

    /**
     * 提交选择结果
     */
    private void submitSelection() {
        Logger.d(TAG, selectedJobs.toString());

        if (selectedJobs == null || selectedJobs.size() == 0) {
            T.ss("请选择职位");
            return;
        }
        String contents = "";
        String codes = "";

        // Names and codes go into parallel arrays with matching indexes, which are then serialised
        // as JSON arrays with Gson.
        String[] names = new String[selectedJobs.size()];
        long[] ids = new long[selectedJobs.size()];
        for (int i = 0; i < selectedJobs.size(); ++i) {
            GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean beanInfo = selectedJobs.get(i);
            names[i] = beanInfo.name;
            ids[i] = beanInfo.code;
        }

        // Only index 0 is checked, because see-all mode holds the marker alone. In that mode codes
        // and contents stay empty and the list is cleared, so the result carries an empty list and
        // the flag true.
        if (99999999 == ids[0]) {
            lookAllJob = 2;
            selectedJobs.clear();
        } else {
            lookAllJob = 1;
            codes = GsonHolder.getGson().toJson(ids);
            contents = GsonHolder.getGson().toJson(names);
        }

        new UserInfoManager().queryPartJobIntentionByPosition(codes, contents, lookAllJob, selectedJobs, new UserInfoManager.PartJobIntentionListener() {
            @Override
            public void onStart() {
                showProgressDialog("加载中...");
            }

            @Override
            public void onSuccess() {
                // Joins the codes with commas and trims the trailing one, so codes 12 and 34 give
                // "12,34"; the report also sends the count and the LID.
                if(!TextUtils.isEmpty(lid)){
                    StringBuilder sb = new StringBuilder();
                    for(GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean userPositionBean :selectedJobs){
                        sb.append(userPositionBean.code);
                        sb.append(",");
                    }
                    if(sb.length()>0){
                        sb.delete(sb.length()-1, sb.length());
                          ActionReporter.postActionWithThreeParamsNoLog("part-want-change", selectedJobs.size()+"", sb.toString(), lid);
                    }
                }

                // The selection and the see-all flag go back to a caller that used startForResult,
                // which reads them in onActivityResult.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("job", selectedJobs);
                resultIntent.putExtra("result_is_look_all_job", lookAllJob == 2);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                if (FragmentPartTimeJobSet.sourceTag.equals(fromType)) {
                    EventBus.getDefault().post(new CompletePartResumeEvent());
                    ActionReporter.postActionWithParam("comp-part-resume-2", "2");
                }
                // The find-fragment caller gets a WantsJobSelection event with selected set to
                // false.
                if (PartJobFindFragment.TAG.equals(fromType)) {
                    WantsJobSelection selection = new WantsJobSelection();
                    selection.selected = false;
                    EventBus.getDefault().post(selection);
                }
            }

            @Override
            public void onFinish() {
                // The progress dialog shown in onStart is dismissed here.
                dismissProgressDialog();
            }

        });

    }

    @OnClick({R.id.btn_complete, R.id.tv_all_job})
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_complete:// 完成
            submitSelection();
            break;
        case R.id.tv_all_job:// 看全部兼职
            // The see-all text toggles that mode. Leaving it also clears the strip adapter
            // directly, because selectAllJob(false) does not refresh it.
            if (selectedJobs.size() > 0 && selectedJobs.get(0).code == 99999999) {
                selectAllJob(false);
                selectedAdapter.getData().clear();
                selectedAdapter.notifyDataSetChanged();
            } else {
                selectAllJob(true);
            }
            updateCompleteButton();
            break;
        }
    }

    /**
     * 更新完成按钮的状态
     */
    private void updateCompleteButton() {
        // The label shows the count against the limit, so three picks give "完成(3/5)"; see-all mode
        // shows plain "完成", and an empty selection disables the button.
        if (selectedJobs.size() > 0) {
            mTvComplete.setEnabled(true);
            mTvComplete.setBackgroundResource(R.drawable.bg_btn_blue_r2_selector);
            if (selectedJobs.get(0).code == 99999999){
                mTvComplete.setText("完成");
            }else {
                mTvComplete.setText(String.format("完成(%s/5)", selectedJobs.size()));
            }
        } else {
            mTvComplete.setText("完成");
            mTvComplete.setBackgroundResource(R.drawable.btn_blue_disable);
            mTvComplete.setEnabled(false);
        }
    }

    /**
     * 从候选关键词中选中职位后回调
     */
    @Override
    public void onTagSelected(OtherTag tag) {
        // Called back from ChoiceDialog when a suggested keyword is picked; tag.code must parse as
        // an int, or parseInt throws NumberFormatException.
        Logger.d(TAG, tag.toString());

        GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean bean = new GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean();
        bean.code = Integer.parseInt(tag.code);
        bean.name = tag.name;

        // A code that is already selected leaves the list unchanged, and only the grid is redrawn.
        int index = indexOfPosition(bean);
        if (selectedJobs == null) {
            return;
        }
        if (index < 0) {
            selectedJobs.add(bean);
            refreshSelected();

            if (jobGridAdapter == null) {
                return;
            }
            if (jobGridAdapter.positions == null) {
                return;
            }
            // Marks every grid bean with the tag's code as selected, so a suggestion that matches
            // a grid item shows as checked there.
            for (GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean beanInfo : jobGridAdapter.positions) {
                if(beanInfo.code == Integer.parseInt(tag.code)){
                    beanInfo.selected =1;
                }
            }
        }

        jobGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTagCancelled() {
        Logger.d(TAG, "cancel");
    }

    /**
     * 若选中“其他”，通过接口发送职位名称，返回职位名称关键词
     */
    @Override
    public void onConfirm(final String inputName, final String bean_code) {
        // Sends the typed name to the code-name matching endpoint. Parsing runs on a background
        // thread and returns a two-slot array of error message and result, which onComplete
        // unpacks.
        Logger.d(TAG, "confirm: content=%s, code=%s");
        String url = ApiConfig.URL_MATCH_CODE_NAME;
        Params params = new Params();
        params.put("codeName", inputName);

        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected Object[] onParseByChildThread(JSONObject rootObj, String body) throws JSONException, AutoLoginException, MException {
                Request.RequestMessage message = Request.parseErrorMessage(rootObj);
                if (message != null) {
                    // On a server error the second slot holds -1 instead of a result; onComplete
                    // returns at the message check before it casts that slot.
                    return new Object[]{message, -1};
                }

                LevelListResult levels = GsonHolder.getGson().fromJson(body, LevelListResult.class);
                // A body that parses to nothing still gives an empty result object, which leads to
                // the custom-entry branch in onComplete.
                if (levels == null) {
                    levels = new LevelListResult();
                }

                return new Object[]{message, levels};
            }

            @Override
            protected void onComplete(Object... result) {
                if (result == null || result.length != 2) {
                    return;
                }

                Request.RequestMessage message = (Request.RequestMessage) result[0];
                if (message != null) {
                    T.ss(message.message);
                    return;
                }

                // 返回关键词
                LevelListResult levelListResult = (LevelListResult) result[1];
                if (levelListResult != null && levelListResult.resContent != null && levelListResult.resContent.size() > 0) {
                    // With suggestions, a ChoiceDialog that uses this activity as its listener is
                    // shown with the original code, the typed name and the full-match flag.
                    ChoiceDialog choiceDialog = new ChoiceDialog(GeekPartJobChooseAct.this,GeekPartJobChooseAct.this);
                    ArrayList<OtherTag> tags = new ArrayList<>();
                    for (int i = 0; i < levelListResult.resContent.size(); i++) {
                        OtherTag tag = levelListResult.resContent.get(i);
                        if (tag != null) {
                            tags.add(tag);
                        }
                    }
                    choiceDialog.setTags(tags);
                    choiceDialog.code = bean_code;
                    choiceDialog.name = inputName;
                    choiceDialog.fullMatchFlag = levelListResult.fullMatchFlag;
                    choiceDialog.showDialog();
                } else {
                    // Without suggestions, the typed name becomes a new position with the code of
                    // the "其他" item; it is put at the top of the grid list and added to the
                    // selection.
                    GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean userPositionBean = new GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean();
                    userPositionBean.code = Integer.parseInt(bean_code);
                    userPositionBean.name = inputName;
                    userPositionBean.selected = 1;
                    if (jobGridAdapter != null) {
                        jobGridAdapter.notifyDataSetChanged();
                    }
                    allPositions.add(0, userPositionBean);
                    if (selectedJobs != null) {
                        selectedJobs.add(userPositionBean);
                    }
                    refreshSelected();
                }
            }

            @Override
            protected void onFaild(Failed error) {
                T.ss(error.error());
            }
        });
    }

    @Override
    public void onNoneSelected(OtherTag tag) {
        if (tag == null) {
            return;
        }

        // Does the same as the no-suggestion branch of onConfirm, but uses the code and name
        // carried by the tag.
        GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean userPositionBean = new GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean();
        userPositionBean.code = Integer.parseInt(tag.code);
        userPositionBean.name = tag.name;
        userPositionBean.selected = 1;
        if (jobGridAdapter != null) {
            jobGridAdapter.notifyDataSetChanged();
        }
        allPositions.add(0, userPositionBean);
        if (selectedJobs != null) {
            selectedJobs.add(userPositionBean);
        }
        refreshSelected();
    }

    /**
     * 物理按键返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key only finishes the screen; it does not post the event that direction 3 of
        // the title bar sends for the part-time job set caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
