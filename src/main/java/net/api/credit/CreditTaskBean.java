package net.api.credit;

import java.io.Serializable;

/**
 * Credit task bean as the server sends it and the screens show it.
 */
public class CreditTaskBean implements Serializable {

    public String desc;

    public String picImg;

    public String title;
}
