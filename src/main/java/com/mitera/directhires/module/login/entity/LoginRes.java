package com.mitera.directhires.module.login.entity;

import net.callback.ActionResponse;

/**
 * Answer of the login call, as the server's JSON names its fields.
 */
public class LoginRes extends ActionResponse {

    public String account;

    public boolean hasPassword;

    public String loginType;
}
