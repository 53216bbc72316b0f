/*
 * Wraps a list of user position entries from the intention detail response; the list starts null.
 */
package com.mitera.directhires.module.my.event;

import java.util.ArrayList;

import net.api.GeekIntentionDetailResponse;

public class PartimeIntentPositions {

    public ArrayList<GeekIntentionDetailResponse.PartimeIntentInfoBean.UserPositionBean> positions;
}
