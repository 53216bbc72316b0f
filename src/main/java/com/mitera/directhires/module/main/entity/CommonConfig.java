package com.mitera.directhires.module.main.entity;

import java.io.Serializable;

/**
 * A code and name from the server's config lists.
 */
public class CommonConfig implements Serializable {

    public String name;

    public String getName() {
        return name;
    }
}
