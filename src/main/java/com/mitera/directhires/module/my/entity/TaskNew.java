package com.mitera.directhires.module.my.entity;

import java.io.Serializable;

/**
 * A group of tasks on the task center.
 */
public class TaskNew implements Serializable {

    public String buttonName;

    public int completeStatus;

    public String describle;

    public String name;

    public String protocol;

    public int taskId;
}
