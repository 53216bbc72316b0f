/*
 * Builds the behaviour tab. It sets the description, attaches a new CreditTaskAdapter to the task
 * list, and uses that adapter's count to choose between the behaviour list and a note.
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
import com.mitera.directhires.module.credit.adapter.CreditTaskAdapter;

/**
 * The behaviour tab of raising the credit score: the behaviours that count, the tasks that raise it, or a note when
 * there is none.
 */
public class CreditBehaviorFragmentB extends BaseFragment {
    ListView mLvCreditBehavior;
    ListView mLvCreditTask;
    TextView tvCreditBehaviorDes;
    TextView tvCreditNoBehavior;

    /**
     * Takes no arguments, unlike the authentication tab; what it shows comes from the layout and
     * the adapter.
     */
    public static CreditBehaviorFragmentB newInstance() {
        return new CreditBehaviorFragmentB();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_credit_behavior_b, container, false);
        ButterKnife.bind(this, view);
        tvCreditBehaviorDes.setText("良好的招聘行为可提升信用分");
        CreditTaskAdapter tasks = new CreditTaskAdapter();
        mLvCreditTask.setAdapter(tasks);
        // The count is read just after the adapter is built, so it is whatever CreditTaskAdapter
        // holds when constructed. Zero shows the note and hides mLvCreditBehavior.
        boolean empty = tasks.getCount() == 0;
        tvCreditNoBehavior.setText("暂无行为记录");
        tvCreditNoBehavior.setVisibility(empty ? View.VISIBLE : View.GONE);
        mLvCreditBehavior.setVisibility(empty ? View.GONE : View.VISIBLE);
        return view;
    }
}
