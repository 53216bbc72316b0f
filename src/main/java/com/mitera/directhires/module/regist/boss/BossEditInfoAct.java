/*
 * Edits the personal and shop details a boss account must fill in before registration continues,
 * keeping every value in the shared bossInfo entity that getBossInfo exposes. Personal fields are
 * seeded from the logged-in user, and each row opens a dialog or a child activity whose result
 * handler writes both the label and bossInfo. The title-bar submit button checks the fields in a
 * fixed order and calls submitBossInfo only when all of them pass. Avatar pictures are uploaded at
 * once, and most edits post a timing event measured from the last click. Back and the title back
 * button both lead through an exit confirmation whose action depends on the "from" extra.
 */
package com.mitera.directhires.module.regist.boss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.Request.RequestMessage;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.CommonConfigManager;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.dialog.ConfirmDialog.ConfirmDialogListener;
import com.mitera.directhires.common.dialog.DatePickerDialog;
import com.mitera.directhires.common.dialog.DatePickerDialog.DatePickListener;
import com.mitera.directhires.common.dialog.GenderDialog;
import com.mitera.directhires.common.dialog.GenderDialog.GenderPickListener;
import com.mitera.directhires.common.dialog.InputDialog;
import com.mitera.directhires.common.dialog.InputDialog.InputListener;
import com.mitera.directhires.common.pub.AvatarLoader;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.login.activity.IdentityChangeAct;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.activity.BossSelectShopTypeAct;
import com.mitera.directhires.module.my.activity.ChoosePlaceActivity;
import com.mitera.directhires.module.my.activity.InputActivity;
import com.mitera.directhires.module.my.activity.LureKeywordsActOld;
import com.mitera.directhires.module.my.editor.BossInfoEditor;
import com.mitera.directhires.module.my.editor.BossInfoEditorImpl;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.ShakeHelper;
import com.mitera.directhires.utils.StringUtils;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.keyword.LevelPickerDialog;
import com.mitera.directhires.views.keyword.LevelPickerDialog.LevelPickerListener;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog.SingleWheelListener;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity serves as the listener for clicks and for every picker and dialog it opens.
 * Callbacks that have nothing to do (gender cancel, input cancel, onCancel) are left empty on
 * purpose.
 */
