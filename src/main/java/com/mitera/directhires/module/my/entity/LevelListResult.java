package com.mitera.directhires.module.my.entity;

import cn.pedant.SweetAlert.OtherTag;
import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the level list call, as the server's JSON names its fields.
 */
public class LevelListResult extends ActionResponse {

    public int fullMatchFlag;

    public boolean hitPartJob;

    public List<OtherTag> resContent;
}
