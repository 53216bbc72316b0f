package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;
import java.util.List;

/**
 * A dialog message: text with buttons; type 3 is shown as an advert.
 */
public class ChatDialogBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int type;
    public String title;
    public String text;
    public List<ChatDialogButtonBean> buttons;
    public String backgroundUrl;
    public long timeout;
    public boolean operated;
    public int clickIndex;
}
