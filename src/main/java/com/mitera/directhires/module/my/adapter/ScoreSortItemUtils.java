/*
 * Inflates ranking rows and fills them from RankItem data. inflateRankView creates the
 * item_score_rank layout and caches its eight child views in a ScoreSortViewHolder. bindRankItem
 * reads only those cached fields, so the same holder must have gone through inflateRankView first.
 * What each text shows depends on the public tabType, on UserSession's role, and on whether the
 * item's uid is the signed-in user's. The rank argument counts from 1, so ranks 1 to 3 get medals,
 * where ScoreSortItemTab3Utils gives them to 0 to 2.
 */
package com.mitera.directhires.module.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.R;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.my.entity.RankItem;
import com.mitera.directhires.utils.image.ImageUrlHelper;
import com.mitera.directhires.views.MTextView;

public class ScoreSortItemUtils {
    /**
     * Callers set this before binding, and each bindRankItem call reads it fresh. Values other
     * than 0 and 1 leave the badge text and the name, tag and score texts unwritten.
     */
    public int tabType = 0;
    private Context context;
    private LayoutInflater inflater;

    public ScoreSortItemUtils(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View inflateRankView(final ScoreSortViewHolder holder) {
        // The row is inflated even when holder is null; it is then returned without lookups, and
        // bindRankItem ignores a null holder.
        View view = inflater.inflate(R.layout.item_score_rank, null);
        if (holder == null) {
            return view;
        }

        // Each lookup is cast to the widget type the binding code expects, and a wrong type in the
        // layout throws ClassCastException here. An absent id stores null and only fails when
        // bindRankItem touches that field.
        holder.iconView = (ImageView) view.findViewById(R.id.iv_rank_icon);
        holder.photoView = (SimpleDraweeView) view.findViewById(R.id.avatar);
        holder.badgeView = (SimpleDraweeView) view.findViewById(R.id.avatarGod);
        holder.scoreText = (MTextView) view.findViewById(R.id.tv_rank_score);
        holder.nameText = (MTextView) view.findViewById(R.id.tv_name);
        holder.rankText = (MTextView) view.findViewById(R.id.tv_score);
        holder.tagText = (MTextView) view.findViewById(R.id.tv_rank_tag);
        holder.avatarView = (SimpleDraweeView) view.findViewById(R.id.ivVip);
        return view;
    }

    public void bindRankItem(final ScoreSortViewHolder holder, final RankItem item, final int rank) {
        // Returning early on either null keeps whatever a reused row showed before.
        if (holder == null) {
            return;
        }
        if (item == null) {
            return;
        }
        // bottomUrl is loaded into the view under id ivVip, held as avatarView, before any rank
        // logic, so it is set for every item.
        holder.avatarView.setImageURI(ImageUrlHelper.toUri(item.bottomUrl));
        // the first three places (1-based here) show a medal icon instead of the number
        if (rank == 1) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.mipmap.ic_rank_first);
            holder.scoreText.setVisibility(View.GONE);
        }
        else if (rank == 2) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.mipmap.ic_rank_second);
            holder.scoreText.setVisibility(View.GONE);
        }
        else if (rank == 3) {
            holder.iconView.setVisibility(View.VISIBLE);
            holder.iconView.setImageResource(R.mipmap.ic_rank_third);
            holder.scoreText.setVisibility(View.GONE);
        } else {
            // Rank 0, negative ranks and anything from 4 up land here: the medal is hidden and the
            // number badge shown. Every branch sets both visibilities, so a recycled row never
            // keeps a medal meant for another item.
            holder.iconView.setVisibility(View.GONE);
            holder.scoreText.setVisibility(View.VISIBLE);
            // The badge text is integralRank, not the rank argument. Across both tab types and
            // both roles the four paths behave alike: a uid match picks the mine background,
            // otherwise the other background is used. Values are capped, so 57 shows "57" and 1200
            // shows "999+".
            if (tabType == 0) {
                if (UserSession.getRole().get() == 1) {
                    // The cap applies only above 999, so exactly 999 still shows as a plain
                    // number.
                    if (item.integralRank > 999) {
                        // 判断是否是自己
                        if (UserSession.getUid() == item.uid) {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_mine);
                        } else {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_other);
                        }
                        holder.scoreText.setText("999+");
                    } else {
                        String score = item.integralRank + "";
                        // 判断是否是自己
                        if (UserSession.getUid() == item.uid) {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_mine);
                        } else {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_other);
                        }
                        holder.scoreText.setText(score);
                    }
                } else {
                    if (item.integralRank > 999) {
                        // 判断是否是自己
                        if (UserSession.getUid() == item.uid) {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_mine);
                        } else {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_other);
                        }
                        holder.scoreText.setText("999+");
                    } else {
                        String score = item.integralRank + "";
                        // 判断是否是自己
                        if (UserSession.getUid() == item.uid) {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_mine);
                        } else {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_other);
                        }
                        holder.scoreText.setText(score);
                    }
                }
            } else if (tabType == 1) {
                if (UserSession.getRole().get() == 1) {
                    if (item.integralRank > 999) {
                        // 判断是否是自己
                        if (UserSession.getUid() == item.uid) {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_mine);
                        } else {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_other);
                        }
                        holder.scoreText.setText("999+");
                    } else {
                        String score = item.integralRank + "";
                        // 判断是否是自己
                        if (UserSession.getUid() == item.uid) {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_mine);
                        } else {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_other);
                        }
                        holder.scoreText.setText(score);
                    }
                } else {
                    if (item.integralRank > 999) {
                        // 判断是否是自己
                        if (UserSession.getUid() == item.uid) {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_mine);
                        } else {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_other);
                        }
                        holder.scoreText.setText("999+");
                    } else {
                        String score = item.integralRank + "";
                        // 判断是否是自己
                        if (UserSession.getUid() == item.uid) {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_mine);
                        } else {
                            holder.scoreText.setBackgroundResource(R.drawable.bg_rank_score_other);
                        }
                        holder.scoreText.setText(score);
                    }
                }
            }
        }
        // Photo and cover come from headerTiny and coverUrl on every call, regardless of rank or
        // tab.
        holder.photoView.setImageURI(ImageUrlHelper.toUri(item.headerTiny));
        holder.badgeView.setImageURI(ImageUrlHelper.toUri(item.coverUrl));
        // For tabType 0 both roles color the name and tag by uid, mine for the user's own row and
        // other for the rest. Setting a color on every bind keeps a recycled row from carrying the
        // mine color over to someone else's entry.
        if (tabType == 0) {
            if (UserSession.getRole().get() == 1) {

                // rankText (id tv_score) receives item.score, while scoreText (id tv_rank_score)
                // above holds integralRank, so the view names do not match the values they show.
                String score = item.score + "";
                holder.rankText.setText(score);
                // 判断是否是自己
                if (UserSession.getUid() == item.uid) {
                    holder.tagText.setTextColor(context.getResources().getColor(R.color.text_rank_mine));
                    holder.nameText
                            .setTextColor(context.getResources().getColor(R.color.text_rank_mine));
                }else{
                    holder.tagText
                            .setTextColor(context.getResources().getColor(R.color.text_rank_other));
                    holder.nameText
                            .setTextColor(context.getResources().getColor(R.color.text_rank_other));
                }
                // Role 1 in this tab uses the city as the tag and shows the name on its own.
                holder.tagText.setText(item.cityName);
                holder.nameText.setText(item.name);
            } else {
                String score = item.score + "";
                holder.rankText.setText(score);
                // 判断是否是自己
                if (UserSession.getUid() == item.uid) {
                    holder.tagText.setTextColor(context.getResources().getColor(R.color.text_rank_mine));
                    holder.nameText
                            .setTextColor(context.getResources().getColor(R.color.text_rank_mine));
                } else {
                    holder.tagText
                            .setTextColor(context.getResources().getColor(R.color.text_rank_other));
                    holder.nameText
                            .setTextColor(context.getResources().getColor(R.color.text_rank_other));
                }
                // Other roles in this tab join name and job title with a slash, so "A" and
                // "Engineer" become "A/Engineer", and use the company as the tag.
                holder.nameText.setText(item.name + "/" + item.jobTitle);
                holder.tagText.setText(item.companyName);
            }
        } else if (tabType == 1) {
            if (UserSession.getRole().get() == 1) {
                String score = item.score + "";
                holder.rankText.setText(score);
                holder.nameText.setText(item.name + "/" + item.jobTitle);
                holder.tagText.setText(item.companyName);
            } else {
                String score = item.score + "";
                holder.rankText.setText(score);
                holder.tagText.setText(item.cityName);
                holder.nameText.setText(item.name);
            }
        }
    }
}
