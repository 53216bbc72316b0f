package com.mitera.directhires.module.my.entity;

import net.callback.ActionResponse;

/**
 * Answer of the job desc call, as the server's JSON names its fields.
 */
public class JobDescResponse extends ActionResponse {

    public JobDescInfo result;
}
