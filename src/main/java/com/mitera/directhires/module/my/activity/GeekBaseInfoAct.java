/*
 * Shows and edits the logged-in job seeker's basic profile: avatar, name, gender, birthday,
 * hometown, WeChat, education and work years. onCreate binds the views and fills them from the
 * stored UserBean. Each row click then opens a dialog or an editor, and this activity receives the
 * picker callbacks. Those callbacks change the shared user and geekInfo objects, refresh the row
 * text and post the change. Name, gender, birthday, hometown and avatar URLs go through
 * submitInfo; degree and work year go through submitGeekInfo; WeChat goes through UserInfoUpdater.
 * Leaving by the back icon or the back key sets RESULT_OK for the caller.
 */
package com.mitera.directhires.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.mitera.directhires.common.dialog.DatePickerDialog;
import com.mitera.directhires.common.dialog.GenderDialog;
import com.mitera.directhires.common.pub.AvatarLoader;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.exception.EventTracker;
import com.mitera.directhires.module.bossAuth.auth.BossAuthNavigator;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.editor.GeekInfoEditor;
import com.mitera.directhires.module.my.editor.GeekInfoEditorImpl;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.LevelBean;
import com.mitera.directhires.utils.StringUtils;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.MTextView;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.mitera.directhires.views.keyword.LevelPickerDialog;
import com.mitera.directhires.views.keyword.SingleWheelPickerDialog;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LList;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Years;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own date, gender, level and wheel pickers. The row id given when a
 * picker is opened comes back as the id argument, and onLevelSelected switches on it.
 */
