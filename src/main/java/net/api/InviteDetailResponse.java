package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the invite detail call, as the server's JSON names its fields.
 */
public class InviteDetailResponse extends ActionResponse {

    public String buttonTitle;

    public int chatCount;

    public int count;

    public String createTimeStr;

    public String jobTitle;

    public int kind;

    public String salaryDesc;

    public String shopName;
}
