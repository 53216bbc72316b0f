/*
 * Lists credit score gains and losses as CreditGetOrLostEntity rows of two kinds. getItemViewType
 * returns 0 for an entity with isShowTitle and 1 otherwise. getLayoutIdForType and
 * createViewHolderForType use the same numbers to pick the titled layout and holder or the
 * untitled ones. bindItem then calls the holder's bind to fill its views, and a titled row's more
 * link posts a CreditFlag to the default EventBus. The type numbers in these three methods must
 * stay in step, and getViewTypeCount must stay 2.
 */
package com.mitera.directhires.module.credit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseHolderAdapter;
import com.mitera.directhires.module.credit.entity.CreditGetOrLostEntity;
import com.mitera.directhires.module.credit.model.CreditFlag;
import com.monch.lbase.orm.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 得分，失分适配器；
 */
public class CreditGetOrLostAdapter extends BaseHolderAdapter<CreditGetOrLostEntity, CreditGetOrLostAdapter.CreditGetOrLostViewHolder> {
    @Override
    protected CreditGetOrLostViewHolder createViewHolder(View convertView) {
        // This adapter makes its holders in createViewHolderForType, which receives the row type.
        return null;
    }

    @Override
    protected CreditGetOrLostViewHolder createViewHolderForType(View convertView, int type) {
        // Type 0 matches a titled entity from getItemViewType. Every other value falls through to
        // the untitled holder.
        if (type == 0) {
            return new CreditHasTitleViewHolder(convertView);
        } else {
            return new CreditNOTitleViewHolder(convertView);
        }
    }

    @Override
    protected void bindItem(CreditGetOrLostViewHolder holder, CreditGetOrLostEntity item) {
        holder.bind(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the entity at this position from getData. For example, an entity with isShowTitle
        // true gives type 0, so its row uses item_credit_has_title.
        CreditGetOrLostEntity item = getData().get(position);
        if (item.isShowTitle()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * The count must cover every value getItemViewType returns, here 0 and 1, because list
     * adapters expect types from 0 up to one less than this count.
     */
    @Override
    public int getViewTypeCount() {
        //类型的个数
        return 2;
    }

    @Override
    protected int getLayoutId() {
        // 0 is not a layout. Layouts here come from getLayoutIdForType, chosen by row type.
        return 0;
    }

    @Override
    protected int getLayoutIdForType(int type) {
        // Uses the same numbering as getItemViewType: 0 is the titled layout and any other value
        // the untitled one.
        if (type == 0) {
            return R.layout.item_credit_has_title;
        } else {
            return R.layout.item_credit_no_title;
        }
    }

    public static abstract class CreditGetOrLostViewHolder {
        public abstract void bind(CreditGetOrLostEntity item);
    }

    /**
     * Not static, so it keeps a reference to the adapter. Holds the title, count and more-link
     * views of a titled row.
     */
    class CreditHasTitleViewHolder extends CreditGetOrLostViewHolder {

        @BindView(R.id.tv_credit_has_or_lost_title)
        TextView tvCreditHasOrLostTitle;
        @BindView(R.id.tv_credit_has_or_lost_num)
        TextView tvCreditHasOrLostNum;
        @BindView(R.id.tv_credit_more)
        TextView tvCreditMore;

        public CreditHasTitleViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void bind(final CreditGetOrLostEntity entity) {
            // A null title or count clears its view so a reused row shows nothing stale. The count
            // is wrapped in parentheses, so 5 shows as (5).
            if (entity.getCreditTitle() != null)
                tvCreditHasOrLostTitle.setText(entity.getCreditTitle());
            else
                tvCreditHasOrLostTitle.setText("");
            if (entity.getBehaviorNum() != null)
                tvCreditHasOrLostNum.setText("(" + entity.getBehaviorNum() + ")");
            else
                tvCreditHasOrLostNum.setText("");

            Log.e("bbb", entity.isMoreData());
            // The more link shows only when there is more data. Its click posts a CreditFlag
            // carrying isObserveCredit to EventBus.getDefault().post.
            if (entity.isMoreData()) {
                tvCreditMore.setVisibility(View.VISIBLE);
            } else {
                tvCreditMore.setVisibility(View.GONE);
            }
            // The listener is set on every bind, even when the link is hidden, and replaces the
            // one from the row's previous entity.
            tvCreditMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new CreditFlag(entity.isObserveCredit()));
                }
            });
        }

    }

    class CreditNOTitleViewHolder extends CreditGetOrLostViewHolder {

        @BindView(R.id.tv_credit_behavior_des)
        TextView tvCreditBehaviorDes;
        @BindView(R.id.tv_credit_des)
        TextView tvCreditDes;
        @BindView(R.id.tv_credit_name)
        TextView tvCreditName;
        @BindView(R.id.iv_credit_img)
        ImageView ivCreditImg;
        @BindView(R.id.tv_credit_date)
        TextView tvCreditDate;


        public CreditNOTitleViewHolder(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void bind(CreditGetOrLostEntity item) {
            // A null or empty date clears the date view. The name is set even when null.
            if (item.getTime() != null && !item.getTime().equals(""))
                tvCreditDate.setText(item.getTime());
            else
                tvCreditDate.setText("");

            tvCreditName.setText(item.getName());
            // When getDescribe is null, tvCreditDes keeps whatever text it already had.
            if (item.getDescribe() != null)
                tvCreditDes.setText(item.getDescribe());
            // The behavior line shows only when its text is present. Otherwise it is hidden, so
            // the row drops that line.
            if (item.getCreditBehaviorDes() != null) {
                tvCreditBehaviorDes.setVisibility(View.VISIBLE);
                tvCreditBehaviorDes.setText(item.getCreditBehaviorDes());
            }else{
                tvCreditBehaviorDes.setVisibility(View.GONE);
            }

            // The image comes from a resource id on the entity, not from a URL as in the other
            // credit rows.
            ivCreditImg.setImageResource(item.getImgResId());

        }
    }
}
