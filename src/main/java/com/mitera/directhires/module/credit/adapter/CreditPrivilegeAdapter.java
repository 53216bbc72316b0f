/*
 * Shows each CreditPrivilege of a CreditInfoResp as a row with a remote icon, a brief text and a
 * divider line. getLayoutId and createViewHolder supply the item_credit_privilege layout and its
 * holder. The holder's bindData then fills the row from one privilege.
 */
package com.mitera.directhires.module.credit.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;

import net.api.CreditInfoResp;

/**
 * @Description 信用特权列表 适配器；
 */
public class CreditPrivilegeAdapter extends BaseListAdapter<CreditInfoResp.CreditPrivilege, CreditPrivilegeAdapter.CreditPrivilegeViewHolder> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_credit_privilege;
    }

    @Override
    protected CreditPrivilegeViewHolder createViewHolder(View convertView) {
        return new CreditPrivilegeViewHolder(convertView);
    }


    class CreditPrivilegeViewHolder extends BaseViewHolder<CreditInfoResp.CreditPrivilege> {

        @BindView(R.id.iv_privilege_ic)
        SimpleDraweeView mIvPrivilegeIc;
        @BindView(R.id.tv_privilege_des)
        TextView mTvPrivilegeDes;
        @BindView(R.id.view_privilege_line)
        View mViewPrivilegeLine;

        CreditPrivilegeViewHolder(View itemView) {
            // Fills the three @BindView fields from the row view, which bindData needs before it
            // can run.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(CreditInfoResp.CreditPrivilege privilege, int position) {
            mIvPrivilegeIc.setImageURI(Uri.parse(privilege.getPicImg()));
            mTvPrivilegeDes.setText(privilege.getBrief());
            // The divider depends on the privilege's isLastItem flag, not on the position
            // argument. The flagged privilege hides its divider, and every other row sets it
            // visible again, so a reused row that last held the flagged item gets its line back.
            if (privilege.isLastItem()) {
                mViewPrivilegeLine.setVisibility(View.GONE);
            }else{
                mViewPrivilegeLine.setVisibility(View.VISIBLE);
            }
        }
    }

}
