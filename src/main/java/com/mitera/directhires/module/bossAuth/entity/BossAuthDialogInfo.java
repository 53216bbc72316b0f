package com.mitera.directhires.module.bossAuth.entity;

import java.io.Serializable;

/**
 * A certification tip that the server sends: which case it is (key), what the dialog says, its
 * button and the action the button asks for (e.g. "continuePay", "closeDialog").
 */
public class BossAuthDialogInfo implements Serializable {
    public String key;
    public String title;
    public String content;
    public String buttonText;
    public String action;
    /** The shop's name, handed to the confirm listener. */
    public String comName;
}
