/*
 * Wraps a job seeker's picked positions in one serializable list.
 */
package com.mitera.directhires.module.my.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The positions a job seeker picked.
 */
public class UserPositionList implements Serializable {

    public List<UserPosition> userPositionList;

    public List<UserPosition> getUserPositionList() {
        // Returns the held list itself, or null when none was set.
        return userPositionList;
    }
}
