/*
 * Shows the credit authentication items of a BossCreditUpgradeResponse as list rows. getLayoutId
 * names the single row layout, createViewHolder wraps each row view in a
 * CreditWithoutAuthViewHolder, and bindItem passes each item to that holder's bind. bind fills the
 * image, title and description, then uses the status to choose between a state label and a go
 * button. A tap on the button posts a CreditLabel built from the item's URL to the default
 * EventBus.
 */
package com.mitera.directhires.module.credit.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.module.credit.model.CreditLabel;

import net.api.BossCreditUpgradeResponse;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 认证适配器；
 */
public class CreditAuthAdapter extends BaseHolderAdapter<BossCreditUpgradeResponse.CreditStaticItem, CreditAuthAdapter.CreditAuthViewHolder> {
    @Override
    protected int getLayoutId() {
        // Only one layout is used, so every row gets the same holder type.
        return R.layout.item_credit_without_auth;
    }

    @Override
    protected CreditAuthViewHolder createViewHolder(View convertView) {
        // The declared return type is the abstract CreditAuthViewHolder, so bindItem can call bind
        // without knowing the concrete holder.
        return new CreditWithoutAuthViewHolder(convertView);
    }

    @Override
    protected void bindItem(CreditAuthViewHolder holder, BossCreditUpgradeResponse.CreditStaticItem item) {
        holder.bind(item);
    }

    /**
     * Abstract base that keeps bindItem unaware of which row holder it has. Subclasses fill their
     * own views in bind.
     */
    public abstract static class CreditAuthViewHolder {
        public abstract void bind(BossCreditUpgradeResponse.CreditStaticItem item);
    }

    /**
     * Not static, so each holder keeps a reference to its enclosing adapter.
     */
    class CreditWithoutAuthViewHolder extends CreditAuthViewHolder {
        @BindView(R.id.iv_without_auth)
        SimpleDraweeView ivWithoutAuth;
        @BindView(R.id.tv_without_auth_name)
        TextView tvWithoutAuthName;
        @BindView(R.id.tv_without_auth_des)
        TextView tvWithoutAuthDes;
        @BindView(R.id.tv_go_auth)
        TextView tvGoAuth;
        @BindView(R.id.tv_auth_state)
        TextView tvAuthState;

        public CreditWithoutAuthViewHolder(View convertView) {
            // Fills the @BindView fields from convertView. They stay null until this runs, so it
            // must come before any bind call.
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void bind(final BossCreditUpgradeResponse.CreditStaticItem item) {
            // A null image, title or description clears that view, so a recycled row does not
            // keep what it showed before.
            if (item.getImg() != null) {
                Uri uri = Uri.parse(item.getImg());
                ivWithoutAuth.setImageURI(uri);
            } else {
                ivWithoutAuth.setImageURI((Uri) null);
            }

            if (item.getTitle() != null) {
                tvWithoutAuthName.setText(item.getTitle());
            } else {
                tvWithoutAuthName.setText("");
            }
            if (item.getDesc() != null) {
                tvWithoutAuthDes.setText(item.getDesc());
            } else {
                tvWithoutAuthDes.setText("");
            }

            // Status 3 and status 1 both hide the go button and put buttonTitle in the state
            // label, differing only in text color. Any other status, for example 0 or 2, shows
            // buttonTitle on the go button and hides the state label.
            if (item.getStatus() == 3) {
                tvGoAuth.setVisibility(View.GONE);
                tvAuthState.setVisibility(View.VISIBLE);
                tvAuthState.setTextColor(Color.parseColor("#FBB251"));
                tvAuthState.setText(item.getButtonTitle());
            } else if (item.getStatus() == 1) {
                tvGoAuth.setVisibility(View.GONE);
                tvAuthState.setVisibility(View.VISIBLE);
                tvAuthState.setTextColor(Color.parseColor("#00C194"));
                tvAuthState.setText(item.getButtonTitle());
            } else {
                tvGoAuth.setVisibility(View.VISIBLE);
                tvGoAuth.setText(item.getButtonTitle());
                tvAuthState.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind, so a click uses this row's item URL. It is
            // set for every status but can only be tapped when the button is visible, meaning any
            // status other than 1 or 3. The CreditLabel goes to EventBus.getDefault().post.
            tvGoAuth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getUrl is read when the tap happens, not when the row is bound.
                    CreditLabel label = new CreditLabel(item.getUrl());
                    EventBus.getDefault().post(label);
                }
            });

        }
    }

}
