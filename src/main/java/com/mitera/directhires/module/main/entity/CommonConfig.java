package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * Common config as the server sends it and the screens show it.
 */
public class CommonConfig implements Serializable {

    public String name;

    public String getName() {
        return name;
    }
}
