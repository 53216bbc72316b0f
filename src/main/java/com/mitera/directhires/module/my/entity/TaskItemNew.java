package com.mitera.directhires.module.my.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Task item new as the server sends it and the screens show it.
 */
public class TaskItemNew implements Serializable {

    public String name;

    public List<TaskNew> taskList;
}
