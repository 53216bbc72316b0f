/*
 * Plain holder tying an integer type and a title to one BossAdv entity, with all fields public and
 * mutable.
 */
package com.mitera.directhires.module.main.wrapper;

import com.mitera.directhires.module.main.entity.BossAdv;

public class TypedEntry {

    public int type;
    public String title;
    public BossAdv entity;

    public TypedEntry(int type, String title,BossAdv entity) {
        this.type = type;
        this.title = title;
        this.entity = entity;
    }
}
