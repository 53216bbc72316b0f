package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * Task new as the server sends it and the screens show it.
 */
public class TaskNew implements Serializable {

    public String buttonName;

    public int completeStatus;

    public String describle;

    public String name;

    public String protocol;

    public int taskId;
}
