/*
 * Starts the app as a boss and answers the batch request with one job-seeker result and one advert
 * at position 0 that carries type=myPackCardList. It then waits for the list, taps the advert, and
 * follows the launcher to MyCardCouponsAct. There it waits for the rows from the gift/pack answer
 * and checks the tab count and the first pack's text.
 */
package com.mitera.directhires.payments;

import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.common.pub.entity.ROLE;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.cardticket.activity.MyCardCouponsAct;
import com.mitera.directhires.module.main.activity.MainActivity;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * My card pack (advert shopzp ?type=myPackCardList) opens on the user's packs, which the stand-in server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCardPackTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void myCardPackListsTheUsersPacks() throws Exception {
        // One empty result plus the advert make the two rows that the list waits for.
        api.answer(ApiConfig.URL_BATCH, "{\"code\":0,\"boss.search.geek.v3\":{\"code\":0,\"data\":{\"result\":[{}],"
                + "\"bossAdv\":[{\"position\":0,\"url\":\"shopzp://m?type=myPackCardList&status=1\"}]}},\"common.ad\":{\"code\":0}}");
        // The first pack's packTypeStr "电话", use 2 and amount 10 are combined into the row text
        // "电话-电话礼包(2/10)". The second pack only adds to the count.
        api.answer(ApiConfig.api("gift/pack"), "{\"code\":0,\"result\":["
                + "{\"id\":3,\"name\":\"电话礼包\",\"packType\":1,\"packTypeStr\":\"电话\",\"use\":2,\"amount\":10},"
                + "{\"id\":4,\"name\":\"收割礼包\",\"packType\":2,\"packTypeStr\":\"收割\"}]}");
        MainActivity main = AppFlow.start(ROLE.BOSS, 7);
        final ListView geeks = ((SwipeRefreshListView) main.findViewById(R.id.lv_find_geeks)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(geeks) == 2);
        // The adapter row right after any header views is the one carrying the advert image.
        AppFlow.tap(geeks.getAdapter().getView(geeks.getHeaderViewsCount(), null, geeks).findViewById(R.id.iv_adv));

        MyCardCouponsAct pack = AppFlow.next(main, MyCardCouponsAct.class);
        final ListView list = ((SwipeRefreshListView) pack.findViewById(R.id.lv_listview)).getRefreshableView();
        AppFlow.until(() -> AppFlow.rows(list) == 2);
        // The tab label carries the number of packs listed, here 2.
        assertEquals("我的礼包(2)", ((TextView) pack.findViewById(R.id.rb_my)).getText().toString());
        TextView first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list).findViewById(R.id.tv_gift_pack_name);
        assertEquals("电话-电话礼包(2/10)", first.getText().toString());
    }
}
