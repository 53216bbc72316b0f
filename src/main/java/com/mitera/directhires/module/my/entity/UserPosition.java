package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * User position as the server sends it and the screens show it.
 */
public class UserPosition implements Serializable {

    public String code;

    public String name;
}
