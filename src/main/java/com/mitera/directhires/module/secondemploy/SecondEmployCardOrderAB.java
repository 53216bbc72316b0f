package com.mitera.directhires.module.secondemploy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lordera.http.ApiRequest;
import com.lordera.http.HttpExecutor;
import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.views.swipe.listview.SwipeRefreshListView;

import net.api.FlashEmployCardResponse;
import net.callback.ApiCallback;

/**
 * The boss's re-hiring cards: with none bought it offers to buy one, else it shows the card; "购买"
 * opens the pay screen.
 */
public class SecondEmployCardOrderAB extends BaseActivity {

    static final String TAG = "SecondEmployCardOrderAB";

    public SwipeRefreshListView mSwipeRefreshListView;
    public ImageView iv_question;

    /** The offer to buy a card, and the bought card's info; one of them shows. */
    View buyView;
    View cardInfoView;
    int flashEmployCardShow;
    int dataFrom;
    private String couponId;
    private int source;
    private String lid;

    public static void start(Context context) {
        start(context, "", 0, "");
    }

    public static void start(Context context, String couponId, int source, String lid) {
        open(context, new Intent(context, SecondEmployCardOrderAB.class), couponId, source, lid);
    }

    /**
     * Starts a re-hiring screen with the coupon to use, where it was opened from and the list id;
     * from a context that is no activity, in a new task.
     */
    static void open(Context context, Intent intent, String couponId, int source, String lid) {
        intent.putExtra("couponId", couponId);
        intent.putExtra("source", source);
        intent.putExtra("lid", lid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_second_employ_card_order_ab);
        ButterKnife.bind(this);
        couponId = getIntent().getStringExtra("couponId");
        source = getIntent().getIntExtra("source", 0);
        lid = getIntent().getStringExtra("lid");
        buyView = findViewById(R.id.ll_buy_card);
        cardInfoView = findViewById(R.id.tv_card_info);
        mSwipeRefreshListView.setOnPullRefreshListener(this::requestCard);
        requestCard();
    }

    /** Loads whether the boss has a card and which. */
    void requestCard() {
        HttpExecutor.execute(new CardRequest(new SecondEmployCardOrderAB$1(this)));
    }

    /**
     * Routes the clicks the view binder registers.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_pay || id == R.id.tv_bug_card_choose_single) {
            SecondEmployPayAct.start(this, null, lid, couponId, source, "");
        }
    }

    /** Shows the bought card; one bought through a gift pack (dataFrom 1) says so. */
    static void showCardInfo(SecondEmployCardOrderAB act, FlashEmployCardResponse.CardInfo info) {
        ((android.widget.TextView) act.cardInfoView).setText(info.dataFrom == 1 ? "礼包赠送的再招卡" : "已购买的再招卡");
    }

    /** Whether the boss has a re-hiring card. */
    public static class CardRequest extends ApiRequest<FlashEmployCardResponse> {
        CardRequest(ApiCallback<FlashEmployCardResponse> callback) {
            super(callback);
        }

        @Override
        public String getUrl() {
            return ApiConfig.api("secondemploy/card");
        }
    }
}
