/*
 * Lists the part-time positions a user has selected, showing each position's name with a delete
 * icon. BaseListAdapter supplies the list handling, and this class gives it the row layout and a
 * holder built by createViewHolder. A tap on the delete icon reports the row's position to an
 * OnDeleteListener; this class removes nothing itself.
 */
package com.mitera.directhires.module.main.fragment.geek.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseListAdapter;
import com.mitera.directhires.base.BaseViewHolder;

import net.api.GeekIntentionDetailResponse;

public class GeekPartJobSelectedAdapter
        extends BaseListAdapter<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean, GeekPartJobSelectedAdapter.GeekPartJobSelectedViewHolder> {

    private OnDeleteListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_geek_part_job_selected;
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    /**
     * Only delegates, so overriding createViewHolder is what changes the holder that initHolder
     * returns.
     */
    protected BaseViewHolder initHolder(View paramView) {
        return createViewHolder(paramView);
    }

    protected GeekPartJobSelectedViewHolder createViewHolder(View itemView) {
        return new GeekPartJobSelectedViewHolder(itemView);
    }

    class GeekPartJobSelectedViewHolder
            extends BaseViewHolder<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> {
        @BindView(R.id.tv_name)
        TextView  mTvName;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        GeekPartJobSelectedViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean userPositionBean,
                final int position) {
            mTvName.setText(userPositionBean.name);
            // The inner holder reads the adapter's listener field at tap time, so a listener set
            // after binding still receives the call, and with none set the tap does nothing. The
            // position reported is the one passed in at bind time.
            mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(position);
                    }
                }
            });
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
