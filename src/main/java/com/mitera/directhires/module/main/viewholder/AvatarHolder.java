/*
 * Holds the avatar image view that AvatarSizeBinder.createView fills in.
 */
package com.mitera.directhires.module.main.viewholder;

import com.facebook.drawee.view.SimpleDraweeView;

public class AvatarHolder {

    public SimpleDraweeView avatarImage;

}
