/*
 * Opens the card shop activity with an empty pack list set as the server's answer, then waits
 * until the pack list request is logged and the empty view is visible.
 */
package com.mitera.directhires.payments;

import android.view.View;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.cardticket.activity.CardCouponsShopAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The card shop without packs on the stand-in server shows its empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class CardShopTest {

    @Rule
    public ApiServerRule api = new ApiServerRule();

    @Test
    public void shopWithoutPacksShowsItsEmptyView() throws Exception {
        // An empty "result" array, so the shop has no packs to show.
        api.answer(ApiConfig.api("card/pack/list"), "{\"code\":0,\"result\":[]}");
        CardCouponsShopAct act = Robolectric.buildActivity(CardCouponsShopAct.class).setup().get();
        final View empty = act.findViewById(R.id.ll_card_empty);
        // Waits on both conditions, since the view is only expected to turn visible after the
        // answer arrives.
        AppFlow.until(() -> AppFlow.request(api, "card/pack/list") != null && empty.getVisibility() == View.VISIBLE);
    }
}
