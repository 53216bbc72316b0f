/*
 * Copies text to the system clipboard as a plain-text clip labeled "copy", using the application
 * context from App.get(), then shows a short toast confirming the copy.
 */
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

    public static void copyToClipboard(String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) App.get().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData clipData = ClipData.newPlainText("copy", text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(clipData);
        Toast.makeText(App.get(), "已复制", Toast.LENGTH_SHORT).show();
    }

}
