package com.mitera.directhires.module.login.entity;

import net.callback.ActionResponse;

/**
 * Answer of the login call, as the server's JSON names its fields.
 */
public class LoginRes extends ActionResponse {

    public String account;

    public boolean hasPassword;

    public String loginType;

    /** The signed-in user's id. */
    public long uid;

    /** The token that the app's later calls carry (their parameter "t"). */
    public String t;

    /** The key that signs the later calls' parameters. */
    public String secretKey;

    /** The role that the user signs in as: 0 none chosen yet, 1 job seeker, 2 boss. */
    public int identity;
}
