/*
 * Groups the views of a keyword card: avatar and logo images, five text fields, a keyword view and
 * one icon.
 */
package com.mitera.directhires.module.main.viewholder;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mitera.directhires.views.KeywordView;
import com.mitera.directhires.views.MTextView;

public class KeywordCardHolder {

    SimpleDraweeView avatarImage, logoImage;
    MTextView firstText, secondText, thirdText, fourthText, fifthText;
    KeywordView keywordView;
    ImageView iconImage;

}
