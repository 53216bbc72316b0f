/*
 * Full-screen activity that hands the APK whose path arrives in the FilePath extra to the system
 * installer, then finishes. On Android O and later, if the app may not yet request package
 * installs, it first opens the unknown-sources settings and waits. When that request returns,
 * onActivityResult calls installApk with isActiveResume true, which skips the permission check and
 * launches the installer. A missing path finishes at once, and a failure to start the installer
 * shows a toast.
 */
package com.mitera.directhires.module.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;

import java.io.File;

public class InstallAppActivity extends BaseActivity {

    /**
     * 安装包路径
     */
    private String filePath;

    /**
     * Matched in onActivityResult to recognise the return from the unknown-sources settings.
     */
    private final int requestCode = 10086;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_installappactivity);

        filePath = getIntent().getStringExtra("FilePath");

        installApk(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 安装APK
     */
    private void installApk(boolean isActiveResume) {
        if (filePath == null){
            finish();
            return;
        }

        File file = new File(filePath);

        // The check runs only on O and later, where canRequestPackageInstalls exists. On return
        // from settings (isActiveResume true) it is bypassed whatever the user chose there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // Returns without finishing, so this activity stays open until the settings screen
            // delivers its result.
            if (!canRequestInstalls() && !isActiveResume){
                openInstallPermissionSettings();
                return;
            }
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //provider authorities
                //授予读取权限
                Uri contentUri = FileProvider.getUriForFile(this, "com.mitera.directhires.fileprovider", file);
                // setFlags replaces every flag, so on this branch only the read grant is set.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } else {
                // Before N a plain file Uri works, and the installer is started in a new task.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "更新失败", Toast.LENGTH_SHORT).show();
        } finally {
            // The activity finishes whether or not the installer started, so it doesn't stay
            // behind it.
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean canRequestInstalls(){
        return getPackageManager().canRequestPackageInstalls();
    }

    /**
     * 引导用户开启权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void openInstallPermissionSettings(){
        Intent installIntent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(installIntent,requestCode);
    }

    public void click(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the settings request triggers the second install attempt; other results are passed
        // to the superclass and otherwise ignored.
        if (requestCode == this.requestCode){
            //从设置页返回后继续安装
            installApk(true);
        }
    }
}
