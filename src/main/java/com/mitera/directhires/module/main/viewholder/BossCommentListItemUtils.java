/*
 * Builds and fills one row of a comment list. createView inflates the row layout and caches its
 * child views in a CommentViewHolder, and bindView later copies one EvaluationItem into those
 * cached views. createView must run on a holder before bindView, because bindView uses the
 * holder's fields without checking them. The authenticity field holds a JSON string array, which
 * is parsed with the shared Gson instance into at most six tag labels. hideTags clears all six tag
 * slots when there is nothing to show.
 */
package com.mitera.directhires.module.main.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.module.main.entity.EvaluationItem;
import com.mitera.directhires.utils.GsonHolder;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.ratingbar.XLHRatingBarV1;

public class BossCommentListItemUtils {
    private Context context;
    private LayoutInflater inflater;

    public BossCommentListItemUtils(Context context) {

        // The inflater is looked up once here and reused for every createView call.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }

    public View createView(CommentViewHolder holder) {
        // Inflated with a null parent, so the root's XML layout params are not applied and the
        // caller must attach the returned view itself.
        View view = inflater.inflate(R.layout.item_boss_comment_list, null);
        // A null holder still gets a usable view, just with no child references cached.
        if (holder == null) {
            return view;
        }
        holder.avatarView = view.findViewById(R.id.sv_avator);
        holder.dateView = view.findViewById(R.id.tv_date);
        holder.nameView = view.findViewById(R.id.tv_name);
        holder.evaluationView = view.findViewById(R.id.tv_evaluation);
        holder.ratingBar = (XLHRatingBarV1) view.findViewById(R.id.ratingBar);
        holder.contentView = view.findViewById(R.id.tv_content);

        holder.tagView1 = (TextView) view.findViewById(R.id.tv_tag1);
        holder.tagView2 = (TextView) view.findViewById(R.id.tv_tag2);
        holder.tagView3 = (TextView) view.findViewById(R.id.tv_tag3);
        holder.tagView4 = (TextView) view.findViewById(R.id.tv_tag4);
        holder.tagView5 = (TextView) view.findViewById(R.id.tv_tag5);
        holder.tagView6 = (TextView) view.findViewById(R.id.tv_tag6);

        holder.divider = view.findViewById(R.id.divider_2);

        return view;
    }

    public void bindView(CommentViewHolder holder, EvaluationItem item, int pos, int totalItem) {
        if (holder == null) {
            return;
        }
        if (item == null) {
            return;
        }

        // An empty header URL leaves the avatar image as it was instead of clearing it.
        if (!TextUtils.isEmpty(item.userHeaderUrl)) {
            holder.avatarView.setImageURI(ImageUrlHelper.toUri(item.userHeaderUrl));
        }

        holder.dateView.setText(item.dateDesc);
        holder.nameView.setText(item.userName);
        holder.evaluationView.setText(item.evaluationDesc);
        holder.ratingBar.setCountSelected(item.score);
        holder.contentView.setText(item.textEvaluation);

        // The divider is made INVISIBLE, keeping its space, only when the list has exactly one
        // item. pos is not consulted, so with several items every row shows it, the last one
        // included.
        if (totalItem == 1) {
            holder.divider.setVisibility(View.INVISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // authenticity is read as a JSON array of strings, e.g. ["a","b"] parses to two tags, a
        // and b.
        if (item.authenticity != null && !TextUtils.isEmpty(item.authenticity)) {
            String[] tags = GsonHolder.getGson().fromJson(item.authenticity, String[].class);

            // If Gson yields null, no tag visibility or text is changed in this bind.
            if (tags != null) {
                // Clamps the count to the six slots. Nine parsed tags fall into case 6 and only
                // the first six are shown. An empty array gives 0 and reaches default, which hides
                // every slot. Each case sets all six visibilities, so a row reused from a longer
                // list does not keep extra tags showing.
                switch (Math.min(tags.length, 6)) {
                    case 1:
                        holder.tagView1.setVisibility(View.VISIBLE);
                        holder.tagView2.setVisibility(View.GONE);
                        holder.tagView3.setVisibility(View.GONE);
                        holder.tagView4.setVisibility(View.GONE);
                        holder.tagView5.setVisibility(View.GONE);
                        holder.tagView6.setVisibility(View.GONE);
                        holder.tagView1.setText(tags[0]);
                        break;
                    case 2:
                        holder.tagView1.setVisibility(View.VISIBLE);
                        holder.tagView2.setVisibility(View.VISIBLE);
                        holder.tagView3.setVisibility(View.GONE);
                        holder.tagView4.setVisibility(View.GONE);
                        holder.tagView5.setVisibility(View.GONE);
                        holder.tagView6.setVisibility(View.GONE);
                        holder.tagView1.setText(tags[0]);
                        holder.tagView2.setText(tags[1]);
                        break;
                    case 3:
                        holder.tagView1.setVisibility(View.VISIBLE);
                        holder.tagView2.setVisibility(View.VISIBLE);
                        holder.tagView3.setVisibility(View.VISIBLE);
                        holder.tagView4.setVisibility(View.GONE);
                        holder.tagView5.setVisibility(View.GONE);
                        holder.tagView6.setVisibility(View.GONE);
                        holder.tagView1.setText(tags[0]);
                        holder.tagView2.setText(tags[1]);
                        holder.tagView3.setText(tags[2]);
                        break;
                    case 4:
                        holder.tagView1.setVisibility(View.VISIBLE);
                        holder.tagView2.setVisibility(View.VISIBLE);
                        holder.tagView3.setVisibility(View.VISIBLE);
                        holder.tagView4.setVisibility(View.VISIBLE);
                        holder.tagView5.setVisibility(View.GONE);
                        holder.tagView6.setVisibility(View.GONE);
                        holder.tagView1.setText(tags[0]);
                        holder.tagView2.setText(tags[1]);
                        holder.tagView3.setText(tags[2]);
                        holder.tagView4.setText(tags[3]);
                        break;
                    case 5:
                        holder.tagView1.setVisibility(View.VISIBLE);
                        holder.tagView2.setVisibility(View.VISIBLE);
                        holder.tagView3.setVisibility(View.VISIBLE);
                        holder.tagView4.setVisibility(View.VISIBLE);
                        holder.tagView5.setVisibility(View.VISIBLE);
                        holder.tagView6.setVisibility(View.GONE);
                        holder.tagView1.setText(tags[0]);
                        holder.tagView2.setText(tags[1]);
                        holder.tagView3.setText(tags[2]);
                        holder.tagView4.setText(tags[3]);
                        holder.tagView5.setText(tags[4]);
                        break;
                    case 6:
                        holder.tagView1.setVisibility(View.VISIBLE);
                        holder.tagView2.setVisibility(View.VISIBLE);
                        holder.tagView3.setVisibility(View.VISIBLE);
                        holder.tagView4.setVisibility(View.VISIBLE);
                        holder.tagView5.setVisibility(View.VISIBLE);
                        holder.tagView6.setVisibility(View.VISIBLE);
                        holder.tagView1.setText(tags[0]);
                        holder.tagView2.setText(tags[1]);
                        holder.tagView3.setText(tags[2]);
                        holder.tagView4.setText(tags[3]);
                        holder.tagView5.setText(tags[4]);
                        holder.tagView6.setText(tags[5]);
                        break;
                    default:
                        hideTags(holder);
                        break;
                }
            }

        } else {
            // A null or empty authenticity string hides every tag slot.
            hideTags(holder);
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden tags take no room in the row.
     */
    private void hideTags(CommentViewHolder holder) {
        holder.tagView1.setVisibility(View.GONE);
        holder.tagView2.setVisibility(View.GONE);
        holder.tagView3.setVisibility(View.GONE);
        holder.tagView4.setVisibility(View.GONE);
        holder.tagView5.setVisibility(View.GONE);
        holder.tagView6.setVisibility(View.GONE);
    }
}
