/*
 * Shows a bottom dialog that lists member renewal price options and reports choices through a
 * RenewFeeListener. onCreate inflates the layout, has ButterKnife bind the list and submit button,
 * reports the first preselected price and then hands the list to the adapter. Tapping a row marks
 * only that row as selected, reports it and refreshes the list, while clicks on the close icon and
 * the submit button go straight to the listener. show sizes the window after it is displayed.
 */
package com.mitera.directhires.module.member.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ScreenConfig;
import com.mitera.directhires.module.member.adaper.MemberRenewFeeAdapter;
import com.mitera.directhires.module.member.entity.MemberGradePriceItem;

import java.util.List;

public class MemberRenewFeeDialog extends Dialog implements View.OnClickListener {
    private List<MemberGradePriceItem> priceItems;
    private MemberRenewFeeAdapter adapter;
    private RenewFeeListener listener;

    @BindView(R.id.lv_member_renew_fee)
    ListView mLvRenewFee;
    @BindView(R.id.btn_submit_member_renew_fee)
    Button mBtnMemberRenewFee;

    /**
     * The list is stored for onCreate, which reads it when the dialog is first created.
     */
    public MemberRenewFeeDialog(@NonNull Activity activity, List<MemberGradePriceItem> priceItems) {
        super(activity, R.style.MemberCommonDialogStyle);
        this.priceItems = priceItems;
    }

    /**
     * Reports the price to the listener, then uses the item's button text for the submit button
     * when it has any; otherwise the button keeps its previous text. onCreate can reach this
     * method, so setListener has to be called before the first show.
     */
    private void onPriceSelected(MemberGradePriceItem priceItem) {
        listener.onPriceSelected(priceItem);
        if (!TextUtils.isEmpty(priceItem.getButtonText()))
            mBtnMemberRenewFee.setText(priceItem.getButtonText());
    }

    public void setListener(RenewFeeListener listener) {
        this.listener = listener;
    }

    @Override
    @OnClick({R.id.iv_close_member_renew_fee, R.id.btn_submit_member_renew_fee})
    public void onClick(View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_layout_member_renew_fee);
        ButterKnife.bind(this);
        // If onCreate runs again, the existing adapter is kept.
        if (adapter == null) {
            adapter = new MemberRenewFeeAdapter();
        }
        mLvRenewFee.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every other row's flag, so only the tapped row stays selected. For
                // example, tapping row 1 of three leaves the flags as 0,1,0, and the listener
                // hears about row 1 before its flag is set to 1.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    MemberGradePriceItem item = (MemberGradePriceItem) adapter.getData().get(i);
                    if (i == position) {
                        MemberRenewFeeDialog.this.onPriceSelected(item);
                        item.setSelected(1);
                    } else
                        item.setSelected(0);
                }
                adapter.notifyDataSetChanged();
            }
        });
        mLvRenewFee.setAdapter(adapter);
        // Any data the adapter already holds is cleared before the new list is set.
        adapter.getData().clear();
        for (MemberGradePriceItem value : priceItems) {
            // Only the first item flagged 1 is reported; break skips any later items flagged 1.
            if (value.getSelected() == 1) {
                onPriceSelected(value);
                break;
            }
        }
        adapter.setData(priceItems);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        assert window != null;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The params are changed after super.show so that they apply to the displayed window. For
        // example, a screenHeight of 1920 gives 1920*3/10 = 576 pixels; when screenWidth is not
        // positive, the height wraps the content instead.
        if (ScreenConfig.screenWidth > 0) {
            lp.height = ScreenConfig.screenHeight * 3 / 10;
        } else
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);
    }

    public interface RenewFeeListener {
        void onPriceSelected(MemberGradePriceItem selected);

        void onClick(View view);
    }
}
