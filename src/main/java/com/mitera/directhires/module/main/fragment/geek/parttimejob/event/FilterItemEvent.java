package com.mitera.directhires.module.main.fragment.geek.parttimejob.event;

import com.mitera.directhires.module.main.fragment.geek.parttimejob.entity.FilerBaseEntity;

/**
 * Posted on the EventBus by the generic filter list: the picked row, or none for the confirm
 * button.
 */
public class FilterItemEvent {
    public FilerBaseEntity entity;
}