public class BossEditInfoAct extends BossRegistBaseAct implements OnClickListener,
        ConfirmDialogListener, InputListener, DatePickListener, GenderPickListener,
        LevelPickerListener, SingleWheelListener {

    private SimpleDraweeView headerImage;
    private MTextView headerTip;
    private MTextView nameText;
    private MTextView genderText;
    private MTextView birthdayText;
    private MTextView companyKindText;
    private MTextView companyNameText;
    private MTextView jobTitleText;
    private MTextView lureText;
    private MTextView addressText;
    private MTextView companyScaleText;
    private MTextView hometownText;

    /**
     * Holds the form values until submission. The validation in onClick reads only this entity,
     * never the labels, so every handler must update it as well as the text view.
     */
    BossResitInfoEntity bossInfo;

    /**
     * Handles avatar choice and the name row. Picked pictures come back through onAlbumPicked or
     * onPhotoTaken, and a confirmed name arrives in onActivityResult under request code 0.
     */
    private BossInfoEditor photoPicker;
    /**
     * Set once in onCreate; on a successful submit the gap to that moment is posted as
     * "total_time".
     */
    private long createTime;

    /**
     * These three lists are fetched lazily from CommonConfigManager on first use and then reused
     * for the life of the screen.
     */
    private List<LevelBean> scaleLevels;
    private List<LevelBean> shopTypeLevels;
    private List<LevelBean> hometownLevels;

    /**
     * Set from the "from" intent extra; onConfirm compares it with "must" and "wel". It may become
     * null if the extra is absent.
     */
    private String fromSource = "";
    /**
     * Reset at the start of every click, so each "comptime" event reports the time from the row
     * tap to the value being picked, not from screen creation.
     */
    long startTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before initViews, and initViews before initData, because
        // initData writes into the text views that initViews looks up.
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
        // A missing extra gives null here. onConfirm uses constant.equals(fromSource), so a null
        // value simply takes the plain finish branch.
        fromSource = getIntent().getStringExtra("from");
        photoPicker = new BossInfoEditorImpl(this);

        setContentView(R.layout.af_bossedit);
        findViewById(R.id.nameLayout).setOnClickListener(this);
        initTitle("个人信息", true);
        initViews();
        initData();
        ActionReporter.postActionWithParam("comp_show", "comp");

    }

    /**
     * Sets this activity as the click listener for every editable row and both title buttons, then
     * caches the label views that validation shakes and that result handlers update.
     */
    private void initViews() {
        findViewById(R.id.headerArea).setOnClickListener(this);
        findViewById(R.id.nameLayout).setOnClickListener(this);
        findViewById(R.id.genderLayout).setOnClickListener(this);
        findViewById(R.id.birthdayLayout).setOnClickListener(this);
        findViewById(R.id.companyKindLayout).setOnClickListener(this);
        findViewById(R.id.companyScaleLayout).setOnClickListener(this);
        findViewById(R.id.companyNameLayout).setOnClickListener(this);
        findViewById(R.id.jobTitleLayout).setOnClickListener(this);
        findViewById(R.id.lureLayout).setOnClickListener(this);
        findViewById(R.id.addressLayout).setOnClickListener(this);
        findViewById(R.id.title_left_finish).setOnClickListener(this);
        findViewById(R.id.bt_boss_title_right).setOnClickListener(this);
        headerImage = findViewById(R.id.headerImage);
        nameText = findViewById(R.id.nameText);
        headerTip = findViewById(R.id.headerTip);
        genderText = findViewById(R.id.genderText);
        birthdayText = findViewById(R.id.birthdayText);
        companyKindText = findViewById(R.id.companyKindText);
        companyNameText = findViewById(R.id.companyNameText);
        jobTitleText = findViewById(R.id.jobTitleText);
        lureText = findViewById(R.id.lureText);
        addressText = findViewById(R.id.addressText);
        findViewById(R.id.hometown_layout).setOnClickListener(this);
        hometownText = findViewById(R.id.hometown_text);
        companyScaleText = findViewById(R.id.companyScaleText);

    }

    /**
     * Fills the form from the logged-in user: only avatar, name, gender, birthday and hometown are
     * copied. Shop fields keep the entity defaults, so they start empty and must be chosen on this
     * screen.
     */
    private void initData() {
        UserBean curLoginUser = UserBean.getLoginUser(UserSession.getUid());
        if (bossInfo == null) {
            bossInfo = new BossResitInfoEntity();
        }
        if (curLoginUser != null) {
            bossInfo.headerTiny = curLoginUser.headerTiny;
            bossInfo.headerLarge = curLoginUser.headerLarge;
            bossInfo.name = curLoginUser.name;
            bossInfo.gender = curLoginUser.gender;
            bossInfo.genderDesc = curLoginUser.genderDesc;
            bossInfo.birthday = curLoginUser.birthday;
            bossInfo.hometown = curLoginUser.hometown;
            bossInfo.hometownId = curLoginUser.hometownId;
        }

        hometownText.setText(bossInfo.hometown);
        nameText.setText(bossInfo.name);
        // Gender codes are 1 for female and 2 for male. Any other value leaves the label as laid
        // out, and submit rejects values below 1.
        if (bossInfo.gender == 1) {
            genderText.setText("女");
        } else if (bossInfo.gender == 2) {
            genderText.setText("男");
        }
        headerImage.setImageURI(ImageUrlHelper.toUri(bossInfo.headerTiny));
        // Birthday is stored as an int of the form yyyyMMdd. For example, 19900215 is parsed with
        // the compact pattern and shown as "1990-02-15". A value of zero or less means unset and
        // leaves the label blank.
        if (bossInfo.birthday > 0) {
            SimpleDateFormat spdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                String birthdayStr = spdf.format(sdf.parse(bossInfo.birthday + ""));
                birthdayText.setText(birthdayStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Recorded for every click, including submit and back, so the next "comptime" event
        // measures from this tap.
        startTime = System.currentTimeMillis();
        switch (v.getId()) {
            case R.id.bt_boss_title_right:
                String nameStr = bossInfo.name;
                int gender = bossInfo.gender;
                int birthday = bossInfo.birthday;
                int companKind = bossInfo.companyKind;
                String companyName = bossInfo.companyName;
                String jobTitle = bossInfo.jobTitle;
                int companyScale = bossInfo.companyScale;
                String lure = bossInfo.lure;
                String address = bossInfo.address;
                String hometownStr = bossInfo.hometown;

                // The checks run in screen order and stop at the first failure, which shakes that
                // row's label and shows a hint. The shop type, scale and birthday must be positive
                // codes, not merely present.
                if (TextUtils.isEmpty(bossInfo.headerTiny) && TextUtils.isEmpty(bossInfo.headerTiny)) {
                    ShakeHelper.shakeAndToast(headerTip, "请选择头像");
                } else if (LText.empty(nameStr)) {
                    ShakeHelper.shakeAndToast(nameText, "请填写姓名");
                } else if (gender < 1) {
                    ShakeHelper.shakeAndToast(genderText, "请选择性别");
                } else if (birthday <= 0) {
                    ShakeHelper.shakeAndToast(birthdayText, "请选择生日");
                } else if (LText.empty(hometownStr)) {
                    ShakeHelper.shakeAndToast(hometownText, "请填写家乡");
                } else if (companKind <= 0) {
                    ShakeHelper.shakeAndToast(companyKindText, "请选择店铺类型");
                } else if (LText.empty(companyName)) {
                    ShakeHelper.shakeAndToast(companyNameText, "请填写店铺名称");
                } else if (LText.empty(jobTitle)) {
                    ShakeHelper.shakeAndToast(jobTitleText, "请填写您在店铺的职位");
                } else if (companyScale <= 0) {
                    ShakeHelper.shakeAndToast(companyScaleText, "请选择店铺规模");
                } else if (LText.empty(lure)) {
                    ShakeHelper.shakeAndToast(lureText, "请选择公司福利");
                } else if (LText.empty(address)) {
                    ShakeHelper.shakeAndToast(addressText, "请选择公司地址");
                } else {
                    ActionReporter.postActionWithTwoParams("total_time", "comp", String.valueOf(System.currentTimeMillis() - createTime));
                    submitBossInfo();
                }
                break;
            case R.id.headerArea:
                // Both outcomes of the avatar editor end in handlePicturePath, which uploads the
                // picture immediately rather than waiting for submit.
                photoPicker.editAvatar(headerImage, new BossEditInfoActTakePhotoCallback(this), new BossEditInfoActSingleSelectCallback(this));
                break;

            case R.id.nameLayout:
                photoPicker.editNickName(nameText);
                break;
            case R.id.genderLayout:
                GenderDialog dialog = new GenderDialog(this);
                dialog.selectedGender = bossInfo.gender;
                dialog.setListener(this);
                dialog.show();
                break;
            // Opens the date picker on the stored birthday. If none is stored, or it fails to
            // parse, the picker starts on 1 January twenty years before the current year.
            case R.id.birthdayLayout:
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                Calendar calendar = null;
                if (bossInfo.birthday > 0) {
                    try {
                        calendar = Calendar.getInstance();
                        calendar.setTime(dateFormat.parse(bossInfo.birthday + ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                DatePickerDialog pickerDialog = new DatePickerDialog(this);
                if (calendar != null) {
                    pickerDialog.year = calendar.get(Calendar.YEAR);
                    // Calendar months are zero-based, while the picker takes 1 to 12. For example,
                    // a stored 19900215 gives MONTH 1, which becomes 2.
                    pickerDialog.month = calendar.get(Calendar.MONTH) + 1;
                    pickerDialog.day = calendar.get(Calendar.DAY_OF_MONTH);
                } else {
                    pickerDialog.year = Calendar.getInstance().get(Calendar.YEAR) - 20;
                    pickerDialog.month = 1;
                    pickerDialog.day = 1;
                }
                pickerDialog.setListener(this);
                pickerDialog.show();
                break;
            case R.id.hometown_layout:
                if (hometownLevels == null) {
                    hometownLevels = CommonConfigManager.getInstance().getHometownList();
                }
                // Builds a preselection from the current hometown id and name. The result returns
                // through the three-argument onConfirm, not through onLevelSelected.
                LevelBean lastHomeTownLevel = new LevelBean();
                lastHomeTownLevel.code = bossInfo.hometownId + "";
                lastHomeTownLevel.name = bossInfo.hometown;
                LevelPickerDialog hometownDialog = new LevelPickerDialog(this, hometownLevels, "家乡", lastHomeTownLevel, R.id.hometown_layout, false);
                hometownDialog.show();
                break;
            // Shop type is chosen in a separate activity under request code 13. The full list and
            // the current kind are passed in a nested "Bundle" extra, and the answer comes back as
            // SHOP_TYPE_SELECTED.
            case R.id.companyKindLayout:
                if (shopTypeLevels == null) {
                    shopTypeLevels = CommonConfigManager.getInstance().getShopTypeList();
                }
                Intent intent = new Intent(this, BossSelectShopTypeAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("SHOP_TYPE_LIST", (Serializable) shopTypeLevels);
                bundle.putInt("SHOP_TYPE_LAST_SELECTED", bossInfo.companyKind);
                bundle.putInt("SHOP_ATUH_STATE", 0);
                intent.putExtra("Bundle", bundle);
                ActivityLauncher.startForResult(this, intent, 13);
                break;
            case R.id.companyNameLayout:
                // Request code 10. The input screen takes the name and the branch separately,
                // limited to 20 characters, and case 10 of onActivityResult joins them for
                // display.
                Intent companyNameIntent = new Intent(this, InputActivity.class);
                companyNameIntent.putExtra("INPUT_TITLE", getString(R.string.companyName));
                companyNameIntent.putExtra("IS_INPUT_SAVE", false);
                companyNameIntent.putExtra("INPUT_DATA", bossInfo.companyName);
                companyNameIntent.putExtra("INPUT_DATA_BRANCH", bossInfo.branchName);
                companyNameIntent.putExtra("INPUT_LENGTH", 20);
                companyNameIntent.putExtra("INPUT_BRANCH", 1);
                companyNameIntent.putExtra("IS_INPUT_MORE", false);
                ActivityLauncher.startActivityForResult(this, companyNameIntent, 10, 3);
                break;
            case R.id.jobTitleLayout:
                // Request code 11 edits the job title with a 7-character limit. The result handler
                // reads only INPUT_DATA.
                Intent intentJob = new Intent(this, InputActivity.class);
                intentJob.putExtra("INPUT_TITLE", getString(R.string.InputJobTitle));
                intentJob.putExtra("IS_INPUT_SAVE", false);

                intentJob.putExtra("INPUT_DATA", bossInfo.jobTitle);
                intentJob.putExtra("INPUT_LENGTH", 7);
                intentJob.putExtra("IS_INPUT_MORE", false);
                intentJob.putExtra("selectkeys", "selectkeys");
                ActivityLauncher.startActivityForResult(this, intentJob, 11, 3);
                break;
            case R.id.lureLayout:
                // Request code 8. The current lure string is sent only when non-empty, along with
                // the selected lure beans so the picker can show the existing choice.
                Intent lureIntent = new Intent(this, LureKeywordsActOld.class);
                lureIntent.putExtra("com.mitera.directhires.DATA_BOOLEAN", false);
                if (!LText.empty(bossInfo.lure)) {
                    lureIntent.putExtra("com.mitera.directhires.DATA_STRING", bossInfo.lure);
                }
                lureIntent.putExtra("shopLures", bossInfo.shopLures);
                ActivityLauncher.startActivityForResult(this, lureIntent, 8, 3);
                break;
            case R.id.addressLayout:
                // Request code 12. The stored coordinates are passed so the place chooser can
                // start at the current address. The reply carries the address text, coordinates
                // and the city, district and detail parts.
                Intent chooseIntent = new Intent(this, ChoosePlaceActivity.class);
                chooseIntent.putExtra("lat", bossInfo.lat);
                chooseIntent.putExtra("lng", bossInfo.lng);
                ActivityLauncher.startActivityForResult(this, chooseIntent, 12, 3);
                break;
            case R.id.companyScaleLayout:
                if (scaleLevels == null) {
                    scaleLevels = CommonConfigManager.getInstance().getShopScaleList();
                }
                // onLevelSelected switches on this same layout id to recognise the scale result
                // and store it in companyScale.
                SingleWheelPickerDialog scaleDialog = new SingleWheelPickerDialog(this, scaleLevels,
                        "店铺规模", 0, R.id.companyScaleLayout, null);
                scaleDialog.show();
                break;
            case R.id.title_left_finish:
                // Shares its wording with the back-key dialog. In both cases the positive button
                // leads to the no-argument onConfirm.
                ConfirmDialog exitDialog = new ConfirmDialog(this, this);
                exitDialog.setContent("确定要退出编辑？");
                exitDialog.setPositiveText("确定");
                exitDialog.setNegativeText("取消");
                exitDialog.show();
                break;
        }
    }

    /**
     * Entry point for a gallery pick. Like onPhotoTaken, it is package-private, logs the path and
     * hands it to handlePicturePath.
     */
    void onAlbumPicked(String path) {
        Logger.d(TAG, "相册返回path[%s]", path);
        handlePicturePath(path);
    }

    void onPhotoTaken(String path) {
        Logger.d(TAG, "拍照返回 path[%s]", path);
        handlePicturePath(path);
    }

    /**
     * An empty path, or a path whose file does not exist, only shows a failure toast. Nothing is
     * uploaded and the current avatar stays.
     */
    private void handlePicturePath(String path) {
        if (TextUtils.isEmpty(path)) {
            T.ss("图片获取失败");
            return;
        }
        File headerPic = new File(path);
        if (headerPic.exists()) {
            uploadHeader(headerPic);
        } else {
            T.ss("图片获取失败");
        }
    }

    @Override
    public void onConfirm() {
        EventTracker.track("Reg_b_info_exit", null, null);
        if ("must".equals(fromSource)) {
            finish();
        } else if ("wel".equals(fromSource)) {
            Intent intent = new Intent(this, IdentityChangeAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ActivityLauncher.startActivity(this, intent, true, 0);
            finish();
        } else {
            finish();
        }

    }

    /**
     * Posts the picture as the "file" parameter and keeps a progress dialog up until onComplete or
     * onFaild dismisses it.
     */
    private void uploadHeader(File headerPic) {
        showProgressDialog("头像上传中，请稍候");
        String url = ApiConfig.URL_UPLOAD_HEADER;
        Params params = new Params();
        params.put("file", headerPic);
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... data) {
                dismissProgressDialog();

                String tinyUrl = null, bigUrl = null;
                // The parser returns a three-slot array of message, small URL and large URL. Any
                // other shape is treated as a network failure. A successful result stores both
                // URLs, shows the small one and returns early.
                if (data != null && data.length == 3) {
                    RequestMessage msg = (RequestMessage) data[0];
                    if (Request.isSuccess(msg)) {
                        tinyUrl = (String) data[1];
                        bigUrl = (String) data[2];

                        bossInfo.headerTiny = tinyUrl;
                        bossInfo.headerLarge = bigUrl;

                        if (!LText.empty(tinyUrl)) {
                            headerImage.setImageURI(StringUtils.parseUri(tinyUrl));
                        }
                        T.ss("上传头像成功");
                        return;
                    }
                } else {
                    T.ss("网络连接异常，数据提交失败");
                }
                // Reached when the result is not a success or the array has the wrong shape. The
                // header view is reset through AvatarLoader with id 0 and an empty URL.
                AvatarLoader.setAvatar(headerImage, 0, "");
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject result, String responseString) throws JSONException, AutoLoginException {
                if (result == null) {
                    return null;
                }
                RequestMessage msg = Request.parseMessage(result);
                if (msg != null) {
                    return new Object[]{msg, null, null};
                }
                String tinyUrl, bigUrl;
                tinyUrl = result.optString("tinyUrl");
                bigUrl = result.optString("url");

                bossInfo.headerTiny = tinyUrl;
                bossInfo.headerLarge = bigUrl;
                EventTracker.track("Reg_b_info_pic", null, null);

                return new Object[]{msg, tinyUrl, bigUrl};
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
                AvatarLoader.setAvatar(headerImage, 0, "");
                dismissProgressDialog();
            }
        });

    }

    public void onDialogButtonClick(int which) {

    }

    @Override
    public void onGenderCanceled(int gender) {

    }

    /**
     * Receives the text typed into the custom shop type dialog opened from onLevelSelected. The
     * branch text is ignored.
     */
    @Override
    public void onConfirm(String text, String branchText) {
        submitCustomShopType(text);
    }

    /**
     * Sends the typed shop type as input type "1", with the text in field "f1". onComplete does
     * nothing, so the response never changes bossInfo or the screen, and only a failure is shown
     * to the user.
     */
    public void submitCustomShopType(String nameStr) {
        String url = ApiConfig.URL_SUBMIT_INPUT;
        Params params = new Params();
        params.put("type", "1");
        params.put("f1", nameStr);
        getHttpClient().post(url, Request.buildParams(url, params), new RequestCallback() {

            @Override
            protected void onComplete(Object... data) {

            }

            @Override
            protected Object[] onParseByChildThread(JSONObject result, String responseString) throws JSONException, AutoLoginException {
                if (result == null) {
                    return null;
                }
                RequestMessage msg = Request.parseMessage(result);
                if (msg != null) {
                    return new Object[]{msg, -1};
                }
                return new Object[]{null, null};
            }

            @Override
            protected void onFaild(Failed failed) {
                T.ss(failed.error());
            }
        });

    }

    @Override
    public void onGenderPicked(int gender) {
        // Only 1 (female) and 2 (male) change bossInfo and the label and post a timing event. Any
        // other value leaves the gender as it was, yet the tracking event is still sent.
        if (gender == 1) {
            bossInfo.gender = gender;
            genderText.setText("女");
            ActionReporter.postActionWithThreeParams("comptime", "性别", String.valueOf(System.currentTimeMillis() - startTime), "女");
        } else if (gender == 2) {
            bossInfo.gender = gender;
            genderText.setText("男");
            ActionReporter.postActionWithThreeParams("comptime", "性别", String.valueOf(System.currentTimeMillis() - startTime), "男");
        }
        EventTracker.track("Reg_b_info_sex", null, null);
    }

    @Override
    public void onDatePicked(String birthdayStr) {
        if (!TextUtils.isEmpty(birthdayStr)) {
            SimpleDateFormat spdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            try {
                String bithday = sdf.format(spdf.parse(birthdayStr));
                bossInfo.birthday = Integer.parseInt(bithday);
                birthdayText.setText(birthdayStr);
                ActionReporter.postActionWithThreeParams("comptime", "生日", String.valueOf(System.currentTimeMillis() - startTime), birthdayStr);

                EventTracker.track("Reg_b_info_birthday", null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Each request code matches the one used when its child
        // screen was started in onClick, and code 0 is the name editor's reply.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:// 姓名
                    if (data == null) {
                        return;
                    }
                    String nameStr;
                    nameStr = data.getStringExtra("INPUT_DATA");

                    nameText.setText(nameStr);
                    bossInfo.name = nameStr;
                    EventTracker.track("Reg_b_info_name", null, null);
                    ActionReporter.postActionWithTwoParams("comptime", "姓名", String.valueOf(System.currentTimeMillis() - startTime));

                    break;

                case 8:
                    if (data == null) {
                        return;
                    }
                    String lures = data.getStringExtra("com.mitera.directhires.DATA_STRING");
                    // The "sb1" extra holds '#'-joined selections, and the label shows their
                    // count. For example, "a#b#c" displays "3个".
                    String arrays[] = data.getStringExtra("sb1").split("#");
                    if (arrays.length == 1) {
                        lureText.setText("1个");
                    } else {
                        lureText.setText(arrays.length + "个");
                    }
                    String respNames = data.getStringExtra("RESULT_NAMES");
                    String respCodes = data.getStringExtra("RESULT_CODES");
                    // Names and codes come back as parallel '#'-joined strings. The codes are
                    // stored as a JSON array in lure, which must be non-empty to pass submit. The
                    // names go to lureName, and both are zipped index by index into shopLures for
                    // the next picker launch.
                    String[] namesArr = respNames.split("#");
                    String[] codesArr = respCodes.split("#");
                    bossInfo.lure = GsonHolder.getGson().toJson(codesArr);
                    bossInfo.lureName = GsonHolder.getGson().toJson(namesArr);
                    ArrayList<LevelBean> lureLevBeans = new ArrayList<LevelBean>();
                    for (int i = 0; i < namesArr.length; i++) {
                        LevelBean levelBean = new LevelBean();
                        levelBean.name = namesArr[i];
                        levelBean.code = codesArr[i];
                        lureLevBeans.add(levelBean);
                    }

                    bossInfo.shopLures = lureLevBeans;
                    EventTracker.track("Reg_b_info_benifits", null, null);
                    ActionReporter.postActionWithTwoParams("comptime", "福利", String.valueOf(System.currentTimeMillis() - startTime));
                    break;
                case 10:// 店铺名称
                {
                    if (data == null) {
                        return;
                    }
                    String company;
                    String branch;
                    company = data.getStringExtra("INPUT_DATA");
                    branch = data.getStringExtra("INPUT_DATA_BRANCH");
                    // With a branch the label reads "company-branch", for example "X-Y". Without
                    // one it shows just the company. Both parts are stored separately.
                    if (TextUtils.isEmpty(branch)) {
                        companyNameText.setText(company);
                    } else {
                        companyNameText.setText(company + "-" + branch);
                    }

                    bossInfo.branchName = branch;
                    bossInfo.companyName = company;
                    EventTracker.track("Reg_b_info_company_name", null, null);
                    ActionReporter.postActionWithTwoParams("comptime", "店铺名称", String.valueOf(System.currentTimeMillis() - startTime));
                }
                break;
                case 11:// 职位名称
                {
                    if (data == null) {
                        return;
                    }
                    String jobTitle;
                    jobTitle = data.getStringExtra("INPUT_DATA");
                    jobTitleText.setText(jobTitle);
                    bossInfo.jobTitle = jobTitle;
                    EventTracker.track("Reg_b_info_jobtitle", null, null);
                    ActionReporter.postActionWithTwoParams("comptime", "所在职位", String.valueOf(System.currentTimeMillis() - startTime));
                }
                break;
                case 12: {
                    if (data == null) {
                        return;
                    }
                    String address = data.getStringExtra("address");
                    double lat = data.getDoubleExtra("lat", 0);
                    double lng = data.getDoubleExtra("lng", 0);
                    String extraCity = data.getStringExtra("extraCity");
                    String extraDistrict = data.getStringExtra("extraDistrict");
                    String extraAddress = data.getStringExtra("extraAddress");

                    addressText.setText(address);
                    bossInfo.address = address;
                    // Coordinates arrive as doubles, defaulting to 0 when absent, and are narrowed
                    // to float for storage.
                    bossInfo.lat = (float) lat;
                    bossInfo.lng = (float) lng;
                    bossInfo.extraCity = extraCity;
                    bossInfo.extraDistrict = extraDistrict;
                    bossInfo.extraAddress = extraAddress;
                    EventTracker.track("Reg_b_info_addr", null, null);
                    ActionReporter.postActionWithThreeParams("comptime", "店铺地址", String.valueOf(System.currentTimeMillis() - startTime), address);
                }
                break;
                case 13:
                    if (data == null) {
                        return;
                    }
                    // The chosen shop type's code string is converted to int. Submit later rejects
                    // a kind of zero or less.
                    LevelBean selected = (LevelBean) data.getSerializableExtra("SHOP_TYPE_SELECTED");
                    companyKindText.setText(selected.name);
                    bossInfo.companyKind = LText.getInt(selected.code);
                    EventTracker.track("Reg_b_info_company_type", null, null);
                    ActionReporter.postActionWithThreeParams("comptime", "店铺类型", String.valueOf(System.currentTimeMillis() - startTime), selected.name);
                    break;
            }
        }
    }

    @Override
    public void onLevelSelected(LevelBean picked, int viewId) {
        if (picked == null) {
            return;
        }
        switch (viewId) {
            case R.id.companyScaleLayout:
                companyScaleText.setText(picked.name);
                // The scale code is parsed as an integer. It must come out above zero for submit
                // to accept it.
                bossInfo.companyScale = Integer.valueOf(picked.code);
                break;
            case R.id.companyKindLayout:
                companyKindText.setText(picked.name);
                bossInfo.companyKind = LText.getInt(picked.code);
                // Besides the kind code, this branch also overwrites companyName with the type's
                // display name.
                bossInfo.companyName = picked.name;
                // a custom shop type has to be typed in by the user
                if ("其他类型".equals(picked.name)) {
                    InputDialog inputDialog = new InputDialog(this, this);
                    inputDialog.setHint("请输入2-10个字的店铺类型");
                    inputDialog.show();
                }
                EventTracker.track("Reg_b_info_company_type", null, null);
                break;
        }
    }

    @Override
    public void onConfirm(LevelBean city, LevelBean province, int pickedCount) {
        bossInfo.hometownId = LText.getLong(city.code);
        bossInfo.hometown = province.name + " · " + city.name;
        hometownText.setText(bossInfo.hometown);
        ActionReporter.postActionWithThreeParams("comptime", "家乡", String.valueOf(System.currentTimeMillis() - startTime), bossInfo.hometown);
    }

    @Override
    public BossResitInfoEntity getBossInfo() {
        return bossInfo;
    }

    @Override
    public void onCancel() {

    }

    public void onInputCanceled() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so a back press leads only to the exit
        // confirmation and never closes the screen directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // 返回键
            {
                ConfirmDialog dialog = new ConfirmDialog(this, this);
                dialog.setContent("确定要退出编辑？");
                dialog.setPositiveText("确定");
                dialog.setNegativeText("取消");
                dialog.show();
            }

            return true;
        }

        // Any key other than back keeps the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
