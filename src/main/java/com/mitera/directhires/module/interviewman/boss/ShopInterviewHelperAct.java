/*
 * Screen where the user manages the time ranges for in-shop interviews. On creation it loads the
 * range list from the server and sets up the list and the add-time row. Tapping the row opens a
 * calendar for picking days. The result leads to a dialog for picking start and end times, then to
 * a confirmation dialog whose submit sends a single add request covering every chosen day.
 * Deleting an entry goes through a confirm dialog, and both add and delete reload the list on
 * success. The chosen days, startTime and endTime are fields shared by the dialogs' callbacks, so
 * each step reads what the previous step left in them.
 */
package com.mitera.directhires.module.interviewman.boss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.mitera.calendarview.activity.CalendarActivity;
import com.mitera.calendarview.data.CalendarDate;
import com.mitera.calendarview.data.Solar;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.interviewman.boss.adapter.BossInterviewHelperTimeAdapter;
import com.mitera.directhires.module.interviewman.interviewee.dialog.DeleteInterviewHelperTimeDialog;
import com.mitera.directhires.module.interviewman.interviewee.dialog.InterviewHelperSelectCompleteDialog;
import com.mitera.directhires.module.interviewman.interviewee.dialog.InterviewHelperSelectDefiniteTimeDialog;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.DateUtils;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.callback.ActionResponse;
import net.callback.ApiCallback;
import net.api.AddInterviewTimeRequest;
import net.api.DeleteInterviewTimeRequest;
import net.api.GetInterviewTimeListRequest;
import net.api.InterviewHelperApi;

import org.joda.time.DateTime;

public class ShopInterviewHelperAct extends BaseActivity {
    @BindView(R.id.ll_add_time)
    LinearLayout mLlAddTime;
    @BindView(R.id.rl_in_shop_time)
    ListView mRlInShopTime;
    @BindView(R.id.tv_add_most_time_des)
    TextView mTvAddMostTimeDes;
    @BindView(R.id.tv_add_time_des)
    TextView mTvAddTimeDes;

    /**
     * A new adapter is built on every refreshView, so it only ever holds the latest response.
     */
    private BossInterviewHelperTimeAdapter timeAdapter;
    /**
     * This is the last list response, and it stays null until the first load succeeds; onClick and
     * showCompleteDialog check for that before reading it.
     */
    private InterviewHelperApi interviewData;
    /**
     * The picker callback sets this to today's date. It only serves as a common day prefix when
     * comparing start and end times.
     */
    private String date;
    /**
     * Picked slot strings, which must parse with the pattern yyyy-MM-dd HH:mm after the date
     * prefix. Null means not chosen, which blocks the time dialog's submit. Both are reset to null
     * when the time dialog is reopened for new days.
     */
    private String startTime;
    private String endTime;
    /**
     * Sent with each add request. It is overwritten from the confirmation dialog's voice helper
     * choice just before addTime runs.
     */
    private int voiceStatus;
    DeleteInterviewHelperTimeDialog deleteTimeDialog;
    private InterviewHelperSelectDefiniteTimeDialog definiteTimeDialog;
    private InterviewHelperSelectCompleteDialog completeDialog;
    /**
     * Days returned by the calendar. They are replaced, not merged, on every result, and each one
     * becomes one start/end pair on submit.
     */
    private List<CalendarDate> selectedDates = new ArrayList<>();
    /**
     * Built from selectedDates in onActivityResult and null until then, so the two dialogs that
     * read it can only be opened after a calendar result.
     */
    private StringBuilder selectedDatesText;
    Unbinder unbinder;

