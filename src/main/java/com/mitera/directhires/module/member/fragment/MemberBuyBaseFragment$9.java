/*
 * Handles the secondary action of the payment success dialog. It opens the member web page,
 * finishes the current activity, and reports the click with the grade type, the name of the new
 * combo's first item, and the selected position.
 */
package com.mitera.directhires.module.member.fragment;

import com.mitera.directhires.module.member.entity.MemberGradePriceItem;
import android.view.View;

import com.mitera.directhires.config.ApiConfig;
import com.mitera.directhires.module.main.entity.MemberGradeInfo;
import com.mitera.directhires.module.member.dialog.MemberCommonDialog;
import com.mitera.directhires.module.web.WebViewActivity;
import com.mitera.directhires.utils.ActionReporter;

class MemberBuyBaseFragment$9 implements MemberCommonDialog.SecondaryClickListener {
    final MemberBuyBaseFragment fragment;

    MemberBuyBaseFragment$9(MemberBuyBaseFragment memberBuyBaseFragment) {
        this.fragment = memberBuyBaseFragment;
    }

    @Override
    public void onClick(View view) {
        // Launched before finish, so the page starts from the activity that is still running.
        WebViewActivity.start(MemberBuyBaseFragment.getActivityForWebPage(this.fragment), ApiConfig.MEMBER_WEB_URL);
        MemberBuyBaseFragment.getActivityForFinish(this.fragment).finish();
        int type = this.fragment.gradeInfo.getType();
        // Needs the success bean stored by the pay result receiver, with at least one combo item;
        // an empty list throws.
        String name = ((MemberGradePriceItem) MemberBuyBaseFragment.getPaySuccessBean(this.fragment).getNewMemberCombo().getMemberComboItems().get(0)).getName();
        int i = -1;
        if (this.fragment.selectedPosition != -1) {
            i = this.fragment.selectedPosition - 1;
        }
        // The type and position are offset as in the renew reports. The final "1" is a fixed
        // value.
        ActionReporter.postActionWithFourParams("gm_success_page_click", String.valueOf(type - 1), name, String.valueOf(i), "1");
    }
}
