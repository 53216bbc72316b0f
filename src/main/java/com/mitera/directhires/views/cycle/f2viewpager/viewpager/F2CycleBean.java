package com.mitera.directhires.views.cycle.f2viewpager.viewpager;

/** One card of the contacts tab's banner: title, subtitle, button text, picture and target. */
public class F2CycleBean {
    public String title;
    public String subTitle;
    public String buttonTitle;
    public String pic;
    public String url;
}
