/*
 * Shows one text label with a delete icon, tied to an id given at construction. Tapping the icon
 * passes that id to the registered delete listener, but only when both the listener and the id are
 * non-null.
 */
package com.mitera.directhires.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitera.directhires.R;

public class SelectedShopLureLayout extends RelativeLayout {
    private RelativeLayout rootLayout;
    private TextView contentText;
    private ImageView deleteButton;
    private String lureId;

    private OnLureDeleteListener lureDeleteListener;

    public SelectedShopLureLayout(Context context, String id) {
        super(context);
        this.lureId = id;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root attaches the layout and returns this view, so the cast
        // to RelativeLayout holds.
        rootLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_selected_shop_lure, this);
        contentText = rootLayout.findViewById(R.id.tv_name);
        deleteButton = rootLayout.findViewById(R.id.iv_delete_icon);
        deleteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed back rather than the text, so callers identify which entry to
                // remove by id.
                if (lureDeleteListener != null && lureId != null) {
                    lureDeleteListener.onDelete(lureId);
                }
            }
        });

    }

    public void getText() {
        contentText.getText();
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    public void setOnLureDeleteListener(OnLureDeleteListener listener) {
        this.lureDeleteListener = listener;
    }


    public void setText(String text) {
        contentText.setText(text);

    }

    public interface OnLureDeleteListener {
        void onDelete(String id);
    }
}
