package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * A city on the hot city list.
 */
public class HotCity implements Serializable {

    public String name;
}
