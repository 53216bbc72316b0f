package com.mitera.directhires.module.my.entity;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the hot job call, as the server's JSON names its fields.
 */
public class HotJobRes extends ActionResponse {

    public List<LevelBean> hot;
}
