package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the credit status call, as the server's JSON names its fields.
 */
public class CreditStatusResp extends ActionResponse {

    public int authenCompleted;

    public int authentionTotal;

    public int creditScore;

    public int creditStatus;

    public int dScore;

    public String signInMsg;

    public int taskTotal;
}