    /**
     * The entry source is reported only when it is non-null, but it is always put on the intent as
     * the "from" extra.
     */
    public static void start(Context context, String from) {
        if (from != null) {
            ActionReporter.postActionWithParam("CD_interview_helper", from);
        }
        Intent intent = new Intent();
        intent.setClass(context, ShopInterviewHelperAct.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    /**
     * Sends a delete for the given ids. The progress dialog runs from onStart to onComplete, and a
     * successful response reloads the list so the removed entry disappears.
     */
    private void deleteTime(String ids) {
        DeleteInterviewTimeRequest request = new DeleteInterviewTimeRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("添加中，请稍后…");
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                // An empty reason shows no toast but is still logged.
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.s(reason.getErrReason(), 0);
                }
                Logger.d(TAG, reason.getErrReason());
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
                // The reload is skipped while the activity is finishing, since loadData would show
                // a progress dialog and write to its views.
                if (isFinishing()) {
                    return;
                }
                // Only a response with a body counts as success; otherwise nothing is shown and
                // the list is left as it is.
                if (data != null && data.resp != null) {
                    T.s("删除成功", 0);
                    loadData();
                }
            }
        });
        request.ids = ids;
        HttpExecutor.execute(request);
    }

    /**
     * Opens a one-level picker over the slot list and writes the choice into startTime or endTime.
     * The tapped dialog view is passed to show, and the picker library hands it back as v, which
     * tells the two cases apart.
     */
    private void showTimePicker(final String title, final View view) {
        final ArrayList<String> timeSlots = new ArrayList<>();
        // The picker has one level, timeSlots, so options1 below is the index into this list.
        timeSlots.addAll(DateUtils.buildHalfHourSlots(new DateTime(System.currentTimeMillis()), 9, 21));
        com.bigkoo.pickerview.view.OptionsPickerView pvTime = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Start and end get the same day here, so only their times of day decide
                        // the comparisons below.
                        date = DateUtils.formatDate(new Date(), new SimpleDateFormat("yyyy-MM-dd"));
                        //返回的分别是选中的三级位置
                        if (v.getId() == R.id.tv_start_time) {
                            startTime = timeSlots.get(options1);
                            if (endTime != null) {
                                // For example, a new start of 14:00 with a kept end of 13:30 gives
                                // endDate <= startDate, so the end is cleared, while a start of
                                // 10:00 keeps the 13:30 end.
                                long startDate = DateUtils.parseDate(date + " " + startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")).getTime();
                                long endDate = DateUtils.parseDate(date + " " + endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")).getTime();
                                definiteTimeDialog.setStartTimeText(startTime);
                                // If a new start is not before the kept end, the end is dropped.
                                // The user must pick it again before the confirm button (tv_submit) passes.
                                if (endDate <= startDate) {
                                    definiteTimeDialog.setEndTimeText("");
                                    endTime = null;
                                } else {
                                    definiteTimeDialog.setStartTimeText(startTime);
                                }
                            } else {
                                definiteTimeDialog.setStartTimeText(startTime);
                            }
                        } else {
                            // Any tapped view other than tv_start_time is treated as the end time
                            // field.
                            endTime = timeSlots.get(options1);
                            if (startTime != null) {
                                long startDate = DateUtils.parseDate(date + " " + startTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")).getTime();
                                long endDate = DateUtils.parseDate(date + " " + endTime, new SimpleDateFormat("yyyy-MM-dd HH:mm")).getTime();
                                // Equal times are rejected as well: an end of 10:00 after a start
                                // of 10:00 is cleared with a toast.
                                if (endDate <= startDate) {
                                    Toast.makeText(ShopInterviewHelperAct.this, "结束时间不能大于开始时间", Toast.LENGTH_SHORT).show();
                                    // an end time not after the start time is not kept
                                    definiteTimeDialog.setEndTimeText("");
                                    endTime = null;
                                } else {
                                    definiteTimeDialog.setEndTimeText(endTime);
                                }
                            } else {
                                definiteTimeDialog.setEndTimeText(endTime);
                            }
                        }
                    }
                }).setTitleColor(Color.parseColor("#333333")).setTitleBgColor(Color.parseColor("#ffffff"))
                .setTitleText(title)
                .setOutSideCancelable(true)
                .isDialog(true)
                .build();

        pvTime.setPicker(timeSlots);
        pvTime.show(view);

    }

    /**
     * Posts the comma-joined start and end lists built in showCompleteDialog, together with the
     * current voiceStatus field. The two lists line up by position, one pair per chosen day.
     */
    private void addTime(String starTimes, String endTimes) {
        AddInterviewTimeRequest request = new AddInterviewTimeRequest(new ApiCallback<ActionResponse>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("添加中，请稍后…");
            }

            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.s(reason.getErrReason(), 0);
                }
                Logger.d(TAG, reason.getErrReason());
            }

            @Override
            public void onSuccess(ApiData<ActionResponse> data) {
                if (isFinishing()) {
                    return;
                }
                // On success the list is reloaded, so the new entries appear with whatever the
                // server returns for them.
                if (data != null && data.resp != null) {
                    T.s("添加成功", 0);
                    loadData();
                }
            }
        });
        request.startTimes = starTimes;
        request.endTimes = endTimes;
        request.voiceStatus = voiceStatus;
        HttpExecutor.execute(request);
    }

    /**
     * Does nothing while the activity is finishing. The dialog and its click listener are created
     * on the first call only; later calls just show the existing dialog again if it is hidden.
     */
    private void showDeleteTimeDialog(final String ids) {
        if (isFinishing()) {
            return;
        }
        if (null == deleteTimeDialog) {
            deleteTimeDialog = new DeleteInterviewHelperTimeDialog(this);
            deleteTimeDialog.setClickListener(new DeleteInterviewHelperTimeDialog.OnDeleteClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.close:
                            deleteTimeDialog.dismiss();
                            break;
                        case R.id.confirm:
                            deleteTimeDialog.dismiss();
                            deleteTime(ids);
                            break;
                    }
                }
            });
            deleteTimeDialog.show();
        } else {
            if(!deleteTimeDialog.isShowing()) {
                deleteTimeDialog.show();
            }
        }

    }

    /**
     * Fetches the range list, stores it in interviewData and redraws through refreshView. The
     * progress dialog opened in onStart is dismissed in onComplete and again in onFailed and
     * onSuccess.
     */
    private void loadData() {
        GetInterviewTimeListRequest request = new GetInterviewTimeListRequest(new ApiCallback<InterviewHelperApi>() {
            @Override
            public void onComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onFailed(ErrorReason reason) {
                if (!TextUtils.isEmpty(reason.getErrReason())) {
                    T.s(reason.getErrReason(), 0);
                }
                dismissProgressDialog();
                Logger.d(TAG, reason.getErrReason());
            }

            @Override
            public void onSuccess(ApiData<InterviewHelperApi> data) {
                if (isFinishing()) {
                    return;
                }
                dismissProgressDialog();

                // A response without a body leaves interviewData and the list unchanged.
                if (data != null && data.resp != null) {
                    interviewData = data.resp;
                    refreshView();
                }

            }

            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog("正在加载...");

            }
        });
        HttpExecutor.execute(request);

    }

    /**
     * Needs interviewData set and the views bound. A disable value of 1 enables the add row and
     * hides mTvAddMostTimeDes; any other value disables the row and shows that text.
     */
    private void refreshView() {
        timeAdapter = new BossInterviewHelperTimeAdapter();
        mRlInShopTime.setDivider(null);
        mRlInShopTime.setAdapter(timeAdapter);
        if (interviewData.getDisable() == 1) {
            mLlAddTime.setEnabled(true);
            mTvAddTimeDes.setTextColor(Color.parseColor("#FF5151"));
            mTvAddMostTimeDes.setVisibility(View.GONE);

        } else {
            mLlAddTime.setEnabled(false);
            mTvAddTimeDes.setTextColor(Color.parseColor("#ffffff"));
            mTvAddMostTimeDes.setVisibility(View.VISIBLE);
        }
        timeAdapter.setData(interviewData.getResult());
        // Rows whose data or ids are null are ignored, so only entries with ids open the delete
        // confirmation.
        timeAdapter.setClickListener(new BossInterviewHelperTimeAdapter.OnDeleteClickListener() {
            @Override
            public void onClick(final View view, final InterviewHelperApi.InterviewHelperTime data) {
                if (data != null && data.getIds() != null) {
                    showDeleteTimeDialog(data.getIds());
                }

            }
        });

    }

    /**
     * Builds the summary from selectedDatesText, the chosen range in parentheses such as
     * (10:00-11:30), and a fixed notice. The local voiceStatus comes from the last response, or 0
     * when nothing has loaded, and only sets the dialog's voice helper row; the field of the same
     * name is set on submit.
     */
    private void showCompleteDialog() {
        StringBuilder msg = new StringBuilder();
        msg.append(selectedDatesText.toString());
        msg.append("(" + startTime + "-" + endTime + ")");
        msg.append("在店，求职者若申请该时间段内的面试，将自动同意，请准时面试求职者");
        int voiceStatus = 0;
        if (interviewData != null) {
            voiceStatus = interviewData.getVoiceStatus();
        }
        // After the first call the dialog is reused: its text and voice row are updated only when
        // it is hidden. The submit handler reads selectedDates, startTime and endTime at click
        // time, so it always uses the current values.
        if (completeDialog == null) {
            completeDialog = new InterviewHelperSelectCompleteDialog(ShopInterviewHelperAct.this, msg.toString(), voiceStatus);
            completeDialog.setClickCallback(new InterviewHelperSelectCompleteDialog.ClickCallback() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.iv_helper_complete_close:
                            completeDialog.dismiss();
                            break;
                        case R.id.tv_submit:
                            // Each chosen day adds one entry to each list. A day with 10:00 to
                            // 11:30 adds its year-month-day with " 10:00:00" to the starts and
                            // with " 11:30:00" to the ends, each followed by a comma.
                            StringBuilder starTimes = new StringBuilder();
                            StringBuilder endTimes = new StringBuilder();
                            for (int i = 0; i < selectedDates.size(); i++) {
                                Solar solar = selectedDates.get(i).getSolar();
                                starTimes.append(solar.solarYear);
                                starTimes.append("-");
                                starTimes.append(solar.solarMonth);
                                starTimes.append("-");
                                starTimes.append(solar.solarDay);
                                starTimes.append(" ");
                                starTimes.append(startTime);
                                starTimes.append(":00");
                                starTimes.append(",");

                                endTimes.append(solar.solarYear);
                                endTimes.append("-");
                                endTimes.append(solar.solarMonth);
                                endTimes.append("-");
                                endTimes.append(solar.solarDay);
                                endTimes.append(" ");
                                endTimes.append(endTime);
                                endTimes.append(":00");
                                endTimes.append(",");
                            }
                            // The field follows the dialog's voice helper choice on every
                            // submission.
                            ShopInterviewHelperAct.this.voiceStatus = completeDialog.voiceHelperEnabled ? 1 : 0;

                            // Removes the trailing comma, so two days give starts of the form A,B.
                            // This relies on at least one chosen day.
                            starTimes.delete(starTimes.length() - 1, starTimes.length());
                            endTimes.delete(endTimes.length() - 1, endTimes.length());
                            // Both dialogs are closed before the request, so the user is back on
                            // the list while the progress dialog and the reload run.
                            if (completeDialog != null) {
                                completeDialog.dismiss();
                            }
                            if (definiteTimeDialog != null) {
                                definiteTimeDialog.dismiss();
                            }
                            addTime(starTimes.toString(), endTimes.toString());
                            break;
                    }
                }
            });
            completeDialog.show();
        } else {
            if(!completeDialog.isShowing()) {
                completeDialog.setVoiceHelperVisible(voiceStatus);
                completeDialog.setTimeText(msg.toString());
                completeDialog.show();
            }
        }
    }

    /**
     * The first call creates the dialog with the day text. Later calls replace that text and clear
     * startTime, endTime and both time fields, so every new set of days starts with no times
     * chosen.
     */
    private void showDefiniteTimeDialog() {
        if (definiteTimeDialog == null) {
            definiteTimeDialog = new InterviewHelperSelectDefiniteTimeDialog(ShopInterviewHelperAct.this,selectedDatesText.toString());
            definiteTimeDialog.show();
            definiteTimeDialog.setClickCallback(new InterviewHelperSelectDefiniteTimeDialog.ClickCallback() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.tv_cancel:
                            definiteTimeDialog.dismiss();
                            break;
                        case R.id.tv_submit:
                            // Submit passes only when both times are set. The picker callback
                            // clears endTime whenever it is not after startTime, so a pair that
                            // passes always has the end later than the start.
                            if (startTime == null) {
                                Toast.makeText(ShopInterviewHelperAct.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            if (endTime == null) {
                                Toast.makeText(ShopInterviewHelperAct.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The step is reported only after both checks pass, just before the
                            // confirmation dialog opens.
                            ActionReporter.postActionWithParam("interview_time_ok", "time");
                            showCompleteDialog();
                            break;
                        case R.id.tv_start_time:
                            showTimePicker("开始时间", view);
                            break;
                        case R.id.tv_end_time:
                            showTimePicker("结束时间", view);
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            definiteTimeDialog.setSelectTimeText(selectedDatesText.toString());
            endTime = null;
            startTime = null;
            definiteTimeDialog.setStartTimeText("");
            definiteTimeDialog.setEndTimeText("");
            if(!definiteTimeDialog.isShowing()) {
                definiteTimeDialog.show();
            }
        }


    }

    /**
     * Any OK result with data is treated as the calendar's selection, whatever the requestCode.
     * Each day adds its month, 月, its day, 日 and 、 to the text, and the delete after the loop
     * removes the final 、 so the text ends on the last day.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        if (resultCode == Activity.RESULT_OK && intentData != null) {
            ActionReporter.postActionWithParam("interview_time_ok", "date");
            // The extra is cast unchecked, so the calendar must return a List of CalendarDate
            // under this key.
            selectedDates = (List<CalendarDate>) intentData.getSerializableExtra(CalendarActivity.EXTRA_SELECTED_DATES);
            selectedDatesText = new StringBuilder();
            selectedDatesText.append("您已选择，");
            for (int i = 0; i < selectedDates.size(); i++) {
                selectedDatesText.append((selectedDates.get(i).getSolar().solarMonth + "月" + selectedDates.get(i).getSolar().solarDay + "日、"));
            }
            selectedDatesText.delete(selectedDatesText.length() - 1, selectedDatesText.length());
            // Both dialogs are closed first so the time step reopens with the new days and with
            // times that showDefiniteTimeDialog has reset.
            if (completeDialog != null) {
                completeDialog.dismiss();
            }
            if (definiteTimeDialog != null) {
                definiteTimeDialog.dismiss();
            }
            showDefiniteTimeDialog();
        }
    }

    /**
     * Opens the calendar with request code 1. The server's days list is passed only once a load
     * has returned one; otherwise the calendar gets an empty bundle.
     */
    @OnClick(R.id.ll_add_time)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add_time:
                ActionReporter.postAction("interview_time_add");

                Bundle bundle = new Bundle();
                if (interviewData != null && interviewData.getDays() != null) {
                    bundle.putSerializable(CalendarActivity.EXTRA_DAYS, (Serializable) interviewData.getDays());
                }
                Intent intent = new Intent(this, CalendarActivity.class)
                        .putExtras(bundle);

                startActivityForResult(intent, 1);
                overridePendingTransition(R.anim.activity_start_anim, R.anim.no);
                break;
            default:
                break;
        }

    }

    /**
     * The views must be bound before loadData, because its success path writes to them through
     * refreshView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_in_shop_time);
        unbinder = ButterKnife.bind(this);
        loadData();
    }

}
