package com.mitera.directhires.module.my.entity;

import net.callback.ActionResponse;

import java.util.List;

/**
 * Answer of the rank list call, as the server's JSON names its fields.
 */
public class RankListResult extends ActionResponse {

    public boolean hasNextPage;

    public List<RankItem> userList;
}
