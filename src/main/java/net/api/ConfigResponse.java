package net.api;

import net.callback.ActionResponse;

/**
 * Answer of the config call, as the server's JSON names its fields.
 */
public class ConfigResponse extends ActionResponse {

    /** The addresses of the web pages, by the server's names. */
    public String success_use;
    public String auth;
    public String upload;
    public String interests;
    public String reject;
    public String rz_result;
    public String couponQuession;
    public String memberQuession;
    public String card;
    public String shopAuth;
    public String taskCenter;
    public String oneKeyInvitation;
    public String hotJobIntroduction;
    public String myMember;
    public String fastCall;
    public String fastCallIntro;
    public String userOrderInvoice;
    public String signIn;
    public String D_Coin;
    public String userCancel;
    public String chatGreenPage;
    public String dzRulerPublishUrl;

}
