/*
 * Shows the about screen: a fixed version label, a link that opens the agreement page in a web
 * view activity, and a hidden channel display. Taps on the logo are counted in a field that is
 * never reset. From the fifth tap on, each tap shows a toast with the channel from ChannelUtil.
 */
package com.mitera.directhires.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mitera.directhires.R;
import com.mitera.directhires.base.BaseActivity;
import com.mitera.directhires.module.web.WebViewAgreeActivity;
import com.mitera.directhires.utils.ChannelUtil;
import com.monch.lbase.widget.T;

public class AboutAct extends BaseActivity  implements View.OnClickListener {

    /**
     * Logo taps since this activity instance was created; the count is lost when the screen is
     * recreated.
     */
    int clickCount = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_about);
        ButterKnife.bind(this);

        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        tvVersion.setText("v4.302");

        findViewById(R.id.rl_agreement).setOnClickListener(this);
        findViewById(R.id.iv_logo).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_agreement:
                Intent intent = new Intent(AboutAct.this, WebViewAgreeActivity.class);
                intent.putExtra("TITLE","用户协议");
                intent.putExtra("URL", "http://m.shop-hiring.example/home/wap/help");
                startActivity(intent);
                break;

            case R.id.iv_logo:
                clickCount++;
                // With a threshold of five, taps one to four do nothing, and taps five, six and
                // onward each show the toast.
                if (clickCount >= 5){
                    T.ss("当前渠道号："+ ChannelUtil.getChannel());
                }
                break;
        }
    }
}
