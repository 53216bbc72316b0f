package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Hot city as the server sends it and the screens show it.
 */
public class HotCity implements Serializable {

    public String name;
}