public class GeekBaseInfoAct extends BaseActivity implements DatePickerDialog.DatePickListener,
        GenderDialog.GenderPickListener, LevelPickerDialog.LevelPickerListener, SingleWheelPickerDialog.SingleWheelListener {

    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null before that call.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_weixin)
    TextView tvWeiXin;
    @BindView(R.id.tv_hometown)
    TextView tvHometown;
    @BindView(R.id.tv_work_year)
    TextView tvWorkYear;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.ic_back)
    ImageView mIcBack;
    @BindView(R.id.tv_title)
    MTextView mTvTitle;
    @BindView(R.id.rl_edu)
    View mRlEdu;
    @BindView(R.id.rl_work_year)
    View mRlWorkYear;


    /**
     * Option lists read from CommonConfigManager the first time the matching picker opens, then
     * reused for the rest of the activity's life.
     */
    private List<LevelBean> degreeLevels;
    private List<LevelBean> workYearLevels;
    private List<LevelBean> hometownLevels;

    /**
     * user is loaded in loadUserInfo, and the handlers change it in place before posting. The
     * WeChat success callback replaces it. geekInfo is read from user.userGeek and is read again
     * whenever user is replaced, so edits to it are saved when user.save() runs.
     */
    UserBean user;
    GeekInfoBean geekInfo;

    /**
     * The "hometown" intent extra, read in loadUserInfo to decide whether to open the hometown
     * picker straight away.
     */
    private String hometownFrom;
    /**
     * Created in onCreate after the profile is loaded. The avatar, name, birthday, gender, degree
     * and work-year handlers use it.
     */
    private GeekInfoEditor infoEditor;

    /**
     * Only two callers are handled. From GeekEditInfoMyAct the screen starts for a result, so that
     * caller gets the RESULT_OK set on exit. From BossEditInfoMyAct it starts plainly. From any
     * other context nothing starts.
     */
    public static <T extends Context> void launch(T context) {
        Intent intent = new Intent();
        if (context instanceof GeekEditInfoMyAct) {
            intent.setClass(context, GeekBaseInfoAct.class);
            ((GeekEditInfoMyAct) context).startActivityForResult(intent, 311);
        } else if (context instanceof BossEditInfoMyAct) {
            intent.setClass(context, GeekBaseInfoAct.class);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setup(this, false, false);
        setContentView(R.layout.act_geek_base_info);
        // Must come before loadUserInfo, which writes into the bound views.
        ButterKnife.bind(this);

        loadUserInfo();
        infoEditor = new GeekInfoEditorImpl(this);
    }


    /**
     * 上传头像
     */
    private void uploadAvatar(File file) {
        showProgressDialog("头像上传中，请稍候");
        // Chains two requests. The parse step takes the returned URLs, passes them to submitInfo,
        // and writes them to both the in-memory user and a freshly loaded stored copy. onComplete
        // then only updates the image and shows a message.
        final String uploadAvatarUrl = ApiConfig.URL_UPLOAD_AVATAR;
        Params params = new Params();
        params.put("file", file);
        getHttpClient().post(uploadAvatarUrl, Request.buildParams(uploadAvatarUrl, params),
                new RequestCallback() {
                    @Override
                    protected Object[] onParseByChildThread(JSONObject json, String traceId) throws JSONException, AutoLoginException {
                        // A null result makes onComplete show the network error and reset the
                        // avatar.
                        if (json == null) {
                            return null;
                        }
                        Request.RequestMessage requestMessage = Request.parseErrorMessage(json);
                        // An error message returns three slots, so onComplete's length check
                        // passes and Request.isSuccess decides the outcome.
                        if (requestMessage != null) {
                            return new Object[]{requestMessage, null, null};
                        }

                        // Slots: [0] the message, which is null on this path; [1] the row id
                        // returned by save, or -1 when there is no stored user; [2] the stored
                        // tiny URL.
                        Object[] result = new Object[3];
                        result[0] = requestMessage;
                        String headerTiny = json.optString("tinyUrl");
                        String headerLarge = json.optString("url");

                        Params params = new Params();
                        params.put("headerTiny", headerTiny);
                        params.put("headerLarge", headerLarge);
                        // Updating the in-memory user too means the user.save() in submitInfo's
                        // completion keeps the new URLs.
                        if (user != null) {
                            user.headerTiny = headerTiny;
                            user.headerLarge = headerLarge;
                        }
                        submitInfo(params);

                        long ret = -1;
                        UserBean updateUser = UserBean.getLoginUser(UserSession.getUid());
                        if (updateUser != null) {
                            // An empty GeekInfoBean is attached before saving when the stored user
                            // has none.
                            if (updateUser.userGeek == null) {
                                updateUser.userGeek = new GeekInfoBean();
                            }
                            updateUser.headerTiny = headerTiny;
                            updateUser.headerLarge = headerLarge;
                            ret = updateUser.save();
                        }

                        result[1] = ret;
                        // An empty string makes onComplete skip setting the image.
                        result[2] = (updateUser == null) ? "" : updateUser.headerTiny;
                        return result;
                    }

                    @Override
                    protected void onFaild(Failed error) {
                        T.ss(error.error());
                        AvatarLoader.load(ivAvatar, 0, "");
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onComplete(Object... ret) {
                        dismissProgressDialog();
                        // Trace: if save returned 7 and the tiny URL is non-empty, the image is
                        // set, the success toast shows and the method returns. If save returned
                        // -1, the data-error toast shows and the avatar is reset below. If the
                        // message is unsuccessful, the avatar is reset with no toast.
                        if (ret == null || ret.length != 3) {
                            T.ss("网络连接异常，数据提交失败");
                        } else {
                            Request.RequestMessage requestMessage = (Request.RequestMessage) ret[0];
                            if (Request.isSuccess(requestMessage)) {
                                long userId = (long) ret[1];
                                if (userId >= 0) {
                                    String tinyUrl = (String) ret[2];
                                    if (!LText.empty(tinyUrl)) {
                                        ivAvatar.setImageURI(StringUtils.parseUri(tinyUrl));
                                    }
                                    T.ss("上传头像成功");
                                    return;
                                } else {
                                    T.ss("数据错误，上传头像失败");
                                }
                            }
                        }
                        // Reached on every outcome except success; it puts back AvatarLoader's
                        // empty-URL image.
                        AvatarLoader.load(ivAvatar, 0, "");
                    }
                });
    }


    /**
     * Posts only the fields in params to the user-info endpoint. Callers change user first,
     * because onComplete saves user locally without looking at ret.
     */
    private void submitInfo(Params params) {
        // When offline, nothing is posted or saved, but the caller's change to the in-memory user
        // stays.
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }

        final String url = ApiConfig.URL_USER_INFO_UPDATE;
        getHttpClient().post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected Object[] onParseByChildThread(JSONObject json, String traceId) throws JSONException, AutoLoginException {
                        if (json == null) {
                            return null;
                        }
                        Request.RequestMessage requestMessage = Request.parseErrorMessage(json);
                        // An error gives two slots; success gives one slot holding null.
                        if (requestMessage != null) {
                            return new Object[]{requestMessage, null};
                        }
                        return new Object[]{requestMessage};
                    }

                    @Override
                    protected void onFaild(Failed error) {
                        T.ss(error.error());
                    }

                    @Override
                    protected void onComplete(Object... ret) {
                        user.save();
                    }
                });
    }

    /**
     * Display only: an id of 25 characters shows its first 20 plus "...", 23 in all, while
     * user.weixin keeps the full value.
     */
    private void showWeixin(String weixin) {
        if (weixin.length() > 20) {
            tvWeiXin.setText(weixin.substring(0, 20).concat("..."));
        } else {
            tvWeiXin.setText(weixin);
        }
    }

    private void showHometown(String hometown) {
        tvHometown.setText(hometown);
    }

    private void loadUserInfo() {
        mTvTitle.setText("基本信息");
        // With no logged-in user, only the title is set and the rows keep their layout text.
        user = UserBean.getLoginUser(UserSession.getUid());
        if (user == null) {
            return;
        }
        if (!LText.empty(user.headerTiny)) {
            AvatarLoader.load(ivAvatar, 0, user.headerTiny);
        }

        if (!LText.empty(user.name)) {
            tvName.setText(user.name);
        }
        tvGender .setText(user.genderDesc);

        // The birthday is stored as a yyyyMMdd integer, and zero means it is unset. It is parsed
        // and shown as yyyy-MM-dd; if parsing fails, only the stack trace is printed and the row
        // stays blank.
        if (user.birthday != 0) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            try {
                String birth = sdf1.format(sdf.parse(user.birthday + ""));
                tvBirth.setText(birth);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }

        geekInfo = user.userGeek;
        // Both rows are shown whenever a user exists, even when geekInfo is null and their text
        // stays empty.
        mRlEdu.setVisibility(View.VISIBLE);
        mRlWorkYear.setVisibility(View.VISIBLE);

        if (geekInfo != null && geekInfo.workYearConfig != null) {
            tvWorkYear.setText(geekInfo.workYearConfig.editName);
        }

        if (geekInfo != null) {
            tvEdu.setText(geekInfo.degreeDes);
        }

        // 从牛人详情跳转过来时直接弹出家乡选择框
        hometownFrom = getIntent().getStringExtra("hometown");
        // Only this exact extra value opens the picker on arrival. The hometown and WeChat rows
        // below are still filled afterwards.
        if ("fromGeekDetail".equals(hometownFrom)) {
            if (user == null) {
                return;
            }
            // Shares the lazily loaded list with the hometown row click.
            if (hometownLevels == null) {
                hometownLevels = CommonConfigManager.getInstance().getHometownList();
            }
            LevelBean selectedHometown = new LevelBean();
            // Preselects the current hometown, with the numeric id converted to a string code. The
            // choice comes back in onConfirm.
            selectedHometown.code = user.hometownId + "";
            selectedHometown.name = user.hometown;
            LevelPickerDialog hometownDialog = new LevelPickerDialog(this, hometownLevels, "家乡", selectedHometown, R.id.rl_hometown, false);
            hometownDialog.show();
        }
        showWeixin(user.weixin);
        showHometown(user.hometown);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are ignored. Because the network check runs before the dispatch, an
        // offline return from any editor or selector is dropped with a toast.
        if (resultCode == RESULT_OK) {
            if (!NetworkUtils.isNetworkAvailable()) {
                T.ss("请连接网络后重试");
                return;
            }
            switch (requestCode) {
                case 9999://选图返回
                    onPictureSelectorResult(resultCode, data);
                    return;
                case 0://编辑姓名
                    onCommonEditorResult(data);
                    return;
                case 1://编辑微信
                    onWeixinEditorResult(data);
                    return;
                default:
                    return;
            }
        }
    }

    private void onPictureSelectorResult(int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        String path = LList.getElement(Matisse.obtainPathResult(data), 0);
        Logger.d(TAG, "cameraPath[%s]", path);
    }

    private void onCommonEditorResult(Intent data) {
        if (data == null) {
            return;
        }
        // The editor returns its text in the INPUT_DATA extra. The view and the in-memory user
        // change before the post.
        String content = data.getStringExtra("INPUT_DATA");
        tvName.setText(content);
        user.name = content;
        Params params = new Params();
        params.put("name", content);
        submitInfo(params);
    }

    private void onWeixinEditorResult(Intent data) {
        if (data == null) {
            return;
        }
        String content = data.getStringExtra("INPUT_DATA");
        showWeixin(content);
        user.weixin = content;
        Params params = new Params();
        params.put("weixin", content);
        // A successful update replaces user with the returned bean and reads geekInfo from it
        // again. onFailed does nothing, so the shown value and the in-memory user keep the new
        // WeChat id.
        UserInfoUpdater.getInstance(new UserInfoUpdater.UpdateCallback() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess(UserBean updatedUser) {
                user = updatedUser;
                geekInfo = user.userGeek;
            }
        }).updateUserInfo(params, 0);
    }

    /**
     * 相册返回数据处理
     */
    void onAlbumResult(String path) {
        Logger.d(TAG, "相册返回path[%s]", path);
        handleImagePath(path);
    }

    /**
     * 照相机返回数据处理
     */
    void onCameraResult(String path) {
        Logger.d(TAG, "拍照返回 path[%s]", path);
        handleImagePath(path);
    }


    /**
     * Both the camera and the album results arrive here. An empty path or a missing file shows a
     * toast and uploads nothing.
     */
    private void handleImagePath(String path) {
        if (TextUtils.isEmpty(path)) {
            T.ss("图片获取失败");
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            uploadAvatar(file);
        } else {
            T.ss("图片获取失败");
        }
    }

    /**
     * The one handler for all nine rows, also reached through the binder's listeners. It branches
     * on the clicked view's id.
     */
    @OnClick({R.id.rl_avatar, R.id.rl_name, R.id.rl_gender, R.id.rl_birth, R.id.rl_hometown,
            R.id.rl_weixin, R.id.ic_back, R.id.rl_edu, R.id.rl_work_year})
    public void onClick(View v) {
        LevelBean degree = null;
        int id = v.getId();
        switch (id) {
            case R.id.ic_back:
                // RESULT_OK lets a caller that started this screen for a result see that the user
                // left it.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.rl_avatar:
                infoEditor.editAvatar(ivAvatar,
                        this::onCameraResult, this::onAlbumResult);
                break;
            case R.id.rl_name:
                int status = BossAuthNavigator.getStatus();
                int type = BossAuthNavigator.getType();
                // Only status 1 combined with type 3 blocks name editing; every other pair opens
                // the editor.
                if (status == 1 && type == 3) {
                    T.sl("认证审核中，暂时不能修改姓名");
                } else {
                    infoEditor.editNickName(tvName);
                }
                break;
            case R.id.rl_gender:
                GenderDialog dialog = new GenderDialog(this);
                // The dialog preselects the current gender when a user exists, and reports the
                // choice to onGenderPicked.
                if (user != null) {
                    dialog.selectedGender = user.gender;
                }
                dialog.setGenderPickListener(this);
                dialog.show();
                break;
            case R.id.rl_birth:
                // This activity is passed as the date listener, so the chosen date arrives in
                // onDatePicked.
                infoEditor.editBirthday(user, tvBirth, this);
                break;
            case R.id.rl_hometown:
                if (hometownLevels == null) {
                    hometownLevels = CommonConfigManager.getInstance().getHometownList();
                }
                LevelBean selectedHometown = new LevelBean();
                selectedHometown.code = user.hometownId + "";
                selectedHometown.name = user.hometown;
                LevelPickerDialog hometownDialog = new LevelPickerDialog(this, hometownLevels, "家乡", selectedHometown, R.id.rl_hometown, false);
                hometownDialog.show();
                // The event is tracked after the dialog is shown; the picked value arrives in
                // onConfirm.
                EventTracker.track("F3_c_profile_hometown", null, null);
                break;
            case R.id.rl_weixin:
                EventTracker.track("F3_c_profile_wechat", null, null);
                infoEditor.editRealName(user.weixin);
                break;
            case R.id.rl_edu:
                if (degreeLevels == null) {
                    degreeLevels = CommonConfigManager.getInstance().getDegreeList();
                }

                // A degree of -1 leaves the selection null, so the wheel opens without a
                // preselection. A degree of 4 would preselect code "4".
                if (geekInfo != null && geekInfo.degree != -1) {
                    degree = new LevelBean();
                    degree.code = geekInfo.degree + "";
                }
                SingleWheelPickerDialog degreeDialog =
                        new SingleWheelPickerDialog(this, degreeLevels, "学历", 0, R.id.rl_edu, degree);
                degreeDialog.show();

                break;
            case R.id.rl_work_year:
                // Returns from onClick, so nothing opens when there is no geekInfo.
                if (geekInfo == null) {
                    return;
                }
                if (workYearLevels == null) {
                    workYearLevels = CommonConfigManager.getInstance().getWorkYearList();
                }
                SingleWheelPickerDialog workYearDialog =
                        new SingleWheelPickerDialog(this, workYearLevels, "工作年限", 0, R.id.rl_work_year, geekInfo.workYearConfig, true);
                workYearDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * The picker gives yyyy-MM-dd. The method stores the date as a yyyyMMdd integer, recomputes
     * the age, updates the row and posts the birthday. A blank value or a parse failure changes
     * nothing.
     */
    public void onDatePicked(String birthName) {
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }

        if (!TextUtils.isEmpty(birthName)) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
            try {
                String birt = sdf2.format(sdf1.parse(birthName));
                user.birthday = Integer.parseInt(birt);

                // Joda Years.yearsBetween counts whole years. The birth date is set to the current
                // time of day, so someone turning 30 today gets 30, and someone turning 30
                // tomorrow gets 29.
                Years age = Years.yearsBetween(
                        org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(birthName).toDateTimeAtCurrentTime(),
                        DateTime.now());
                user.age = age.getYears();
                tvBirth.setText(birthName);

                Params params = new Params();
                // Sent as the yyyyMMdd digits in string form.
                params.put("birthday", Integer.parseInt(birt) + "");
                submitInfo(params);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    public void onGenderPicked(int gender) {
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        // The local user and the row are updated through infoEditor before the post.
        infoEditor.setGender(user, gender, tvGender);
        Params params = new Params();
        // Only 1 maps to the first description; every other value, including 0, maps to the
        // second.
        if (gender == 1) {
            params.put("genderDesc", "女");
        } else {
            params.put("genderDesc", "男");
        }
        params.put("gender", gender + "");
        submitInfo(params);
    }

    @Override
    public void onLevelSelected(LevelBean selectedItem, int id) {
        // A null item is ignored before the network check, so no toast shows for it.
        if (selectedItem == null) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }
        Params params;
        switch (id) {
            case R.id.rl_work_year:
                // The work year is written to geekInfo here as well as through infoEditor. Because
                // geekInfo is user.userGeek, the user.save() after a successful post stores it.
                geekInfo.workYearConfig = selectedItem;
                infoEditor.setWorkYear(geekInfo, selectedItem, tvWorkYear);
                params = new Params();
                // Only the item's code is sent, to the geek-info endpoint rather than the
                // user-info one.
                params.put("workYear", selectedItem.code);
                submitGeekInfo(params);
                break;
            case R.id.rl_edu:
                infoEditor.setDegree(geekInfo, selectedItem, tvEdu);
                params = new Params();
                params.put("degree", selectedItem.code);
                submitGeekInfo(params);
                break;
            default:
                break;
        }
    }

    public void onPickerDismissed(int id) {

    }

    @Override
    public void onPickerCanceled(int id) {

    }

    @Override
    public void onConfirm(LevelBean city, LevelBean province, int id) {
        user.hometownId = LText.getLong(city.code);
        user.hometown = province.name + " · " + city.name;
        showHometown(user.hometown);

        Params params = new Params();
        params.put("hometownId", user.hometownId + "");
        params.put("hometown", user.hometown);
        submitInfo(params);
    }


    /**
     * Posts degree or work-year changes. Both parse branches return a single slot, and onComplete
     * saves user only when Request.isSuccess accepts that slot.
     */
    private void submitGeekInfo(Params params) {
        if (!NetworkUtils.isNetworkAvailable()) {
            T.ss("请连接网络后重试");
            return;
        }

        final String url = ApiConfig.URL_GEEK_INFO_UPDATE;
        getHttpClient().post(url, Request.buildParams(url, params),
                new RequestCallback() {
                    @Override
                    protected Object[] onParseByChildThread(JSONObject json, String traceId) throws JSONException, AutoLoginException {
                        if (json == null) {
                            return null;
                        }
                        Request.RequestMessage requestMessage = Request.parseErrorMessage(json);
                        if (requestMessage != null) {
                            return new Object[]{requestMessage};
                        }
                        return new Object[]{requestMessage};
                    }

                    @Override
                    protected void onFaild(Failed error) {
                        T.ss(error.error());
                    }

                    @Override
                    protected void onComplete(Object... ret) {
                        if (ret != null && Request.isSuccess((Request.RequestMessage) ret[0])) {
                            user.save();
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sets RESULT_OK and finishes, then still passes the event to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
