package com.mitera.directhires.module.my.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A task on the task center with its state and reward.
 */
public class TaskItemNew implements Serializable {

    public String name;

    public List<TaskNew> taskList;
}
