/*
 * Lets a job-seeker user pick up to 8 photos, uploads each one, registers it with the server, and
 * shows the uploaded photos in a grid where tapping a photo offers to delete it. Picked paths go
 * into a pending queue that is worked one file at a time. uploadNext takes the head path and
 * compresses it on the thread pool. The result is posted back to the main thread and uploaded. The
 * returned picture is appended both to the user's stored picture list and to picList, and its URLs
 * are then submitted. Success or failure of that submit calls uploadNext again, until the queue is
 * empty or the progress dialog has been dismissed. refreshGrid rebuilds the grid adapter from
 * picList.
 */
package com.mitera.directhires.module.geekCmpGuide;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.base.App;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.base.Request;
import com.mitera.directhires.base.RequestCallback;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.login.entity.UserBean;
import com.mitera.directhires.module.my.adapter.PhotoPickAdapter;
import com.mitera.directhires.module.my.entity.GeekInfoBean;
import com.mitera.directhires.module.my.entity.PhotoAddBean;
import com.mitera.directhires.module.my.entity.PicBigBean;
import com.mitera.directhires.utils.ActionReporter;
import com.mitera.directhires.utils.ImagePicker;
import com.mitera.directhires.utils.task.NetworkUtils;
import com.mitera.directhires.views.buildprop.StatusBarHelper;
import com.monch.lbase.net.AutoLoginException;
import com.monch.lbase.net.Failed;
import com.monch.lbase.net.Params;
import com.monch.lbase.util.LBitmap;
import com.monch.lbase.widget.T;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GeekUpLoadImageAct extends BaseActivity implements DialogInterface.OnDismissListener
{
    @BindView(R.id.tv_jump)
    TextView mTvJump;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.top)
    ConstraintLayout mTop;
    @BindView(R.id.iv_tip)
    ImageView mIvTip;
    @BindView(R.id.tv_tip2)
    TextView mTvTip2;
    @BindView(R.id.gv_pic)
    GridView mGridView;
    @BindView(R.id.tv_upload_count_tip)
    TextView mTvUploadCountTip;
    @BindView(R.id.tv_cmp)
    TextView mTvCmp;

    /**
     * Photos uploaded in this screen, in upload order; these drive the grid, the complete button
     * and the 8-photo limit.
     */
    private List<PicBigBean> picList = new ArrayList();
    PhotoPickAdapter picAdapter;

    private UserBean loginUser;
    private GeekInfoBean geekInfo;

    /**
     * Paths still waiting in the current batch; uploadNext removes from the head.
     */
    List<String> pendingPaths;
    /**
     * Size of the current batch, used for the progress label. Example: with 3 picked, the first
     * upload starts after one path is removed, so the label reads 1/3.
     */
    private int pendingCount;

    // Set once the progress dialog is dismissed; stops the pending upload queue.
    private boolean dialogDismissed;

    /**
     * Skip and complete both close the screen and differ only in the event they report, which
     * carries the current photo count.
     */
    @OnClick({R.id.tv_jump,R.id.iv_tip,R.id.tv_cmp})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_tip:
            {
                ActionReporter.postAction("up_pic_click");
                pickPhotos();
                break;
            }

            case R.id.tv_jump:
            {
                ActionReporter.postActionWithParam("up_skip_click",String.valueOf(picList.size()));
                finish();
                break;
            }

            case R.id.tv_cmp:
            {
                ActionReporter.postActionWithParam("up_comp_click",String.valueOf(picList.size()));
                finish();
                break;
            }
        }
    }

    public static void start(Activity context)
    {
        Intent intent = new Intent();
        intent.setClass(context,GeekUpLoadImageAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActionReporter.postAction("up_pic_show");

        StatusBarHelper.setStatusBar(this,false,true,0);
        StatusBarHelper.applyStatusBar(this);

        // Finishes before setContentView when there is no logged-in user or no job-seeker profile,
        // so no views are bound on that path.
        loginUser = UserBean.getLoginUser(UserSession.getUid());
        if (loginUser == null || loginUser.userGeek == null)
        {
            finish();
            return;
        }
        geekInfo = loginUser.userGeek;

        setContentView(R.layout.activity_geek_upload_image);
        ButterKnife.bind(this);

        // Complete stays disabled until refreshGrid sees at least one photo.
        setCompleteEnabled(false);
        showEmptyState();
        // Grid taps are routed here; the add tile is not a PicBigBean, so it never opens the
        // delete dialog.
        mGridView.setOnItemClickListener((AdapterView< ? > parent,View view,int position,long id) -> showDeleteDialog(parent,view,position,id));
    }

    void showDeleteDialog(AdapterView< ? > parent,View view,final int position,long id)
    {
        // Only uploaded photos can be deleted; the same position is later used to index picList in
        // deletePic.
        if (parent.getItemAtPosition(position) instanceof PicBigBean)
        {
            ConfirmDialog dialog = new ConfirmDialog(GeekUpLoadImageAct.this,new ConfirmDialog.ConfirmDialogListener()
            {

                @Override
                public void onConfirm()
                {
                    deletePic(position);
                }


                @Override
                public void onCancel()
                {

                }
            });
            dialog.setTitle("友情提示");
            dialog.setContent("您确定要删除此图片？");
            dialog.setPositiveText("确定");
            dialog.setNegativeText("取消");
            dialog.show();
        }
    }

    /**
     * The last recorded photo was not registered with the server, so it is dropped before the
     * queue moves on.
     */
    private void dropUnregisteredPic()
    {
        // uploadImage appended this picture to the tail of both lists just before submitting, so
        // removing the last entries undoes exactly that. The queue then continues, so one failure
        // does not stop the rest of the batch.
        if (picList.size() > 0) picList.remove(picList.size() - 1);
        if (geekInfo.userPictureList != null && geekInfo.userPictureList.size() > 0)
        {
            geekInfo.userPictureList.remove(geekInfo.userPictureList.size() - 1);
            loginUser.save();
        }
        uploadNext();
    }

    private void submitPicInfo(Params params)
    {
        // Being offline is handled like a failed request: the unregistered photo is dropped and
        // the next one starts.
        if (!NetworkUtils.isNetworkAvailable())
        {
            T.ss("请连接网络后重试");
            dropUnregisteredPic();
            return;
        }

        final String url = ApiConfig.GEEK_PIC_ADD_URL;
        getHttpClient().get(url,Request.buildParams(url,params),new RequestCallback()
        {
            @Override
            protected void onFaild(Failed failed)
            {
                dropUnregisteredPic();
            }

            @Override
            protected void onComplete(Object... args)
            {
                // The pid was written in the parse step, so this save persists it. The next upload
                // starts before the grid is redrawn.
                loginUser.save();

                uploadNext();

                refreshGrid();
            }

            @Override
            protected Object[] onParseByChildThread(JSONObject json,String s) throws JSONException,AutoLoginException
            {
                // When parseMessage yields a message, no pid is recorded. Otherwise the server's
                // pid goes to the last picture in the list, which is the one uploadImage just
                // added.
                if (null == json) return null;
                Request.RequestMessage requestMessage = Request.parseMessage(json);
                if (null != requestMessage) return new Object[]{ requestMessage,null };

                if (geekInfo.userPictureList.size() > 0)
                {
                    geekInfo.userPictureList.get(geekInfo.userPictureList.size() - 1).pid = json.optInt("pid");
                }

                return new Object[]{ requestMessage };
            }
        });
    }

    private void uploadImage(File cacheFile)
    {
        ImagePicker.uploadCompressedPic(cacheFile,0,0,new ImagePicker.UploadCallback()
        {
            @Override
            public void onSuccess(PicBigBean picBigBean)
            {
                // If the profile is gone or the user dismissed the progress dialog, the queue
                // stops and this upload is not recorded.
                if (loginUser.userGeek == null || dialogDismissed)
                {
                    dismissProgressDialog();
                    return;
                }

                if (loginUser.userGeek.userPictureList == null || loginUser.userGeek.userPictureList.size() == 0)
                    loginUser.userGeek.userPictureList = new ArrayList();

                loginUser.userGeek.userPictureList.add(picBigBean);
                loginUser.save();

                // picList and the stored list grow together, which is what dropUnregisteredPic
                // depends on when it removes both tails.
                picList.add(picBigBean);

                Params params = new Params();
                params.put("url",picBigBean.url);
                params.put("tinyUrl",picBigBean.tinyUrl);
                params.put("type","1");

                submitPicInfo(params);
            }

            @Override
            public void onFailure()
            {
                dismissProgressDialog();
            }

            @Override
            public void onStart()
            {
                showProgressDialog(String.format("正在上传 ...（%s/%s）",pendingCount - pendingPaths.size(),pendingCount));
            }
        });
    }

    void onImageReady(File cacheFile,Bitmap bitmap)
    {
        // The dialog can be dismissed while compression runs, so this is checked again on the main
        // thread before uploading.
        if (dialogDismissed)
        {
            dismissProgressDialog();
            return;
        }
        uploadImage(cacheFile);
        // Only the cache file is uploaded, so the bitmap can be recycled as soon as the upload has
        // been started.
        LBitmap.recycle(bitmap);
    }

    void compressImage(String path)
    {
        File file = new File(path);
        try
        {
            // Runs on a pool thread started by uploadNext; every outcome is posted to the main
            // handler because lists and views are touched there.
            Bitmap compressedBitmap = new Compressor(GeekUpLoadImageAct.this).setQuality(90).compressToBitmap(file);

            File destFile = LBitmap.getCacheFile();
            LBitmap.saveBitmap(compressedBitmap,destFile);
            // When there is no bitmap or no cache file, this path is skipped and the queue moves
            // on.
            if (compressedBitmap == null || destFile == null)
            {
                App.get().getMainHandler().post(() -> uploadNext());
                return;
            }
            App.get().getMainHandler().post(() -> onImageReady(destFile,compressedBitmap));
        } catch (IOException e)
        {
            e.printStackTrace();
            com.techwolf.lib.tlog.Logger.error(TAG,e.getMessage(),new Object[0]);
            // An I/O error also skips the path rather than ending the batch.
            App.get().getMainHandler().post(() -> uploadNext());
        }
    }

    private void setPendingPaths(List<String> paths)
    {
        // A null argument keeps the previous queue and count. A non-null list is copied, so
        // remove(0) does not change the caller's list.
        if (paths != null)
        {
            pendingPaths = new ArrayList<>(paths);
        }

        if (pendingPaths != null)
        {
            pendingCount = pendingPaths.size();
        }

        ActionReporter.postActionWithParam("piece_up_picnum",String.valueOf(pendingCount));

        uploadNext();
    }

    private void setCompleteEnabled(boolean enabled)
    {
        if (enabled)
        {
            mTvCmp.setBackgroundResource(R.drawable.bg_cmp_button_enabled);
        } else
        {
            mTvCmp.setBackgroundResource(R.drawable.bg_cmp_button_disabled);
        }
        mTvCmp.setEnabled(enabled);
    }

    private void updateUploadTip(int size)
    {
        // A zero count leaves the views as they are; refreshGrid covers the empty case with
        // showEmptyState.
        if (size == 0)
        {
            return;
        }

        mTvTip2.setVisibility(View.GONE);
        mIvTip.setVisibility(View.GONE);
        mGridView.setVisibility(View.VISIBLE);
        mTvUploadCountTip.setVisibility(View.VISIBLE);

        // Example: 3 photos leave 5 more to upload; at 8 or more, a completion message with the
        // number 8 is shown instead.
        int remain = 8 - size;
        if (remain > 0)
        {
            mTvUploadCountTip.setText(String.format("还可以上传%s张",remain));
        } else
        {
            mTvUploadCountTip.setText(String.format("真棒，你已经上传了%s张照片",8));
        }
    }

    void onPhotosPicked(List<String> paths)
    {
        if (paths != null)
        {
            setPendingPaths(new ArrayList<String>(paths));
        }
    }

    private void deletePic(final int position)
    {
        // Guards against an empty list and against a position past the end, such as the add tile
        // at index size.
        if (null == picList || (picList.size() == 0 | position >= picList.size()))
        {
            return;
        }
        final PicBigBean picBean = picList.get(position);

        // The photo is captured by object, so a position shift before the callback does not remove
        // the wrong photo.
        ImagePicker.deletePic(picBean,new ImagePicker.UploadCallback()
        {
            @Override
            public void onSuccess(PicBigBean picBigBean)
            {
                if (picList != null) picList.remove(picBean);
                if (loginUser.userGeek != null && loginUser.userGeek.userPictureList != null) loginUser.userGeek.userPictureList.remove(picBean);

                dismissProgressDialog();

                // Entries with the deleted pid are also removed from the user record loaded again
                // by uid, and that record is then saved.
                UserBean user = UserBean.getLoginUser(UserSession.getUid());
                if (user != null && UserSession.getRole() == ROLE.GEEK)
                {
                    GeekInfoBean geek = user.userGeek;
                    if (geek != null)
                    {
                        for (int i = 0; i < geek.userPictureList.size(); i++)
                        {
                            if (geek.userPictureList.get(i).pid == picBean.pid)
                            {
                                geek.userPictureList.remove(i);
                            }
                        }
                    }
                }
                user.save();

                refreshGrid();
            }

            @Override
            public void onFailure()
            {
                dismissProgressDialog();
            }

            @Override
            public void onStart()
            {
                showProgressDialog("正在删除");
            }
        });
    }

    void pickPhotos()
    {
        // The flag is reset so that a new batch can run after a dismissal stopped the last one.
        // Example: with 5 photos uploaded, at most 3 more can be picked.
        dialogDismissed = false;
        ImagePicker.pickImages(this,8 - picList.size(),paths -> onPhotosPicked(paths));
    }

    private void showEmptyState()
    {
        mTvTip2.setVisibility(View.VISIBLE);
        mIvTip.setVisibility(View.VISIBLE);
        mGridView.setVisibility(View.GONE);
        mTvUploadCountTip.setVisibility(View.GONE);
    }

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Only sets the flag; the step already running finishes, and the checks in uploadImage,
        // onImageReady and uploadNext stop the chain.
        dialogDismissed = true;
    }

    private void uploadNext()
    {
        // Every step of a batch ends back here; an empty queue or a dismissed dialog closes the
        // progress dialog and ends the batch.
        if (pendingPaths != null && pendingPaths.size() > 0 && !dialogDismissed)
        {
            String path = pendingPaths.remove(0);
            App.get().getThreadPool().execute(() -> compressImage(path));
        } else
        {
            dismissProgressDialog();
        }
    }

    private void refreshGrid()
    {

        if (picList == null) return;

        if (picList.size() == 0)
        {
            showEmptyState();
            setCompleteEnabled(false);
        } else
        {
            setCompleteEnabled(true);
            updateUploadTip(picList.size());

            List<Object> infos = new ArrayList<>();
            infos.addAll(picList);
            // The add tile is appended only while fewer than 8 photos exist, so a full grid cannot
            // open the picker.
            if (picList.size() < 8)
            {
                infos.add(new PhotoAddBean());
            }

            if (picAdapter != null)
            {
                picAdapter = null;
                mGridView.setAdapter(picAdapter);
            }

            // A new adapter is built on every refresh, and its add-tile callback opens the same
            // picker as the tip icon.
            picAdapter = new PhotoPickAdapter(GeekUpLoadImageAct.this,infos,() -> pickPhotos());
            mGridView.setAdapter(picAdapter);
        }
    }
}
