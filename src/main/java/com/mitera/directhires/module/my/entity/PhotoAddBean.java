package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * The "add a photo" tile at the end of a photo grid.
 */
public class PhotoAddBean implements Serializable {

}
