package com.mitera.directhires.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.mitera.directhires.common.widget.GCommonTitleBar;

/**
 * Base of the app's screens: a progress dialog, the requester of plain API calls and the title bar helpers.
 */
public class BaseActivity extends AppCompatActivity {

    /** Log tag of the screens that have none of their own. */
    public static final String TAG = "BaseActivity";

    private ProgressDialog progressDialog;
    private Request httpClient;

    /** Shows a progress dialog with the text, or changes the text of the one shown. */
    public void showProgressDialog(String text) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(text);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /** Closes the progress dialog if it is shown. */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The requester for this screen's plain API calls. */
    public Request getHttpClient() {
        if (httpClient == null) {
            httpClient = new Request(getClass().getSimpleName());
        }
        return httpClient;
    }

    /** Sets the title; with showBack the title bar's back button closes the screen. */
    public void initTitle(String title, boolean showBack) {
        initTitle(title, showBack, null, 0, null, 0, null, null, null);
    }

    /** Sets the title with a back button that runs the listener instead of closing the screen. */
    public void initTitle(String title, boolean showBack, View.OnClickListener backListener) {
        initTitle(title, showBack, backListener, 0, null, 0, null, null, null);
    }

    /**
     * Sets the title bar: the title, the back button and its listener (null closes the screen), and the right action
     * with its listener: the text when it is not empty, else the first icon that is not 0. The bar is the layout's
     * {@link GCommonTitleBar}; a layout without one shows the title in the action bar.
     */
    public void initTitle(String title, boolean showBack, final View.OnClickListener backListener,
                          int rightIcon, View.OnClickListener rightIconListener,
                          int rightIcon2, View.OnClickListener rightIcon2Listener,
                          String rightText, View.OnClickListener rightTextListener) {
        setTitle(title);
        GCommonTitleBar bar = findTitleBar(getWindow().getDecorView());
        if (bar == null) {
            return;
        }
        bar.getCenterTextView().setText(title);
        bar.getLeftImageButton().setVisibility(showBack ? View.VISIBLE : View.GONE);
        bar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backListener != null) {
                    backListener.onClick(v);
                } else {
                    finish();
                }
            }
        });
        boolean hasText = rightText != null && rightText.length() > 0;
        bar.getRightTextView().setVisibility(hasText ? View.VISIBLE : View.GONE);
        if (hasText) {
            bar.getRightTextView().setText(rightText);
            bar.getRightTextView().setOnClickListener(rightTextListener);
        } else if (rightIcon != 0 || rightIcon2 != 0) {
            bar.getRightTextView().setVisibility(View.VISIBLE);
            bar.getRightTextView().setText("");
            bar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon != 0 ? rightIcon : rightIcon2, 0);
            bar.getRightTextView().setOnClickListener(rightIcon != 0 ? rightIconListener : rightIcon2Listener);
        }
    }

    private static GCommonTitleBar findTitleBar(View view) {
        if (view instanceof GCommonTitleBar) {
            return (GCommonTitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GCommonTitleBar bar = findTitleBar(group.getChildAt(i));
                if (bar != null) {
                    return bar;
                }
            }
        }
        return null;
    }

    /** Hides the soft keyboard that the view's window shows. */
    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Whether the phone has a connected network. */
    public boolean isNetworkAvailable(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    protected void onDestroy() {
        dismissProgressDialog();
        super.onDestroy();
    }
}
