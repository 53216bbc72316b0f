package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Score item as the server sends it and the screens show it.
 */
public class ScoreItem implements Serializable {

    public String taskName;

    public int totalScore;
}
