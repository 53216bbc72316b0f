package com.mitera.directhires.module.main.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Geek bottom desc bean as the server sends it and the screens show it.
 */
public class GeekBottomDescBean implements Serializable {

    public List<String> name;

    public int position;
}
