package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.lordera.http.ApiData;
import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ChoiceDialog;
import com.mitera.directhires.common.dialog.InputDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.my.adapter.LevelChoiceAdapter;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.monch.lbase.net.Params;
import com.monch.lbase.widget.T;

import net.api.PartTimeJobListResp;
import net.api.PostedPartJobListResponse;
import net.callback.ApiCallback;

import java.util.ArrayList;

import cn.pedant.SweetAlert.OtherTag;

/**
 * Picks the position of a part-time job: the server's part-time positions, one per row. "其他" asks for a name
 * of the boss's own ({@link PartJobAct$2}); the server offers close matches for it ({@link PartJobAct$4}). The
 * pick is checked by the server ({@link PartJobAct$5}) and goes back as "lb". On opening, the part-time jobs the
 * boss posted before are offered for a quick re-post ({@link PartJobAct$3}).
 */
public class PartJobAct extends BaseActivity implements InputDialog.InputListener, ChoiceDialog.ChoiceListener {

    /** The source handed on to the editor when a posted job is picked for re-posting. */
    String postedJobsArg;

    private long startTime;
    private String lid;
    private ListView listView;

    /** Opens the picker for a result ("lb", a {@link LevelBean}). */
    public static void startForResult(Activity activity, String from, String lid, int requestCode) {
        Intent intent = new Intent(activity, PartJobAct.class);
        intent.putExtra("from", from);
        intent.putExtra("lid", lid);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = System.currentTimeMillis();
        postedJobsArg = getIntent().getStringExtra("from");
        lid = getIntent().getStringExtra("lid");
        setContentView(R.layout.act_part_job);
        initTitle("兼职职位", true, new PartJobAct$1(this));
        listView = (ListView) findViewById(R.id.lv_part_job);
        HttpExecutor.execute(new PartJobListRequest(new PositionsLoaded(this)));
        HttpExecutor.execute(new PostedPartJobListRequest(new PartJobAct$3(this)));
    }

    /** "其他": the typed name is looked up among the positions. */
    @Override
    public void onConfirm(String name, String code) {
        String url = ApiConfig.JOB_TYPE_SUB_CHECK_URL;
        Params params = new Params();
        params.put("content", name);
        getHttpClient().post(url, Request.buildParams(url, params), new PartJobAct$4(this, code, name));
    }

    /** One of the offered matches was picked. */
    @Override
    public void onTagSelected(OtherTag tag) {
        submitLevel(this, toLevel(tag));
    }

    /** None of the matches: the typed name is kept. */
    @Override
    public void onNoneSelected(OtherTag typed) {
        if (typed != null) {
            submitLevel(this, toLevel(typed));
        }
    }

    private static LevelBean toLevel(OtherTag tag) {
        LevelBean bean = new LevelBean();
        bean.code = tag.code;
        bean.name = tag.name;
        return bean;
    }

    static long getStartTime(PartJobAct act) {
        return act.startTime;
    }

    /** Asks the server whether the boss may use the position ({@link PartJobAct$5}). */
    static void submitLevel(PartJobAct act, LevelBean bean) {
        HttpExecutor.execute(new PositionSelecteNewAct.PositionCheckRequest(new PartJobAct$5(act, bean), bean.code, act.lid));
    }

    /** Shows the server's part-time positions; a tap picks one ({@link PartJobAct$2}). */
    static class PositionsLoaded extends ApiCallback<PartTimeJobListResp> {
        private final PartJobAct act;

        PositionsLoaded(PartJobAct act) {
            this.act = act;
        }

        @Override
        public void onSuccess(ApiData<PartTimeJobListResp> data) {
            ArrayList<LevelBean> levels = new ArrayList<>();
            if (data != null && data.resp != null && data.resp.result != null) {
                for (PartTimeJobListResp.PartTimeJob job : data.resp.result) {
                    LevelBean bean = new LevelBean();
                    bean.code = String.valueOf(job.code);
                    bean.name = job.name;
                    levels.add(bean);
                }
            }
            LevelChoiceAdapter adapter = new LevelChoiceAdapter(act, levels);
            act.listView.setAdapter(adapter);
            act.listView.setOnItemClickListener(new PartJobAct$2(act, adapter));
        }

        @Override
        public void onFailed(ErrorReason reason) {
            T.ss(reason.getErrReason());
        }
    }

    /** The part-time positions a boss can publish. */
    static class PartJobListRequest extends ApiRequest<PartTimeJobListResp> {
        PartJobListRequest(ApiCallback<PartTimeJobListResp> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("part/job/list");
        }
    }

    /** The part-time jobs the boss posted before. */
    static class PostedPartJobListRequest extends ApiRequest<PostedPartJobListResponse> {
        PostedPartJobListRequest(ApiCallback<PostedPartJobListResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("part/job/posted");
        }
    }
}
