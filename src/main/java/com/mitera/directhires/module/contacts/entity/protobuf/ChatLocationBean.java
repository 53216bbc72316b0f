/*
 * A place sent in a chat, as a latitude and longitude pair with its place name and description.
 */
package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * A place sent in a chat.
 */
public class ChatLocationBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public double lat;
    public double lon;
    public String poiName;
    public String poiDesc;
}
