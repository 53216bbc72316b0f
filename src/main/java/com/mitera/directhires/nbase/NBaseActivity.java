package com.mitera.directhires.nbase;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A screen built from one layout: it sets {@link #getLayoutId()}, binds the views, then lets the
 * screen fill its title ({@link #initTitle}) and content ({@link #setupContent}). The layout's
 * back view (if any) closes the screen through {@link #onBackClick()}.
 */
public abstract class NBaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    /** Fills the title bar; nothing by default. */
    protected void initTitle(Bundle savedInstanceState) {
    }

    /** Fills the content; nothing by default. */
    protected void setupContent(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initTitle(savedInstanceState);
        setupContent(savedInstanceState);
    }

    /** The back view was tapped: the screen closes. */
    public void onBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }
}
