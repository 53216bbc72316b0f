/*
 * Sells hot-job time for one job. It takes the job, or only its id, from the intent, asks for that
 * job's price combos with ComboRequest, and lists them through ComboAdapter. Tapping a row records
 * selectedIndex, redraws the rows and puts the price on both buy buttons. Buying first fetches the
 * boss auth notes, the trial posts to job/boom/trial, and doPay submits a type-102 order with the
 * chosen price through WxPayHelper. The static accessors take the activity as an argument, so code
 * outside the instance can read and change its state.
 */
package com.mitera.directhires.module.hotjob.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.Job;
import com.mitera.directhires.module.pay.wx.WxPayHelper;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MScrollView;
import com.mitera.directhires.views.MTextView;
import com.monch.lbase.net.Params;

import net.api.PayComboResponse;
import net.callback.ApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Buying hot-job time for a job: lists the price combos, pays the chosen one through WeChat
 * (order type 102) or, where the job has a free trial, starts the trial.
 */
public class HotJobPayAct extends BaseActivity {

    /** Product type of a hot-job order. */
    static final int ORDER_TYPE_HOT_JOB = 102;

    public MListView mListView;
    public MScrollView svParent;
    public TextView tvJobTitle;
    public TextView tvJobSalary;
    public TextView tvHotjobTip1;
    public LinearLayout llTwoBtn;
    public LinearLayout llOneBtn;
    public TextView tvGoBuy2;
    public TextView tvGoBuy;
    public TextView tvGoTry;
    public ImageView ivOffline;
    public TextView tvDays;
    public RelativeLayout rlHotJobInfo;
    public ImageView ivHotJobStatus;
    public TextView tvJobHotJob;
    public TextView tvPeopleCountHotJob;
    public TextView tvSalaryHotJob;
    public TextView tvUpdateTimeHotJob;
    public TextView tvPartJobPaytypeHotJob;
    public MTextView tvTitle;
    public ImageView icShare;
    public ImageView tvCollect;
    public TextView tvTimeSurplus;
    public ImageView icBack;
    public ImageView viewShadowBelowTitle;

