package com.mitera.directhires.module.my.entity;

import java.io.Serializable;
import java.util.List;

/**
 * User position list as the server sends it and the screens show it.
 */
public class UserPositionList implements Serializable {

    public List<UserPosition> userPositionList;

    public List<UserPosition> getUserPositionList() {
        return userPositionList;
    }
}
