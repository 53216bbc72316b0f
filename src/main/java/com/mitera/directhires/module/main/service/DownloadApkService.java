/*
 * Downloads an APK update in the background and hands it to InstallAppActivity. onStartCommand
 * takes the "url" extra once, and startDownload builds a target file in the app cache's update
 * directory and starts a DownloadTask thread. That thread reports to the main-thread handler with
 * message codes: 0 shows the notification, 1 polls progress, 3 means finished, -1 means failure,
 * and 2 comes last to cancel the notification and stop the service. totalSize, downloadedSize,
 * downloading and filePath are written by the download thread and read in the handler.
 */
package com.mitera.directhires.module.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.mitera.directhires.base.App;
import com.mitera.directhires.common.thread.ThreadUtils;
import com.mitera.directhires.module.main.activity.InstallAppActivity;
import com.mitera.directhires.module.main.common.ProgressNotification;
import com.mitera.directhires.utils.ChannelUtil;
import com.monch.lbase.util.LText;
import com.monch.lbase.widget.T;
import com.techwolf.lib.tlog.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadApkService extends Service {

    private final String tag = "DownloadApkService";

    private String url;

    private int totalSize;

    private int downloadedSize;

    private File apkFile;

    private boolean downloading = false;

    private boolean started = false;

    private ProgressNotification notification;

    private String filePath;

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The started flag makes later start commands do nothing once a download has begun, and a
        // null intent starts nothing.
        if (!started && intent != null)
        {
            started = true;
            url = intent.getStringExtra("url");
            startDownload();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void startDownload()
    {
        if (!LText.empty(url))
        {
            // The name is the text between the last "/" and the last ".apk", so a URL that lacks
            // both, or has them in the other order, is skipped.
            int start = url.lastIndexOf("/");
            int end = url.lastIndexOf(".apk");

            if (start < 0 || end <= start)
            {
                return;
            }

            notification = new ProgressNotification(this);

            File path = new File(App.get().getAppCacheDir(), "update");
            if (!path.exists())
            {
                path.mkdirs();
            }
            // The substring keeps the leading "/", which becomes the separator after the
            // directory: for ".../app-2.apk" and channel c, the target is the update directory
            // path followed by "/app-2_c.apk".
            String fileName = url.substring(start, end) + "_" + ChannelUtil.getChannel(this) + ".apk";
            DownloadTask task = new DownloadTask(path.getAbsolutePath() + fileName);
            ThreadUtils.newThread(task, "Downloader").start();
        }
    }

    class DownloadTask implements Runnable
    {
        private String targetPath;

        public DownloadTask(String targetPath)
        {
            this.targetPath = targetPath;
        }

        @Override
        public void run() {
            downloading = true;
            InputStream inStream = null;
            FileOutputStream fos = null;
            try
            {
                URL httpsUrl = new URL(url);
                URLConnection connection = httpsUrl.openConnection();
                connection.setConnectTimeout(30 * 1000);
                connection.setReadTimeout(30 * 1000);
                // getContentLength is -1 when the server sends no length, and progress is then
                // never drawn.
                totalSize = connection.getContentLength();
                // Message 1 starts a polling loop that re-posts itself every 500 ms until
                // downloading turns false.
                handler.sendEmptyMessage(0);
                handler.sendEmptyMessage(1);

                filePath = targetPath;
                apkFile = new File(filePath);
                if (apkFile.exists())
                {
                    // A cached file whose size matches the reported length counts as already
                    // downloaded. The return still runs the finally block, so message 2 follows
                    // message 3.
                    if (apkFile.length() == totalSize)
                    {
                        handler.sendEmptyMessage(3);
                        return;
                    }
                    else
                    {
                        apkFile.delete();
                    }
                }

                inStream = connection.getInputStream();
                fos = new FileOutputStream(targetPath);
                int len = 0;
                byte[] buffer = new byte[10240];
                while ((len = inStream.read(buffer)) != -1)
                {
                    fos.write(buffer, 0, len);
                    downloadedSize += len;
                }
                handler.sendEmptyMessage(3);
            }
            catch (Exception e)
            {
                Logger.error(tag, "下载出现异常 + " +  e.getMessage());
                handler.sendEmptyMessage(-1);
            }
            finally
            {
                try
                {
                    if (fos != null)
                    {
                        fos.close();
                    }
                    if (inStream != null)
                    {
                        inStream.close();
                    }
                }
                catch (IOException e)
                {
                    Logger.error(tag, "关闭InputStream/OutputStream出现异常");
                }
                // Clearing downloading before posting 2 ends the progress loop at its next tick,
                // and 2 is handled after 3 or -1 because the handler queue keeps order.
                downloading = false;
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * Created when the service is constructed on the main thread, so every message is handled
     * there and may touch the notification and start activities.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what)
            {
                case -1:
                    T.ss("安装包下载失败.");
                    break;
                case 0://准备
                    notification.show();
                    break;
                case 1:// 更新进度条
                    if (downloading)
                    {
                        if (totalSize > 0)
                        {
                            // The long cast keeps downloadedSize * 100 from overflowing int:
                            // 30,000,000 bytes times 100 is 3,000,000,000, above
                            // Integer.MAX_VALUE, and with totalSize 60,000,000 the result is 50.
                            notification.setProgress((int) ((long) downloadedSize * 100 / totalSize));
                        }
                        handler.sendEmptyMessageDelayed(1, 500);
                    }
                    break;
                case 2:// 取消通知
                    notification.cancel();
                    stopSelf();
                    break;
                case 3:// 下载完毕，通知用户进行安装
                    Intent intent = new Intent(DownloadApkService.this, InstallAppActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("FilePath", filePath);
                    startActivity(intent);
                    stopSelf();
                    break;
            }
            return true;
        }
    });
}
