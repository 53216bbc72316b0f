package com.mitera.directhires.common.pub.entity;

/**
 * The identity a signed-in user acts under: none chosen yet, job seeker (geek) or shop boss.
 * {@link #get()} gives the number the server uses for it.
 */
public enum ROLE {
    NONE(0),
    GEEK(1),
    BOSS(2);

    private final int value;

    ROLE(int value) {
        this.value = value;
    }

    /** The server's number for this identity: 0 none, 1 geek, 2 boss. */
    public int get() {
        return value;
    }
}
