// Stands in for the result callback of the app's copy of Matisse, which hands the picker's result straight
// back instead of through the activity's onActivityResult.
package com.zhihu.matisse.listener;

import android.content.Intent;

/** Hears the result of a pick or a shot; read the paths with {@code Matisse.obtainPathResult(data)}. */
public interface OnResultListener {
    void onResult(int requestCode, int resultCode, Intent data);
}
