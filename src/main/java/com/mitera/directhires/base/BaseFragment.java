package com.mitera.directhires.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments: the progress dialog of the hosting screen, the requester of plain API calls, and
 * {@link #onSelected} for fragments shown as pages of a tab pager.
 */
public class BaseFragment extends Fragment {

    /** The screen this fragment is attached to; null before it is attached. */
    protected Activity activity;

    private Request httpClient;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /** Shows the hosting screen's progress dialog with the text. */
    public void showProgressDialog(String text) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgressDialog(text);
        }
    }

    /** Closes the hosting screen's progress dialog. */
    public void dismissProgressDialog() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissProgressDialog();
        }
    }

    /** The requester for this fragment's plain API calls. */
    public Request getHttpClient() {
        if (httpClient == null) {
            httpClient = new Request(getClass().getSimpleName());
        }
        return httpClient;
    }

    /** Called when the pager that holds this fragment turns to it. */
    public void onSelected() {
    }

    /** Loads the fragment's content again; fragments with content to refresh override it. */
    public void reload() {
    }
}
