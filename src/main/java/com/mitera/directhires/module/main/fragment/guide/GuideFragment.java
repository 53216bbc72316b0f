/*
 * Shows one full-screen guide image. newInstance stores a drawable resource id in the arguments
 * Bundle under "resource". onCreateView inflates an ImageView layout, and onViewCreated reads the
 * id back and sets it as that view's background.
 */
package com.mitera.directhires.module.main.fragment.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.mitera.directhires.R;

/**
 * 显示引导图的fragment
 */
public class GuideFragment extends Fragment
{
    ImageView imageView;

    /**
     * Passing the id through setArguments rather than a field lets the system recreate the
     * fragment with the same image.
     */
    public static GuideFragment newInstance(int resource)
    {
        Bundle args = new Bundle();
        GuideFragment fragment = new GuideFragment();
        args.putInt("resource", resource);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        imageView = (ImageView) inflater.inflate(R.layout.f_guide_image, container, false);
        return imageView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        int resource = getArguments().getInt("resource");
        imageView.setBackgroundResource(resource);
    }
}
