/*
 * Turns a server JSON popup payload into a UI action on MainActivity. handlePopup and
 * handleInterviewPopup read the integer "priority" field and switch on it to show a dialog, open a
 * URL, start an activity or post a tab event, and several branches then report the display through
 * reportPopupShown. For priority 10001 the "list" of interview clocks goes into pendingClocks and
 * is worked through one at a time: showPunchCardDialog shows the head, a location fix triggers
 * submitPunchCard, and on a success code the head is removed and the next dialog follows two
 * seconds later. A failed location fix clears the queue.
 */
package com.mitera.directhires.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.common.dialog.DialogActivityPush;
import com.mitera.directhires.common.dialog.DialogBossPunchCard;
import com.mitera.directhires.common.dialog.DialogInterviewInvite;
import com.mitera.directhires.common.dialog.DialogPunchCardFail;
import com.mitera.directhires.common.dialog.DialogUnHandleDeliver;
import com.mitera.directhires.common.entity.CommonActityEntity;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.coupons.dialog.SkyDropCouponsDialog;
import com.mitera.directhires.module.geekCmpGuide.GeekStatusOfJobSeekingAct;
import com.mitera.directhires.module.geekCmpGuide.GeekUpLoadImageAct;
import com.mitera.directhires.module.geekCmpGuide.OtherInfoAct;
import com.mitera.directhires.module.interviewman.boss.dialog.BInterviewF1Dialog;
import com.mitera.directhires.module.interviewman.interviewee.dialog.InterviewHelperOnlineHintDialog;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.module.main.boss.dialog.DialogCommonF1;
import com.mitera.directhires.module.main.boss.dialog.DialogShopPicGuide;
import com.mitera.directhires.module.main.fragment.boss.event.TabEvent;
import com.mitera.directhires.module.main.fragment.geek.dialog.InterViewResultDialog;
import com.mitera.directhires.module.my.activity.BossPubPostsAct;
import com.mitera.directhires.module.my.dialog.DialogRefreshJobWarningB;
import com.mitera.directhires.module.secondemploy.dialog.SecondEmployF1Dialog;
import com.mitera.directhires.module.secondemploy.dialog.SecondEmployF1IntroDialog;
import com.mitera.directhires.service.LocationService;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.util.List;

import net.api.InterviewClockListResponse;
import net.api.InterviewClockRequest;
import net.api.PopupShownRequest;
import net.callback.ActionResponse;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;

public class PopupDispatcher {

  /**
   * Host for every dialog, toast and activity start; the instance methods check it for null, and
   * the handlers also check whether it is finishing, before using it.
   */
  MainActivity activity;
  /**
   * Clocks from the latest 10001 payload; the head is the one on screen, a successful submit
   * removes it and a failed location fix sets the whole queue to null.
   */
  private List<InterviewClockListResponse.InterviewClock> pendingClocks;

  public PopupDispatcher(MainActivity activity) {
    this.activity = activity;
  }

  /**
   * Shows a dialog for the head clock only, and does nothing when the activity is null or the
   * queue is null or empty; that empty check is what ends the delayed chain started in
   * submitPunchCard.
   */
  private void showPunchCardDialog() {
    if (activity == null) {
      return;
    }
    if (pendingClocks == null || pendingClocks.size() <= 0) {
      return;
    }
    InterviewClockListResponse.InterviewClock clock = pendingClocks.get(0);
    String bossName;
    // For a boss the dialog shows the geek's name and the report carries geekId; otherwise it
    // shows the boss's name and carries bossId.
    if (ROLE.BOSS == UserSession.getRole()) {
      bossName = clock.geekName;
      ActionReporter.postActionWithTwoParams("interview_clock_popup", String.valueOf(clock.geekId), String.valueOf(clock.id));
    } else {
      ActionReporter.postActionWithTwoParams("interview_clock_popup", String.valueOf(clock.bossId), String.valueOf(clock.id));
      bossName = clock.bossName;
    }
    DialogBossPunchCard dialog = new DialogBossPunchCard(activity, new DialogBossPunchCard.OnPunchCardListener() {
      @Override
      public void onPunchCard() {
        // Pressing the button starts a location request; a fix submits the clock with latitude and
        // longitude as strings, while a failed fix reports "0", drops the remaining queue and
        // shows a failure dialog.
        LocationService service = new LocationService(activity, true);
        service.setOnLocationCallback((success, location, coordSystem) -> {
          if (success) {
            submitPunchCard(clock.id, String.valueOf(location.latitude), String.valueOf(location.longitude));
          } else {
            ActionReporter.postActionWithThreeParamsNoLog("interview_clock", String.valueOf(clock.bossId), String.valueOf(clock.id), String.valueOf(0));
            pendingClocks = null;
            new DialogPunchCardFail(activity).show();
          }
        });
        service.start();
      }
    }, bossName);
    dialog.show();
  }