    private List<PayComboResponse.PayCombo> payCombos = new ArrayList<>();
    private ComboAdapter comboAdapter;
    /**
     * -1 means no combo is chosen, and doPay places no order while the index lies outside
     * payCombos.
     */
    private int selectedIndex = -1;
    private boolean hasTrial;
    private Job job;
    private String orderId;
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hot_job_pay);
        ButterKnife.bind(this);
        // Decides whether the two-button row with the trial shows or the single buy button does.
        hasTrial = getIntent().getBooleanExtra("hasTrial", false);
        job = (Job) getIntent().getSerializableExtra("job");
        // With no Job extra, a bare Job gets only jobId from the intent (0 if that is absent too),
        // so its title and salary stay unset.
        if (job == null) {
            job = new Job();
            job.jobId = getIntent().getLongExtra("jobId", 0);
        }
        tvTitle.setText("职位置顶");
        svParent.setScrollListener(new HotJobPayAct$1(this));
        comboAdapter = new ComboAdapter();
        mListView.setAdapter(comboAdapter);
        // Example: tapping row 2 of a combo priced 30 sets selectedIndex to 2, redraws so only
        // that row is selected, and both buy buttons read "微信支付30元".
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            selectedIndex = position;
            comboAdapter.notifyDataSetChanged();
            setPayButtonText(this, "微信支付" + payCombos.get(position).currentPrice + "元");
        });
        llTwoBtn.setVisibility(hasTrial ? View.VISIBLE : View.GONE);
        llOneBtn.setVisibility(hasTrial ? View.GONE : View.VISIBLE);
        // The combos are requested for job.jobId and the response goes to HotJobPayAct$2.
        HttpExecutor.execute(new ComboRequest(new HotJobPayAct$2(this), job.jobId));
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            // Back asks for confirmation through ConfirmDialog instead of finishing at once.
            new ConfirmDialog(this, new HotJobPayAct$3(this)).show();
        } else if (id == R.id.tv_go_buy || id == R.id.tv_go_buy2) {
            // The boss-verification notes come first; a boss with none goes straight to paying.
            showProgressDialog("请稍后");
            String url = ApiConfig.api("boss/auth/copywriting");
            getHttpClient().get(url, Request.buildParams(url, new Params()), new HotJobPayAct$4(this));
        } else if (id == R.id.tv_go_try) {
            showProgressDialog("请稍后");
            // The trial is posted with only the job id, and the progress dialog stays up until
            // HotJobPayAct$5 answers.
            String url = ApiConfig.api("job/boom/trial");
            Params params = new Params();
            params.put("jobId", String.valueOf(job.jobId));
            getHttpClient().post(url, Request.buildParams(url, params), new HotJobPayAct$5(this));
        }
    }

    /**
     * Submits the order of the chosen combo; the WeChat payment follows it.
     */
    static void doPay(HotJobPayAct act) {
        // Returns with no order when no combo is chosen, or when the index no longer fits the
        // list, such as after payCombos is replaced with a shorter one.
        if (act.selectedIndex < 0 || act.selectedIndex >= act.payCombos.size()) {
            return;
        }
        WxPayHelper helper = WxPayHelper.getInstance(act);
        // The result callback is set on the shared helper before the order goes out, so WeChat's
        // answer reaches HotJobPayAct$7 for this activity.
        helper.payResultCallback = new HotJobPayAct$7(act);
        Params params = new Params();
        params.put("jobId", String.valueOf(act.job.jobId));
        // Only the job id and the chosen combo's currentPrice are sent, as strings, and no combo
        // identifier goes with them.
        params.put("price", String.valueOf(act.payCombos.get(act.selectedIndex).currentPrice));
        helper.submitOrder(ORDER_TYPE_HOT_JOB, params, new HotJobPayAct$8(act));
    }

    static List<PayComboResponse.PayCombo> getPayCombos(HotJobPayAct act) {
        return act.payCombos;
    }

    static void setPayCombos(HotJobPayAct act, List<PayComboResponse.PayCombo> combos) {
        // A null list becomes empty so that later size() and get() calls don't throw. ComboAdapter
        // keeps its own list, so its rows change only through setData.
        act.payCombos = combos != null ? combos : new ArrayList<>();
    }

    static ComboAdapter getComboAdapter(HotJobPayAct act) {
        return act.comboAdapter;
    }

    static void setSelectedIndex(HotJobPayAct act, int index) {
        act.selectedIndex = index;
    }

    static void setPayButtonText(HotJobPayAct act, String text) {
        // Both buttons get the text because hasTrial decides which of the two button rows is
        // visible.
        act.tvGoBuy.setText(text);
        act.tvGoBuy2.setText(text);
    }

    /** Shows the job the combos are for. */
    static void bindPayInfo(HotJobPayAct act, PayComboResponse resp) {
        // The title and salary come from job, not from the response.
        act.tvJobTitle.setText(act.job.title);
        act.tvJobSalary.setText(act.job.salaryDesc);
    }

    static Job getJob(HotJobPayAct act) {
        return act.job;
    }

    static String getPayParams(HotJobPayAct act) {
        // Returns the orderId that setOrderId stored, or null before one is set.
        return act.orderId;
    }

    static void setOrderId(HotJobPayAct act, String orderId) {
        act.orderId = orderId;
    }

    static void setPayType(HotJobPayAct act, int payType) {
        act.payType = payType;
    }

    /** One row per price combo: its price, marked when chosen. */
    class ComboAdapter extends BaseAdapter {
        private List<PayComboResponse.PayCombo> data = new ArrayList<>();

        void setData(List<PayComboResponse.PayCombo> combos) {
            // The list is kept by reference and must not be null, since getCount calls size() on
            // it.
            data = combos;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is the id, so ids do not stay fixed when the data changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused. The cast holds because simple_list_item_1's root is a
            // TextView.
            TextView row = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
            row.setText(data.get(position).currentPrice + "元");
            // The selection is read from the activity's selectedIndex, so every change to it needs
            // notifyDataSetChanged to redraw the mark.
            row.setSelected(position == selectedIndex);
            return row;
        }
    }

    /** The hot-job price combos of a job. */
    public static class ComboRequest extends ApiRequest<PayComboResponse> {
        public long jobId;

        ComboRequest(ApiCallback<PayComboResponse> callback, long jobId) {
            super(callback);
            this.jobId = jobId;
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("job/boom/combos");
        }
    }
}
