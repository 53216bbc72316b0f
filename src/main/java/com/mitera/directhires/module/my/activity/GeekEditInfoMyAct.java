/*
 * Screen where a job seeker edits their own profile: basic info, photo wall, wanted and past job
 * tags, salary expectation, self-introduction, work and education history, job status, part-time
 * resume and the flash-assistant switch. Most edits start a child screen through GeekInfoEditor or
 * an activity launch. onActivityResult then updates the local GeekInfoBean and the views, and
 * posts the changed fields to the profile update endpoint, saving the cached UserBean on success.
 * Several refresh methods reload the stored login user and reassign loginUser and geekInfo, so
 * those fields may point at a fresh object after any refresh. Photos go through a background
 * downscale task, a main-thread Handler, an upload and then a picture-id request.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.CommonUtils;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.DialogBtnMax2;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.exception.MException;
import com.mitera.directhires.module.common.SelectAlbumActivity;
import com.mitera.directhires.module.common.dialog.GCommonDialog;
import com.mitera.directhires.module.common.picker.OptionPicker;
import com.mitera.directhires.module.interviewman.boss.model.InterviewSummary;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.login.service2.UserInfoManager;
import com.mitera.directhires.module.main.activity.GeekDetailNewAct;
import com.mitera.directhires.module.main.fragment.geek.dialog.JobStatusDialog;
import com.mitera.directhires.module.main.fragment.geek.parttimejob.event.PartTimeClosedEvent;
import com.mitera.directhires.module.my.adapter.ExperienceAdapter;
import com.mitera.directhires.module.my.adapter.GeekPlusPartAdapter;
import com.mitera.directhires.module.my.adapter.PhotoGridAdapter;
import com.mitera.directhires.module.my.dialog.PhoneVerifyDialog;
import com.mitera.directhires.module.my.editor.GeekInfoEditor;
import com.mitera.directhires.module.my.editor.GeekInfoEditorImpl;
import com.mitera.directhires.module.my.entity.EduExperienceBean;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.module.my.entity.PartTimeIntent;
import com.mitera.directhires.module.my.entity.PhotoAddBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.module.my.entity.WorkExperienceBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.DateUtils;
import com.mitera.directhires.utils.EduExperienceBeanComparator;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.utils.MiscUtils;
import com.mitera.directhires.utils.TextStyleUtils;
import com.mitera.directhires.utils.WorkExperienceBeanComparator;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.MGridView;
import com.mitera.directhires.views.MListView;
import com.mitera.directhires.views.MSwitchButton;
import com.mitera.directhires.views.MTextView;
import com.mitera.picker.listener.OnPickedListener;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LBitmap;
import com.monch.lbase.util.LText;
import com.monch.lbase.util.SP;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.lordera.http.ApiData;
import com.lordera.http.HttpExecutor;
import com.lordera.http.error.ErrorReason;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.api.AddPointsRequest;
import net.api.BannerApi;
import net.callback.ApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the PhotoGridAdapter listener, so the adapter's add tile calls onAddPhotoClick
 * here. Click handling for the bound views is routed through the single onClick below.
 */
public class GeekEditInfoMyAct extends BaseActivity implements View.OnClickListener, PhotoGridAdapter.PhotoGridListener {
    private MGridView photoGrid;
    private PhotoGridAdapter photoAdapter;
    /**
     * Backing list for the photo grid: PicBigBean entries, followed by one PhotoAddBean tile
     * whenever fewer than nine items are present. refreshPhotoGrid rebuilds it in place, and
     * upload, delete and the add-click limit all index into it.
     */
    private List<Object> photoItems = new ArrayList<>();
    /**
     * Reassigned by refreshCompleteTip, refreshPhotoGrid, showWorkStatusPicker and result code 311
     * from the stored login user, so code holding an earlier reference may be looking at a stale
     * object.
     */
    private GeekInfoBean geekInfo;
    /**
     * Created in onCreate before anything else. It opens the editor screens whose results come
     * back through onActivityResult.
     */
    private GeekInfoEditor editPresenter;
    private MTextView salaryView,tipView;
    private MTextView expectView;
    private MTextView declarationView;
    private MListView workExpList;
    private MListView eduExpList;
    private UserBean loginUser;
    /**
     * Intent extra key for the caller tag. onCreate reads it into fromPage, and a value of
     * "refresh_part_time_intent_dialog" makes refreshPartTimeResume scroll down to the part-time
     * section.
     */
    public static String fromTypeKey = "from_type";

