package com.mitera.directhires.module.login.entity;

import net.callback.ActionResponse;

/**
 * Answer of the user batch call, as the server's JSON names its fields.
 */
public class UserBatchRes extends ActionResponse {

    public UserRes data;
}
