/*
 * Shows a seven-day clock-in record and lets the user clock in for today. The record arrives as a
 * Serializable argument from newInstance and is read in onActivityCreated, and refreshView copies
 * it into the bound views. A tap on the punch button starts a location request, and with a
 * location result clockIn sends the coordinates. On success the matching day and today's flag are
 * updated in the same clockRecord object, then refreshView runs again. Each step reports sign_in:
 * 0 on tap, 1 on success and 2 on failure.
 */
package com.mitera.directhires.module.credit.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.service.LocationService;
import com.mitera.directhires.utils.ActionReporter;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.ArrayList;
import java.util.List;

import net.api.BossCreditUpgradeResponse;
import net.api.ClockInRequest;
import net.api.ClockInResponse;
import net.callback.ApiCallback;

public class CreditPunchCardFragmentB extends BaseFragment {
    private static final String TAG = "CreditPunchCardFragmentB";

    /**
     * Shared by the click path and refreshView. When no record was passed it is null, so
     * refreshView draws nothing and a successful clock-in changes nothing on screen.
     */
    BossCreditUpgradeResponse.BossClockRecordVO clockRecord;
    /**
     * Set only when a logged-in user with boss data exists, and otherwise left null.
     */
    private LatLonPoint bossLocation;
    private List<LatLonPoint> locationPoints = new ArrayList<>();

    @BindView(R.id.ll_credit_punch_card_container)
    LinearLayout llCreditPunchCardContainer;
    @BindView(R.id.tv_punch_card_first_day)
    TextView tvPunchCardFirstDay;
    @BindView(R.id.tv_punch_card_first_date)
    TextView tvPunchCardFirstDate;
    @BindView(R.id.tv_punch_card_second_day)
    TextView tvPunchCardSecondDay;
    @BindView(R.id.tv_punch_card_second_date)
    TextView tvPunchCardSecondDate;
    @BindView(R.id.tv_punch_card_third_day)
    TextView tvPunchCardThirdDay;
    @BindView(R.id.tv_punch_card_third_date)
    TextView tvPunchCardThirdDate;
    @BindView(R.id.tv_punch_card_fourth_day)
    TextView tvPunchCardFourthDay;
    @BindView(R.id.tv_punch_card_fourth_date)
    TextView tvPunchCardFourthDate;
    @BindView(R.id.tv_punch_card_fifth_day)
    TextView tvPunchCardFifthDay;
    @BindView(R.id.tv_punch_card_fifth_date)
    TextView tvPunchCardFifthDate;
    @BindView(R.id.tv_punch_card_sixth_day)
    TextView tvPunchCardSixthDay;
    @BindView(R.id.tv_punch_card_sixth_date)
    TextView tvPunchCardSixthDate;
    @BindView(R.id.tv_punch_card_seventh_day)
    TextView tvPunchCardSeventhDay;
    @BindView(R.id.tv_punch_card_seventh_date)
    TextView tvPunchCardSeventhDate;
    @BindView(R.id.tv_credit_punch_card_des)
    TextView tvCreditPunchCardDes;
    @BindView(R.id.tv_credit_punch_card)
    TextView tvCreditPunchCard;


