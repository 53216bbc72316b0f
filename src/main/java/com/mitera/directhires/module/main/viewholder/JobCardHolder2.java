/*
 * Holds the views of a job card; JobCardBinder.inflateView fills the fields and bindData writes
 * job data into them.
 */
package com.mitera.directhires.module.main.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.MTextView;

public class JobCardHolder2 {

    SimpleDraweeView headerImage, bottomImage;
    MTextView titleText, nameText, companyText, addressText, distanceText, salaryText, jumpText;
    TextView contactText;
    LinearLayout pictureLayout, footerLayout;
    RelativeLayout overlayLayout;
    SimpleDraweeView firstPicture, secondPicture, thirdPicture, fourthPicture, fifthPicture;
    View pictureDivider;
    ImageView kindIcon, statusIcon, bizIcon;
    public View stateView;

    /**
     * Shows the failed-chat layout and hides address and distance, so the layout and those two
     * texts never show together.
     */
    public void showStatusOverlay() {
        stateView.setVisibility(View.VISIBLE);
        addressText.setVisibility(View.GONE);
        distanceText.setVisibility(View.GONE);
    }

    /**
     * Reverses showStatusOverlay; it makes the address visible whatever its text, so any hiding of
     * an empty address must come after this call to last.
     */
    public void hideStatusOverlay() {
        stateView.setVisibility(View.GONE);
        addressText.setVisibility(View.VISIBLE);
        distanceText.setVisibility(View.VISIBLE);
    }

}
