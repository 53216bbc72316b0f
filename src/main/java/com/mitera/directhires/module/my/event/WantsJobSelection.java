/*
 * Couples one wanted job with a selection flag that defaults to true.
 */
package com.mitera.directhires.module.my.event;

import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.WantsJob;

public class WantsJobSelection {

    public WantsJob wantsJob;

    //是否选中
    public boolean selected = true;
}