    /**
     * A null record is simply not stored, but the fragment still gets a Bundle. getArguments()
     * therefore returns a Bundle in onActivityCreated, and the record reads back as null.
     */
    public static CreditPunchCardFragmentB newInstance(BossCreditUpgradeResponse.BossClockRecordVO clockRecordVO) {
        CreditPunchCardFragmentB fragment = new CreditPunchCardFragmentB();
        Bundle bundle = new Bundle();
        if (clockRecordVO != null) {
            bundle.putSerializable("credit_punch_card_data", clockRecordVO);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View mContentView = inflater.inflate(R.layout.fragment_credit_punch_card, container, false);
        // Binding here, before onActivityCreated runs, is what lets refreshView write to the
        // TextView fields.
        ButterKnife.bind(this, mContentView);
        return mContentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the views are already bound. The cast yields null when
        // newInstance received no record.
        clockRecord = (BossCreditUpgradeResponse.BossClockRecordVO) getArguments().getSerializable("credit_punch_card_data");
        UserBean userBean = UserBean.getLoginUser(UserSession.getUid());
        if (userBean != null && userBean.userBoss != null) {
            // Built as latitude then longitude, from the user's lat and lng fields.
            bossLocation = new LatLonPoint(userBean.userBoss.lat, userBean.userBoss.lng);
        }
        refreshView();
    }

    /**
     * 点击打卡
     */
    @OnClick
    public void onClick(View view) {
        // Returns early for any view other than the punch button, so only that tap reports sign_in
        // 0 and starts a location request.
        if (view.getId() != R.id.tv_credit_punch_card) {
            return;
        }
        ActionReporter.postActionWithParam("sign_in", "0");
        requestLocation();
    }

    public void doNothing() {

    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        // A new LocationService is created for every tap, and the callback below chooses between
        // clocking in and reporting failure.
        LocationService locationService = new LocationService(getActivity(), true);
        locationService.setOnLocationCallback(new LocationService.LocationCallback() {
            @Override
            public void onLocationCallback(boolean isSuccess, LocationService.LocationBean locationBean, int code) {
                // Clocks in only when the request succeeded and the bean is non-null. A failure
                // with code 12 shows the toast and reports sign_in 2, while any other failure code
                // ends here with no message or report.
                if (isSuccess && locationBean != null) {
                    clockIn(locationBean);
                } else if (code == 12) {
                    ActionReporter.postActionWithParam("sign_in", "2");
                    Toast.makeText(getActivity(), "打卡失败，请检测定位或者到店再打", Toast.LENGTH_SHORT).show();
                }
            }
        });
        locationService.start();
    }

    /**
     * 打卡获取返回结果刷新
     */
    private void clockIn(LocationService.LocationBean locationBean) {
        // The progress dialog appears in onStart and is dismissed in onSuccess, onFailed and
        // onComplete, so it closes on whichever of these callbacks runs.
        ClockInRequest clockInRequest = new ClockInRequest(new ApiCallback<ClockInResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("打卡中…");
            }

            @Override
            public void onSuccess(ApiData<ClockInResponse> clockInResponseApiData) {
                dismissProgressDialog();
                ActionReporter.postActionWithParam("sign_in", "1");
                // Stops before touching clockRecord or the views when the host activity is
                // finishing. The sign_in 1 report above has already been sent by then.
                if (getActivity() != null && getActivity().isFinishing()) return;
                if (clockInResponseApiData != null && clockInResponseApiData.resp != null) {
                    if (clockRecord != null) {
                        if (clockInResponseApiData.resp.getDate() != null) {
                            // Marks only the first entry whose date string equals the response
                            // date, then breaks. For example, if the response date equals entry
                            // 4's date, only entry 4 becomes clocked. A null response date skips
                            // the loop, but today's flag below is still updated.
                            for (int i = 0; i < clockRecord.getSginList().size(); i++) {
                                if (clockInResponseApiData.resp.getDate().equals(clockRecord.getSginList().get(i).getDate())) {
                                    clockRecord.getSginList().get(i).setClocked(true);
                                    break;
                                }
                            }
                        }
                        // Today's flag is taken straight from the response, so the button follows
                        // the server even when no list entry matched.
                        clockRecord.setTodayClocked(clockInResponseApiData.resp.isClocked());
                        refreshView();
                    }
                }
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                // The toast appears only when the error carries reason text. The failure report
                // and the dialog dismissal happen either way.
                if (reason.getErrReason() != null) {
                    T.s(reason.getErrReason(), Toast.LENGTH_SHORT);
                }
                ActionReporter.postActionWithParam("sign_in", "2");
                dismissProgressDialog();
                Logger.d(TAG, reason.getErrReason());
            }
        });
        // The coordinates come from the location result and are set after the callback is
        // attached, before execute sends the request.
        clockInRequest.lat = locationBean.latitude;
        clockInRequest.lng = locationBean.longitude;
        HttpExecutor.execute(clockInRequest);
    }

    /**
     * 刷新页面
     */
    private void refreshView() {
        // Nothing is drawn without a record, which leaves the layout's own initial text in place.
        if (clockRecord == null) return;
        if (clockRecord.getDesc() != null) {
            tvCreditPunchCardDes.setText(clockRecord.getDesc());
        }
        if (clockRecord.isTodayClocked()) {
            tvCreditPunchCard.setText("今日已打卡");
        } else {
            tvCreditPunchCard.setText("点击打卡");
        }
        // The button is disabled once today is clocked, so further taps cannot start another
        // request until the record says otherwise.
        tvCreditPunchCard.setEnabled(!clockRecord.isTodayClocked());
        List<BossCreditUpgradeResponse.SignInDay> mPunchCardList = clockRecord.getSginList();
        // Fills the seven cells only when the list has at least seven entries, using indices 0 to
        // 6. Extra entries are ignored, and a shorter list leaves all seven cells untouched.
        if (mPunchCardList.size() >= 7) {
            // A null date keeps whatever text the date view already had instead of clearing it.
            if (mPunchCardList.get(0).getDate() != null) {
                tvPunchCardFirstDate.setText(mPunchCardList.get(0).getDate());
            }
            // Every cell follows the same rule. A clocked day clears its number and is enabled,
            // and an unclocked day shows its 1-based position and is disabled. For example, an
            // unclocked entry at index 1 shows 2 with setEnabled(false).
            if (mPunchCardList.get(0).isClocked()) {
                tvPunchCardFirstDay.setText("");
            } else {
                tvPunchCardFirstDay.setText("1");
            }
            tvPunchCardFirstDay.setEnabled(mPunchCardList.get(0).isClocked());
            if (mPunchCardList.get(1).getDate() != null) {
                tvPunchCardSecondDate.setText(mPunchCardList.get(1).getDate());
            }
            if (mPunchCardList.get(1).isClocked()) {
                tvPunchCardSecondDay.setText("");
            } else {
                tvPunchCardSecondDay.setText("2");
            }
            tvPunchCardSecondDay.setEnabled(mPunchCardList.get(1).isClocked());
            if (mPunchCardList.get(2).getDate() != null) {
                tvPunchCardThirdDate.setText(mPunchCardList.get(2).getDate());
            }
            if (mPunchCardList.get(2).isClocked()) {
                tvPunchCardThirdDay.setText("");
            } else {
                tvPunchCardThirdDay.setText("3");
            }
            tvPunchCardThirdDay.setEnabled(mPunchCardList.get(2).isClocked());
            if (mPunchCardList.get(3).getDate() != null) {
                tvPunchCardFourthDate.setText(mPunchCardList.get(3).getDate());
            }
            if (mPunchCardList.get(3).isClocked()) {
                tvPunchCardFourthDay.setText("");
            } else {
                tvPunchCardFourthDay.setText("4");
            }
            tvPunchCardFourthDay.setEnabled(mPunchCardList.get(3).isClocked());
            if (mPunchCardList.get(4).getDate() != null) {
                tvPunchCardFifthDate.setText(mPunchCardList.get(4).getDate());
            }
            if (mPunchCardList.get(4).isClocked()) {
                tvPunchCardFifthDay.setText("");
            } else {
                tvPunchCardFifthDay.setText("5");
            }
            tvPunchCardFifthDay.setEnabled(mPunchCardList.get(4).isClocked());
            if (mPunchCardList.get(5).getDate() != null) {
                tvPunchCardSixthDate.setText(mPunchCardList.get(5).getDate());
            }
            if (mPunchCardList.get(5).isClocked()) {
                tvPunchCardSixthDay.setText("");
            } else {
                tvPunchCardSixthDay.setText("6");
            }
            tvPunchCardSixthDay.setEnabled(mPunchCardList.get(5).isClocked());
            if (mPunchCardList.get(6).getDate() != null) {
                tvPunchCardSeventhDate.setText(mPunchCardList.get(6).getDate());
            }
            if (mPunchCardList.get(6).isClocked()) {
                tvPunchCardSeventhDay.setText("");
            } else {
                tvPunchCardSeventhDay.setText("7");
            }
            tvPunchCardSeventhDay.setEnabled(mPunchCardList.get(6).isClocked());
        }
    }
}