  /**
   * Fire-and-forget report that a popup was shown, with day and priority set on the request; all
   * three callbacks are empty, so the outcome is ignored.
   */
  public static void reportPopupShown(int day, int priority) {
    PopupShownRequest request = new PopupShownRequest(new ApiCallback<ActionResponse>() {
      @Override
      public void onComplete() {

      }

      @Override
      public void onSuccess(ApiData<ActionResponse> data) {

      }

      @Override
      public void onFailed(ErrorReason reason) {

      }
    });
    request.day = day;
    request.priority = priority;
    HttpExecutor.execute(request);
  }

  /**
   * Same as reportPopupShown, but it also sets the request's source field.
   */
  public static void reportPopupShownWithSource(int day, int priority, int source) {
    PopupShownRequest request = new PopupShownRequest(new ApiCallback<ActionResponse>() {
      @Override
      public void onComplete() {

      }

      @Override
      public void onSuccess(ApiData<ActionResponse> data) {

      }

      @Override
      public void onFailed(ErrorReason reason) {

      }
    });
    request.day = day;
    request.priority = priority;
    request.source = source;
    HttpExecutor.execute(request);
  }

  /**
   * Only a response whose resp.code is 0 counts as success; any other code or a failed request
   * leaves the queue untouched and shows no further dialog.
   */
  public void submitPunchCard(long id, String lat, String lng) {
    if (activity == null) {
      return;
    }
    InterviewClockRequest request = new InterviewClockRequest(new ApiCallback<ActionResponse>() {
      @Override
      public void onComplete() {

      }

      @Override
      public void onSuccess(ApiData<ActionResponse> data) {
        if (null != data && data.resp != null && data.resp.code == 0) {
          if (pendingClocks != null && pendingClocks.size() > 0) {
            InterviewClockListResponse.InterviewClock clock = pendingClocks.get(0);
            // The success report passes "1" where the failed-location path passes "0", and it uses
            // the other side's id according to the role.
            if (UserSession.getRole() == ROLE.GEEK) {
              ActionReporter.postActionWithThreeParamsNoLog("interview_clock", String.valueOf(clock.bossId), String.valueOf(clock.id), String.valueOf(1));
            } else {
              ActionReporter.postActionWithThreeParamsNoLog("interview_clock", String.valueOf(clock.geekId), String.valueOf(clock.id), String.valueOf(1));
            }
            // Removing the head before the delayed call makes showPunchCardDialog pick up the next
            // clock: with three clocks, two successful submits leave one, and a third empties the
            // list so no dialog follows.
            pendingClocks.remove(0);
          }
          Toast toast = new Toast(activity);
          toast.setGravity(Gravity.FILL, 0, 0);
          toast.setDuration(Toast.LENGTH_SHORT);
          toast.setView(activity.getLayoutInflater().inflate(R.layout.toast_boss_punch_card, null, false));
          toast.show();
          // The next dialog is posted 2 * 1000 = 2000 ms later on the main handler, after the
          // full-screen toast inflated from the layout has been shown.
          App.get().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
              showPunchCardDialog();// 展示下一次弹窗
            }
          }, 2 * 1000);
        }
      }

