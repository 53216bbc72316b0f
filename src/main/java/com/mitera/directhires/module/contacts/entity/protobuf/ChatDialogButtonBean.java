package com.mitera.directhires.module.contacts.entity.protobuf;

import java.io.Serializable;

/**
 * A button of a dialog message: its text and the url it opens or sends.
 */
public class ChatDialogButtonBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String text;
    public String url;
}
