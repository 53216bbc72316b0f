/*
 * Handles clicks inside the popup that dismissTypePopup closes. Each of the four type rows records
 * its choice, filters by a type code and saves the row's label as the type name. It then closes
 * the popup and shows that name as the title. The two help views open the help page in a web view
 * when its URL is set, and other ids do nothing.
 */
package com.mitera.directhires.module.coupons.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.mitera.directhires.R;
import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;

class MyCouponsAct$6 implements OnClickListener {
    final MyCouponsAct activity;

    MyCouponsAct$6(MyCouponsAct act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yhq:
                // The reported value follows the row order, but the filter code does not. tv_yhq
                // reports 0 and filters with 0; tv_jsq reports 1 but filters with 3; tv_tag
                // reports 2 but filters with 1; tv_kq reports 3 but filters with 2.
                ActionReporter.postActionWithParam("coupon_choose", "0");
                MyCouponsAct.filterByType(this.activity, 0);
                MyCouponsAct.setCouponTypeName(this.activity, this.activity.mTvYhq.getText().toString());
                MyCouponsAct.dismissTypePopup(this.activity);
                // The title is set from the stored name, so it shows the label that
                // setCouponTypeName has just saved.
                this.activity.mTvCouponsTitle.setText(MyCouponsAct.getCouponTypeName(this.activity));
                return;
            case R.id.tv_jsq:
                ActionReporter.postActionWithParam("coupon_choose", "1");
                MyCouponsAct.filterByType(this.activity, 3);
                MyCouponsAct.setCouponTypeName(this.activity, this.activity.mTvJsq.getText().toString());
                MyCouponsAct.dismissTypePopup(this.activity);
                this.activity.mTvCouponsTitle.setText(MyCouponsAct.getCouponTypeName(this.activity));
                return;
            case R.id.tv_tag:
                ActionReporter.postActionWithParam("coupon_choose", "2");
                MyCouponsAct.filterByType(this.activity, 1);
                MyCouponsAct.setCouponTypeName(this.activity, this.activity.mTvTag.getText().toString());
                MyCouponsAct.dismissTypePopup(this.activity);
                this.activity.mTvCouponsTitle.setText(MyCouponsAct.getCouponTypeName(this.activity));
                return;
            case R.id.tv_kq:
                ActionReporter.postActionWithParam("coupon_choose", "3");
                MyCouponsAct.filterByType(this.activity, 2);
                MyCouponsAct.setCouponTypeName(this.activity, this.activity.mTvKq.getText().toString());
                MyCouponsAct.dismissTypePopup(this.activity);
                this.activity.mTvCouponsTitle.setText(MyCouponsAct.getCouponTypeName(this.activity));
                return;
            // Both help ids share one branch, so the action is reported on every click even when
            // no page opens.
            case R.id.fl_coupons_help:
            case R.id.tv_coupons_help:
                ActionReporter.postAction("coupon_QA");
                // With an empty help URL nothing opens, and dismissTypePopup is not called.
                if (!TextUtils.isEmpty(ApiConfig.COUPON_HELP_URL)) {
                    WebViewActivity.start(this.activity, ApiConfig.COUPON_HELP_URL);
                    MyCouponsAct.dismissTypePopup(this.activity);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
