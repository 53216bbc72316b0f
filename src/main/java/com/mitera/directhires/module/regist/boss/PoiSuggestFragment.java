/*
 * Lets the user type a place name and shows matching AMap input tips for the city saved under
 * app.city. Edits are debounced through a Runnable posted on the text field, and each query
 * carries a generation number. Only results whose number is still current reach onGetInputtips,
 * which fills the list or shows the empty state. Picking a tip posts a PlaceTipHolder on the
 * EventBus and then clicks cancel, which calls hideSoftInput and posts a BossRegistIndustry event.
 * Views are bound in onCreateView before the listeners that use them are attached.
 */
package com.mitera.directhires.module.regist.boss;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.mitera.directhires.R;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.module.regist.boss.entity.BossRegistIndustry;
import com.mitera.directhires.module.regist.boss.entity.PlaceTipHolder;
import com.mitera.directhires.module.regist.boss.adapter.SearchSugestAdapterNew;
import com.monch.lbase.util.SP;
import com.techwolf.lib.tlog.Logger;

import java.util.ArrayList;
import java.util.List;

public class PoiSuggestFragment extends Fragment implements Inputtips.InputtipsListener {

    public static final String TAG = "PoiSuggestFragment";
    SearchSugestAdapterNew suggestAdapter;
    @BindView(R.id.et_search_word)
    EditText mEtWord;
    @BindView(R.id.lv_search_suggests)
    ListView mLvSuggest;
    @BindView(R.id.iv_empty_tip)
    View mIvEmpty;
    @BindView(R.id.tv_tip)
    View mTvTip;
    @BindView(R.id.tv_empty_tip)
    View mTvEmpty;
    @BindView(R.id.tv_cancel)
    View mTvCancel;
    /**
     * Holds the query waiting to run, so the next edit can remove it before it fires.
     */
    private Runnable mPendingQuery;
    /**
     * Counts edits on the main thread; a result is used only if no edit has happened since its
     * query was scheduled.
     */
    private int mQueryGen;

    public static PoiSuggestFragment newInstance() {
        return new PoiSuggestFragment();
    }

    /**
     * This is the idle state: only the hint shows, with neither the list nor the empty message
     * visible.
     */
    private void resetSuggestions() {
        mLvSuggest.setVisibility(View.GONE);
        mTvTip.setVisibility(View.VISIBLE);
        mIvEmpty.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.GONE);
    }

    private void initListeners() {
        resetSuggestions();
        mEtWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String keyword = s.toString().trim();
                mEtWord.removeCallbacks(mPendingQuery);
                // The counter rises even for empty text, so clearing the field also discards any
                // result still in flight.
                final int gen = ++mQueryGen;
                if (!TextUtils.isEmpty(keyword)) {
                    // Each non-empty edit replaces any pending query with one 600 ms later, using
                    // the text as it was at that edit; results of older queries are ignored.
                    mPendingQuery = new Runnable() {
                        @Override
                        public void run() {
                            // The city is read when the query runs, not when the text changed.
                            InputtipsQuery tipsQuery = new InputtipsQuery(keyword, SP.get().getString("app.city"));
                            Inputtips inputTips = new Inputtips(getActivity(), new Inputtips.InputtipsListener() {
                                @Override
                                public void onGetInputtips(List<Tip> list, int rCode) {
                                    // For example, typing a and then ab moves the counter to 1 and
                                    // then 2. If the answer for a arrives late, 1 differs from 2
                                    // and it is dropped.
                                    if (gen == mQueryGen) {
                                        PoiSuggestFragment.this.onGetInputtips(list, rCode);
                                    }
                                }
                            });
                            inputTips.setQuery(tipsQuery);
                            inputTips.requestInputtipsAsyn();
                        }
                    };
                    mEtWord.postDelayed(mPendingQuery, 600);
                } else
                    resetSuggestions();
            }
        });

        // Returning false lets the list still scroll and receive item clicks after hideSoftInput
        // runs.
        mLvSuggest.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ActivityLauncher.hideSoftInput(getContext(),mEtWord);
                return false;
            }
        });
    }


    @OnClick({R.id.tv_cancel})
    public void onClick(View view) {
        // Only the cancel id is handled; any other id falls through without effect.
        switch (view.getId()) {
            case R.id.tv_cancel:
                ActivityLauncher.hideSoftInput(getActivity(),mEtWord);
                org.greenrobot.eventbus.EventBus.getDefault().post(new BossRegistIndustry());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poi_search_suggest, container, false);
        // Binding must come before initListeners, which reads mEtWord and mLvSuggest.
        ButterKnife.bind(this, view);
        initListeners();
        return view;
    }

    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        Logger.log(TAG, rCode + "," + (list != null ? list.size() : 0));
        // Any other code leaves the views as they are.
        if (rCode == 1000) {// 正确返回
            if (list != null && list.size() > 0) {
                ArrayList<Tip> locationList = new ArrayList<>();
                locationList.clear();
                for (Tip tip : list) {
                    // Tips without a point are left out, so the adapter sees only entries that
                    // have a location.
                    if (tip != null && tip.getPoint() != null) {
                        locationList.add(tip);
                    }
                }
                // A new adapter and a new click listener are set for every result, replacing the
                // previous ones.
                suggestAdapter = new SearchSugestAdapterNew();
                suggestAdapter.setData(locationList);
                mLvSuggest.setAdapter(suggestAdapter);
                mLvSuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The item is read from the adapter in the field at click time, which is
                        // the latest one assigned.
                        Tip tip = (Tip) suggestAdapter.getItem(position);
                        if (tip != null) {
                            //隐藏键盘
                            if (mEtWord != null && getActivity() != null)
                            {
                                ActivityLauncher.hideSoftInput(getActivity(),mEtWord);
                            }
                            //bus
                            org.greenrobot.eventbus.EventBus.getDefault().post(new PlaceTipHolder(tip));
                            //finish
                            mTvCancel.performClick();
                            // Clearing the text triggers afterTextChanged with empty text, which
                            // resets the views and bumps the counter.
                            mEtWord.setText("");
                        }
                    }
                });
                mLvSuggest.setVisibility(View.VISIBLE);
                mIvEmpty.setVisibility(View.GONE);
                mTvEmpty.setVisibility(View.GONE);
            } else {
                // A successful but empty answer shows the empty image and text and hides the hint.
                mLvSuggest.setVisibility(View.GONE);
                mIvEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setVisibility(View.VISIBLE);
                mTvTip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls showSoftInput on the search field each time the fragment resumes.
        ActivityLauncher.showSoftInput(getContext(),mEtWord);
    }
}
