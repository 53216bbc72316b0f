/*
 * Shows the shopkeepers the job seeker saved as one favourites tab: withFirstPage seeds it, and
 * later pages come from loadPage, whose answer goes to GeekFavBossFrag$1. A tap opens the
 * shopkeeper's detail and sets needRefresh, so onResume reloads page 1 on return. A long press
 * asks for confirmation, and the dialog's callback leads to cancelFollow, whose answer goes to
 * GeekFavBossFrag$3 with the row's index. The static accessors hand items and tempList to those
 * callback classes.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.mitera.directhires.base.Request;
import com.mitera.directhires.common.adapter.CommonViewAdapter;
import com.mitera.directhires.common.dialog.ConfirmDialog;
import com.mitera.directhires.common.launcher.ActivityLauncher;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.core.UserSession;
import com.mitera.directhires.module.main.activity.BossDetailNewAct;
import com.mitera.directhires.module.main.entity.User;
import com.mitera.directhires.module.my.adapter.BossCardAdapter;
import com.monch.lbase.net.Params;

import java.util.ArrayList;
import java.util.List;

/**
 * The "店长" tab of the favourites: the shopkeepers the job seeker saved, paged. A tap opens the
 * shopkeeper; a long press asks to unfollow ({@link GeekFavBossFrag$2}, {@link GeekFavBossFrag$3}).
 */
public class GeekFavBossFrag extends FavouriteListFrag {

    private final List<Object> tempList = new ArrayList<>();

    /** A tab that starts with the first page the favourites screen loaded. */
    public static GeekFavBossFrag newInstance(List<User> users, int page, boolean hasNextPage) {
        // The type parameter of withFirstPage is inferred as GeekFavBossFrag here; null users add
        // no rows, and a page of 0 or less becomes 1.
        return new GeekFavBossFrag().withFirstPage(users, page, hasNextPage);
    }

    @Override
    CommonViewAdapter<Object> createAdapter() {
        return new BossCardAdapter(activity, items);
    }

    /** Asks for the page of saved shopkeepers. */
    @Override
    void loadPage(int page) {
        String url = ApiConfig.GEEK_FOLLOW_BOSS_LIST;
        Params params = new Params();
        params.put("page", page + "");
        getHttpClient().get(url, Request.buildParams(url, params), new GeekFavBossFrag$1(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        // Rows without a shopkeeper part are ignored, because the detail screen needs the
        // shopkeeper's user id.
        if (!(o instanceof User) || ((User) o).getUserBoss() == null) {
            return;
        }
        Intent intent = new Intent(activity, BossDetailNewAct.class);
        intent.putExtra("com.mitera.directhires.DATA_BOSS_ID", ((User) o).getUserBoss().getUserId());
        intent.putExtra("com.mitera.directhires.DATA_ID", UserSession.getUid());
        // Set before launching, so that coming back triggers onResume's reload from page 1.
        needRefresh = true;
        ActivityLauncher.start(activity, intent);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Object o = parent.getItemAtPosition(position);
        if (!(o instanceof User)) {
            return false;
        }
        // indexOf compares with equals and gives the first match, or -1; this index travels
        // through the dialog callback to cancelFollow and GeekFavBossFrag$3.
        int index = items.indexOf(o);
        ConfirmDialog dialog = new ConfirmDialog(activity, new GeekFavBossFrag$2(this, (User) o, index));
        dialog.setContent("确定取消收藏该店长？");
        dialog.show();
        // Returning true consumes the long press, so the item click does not fire as well.
        return true;
    }

    static List<Object> getBossList(GeekFavBossFrag frag) {
        return frag.items;
    }

    static List<Object> getTempList(GeekFavBossFrag frag) {
        return frag.tempList;
    }

    /** Unfollows the shopkeeper; the answer removes the row ({@link GeekFavBossFrag$3}). */
    static void cancelFollow(GeekFavBossFrag frag, User user, int position) {
        // Without a shopkeeper part there is no id to send, so nothing is posted and the row
        // stays.
        if (user.getUserBoss() == null) {
            return;
        }
        String url = ApiConfig.URL_FOLLOW_BOSS;
        Params params = new Params();
        params.put("fId", user.getUserBoss().getUserId() + "");
        params.put("type", "3");
        params.put("remove", "1");
        frag.getHttpClient().post(url, Request.buildParams(url, params), new GeekFavBossFrag$3(frag, position));
    }
}
