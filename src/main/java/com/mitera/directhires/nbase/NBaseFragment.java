/*
 * Base fragment that inflates the layout given by getLayoutId, binds it with ButterKnife and
 * handles the title_back control through onBackClick. onCreateView stores the Unbinder that
 * onDestroyView later releases, so each destroyed view must have been created through onCreateView
 * first. onAttach logs the subclass name and the names of all fragments the manager currently
 * holds. Back pops the fragment back stack when the manager holds more than one fragment, and
 * otherwise hands the event to the activity.
 */
package com.mitera.directhires.nbase;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.techwolf.lib.tlog.Logger;

import java.util.List;

public abstract class NBaseFragment extends Fragment {
    public static final String TAG = "NBaseFragment";

    private Unbinder unbinder;

    /**
     * Layout resource id that onCreateView inflates for each new view.
     */
    protected abstract int getLayoutId();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Logger.info(TAG, "onAttach ->" + this.getClass().getSimpleName(), new Object[0]);
        logFragmentStack();
    }

    private void logFragmentStack() {
        List<Fragment> list = getFragmentManager().getFragments();
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for(Fragment f : list) {
            // Each name gets a trailing comma, including the last, e.g. two fragments A and B log
            // as [A,B,].
            sb.append(f.getClass().getSimpleName()).append(",");
        }
        sb.append("]");
        Logger.info(TAG, "fragment stack->" + sb.toString(), new Object[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
         // attachToRoot is false because the fragment manager adds the returned view to the
         // container itself.
         View view = inflater.inflate(getLayoutId(), container, false);
        // Kept so onDestroyView can release the click binding made on this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * back
     */
    @OnClick
    public void onBackClick() {
        List<Fragment> fragments = getFragmentManager().getFragments();
        // With more than one fragment present, popping one leaves another showing. Otherwise the
        // activity handles back: it pops the stack itself, or closes the screen when it is empty.
        if (!fragments.isEmpty() && fragments.size() > 1) {
            // popBackStack is asynchronous; the pop happens when the manager next runs its pending
            // operations.
            getFragmentManager().popBackStack();
        } else {
            getActivity().onBackPressed();
        }
    }
}
