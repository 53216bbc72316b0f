package net.api;


/**
 * Answer of the one btn invite pack call, as the server's JSON names its fields.
 */
public class OneBtnInvitePackResponse extends InvitePackResp {

    /** Title of the job the invites are for. */
    public String jobTitle;

}
