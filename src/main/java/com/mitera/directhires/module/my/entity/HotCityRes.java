package com.mitera.directhires.module.my.entity;

import net.callback.ActionResponse;

import java.util.ArrayList;

/**
 * Answer of the hot city call, as the server's JSON names its fields.
 */
public class HotCityRes extends ActionResponse {

    public ArrayList<HotCity> result;
}