    /**
     * Read from the "complete_type" extra; a value of 3 opens the photo chooser straight after
     * onCreate.
     */
    private int completeType;
    /**
     * Set only on the 969 result path and passed to CommonUtils.handleUploadedFile after a
     * successful upload on Android N and later; the 112 path leaves it at its previous value.
     */
    private String photoPath = "";
    /**
     * Shared by onActivityResult, SmallBitmapTask on a worker thread and uiHandler. The task
     * replaces it with the downscaled cache file before posting message 1, so uploadPhoto receives
     * the smaller file.
     */
    private File photoFile;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_status)
    MTextView tvStatus;
    @BindView(R.id.tv_done)
    TextView mTvDone;
    @BindView(R.id.tv_want)
    TextView mTvWant;
    @BindView(R.id.mBtn_m_switch)
    MSwitchButton mBtnMSwitch;
    @BindView(R.id.lv_plus_part)
    MListView mLvPlusPart;
    @BindView(R.id.tv_wx)
    TextView mTvWX;
    @BindView(R.id.tvTip)
    TextView mTvTip;
    @BindView(R.id.tv_info_complete_tip)
    TextView mTvInfoCompleteTip;
    @BindView(R.id.ll_tip)
    View mLLTip;
    @BindView(R.id.tv_edu_exp_add)
    MTextView mTvEduExpAdd;
    @BindView(R.id.tv_work_exp_add)
    MTextView mTvWorkExpAdd;
    @BindView(R.id.cb_part_time_resume)
    CheckBox mCbPartTimeResume;
    @BindView(R.id.tv_part_time_resume_hint)
    MTextView mTvPartTimeResumeHint;
    @BindView(R.id.tv_part_time_resume_info)
    TextView mTvPartTimeResumeInfo;
    @BindView(R.id.cl_edit_part_time_resume)
    ConstraintLayout mClEditPartTimeResume;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    /**
     * Bound to the thread that constructs the activity, so both messages from SmallBitmapTask are
     * handled there. Message 0 reports a failure through T.ss and dismisses the progress dialog;
     * message 1 uploads photoFile.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    T.ss("图片获取失败");
                    dismissProgressDialog();
                    break;
                case 1:
                    // Re-checked on the handler thread because photoFile can change between
                    // posting and handling; a missing file falls back to the failure message
                    // instead of uploading.
                    if (photoFile != null && photoFile.exists()) {
                        uploadPhoto(photoFile);
                    } else {
                        uiHandler.sendEmptyMessage(0);
                    }
                    break;
            }
            // Returning true marks every message as handled, including unknown codes, so the
            // Handler's own handleMessage is never reached.
            return true;
        }
    });
    /**
     * Set from the "isPopUpRlState" extra in initViews. layoutListener consumes it once to open
     * the status picker after the first layout pass.
     */
    private boolean popUpRlState = false;
    private String fromPage;
    /**
     * Loaded lazily from CommonConfigManager the first time the status picker opens and reused
     * afterwards. Its order is matched by position against statusLabels.
     */
    private List<LevelBean> statusOptions;
    /**
     * Created once on the first attempt to turn the flash assistant off and reused, so its choice
     * listener always calls switchFlashAssistant with type 0.
     */
    private JobStatusDialog flashDialog;

    /**
     * The new-task flag is only added for a non-Activity context, because starting an activity
     * from such a context outside a task is refused by Android.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, GeekEditInfoMyAct.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as launch, plus the caller tag stored under fromTypeKey, which onCreate reads into
     * fromPage.
     */
    public static void launchWithFrom(Context context, String from) {
        Intent intent = new Intent(context, GeekEditInfoMyAct.class);
        intent.putExtra(fromTypeKey, from);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Adds the "autoShowWorkTypeDialog" extra, which makes initViews open the job-status picker as
     * soon as the screen is created.
     */
    public static void launchAutoWorkType(FragmentActivity activity) {
        Intent intent = new Intent(activity, GeekEditInfoMyAct.class);
        if (!(activity instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("autoShowWorkTypeDialog", true);
        activity.startActivity(intent);
    }

    /**
     * Posts the changed profile fields to GEEK_INFO_UPDATE. The caller has already updated
     * geekInfo and the views before this call, and onFaild does nothing, so those local values
     * remain even if the request fails.
     */
    private void postGeekInfo(Params p) {
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        String url = ApiConfig.GEEK_INFO_UPDATE;
        getHttpClient().post(url, Request.buildParams(url, p), new RequestCallback() {
            @Override
            protected void onFaild(Failed failed) {
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject object, String rawData) throws JSONException, AutoLoginException {
                // A null body produces a null result array, and onComplete indexes objects[0], so
                // parseMessage's result is the only value onComplete reads.
                if (object == null) {
                    return null;
                }
                Request.RequestMessage message = Request.parseMessage(object);
                return new Object[]{message};
            }

            @Override
            protected void onComplete(Object... objects) {
                Request.RequestMessage message = (Request.RequestMessage) objects[0];
                // On success only the cached login user is saved; no view is refreshed here.
                if (Request.isSuccess(message)){
                    loginUser.save();
                    // fromSource is set by result 102 from the "from" extra. Only "edit_from_my"
                    // triggers the want-type broadcast, so other callers of this method never
                    // broadcast.
                    if("edit_from_my".equals(fromSource)){
                        Intent intent = new Intent();
                        intent.setAction("com.mitera.directhires.action.type.iwant");
                        sendBroadcast(intent);
                    }
                }
            }
        });

    }
    /**
     * Same request as postGeekInfo, but the broadcast is chosen by the type argument instead of
     * fromSource; result 102 passes 1 so changed wanted-job tags are always announced.
     */
    private void postGeekInfoWithType(Params p,final int type) {
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        String url = ApiConfig.GEEK_INFO_UPDATE;
        getHttpClient().post(url, Request.buildParams(url, p), new RequestCallback() {
            @Override
            protected void onFaild(Failed failed) {
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject object, String rawData) throws JSONException, AutoLoginException {
                if (object == null) {
                    return null;
                }
                Request.RequestMessage message = Request.parseMessage(object);
                return new Object[]{message};
            }

            @Override
            protected void onComplete(Object... objects) {
                Request.RequestMessage message = (Request.RequestMessage) objects[0];
                if (Request.isSuccess(message))
                {
                    loginUser.save();
                    // Type 1 sends the "com.mitera.directhires.action.type.iwant" broadcast; any
                    // other value only saves the user.
                    switch (type)
                    {
                        case 1:
                            Intent intent = new Intent();
                            intent.setAction("com.mitera.directhires.action.type.iwant");
                            sendBroadcast(intent);
                            break;
                        default:
                            break;
                    }

                }
            }
        });

    }

    /**
     * Written by result 102 and passed as the "lid" parameter when the flash assistant is toggled.
     * It stays "" until a 102 result arrives.
     */
    public String fromSource = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result and a missing network both end handling before any branch runs, so even
        // photo and refresh results are dropped while offline.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        switch (requestCode) {
            case 102:
                //更改工作意向
                if (data == null) {
                    return;
                }
                EventTracker.track("F3_c_profile_want_tag_com", null, null);

                String wantNamesText = data.getStringExtra("RESULT_NAMES");
                String wantCodesText = data.getStringExtra("RESULT_CODES");
                fromSource = data.getStringExtra("from");
                String lid = data.getStringExtra("lid");
                // Names and codes come back as "#"-joined parallel lists, e.g. "Cook#Waiter" with
                // "11#12" gives the pairs Cook/11 and Waiter/12.
                String[] wantNames = wantNamesText.split("#");
                String[] wantCodes = wantCodesText.split("#");


                ArrayList<LevelBean> wantLevels = new ArrayList<>();
                List<String> wantList = new ArrayList<>();
                // The loop follows the names array, so the codes string must hold at least as many
                // "#"-separated entries as the names string.
                for (int i = 0; i < wantNames.length; i++) {
                    LevelBean bean = new LevelBean();
                    bean.name = wantNames[i];
                    bean.code = wantCodes[i];
                    wantLevels.add(bean);

                    wantList.add(wantNames[i]);
                }

                setWantTags(wantLevels);
                // The local model gets the new list directly; nothing is re-read from the server.
                geekInfo.wantUserPosition = wantLevels;

                Params wantParams = new Params();
                StringBuilder wantSbuilder = new StringBuilder();
                // The codes are sent as a bracketed list: "11#12" becomes "[11,12]".
                wantSbuilder.append("[").append(wantCodesText.replace("#", ",")).append("]");

                wantParams.put("wantWork", wantSbuilder.toString());
                // The names go through Gson as a JSON string array, e.g. ["Cook","Waiter"].
                wantParams.put("wantWorkStr", GsonHolder.getGson().toJson(wantNames));
                if (!TextUtils.isEmpty(lid)) {
                    // The "lid" parameter is only added when the result carried one.
                    wantParams.put("lid", lid);
                }

                postGeekInfoWithType(wantParams, 1);
                break;

            case 101:
                //更改过往工作经验
                if (data == null) {
                    return;
                }
                EventTracker.track("F3_c_profile_done_tag_com", null, null);
                String doneNamesText = data.getStringExtra("RESULT_NAMES");
                String doneCodesText = data.getStringExtra("RESULT_CODES");
                // Same parsing as the wanted-job branch, but the past-job tags are posted through
                // postGeekInfo, so a broadcast only follows when fromSource is "edit_from_my".
                String[] doneNames = doneNamesText.split("#");
                String[] doneCodes = doneCodesText.split("#");

                ArrayList<LevelBean> doneLevels = new ArrayList<>();
                List<String> didList = new ArrayList<>();
                for (int i = 0; i < doneNames.length; i++) {
                    LevelBean bean = new LevelBean();
                    bean.name = doneNames[i];
                    bean.code = doneCodes[i];
                    doneLevels.add(bean);

                    didList.add(doneNames[i]);
                }

                setDoneTags(doneLevels);
                if (geekInfo != null) {
                    geekInfo.doneUserPosition = doneLevels;
                }

                Params doneParams = new Params();
                StringBuilder sbuilder = new StringBuilder();
                sbuilder.append("[").append(doneCodesText.replace("#", ",")).append("]");
                doneParams.put("didWork", sbuilder.toString());
                doneParams.put("didWorkStr", GsonHolder.getGson().toJson(doneNames));
                postGeekInfo(doneParams);
                break;

            case 103:
                //更改个人介绍
                if (data == null) {
                    return;
                }
                EventTracker.track("F3_c_profile_sig", null, null);
                // The introduction text is shown and posted as returned; an empty string is sent
                // as well.
                String declarationStr = data.getStringExtra("INPUT_DATA");
                declarationView.setText(declarationStr);
                if (geekInfo != null) {
                    geekInfo.declaration = declarationStr;
                }

                Params p = new Params();
                p.put("declaration", declarationStr);
                postGeekInfo(p);
                break;
            case 111:
                //照片
                photoFile = CommonUtils.getResultFile(this, requestCode, data);
                if (photoFile != null && photoFile.exists()) {
                    Intent intent = new Intent(this, SelectAlbumActivity.class);
                    intent.putExtra("filePath", photoFile.getAbsolutePath());
                    ActivityLauncher.launchForResult(this, intent, 969);
                } else {
                    T.ss("选择图片失败");
                }

                break;

            case 112:
                //照片
                photoFile = CommonUtils.getResultFile(this, requestCode, data);
                new Thread(new SmallBitmapTask()).start();
                break;

            case 969:
                // A null intent or empty path ends here. photoPath is kept for the post-upload
                // file handling on Android N and later.
                String filePath = data != null ? data.getStringExtra("filePath") : "";
                if (LText.empty(filePath)) return;

                Logger.info(TAG, "filePath" + filePath);
                photoFile = new File(filePath);
                if (photoFile != null && photoFile.exists()) {
                    photoPath = filePath;
                    new Thread(new SmallBitmapTask()).start();
                }
                break;

            case 104:
                // Codes 104 and 105 reload everything from the stored user, so whatever the child
                // screen saved becomes visible.
                refreshCompleteTip();
                break;

            case 105:
                refreshCompleteTip();
                break;

            case 2:
                //期望
                if (data == null) return;
                if (geekInfo == null) return;

                // The bounds arrive as strings and are parsed with Integer.valueOf, so a
                // non-numeric value throws. Type 0 is a monthly range, 1 per day and 2 per hour.
                int salaryType = data.getIntExtra("SALARYTYPE", 0);
                String top = data.getStringExtra("INPUT_TOP");
                String low = data.getStringExtra("INPUT_LOW");

                geekInfo.salaryType = salaryType;
                geekInfo.salaryLow = Integer.valueOf(low);
                // Example: type 0 with low "3000" and top "5000" shows 3000-5000元/月. For types 1
                // and 2 only one value applies, so salaryTop is set equal to salaryLow before
                // posting.
                if (salaryType == 0) {
                    geekInfo.salaryTop = Integer.valueOf(top);
                    salaryView.setText(geekInfo.salaryLow + "-" + geekInfo.salaryTop + "元/月");
                } else if (1 == salaryType) {
                    geekInfo.salaryTop = Integer.valueOf(low);
                    salaryView.setText(geekInfo.salaryLow + "元/日");
                } else if (2 == salaryType) {
                    geekInfo.salaryTop = Integer.valueOf(low);
                    salaryView.setText(geekInfo.salaryLow + "元/时");
                }

                Params salaryParams = new Params();
                salaryParams.put("salaryLow", geekInfo.salaryLow + "");
                salaryParams.put("salaryType", geekInfo.salaryType + "");
                // All three salary fields are posted as strings, including a top that equals low
                // for the per-day and per-hour types.
                salaryParams.put("salaryTop", geekInfo.salaryTop + "");
                EventTracker.track("F3_c_profile_salary", null, null);
                postGeekInfo(salaryParams);
                break;

            case 311:
                // Code 311 reloads the stored user; when it has no profile yet, an empty
                // GeekInfoBean is used so refreshInfo can still run.
                loginUser = UserBean.getLoginUser(UserSession.getUid());
                if (loginUser == null) return;
                if (loginUser.userGeek != null) {
                    geekInfo = loginUser.userGeek;
                } else {
                    geekInfo = new GeekInfoBean();
                }
                refreshInfo();
                break;

            default:
                break;
        }
    }

    /**
     * Runs on a new thread. It downscales photoFile, saves the result to a cache file and reports
     * to uiHandler with message 1 on success or 0 on any failure, so the UI work stays on the
     * handler's thread.
     */
    class SmallBitmapTask implements Runnable {
        @Override
        public void run() {
            if (photoFile == null) {
                uiHandler.sendEmptyMessage(0);
                return;
            }
            // The 800 argument is passed to LBitmap as the size limit of the decoded bitmap.
            Bitmap map = LBitmap.getSmallBitmap(photoFile.getAbsolutePath(), 800);
            if (map == null) {
                uiHandler.sendEmptyMessage(0);
                return;
            }
            File temp = LBitmap.getCacheFile();
            // photoFile is only replaced when saving succeeded and the cache file exists;
            // otherwise the original file is left and a failure is reported.
            if (LBitmap.saveBitmap(map, temp) && temp != null && temp.exists()) {
                photoFile = temp;
                Message message = uiHandler.obtainMessage(1);
                uiHandler.sendMessage(message);
            } else {
                uiHandler.sendEmptyMessage(0);
            }
            // The bitmap is recycled after saving whether or not saving succeeded, since only the
            // file is needed from here on.
            LBitmap.recycle(map);
        }
    }

    /**
     * Uploads the picture and then registers it. The progress dialog is shown in onStart and
     * dismissed on either outcome. On success the picture is appended to the stored profile, the
     * grid is redrawn and fetchPictureId requests its id.
     */
    private void uploadPhoto(File photo) {
        ImagePicker.uploadCompressedPic(photo, 0, 0, new ImagePicker.UploadCallback() {
            @Override
            public void onFailure() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(PicBigBean bean) {
                dismissProgressDialog();
                // Without a stored profile the uploaded picture is not recorded anywhere locally.
                if (loginUser.userGeek == null) {
                    return;
                }
                // An empty list is replaced by a new one before the picture is appended.
                if (loginUser.userGeek.userPictureList == null
                        || loginUser.userGeek.userPictureList.size() == 0) {
                    loginUser.userGeek.userPictureList = new ArrayList<>();
                }

                loginUser.userGeek.userPictureList.add(bean);
                loginUser.save();

                // Inserts the picture before the last slot, which holds the add tile. Example:
                // [p1, add] becomes [p1, new, add]. refreshPhotoGrid rebuilds the list right after
                // from the stored user anyway.
                if (photoItems.size() > 0) {
                    photoItems.add(photoItems.size() - 1, bean);
                }
                refreshPhotoGrid();

                Params p = new Params();
                p.put("url", bean.url);
                p.put("tinyUrl", bean.tinyUrl);
                p.put("type", "1");
                // Type "1" is sent with both URLs. The returned pid is written to the last entry
                // of geekInfo's picture list.
                fetchPictureId(p);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    CommonUtils.handleUploadedFile(GeekEditInfoMyAct.this, photoPath);
                }
            }

            @Override
            public void onStart() {
                showProgressDialog("大图上传中，请稍候");
            }
        });
    }

    /**
     * Long values are cut to 20 characters plus "...". Example: a 25-character id shows its first
     * 20 characters followed by "...". A null value would fail on length(), so callers pass the
     * stored string.
     */
    private void setWeixinText(String weixinText) {
        if (mTvWX == null) {
            return;
        }
        if (weixinText.length() > 20) {
            mTvWX.setText(weixinText.substring(0, 20).concat("..."));
        } else {
            mTvWX.setText(weixinText);
        }
    }

    /**
     * Joins the two parts with "，" when both are present and shows whichever one is present
     * otherwise. When both are empty the previous text stays unchanged.
     */
    private void setStatusText(String statusDesc, String viewWayDesc) {
        if (!TextUtils.isEmpty(statusDesc) && !TextUtils.isEmpty(viewWayDesc)) {
            tvStatus.setText(String.format("%s，%s", statusDesc, viewWayDesc));
        }
        if (!TextUtils.isEmpty(statusDesc) && TextUtils.isEmpty(viewWayDesc)) {
            tvStatus.setText(statusDesc);
        }
        if (TextUtils.isEmpty(statusDesc) && !TextUtils.isEmpty(viewWayDesc)) {
            tvStatus.setText(viewWayDesc);
        }
    }

    /**
     * Posts the chosen status and view-way codes. The result flag is not checked: on any result
     * the stored user's profile takes the new values, and the part-time checkbox follows the view
     * way.
     */
    private void updateViewStatus(String status, final String viewWay, final String statusDesc) {
        Params params = new Params();
        params.put("status", status);
        params.put("viewWay", viewWay);
        new UserInfoManager().postLoginSettings(params, new UserInfoManager.LoginStatusListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onResult(boolean result, String msg) {
                // The stored user is reloaded rather than using loginUser, so this update targets
                // the latest saved copy.
                UserBean u = UserBean.getLoginUser(UserSession.getUid());
                if (u == null) {
                    return;
                }
                GeekInfoBean userGeek = u.userGeek;
                if (userGeek == null) {
                    return;
                }
                // viewWay and status come from the picker as numeric strings, so parseInt succeeds
                // for the values showWorkStatusPicker passes.
                userGeek.viewWay = Integer.parseInt(viewWay);
                userGeek.status = Integer.parseInt(status);
                userGeek.statusDes = statusDesc;
                // View way 2 is the full-time-only option, so other screens are told through
                // EventBus that part-time is now closed.
                if (userGeek.viewWay == 2) {//全职
                    EventBus.getDefault().post(new PartTimeClosedEvent());
                }
                u.save();
                // The checkbox is set with its listener attached, so partTimeChecked and the label
                // text update too.
                if ("2".equals(viewWay)) {
                    mCbPartTimeResume.setChecked(false);
                } else {
                    mCbPartTimeResume.setChecked(true);
                }
            }
        });
    }

    /**
     * Joins non-empty tag names with "、". Example: Cook, "", Waiter gives "Cook、Waiter". A null
     * list or an unbound view leaves the text unchanged.
     */
    private void setDoneTags(ArrayList<LevelBean> doneInfo) {
        if (doneInfo == null)
            return;
        if (mTvDone == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (LevelBean levelBean : doneInfo) {
            if (!LText.empty(levelBean.name)) {
                sb.append(levelBean.name);
                sb.append("、");
            }
        }
        // Removes the separator left after the last name; when no name was added the text is set
        // to "".
        if (sb.toString().endsWith("、")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        mTvDone.setText(sb.toString());
    }

    /**
     * A new adapter is built on each call, so a repeated fetchAddPoints replaces the list contents
     * rather than adding to them.
     */
    private void setPlusParts(List<BannerApi.BannerItem> addPoints) {
        GeekPlusPartAdapter plusPartAdapter = new GeekPlusPartAdapter(this);
        plusPartAdapter.setData(addPoints);
        mLvPlusPart.setAdapter(plusPartAdapter);
    }

    /**
     * Deletes the picture on the server, then removes every entry with the same pid from the
     * stored profile and redraws the grid. An out-of-range position returns without a request.
     */
    private void deletePhoto(final int position) {
        if (photoItems == null || photoItems.size() <= position) {
            return;
        }
        // The grid click handler only reaches this for PicBigBean items, so the cast matches; the
        // add tile is never passed here.
        final PicBigBean temp = (PicBigBean) photoItems.get(position);
        ImagePicker.deletePic(temp, new ImagePicker.UploadCallback() {
            @Override
            public void onFailure() {
                dismissProgressDialog();
            }

            @Override
            public void onSuccess(PicBigBean bean) {
                dismissProgressDialog();
                UserBean u = UserBean.getLoginUser(UserSession.getUid());
                // The local list is only updated for a stored user whose role is GEEK.
                if (u != null && UserSession.getRole() == ROLE.GEEK) {
                    GeekInfoBean info = u.userGeek;
                    if (info != null) {
                        // Entries are compared by pid, the id filled in by fetchPictureId after
                        // upload.
                        for (int i = 0; i < info.userPictureList.size(); i++) {
                            if (info.userPictureList.get(i).pid == temp.pid) {
                                info.userPictureList.remove(i);
                            }
                        }
                    }
                }
                u.save();
                refreshPhotoGrid();
            }

            @Override
            public void onStart() {
                showProgressDialog("正在删除");
            }
        });
    }

    /**
     * Requests an id for a just-uploaded picture from PICTURE_ADD and writes the returned "pid"
     * into the newest entry of geekInfo's picture list so a later delete can match it.
     */
    private void fetchPictureId(Params params) {
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        final String url = ApiConfig.PICTURE_ADD;
        getHttpClient().get(url, Request.buildParams(url, params), new RequestCallback() {
            @Override
            protected void onFaild(Failed failed) {
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject object, String rawData) throws JSONException, AutoLoginException {
                if (object == null) {
                    return null;
                }
                Request.RequestMessage message = Request.parseMessage(object);

                // When parseMessage yields a message, the pid is not read and the message is
                // returned with a null second slot.
                if (message != null) {
                    return new Object[]{message, null};
                }

                // The newest picture is taken to be the last one, which matches uploadPhoto
                // appending to the end of the list.
                if (geekInfo.userPictureList.size() > 0) {
                    geekInfo.userPictureList.get(geekInfo.userPictureList.size() - 1).pid = object.optInt("pid");
                }

                return new Object[]{message};
            }

            @Override
            protected void onComplete(Object... objects) {
                // Saves the login user whatever the outcome, so a pid set in the parse step is
                // kept.
                loginUser.save();
            }
        });
    }

    /**
     * Same joining rule as setDoneTags, applied to the wanted-job tags in mTvWant.
     */
    private void setWantTags(ArrayList<LevelBean> wantInfo) {
        if (wantInfo == null)
            return;
        if (mTvWant == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (LevelBean levelBean : wantInfo) {
            if (!LText.empty(levelBean.name)) {
                sb.append(levelBean.name);
                sb.append("、");
            }
        }
        if (sb.toString().endsWith("、")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        mTvWant.setText(sb.toString());
    }

    /**
     * Finds the views that are not bound through ButterKnife. It must run after ButterKnife.bind,
     * because it also uses tvStatus and mCbPartTimeResume.
     */
    private void initViews() {
        salaryView = (MTextView) findViewById(R.id.expect_salary);
        declarationView = (MTextView) findViewById(R.id.declaration);
        tipView = (MTextView)findViewById(R.id.tv_edu);

        expectView = (MTextView) findViewById(R.id.expect_info);

        photoGrid = (MGridView) findViewById(R.id.photo_grid);
        workExpList = (MListView) findViewById(R.id.listview_work_exp);
        eduExpList = (MListView) findViewById(R.id.listview_edu_exp);

        photoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only picture tiles ask for deletion; the add tile is handled by the adapter
                // through onAddPhotoClick.
                if (photoItems.get(position) instanceof PicBigBean) {
                    ConfirmDialog dialog = new ConfirmDialog(GeekEditInfoMyAct.this, new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            // Refuses deletion when the grid holds two items or fewer. Example:
                            // one photo plus the add tile is size 2, so the last photo cannot be
                            // removed.
                            if (photoItems.size() <= 2) {
                                T.ss("背景图至少保存一张");
                                return;
                            }
                            deletePhoto(position);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.setTitle("友情提示");
                    dialog.setContent("您确定要删除此图片？");
                    dialog.setPositiveText("确定");
                    dialog.setNegativeText("取消");
                    dialog.show();
                }
            }
        });

        // The flag is consumed by layoutListener on the first global layout pass, once tvStatus
        // has been laid out and can take a click.
        popUpRlState = getIntent().getBooleanExtra("isPopUpRlState", false);
        tvStatus.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // This opens the picker during onCreate, before refreshCompleteTip runs;
        // showWorkStatusPicker loads the login user itself.
        if (getIntent().getBooleanExtra("autoShowWorkTypeDialog", false)) {
            showWorkStatusPicker();
        }
        // Keeps partTimeChecked in line with the checkbox, which the part-time switch click relies
        // on, and relabels the box on every change, including programmatic ones.
        mCbPartTimeResume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                partTimeChecked = isChecked;
                if (isChecked) {
                    mCbPartTimeResume.setText("已开启");
                } else {
                    mCbPartTimeResume.setText("已关闭");
                }
            }
        });
    }

    /**
     * Indexed by viewWay - 1, so view way 1 shows the first label and 3 the last; 0 means no view
     * way.
     */
    private static String[] viewWayLabels = {"只看兼职", "只看全职", "全职兼职都看"};
    /**
     * Mirrors the part-time checkbox. It decides whether a click on the part-time switch offers to
     * close the resume or opens the intent selection screen.
     */
    private boolean partTimeChecked;

    /**
     * First column of the status picker. Their positions are matched one-to-one with
     * statusOptions, so the config list must use the same order.
     */
    private static String[] statusLabels = {"离职-随时到岗", "在职-考虑机会", "在职-暂不考虑"};

    /**
     * Fills every profile section from loginUser and geekInfo and returns quietly if either is
     * null. Salary, introduction and tags are only written when data is present, so empty fields
     * keep their previous text.
     */
    private void refreshInfo() {
        if (loginUser == null) {
            return;
        }
        if (geekInfo == null) {
            return;
        }

        mTvName.setText(loginUser.name);
        ivAvatar.setImageURI(ImageUrlHelper.toUri(loginUser.headerTiny));

        // Builds one line of segments joined by "  |  ". Example: gender 2, age 25 and a degree
        // gives "男  |  25岁  |  <degree>  |  " followed by the work-year text; gender 0 and age 0
        // leave those segments out.
        StringBuilder builder = new StringBuilder();
        if (loginUser.gender == 1) {
            builder.append("女").append("  |  ");
        } else if (loginUser.gender == 2) {
            builder.append("男").append("  |  ");
        }

        if (loginUser.age > 0) {
            builder.append(loginUser.age).append("岁").append("  |  ");
        }

        if (!TextUtils.isEmpty(geekInfo.degreeDes)) {
            builder.append(geekInfo.degreeDes).append("  |  ");
        }

        if (geekInfo.workYearConfig != null) {
            builder.append(geekInfo.workYearConfig.name).append("工作经验");
        } else {
            builder.append("无工作经验");
        }
        tvInfo.setText(builder.toString());

        if (!TextUtils.isEmpty(loginUser.hometown)) {
            tvHometown.setText("家乡：" + loginUser.hometown);
        } else {
            tvHometown.setText("");
        }

        // With the first-work flag set, the button text depends on whether any experience exists;
        // otherwise the default text is used. Education below follows the same rule.
        if (loginUser.firstWork) {
            if (geekInfo.workExperienceList == null || geekInfo.workExperienceList.size() == 0) {
                mTvWorkExpAdd.setText(R.string.work_exp_add_first);
            } else {
                mTvWorkExpAdd.setText(R.string.work_exp_add_more);
            }

        } else {
            mTvWorkExpAdd.setText(R.string.work_exp_add);
        }

        if (loginUser.firstEdu) {
            if (geekInfo.eduExperienceList == null || geekInfo.eduExperienceList.size() == 0) {
                mTvEduExpAdd.setText(R.string.edu_exp_add_first);
            } else {
                mTvEduExpAdd.setText(R.string.edu_exp_add_more);
            }
        } else {
            mTvEduExpAdd.setText(R.string.edu_exp_add);
        }

        setWeixinText(loginUser.weixin);

        // refreshPhotoGrid reloads the stored user and reassigns loginUser and geekInfo, so the
        // sections after this line read the reloaded profile.
        refreshPhotoGrid();

        // Type 0 shows a monthly range only when both bounds are non-zero; types 1 and 2 show the
        // lower bound alone. Any other type leaves the text unchanged.
        if (geekInfo.salaryType == 0) {
            if (geekInfo.salaryLow != 0 && geekInfo.salaryTop != 0) {
                salaryView.setText(geekInfo.salaryLow + "-" + geekInfo.salaryTop + "元/月");
            }
        } else if (geekInfo.salaryType == 1) {
            salaryView.setText(geekInfo.salaryLow + "元/日");
        } else if (geekInfo.salaryType == 2) {
            salaryView.setText(geekInfo.salaryLow + "元/时");
        }

        setWantTags(geekInfo.wantUserPosition);

        // An empty introduction leaves the current text in place.
        if (!LText.empty(geekInfo.declaration)) {
            declarationView.setText(geekInfo.declaration);
        }

        setDoneTags(geekInfo.doneUserPosition);

        // The old adapter and click listener are removed before the new ones are installed. An
        // empty list hides the list view.
        if (geekInfo.workExperienceList != null && geekInfo.workExperienceList.size() > 0) {
            workExpList.setAdapter(null);
            workExpList.setOnItemClickListener(null);

            // Sorting a copy leaves geekInfo's own order untouched. The click listener indexes the
            // same sorted copy, so the clicked row and the edited entry match.
            final ArrayList<WorkExperienceBean> workExps = new ArrayList<>(geekInfo.workExperienceList);
            Collections.sort(workExps, new WorkExperienceBeanComparator());
            ExperienceAdapter adapter = new ExperienceAdapter(GeekEditInfoMyAct.this, workExps);
            workExpList.setAdapter(adapter);
            MiscUtils.setListViewHeight(workExpList);
            workExpList.setVisibility(View.VISIBLE);
            workExpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    editPresenter.editWorkExperience(workExps.get(position), true);
                }
            });
        } else {
            workExpList.setVisibility(View.GONE);
        }

        if (geekInfo.eduExperienceList != null && geekInfo.eduExperienceList.size() > 0) {
            eduExpList.setAdapter(null);
            eduExpList.setOnItemClickListener(null);
            final List<EduExperienceBean> eduExps = new ArrayList<>(geekInfo.eduExperienceList);
            Collections.sort(eduExps, new EduExperienceBeanComparator());
            ExperienceAdapter adapter = new ExperienceAdapter(GeekEditInfoMyAct.this, eduExps);
            eduExpList.setAdapter(adapter);
            MiscUtils.setListViewHeight(eduExpList);
            eduExpList.setVisibility(View.VISIBLE);
            eduExpList.setOnItemClickListener(null);
            eduExpList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    editPresenter.editEduExperience(eduExps.get(position), true);
                }
            });
        } else {
            eduExpList.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the stored user, syncs the flash switch and every profile section, then shows the
     * completion percentage and the completion tip. It runs from onCreate and after results 104
     * and 105.
     */
    private void refreshCompleteTip() {
        loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null) return;

        if (loginUser.userGeek != null) {
            geekInfo = loginUser.userGeek;
        }

        if (geekInfo == null) return;

        // The switch state is set before the listener below is installed, so on the first call
        // this sync does not send a switch request.
        mBtnMSwitch.setChecked(loginUser.flushHelperType == 1);
        refreshInfo();

        // The percentage comes from the profile together with the hometown; the tip row also needs
        // the stored per-user flag read through SP, which iv_tip_close sets to false.
        int geekPercent = geekInfo.geekPercent(loginUser.hometown);
        boolean showTip = SP.get().getBoolean("edit_info_geek" + UserSession.getUid());

        //完善资料
        if (geekPercent < 80) {
            // Users already flagged firstComplete see the plain text; others see the points offer
            // with "10积分" highlighted.
            if (loginUser.firstComplete) {
                mTvTip.setText("亲，信息完整度达80%以上可获黄金头像~");
            } else {
                String txt = String.format("亲，信息完整度首次达80%%以上可获得 %s～", "10积分");
                mTvTip.setText(txt);
                String point = "10积分";
                // The highlight covers exactly the points text: start is its index in the
                // formatted string and end adds its length.
                int start = txt.indexOf(point);
                int end = start + point.length();
                TextStyleUtils.highlightRange(mTvTip, start, end, "#FF5C5B");
            }
        }
        // The tip row only shows below 80 percent and while the stored flag is true.
        mLLTip.setVisibility(geekPercent < 80 && showTip ? View.VISIBLE : View.GONE);

        // Example: 60 percent gives 105 - 60 = 45, so the text reads 当前完善度60%，落后45%的求职者.
        int overPercent = 105 - geekPercent;

        String source = String.format("当前完善度%s%%，落后%s%%的求职者", geekPercent, overPercent);

        mTvInfoCompleteTip.setText(source);
        int startIndex, endIndex, startIndex2, endIndex2;
        startIndex = source.indexOf(String.valueOf(geekPercent));

        endIndex = startIndex + String.valueOf(geekPercent).length();
        startIndex2 = source.indexOf(String.valueOf(overPercent));
        endIndex2 = startIndex2 + String.valueOf(overPercent).length();
        // Each range ends one character past the number so the following "%" is coloured too; in
        // the example both "60%" and "45%" are highlighted.
        TextStyleUtils.highlightTwoRanges(mTvInfoCompleteTip,
                startIndex, endIndex + 1,
                startIndex2, endIndex2 + 1,
                "#2884FF");
        // The line is hidden only at exactly 100 percent.
        mTvInfoCompleteTip.setVisibility(geekPercent == 100 ? View.GONE : View.VISIBLE);
        // Turning the switch on requests it at once. Turning it off first snaps it back on without
        // a callback and asks through JobStatusDialog; only a choice there sets it off and sends
        // type 0, while cancelling leaves it on.
        mBtnMSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    EventTracker.track("F3_c_flash_assistant_open", null, null);
                    switchFlashAssistant(1, fromSource);
                } else {
                    mBtnMSwitch.setCheckedWithoutCallBack(true);
                    if (flashDialog == null) {
                        flashDialog = new JobStatusDialog(GeekEditInfoMyAct.this, new JobStatusDialog.ChoiceListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onChoose(int position) {
                                mBtnMSwitch.setCheckedWithoutCallBack(false);
                                EventTracker.track("F3_c_flash_assistant_close", null, null);
                                switchFlashAssistant(0, fromSource);
                            }
                        });
                    }
                    flashDialog.show();
                }
            }
        });
    }

    /**
     * Reads the stored user, shows the status text with the view-way label and toggles between the
     * create hint and the editable part-time summary. It runs on every onResume, so changes made
     * on the resume screens show up on return.
     */
    private void refreshPartTimeResume() {
        UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null) {
            return;
        }
        if (loginUser.userGeek == null) {
            return;
        }

        String viewWayDesc = "";
        // Example: viewWay 2 shows the second label. Values above the label count leave the
        // view-way part empty.
        if (loginUser.userGeek.viewWay != 0) {
            if (loginUser.userGeek.viewWay - 1 < viewWayLabels.length) {
                viewWayDesc = viewWayLabels[loginUser.userGeek.viewWay - 1];
            }
        }
        setStatusText(loginUser.userGeek.statusDes, viewWayDesc);

        partTimeIntent = loginUser.userGeek.partimeIntent;
        // Without a completed part-time intent, only the create hint is shown and the checkbox and
        // edit row are hidden.
        if (partTimeIntent == null || !partTimeIntent.isCompletedFlag()) {
            mCbPartTimeResume.setVisibility(View.GONE);
            mClEditPartTimeResume.setVisibility(View.GONE);
            mTvPartTimeResumeHint.setVisibility(View.VISIBLE);
        } else {
            mCbPartTimeResume.setVisibility(View.VISIBLE);
            mClEditPartTimeResume.setVisibility(View.VISIBLE);
            mTvPartTimeResumeHint.setVisibility(View.GONE);
            // View way 2 means full-time only, so the part-time resume is shown as closed.
            if (partTimeIntent.getViewWay() == 2) {//全职
                mCbPartTimeResume.setChecked(false);
                mCbPartTimeResume.setText("已关闭");
            } else {
                mCbPartTimeResume.setChecked(true);
                mCbPartTimeResume.setText("已开启");
            }
            StringBuilder sb = new StringBuilder();
            // formatTimeRange returns a start and an end string; the dash is only added when the
            // end part is non-empty, and the " / " separator only when a status string exists.
            String[] timeRange = DateUtils.formatTimeRange(partTimeIntent.getStartTime4(), partTimeIntent.getEndTime4());
            sb.append(partTimeIntent.getIdentityStr())
                    .append(TextUtils.isEmpty(partTimeIntent.getPartTimeStatusStr()) ? "" : " / ")
                    .append(partTimeIntent.getPartTimeStatusStr())
                    .append(timeRange[0])
                    .append(TextUtils.isEmpty(timeRange[1]) ? "" : "-")
                    .append(timeRange[1]);
            mTvPartTimeResumeInfo.setText(sb.toString());
        }

        //直接滚动到兼职履历处
        if ("refresh_part_time_intent_dialog".equals(fromPage)) {
            // Delayed by 300 ms so the layout has content to scroll; it then jumps to a fixed
            // offset of 1000 pixels.
            mScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mScrollView.scrollTo(0, 1000);
                }
            }, 300);
        }
    }

    /**
     * Set by refreshPartTimeResume. The part-time click cases read it to choose between creating
     * and editing the resume.
     */
    PartTimeIntent partTimeIntent;
    /**
     * When the popUpRlState flag is set, this clicks tvStatus once after layout to open the status
     * picker, clears the flag and unregisters itself so it never fires twice.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver
            .OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (popUpRlState) {
                tvStatus.performClick();
                popUpRlState = false;
                tvStatus.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        }
    };

    /**
     * Rebuilds the grid from the stored user: pictures with a non-empty tinyUrl, then the add
     * tile. It also reassigns loginUser and geekInfo, using an empty GeekInfoBean when no profile
     * is stored.
     */
    private void refreshPhotoGrid() {
        loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null) return;

        if (loginUser.userGeek != null) {
            geekInfo = loginUser.userGeek;
        } else {
            geekInfo = new GeekInfoBean();
        }

        photoItems.clear();
        if (geekInfo.userPictureList != null) {
            if (geekInfo.userPictureList.size() > 0) {
                for (PicBigBean bean : geekInfo.userPictureList) {
                    if (!LText.empty(bean.tinyUrl)) {
                        photoItems.add(bean);
                    }
                }
            }
        }
        // Example: four pictures give five items including the add tile; nine pictures leave no
        // room, so the tile is omitted.
        if (photoItems.size() < 9) {
            photoItems.add(new PhotoAddBean());
        }

        // The old adapter is detached and a new one built over the same list, so the grid redraws
        // from the rebuilt items.
        if (photoAdapter != null) {
            photoAdapter = null;
            photoGrid.setAdapter(null);
        }
        photoAdapter = new PhotoGridAdapter(this, photoItems, this);
        photoGrid.setAdapter(photoAdapter);
    }

    /**
     * Opens a two-column picker: the status in the first column and the view way in the second.
     * The chosen values are shown at once and then posted through updateViewStatus. It returns
     * without showing anything when no user, profile or status list is available.
     */
    private void showWorkStatusPicker() {
        loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null) {
            return;
        }
        if (loginUser.userGeek != null) {
            geekInfo = loginUser.userGeek;
        }
        if (geekInfo == null) {
            return;
        }

        if (statusOptions == null) {
            statusOptions = CommonConfigManager.getInstance().getJobStatusList();
        }
        if (statusOptions == null) {
            return;
        }
        if (statusOptions.size() == 0) {
            return;
        }

        OptionPicker.DataProvider adapter = new OptionPicker.DataProvider() {
            @Override
            public boolean isOnlyTwoLevels() {
                return true;
            }

            @Override
            public List<String> provideFirstData() {
                return Arrays.asList(statusLabels);
            }

            @Override
            public List<String> provideSecondData(int firstIndex) {
                // Only the first two statuses offer a view-way column; the third gets an empty
                // second column.
                if (firstIndex < 2) {
                    return Arrays.asList(viewWayLabels);
                }
                return Collections.emptyList();
            }

            @Override
            public List<String> provideThirdData(int firstIndex, int secondIndex) {
                return null;
            }
        };

        // Preselects the row whose config code equals the stored status. When none matches, the
        // second row stays selected.
        int index = 1;
        for (int i = 0; i < statusOptions.size(); i++) {
            if (Integer.parseInt(statusOptions.get(i).code) == geekInfo.status) {
                index = i;
                break;
            }
        }

        // View way 1 to 3 maps to column index 0 to 2; an unset value of 0 is clamped to the first
        // entry.
        int viewWayIndex = geekInfo.viewWay - 1;
        if (viewWayIndex < 0) {
            viewWayIndex = 0;
        }
        OptionPicker picker = new OptionPicker(this, adapter);
        picker.setCyclic(false);
        picker.setCanceledOnTouchOutside(false);
        picker.setTitle("求职状态");
        picker.setSelectedItems(index, viewWayIndex, 0);
        picker.setOnPickedListener(new OnPickedListener<String>() {
            @Override
            public void onPicked(String statusLabel, String viewWayLabel, String third, int options1Index, int options2Index, int options3Index) {
                // The labels are shown before the request is sent, so the text changes even if the
                // post does not succeed.
                setStatusText(statusLabel, viewWayLabel);
                if (statusOptions.size() == 0) {
                    return;
                }
                if (statusOptions.size() < options1Index) {
                    return;
                }
                String status = statusOptions.get(options1Index).code;
                // The status code comes from statusOptions at the picked row, and the view way is
                // the picked second-column index plus one, e.g. index 2 sends "3".
                updateViewStatus(status, String.valueOf(options2Index + 1), statusLabel);
            }
        });

        picker.showPicker();
    }

    /**
     * Turns the flash assistant on (type 1) or off (type 0) on the server. The switch is already
     * in its new position when this is called, so a failure puts it back. On success the stored
     * flushHelperType is updated, except that an expired status when turning on asks for phone
     * verification first.
     */
    public void switchFlashAssistant(int type, String source) {
        String url = ApiConfig.FLASH_HELPER_SWITCH;
        Params p = new Params();
        p.put("type", type + "");
        p.put("lid", source);

        showProgressDialog("请稍后...");
        getHttpClient().post(url, Request.buildParams(url, p), new RequestCallback() {
            @Override
            protected void onFaild(Failed failed) {
                // The switch is moved back to the state before the request without firing its
                // listener, then any open JobStatusDialog is closed.
                if (failed != null) {
                    T.ss(failed.error());
                }
                dismissProgressDialog();
                if (type == 0) {
                    mBtnMSwitch.setCheckedWithoutCallBack(true);
                } else if (type == 1) {
                    mBtnMSwitch.setCheckedWithoutCallBack(false);
                }
                SystemClock.sleep(500);

                if (flashDialog != null && flashDialog.isShowing()) {
                    flashDialog.dismiss();
                }
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject object, String rawData) throws JSONException, AutoLoginException, MException {
                if (object == null) {
                    return null;
                }
                // Returns [message, null] when parseMessage yields a message, [null, isExpire]
                // when a raw body exists, and [null] otherwise; onComplete only treats a null
                // message as success.
                Request.RequestMessage message = Request.parseMessage(object);
                if (message != null) {
                    return new Object[]{message, null};
                }

                if (!TextUtils.isEmpty(rawData)) {
                    JSONObject json = new JSONObject(rawData);
                    return new Object[]{null, json.optBoolean("isExpire")};
                }
                return new Object[]{null};
            }

            @Override
            protected void onComplete(Object... objects) {
                // Results that arrive after the activity is finishing are ignored, and the
                // progress dialog is left to the closing screen.
                if (isFinishing()) {
                    return;
                }
                if (objects != null) {
                    Request.RequestMessage message = (Request.RequestMessage) objects[0];
                    if (message == null) {
                        // For type 0 the stored user gets flushHelperType 0 and is saved.
                        if (type == 0) {
                            UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                            loginUser.flushHelperType = type;
                            loginUser.save();
                        } else if (type == 1) {
                            // When isExpire is true, the switch is set off and the stored type is
                            // left unchanged; a verify dialog is shown only if a last phone number
                            // was stored through SP, and successful verification then sets the
                            // switch on and stores type 1.
                            if ((Boolean) objects[1]) {//过期
                                String phone = SP.get().getString("com.mitera.directhires.DATA_PHONE_LAST");
                                if (!TextUtils.isEmpty(phone)) {
                                    PhoneVerifyDialog dialog = new PhoneVerifyDialog(GeekEditInfoMyAct.this, phone);
                                    dialog.setListener(new PhoneVerifyDialog.OnCodeVerifiedListener() {
                                        @Override
                                        public void onVerified() {
                                            mBtnMSwitch.setCheckedWithoutCallBack(true);
                                            UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                                            loginUser.flushHelperType = type;
                                            loginUser.save();
                                        }
                                    });
                                    dialog.show();
                                }
                                mBtnMSwitch.setCheckedWithoutCallBack(false);
                            } else {//未过期
                                UserBean loginUser = UserBean.getLoginUser(UserSession.getUid());
                                loginUser.flushHelperType = type;
                                loginUser.save();
                            }
                        }
                    }
                }
                dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the extra-points items through AddPointsRequest on every onResume; a null or empty
     * list leaves the current list untouched, and failures are ignored.
     */
    public void fetchAddPoints() {
        AddPointsRequest request = new AddPointsRequest(new ApiCallback<BannerApi>() {
            @Override
            public void onSuccess(ApiData<BannerApi> data) {

                if (data != null && data.resp != null) {

                    List<BannerApi.BannerItem> addPoints = data.resp.addPoints;
                    if (addPoints == null) {
                        return;
                    }
                    if (addPoints.size() == 0) {
                        return;
                    }
                    setPlusParts(addPoints);
                }
            }

            @Override
            public void onFailed(ErrorReason reason) {

            }

            @Override
            public void onComplete() {

            }
        });
        HttpExecutor.execute(request);
    }

    /**
     * The count check runs before the chooser opens; the items counted include the add tile, so
     * nine photos without the tile make a size of nine.
     */
    @Override
    public void onAddPhotoClick() {
        if (photoItems.size() > 9) {
            T.sl(GeekEditInfoMyAct.this, "最多选择九张照片");
        } else {
            editPresenter.showPhotoChooseDialog(geekInfo);
            EventTracker.track("F3_c_profile_photo", null, null);
        }
    }

    LevelBean selectedLevel = null;

    /**
     * These ids match the fourteen click listeners registered by the view binder, which all call
     * this method.
     */
    @OnClick({
            R.id.tv_done,
            R.id.tv_want,
            R.id.tv_edu_exp_add,
            R.id.tv_work_exp_add,
            R.id.tv_status,
            R.id.cl_edit_part_time_resume,
            R.id.rl_detail,
            R.id.rl_part_time_switch,
            R.id.tv_part_time_resume_create,
            R.id.rl_basic,
            R.id.edit_photo,
            R.id.rl_expect,
            R.id.iv_tip_close,
            R.id.tv_intro
    }
    )
    @Override
    public void onClick(final View v) {
        // Each branch either opens an editor through editPresenter, whose result returns to
        // onActivityResult, or launches another screen directly.
        switch (v.getId()) {
            case R.id.tv_done:
                editPresenter.editPastJob(geekInfo);
                EventTracker.track("F3_c_profile_did_edit", null, null);
                break;
            case R.id.tv_want:
                editPresenter.editWantedJob(geekInfo);
                EventTracker.track("F3_c_profile_want_edit", null, null);
                break;
            case R.id.rl_basic:
                GeekBaseInfoAct.launch(GeekEditInfoMyAct.this);
                EventTracker.track("F3_c_profile_basic", null, null);
                break;
            case R.id.tv_status:
                showWorkStatusPicker();
                break;
            case R.id.ll_work_status:
                showWorkStatusPicker();
                break;
            // This create button only acts when there is no completed part-time intent yet.
            case R.id.tv_part_time_resume_create:
                if (partTimeIntent == null || !partTimeIntent.isCompletedFlag()) {
                    PartTimeJobResumeCreateActivity.launch(this, "1");
                    ActionReporter.postAction("i-part-resume-create");
                }
                break;
            case R.id.cl_edit_part_time_resume:
                ActionReporter.postAction("i-part-resume-edit");
                PartTimeJobResumeCreateActivity.launch(this, "2");
                break;
            case R.id.tv_work_exp_add:
                editPresenter.addWorkExperience();
                EventTracker.track("F3_c_profile_add_workexperience", null, null);
                break;
            case R.id.tv_edu_exp_add:
                editPresenter.addEduExperience();
                EventTracker.track("F3_c_profile_add_schoolexperience", null, null);
                break;
            case R.id.tv_intro:
                new DialogBtnMax2(this, null).setTitle("说明")
                        .setContent("开启闪电求职，您的简历主页将显示联系方式。有意向店长直接拨打您的电话进行沟通。")
                        .setConfirmText("确定")
                        .show();
                break;
            // Without a completed intent this opens resume creation. With one, an enabled resume
            // is closed after confirmation, and a disabled one opens JobIntentSelectActivity to
            // choose again.
            case R.id.rl_part_time_switch:
                if (partTimeIntent == null || !partTimeIntent.isCompletedFlag()) {
                    PartTimeJobResumeCreateActivity.launch(this, "1");
                    ActionReporter.postAction("i-part-resume-create");
                } else {//else 开关 ，开启－》关闭
                    if (partTimeChecked) {
                        new GCommonDialog.Builder(this)
                                .setTitle("关闭兼职")
                                .setContent("关闭兼职简历后，您的状态变为“只看全职”，确定关闭吗？")
                                .setNegativeName("取消")
                                .setNegativeListener(new GCommonDialog.DialogClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ActionReporter.postActionWithParam("i-part-resume-close", "2");
                                    }
                                })
                                .setPositiveName("确定")
                                .setPositiveListener(new GCommonDialog.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                showProgressDialog("正在切换...");
                                // The close request sends view way "2". On success the checkbox
                                // and status text show full-time only, and the stored profile and
                                // its part-time intent both get view way 2.
                                new UserInfoManager().queryPartJobIntentionDefault("2", new UserInfoManager.PartJobIntentionListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        ActionReporter.postActionWithParam("i-part-resume-close", "1");
                                        mCbPartTimeResume.setChecked(false);
                                        // 开关关闭 状态 只看全职
                                        setStatusText(loginUser.userGeek.statusDes, viewWayLabels[1]);
                                        UserBean u = UserBean.getLoginUser(UserSession.getUid());
                                        if (u == null || u.userGeek == null || u.userGeek.partimeIntent == null) {
                                            return;
                                        }
                                        u.userGeek.viewWay = 2;
                                        u.userGeek.partimeIntent.setViewWay(2);
                                        u.save();
                                    }

                                    @Override
                                    public void onFinish() {
                                        dismissProgressDialog();
                                    }
                                });
                            }
                        })
                                .build()
                                .show();
                    } else {
                        JobIntentSelectActivity.start(this, "type_part_time_job", "i-part-resume");
                    }
                }
                break;
            case R.id.edit_photo:
                editPresenter.editSelfDescription(geekInfo, declarationView);
                break;
            case R.id.rl_detail:
                Intent intent = new Intent(GeekEditInfoMyAct.this, GeekDetailNewAct.class);
                intent.putExtra("com.mitera.directhires.DATA_GEEK_ID", UserSession.getUid());
                intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
                ActivityLauncher.launch(GeekEditInfoMyAct.this, intent, false, 1);
                break;
            // Hides the tip row now and stores false through SP under the same per-user key, so
            // refreshCompleteTip keeps it hidden on later visits.
            case R.id.iv_tip_close:
                if (mLLTip != null)
                    this.mLLTip.setVisibility(View.GONE);
                SP.get().putBoolean("edit_info_geek" + UserSession.getUid(), false);
                break;
            case R.id.rl_expect:
                editPresenter.editSalaryRange(geekInfo, salaryView);
                break;

        }
    }

    /**
     * Order matters: the presenter exists before any click, ButterKnife binds the fields that
     * initViews uses, and refreshCompleteTip loads geekInfo before the photo and salary shortcuts
     * check it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editPresenter = new GeekInfoEditorImpl(this);
        setContentView(R.layout.act_geek_edit_info_my);

        ButterKnife.bind(this);
        completeType = getIntent().getIntExtra("complete_type", 0);

        fromPage = getIntent().getStringExtra(fromTypeKey);
        subTaskSalary = getIntent().getBooleanExtra("subTaskSalary", false);

        initViews();
        refreshCompleteTip();

        // complete_type 3 opens the photo chooser straight away, but only when a profile was
        // loaded.
        if (completeType == 3) {
            if (geekInfo != null) {
                editPresenter.showPhotoChooseDialog(geekInfo);
            }
        }

        // The "subTaskSalary" extra opens the salary editor straight away in the same way.
        if (subTaskSalary) {
            if (geekInfo != null) {
                editPresenter.editSalaryRange(geekInfo, salaryView);
            }
        }
    }

    /**
     * Posts a new InterviewSummary on EventBus each time this screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        InterviewSummary summary = new InterviewSummary();
        EventBus.getDefault().post(summary);
    }

    /**
     * Both refreshes run on every return to the screen, so points and part-time details edited
     * elsewhere are shown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        fetchAddPoints();
        refreshPartTimeResume();
    }


    /**
     * Read from the "subTaskSalary" extra in onCreate; when true, the salary editor opens
     * immediately.
     */
    private boolean subTaskSalary;
}
