package com.mitera.directhires.module.main.entity;

import net.callback.ActionResponse;

/**
 * Answer of the job call, as the server's JSON names its fields.
 */
public class JobRes extends ActionResponse {

    public Job job;
}
