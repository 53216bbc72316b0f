/*
 * Shows the credit authentication fragment inside a bare PayBaseAct and checks its rows and its
 * empty-state text. Each test builds its items with item(), passes them to show() once, and then
 * reads the laid-out views. The list's rows come from its adapter, one per item. The empty-state
 * text is looked up on the root.
 */
package com.mitera.directhires.payments;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitera.directhires.R;
import com.mitera.directhires.module.credit.fragment.CreditAuthenticationFragmentB;
import com.mitera.directhires.module.pay.activity.PayBaseAct;

import net.api.BossCreditUpgradeResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The authentication tab of raising the credit score: each authentication shows with its state (done, pending, or a
 * button to do it), and without any the tab says so.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditAuthenticationTest {

    /**
     * Mounts the fragment with the given items in the host's content frame and returns that
     * content root after a full measure and layout pass.
     */
    private View show(List<BossCreditUpgradeResponse.CreditStaticItem> items) {
        PayBaseAct host = Robolectric.buildActivity(PayBaseAct.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, CreditAuthenticationFragmentB.newInstance(items)).commitNow();
        View root = host.findViewById(android.R.id.content);
        // A fixed 1080 by 1920 size with EXACTLY specs gives the views real bounds before the
        // tests query them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /**
     * Fills only the title, status and button text; every other field keeps its default.
     */
    private static BossCreditUpgradeResponse.CreditStaticItem item(String title, int status, String button) {
        BossCreditUpgradeResponse.CreditStaticItem item = new BossCreditUpgradeResponse.CreditStaticItem();
        item.title = title;
        item.status = status;
        item.buttonTitle = button;
        return item;
    }

    @Test
    public void authenticationsShowWithTheirState() {
        List<BossCreditUpgradeResponse.CreditStaticItem> items = new ArrayList<>();
        // Status 1 expects the button text as the shown state with the go button hidden; status 0
        // expects the go button visible and labelled with the button text.
        items.add(item("实名认证", 1, "已认证"));
        items.add(item("门店认证", 0, "去认证"));
        View root = show(items);
        ListView list = root.findViewById(R.id.rl_credit_auth);
        assertEquals(2, list.getCount());
        // A null convertView makes the adapter build a fresh row for the position.
        View done = list.getAdapter().getView(0, null, list);
        assertEquals("实名认证", ((TextView) done.findViewById(R.id.tv_without_auth_name)).getText().toString());
        assertEquals(View.GONE, done.findViewById(R.id.tv_go_auth).getVisibility());
        assertEquals("已认证", ((TextView) done.findViewById(R.id.tv_auth_state)).getText().toString());
        View todo = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, todo.findViewById(R.id.tv_go_auth).getVisibility());
        assertEquals("去认证", ((TextView) todo.findViewById(R.id.tv_go_auth)).getText().toString());
        // With items present, the empty-state text is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_credit_no_auth).getVisibility());
    }

    @Test
    public void withoutAuthenticationsTheTabSaysSo() {
        // An empty list gives the reverse: the empty-state text is visible and the list is gone.
        View root = show(new ArrayList<BossCreditUpgradeResponse.CreditStaticItem>());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_credit_no_auth).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_credit_auth).getVisibility());
    }
}
