/*
 * Gives verify screens a shared shell. onCreateView inflates a base layout holding a title bar and
 * a container, keeps the inflater, then calls initContent, where a subclass adds its own layout
 * with inflateAndAdd and looks up its views inside that container with findView or
 * findClickableView.
 */
package com.webank.facelight.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.R;
import com.webank.facelight.ui.component.TitleBar;

public abstract class BaseVerifyFragment extends Fragment implements View.OnClickListener{

    private TitleBar titleBar;
    private LinearLayout rootLayout;
    private LayoutInflater inflater;

    /**
     * The cast is unchecked, so callers can assign the result to any type; a wrong type fails with
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T> T findView(int id){
        return (T) rootLayout.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findClickableView(int id){
        T view=(T) rootLayout.findViewById(id);
        view.setOnClickListener(this);
        return view;
    }

    public View inflateAndAdd(int layoutId){
        View view=inflater.inflate(layoutId,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        rootLayout.addView(view);
        return rootLayout;
    }

    public abstract void initContent();

    public void hideTitleBar() {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that inflateAndAdd can inflate subclass layouts later, from inside initContent.
        this.inflater=inflater;
        View rootView=
                inflater.inflate(R.layout.wbcf_base_fragment_layout,container,false);
        // rootLayout must be set before initContent runs, because every lookup helper above
        // searches only within it.
        rootLayout=rootView.findViewById(R.id.wbcf_contain);
        titleBar=findView(R.id.wbcf_title_bar);
        initContent();
        return rootView;
    }


}
