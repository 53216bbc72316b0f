/*
 * Robolectric tests for the phone gift packs fragment, run inside a pay activity, checking what it
 * renders for a given server answer. Every test goes through show, which registers the answer for
 * the pack request, attaches a fresh fragment and waits until it has rendered. The tests then read
 * texts and visibilities through text or findViewById, and tap sizes to see the price fields
 * change.
 */
package com.mitera.directhires.payments;

import android.view.View;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.giftpacks.fragment.TelGiftPacksFragment;
import com.mitera.directhires.module.pay.activity.PayBaseAct;
import com.mitera.directhires.network.ApiServerRule;
import com.mitera.directhires.start.AppFlow;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The phone gift packs on sale: the stand-in server's packs show as the main pack and the reaper pack with their sizes,
 * a tapped size shows its price, and an empty answer shows the empty view.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneGiftPacksTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule and
     * registers its own answers.
     */
    @Rule
    public ApiServerRule api = new ApiServerRule();

    private View show(String packs) throws Exception {
        // The packs JSON is pasted verbatim into the result field, so passing "[]" gives an empty
        // result array.
        api.answer(ApiConfig.api("gift/pack/tel"), "{\"code\":0,\"result\":" + packs + "}");
        // setup() drives the activity through create, start and resume, so it can host a fragment
        // right away.
        PayBaseAct host = Robolectric.buildActivity(PayBaseAct.class).setup().get();
        // commitNow rather than commit, so the fragment's views are attached before the
        // findViewById calls below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TelGiftPacksFragment.newInstance()).commitNow();
        final View root = host.findViewById(android.R.id.content);
        // The wait ends only once the pack request was recorded and one of the two panels, main or
        // empty, has been hidden. The test takes that as the answer having been rendered.
        AppFlow.until(() -> AppFlow.request(api, "gift/pack/tel") != null
                && (root.findViewById(R.id.main).getVisibility() == View.GONE
                || root.findViewById(R.id.lin_empty).getVisibility() == View.GONE));
        return root;
    }

    /**
     * Casts blindly, so the id must belong to a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void packsShowWithTheirSizesAndTheTappedSizesPrice() throws Exception {
        // Three packs share the first name with amounts 10, 20 and 50, and one pack has the second
        // name with amount 5. The test expects the first group to fill the main pack's three sizes
        // and the lone pack to fill the reaper row.
        View root = show("[{\"id\":1,\"name\":\"电话礼包\",\"amount\":10,\"currentPrice\":30,\"originPrice\":50},"
                + "{\"id\":2,\"name\":\"电话礼包\",\"amount\":20,\"currentPrice\":50,\"originPrice\":100},"
                + "{\"id\":3,\"name\":\"电话礼包\",\"amount\":50,\"currentPrice\":100,\"originPrice\":250},"
                + "{\"id\":4,\"name\":\"收割礼包\",\"amount\":5,\"currentPrice\":20,\"originPrice\":25}]");
        assertEquals("电话礼包", text(root, R.id.tv_title));
        assertEquals("收割礼包", text(root, R.id.tv_title_reaper));
        // Amount 10 renders as "10次". The now-price "¥30" is the first pack's currentPrice, so the
        // first size starts out selected.
        assertEquals("10次", text(root, R.id.tv_gift_pack_1));
        assertEquals("¥30", text(root, R.id.tv_now_price));
        // Only one reaper pack exists, so its second size slot is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_gift_pack_reaper_2).getVisibility());
        // The third size is the amount-50 pack, whose currentPrice 100 and originPrice 250 replace
        // the shown prices.
        root.findViewById(R.id.tv_gift_pack_3).performClick();
        assertEquals("¥100", text(root, R.id.tv_now_price));
        assertEquals("¥250", text(root, R.id.tv_origin_price));
    }

    @Test
    public void noPacksShowTheEmptyView() throws Exception {
        View root = show("[]");
        assertEquals(View.VISIBLE, root.findViewById(R.id.lin_empty).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.main).getVisibility());
    }
}
