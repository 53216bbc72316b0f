package com.mitera.directhires.module.contacts.entity;

import java.io.Serializable;

/**
 * An advert that came as a chat message (type 0 an article, type 1 a dialog), shown once while
 * it is valid.
 */
public class AdvertBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public long id;
    public int type;
    public String photoUrl;
    public boolean photoDownloadComplete;
    public long startTime;
    public long endTime;
    public String whereUrl;
    public boolean isShowed;
    public String titleText;
    public String descText;
    public String buttonText;
}
