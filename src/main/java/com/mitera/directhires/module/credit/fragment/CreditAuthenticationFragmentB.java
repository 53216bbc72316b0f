/*
 * Shows the authentication items that a new instance receives as a serializable argument.
 * onCreateView reads them back from the arguments, puts them in a list through CreditAuthAdapter,
 * and swaps the list for a note when none is left.
 */
package com.mitera.directhires.module.credit.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseFragment;
import com.mitera.directhires.module.credit.adapter.CreditAuthAdapter;

import java.io.Serializable;
import java.util.List;

import net.api.BossCreditUpgradeResponse;

/**
 * The authentication tab of raising the credit score: the authentications that raise it, or a note when none is left.
 */
public class CreditAuthenticationFragmentB extends BaseFragment {
    ListView rlCreditAuth;
    TextView tvCreditAuthDes;
    TextView tvCreditNoAuth;

    /**
     * The items are stored in the fragment's arguments, so they come back if the system recreates
     * the fragment. The list's class must be Serializable, such as ArrayList, or the cast throws;
     * null passes the cast.
     */
    public static CreditAuthenticationFragmentB newInstance(List<BossCreditUpgradeResponse.CreditStaticItem> items) {
        CreditAuthenticationFragmentB fragment = new CreditAuthenticationFragmentB();
        Bundle args = new Bundle();
        args.putSerializable("credit_auth_items", (Serializable) items);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_authentication_b, container, false);
        ButterKnife.bind(this, view);
        List<BossCreditUpgradeResponse.CreditStaticItem> items =
                (List<BossCreditUpgradeResponse.CreditStaticItem>) getArguments().getSerializable("credit_auth_items");
        tvCreditAuthDes.setText("完成认证可提升信用分");
        // A null argument and an empty list count the same: for example, zero items leave the note
        // VISIBLE and the list GONE.
        boolean empty = items == null || items.isEmpty();
        tvCreditNoAuth.setText("暂无可完成的认证");
        tvCreditNoAuth.setVisibility(empty ? View.VISIBLE : View.GONE);
        rlCreditAuth.setVisibility(empty ? View.GONE : View.VISIBLE);
        CreditAuthAdapter adapter = new CreditAuthAdapter();
        // The adapter is set in both cases; when the list is empty it is hidden, so its rows are
        // not seen.
        adapter.setData(items);
        rlCreditAuth.setAdapter(adapter);
        return view;
    }
}
