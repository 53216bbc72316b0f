/*
 * Carries one credit task as a plain record, with a getter and setter for each field and a
 * toString that prints them all. It has no logic of its own.
 */
package com.mitera.directhires.module.credit.entity;

import com.mitera.directhires.base.BaseEntity;

public class CreditTaskItem extends BaseEntity {

    /**
     * 标题
     */
    private String title;
    /**
     * Held as a raw int with no range check here, and it defaults to 0 when never set.
     */
    private int type;
    /**
     * 按钮文案
     */
    private String buttonTitle;
    /**
     * 是否已点击
     */
    private boolean click;
    private String picImg;
    /**
     * Defaults to 0 like type, and nothing in this class keeps it unique or ordered.
     */
    private int index;
    private String desc;
    /**
     * 跳转链接
     */
    private String url;


    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getPicImg() {
        return picImg;
    }

    public void setPicImg(String picImg) {
        this.picImg = picImg;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Concatenates every field and quotes the String ones. A null String prints as the word null
     * inside the quotes, for example title='null'.
     */
    @Override
    public String toString() {
        return "CreditTaskItem{" +
                "title='" + title + '\'' +
                ", type=" + type +
                ", buttonTitle='" + buttonTitle + '\'' +
                ", click=" + click +
                ", picImg='" + picImg + '\'' +
                ", index=" + index +
                ", desc='" + desc + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