      @Override
      public void onFailed(ErrorReason reason) {

      }
    });
    request.id = id;
    request.lat = lat;
    request.lng = lng;
    HttpExecutor.execute(request);
  }

  /**
   * Each branch checks its own required fields and returns quietly when one is missing; a priority
   * with no matching case falls to default and does nothing.
   */
  public void handlePopup(JsonObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (jsonObject.size() == 0) {
      return;
    }
    if (!jsonObject.has("priority")) {
      return;
    }
    // The server's priority value selects which popup is shown
    int priority = jsonObject.get("priority").getAsInt();
    switch (priority) {
      case 10001://打卡
        if (!jsonObject.has("list")) {
          return;
        }
        // The whole object is parsed so that its list maps onto InterviewClockListResponse; any
        // queue already in progress is replaced, and a null or empty list is stored but shows
        // nothing.
        InterviewClockListResponse entity = new Gson().fromJson(jsonObject.toString(), InterviewClockListResponse.class);
        pendingClocks = entity.list;
        if (pendingClocks == null) {
          break;
        }
        if (pendingClocks.size() == 0) {
          break;
        }
        showPunchCardDialog();
        break;
      case 10010:
        new SecondEmployF1IntroDialog(activity, new SecondEmployF1IntroDialog.IntroActionCallback() {
          @Override
          public void onClick() {
          }
        }).show();
        reportPopupShown(7, 10010);
        break;
      case 10011:
        // All four fields are required; if any is missing, neither the dialog nor the shown report
        // happens.
        if (!jsonObject.has("title") || !jsonObject.has("content") || !jsonObject.has("btnContent")) {
          return;
        }
        if (!jsonObject.has("btnProtocol")) {
          return;
        }
        String title = jsonObject.get("title").getAsString();
        String content = jsonObject.get("content").getAsString();
        String buttonTitle = jsonObject.get("btnContent").getAsString();
        String url = jsonObject.get("btnProtocol").getAsString();

        SecondEmployF1Dialog secondEmployF1Dialog = new SecondEmployF1Dialog(activity, title,
                content, buttonTitle, url, new SecondEmployF1Dialog.ActionCallback() {
          @Override
          public void onClick() {

          }
        });
        secondEmployF1Dialog.show();
        reportPopupShown(1, 10011);
        break;
      case 10020:
        // This branch logs an action event instead of calling reportPopupShown.
        if (!jsonObject.has("title") || !jsonObject.has("content")) {
          return;
        }
        if (!jsonObject.has("subTitle")) {
          return;
        }
        String interviewTitle = jsonObject.get("title").getAsString();
        String interviewContent = jsonObject.get("content").getAsString();
        String subTitle = jsonObject.get("subTitle").getAsString();
        BInterviewF1Dialog dialog = new BInterviewF1Dialog(activity, interviewTitle, interviewContent, subTitle);
        dialog.show();
        ActionReporter.postAction("F1_popup_interview_show");
        break;
      case 20001:
        if (!jsonObject.has("untreatedResume")) {
          return;
        }
        int count = jsonObject.get("untreatedResume").getAsInt();
        DialogUnHandleDeliver dialogUnHandleDeliver = new DialogUnHandleDeliver(activity, count);
        dialogUnHandleDeliver.show();
        ActionReporter.postAction("resume_popup");
        break;
      case 20002:
        // The dialog receives the entire payload and reads its own fields from it.
        InterviewHelperOnlineHintDialog hintDialog = new InterviewHelperOnlineHintDialog(activity, jsonObject);
        hintDialog.show();
        reportPopupShown(365, 20002);
        break;
      case 40001:
        if (!jsonObject.has("msg")) {
          return;
        }
        String msg = jsonObject.get("msg").getAsString();
        // A non-empty msg switches to tab 0, shows the text as a long toast and reports the popup;
        // an empty one only posts tab 8 and reports nothing.
        if (!TextUtils.isEmpty(msg)) {
          EventBus.getDefault().post(new TabEvent(0));
          Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
          ActionReporter.postAction("hot_outtime_popup");
          reportPopupShown(1, 40001);
        } else {
          EventBus.getDefault().post(new TabEvent(8));
        }
        break;
      case 50001:
        if (!jsonObject.has("day")) {
          return;
        }
        int days = jsonObject.get("day").getAsInt();
        // The click handler logs an event and opens BossPubPostsAct; the shown report is sent
        // right after display, not on click.
        DialogRefreshJobWarningB dialogRefreshJobWarningB = new DialogRefreshJobWarningB(activity, days, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ActionReporter.postActionWithParam("position_msg_CD", "F1_popup");
            BossPubPostsAct.start(activity);
          }
        });
        dialogRefreshJobWarningB.show();
        ActionReporter.postAction("daily_refresh_popup");
        reportPopupShown(1, 50001);
        break;
      case 60001:
        // The three 6000x cases behave the same apart from the priority they report; without an
        // openUrl field nothing is opened or reported.
        JsonElement key = jsonObject.get("openUrl");
        if (key != null) {
          String openUrl = key.getAsString();
          ShopZpUtil.openUrl(activity, openUrl);
          reportPopupShown(1, 60001);
        }
        break;
      case 60002:
        JsonElement key2 = jsonObject.get("openUrl");
        if (key2 != null) {
          String openUrl = key2.getAsString();
          ShopZpUtil.openUrl(activity, openUrl);
          reportPopupShown(1, 60002);
        }
        break;
      case 60003:
        JsonElement key3 = jsonObject.get("openUrl");
        if (key3 != null) {
          String openUrl = key3.getAsString();
          ShopZpUtil.openUrl(activity, openUrl);
          reportPopupShown(1, 60003);
        }
        break;
      case 70001:
        new SkyDropCouponsDialog(activity, jsonObject)
                .show();
        break;
      case 80300:
        // Every field is optional and defaults to an empty string; the constructor takes them as
        // title, subtitle, button text, picture, button URL, which differs from the order they are
        // read in.
        String dialogTitle = "";
        String dialogSubTitle = "";
        String pic = "";
        String btnUrl = "";
        String btn = "";
        if (jsonObject.has("title")) {
          dialogTitle = jsonObject.get("title").getAsString();
        }
        if (jsonObject.has("subTitle")) {
          dialogSubTitle = jsonObject.get("subTitle").getAsString();
        }
        if (jsonObject.has("picUrl")) {
          pic = jsonObject.get("picUrl").getAsString();
        }
        if (jsonObject.has("btnProtocol")) {
          btnUrl = jsonObject.get("btnProtocol").getAsString();
        }
        if (jsonObject.has("btnContent")) {
          btn = jsonObject.get("btnContent").getAsString();
        }
        DialogCommonF1 commonDialog = new DialogCommonF1(activity, dialogTitle, dialogSubTitle, btn, pic, btnUrl);
        commonDialog.show();
        break;
      case 90001:
        // Only url is required; when it is missing, the method returns before any dialog.
        JsonElement urlElement = jsonObject.get("url");
        if (urlElement == null) {
          return;
        }
        String pUrl = urlElement.getAsString();
        DialogShopPicGuide dialogShopPicGuide = new DialogShopPicGuide(activity, pUrl);
        dialogShopPicGuide.show();
        break;
      case 100000:
        if (!jsonObject.has("activity")) {
          return;
        }
        // The nested activity object is parsed on its own; the dialog needs a non-empty picture
        // and url, while closeImg is passed even when empty.
        CommonActityEntity commonActityEntity = new Gson().fromJson(jsonObject.get("activity"), CommonActityEntity.class);
        if (null != commonActityEntity && !TextUtils.isEmpty(commonActityEntity.picture) && !TextUtils.isEmpty(commonActityEntity.url)) {
          DialogActivityPush pushDialog = new DialogActivityPush(activity, commonActityEntity.picture, commonActityEntity.url, commonActityEntity.closeImg);
          pushDialog.show();
        }
        break;
      default:
        break;
    }
  }

  /**
   * Counterpart of handlePopup with the same guards and the same 10001, 60001, 80300 and 100000
   * handling, but with different behaviour for 20001 and 40001 and extra 30001, 40100 and 40200
   * branches.
   */
  public void handleInterviewPopup(JsonObject jsonObject) {
    if (jsonObject == null) {
      return;
    }
    if (activity == null || activity.isFinishing()) {
      return;
    }
    if (jsonObject.size() == 0) {
      return;
    }
    if (!jsonObject.has("priority")) {
      return;
    }
    // The server's priority value selects which popup is shown
    int priority = jsonObject.get("priority").getAsInt();
    switch (priority) {
      case 10001://打卡
        if (!jsonObject.has("list")) {
          return;
        }
        InterviewClockListResponse entity = new Gson().fromJson(jsonObject.toString(), InterviewClockListResponse.class);
        pendingClocks = entity.list;
        if (pendingClocks == null) {
          break;
        }
        if (pendingClocks.size() == 0) {
          break;
        }
        showPunchCardDialog();
        break;
      case 20001:
        if (activity != null) {
          if (activity.isFinishing()) {
            return;
          }
          // The result dialog appears only when interviewResult is true; a false result or a
          // missing field shows nothing.
          if (!jsonObject.has("interviewResult") || !jsonObject.has("interviewNum")) {
            return;
          }
          boolean result = jsonObject.get("interviewResult").getAsBoolean();
          int interviewNum = jsonObject.get("interviewNum").getAsInt();
          if (result) {
            InterViewResultDialog dialog = new InterViewResultDialog(activity);
            dialog.interviewCount = interviewNum;
            dialog.show();
          }
        }
        break;
      case 30001:
        if (!jsonObject.has("waitTreateResume")) {
          return;
        }
        int waitCount = jsonObject.get("waitTreateResume").getAsInt();
        // A zero or negative count shows no dialog and sends no report.
        if (waitCount > 0) {
          new DialogInterviewInvite(activity).show();
          reportPopupShown(1, 30001);
          ActionReporter.postAction("C_interview_C_F1_popup");
        }
        break;

      case 40001:
        // These three branches start an activity rather than show a dialog, and pass 3 as the
        // report's day.
        OtherInfoAct.start(activity);
        reportPopupShown(3, 40001);
        break;
      case 40100:
        GeekUpLoadImageAct.start(activity);
        reportPopupShown(3, 40100);
        break;
      case 40200:
        GeekStatusOfJobSeekingAct.start(activity);
        reportPopupShown(3, 40200);
        break;
      case 60001:
        JsonElement key = jsonObject.get("openUrl");
        if (key != null) {
          String openUrl = key.getAsString();
          ShopZpUtil.openUrl(activity, openUrl);
          reportPopupShown(1, 60001);
        }
        break;
      case 80300:
        String dialogTitle = "";
        String dialogSubTitle = "";
        String pic = "";
        String btnUrl = "";
        String btn = "";
        if (jsonObject.has("title")) {
          dialogTitle = jsonObject.get("title").getAsString();
        }
        if (jsonObject.has("subTitle")) {
          dialogSubTitle = jsonObject.get("subTitle").getAsString();
        }
        if (jsonObject.has("picUrl")) {
          pic = jsonObject.get("picUrl").getAsString();
        }
        if (jsonObject.has("btnProtocol")) {
          btnUrl = jsonObject.get("btnProtocol").getAsString();
        }
        if (jsonObject.has("btnContent")) {
          btn = jsonObject.get("btnContent").getAsString();
        }
        DialogCommonF1 commonDialog = new DialogCommonF1(activity, dialogTitle, dialogSubTitle, btn, pic, btnUrl);
        commonDialog.show();
        break;
      case 100000:
        if (!jsonObject.has("activity")) {
          return;
        }
        CommonActityEntity commonActityEntity = new Gson().fromJson(jsonObject.get("activity"), CommonActityEntity.class);
        if (null != commonActityEntity && !TextUtils.isEmpty(commonActityEntity.picture) && !TextUtils.isEmpty(commonActityEntity.url)) {
          DialogActivityPush pushDialog = new DialogActivityPush(activity, commonActityEntity.picture, commonActityEntity.url, commonActityEntity.closeImg);
          pushDialog.show();
        }
        break;
      default:
        break;
    }
  }
}
