/*
 * Asks the user to pick an identity, a listing view mode and a part-time schedule from three
 * grids, then submits the three choice ids to a server setting. onAttach keeps the host activity,
 * onCreateView binds the views and builds the grids, and each grid's click handler stores the
 * chosen bean. The confirm click checks that all three choices exist before submit posts them.
 * When the request completes, it opens the follow-up activity if the view is still alive and posts
 * a PartTimeIntentChangedEvent.
 */
package com.mitera.directhires.module.main.fragment.geek.parttimejob;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mitera.directhires.R;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.DialogAct;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.fragment.geek.adapter.PartTimeJobSetAdapter;
import com.mitera.directhires.module.main.fragment.geek.entity.PartTimeJobSetBean;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.PartTimeIntentChangedEvent;
import com.mitera.directhires.module.my.activity.GeekPartJobChooseAct;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPartTimeJobSet extends Fragment {
    /**
     * requestTag names the Request; sourceTag, though equal in value, is the one passed to
     * GeekPartJobChooseAct.start.
     */
    public static final String requestTag = "FragmentPartTimeJobSet";
    public static final String sourceTag = "FragmentPartTimeJobSet";
    @BindView(R.id.rv_select_identity)
    RecyclerView mRvSelectIdentity;

    @BindView(R.id.rv_select_look_job_type)
    RecyclerView mRvSelectLookJobType;

    @BindView(R.id.rv_select_part_job_time)
    RecyclerView mRvSelectPartJobTime;

    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Each list is rebuilt when setupRecyclerViews runs, and the click handlers index into it by
     * adapter position.
     */
    private List<PartTimeJobSetBean> identityBeans;

    private List<PartTimeJobSetBean> lookJobTypeBeans;

    private List<PartTimeJobSetBean> partJobTimeBeans;
    // 选择的身份
    private PartTimeJobSetBean selectedIdentity;
    // 查看的工作类型
    private PartTimeJobSetBean selectedLookType;
    // 兼职类型
    private PartTimeJobSetBean selectedPartTime;

    private PartTimeJobSetAdapter identityAdapter;
    private PartTimeJobSetAdapter lookJobTypeAdapter;
    private PartTimeJobSetAdapter partJobTimeAdapter;

    Unbinder unbinder;
    /**
     * Set only in onAttach and never cleared, so setupRecyclerViews and the request callback also
     * check isFinishing before using it.
     */
    private Activity activity;


    public static FragmentPartTimeJobSet newInstance() {
        FragmentPartTimeJobSet fragment = new FragmentPartTimeJobSet();
        return fragment;
    }

    private void updateSelection(List<PartTimeJobSetBean> beans, int position) {
        int index = 0;
        for (PartTimeJobSetBean bean : beans) {
            if (index == position) {
                bean.setSelected(false);
            } else {
                bean.setSelected(true);
            }
            index++;
        }
    }

    /**
     * Returns with no adapters installed when no activity is attached or it is finishing, which
     * leaves the grids empty.
     */
    private void setupRecyclerViews() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 身份
        identityBeans = new ArrayList<>();
        // The first constructor argument is the id that submit sends; a click stores the bean
        // itself, so that id reaches the request unchanged.
        identityBeans.add(new PartTimeJobSetBean("2", "学生", true));
        identityBeans.add(new PartTimeJobSetBean("1", "非学生", true));
        identityAdapter = new PartTimeJobSetAdapter(identityBeans,getActivity());
        identityAdapter.setOnItemClickListener(new PartTimeJobSetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedIdentity = identityBeans.get(position);
                updateSelection(identityBeans, position);
                identityAdapter.notifyDataSetChanged();
            }
        });
        // Two columns hold the two identity options side by side; the schedule grid below uses
        // three columns for its three options.
        mRvSelectIdentity.setLayoutManager(new GridLayoutManager(activity, 2, LinearLayout.VERTICAL, false));
        mRvSelectIdentity.setAdapter(identityAdapter);
        mRvSelectIdentity.setNestedScrollingEnabled(true);

        // 查看类型
        lookJobTypeBeans = new ArrayList<>();
        lookJobTypeBeans.add(new PartTimeJobSetBean("1", "只看兼职", true));
        lookJobTypeBeans.add(new PartTimeJobSetBean("3", "兼职全职都看", true));

        lookJobTypeAdapter = new PartTimeJobSetAdapter(lookJobTypeBeans,getActivity());
        lookJobTypeAdapter.setOnItemClickListener(new PartTimeJobSetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedLookType = lookJobTypeBeans.get(position);
                updateSelection(lookJobTypeBeans, position);
                lookJobTypeAdapter.notifyDataSetChanged();
            }
        });
        mRvSelectLookJobType.setLayoutManager(new GridLayoutManager(activity, 2, LinearLayout.VERTICAL, false));
        mRvSelectLookJobType.setAdapter(lookJobTypeAdapter);
        mRvSelectLookJobType.setNestedScrollingEnabled(false);

        // 兼职时间
        partJobTimeBeans = new ArrayList<>();
        partJobTimeBeans.add(new PartTimeJobSetBean("1", "工作日", true));
        partJobTimeBeans.add(new PartTimeJobSetBean("2", "双休日", true));
        partJobTimeBeans.add(new PartTimeJobSetBean("3", "全时段", true));

        partJobTimeAdapter = new PartTimeJobSetAdapter(partJobTimeBeans,getActivity());
        partJobTimeAdapter.setOnItemClickListener(new PartTimeJobSetAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPartTime = partJobTimeBeans.get(position);
                updateSelection(partJobTimeBeans, position);
                partJobTimeAdapter.notifyDataSetChanged();
            }
        });
        mRvSelectPartJobTime.setLayoutManager(new GridLayoutManager(activity, 3, LinearLayout.VERTICAL, false));
        mRvSelectPartJobTime.setAdapter(partJobTimeAdapter);
        mRvSelectPartJobTime.setNestedScrollingEnabled(false);
    }

    /**
     * The three selected fields start null and are set only by grid clicks, so this stays false
     * until one option in each grid has been clicked.
     */
    private boolean isAllSelected() {

        if (selectedIdentity == null || selectedLookType == null || selectedPartTime == null) {
            return false;
        }
        return true;
    }

    public void refresh() {

    }

    /**
     * Callers must first ensure isAllSelected, since the three selected fields are dereferenced
     * without checks. The loading dialog shown here is dismissed by the callbacks below.
     */
    public void submit() {

        if (getActivity() == null) {
            return;
        }
        DialogAct.showLoading(getActivity(), "加载中...");

        String identity = selectedIdentity.getId();
        String viewWay = selectedLookType.getId();
        String partimeStatus = selectedPartTime.getId();
        if (identity == null || viewWay == null || partimeStatus == null) {
            return;
        }
        // Reports the three ids as an analytics action before the request goes out, so it fires
        // even when the request then fails.
        ActionReporter.postActionWithThreeParamsNoLog("part_job_popup_ok", identity, viewWay, partimeStatus);

        String url = ApiConfig.URL_GEEK_PART_TIME_SET;

        Params params = new Params();
        params.put("type", "8");
        params.put("identity", identity);
        params.put("viewWay", viewWay);
        params.put("partimeStatus", partimeStatus);

        Request request = new Request(requestTag);
        // Callbacks may run after the view is gone; onComplete checks mRvSelectIdentity, which
        // unbind sets to null, and the activity's state before it touches the UI.
        request.post(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... objects) {
                if (mRvSelectIdentity != null && activity != null && !activity.isFinishing()) {
                    DialogAct.dismissLoading();
                    //埋点上传
                    ActionReporter.postAction("partjob-part-resume-2-show");
                    GeekPartJobChooseAct.start(activity, sourceTag, "comp-part-resume-2");
                }
                // Posted on every completion, even after the screen is gone, so subscribers are
                // told of the change either way.
                EventBus.getDefault().post(new PartTimeIntentChangedEvent());
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                if (getActivity() != null) DialogAct.dismissLoading();
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject result, String raw) throws JSONException, AutoLoginException {
                // A null result yields null; otherwise an array of two nulls is returned, since
                // onComplete reads none of the parsed values.
                if (result == null) return null;
                return new Object[]{null, null};
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; with any other context, activity stays null and
        // setupRecyclerViews builds nothing.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_part_time_job_set, container, false);
        ActionReporter.postAction("partjob-part-resume-1-show");
        // The unbinder is kept so that onDestroyView can clear the bindings; setupRecyclerViews
        // must run after bind because it uses the bound recycler views.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerViews();
        return view;
    }

    @OnClick({R.id.tvConfirm })
    public void onclick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvConfirm) {
            if (isAllSelected()) {
                submit();
            } else {
                // Shown when any grid still lacks a choice; nothing is submitted in that case.
                Toast.makeText(getActivity(), "选择未完成", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guards the case where no unbinder was stored, because onCreateView never completed.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
