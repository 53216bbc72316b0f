package com.mitera.directhires.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.mitera.directhires.base.App;

/**
 * 剪贴板帮助类
 */

public class ClipboardHelper {

    /**
     * Copies plain text under the label "copy" and always toasts "已复制". It uses the App context,
     * so no Activity is needed.
     */
    public static void copyToClipboard(String gerder) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("copy", gerder);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast.makeText(App.get(), "已复制", Toast.LENGTH_SHORT).show();
    }

}
