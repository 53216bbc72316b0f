package com.mitera.directhires.views.selectItemDialog;

/** One choice of a {@link SelectItemDialog}: its text and the code sent to the server. */
public class SelectItemInfo {
    public String name;
    public String code;

    public SelectItemInfo(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
