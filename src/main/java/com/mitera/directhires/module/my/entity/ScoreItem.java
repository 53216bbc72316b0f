package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * A task and the points it gives.
 */
public class ScoreItem implements Serializable {

    public String taskName;

    public int totalScore;
}
