package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Adv bean as the server sends it and the screens show it.
 */
public class AdvBean implements Serializable {

    public long id;

    public String url;
}
