package com.mitera.directhires.module.login.entity;

import com.mitera.directhires.module.main.entity.GeekFollowJobRes;
import net.callback.ActionResponse;

/**
 * Answer of the job batch call, as the server's JSON names its fields.
 */
public class JobBatchRes extends ActionResponse {

    public GeekFollowJobRes data;
}
